package com.didi.sdk.foundation.net.core;

import android.content.Context;

/**
 * The client of the new network library, made when the app gives a new-request config. That
 * library is not part of this project: its requests go through the same okhttp client.
 */
public class NetNewRequestClient extends NetRequestClient {
  public NetNewRequestClient(Context context) {
    super(context);
  }
}
