/*
 * Reads two optional facts about the device's user into read-only properties: a birthday from the
 * contacts provider's profile data and a gender label from the resource configuration. Both are
 * computed once, in the property initializers, so they do not change after construction. Either
 * one is null when it cannot be read.
 */
package com.zenvovel.ads.user

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Profile

/**
 * What Android keeps about the device's user: the birthday of the user's own contact card
 * (read with `READ_CONTACTS`) and the grammatical gender the user chose (API 34).
 */
internal class UserProfile(context: Context) {

    /**
     * Any exception from the permission check or the query becomes null, so a failing read does
     * not stop construction.
     */
    val birthday: String? = runCatching { readBirthday(context) }.getOrNull()

    /**
     * Below API 34 the configuration has no grammatical gender, so the value is null; an
     * unspecified or unrecognised gender also falls to null through the else branch.
     */
    val gender: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        when (context.resources.configuration.grammaticalGender) {
            Configuration.GRAMMATICAL_GENDER_FEMININE -> "female"
            Configuration.GRAMMATICAL_GENDER_MASCULINE -> "male"
            Configuration.GRAMMATICAL_GENDER_NEUTRAL -> "neutral"
            else -> null
        }
    } else null

    /* PRIVATE */

    private fun readBirthday(context: Context): String? {
        // Returns null when the permission is missing, instead of querying without it.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED) return null

        // Builds the URI of the profile's data directory, whose rows are the user's own contact
        // card. The selection keeps only birthday event rows, and the first row's START_DATE
        // string is returned; the result is null when no row matches or the cursor is null.
        val uri = Profile.CONTENT_URI.buildUpon().appendPath(Contacts.Data.CONTENT_DIRECTORY).build()
        return context.contentResolver.query(
            uri,
            arrayOf(Event.START_DATE),
            "${Data.MIMETYPE} = ? AND ${Event.TYPE} = ?",
            arrayOf(Event.CONTENT_ITEM_TYPE, Event.TYPE_BIRTHDAY.toString()),
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }

}
