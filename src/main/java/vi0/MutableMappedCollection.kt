/*
 * Declares a mutable MappedCollection that has a nested Mapping collection type.
 */
package vi0

interface MutableMappedCollection : MappedCollection {

    interface Mapping : MappedCollection
}
