/*
 * Keeps one eagerly built SharedProvider instance, exposed as a Java static.
 */
package ab

import sa.SharedProvider

class SharedInstance private constructor() : SharedProvider {
    companion object {
        @JvmStatic
        val instance = SharedInstance()
    }
}
