/*
 * Holds two base service addresses as constants; getCommonUrl returns the common one.
 */
package com.sdk.address.util;

public class ServerUrls {

    public static final String poiUrl = "https://poi.map.example";
    public static final String commonUrl = "https://common.service.example";

    public static String getCommonUrl(){
        return commonUrl;
    }
}
