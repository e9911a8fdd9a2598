package dl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/** A row holder whose @BindView fields are bound from its row view (p1 section 6 item 16). */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }
}
