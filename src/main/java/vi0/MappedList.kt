/*
 * Declares the list form of MappedCollection, adding no members of its own.
 */
package vi0

interface MappedList : MappedCollection
