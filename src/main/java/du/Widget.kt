package du

/**
 * What a WidgetFactory builds.
 */
interface Widget
