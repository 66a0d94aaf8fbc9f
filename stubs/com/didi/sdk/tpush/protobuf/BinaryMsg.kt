// Stand-in for the push SDK's binary envelope message (the push SDK is not rebuilt here): a
// protobuf message (type, payload, city and country of the sender) encoded by the served Wire
// runtime.
package com.didi.sdk.tpush.protobuf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class BinaryMsg(
    @JvmField val type: Int?,
    @JvmField val payload: ByteString?,
    @JvmField val city_id: Long?,
    @JvmField val location_country: String?,
    @JvmField val location_cityid: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BinaryMsg, BinaryMsg.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder() = Builder(this)

    class Builder(msg: BinaryMsg? = null) : Message.Builder<BinaryMsg, Builder>() {
        private var type = msg?.type
        private var payload = msg?.payload
        private var cityId = msg?.city_id
        private var country = msg?.location_country
        private var cityIdText = msg?.location_cityid

        fun type(type: Int?) = apply { this.type = type }
        fun payload(payload: ByteString?) = apply { this.payload = payload }
        fun city_id(cityId: Long?) = apply { this.cityId = cityId }
        fun location_country(country: String?) = apply { this.country = country }
        fun location_cityid(cityId: String?) = apply { this.cityIdText = cityId }

        override fun build() = BinaryMsg(type, payload, cityId, country, cityIdText, buildUnknownFields())
    }

    companion object {
        const val DEFAULT_CITY_ID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BinaryMsg> = object : ProtoAdapter<BinaryMsg>(FieldEncoding.LENGTH_DELIMITED, BinaryMsg::class.java) {
            override fun encodedSize(value: BinaryMsg) = INT32.encodedSizeWithTag(1, value.type) +
                BYTES.encodedSizeWithTag(2, value.payload) + INT64.encodedSizeWithTag(3, value.city_id) +
                STRING.encodedSizeWithTag(4, value.location_country) + STRING.encodedSizeWithTag(5, value.location_cityid) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: BinaryMsg) {
                INT32.encodeWithTag(writer, 1, value.type)
                BYTES.encodeWithTag(writer, 2, value.payload)
                INT64.encodeWithTag(writer, 3, value.city_id)
                STRING.encodeWithTag(writer, 4, value.location_country)
                STRING.encodeWithTag(writer, 5, value.location_cityid)
                writer.writeBytes(value.unknownFields)
            }

            // This stub drops the ByteString that forEachTag returns, so fields with an unknown
            // tag are read and lost; a Wire-generated decoder keeps them on the message it builds.
            override fun decode(reader: ProtoReader): BinaryMsg {
                val builder = Builder()
                reader.forEachTag { tag ->
                    when (tag) {
                        1 -> builder.type(INT32.decode(reader))
                        2 -> builder.payload(BYTES.decode(reader))
                        3 -> builder.city_id(INT64.decode(reader))
                        4 -> builder.location_country(STRING.decode(reader))
                        5 -> builder.location_cityid(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return builder.build()
            }

            // Returns the message unchanged, unlike a Wire-generated adapter, which returns a copy
            // with its unknown fields cleared.
            override fun redact(value: BinaryMsg) = value
        }
    }
}
