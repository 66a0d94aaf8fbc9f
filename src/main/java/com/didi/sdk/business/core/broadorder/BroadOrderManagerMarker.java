/*
 * Declares an empty final class with no fields or methods.
 */
package com.didi.sdk.business.core.broadorder;

public final class BroadOrderManagerMarker {}
