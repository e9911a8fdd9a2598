package app.config

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.NEWER_REWARD
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest : ServerTest() {
    private fun jumps() = ConfigManager.config.bottom_nav.map { it.jump }

    @Test
    fun appStartFetchesTheServersConfig() {
        val deadline = System.currentTimeMillis() + 10_000
        while (jumps() != server.state.bottomNav.map { it.second } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertTrue(server.calls.contains("/app/start"))
        assertEquals(server.state.bottomNav.map { it.second }, jumps())
        assertEquals(NEWER_REWARD, ConfigManager.getConfig().newerReward)
    }

    @Test
    fun newTabsReplaceTheConfigAndTellTheListener() {
        var changed = 0
        ConfigManager.listener = object : ConfigManager.ConfigListener {
            override fun onChanged() {
                changed++
            }
        }
        ConfigManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
        val before = changed

        server.state.bottomNav.removeAt(server.state.bottomNav.size - 1)
        ConfigManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, changed)
        assertEquals(server.state.bottomNav.map { it.second }, jumps())
        ConfigManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, changed)
        ConfigManager.listener = null
    }
}
