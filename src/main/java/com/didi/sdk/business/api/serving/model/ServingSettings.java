package com.didi.sdk.business.api.serving.model;

/**
 * The settings the server sends for serving a trip, as the recording service hands them on.
 */
public class ServingSettings {
}
