package sa

/**
 * What ab.SharedInstance offers the process as its one shared instance.
 */
interface SharedProvider
