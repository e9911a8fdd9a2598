package dl

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an ad's picture into its view. */
object ImageLoader {
    @JvmStatic
    fun load(url: String?, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }
}
