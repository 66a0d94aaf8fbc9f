package com.didi.sdk.business.api;

/**
 * A trip-recording session.
 */
public final class RecordSession {

    private RecordSession() {
    }

    /**
     * Holds the session a {@link RecordServiceProvider.RecordController} records in.
     */
    public interface Holder {
    }
}
