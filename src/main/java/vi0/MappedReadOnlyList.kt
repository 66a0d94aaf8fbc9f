/*
 * Declares a read-only list type over ReadOnlyMappedCollection with no members.
 */
package vi0

interface MappedReadOnlyList : ReadOnlyMappedCollection
