package sdk.core.internal.content.base.meta

import android.content.Context
import android.content.pm.PackageManager

/** Reads the app's manifest meta-data. */
object MetaDataReader {
    /** The value under [key] as text, or null when absent. */
    @JvmStatic
    fun getMetaData(context: Context, key: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
}
