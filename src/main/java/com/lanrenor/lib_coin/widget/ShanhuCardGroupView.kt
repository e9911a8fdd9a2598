/*
 * A card group that shows one ShanhuCardView per CoralAD and opens a ShanhuTaskDialog when a
 * card's action fires. setData() fills the group and reports whether no card was bound.
 * dismissDialog() closes the dialog it last opened.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.shanhu.ShanhuTaskDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.tz.sdk.coral.ad.CoralAD
import kotlinx.android.synthetic.main.coin__account_shanhu_group_layout.view.*
import lib.coin.core.view.ShanhuCardView
import app.reward.RewardApi

/**
 * 珊瑚广告
 */
class ShanhuCardGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    /**
     * The last dialog opened from a card, kept so dismissDialog() can close it.
     */
    private var dialog: ShanhuTaskDialog? = null

    init {

        inflater.inflate(R.layout.coin__account_shanhu_group_layout, this)
        background = resources.getDrawable(R.drawable.coin_account_card_view_bg, null)
    }

    fun dismissDialog(){
        // The reference is cleared only when the dialog was visible; otherwise it is kept.
        if (dialog?.isVisible == true){
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * @return true 没有广告 false 有广告
     */
    fun setData(coralADs: List<CoralAD>, shanHu: RewardApi.ShanHu):Boolean {

        val size = coralADs.size
        var noAd = true
        // Each call appends one card per ad to any cards already in the group. The loop below then
        // shows the first size children and hides the rest.
        repeat(size) {
            val child = ShanhuCardView(context, null)
            group_view.addView(
                child,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        //这里可以做视图复用
        repeat(group_view.childCount) { index ->
            val ad = coralADs.getOrNull(index)
            val view = group_view.getChildAt(index)
            if (ad != null && view is ShanhuCardView) {
                view.bind(ad, shanHu.coin) {
                    dialog = ShanhuTaskDialog(ad, shanHu.coin)
                    // The dialog is shown only when the context is an AbsMvpActivity, since show()
                    // takes that activity's fragment manager.
                    if (context is AbsMvpActivity) {
                        dialog?.show((context as AbsMvpActivity).supportFragmentManager)
                    }
                }
                view.visibility = View.VISIBLE
                noAd = false
            } else view.visibility = View.GONE
        }
        // True when no card was bound, as with an empty ad list.
        return noAd
    }
}
