package app.coin.core.feature.withdraw.dialog

import android.app.Activity
import com.lanrenor.lib_coin.core.components.TipsDialog

/** The dialogs of the withdraw flow: confirm, an option's remarks, the real-name step and giving it up. */
object WithdrawDialogs {
    fun showConfirm(activity: Activity, text: CharSequence, confirm: () -> Unit) {
        TipsDialog.BUILDER().setTitle("提现到微信").setMessage(text.toString()).setPositiveText("立即提现")
            .setNegativeText("取消").onPositiveClick { _, _ -> confirm(); false }.create(activity).show()
    }

    fun showRemarkDialog(activity: Activity, remarks: String, buttonText: String, confirm: () -> Unit, cancel: () -> Unit) {
        TipsDialog.BUILDER().setTitle("提现说明").setMessage(remarks).setPositiveText(buttonText).setNegativeText("取消")
            .onPositiveClick { _, _ -> confirm(); false }.onNegativeClick { _, _ -> cancel(); false }.create(activity).show()
    }

    fun showRealName(activity: Activity, auth: () -> Unit, giveUp: () -> Unit) {
        TipsDialog.BUILDER().setTitle("实名认证").setMessage("该档位提现需要先完成实名认证").setPositiveText("去认证")
            .setNegativeText("放弃认证").onPositiveClick { _, _ -> auth(); false }.onNegativeClick { _, _ -> giveUp(); false }
            .create(activity).show()
    }

    /** [amount] is what the user gets without the real-name check. */
    fun showGiveUp(activity: Activity, amount: String, auth: () -> Unit, giveUp: () -> Unit) {
        TipsDialog.BUILDER().setTitle("放弃实名认证?").setMessage("不认证只能提现$amount").setPositiveText("去认证")
            .setNegativeText("仍要提现").onPositiveClick { _, _ -> auth(); false }.onNegativeClick { _, _ -> giveUp(); false }
            .create(activity).show()
    }
}
