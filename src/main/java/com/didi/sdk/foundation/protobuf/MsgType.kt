package com.didi.sdk.foundation.protobuf

/**
 * Message types of the push channel; value is the type on the wire.
 */
enum class MsgType(val value: Int) {
    COMMON(1),
    DMC(2),
    HH_COMMON(3),
    HH_DMC(4),
    PAY(5),
    HH_MARKETING(6)
}
