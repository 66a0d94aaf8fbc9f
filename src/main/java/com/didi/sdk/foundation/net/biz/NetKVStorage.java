package com.didi.sdk.foundation.net.biz;

/**
 * The net layer's key-value storage (NetRequestManager.getKvStorage); nothing stores in it yet.
 */
public final class NetKVStorage {
}
