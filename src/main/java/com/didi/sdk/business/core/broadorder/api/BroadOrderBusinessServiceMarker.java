package com.didi.sdk.business.core.broadorder.api;

public final class BroadOrderBusinessServiceMarker {}
