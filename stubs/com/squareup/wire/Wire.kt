// Stand-in for the Wire 1.x entry point (the served Wire runtime, 7.x, has no Wire class): parses
// a message with the served runtime's adapter for its class, and reads a field with its default.
package com.squareup.wire

class Wire {
    /** The message of messageClass encoded in bytes; throws when bytes is null or malformed. */
    fun <M : Message<M, *>> parseFrom(bytes: ByteArray?, messageClass: Class<M>): M =
        ProtoAdapter.get(messageClass).decode(bytes!!)

    companion object {
        /** value, or defaultValue when the field is not set (null). */
        @JvmStatic
        fun <T> get(value: T?, defaultValue: T): T = value ?: defaultValue
    }
}
