package com.rallebex.lib.app_proxy.utils

import dl.Logger

/** The app's log calls, written through [Logger]. */
object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String?) = Logger.debug(tag, msg.toString())

    @JvmStatic
    fun logError(tag: String, msg: String?, error: Throwable?) = Logger.error(tag, msg.toString(), error)

    /** "File:line method" of the frame [depth] levels down the current thread's stack, or "". */
    @JvmStatic
    fun getFileLineMethod(depth: Int): String =
        Thread.currentThread().stackTrace.getOrNull(depth)?.let { "${it.fileName}:${it.lineNumber} ${it.methodName}" } ?: ""
}
