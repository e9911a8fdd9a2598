package com.rallebex.app.crazyvideo

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.security.Permission

/**
 * Test JVM only (Surefire listener): a test class starts the app once per test, and a background
 * thread left from an earlier test's app can fail after that app is gone. The crash SDKs the app
 * installs (Bugly, Umeng) would then end the whole test JVM; this keeps them from calling
 * System.exit and prints which thread it was, so the remaining tests still report.
 */
class CrashHandlerExitGuard : RunListener() {
    override fun testRunStarted(description: Description?) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}

            override fun checkExit(status: Int) {
                val fromCrashSdk = Thread.currentThread().stackTrace.any {
                    it.className.startsWith("com.tencent.bugly") || it.className.startsWith("com.uc.crashsdk") ||
                        it.className.startsWith("com.umeng")
                }
                if (fromCrashSdk) {
                    System.err.println("crash SDK exit($status) refused on thread ${Thread.currentThread().name}")
                    throw SecurityException("exit from a crash handler in a test JVM")
                }
            }
        })
    }
}
