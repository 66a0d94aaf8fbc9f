package com.didi.sdk.foundation.protobuf;

/**
 * The kind of filter a driver set on orders, with the number the server knows it by. Its values
 * come from the server's protocol; none is named in this app.
 */
public enum DriverOrderFilterType {
    ;

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
