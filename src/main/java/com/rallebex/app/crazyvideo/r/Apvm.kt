package com.rallebex.app.crazyvideo.r

import app.config.ConfigManager

/** Run on every start of the main screen: refreshes the server config (at most as often as ConfigManager allows). */
object Apvm {
    fun refresh() {
        ConfigManager.refresh()
    }
}
