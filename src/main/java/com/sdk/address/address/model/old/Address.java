package com.sdk.address.address.model.old;

import java.io.Serializable;

/**
 * An address as the older address pages hand it on: city, position, names and search tags.
 */
public class Address implements Serializable {
    public int cityId;
    public String cityName;
    public double latitude;
    public double longitude;
    public String displayName;
    public String address;
    public String uid;
    public String searchId;
    public String srcTag;

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }
}
