package app.coin.core.config

import app.config.ConfigManager

/** Server switch (config "s_ad") for the splash ad and its preload during the welcome dialog. */
object SplashAdSwitch {
    fun isEnabled(): Boolean = ConfigManager.getConfig().splashAd == 1
}
