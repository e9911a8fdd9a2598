package app.coin.core.reward

import androidx.fragment.app.FragmentActivity
import app.reward.RewardApi
import com.lanrenor.lib_coin.dialog.AbsSignRemindDialog
import java.util.WeakHashMap

/** The 30-day sign calendar the coin tab shows. */
class SignRemindDialog(sign: RewardApi.Sign, disMissListener: () -> Unit) : AbsSignRemindDialog(sign, disMissListener) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(RewardApi.Sign(), {})

    companion object {
        /** The calendar up in each activity, until it is dismissed. */
        private val shown = WeakHashMap<FragmentActivity, SignRemindDialog>()

        /** A calendar already up in [activity] stays as it is and is returned; else a new one is shown. */
        fun show(sign: RewardApi.Sign, activity: FragmentActivity, disMissListener: () -> Unit = {}): SignRemindDialog {
            shown[activity]?.let { return it }
            val dialog = SignRemindDialog(sign) {
                shown.remove(activity)
                disMissListener()
            }
            shown[activity] = dialog
            dialog.show(activity.supportFragmentManager)
            return dialog
        }
    }
}
