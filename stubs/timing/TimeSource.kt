// Stand-in for an outside clock library (not part of this project): the current time of the system
// clock.
package timing

import java.util.Date

object TimeSource {
    @JvmStatic
    fun current(): Date = Date()
}
