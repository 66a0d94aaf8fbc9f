package vi0

/**
 * Root of the mapped-collection interfaces.
 */
interface MappedCollection
