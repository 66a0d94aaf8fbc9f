// Stand-in for the share-track SDK's navigation route provider (its route engine is not part of
// this project): keeps the last route request it is given and hands back its TTS text; no route is
// planned, so no distance is reported.
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import n6.RouteDistanceListener;
import p6.NaviRouteProvider;

public class DDNaviRouteProviderImpl implements NaviRouteProvider {
    public RouteRequest lastRequest;

    public DDNaviRouteProviderImpl(Context context) {
    }

    @Override
    public void reqestNaviRoute(RouteRequest request) {
        lastRequest = request;
    }

    @Override
    public String getNavigationTTS() {
        return lastRequest == null ? null : lastRequest.ttsText;
    }

    @Override
    public void requestNaviRouteDistance(RouteRequest request, RouteDistanceListener listener) {
        lastRequest = request;
    }
}
