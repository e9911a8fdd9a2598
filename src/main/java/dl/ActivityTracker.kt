package dl

import android.app.Activity

/** The activities alive in this process, oldest first. */
class ActivityTracker private constructor() {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) = synchronized(activities) { activities.add(activity) }

    fun remove(activity: Activity) = synchronized(activities) { activities.remove(activity) }

    fun top(): Activity? = synchronized(activities) { activities.lastOrNull() }

    companion object {
        @JvmStatic
        val instance = ActivityTracker()
    }
}
