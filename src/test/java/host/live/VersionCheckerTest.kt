package host.live

import org.junit.Assert.assertTrue
import org.junit.Test

class VersionCheckerTest {
    @Test
    fun comparesVersionsPartByPartAsNumbers() {
        assertTrue(VersionChecker.compareVersion("3.9.0.0", "3.10.0.0") < 0)
        assertTrue(VersionChecker.compareVersion("3.9.0.0", "3.9.0.0") == 0)
        assertTrue(VersionChecker.compareVersion("3.9.0.0", "3.8.9.9") > 0)
        assertTrue(VersionChecker.compareVersion("3.9", "3.9.0.1") < 0)
    }
}
