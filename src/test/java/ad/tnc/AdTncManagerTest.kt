package ad.tnc

import ad.tnc.depend.TncDepend
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdTncManagerTest {
    private fun depend(id: String) = object : TncDepend {
        override fun getId() = id
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun isDebug() = true
    }

    @Test
    fun oneManagerPerIdAndUrlsPassUnchangedEvenForUnknownIds() {
        val tnc = AdTncManager().init(depend("ad-1"))
        val first = tnc.getManager("ad-1")
        tnc.init(depend("ad-1"))
        assertSame(first, tnc.getManager("ad-1"))

        assertEquals("https://ads.test/a?x=1", tnc.filterUrl("ad-1", "https://ads.test/a?x=1"))
        assertEquals("https://ads.test/b", tnc.filterUrl("unknown", "https://ads.test/b"))
        tnc.onError("unknown", null, RuntimeException("swallowed"))
    }
}
