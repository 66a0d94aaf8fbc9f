package typeadapter

/**
 * Handles values of type T; Marker names one for a type.
 */
interface TypeAdapter<T>
