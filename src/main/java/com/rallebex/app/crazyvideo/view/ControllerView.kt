package com.rallebex.app.crazyvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.bean.Video
import com.rallebex.app.crazyvideo.utils.autolinktextview.AutoLinkTextView
import com.rallebex.lib.imageloader.PicView
import dl.ControllerListener

/** A feed page's author, caption and like/comment/share buttons (bound by ControllerView_ViewBinding). */
class ControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    @JvmField var autoLinkTextView: AutoLinkTextView? = null
    @JvmField var ivHead: PicView? = null
    @JvmField var animationView: LottieAnimationView? = null
    @JvmField var rlLike: RelativeLayout? = null
    @JvmField var ivComment: IconFontTextView? = null
    @JvmField var ivShare: IconFontTextView? = null
    @JvmField var ivRecord: ImageView? = null
    @JvmField var rlRecord: RelativeLayout? = null
    @JvmField var tvNickname: TextView? = null
    @JvmField var ivHeadAnim: CircleImageView? = null
    @JvmField var ivLike: IconFontTextView? = null
    @JvmField var tvLikecount: TextView? = null
    @JvmField var tvCommentcount: TextView? = null
    @JvmField var tvSharecount: TextView? = null
    @JvmField var ivFocus: ImageView? = null

    private var listener: ControllerListener? = null
    private var video: Video? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_controller, this, true)
        ButterKnife.bind(this)
        ivHead!!.setOnClickListener { listener?.onHeadClick() }
        rlLike!!.setOnClickListener {
            like()
            listener?.onLikeClick()
        }
        ivComment!!.setOnClickListener { listener?.onCommentClick() }
        ivShare!!.setOnClickListener { listener?.onShareClick() }
    }

    fun setListener(listener: ControllerListener) {
        this.listener = listener
    }

    fun setVideoData(video: Video) {
        this.video = video
        ivHead!!.loadImage(video.avatar)
        tvNickname!!.text = "@" + video.name
        autoLinkTextView!!.text = video.caption
        tvLikecount!!.text = video.like.toString()
        tvCommentcount!!.text = video.comment.toString()
        ivLike!!.isSelected = video.isLiked
    }

    /** Likes the video once: the count goes up by one and the heart turns on. */
    fun like() {
        val v = video ?: return
        if (v.isLiked) return
        v.isLiked = true
        v.like += 1
        tvLikecount!!.text = v.like.toString()
        ivLike!!.isSelected = true
    }
}
