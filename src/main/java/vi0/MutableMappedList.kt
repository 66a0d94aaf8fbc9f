/*
 * Declares a mutable form of MappedList that adds no members.
 */
package vi0

interface MutableMappedList : MappedList
