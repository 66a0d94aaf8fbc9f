package androidx.navigation

/**
 * Marker interface for navigation destinations shown as floating windows.
 */
public interface FloatingWindow
