package shared.coin.core.presenter

import app.config.ConfigManager
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The view of [TipsPresenter]: gets the coin rule groups of the app config. */
interface ConfigGetListener : BaseLoadListener {
    fun onConfigGet(group: MutableList<ConfigManager.TipGroup>)
}

/** Loads the app config and hands its coin rule groups ("tips") to the rules dialog. */
class TipsPresenter : BasePresenter<ConfigGetListener>() {

    fun load() {
        exec {
            val tips = ConfigManager.loadConfig().tips
            withContext(Dispatchers.Main) { view?.onConfigGet(tips.toMutableList()) }
        }
    }
}
