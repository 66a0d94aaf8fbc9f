package com.sdk.address.util;

import com.didi.sdk.tools.utils.TextUtil;

public class ImageUrlUtil {

    public static String getResizedImageUrl(String urlOrigin, int width, int height) {
        // An empty URL gives "" instead of a resize URL.
        if (TextUtil.isEmpty(urlOrigin)) {
            return "";
        }
        // For width 100 and height 50 this appends
        // "?x-s3-process=image/resize,m_fixed,w_100,h_50".
        return new StringBuilder(urlOrigin).append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width).append(",h_").append(height).toString();
    }
}
