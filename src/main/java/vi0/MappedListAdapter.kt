/*
 * Declares an adapter type on MutableMappedList that adds no members.
 */
package vi0

interface MappedListAdapter : MutableMappedList
