/*
 * Shows a download-task ad as a dialog: the ad's icon, title and description, plus the coin reward
 * for finishing the task. The ad model is handed to an ADContainer in the layout. The close button
 * does not dismiss directly but opens a TipsDialog, and only its negative choice dismisses this
 * fragment.
 */
package com.lanrenor.lib_coin.account.shanhu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ui.ADContainer

import app.coin.common.account.shanhu.ShanhuTaskPresenter
import app.coin.common.account.shanhu.ShanhuTaskView

/**
 * coralAD and coin live only in constructor properties and are never saved to arguments, so they
 * cannot survive recreation.
 */
class ShanhuTaskDialog(
    val coralAD: CoralAD,
    val coin: Int
): AbsMvpDialogFragment(R.layout.coin__ad_shanhu_task_dialog_layout), ShanhuTaskView {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(CoralAD(null), 0)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        // Registering after the recreate check means a dismissed recreated copy never gets a
        // presenter.
        registerPresenters(arrayOf(ShanhuTaskPresenter()))

        // Glide.with(this) ties the icon load to this fragment's lifecycle.
        Glide
            .with(this)
            .load(coralAD.icon)
            .into(
                requireView().findViewById<ImageView>(R.id.icon)
            )
        requireView().findViewById<TextView>(R.id.title).text = coralAD.title
        requireView().findViewById<TextView>(R.id.des).text = coralAD.description
        // The reward is shown as a plain integer, e.g. 50 becomes "50".
        requireView().findViewById<TextView>(R.id.tv_coin).text = coin.toString()
        (view.findViewById<View>(R.id.ad_container) as ADContainer).setAdModel(coralAD)
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener {
            val builder: TipsDialog.Builder = TipsDialog.BUILDER()
            builder.setTitle("温馨提示");
            // The warning message embeds the same coin count shown on the card.
            builder.setMessage(
                "完成本次下载任务可获得" + coin + "金币,现在关闭无法领取哦~"
            )
            builder.setPositiveText("继续任务")
            builder.setNegativeText("放弃奖励")
            // The positive choice calls nothing on this fragment, so the task dialog stays open.
            builder.onPositiveClick { _, _ -> false }
            // Only this path closes the task dialog, giving up the reward.
            builder.onNegativeClick { _, _ ->
                dismiss()
                false
            }
            builder.create(requireContext()).show()

        }
    }

}
