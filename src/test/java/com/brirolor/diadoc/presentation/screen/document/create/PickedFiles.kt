/*
 * A content provider that stands behind the system file picker in tests. make() registers the
 * provider under a fixed authority, stores a file by name in the shared files map, and returns a
 * content URI whose last segment is that name. pick() then answers the app's pending
 * ACTION_OPEN_DOCUMENT request with that URI. When the app reads the URI, query, getType and
 * openFile each look the file up by the URI's last path segment.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The files the system file picker offers in these tests: a document provider serving what the
 * test put in [files], by name.
 */
class PickedFiles : ContentProvider() {

    /**
     * The MIME type and bytes served for one name.
     */
    class PickedFile(val type: String, val content: ByteArray)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val name = uri.lastPathSegment!!
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // Answers the display name and size columns whatever projection is asked for. getValue
            // throws for a name that was never made.
            addRow(arrayOf<Any>(name, files.getValue(name).content.size.toLong()))
        }
    }

    /**
     * An unknown name gives a null type rather than throwing.
     */
    override fun getType(uri: Uri) = files[uri.lastPathSegment]?.type

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Each call writes the bytes to a new temporary file, because a ParcelFileDescriptor needs
        // a real file; it is opened read-only.
        val file = File.createTempFile("picked", null).apply { writeBytes(files.getValue(uri.lastPathSegment!!).content) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        private const val AUTHORITY = "com.brirolor.diadoc.test.files"

        /**
         * Shared by every test in the process and never cleared. A later make() with the same name
         * replaces the entry.
         */
        val files = mutableMapOf<String, PickedFile>()

        /** Puts a file where the picker finds it. */
        fun make(name: String, type: String, content: ByteArray): Uri {
            // Registers the provider again on every call; the map is in the companion, so each
            // registration serves the same files.
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            files[name] = PickedFile(type, content)
            return Uri.parse("content://$AUTHORITY/document/$name")
        }

        /** The user picks [uri] in the picker the app has just opened. */
        fun pick(activity: Activity, uri: Uri) {
            // The activity's next started-for-result intent must be the open-document picker, or
            // the check below fails.
            val picker = shadowOf(activity).nextStartedActivityForResult
            check(picker.intent.action == Intent.ACTION_OPEN_DOCUMENT) { "The app opened no file picker but ${picker.intent}" }
            // The picker is another program: the app's record of started activities forgets it.
            shadowOf(activity.application).nextStartedActivity
            // Delivers RESULT_OK with the URI as the result's data, the shape in which a picker
            // returns the chosen document.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }
}
