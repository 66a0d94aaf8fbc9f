// Stand-in for the hybrid engine's page-load indicator (onehybrid, not part of this project): a
// horizontal progress bar.
package qa

import android.content.Context
import android.widget.ProgressBar

class WebIndicator(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
    fun reset() {
        progress = 0
    }
}
