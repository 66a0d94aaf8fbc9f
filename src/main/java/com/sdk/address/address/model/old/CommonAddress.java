/*
 * Holds one address that Gson fills from JSON keys such as "area", "to_address", "lat" and "lng",
 * or that is copied from an Address. getAddressText picks one line of text for it by falling back
 * from address to addressDetail to displayName.
 */
package com.sdk.address.address.model.old;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通用地址对象
 */

public class CommonAddress implements Serializable {
    @SerializedName("area")
    public int cityId = 0;
    @SerializedName("cityname")
    public String cityName;
    /**
     * 标题
     */
    @SerializedName("name")
    public String name;
    /**
     * 展示名
     */
    @SerializedName("to_name")
    public String displayName;
    /**
     * 地址描述
     */
    @SerializedName("to_address")
    public String address;
    @SerializedName("addr")
    public String addressDetail;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;

    @SerializedName("uid")
    public String uid;
    @SerializedName("searchid")
    public String searchId;
    @SerializedName("srctag")
    public String srcTag;

    public CommonAddress() {
    }

    /**
     * Empty and null count alike through TextUtils.isEmpty. For example, if address is "" and
     * addressDetail is "Gate 2", this returns "Gate 2". If both are empty, it returns displayName,
     * which may itself be null.
     */
    public String getAddressText() {
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        if (!TextUtils.isEmpty(addressDetail)) {
            return addressDetail;
        }
        return getDisplayName();
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "CommonAddressResult{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", uid=" + uid +
                ", searchid=" + searchId +
                ", srctag=" + srcTag +
                '}';
    }

    /**
     * A null Address leaves every field at its default: cityId 0, coordinates 0.0 and the strings
     * null. Otherwise address and addressDetail both take getAddress(), and name is not copied, so
     * it stays null.
     */
    public CommonAddress(Address address) {
        if (address != null) {
            this.cityId = address.cityId;
            this.cityName = address.cityName;
            this.displayName = address.getDisplayName();
            this.address = address.getAddress();
            this.addressDetail = address.getAddress();
            this.latitude = address.latitude;
            this.longitude = address.longitude;
            this.searchId = address.searchId;
            this.srcTag = address.srcTag;
            this.uid = address.uid;
        }
    }
}
