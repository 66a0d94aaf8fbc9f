/*
 * Resolves a request URL from its key through the URL provider of the BusinessApiManager
 * singleton.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.BusinessApiManager;

/**
 * 网络请求url构造工具
 * 
 */

public final class UrlBuilder {
	
    /** 根据名称获取对应的url */
    public static String buildUrl(String key) {
        return BusinessApiManager.getInstance().getUrlProvider()
                .getUrl(key);
    }
}
