/*
 * Declares a read-only form of MappedCollection that adds no members.
 */
package vi0

interface ReadOnlyMappedCollection : MappedCollection
