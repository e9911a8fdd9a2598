package sdk.settings

/** Settings of the content SDK; no plugin is on the live block list. */
class SdkSettings private constructor() {
    private val liveBlockList = ArrayList<String>()

    fun getLiveBlockList(): List<String> = liveBlockList

    companion object {
        private val instance = SdkSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
