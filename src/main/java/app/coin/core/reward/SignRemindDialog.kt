package app.coin.core.reward

import androidx.fragment.app.FragmentActivity
import app.reward.RewardApi
import com.lanrenor.lib_coin.dialog.AbsSignRemindDialog

/** The 30-day sign calendar the coin tab shows. */
class SignRemindDialog(sign: RewardApi.Sign, disMissListener: () -> Unit) : AbsSignRemindDialog(sign, disMissListener) {

    companion object {
        fun show(sign: RewardApi.Sign, activity: FragmentActivity, disMissListener: () -> Unit = {}): SignRemindDialog {
            val dialog = SignRemindDialog(sign, disMissListener)
            dialog.show(activity.supportFragmentManager)
            return dialog
        }
    }
}
