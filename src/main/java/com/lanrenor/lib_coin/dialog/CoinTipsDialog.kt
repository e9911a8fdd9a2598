/*
 * Shows a scrollable list of tip cards whose contents come from a TipsPresenter. onViewCreated
 * registers the presenter, sets the scroll area to three quarters of the screen height and then
 * calls load. The dialog implements ConfigGetListener, so tip groups arrive through onConfigGet.
 * That method reuses the cards already in tips_group and appends new TipsCardViews only when there
 * are more groups than children. Surplus children are hidden, not removed. Card margin, corner
 * radius and elevation are converted from dp once, when the dialog is constructed, using the
 * application context.
 */
package com.lanrenor.lib_coin.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.rallebex.lib.app_proxy.app.AppProxy
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.TipsCardView
import app.config.ConfigManager
import app.coin.core.common.util.DensityUtil
import shared.coin.core.presenter.ConfigGetListener
import shared.coin.core.presenter.TipsPresenter

class CoinTipsDialog : AbsMvpDialogFragment(R.layout.coin__account_dialog_tips_layout),
    ConfigGetListener {
    /**
     * This value is used as the left, right and bottom margin of every added card.
     */
    val marTopAndH =
        DensityUtil.dp2px(AppProxy.getApp(), 13f)
    val cardCornerRadius =
        DensityUtil.dp2px(AppProxy.getApp(), 10f).toFloat()
    val cardElevation = DensityUtil.dp2px(AppProxy.getApp(), 4f).toFloat()


    override fun onConfigGet(group: MutableList<ConfigManager.TipGroup>) {
        // If the fragment is no longer attached, there is no context to build cards with, so
        // nothing is updated.
        val context = context ?: return
        val bizSize = group.size
        val viewSizeInLayout = view?.findViewById<LinearLayout>(R.id.tips_group)!!.childCount
        // With 5 groups and 3 existing children, diff is 2 and two cards are added. With 2 groups
        // and 3 children, diff is -1, nothing is added, and the third child is hidden below.
        val diff = bizSize - viewSizeInLayout
        // Add missing cards so there is one per tip
        if (diff > 0) {
            for (i in 0 until diff) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val tipsCardView = TipsCardView(context, null)
                tipsCardView.setRadius(cardCornerRadius)
                // Elevation is set only on API 21 and above; older devices get the card without
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tipsCardView.setElevation(cardElevation)
                }
                lp.leftMargin = marTopAndH
                lp.rightMargin = marTopAndH
                lp.bottomMargin = marTopAndH
                view?.findViewById<LinearLayout>(R.id.tips_group)!!.addView(tipsCardView, lp)
            }
        }
        // The count is re-read after any additions, so it is at least the number of groups.
        val size = view?.findViewById<LinearLayout>(R.id.tips_group)!!.childCount
        if (size > 0) {
            for (i in 0 until size) {
                val cfg = group.getOrNull(i)
                // This local view shadows the fragment's view property inside the loop.
                val view = view?.findViewById<LinearLayout>(R.id.tips_group)!!.getChildAt(i)
                // Child i is shown with group i. A child with no matching group, or one that is
                // not a TipsCardView, is set to GONE.
                if (cfg != null && view is TipsCardView) {
                    view.setData(cfg)
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenters(TipsPresenter())
        val layoutParams = view?.findViewById<NestedScrollView>(R.id.scroll)!!.layoutParams
        // For example, a 2000 px screen gives a 1500 px scroll area.
        layoutParams.height =
            (DensityUtil.getScreenHeight(requireContext()).toFloat() * 0.75).toInt()
        view?.findViewById<NestedScrollView>(R.id.scroll)!!.layoutParams = layoutParams

        // The presenter is looked up by class, so this call must come after registerPresenters
        // above.
        getPresenter(TipsPresenter::class.java).load()

        view
            ?.findViewById<TextView>(R.id.btn_ok)!!
            .setOnClickListener {
                dismiss()
            }

    }
}
