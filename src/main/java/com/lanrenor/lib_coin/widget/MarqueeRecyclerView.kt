/*
 * Shows withdrawal records as a horizontal ticker that scrolls itself by a few pixels on every
 * animation frame. setData copies the records into tempData, binds them to MarqueeAdapter and,
 * when the list is not empty, starts the scroll one second later through a coroutine that switches
 * to the main thread. When the list cannot scroll further right, the adapter's data is refilled
 * from tempData so the ticker keeps moving. Detaching from the window cancels the pending
 * coroutine and ends the animator. Each new start cancels the previous job and animator first, so
 * one call leaves at most one animator driving the scroll.
 */
package com.lanrenor.lib_coin.widget

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reward.RewardApi
import app.exec.CoroutineLauncher
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrenor.lib_coin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.text.DecimalFormat

class MarqueeRecyclerView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {

    private var marqueeAdapter: MarqueeAdapter? = null
    /**
     * Separate copy of the last list given to setData; the scroll loop refills the adapter from
     * it, so clearing the adapter's list never loses the source records.
     */
    private val tempData = mutableListOf<RewardApi.WithdrawItem>()
    private var job: Job? = null
    private var loopAnim: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        // Ending the animator stops its update listener from calling scrollBy on a detached view;
        // only a later setData starts a new loop.
        loopAnim?.end()
        loopAnim = null
    }

    private fun startLoop() {
        // Cancelling first means repeated setData calls leave at most one pending start and one
        // running animator.
        job?.cancel()
        loopAnim?.end()
        loopAnim = null
        job = CoroutineLauncher.launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                startScrollAnim()
            }
        }
    }

    private fun startScrollAnim() {
        // The animated value itself is unused; the animator acts as a per-frame tick, and with
        // infinite repeats the 10-second duration only sets the cycle length.
        loopAnim = ValueAnimator.ofInt(0, 1)
        loopAnim?.addUpdateListener {
            // View treats a direction of 0 like a positive one, so this checks whether content
            // remains to the right.
            val canScroll = canScrollHorizontally(0)
            if (canScroll) {
                scrollBy(3, 0)
            } else {
                val adapter = marqueeAdapter ?: return@addUpdateListener
                val data = adapter.data
                // Example with 5 records: at the first end the adapter holds 5, so a second copy
                // is appended to make 10 and scrolling continues; at the next end it holds 10, so
                // it is reset to the 5 originals.
                if (data.size == tempData.size) {
                    data.addAll(tempData)
                } else {
                    data.clear()
                    data.addAll(tempData)
                }
                marqueeAdapter?.notifyDataSetChanged()
            }
        }
        loopAnim?.repeatCount = -1
        loopAnim?.duration = 10000
        loopAnim?.start()
    }

    // The adapter's data setter is internal to the adapter library.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    fun setData(withdrawContentList: MutableList<RewardApi.WithdrawItem>) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        if (marqueeAdapter == null) {
            marqueeAdapter = MarqueeAdapter()
        }
        tempData.clear()
        tempData.addAll(withdrawContentList)
        marqueeAdapter?.data = withdrawContentList
        adapter = marqueeAdapter
        marqueeAdapter?.notifyDataSetChanged()
        // An empty list starts no new loop; a loop started by an earlier call keeps running.
        if (withdrawContentList.isNotEmpty()) {
            startLoop()
        }
    }

    class MarqueeAdapter : BaseQuickAdapter<RewardApi.WithdrawItem, BaseViewHolder>(R.layout.coin__account_withdraw_banner_item_layout) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, withdrawContent: RewardApi.WithdrawItem) {
            // cash is treated as hundredths: 1234 shows as 12.34 and 5 as 0.05. A null nickname
            // shows as an empty string.
            val decimalFormat = DecimalFormat("#0.00")
            val nickname = withdrawContent.nickname?.let { maskNickname(it) } ?: ""
            holder.setText(R.id.tv_withdraw_msg, "恭喜 $nickname 成功提现${decimalFormat.format(withdrawContent.cash.toFloat() / 100)}元")

            try {
                // Failed image loads fall back to the default avatar; exceptions thrown while
                // starting the load are printed, and the text set above stays.
                Glide.with(holder.itemView?.context!!).load(withdrawContent.avatar).circleCrop().placeholder(R.mipmap.coin__default_avatar).error(R.mipmap.coin__default_avatar).into(holder.getView<ImageView>(R.id.avatar))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Replaces the middle of a nickname with asterisks, keeping surrogate pairs at either end whole.
        private fun maskNickname(nickname: String): String {
            if (nickname.length <= 0) {
                return ""
            }
            try {
                val length = nickname.length
                // Lengths count UTF-16 units; a high surrogate at index length - 2 means the last
                // character is a surrogate pair.
                if (length >= 2 && (Character.isHighSurrogate(nickname[length - 2]) || Character.isHighSurrogate(nickname[0]))) {
                    val startsWithPair = Character.isHighSurrogate(nickname[0])
                    val endsWithPair = Character.isHighSurrogate(nickname[length - 2])
                    if (startsWithPair && !endsWithPair) {
                        if (length == 2 || length == 3) {
                            return nickname
                        }
                        // Example: a 5-unit name starting with a pair keeps the pair, masks 2
                        // units and keeps the last unit.
                        return nickname.substring(0, 2) + "*".repeat(length - 3) + nickname.substring(length - 1, length)
                    }
                    if (!startsWithPair && endsWithPair) {
                        if (length == 2 || length == 3) {
                            return nickname
                        }
                        return nickname.substring(0, 1) + "*".repeat(length - 3) + nickname.substring(length - 2, length)
                    }
                    if (startsWithPair && endsWithPair) {
                        if (length <= 4) {
                            return nickname
                        }
                        return nickname.substring(0, 2) + "*".repeat(length - 4) + nickname.substring(length - 2, length)
                    }
                }
                // Example: "abcde" becomes "a***e", "ab" becomes "a*" and "abc" becomes "a**".
                return when (length) {
                    1 -> nickname
                    2 -> nickname.substring(0, 1) + "*"
                    3 -> nickname.substring(0, 1) + "**"
                    else -> nickname.substring(0, 1) + "*".repeat(length - 2) + nickname.substring(length - 1, length)
                }
            } catch (e: Exception) {
                // Any exception yields a fixed masked placeholder instead of the name.
                return "哈****!"
            }
        }
    }
}
