package com.rallebex.app.crazyvideo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

/**
 * Stands in for the system's calendar provider (`com.android.calendar`), which Robolectric lacks:
 * one local calendar, and the events and reminders written to it, kept in memory. Answers the forms
 * the app uses: query with `column = ?`, insert, delete by id. The start command and the tests
 * register it with `Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)`.
 */
class CalendarStandIn : ContentProvider() {
    private val tables = mapOf(
        "calendars" to mutableListOf<Map<String, Any?>>(mapOf(BaseColumns._ID to 1L, "name" to "本机日历")),
        "events" to mutableListOf(),
        "reminders" to mutableListOf()
    )
    private var nextId = 2L

    /** The rows of one table (`calendars`, `events`, `reminders`). */
    fun rows(table: String): List<Map<String, Any?>> = tables.getValue(table)

    private fun table(uri: Uri) = tables[uri.pathSegments.firstOrNull()] ?: throw IllegalArgumentException("unknown uri $uri")

    private fun matching(uri: Uri, selection: String?, args: Array<out String>?): List<Map<String, Any?>> {
        val id = uri.pathSegments.getOrNull(1)?.toLong()
        val column = selection?.substringBefore('=')?.trim()
        return table(uri).filter { row ->
            (id == null || row[BaseColumns._ID] == id) && (column == null || row[column]?.toString() == args?.firstOrNull())
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val rows = matching(uri, selection, args)
        val columns = projection ?: rows.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        table(uri).add(values!!.keySet().associateWith { values.get(it) } + (BaseColumns._ID to id))
        return ContentUris.withAppendedId(uri, id)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val gone = matching(uri, selection, args)
        table(uri).removeAll { it in gone }
        return gone.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
