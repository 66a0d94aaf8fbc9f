// Stand-in for AndroidX Navigation (not served here): the controller of a navigation host. The app
// declares no navigation host, so no controller is ever made (see fragment/FragmentKt.kt).
package androidx.navigation

import android.os.Bundle

abstract class NavController {
    abstract val currentDestination: NavDestination?

    abstract fun navigate(directions: NavDirections)

    abstract fun navigate(resId: Int, args: Bundle?)

    abstract fun popBackStack(): Boolean

    abstract fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean
}

/** A screen of the navigation graph. */
interface NavDestination {
    val id: Int
}
