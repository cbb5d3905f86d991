/*
 * Detects an app upgrade by comparing the installed version code with the last one stored in
 * shared preferences, then runs steps gated on that stored version. onPostConstruct only marks the
 * database cipher migration for old stored versions. onPostAppLoad sets refresh flags and launches
 * background checks on the application scope. The new version code is stored only after those
 * checks finish, so both hooks keep reporting an upgrade until then. A missing stored value reads
 * as -1, so it counts as an upgrade.
 */
package com.lanvovo.android.client.helper

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.lanvovo.android.injection.entrypoints.helper.ClientUpgradeHelperEntryPoint
import com.lanvovo.android.util.AppInfoUtils
import com.lanvovo.android.util.DbUtils
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import timber.log.Timber

open class ClientUpgradeHelper @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val applicationScope: CoroutineScope
) {
    fun onPostConstruct() {
        val currentAppVersion = getAppVersionCode()
        val recentBuildVersion = getLastBuildVersion()
        // The !! requires a non-null version code, and a null throws before any comparison.
        val upgrade = requiresUpgrade(currentAppVersion!!, recentBuildVersion)
        Timber.d("onPostConstruct()...lastBuildVersion: %d...requires upgrade: %b", recentBuildVersion, upgrade)

        // A stored -1 also passes the <= 1418 test. For example, with no recorded version and
        // current 20000, the upgrade is true and the cipher migration is marked.
        if (upgrade && recentBuildVersion <= 1418) { // V4.0.1
            Timber.d("Applying upgrade from V4_0_1")
            DbUtils.markCipherMigrationAsRequired(context)
        }

    }

    fun onPostAppLoad() {
        val currentAppVersion = getAppVersionCode()
        val recentBuildVersion = getLastBuildVersion()
        val upgrade = requiresUpgrade(currentAppVersion!!, recentBuildVersion)
        Timber.d("onPostAppLoad()...lastBuildVersion: %d...requires upgrade: %b", recentBuildVersion, upgrade)

        if (upgrade) {
            // These flags are written before the background checks start, so they are set even if
            // those checks later throw.
            sharedPreferences.edit()
                .putBoolean("PREF_CONTACT_LIST_DIRTY", true)
                .remove("PREF_ANALYTICS_CACHE")
                .putBoolean("persistent_settings:sync_required", true)
                .apply()

            Timber.d("version upgrade...from $recentBuildVersion to $currentAppVersion")
            applicationScope.launch {
                processUpgradeChecks(recentBuildVersion)
                // Because the version is saved only after processUpgradeChecks returns, an
                // exception mid-check leaves the old value, and the next launch repeats every
                // upgrade step.
                sharedPreferences.edit()
                    .putInt("PREF_LAST_BUILD_VERSION_CODE", currentAppVersion)
                    .apply()
            }
        }
    }

    suspend fun processUpgradeChecks(recentBuildVersion: Int) {
        withContext(Dispatchers.IO) {
            val entryPoint = EntryPointAccessors.fromApplication(
                context,
                ClientUpgradeHelperEntryPoint::class.java
            )
            Timber.d("processUpgradeChecks() called!");


            // Thresholds test the previous stored version. For example, from a stored 3000, both
            // this cleanup and, on API 26+, the channel rebuild run.
            if (recentBuildVersion <= 3423) {
                // clean up all wall contacts/messages
                val clearWallDataMigration = OldWallDataCleanUp
                clearWallDataMigration.deleteOldWallContactsAndMessages(entryPoint.client().writableDatabase)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && recentBuildVersion <= 11275) {
                entryPoint.notificationsChannelsHelper().rebuildNotificationChannels(true, false)
            }
        }
    }

    object OldWallDataCleanUp {
        internal fun deleteOldWallContactsAndMessages(writableDatabase: SQLiteDatabase) {
            // endTransaction commits only if setTransactionSuccessful was reached, so a failure in
            // any statement rolls back all three deletes.
            writableDatabase.beginTransaction()
            try {
                // first remove all wall message parts, then all wall messages, then all wall contacts
                val deleteOldWallMessageParts =
                    "DELETE FROM message_parts WHERE ROWID in " +
                            " (SELECT mp.ROWID FROM message_parts mp " +
                            " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                            " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                            " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                            " WHERE ct.type IS 3)"

                val deleteOldWallMessages = "DELETE FROM messages WHERE ROWID in " +
                        " (SELECT m.ROWID FROM messages m " +
                        "INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE ct.type IS 3)"

                // wall conversations are kept
                val deleteOldWallContacts =
                    "DELETE FROM contacts WHERE type IS 3"

                // Parts go first because their selection joins through messages. Deleting messages
                // first would leave no rows for the parts query to match.
                writableDatabase.execSQL(deleteOldWallMessageParts)
                writableDatabase.execSQL(deleteOldWallMessages)
                writableDatabase.execSQL(deleteOldWallContacts)
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }
    }

    open fun getAppVersionCode(): Int? {
        return AppInfoUtils.getAppVersionCode(context)
    }

    open fun getLastBuildVersion(): Int {
        return sharedPreferences.getInt("PREF_LAST_BUILD_VERSION_CODE", -1)
    }

    fun requiresUpgrade(currentAppVersion: Int, recentBuildVersion: Int): Boolean {
        // Uses strictly less than, so a normal restart with equal versions is not an upgrade, and
        // neither is a downgrade.
        return recentBuildVersion < currentAppVersion
    }
}
