// Stand-in for AndroidX Navigation (not served here): the app declares no navigation host, so no
// fragment has a NavController and asking for one fails as it does in the library.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController =
    throw IllegalStateException("Fragment $this does not have a NavController set")
