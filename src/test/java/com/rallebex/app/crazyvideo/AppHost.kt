package com.rallebex.app.crazyvideo

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.BeforeClass
import org.junit.Test
import app.sign.remind.model.ApiRequestBuilder
import stubserver.StubServer
import stubserver.swipeAcross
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
 * the manifest and runs its content providers (and the calendar stand-in), launches the launcher
 * activity, starts the activities the app asks for (a singleTask or CLEAR_TOP one already open comes
 * forward with the new intent), hands their results back to the caller, answers permission requests
 * as a user who taps "allow", and reads `screen`, `tap <text or id>`, `swipe <text or id>`, `open <class>`, `back`,
 * `wait <ms>`, `shot <file.png>`, `quit` from standard input.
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

    /** Each activity started for a result: its caller and request code. */
    private val callers = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Int>>()
    private var anyActivity: Activity? = null
    private var answered: Any? = null

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // As Android does after creating the Application: the manifest's content providers.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
                .onFailure { e -> println("provider ${it.name}: $e") }
        }
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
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
                    "swipe" -> println(if (swipe(arg)) "swiped $arg" else "no view $arg")
                    "open" -> open(arg)
                    "back" -> back()
                    "wait" -> settle(arg.toLongOrNull() ?: 500)
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "quit" -> break
                    "" -> {}
                    else -> println("commands: screen, tap <text or id>, swipe <text or id>, open <class>, back, wait <ms>, shot <file.png>, quit")
                }
            } catch (e: Throwable) {
                println("error: $e")
            }
            settle(100)
        }
    }

    private fun start(intent: Intent, requestCode: Int = -1) {
        // A permission request is answered by allowPermissions.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        val name = intent.component?.className ?: return println("no activity for $intent")
        val type = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            return println("$name is not built yet")
        }
        val caller = stack.lastOrNull()
        val open = stack.lastOrNull { it.get().javaClass == type }
        val launchMode = runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode }.getOrNull()
        if (open != null && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            // The open one comes forward: the ones above it end, it gets the new intent.
            if (open === caller) return open.pause().newIntent(intent).resume().let {}
            val above = stack.subList(stack.indexOf(open) + 1, stack.size).toList()
            above.reversed().forEach { stack.remove(it); callers.remove(it); it.get().finish(); it.pause().stop().destroy() }
            open.newIntent(intent).restart().resume()
            return
        }
        caller?.pause()?.stop()
        val started = Robolectric.buildActivity(type, intent).setup()
        anyActivity = started.get()
        stack.add(started)
        if (caller != null && requestCode >= 0) callers[started] = caller to requestCode
    }

    /** Opens a screen by its class name, as `adb shell am start -n` does; a fragment is shown in a bare activity, a dialog fragment over it. */
    private fun open(name: String) {
        val type = Class.forName(name)
        if (!Fragment::class.java.isAssignableFrom(type)) return start(Intent().setClassName(RuntimeEnvironment.getApplication(), name))
        stack.lastOrNull()?.pause()?.stop()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        anyActivity = host.get()
        stack.add(host)
        val fragment = type.newInstance() as Fragment
        if (fragment is DialogFragment) return fragment.show(host.get().supportFragmentManager, name)
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Lets time pass, then does what the system would: start asked-for activities, drop finished ones. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                val request = anyActivity?.let { shadowOf(it).nextStartedActivityForResult }
                start(next, request?.requestCode ?: -1)
            }
            allowPermissions()
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                val top = stack.last()
                finished.forEach {
                    stack.remove(it)
                    it.pause().stop().destroy()
                    callers.remove(it)?.let { (caller, code) ->
                        if (caller in stack) shadowOf(caller.get()).callOnActivityResult(code, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                    }
                }
                if (top in finished) stack.lastOrNull()?.restart()?.resume()
            }
        } while (System.currentTimeMillis() < end)
    }

    /** Answers the top activity's permission request as a user who taps "allow". */
    private fun allowPermissions() {
        val activity = stack.lastOrNull()?.get() ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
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

    /** The view with that text or id name; `<text or id>#N` is the N-th of several such views (from 1). */
    private fun find(target: String): View? {
        val nth = target.substringAfterLast('#', "").toIntOrNull()
        val name = if (nth != null) target.substringBeforeLast('#') else target
        for (root in roots().reversed()) {
            val found = ArrayList<View>()
            walk(root) { view ->
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                if (id == name || (view as? TextView)?.text?.toString() == name) found.add(view)
            }
            if (found.isNotEmpty()) return found.getOrNull((nth ?: 1) - 1)
        }
        return null
    }

    private fun tap(target: String): Boolean {
        var view = find(target) ?: return false
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view.performClick()
    }

    /** A finger put down on the view, moved across it row by row, then lifted (as scratching a card). */
    private fun swipe(target: String): Boolean {
        swipeAcross(find(target) ?: return false)
        return true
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
        // The activity and a dialog whose window fills the screen get its full height; other dialogs their own.
        val full = listOfNotNull(root) + dialogs().mapNotNull { it.window }.filter { it.attributes.height == ViewGroup.LayoutParams.MATCH_PARENT }.map { it.decorView }
        for (view in listOfNotNull(root) + dialogs().mapNotNull { it.window?.decorView }) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, if (view in full) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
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
