package dl

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.sdk.R
import com.sydedex.sdk.view.ShowAdView
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo
import com.tmsdk.module.coin.AppRetainModel

/** Download-app ads as a list of "下载任务" cards. */
class DownloadAdAdapter(private val activity: Activity, private val ads: List<AdMetaInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(activity.layoutInflater.inflate(R.layout.app_list_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as ShowAdView).bindAd(activity, ads[position], "COIN_DOWNLOAD_APP_AD")

    override fun getItemCount() = ads.size
}

/** Apps installed through coin ads, one row each (the app's name); a tap goes to [OnItemClickListener]. */
class RetainAdAdapter(private val activity: Activity, private var apps: List<AppRetainModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setData(apps: List<AppRetainModel>?) {
        this.apps = apps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(activity.layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = apps!![position].appName
        holder.itemView.setOnClickListener {
            ClickTracker.trackClick(it)
            listener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = apps?.size ?: 0
}
