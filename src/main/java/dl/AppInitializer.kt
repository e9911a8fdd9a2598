package dl

import android.app.Application
import app.config.ConfigManager

/** Starts the app's own modules when the process starts. */
object AppInitializer {
    @JvmStatic
    fun initialize(app: Application) {
        Logger.info("applog", "initialize ${app.packageName}")
        // Fetches the app config from the backend (/app/start) off the main thread.
        ConfigManager.refresh(true)
    }
}
