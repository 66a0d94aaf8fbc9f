// Stand-in for AndroidX Navigation (not served here): an action to navigate by.
package androidx.navigation

import android.os.Bundle

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}
