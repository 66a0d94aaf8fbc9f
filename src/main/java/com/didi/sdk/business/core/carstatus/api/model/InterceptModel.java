/*
 * Gson fills the two fields from the current_param and next_param keys. Only currentParam has a
 * setter, so nextParam comes from deserialization alone.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端下发的拦截信息：当前拦截参数与下一步的拦截参数
 */
public class InterceptModel {

    @SerializedName("current_param")
    private String currentParam;

    @SerializedName("next_param")
    private String nextParam;

    public String getCurrentParam() {
        return currentParam;
    }

    public void setCurrentParam(String currentParam) {
        this.currentParam = currentParam;
    }

    public String getNextParam() {
        return nextParam;
    }
}
