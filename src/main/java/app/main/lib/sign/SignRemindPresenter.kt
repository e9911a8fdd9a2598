package app.main.lib.sign

import app.base.kit.common.storage.Preferences
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.reward.SignPresenter
import app.sign.remind.model.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The view of [SignRemindPresenter]: told when the reminder switch was kept. */
interface SignRemindCallback : BaseLoadListener {
    fun onSignRemindCallback()
}

/** Keeps the sign calendar's reminder switch, tells the server, then lets the calendar close. */
class SignRemindPresenter : BasePresenter<SignRemindCallback>() {

    fun setCalendarReminder(enabled: Boolean) {
        Preferences.getInstance().putBoolean(SignPresenter.KEY_REMIND, enabled)
        exec {
            try {
                ApiRequestBuilder.newBuilder().path("/sign/reminder").param("enable", if (enabled) 1 else 0).send()
            } finally {
                withContext(Dispatchers.Main) { view?.onSignRemindCallback() }
            }
        }
    }
}
