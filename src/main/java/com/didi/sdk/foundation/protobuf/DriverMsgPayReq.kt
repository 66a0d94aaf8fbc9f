/*
 * A Wire protobuf message holding one optional string, the order id, under tag 1. Decoding fills a
 * Builder, whose build() attaches the collected unknown fields. ADAPTER sizes, encodes and decodes
 * the message so that unknown tags survive a round trip.
 */
package com.didi.sdk.foundation.protobuf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Pushed when an order was paid: the order id (field 1).
 */
class DriverMsgPayReq(
    @JvmField val oid: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DriverMsgPayReq, DriverMsgPayReq.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder() = Builder().oid(oid)

    class Builder : Message.Builder<DriverMsgPayReq, Builder>() {
        private var oid: String? = null

        fun oid(oid: String?) = apply { this.oid = oid }

        override fun build() = DriverMsgPayReq(oid, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DriverMsgPayReq> = object : ProtoAdapter<DriverMsgPayReq>(FieldEncoding.LENGTH_DELIMITED, DriverMsgPayReq::class.java) {
            // The size is the tagged oid plus the raw unknown bytes; a null oid adds nothing.
            override fun encodedSize(value: DriverMsgPayReq) = STRING.encodedSizeWithTag(1, value.oid) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: DriverMsgPayReq) {
                STRING.encodeWithTag(writer, 1, value.oid)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DriverMsgPayReq {
                val builder = Builder()
                // Any tag other than 1 is stored by the reader as an unknown field instead of
                // being dropped.
                reader.forEachTag { tag -> if (tag == 1) builder.oid(STRING.decode(reader)) else reader.readUnknownField(tag) }
                return builder.build()
            }

            // No field is marked as redacted, so the value is returned unchanged.
            override fun redact(value: DriverMsgPayReq) = value
        }
    }
}
