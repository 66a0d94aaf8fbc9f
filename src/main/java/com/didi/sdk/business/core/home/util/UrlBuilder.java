/*
 * Builds a URL string in place by appending name=value query parameters. appendParam checks its
 * inputs, appendSeparator adds '?' before the first parameter and '&' before later ones, and
 * doAppend writes the pair, percent-encoding it if asked. The public url field holds all state,
 * and build returns it.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 构造Url Scheme的工具
 */
public class UrlBuilder {

    // 正在构造的url
    public String url;

    public UrlBuilder(String rawUrl) {
        this.url = rawUrl;
    }

    // 在url后面补一个“？”或者“&”
    public final void appendSeparator() {
        // With an empty or null url no separator is added, so doAppend starts the string with a
        // bare name=value.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return;
        }
        if (!url.contains("?")) {
            url = url.concat("?");
        } else {
            url = url.concat("&");
        }
    }

    /**
     * 添加参数
     *
     * @param name    参数名
     * @param value   参数值
     * @param urlCode 是否urlcode
     */
    public UrlBuilder appendParam(String name, String value, boolean urlCode) {
        // An empty or null name or value is skipped and the url stays unchanged.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return this;
        }
        appendSeparator();
        doAppend(name, value, urlCode);
        return this;
    }

    // 添加参数
    public final void doAppend(String name, String value, boolean urlCode) {
        url = (url == null ? "" : url).concat(name).concat("=");
        String encodedValue = null;
        if (urlCode) {
            try {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedValue = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(encodedValue)) {
                // URLEncoder turns spaces into '+', so they are rewritten as '%20'; for example,
                // 'a b' becomes 'a%20b'.
                encodedValue = encodedValue.replaceAll("\\+", "%20");
            }
        } else {
            encodedValue = value;
        }
        url = url.concat(encodedValue);
    }

    /**
     * 添加参数
     *
     * @param name  参数名
     * @param value 参数值
     */
    public UrlBuilder appendParam(String name, String value) {
        return appendParam(name, value, false);
    }

    public String build() {
        return url;
    }
}
