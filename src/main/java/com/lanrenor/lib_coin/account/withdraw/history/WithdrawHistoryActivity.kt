/*
 * Shows the withdraw history on two tabbed pages, with a header for today's coins and the
 * balances. onCreate wires the header buttons, registers a HistoryPresenter, attaches the pager
 * and then asks the presenter to load. The result comes back through onLoadSucc or onLoadFailed. A
 * successful load fills the header, keeps the result in data and refreshes both pages, while a
 * failed load closes the screen.
 */
package com.lanrenor.lib_coin.account.withdraw.history

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.withdraw.NewWithdrawActivity
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.dialog.ProfitDialog
import com.lanrenor.lib_coin.widget.NewWithDrawHistoryMyCoinView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import app.reward.coin.logic.account.history.HistoryPresenter
import app.reward.coin.logic.account.history.HistoryView
import app.reward.coin.logic.account.history.WithdrawHistory
import app.coin.core.data.scene.SceneLauncher

class WithdrawHistoryActivity : AbsMvpActivity(R.layout.coin__account_activity_withdraw_history),
  HistoryView {
  /**
   * Last successful load result; null until onLoadSucc runs.
   */
  internal var data: WithdrawHistory? = null

  val adapter: FragmentPagerItemAdapter

  /**
   * Page order is fixed here: index 0 is the coin page and index 1 the cash page, and setFragments
   * and onLoadSucc rely on these indexes.
   */
  init {
    val itemBuilder: FragmentPagerItems.Creator = FragmentPagerItems.with(this)
    itemBuilder.add("金币收益", WithDrawableHistoryCoins::class.java)
    itemBuilder.add("现金收益", WithDrawableHistoryCash::class.java)

    adapter = FragmentPagerItemAdapter(supportFragmentManager, itemBuilder.create())
  }

  private fun setFragments() {
    val viewPager: ViewPager = findViewById(R.id.viewpager)
    viewPager.setAdapter(adapter)
    // Opens on index 1, the cash page.
    viewPager.setCurrentItem(1)

    val viewPagerTab: SmartTabLayout = findViewById(R.id.tab_title)
    viewPagerTab.setViewPager(viewPager)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<ImageView>(R.id.pic_view).setOnClickListener { v -> finish() }
    findViewById<ImageView>(R.id.desc).setOnClickListener { v ->
      val profitDialog: AbsMvpDialogFragment = ProfitDialog()
      profitDialog.show(supportFragmentManager)
    }
    findViewById<TextView>(R.id.name).setText(title)
    registerPresenters(HistoryPresenter())
    setFragments()
    // Called only after registerPresenters and setFragments, so the presenter is registered and
    // the pager is attached before any result comes back.
    getPresenter<HistoryPresenter>(HistoryPresenter::class.java).loadHistory()
    expandActivity(1)
  }

  override fun onLoadFailed() {
    finish()
  }

  override fun onLoadSucc(ret: WithdrawHistory) {
    findViewById<ConstraintLayout>(R.id.group).setVisibility(View.VISIBLE)
    findViewById<TextView>(R.id.today_coin).setText("今日: " + ret.todayCoins())
    val openWithdrawAct = fun() {
      SceneLauncher.launch<NewWithdrawActivity>(this@WithdrawHistoryActivity)
    }
    findViewById<NewWithDrawHistoryMyCoinView>(R.id.mycoin_view).setData(
      ret.coinBalance(), ret.cashBalance(), openWithdrawAct
    )

    // Stored before the refresh calls below so it is already set when the pages update; if getPage
    // returns null for a page, the as? cast turns its update into a no-op.
    data = ret
    val f = adapter.getPage(0)
    (f as? AbsWithDrawableHistoryFragment)?.update()
    (adapter.getPage(1) as? AbsWithDrawableHistoryFragment)?.update()
  }
}
