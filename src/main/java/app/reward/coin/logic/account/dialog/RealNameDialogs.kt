package app.reward.coin.logic.account.dialog

import android.app.Activity
import com.lanrenor.lib_coin.core.components.TipsDialog

object RealNameDialogs {
    /** The ID number is already bound to another account; [report] reports it as used without consent. */
    fun showDuplicateDialog(activity: Activity, report: () -> Unit) {
        TipsDialog.BUILDER().setTitle("身份证已被使用").setMessage("该身份证已绑定其他账号，如非本人操作，请举报证件冒用")
            .setPositiveText("举报").setNegativeText("取消").onPositiveClick { _, _ -> report(); false }.create(activity).show()
    }

    fun showFailDialog(activity: Activity, reason: String, retry: () -> Unit) {
        TipsDialog.BUILDER().setTitle("认证失败").setMessage(reason).setPositiveText("重新填写")
            .onPositiveClick { _, _ -> retry(); false }.create(activity).show()
    }
}
