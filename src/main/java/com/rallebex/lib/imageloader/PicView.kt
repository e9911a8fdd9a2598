package com.rallebex.lib.imageloader

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An image view that loads its picture by url with Glide; an empty url leaves it blank. */
class PicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun loadImage(url: String?) {
        if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(this)
    }

    override fun setImageURI(uri: Uri?) {
        loadImage(uri?.toString())
    }
}
