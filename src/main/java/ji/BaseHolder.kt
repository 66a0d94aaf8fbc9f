package ji

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder of the hot-map cards, for rows that show a T.
 */
abstract class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
