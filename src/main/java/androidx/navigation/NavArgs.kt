package androidx.navigation

/**
 * Marker interface for navigation arguments.
 */
public interface NavArgs
