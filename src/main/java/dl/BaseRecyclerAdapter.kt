package dl

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [list]; subclasses create the holders and fill each from its item. */
abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder>(@JvmField val context: Context, @JvmField val list: List<T>) :
    RecyclerView.Adapter<VH>() {

    abstract fun bindData(holder: VH, item: T, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) = bindData(holder, list[position], position)

    override fun getItemCount() = list.size
}
