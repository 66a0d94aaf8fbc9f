// Stand-in for AndroidX Navigation (not served here): an action to navigate by.
package androidx.navigation

interface NavDirections
