/*
 * Shows a sign-in reward dialog that lays out ten day cells, six in a top row and four below, and
 * offers to add a calendar reminder. onViewCreated sizes the layout from the screen and collects
 * the cell views. handleData then picks one of five stages from sign.day, filterDataStep selects
 * that stage's items from sign.list, and the matching handleStep method binds each item to a cell
 * by its position in that selection. The OK button either asks for calendar permission or posts
 * SignToUserEvent and dismisses, and every dismissal runs the constructor's listener.
 */
package com.lanrenor.lib_coin.dialog

import com.blankj.utilcode.constant.PermissionConstants
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.reward.RewardApi
import app.config.ConfigManager
import app.main.lib.common.event.SignCheckEvent
import app.main.lib.common.event.SignToUserEvent
import app.coin.core.common.data.SignRemindBottomItem
import app.sign.remind.model.SignRemindItem2
import app.base.util.CalendarReminderUtils
import app.coin.core.common.util.DensityUtil
import app.main.lib.common.util.SignDialogAbTestUtils
import app.main.lib.common.util.SignRemindUtils
import app.main.lib.sign.SignRemindCallback
import app.main.lib.sign.SignRemindPresenter
import app.analytics.AnalyticsTracker
import app.ui.widget.toast.ToastUtil
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.applog.AppLog
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.SignRemindItem
import com.lanrenor.lib_coin.widget.SignRemindItemBottom
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen dialog fragment built on AbsMvpDialogFragment. sign supplies the day counter and the
 * per-day reward items, and disMissListener is invoked from onDismiss. Both arrive through the
 * constructor, so they exist only on the instance the caller built, not on one the system
 * recreates.
 */
open class AbsSignRemindDialog(open val sign: RewardApi.Sign, private val disMissListener: () -> Unit) :
    AbsMvpDialogFragment(R.layout.coin__account_dialog_sign_remind_layout), SignRemindCallback {

    /**
     * Width in pixels of the area the cells are sized from: screen width minus 76dp, set in
     * onViewCreated. It stays 0 until then, so a cell bound earlier would get zero size.
     */
    private var coreWidth = 0
    /**
     * Height derived from coreWidth at a 185:300 ratio; each cell gets half of it.
     */
    private var coreHeight = 0
    /**
     * The six top-row cell views in layout order sign_01..sign_06; the handlers index it directly
     * with positions 0..5.
     */
    private val topSignItemList = arrayListOf<SignRemindItem>()
    /**
     * The four lower cell views sign_07..sign_10; the handlers reach them with position minus 6,
     * so selection positions 6..9 map to entries 0..3.
     */
    private val bottomSignItemList = arrayListOf<SignRemindItemBottom>()
    /**
     * Stage thresholds in day counts, open for subclasses to override. handleData and
     * filterDataStep compare against each threshold minus 1 because item days are shown as day +
     * 1, so with 7 the seventh day is day 6. The handlers' fixed positions 6..9 do not follow
     * these values.
     */
    open val step1 = 7
    open val step2 = 14
    open val step3 = 21
    open val step4 = 30

    // 按当前签到天数选择展示的阶段
    private fun handleData() {
        // With the default thresholds, days 0–5 give stage 1, 6–12 stage 2, 13–19 stage 3 and
        // 20–28 stage 4. Day 29 or more, and any negative day, fall to stage 5. For example,
        // sign.day 15 lies in 13..19 and goes to handleStep3.
        when (sign.day) {
            in 0..step1 - 2 -> {
                handleStep1()
            }
            in step1 - 1..step2 - 2 -> {
                handleStep2()
            }
            in step2 - 1..step3 - 2 -> {
                handleStep3()
            }
            in (step3 - 1).. step4 - 2 -> {
                handleStep4()
            }
            else -> {
                handleStep5()
            }
        }
    }

    /**
     * Asks for the calendar permission group and reports the outcome to SignRemindPresenter
     * through getPresenter. onViewCreated registers that presenter before the OK button that leads
     * here is wired up.
     */
    private fun requestCalendarReminderPermissions() {
        val permissionUtils = PermissionUtils.permission(
            PermissionConstants.CALENDAR
        )
        permissionUtils.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                // Writing the reminder can still fail after the grant. The presenter is told true
                // regardless, and the user only gets a toast.
                val isAdd = CalendarReminderUtils.addReminder()
                getPresenter(SignRemindPresenter::class.java).setCalendarReminder(true)
                if (!isAdd) {
                    ToastUtil.show("添加提醒失败，请检查系统设置")
                }
            }

            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                // Denial, whether temporary or permanent, records false with the presenter, shows
                // a toast and logs the analytics event with value 2.
                getPresenter(SignRemindPresenter::class.java).setCalendarReminder(false)
                ToastUtil.show("添加提醒失败，请开启日历权限")
                AnalyticsTracker.getInstance().recordEvent(
                    "analytics_calendar_reminder", "on" to 2
                ) // -> 添加日历失败
            }
        })
        // The callback is attached before request() so the outcome reaches it; this path neither
        // navigates nor dismisses by itself.
        permissionUtils.request()
    }

    /**
     * Posts SignToUserEvent with argument 1, then dismisses. The dismissal in turn runs
     * disMissListener through onDismiss.
     */
    private fun toUserSign() {
        EventBus.getDefault().post(SignToUserEvent(1))
        dismiss()
    }

    /**
     * Lets SignRemindPresenter trigger, through the SignRemindCallback interface, the same exit
     * the OK button takes on its plain path.
     */
    override fun onSignRemindCallback() {
        toUserSign()
    }

    /**
     * Sets the checkbox's starting state from two experiment sources. One is an AppLog AB value
     * under 'reminder_checked', false when absent. The other is the server's signReminderChecked,
     * which is -1 when the config, extend or the field is null. SignDialogAbTestUtils chooses
     * between the two lambdas: the first forces the box on, and the second mirrors whether a
     * calendar reminder already exists.
     */
    private fun updateSwitch() {
        val abtest = AppLog.getAbConfig("reminder_checked", false) as Boolean
        val server =
            ConfigManager.getConfig()?.extend?.abTestConfig?.signReminderChecked ?: -1
        SignDialogAbTestUtils.setupDefaultChecked("签到弹窗默认勾选",
            abtest, server,
            {
                // Uses the nullable view, so a call after the view is gone changes nothing instead
                // of throwing.
                view?.findViewById<CheckBox>(R.id.cb_ok)?.isChecked = true
            },
            {
                val checked = CalendarReminderUtils.isReminderAdded()
                view?.findViewById<CheckBox>(R.id.cb_ok)?.isChecked = checked
            })
    }

    /**
     * Runs on every dismissal path, after the base class handles it: the close button, OK, the
     * presenter callback, the error path and the recreated-instance case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disMissListener()
    }

    /**
     * Stretches the dialog window to the full screen in both directions; the base-height sizing in
     * onViewCreated also works from the full screen height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The five display stages handleData chooses between; filterDataStep builds a different item
     * selection for each.
     */
    enum class SignStep {
        STEP1, STEP2, STEP3, STEP4, STEP5
    }

    /**
     * Builds the ordered item list a stage displays: first a window of days ending at today, then
     * the milestone days (each threshold minus 1) that are still ahead. Each condition scans the
     * whole sign.list, so order within each part follows the list, and a day that appears twice in
     * the list appears twice here. The handlers bind the result by position, so positions 6–9 fill
     * the four lower cells.
     */
    open fun filterDataStep(step: SignStep): ArrayList<RewardApi.SignItem> {
        val result = arrayListOf<RewardApi.SignItem>()
        when (step) {
            SignStep.STEP1 -> {
                // Stage 1 takes every item up to day 6, then days 13, 20 and 29. With a list
                // holding days 0..29 once each, in order, that is ten items: days 0–6, 13, 20 and
                // 29.
                result.addAll(sign.list.filter { signItem -> signItem.day <= step1 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step2 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step3 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step4 - 1 })
            }
            SignStep.STEP2 -> {
                // Stage 2 takes the seven days ending today, then days 13, 20 and 29. For sign.day
                // 8 that is days 2–8, 13, 20 and 29, with today at position 6.
                result.addAll(sign.list.filter { signItem -> signItem.day >= sign.day - 6 && signItem.day <= sign.day })
                result.addAll(sign.list.filter { signItem -> signItem.day == step2 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step3 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step4 - 1 })
            }
            SignStep.STEP3 -> {
                // Stage 3 takes the eight days ending today plus days 20 and 29. For sign.day 15
                // that is days 8–15, 20 and 29, with today at position 7.
                result.addAll(sign.list.filter { signItem -> signItem.day >= sign.day - 7 && signItem.day <= sign.day })
                result.addAll(sign.list.filter { signItem -> signItem.day == step3 - 1 })
                result.addAll(sign.list.filter { signItem -> signItem.day == step4 - 1 })
            }
            SignStep.STEP4 -> {
                // Stage 4 takes the nine days ending today plus day 29. For sign.day 24 that is
                // days 16–24 and 29, with today at position 8.
                result.addAll(sign.list.filter { signItem -> signItem.day >= sign.day - 8 && signItem.day <= sign.day })
                result.addAll(sign.list.filter { signItem -> signItem.day == step4 - 1 })
            }
            SignStep.STEP5 -> {
                // Stage 5 takes the ten days ending today; for sign.day 29 that is days 20–29,
                // with today at position 9. Each stage widens the window by one day, so with a
                // complete, ordered list today lands on the position its handler treats as today.
                result.addAll(sign.list.filter { signItem -> signItem.day >= sign.day - 9 && signItem.day <= sign.day })
            }
        }
        return result
    }

    /**
     * Stage 1 (sign.day 0..5 with the defaults) keeps today in the top six cells, so the top row
     * shows per-day status. The four lower cells show the upcoming days 6, 13, 20 and 29.
     */
    open fun handleStep1() {
        filterDataStep(SignStep.STEP1).forEachIndexed { index, signItem ->
            when (index) {
                in 0..5 -> {
                    // Finds today by position. Position equals the item's day only because the
                    // stage-1 selection starts at day 0 and runs in day order, so for sign.day 3
                    // the fourth cell is today.
                    if (index == sign.day) {
                        // curDayStatus picks today's look. Status 1 gets the '未签到' label with the
                        // q_bg icon, 2 gets the '可翻倍' label with the video icon, and any other
                        // value gets the '已签到' look. Today's left connector is deep and its right
                        // one shallow, splitting past cells from future ones.
                        when (signItem.curDayStatus) {
                            1 -> {
                                // Each cell is coreWidth/6 by coreHeight/2; for coreWidth 852 and
                                // coreHeight 525 that is 142 by 262 pixels. Connectors are hidden
                                // at the outer ends: position 0 has no left line and position 5 no
                                // right line.
                                topSignItemList[index].setAdapter(
                                    SignRemindItem2(
                                        type = 0,
                                        width = coreWidth / 6,
                                        height = coreHeight / 2,
                                        pic = R.mipmap.coin__account_sign_item_icon_q_bg,
                                        coin = signItem.coin.toString(),
                                        coinColor = R.color.sign_dialog_unsinged_coin_color,
                                        desc = "未签到",
                                        descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                        leftLineVisible = index != 0,
                                        rightLineVisible = index != 5,
                                        leftLineColor = R.color.deep_channel,
                                        rightLineColor = R.color.shallow_channel,
                                        descColor = R.color.sign_dialog_unsinged_desc_color
                                    )
                                )
                            }
                            2 -> {
                                topSignItemList[index].setAdapter(
                                    SignRemindItem2(
                                        type = 0,
                                        width = coreWidth / 6,
                                        height = coreHeight / 2,
                                        pic = R.mipmap.coin__account_sign_item_icon_bg_video,
                                        coin = signItem.coin.toString(),
                                        coinColor = R.color.sign_dialog_double_coin_color,
                                        desc = "可翻倍",
                                        descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                        leftLineVisible = index != 0,
                                        rightLineVisible = index != 5,
                                        leftLineColor = R.color.deep_channel,
                                        rightLineColor = R.color.shallow_channel,
                                        descColor = R.color.sign_dialog_double_desc_color
                                    )
                                )
                            }
                            else -> {
                                // A signed today takes its coin text from SignRemindUtils, while
                                // the two unsigned cases show the raw coin count.
                                topSignItemList[index].setAdapter(
                                    SignRemindItem2(
                                        type = 0,
                                        width = coreWidth / 6,
                                        height = coreHeight / 2,
                                        pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                                        coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                        coinColor = R.color.sign_dialog_singed_coin_color,
                                        desc = "已签到",
                                        descBg = R.drawable.coin__account_sign_item_signed_bg,
                                        leftLineVisible = index != 0,
                                        rightLineVisible = index != 5,
                                        leftLineColor = R.color.deep_channel,
                                        rightLineColor = R.color.shallow_channel,
                                        descColor = R.color.sign_dialog_singed_desc_color
                                    )
                                )
                            }
                        }
                    } else {
                        // Any other claimed day uses the signed look with deep connectors on both
                        // sides, and its label shows day + 1, so day 2 reads '第3天'.
                        if (signItem.get) {
                            topSignItemList[index].setAdapter(
                                SignRemindItem2(
                                    type = 0,
                                    width = coreWidth / 6,
                                    height = coreHeight / 2,
                                    pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                                    coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                    coinColor = R.color.sign_dialog_singed_coin_color,
                                    desc = "第${signItem.day + 1}天",
                                    descBg = R.drawable.coin__account_sign_item_signed_bg,
                                    leftLineVisible = index != 0,
                                    rightLineVisible = index != 5,
                                    leftLineColor = R.color.deep_channel,
                                    rightLineColor = R.color.deep_channel,
                                    descColor = R.color.sign_dialog_singed_desc_color
                                )
                            )
                        } else {
                            // An unclaimed day before today gets deep connectors and the g icon,
                            // and a day after today gets shallow connectors and the q_bg icon.
                            // With sign.day 3, an unclaimed day 1 is drawn deep and day 5 shallow.
                            val (lineColorsLeft, lineColorsRight, pic) = if (signItem.day < sign.day) {
                                Triple(
                                    R.color.deep_channel,
                                    R.color.deep_channel,
                                    R.mipmap.coin__account_sign_item_icon_bg_g
                                )
                            } else {
                                Triple(
                                    R.color.shallow_channel,
                                    R.color.shallow_channel,
                                    R.mipmap.coin__account_sign_item_icon_q_bg
                                )
                            }
                            topSignItemList[index].setAdapter(
                                SignRemindItem2(
                                    type = 0,
                                    width = coreWidth / 6,
                                    height = coreHeight / 2,
                                    pic = pic,
                                    coin = signItem.coin.toString(),
                                    coinColor = R.color.sign_dialog_unsinged_other_coin_color,
                                    desc = "第${signItem.day + 1}天",
                                    descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                                    leftLineVisible = index != 0,
                                    rightLineVisible = index != 5,
                                    leftLineColor = lineColorsLeft,
                                    rightLineColor = lineColorsRight,
                                    descColor = R.color.sign_dialog_unsinged_other_desc_color
                                )
                            )
                        }
                    }
                }
                else -> {
                    // Positions 6..9 fill the lower row. Position 9 (day 29 with the defaults)
                    // gets the champion icon and the others the treasure box. curDayStatus is not
                    // consulted here because today sits in the top row in this stage.
                    val item = when (index) {
                        9 -> R.mipmap.coin__sign_remind_champion_icon
                        else -> R.mipmap.coin__sign_remind_treasure_box_icon
                    }
                    bottomSignItemList[index - 6].setAdapter(
                        SignRemindBottomItem(
                            type = 1,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = item,
                            coin = signItem.coin.toString(),
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                            rightLineVisible = false,
                            leftLineVisible = false,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            coinColor = R.color.sign_coin_default_coin_color,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Stage 2 (sign.day 6..12) shows the six days before today in the top row, today on the first
     * lower cell at position 6, and days 13, 20 and 29 at positions 7–9.
     */
    open fun handleStep2() {
        filterDataStep(SignStep.STEP2).forEachIndexed { index, signItem ->
            when (index) {
                in 0..5 -> {
                    // Every top cell in this stage is an earlier day, so it is drawn in the signed
                    // style whatever the item's get flag holds.
                    topSignItemList[index].setAdapter(
                        SignRemindItem2(
                            type = 0,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                            coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                            coinColor = R.color.sign_coin_default_coin_color,
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_signed_bg,
                            leftLineVisible = index != 0,
                            rightLineVisible = index != 5,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
                // Position 6 is today in this stage. It uses the same three curDayStatus looks as
                // stage 1's today, with the treasure-box, video or 7to9 grey icon, and goes to the
                // first lower cell.
                6 -> {
                  val settingRemindbottomitem= when (signItem.curDayStatus) {
                        1 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__sign_remind_treasure_box_icon,
                                coin = signItem.coin.toString(),
                                desc = "未签到",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_unsinged_coin_color,
                                descColor = R.color.sign_dialog_unsinged_desc_color
                            )
                        }
                        2 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_icon_bg_video,
                                coin = signItem.coin.toString(),
                                desc = "可翻倍",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_double_coin_color,
                                descColor = R.color.sign_dialog_double_desc_color
                            )
                        }
                        else -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_7to9_icon_grey,
                                coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                desc = "已签到",
                                descBg = R.drawable.coin__account_sign_item_signed_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_singed_coin_color,
                                descColor = R.color.sign_dialog_singed_desc_color
                            )
                        }
                    }
                    bottomSignItemList[0].setAdapter(settingRemindbottomitem)
                }
                else -> {
                    // Positions 7..9 are milestones still ahead, so no grey icon is chosen here;
                    // position 9 gets the champion icon.
                    val item = when (index) {
                        9 -> R.mipmap.coin__sign_remind_champion_icon
                        else -> R.mipmap.coin__sign_remind_treasure_box_icon
                    }
                    bottomSignItemList[index - 6].setAdapter(
                        SignRemindBottomItem(
                            type = 1,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = item,
                            coin = signItem.coin.toString(),
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                            rightLineVisible = false,
                            leftLineVisible = false,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            coinColor = R.color.sign_coin_default_coin_color,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Stage 3 (sign.day 13..19) puts the oldest six of its eight days in the top row. Position 6
     * (yesterday) goes on the first lower cell, position 7 (today) on the second, and days 20 and
     * 29 on the last two.
     */
    open fun handleStep3() {
        filterDataStep(SignStep.STEP3).forEachIndexed { index, signItem ->
            when (index) {
                in 0..5 -> {
                    topSignItemList[index].setAdapter(
                        SignRemindItem2(
                            type = 0,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                            coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                            coinColor = R.color.sign_coin_default_coin_color,
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_signed_bg,
                            leftLineVisible = index != 0,
                            rightLineVisible = index != 5,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel
                        )
                    )
                }
                // Today is position 7 because the stage-3 window holds eight days, and its cell is
                // the second lower one.
                7 -> {
                  val settingRemindbottomitem2=  when (signItem.curDayStatus) {
                        1 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__sign_remind_treasure_box_icon,
                                coin = signItem.coin.toString(),
                                desc = "未签到",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_unsinged_coin_color,
                                descColor = R.color.sign_dialog_unsinged_desc_color
                            )
                        }
                        2 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_icon_bg_video,
                                coin = signItem.coin.toString(),
                                desc = "可翻倍",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_double_coin_color,
                                descColor = R.color.sign_dialog_double_desc_color
                            )
                        }
                        else -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_7to9_icon_grey,
                                coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                desc = "已签到",
                                descBg = R.drawable.coin__account_sign_item_signed_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_singed_coin_color,
                                descColor = R.color.sign_dialog_singed_desc_color
                            )
                        }
                    }
                    bottomSignItemList[1].setAdapter(settingRemindbottomitem2)
                }
                else -> {
                    // Reached for positions 6, 8 and 9. Position 6 is a past day, so day <
                    // sign.day gives it the grey icon, while position 8 (day 20) is still ahead
                    // and keeps the treasure box. For sign.day 15, position 6 is day 14 and turns
                    // grey.
                    val item = when (index) {
                        9 -> R.mipmap.coin__sign_remind_champion_icon
                        else -> {
                            if (signItem.day < sign.day) {
                                R.mipmap.coin__account_sign_item_7to9_icon_grey
                            } else {
                                R.mipmap.coin__sign_remind_treasure_box_icon
                            }
                        }
                    }
                    bottomSignItemList[index - 6].setAdapter(
                        SignRemindBottomItem(
                            type = 1,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = item,
                            coin = signItem.coin.toString(),
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                            rightLineVisible = false,
                            leftLineVisible = false,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            coinColor = R.color.sign_coin_default_coin_color,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Stage 4 (sign.day 20..28) uses a nine-day window. It puts two past days on the first two
     * lower cells, today on the third, and day 29 on the last.
     */
    open fun handleStep4() {
        filterDataStep(SignStep.STEP4).forEachIndexed { index, signItem ->
            when (index) {
                in 0..5 -> {
                    topSignItemList[index].setAdapter(
                        SignRemindItem2(
                            type = 0,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                            coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                            coinColor = R.color.sign_coin_default_coin_color,
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_signed_bg,
                            leftLineVisible = index != 0,
                            rightLineVisible = index != 5,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel
                        )
                    )
                }
                // Today sits at position 8 with a nine-day window and is bound to the third lower
                // cell.
                8 -> {
                   val signremindItemBottom=  when (signItem.curDayStatus) {
                        1 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__sign_remind_treasure_box_icon,
                                coin = signItem.coin.toString(),
                                desc = "未签到",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_unsinged_coin_color,
                                descColor = R.color.sign_dialog_unsinged_desc_color
                            )
                        }
                        2 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_icon_bg_video,
                                coin = signItem.coin.toString(),
                                desc = "可翻倍",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_double_coin_color,
                                descColor = R.color.sign_dialog_double_desc_color
                            )
                        }
                        else -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_7to9_icon_grey,
                                coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                desc = "已签到",
                                descBg = R.drawable.coin__account_sign_item_signed_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_singed_coin_color,
                                descColor = R.color.sign_dialog_singed_desc_color
                            )
                        }
                    }
                    bottomSignItemList[2].setAdapter(signremindItemBottom)
                }
                else -> {
                    // Positions 6 and 7 are past days and turn grey through the day comparison,
                    // and position 9 (day 29) takes the champion icon. For sign.day 24, positions
                    // 6 and 7 are days 22 and 23.
                    val item = when (index) {
                        9 -> R.mipmap.coin__sign_remind_champion_icon
                        else -> {
                            if (signItem.day < sign.day) {
                                R.mipmap.coin__account_sign_item_7to9_icon_grey
                            } else {
                                R.mipmap.coin__sign_remind_treasure_box_icon
                            }
                        }
                    }
                    bottomSignItemList[index - 6].setAdapter(
                        SignRemindBottomItem(
                            type = 1,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = item,
                            coin = signItem.coin.toString(),
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                            rightLineVisible = false,
                            leftLineVisible = false,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            coinColor = R.color.sign_coin_default_coin_color,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Stage 5 (sign.day 29 or above, or below 0) uses a ten-day window that ends on today. The top
     * row and the first three lower cells show earlier days, and today takes the last lower cell.
     */
    open fun handleStep5() {
        filterDataStep(SignStep.STEP5).forEachIndexed { index, signItem ->
            when (index) {
                in 0..5 -> {
                    topSignItemList[index].setAdapter(
                        SignRemindItem2(
                            type = 0,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = R.mipmap.coin__account_sign_item_icon_bg_g,
                            coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                            coinColor = R.color.sign_coin_default_coin_color,
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_signed_bg,
                            leftLineVisible = index != 0,
                            rightLineVisible = index != 5,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel
                        )
                    )
                }
                // Today is position 9. An unsigned today keeps the champion icon, '可翻倍' shows the
                // video icon, and a signed today switches to the item10 grey icon; the result goes
                // to the last lower cell.
                9 -> {
                    val signremindItemBottom2= when (signItem.curDayStatus) {
                        1 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__sign_remind_champion_icon,
                                coin = signItem.coin.toString(),
                                desc = "未签到",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_coin_default_coin_color,
                                descColor = R.color.sign_coin_default_desc_color
                            )
                        }
                        2 -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item_icon_bg_video,
                                coin = signItem.coin.toString(),
                                desc = "可翻倍",
                                descBg = R.drawable.coin__account_sign_item_unsigned_c_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_dialog_double_coin_color,
                                descColor = R.color.sign_dialog_double_desc_color
                            )
                        }
                        else -> {
                            SignRemindBottomItem(
                                type = 1,
                                width = coreWidth / 6,
                                height = coreHeight / 2,
                                pic = R.mipmap.coin__account_sign_item10_icon_grey,
                                coin = SignRemindUtils.getSignRemindDialogCoinText(signItem),
                                desc = "已签到",
                                descBg = R.drawable.coin__account_sign_item_signed_bg,
                                rightLineVisible = false,
                                leftLineVisible = false,
                                leftLineColor = R.color.deep_channel,
                                rightLineColor = R.color.shallow_channel,
                                coinColor = R.color.sign_coin_default_coin_color,
                                descColor = R.color.sign_coin_default_desc_color
                            )
                        }
                    }
                    bottomSignItemList[3].setAdapter(signremindItemBottom2)
                }
                else -> {
                    // Positions 6..8 come before today in this window, so they get the grey icon.
                    // The treasure box appears only when an item's day is not below sign.day.
                    val item =
                        if (signItem.day < sign.day) {
                            R.mipmap.coin__account_sign_item_7to9_icon_grey
                        } else {
                            R.mipmap.coin__sign_remind_treasure_box_icon
                        }
                    bottomSignItemList[index - 6].setAdapter(
                        SignRemindBottomItem(
                            type = 1,
                            width = coreWidth / 6,
                            height = coreHeight / 2,
                            pic = item,
                            coin = signItem.coin.toString(),
                            desc = "第${signItem.day + 1}天",
                            descBg = R.drawable.coin__account_sign_item_unsigned_uc_bg,
                            rightLineVisible = false,
                            leftLineVisible = false,
                            leftLineColor = R.color.deep_channel,
                            rightLineColor = R.color.deep_channel,
                            coinColor = R.color.sign_coin_default_coin_color,
                            descColor = R.color.sign_coin_default_desc_color
                        )
                    )
                }
            }
        }
    }

    /**
     * The setup order matters. The presenter is registered before any button can reach it. The
     * screen-derived sizes and both cell lists are filled before handleData binds items.
     * updateSwitch sets the checkbox default before its change listener exists, so that initial
     * state posts no SignCheckEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        // Registers the presenter that the permission callbacks later fetch with getPresenter.
        registerPresenters(arrayOf(SignRemindPresenter()))
        val h = DensityUtil.getScreenHeight(requireContext()).toFloat()
        val w = DensityUtil.getScreenWidth(requireContext()).toFloat()
        // Screen height-to-width ratio in pixels: 1920×1080 gives about 1.78 and takes the first
        // branch, while 2340×1080 gives about 2.17 and takes the second.
        val hwRatio = h / w
        // 屏幕较短时放大主体区域，并把关闭按钮挪到主体右上角
        if (hwRatio < 1.8888888f) {
            // On the first branch the base is 532/693 of the screen height minus the status bar; a
            // 1920-pixel screen gives 1473 before the subtraction. The product is truncated to Int
            // before the status bar height is subtracted.
            val baseParams = requireView().findViewById<View>(R.id.base).layoutParams
            baseParams.height = (DensityUtil.getScreenHeight(requireContext()) * 532f / 693).toInt()
                .minus(
                    SignRemindUtils.getStatusBarHeight(requireContext())
                )
            requireView().findViewById<View>(R.id.base).layoutParams = baseParams
            // close
            val closeParams = (requireView().findViewById<ImageView>(R.id.close)
                .layoutParams as ConstraintLayout.LayoutParams).apply {
                // Re-anchors the close button to the base's top-right corner. Clearing leftToLeft
                // drops any left-edge constraint, so only the right edge places it horizontally.
                rightToRight = R.id.base
                topToTop = R.id.base
                leftToLeft = ConstraintSet.UNSET
            }
            // The edited params are set back on the view so the new constraints apply.
            requireView().findViewById<ImageView>(R.id.close).layoutParams = closeParams
        } else {
            val baseParams = requireView().findViewById<View>(R.id.base).layoutParams
            // On the second branch the base is 432/693 of the screen height; a 2340-pixel screen
            // gives 1458 before the status bar height is subtracted. The close button keeps its
            // layout position.
            baseParams.height = (DensityUtil.getScreenHeight(requireContext()) * 432f / 693).toInt()
                .minus(
                    SignRemindUtils.getStatusBarHeight(requireContext())
                )
            requireView().findViewById<View>(R.id.base).layoutParams = baseParams
        }
        // On a 1080-pixel-wide screen at density 3, 76dp is 228 pixels, so coreWidth is 852 and
        // coreHeight becomes 852 × 185 / 300 = 525.
        coreWidth = DensityUtil.getScreenWidth(requireContext()) - DensityUtil.dp2px(
            requireContext(),
            76f
        ).toInt()
        coreHeight = (coreWidth.toFloat() * 185 / 300).toInt()

        // Cells are added in layout order, which is the order the handlers index them by, and this
        // must happen before handleData.
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_01))
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_02))
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_03))
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_04))
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_05))
        topSignItemList.add(requireView().findViewById<SignRemindItem>(R.id.sign_06))
        bottomSignItemList.add(requireView().findViewById<SignRemindItemBottom>(R.id.sign_07))
        bottomSignItemList.add(requireView().findViewById<SignRemindItemBottom>(R.id.sign_08))
        bottomSignItemList.add(requireView().findViewById<SignRemindItemBottom>(R.id.sign_09))
        bottomSignItemList.add(requireView().findViewById<SignRemindItemBottom>(R.id.sign_10))
        // An exception while binding cells is logged, reported and followed by dismiss. One
        // example is a selection longer than ten, which reaches a lower-cell index past 3. The
        // rest of this method still runs after the catch.
        try {
            handleData()
        } catch (e: Exception) {
            LogUtil.log("maple", "签到弹窗初始化异常 " + e.message)
            AnalyticsTracker.getInstance().onThrowable(e)
            this.dismiss()
        }
        // The reminder-offer row is made invisible, keeping its space, when a calendar reminder
        // already exists.
        val hasCalendarReminder = CalendarReminderUtils.isReminderAdded()
        requireView().findViewById<LinearLayout>(R.id.ll_open)?.apply {
            visibility = if (hasCalendarReminder) View.INVISIBLE else View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.open_notification_tips)?.apply {
            // Uses the configured tips text, or SignRemindUtils' default when extend or
            // daySignRemindTips is null.
            val tips = ConfigManager.getConfig().extend?.daySignRemindTips
            text = (tips ?: SignRemindUtils.getDefaultText())
        }
        // 确定
        requireView().findViewById<TextView>(R.id.btn_ok)?.setOnClickListener {
            // Re-reads the reminder state at tap time, so a reminder added since setup counts.
            // Only a ticked box with no existing reminder asks for permission; every other case
            // goes to toUserSign.
            val hasOpen = CalendarReminderUtils.isReminderAdded()
            if (this.view?.findViewById<CheckBox>(R.id.cb_ok)?.isChecked == true && !hasOpen) {
                requestCalendarReminderPermissions()
            } else {
                // 跳转签到？or关闭弹窗
                toUserSign()
            }
        }
        updateSwitch()
        // cb
        requireView().findViewById<CheckBox>(R.id.cb_ok)?.setOnCheckedChangeListener { _, isChecked ->
            EventBus.getDefault().post(SignCheckEvent(isChecked))
        }
        // close
        requireView().findViewById<ImageView>(R.id.close)?.setOnClickListener {
            // Closing here posts no SignToUserEvent, but disMissListener still runs through
            // onDismiss.
            dismiss()
        }
    }
}
