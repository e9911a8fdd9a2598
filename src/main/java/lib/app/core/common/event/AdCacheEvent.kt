package lib.app.core.common.event

/** Asks the main screen to load ([isShow] true) or show the page interstitial of [scene]. */
class AdCacheEvent(val isShow: Boolean, private val scene: String) {
    fun scene(): String = scene

    override fun toString(): String = "AdCacheEvent(isShow=$isShow, scene=$scene)"
}
