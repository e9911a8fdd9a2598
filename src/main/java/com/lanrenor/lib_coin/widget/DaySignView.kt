package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.base.kit.common.storage.Preferences
import app.reward.RewardApi
import app.reward.SignPresenter
import com.lanrenor.lib_coin.R

/**
 * The earn page's daily sign-in card: the days of the round with their coins, the sign button and
 * the sign-in reminder switch.
 */
class DaySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var remind: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.coin__account_day_sign_layout, this)
        findViewById<CompoundButton>(R.id.sign_switch).setOnCheckedChangeListener { _, checked -> remind?.invoke(checked) }
    }

    /**
     * [sign] gets status 1 (sign in today), [double] status 2 (double today's coins by a video),
     * [remind] the switch's new state.
     */
    fun setData(data: RewardApi.Sign, sign: (Int) -> Unit, double: (Int) -> Unit, remind: (Boolean) -> Unit) {
        this.remind = remind
        findViewById<TextView>(R.id.sign_title).text = "已连续签到${data.continuous}天"
        val days = findViewById<LinearLayout>(R.id.sign_days)
        days.removeAllViews()
        data.list.forEach { item ->
            val cell = LayoutInflater.from(context).inflate(R.layout.coin__account_day_sign_item_layout, days, false)
            cell.findViewById<TextView>(R.id.day_coin).text = "+${item.coin + item.extraCoin}"
            cell.findViewById<TextView>(R.id.day_name).text = if (item.curDay) "今天" else "第${item.day + 1}天"
            // A day already signed is drawn selected.
            cell.isSelected = item.get && !(item.curDay && item.curDayStatus == 1)
            days.addView(cell)
        }
        val button = findViewById<TextView>(R.id.sign_btn)
        // curDayStatus: 1 not signed, 2 signed, 3 signed and the video can double it.
        when (data.list.getOrNull(data.day)?.curDayStatus ?: data.status) {
            1 -> {
                button.text = "立即签到"
                button.isEnabled = true
                button.setOnClickListener { sign(1) }
            }
            3 -> {
                button.text = "看视频翻倍"
                button.isEnabled = true
                button.setOnClickListener { double(2) }
            }
            else -> {
                button.text = "明天签到可领${data.tomorrowCoin}金币"
                button.isEnabled = false
                button.setOnClickListener(null)
            }
        }
    }

    /** Shows the stored reminder setting, without calling back. */
    fun updateSwitch() {
        val remind = this.remind
        this.remind = null
        findViewById<CompoundButton>(R.id.sign_switch).isChecked =
            Preferences.getInstance().getBoolean(SignPresenter.KEY_REMIND, false)
        this.remind = remind
    }
}
