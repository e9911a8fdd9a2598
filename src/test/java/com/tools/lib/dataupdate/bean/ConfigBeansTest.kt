package com.tools.lib.dataupdate.bean

import com.google.gson.Gson
import com.re.co.b.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigBeansTest {
    @Test
    fun analyticsWhitelistReadsFromItsKeys() {
        val bean = Gson().fromJson(
            """{"w_v2":[{"v":"1","p":30,"d":[{"n":"launch","p":5,"pct":50}],"at_cr":[{"n":"ad_show"}]}]}""",
            AnabBean::class.java
        )
        val wv2 = bean.v2B[0]
        assertEquals(30, wv2.p)
        assertEquals("launch", wv2.wv2EventList[0].name)
        assertEquals(50, wv2.wv2EventList[0].pct)
        assertEquals("ad_show", wv2.at_cr[0].name)
        assertTrue(bean.toString().startsWith("AnabBean{"))
    }

    @Test
    fun userConfigDefaultsOnlyWhenTheObjectIsAbsent() {
        assertEquals(10, Gson().fromJson("{}", UserConfig::class.java).getConfig().appNewUserDays)
        assertEquals(0, Gson().fromJson("""{"UserConfig":{}}""", UserConfig::class.java).getConfig().appNewUserDays)
    }
}
