package com.sdk.address.util;

import com.didi.sdk.util.hundredninegrsmoyb_2;

public class ImageUrlUtil {

    public static String getResizedImageUrl(String urlOrigin, int width, int height) {
        // When hundredninegrsmoyb_2.hundredninelfkppepp(urlOrigin) is true, the result is ""
        // instead of a resize URL.
        if (hundredninegrsmoyb_2.hundredninelfkppepp(urlOrigin)) {
            return "";
        }
        // For width 100 and height 50 this appends
        // "?x-s3-process=image/resize,m_fixed,w_100,h_50".
        return new StringBuilder(urlOrigin).append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width).append(",h_").append(height).toString();
    }
}
