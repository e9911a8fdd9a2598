package app.base.util

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import com.rallebex.lib.app_proxy.app.AppProxy
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder in the device calendar: one event repeating every day at 9:00 with an
 * alert, found again by its title. Needs the calendar permission.
 */
object CalendarReminderUtils {
    const val TITLE = "签到领金币"
    private const val DESCRIPTION = "今天还没签到哦，打开应用签到领金币"

    private val resolver get() = AppProxy.getContext().contentResolver

    private fun calendarId(): Long? = try {
        resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }
    } catch (e: Exception) {
        null
    }

    private fun eventIds(): List<Long> = try {
        resolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
            CalendarContract.Events.TITLE + " = ?", arrayOf(TITLE), null
        )?.use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() } ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /** Whether the reminder is in the calendar. */
    fun isReminderAdded(): Boolean = eventIds().isNotEmpty()

    /** Adds the reminder unless it is there; false when no calendar takes it. */
    fun addReminder(): Boolean {
        if (isReminderAdded()) return true
        val calendar = calendarId() ?: return false
        return try {
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendar)
                put(CalendarContract.Events.TITLE, TITLE)
                put(CalendarContract.Events.DESCRIPTION, DESCRIPTION)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DURATION, "PT10M")
                put(CalendarContract.Events.RRULE, "FREQ=DAILY")
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri))
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }) != null
        } catch (e: Exception) {
            false
        }
    }

    /** Deletes the reminder; throws when the calendar can't be written (no permission). */
    fun removeReminder() {
        eventIds().forEach {
            resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it), null, null)
        }
    }
}
