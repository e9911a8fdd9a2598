package com.rallebex.app.crazyvideo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import app.sign.remind.model.ApiRequestBuilder
import stubserver.StubServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): Robolectric plays the Android host. It creates the Application from
 * the manifest, launches the launcher activity, starts the activities the app asks for, and reads
 * `screen`, `tap <text or id>`, `back`, `wait <ms>`, `shot <file.png>`, `quit` from standard input.
 * Not a test: its name keeps it out of Surefire's runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    companion object {
        /** The backend stand-in, started before Robolectric creates the Application. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val server = StubServer().start()
            System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
            println("backend stand-in at ${server.baseUrl}")
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        settle(500)
        println("ready")
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "").trim()
            try {
                when (command) {
                    "screen" -> screen()
                    "tap" -> println(if (tap(arg)) "tapped $arg" else "no view $arg")
                    "back" -> back()
                    "wait" -> settle(arg.toLongOrNull() ?: 500)
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "quit" -> break
                    "" -> {}
                    else -> println("commands: screen, tap <text or id>, back, wait <ms>, shot <file.png>, quit")
                }
            } catch (e: Throwable) {
                println("error: $e")
            }
            settle(100)
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: return println("no activity for $intent")
        val type = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            return println("$name is not built yet")
        }
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets time pass, then does what the system would: start asked-for activities, drop finished ones. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                start(next)
            }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                val top = stack.last()
                finished.forEach { stack.remove(it); it.pause().stop().destroy() }
                if (top in finished) stack.lastOrNull()?.restart()?.resume()
            }
        } while (System.currentTimeMillis() < end)
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun roots(): List<View> =
        stack.lastOrNull()?.get()?.window?.decorView.let { listOfNotNull(it) } + dialogs().mapNotNull { it.window?.decorView }

    private fun screen() {
        println("activity: ${stack.lastOrNull()?.get()?.javaClass?.name ?: "none"}")
        roots().forEachIndexed { i, root ->
            if (i > 0) println("dialog:")
            walk(root) { view ->
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                if (id != null || text != null) println("  ${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
            }
        }
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    private fun tap(target: String): Boolean {
        for (root in roots().reversed()) {
            var found: View? = null
            walk(root) { view ->
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                if (found == null && (id == target || (view as? TextView)?.text?.toString() == target)) found = view
            }
            var view = found ?: continue
            while (!view.isClickable && view.parent is View) view = view.parent as View
            return view.performClick()
        }
        return false
    }

    private fun back() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else stack.lastOrNull()?.get()?.onBackPressed()
    }

    private fun shot(file: File) {
        val root = stack.lastOrNull()?.get()?.window?.decorView
        val width = 720
        val height = 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in listOfNotNull(root) + dialogs().mapNotNull { it.window?.decorView }) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, if (view === root) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            canvas.translate((width - view.measuredWidth) / 2f, (height - view.measuredHeight) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }
}
