package app.scene

/** Hands out the [AdScene] for a scene name. */
class AdSceneProvider private constructor() {
    fun obtain(name: String?): AdScene = AdScene(name)

    companion object {
        private val instance = AdSceneProvider()

        @JvmStatic
        fun getInstance(): AdSceneProvider = instance
    }
}
