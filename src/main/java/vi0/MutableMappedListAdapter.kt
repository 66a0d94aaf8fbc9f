/*
 * Declares a mutable adapter on MutableMappedList that adds no members.
 */
package vi0

interface MutableMappedListAdapter : MutableMappedList
