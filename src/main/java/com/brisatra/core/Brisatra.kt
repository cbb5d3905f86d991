/*
 * Entry point for the SDK, kept as a singleton object. Configuration and the licence string are
 * stored in ConfigHolder, and setLicence then runs the licence manager's authentication. After
 * that, startScan registers the result listener, refuses to go on without authentication or a
 * camera, and opens BrisatraCoreActivity. The other helpers compare version strings, read device
 * storage and resolve the document classifier's country from preferences or the device locale.
 */
package com.brisatra.core

import app.sdk.core.AppConfig.ConfigHolder
import app.sdk.core.AppConfig.ListenerHolder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.preference.PreferenceManager
import androidx.core.os.ConfigurationCompat
import com.brisatra.core.exceptions.LicenceNotValidException
import com.brisatra.core.exceptions.NoCameraException
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.internal.api.ApiAccess
import com.brisatra.core.listeners.BrisatraResultListener
import java.math.BigInteger
import java.util.Locale

object Brisatra : BrisatraLicensedModule() {

    /**
     * Created once with the object, so getViewModelFactory hands every caller this same instance.
     */
    private val viewModelFactory: AppViewModelFactory = AppViewModelFactory()

    @JvmField
    var logger: BrisatraLogger? = null

    private const val NEEDED_MBS_FOR_CLASSIFIER = 60
    private const val UNKNOWN_IDENTIFIER = "unknown"

    @JvmField
    val automaticDocumentClassifierIsSupported = Build.SUPPORTED_64_BIT_ABIS?.isNotEmpty() == true && hasEnoughStorageForDocumentClassifier()

    @JvmStatic
    fun configure(config: BrisatraConfiguration) {
        ConfigHolder.configuration = config
    }

    @JvmStatic
    fun getLicenceString(): String {
        return ConfigHolder.licence
    }

    /**
     * Free space on the data directory, in whole megabytes, must reach NEEDED_MBS_FOR_CLASSIFIER.
     */
    private fun hasEnoughStorageForDocumentClassifier(): Boolean {
        val path = Environment.getDataDirectory()
        val stat = if (path != null && path.exists() && path.isDirectory) {
            StatFs(path.absolutePath)
        } else {
            null
        }
        // If the directory is missing, stat is null and the result falls back to -1. Integer
        // division of -1 by 1024 twice gives 0, so the check below returns false.
        val bytesAvailable = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) stat?.blockSizeLong?.times(stat.availableBlocksLong) else stat?.blockSize?.toLong()?.times(stat.availableBlocks.toLong())) ?: -1
        val megAvailable: Long = bytesAvailable / 1024 / 1024
        // For example, 150 MB free passes and 59 MB fails.
        return megAvailable != 0L && megAvailable >= NEEDED_MBS_FOR_CLASSIFIER
    }

    @JvmOverloads
    @JvmStatic
    fun setLicence(context: Context, licence: String) {
        // The package name becomes the module identifier before authenticate runs.
        ConfigHolder.licence = licence
        (this as BrisatraLicensedModule).identifier = context.packageName
        this.identifier
        this.licenceManager.authenticate()
    }

    @JvmOverloads
    @JvmStatic
    fun startScan(context: Context, listener: BrisatraResultListener) {
        // The listener is stored before the checks, and each failed check reports its error
        // through this listener and returns without starting the activity.
        ApiAccess.init(context)
        ListenerHolder.listener = listener
        if (!Brisatra.isAuthenticated()) {
            listener.onError(LicenceNotValidException())
            return
        }
        if (!deviceHasCamera(context)) {
            listener.onError(NoCameraException())
            return
        }
        context.startActivity(Intent(context, BrisatraCoreActivity::class.java))
    }

    internal fun getViewModelFactory(): AppViewModelFactory {
        return viewModelFactory
    }

    /**
     * This reads the configuration set by configure.
     */
    internal fun userCanDownloadOtherDocumentClassifiers(): Boolean {
        return ConfigHolder.configuration.canDownloadOtherDocumentClassifiers
    }

    /**
     * Either a back or a front camera is enough.
     */
    @JvmStatic
    private fun deviceHasCamera(context: Context): Boolean {
        val pm: PackageManager = context.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
    }

    @JvmStatic
    internal fun isRunningEspressoTest(context: Context?): Boolean {
        // True only when the Espresso class can be loaded and the package name matches the test
        // package.
        return try {
            Class.forName("androidx.test.espresso.Espresso")
            context?.packageName == "com.brisatra.core.test"
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }

    /**
     * Returns a negative, zero or positive value. If both inputs are null the result is 0; if only
     * one is null it is always -1, whichever one it is.
     */
    internal fun compareVersions(version1: String?, version2: String?): Int {
        if (version1 == null && version2 == null) {
            return 0
        } else if (version1 == null || version2 == null) {
            return -1
        }

        // Trailing empty parts are dropped, so "1.2." reads as [1, 2]. A part that is not numeric
        // makes toInt throw NumberFormatException.
        val version1Arr = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val version2Arr = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val maxLength = Math.max(version1Arr.size, version2Arr.size)

        // Missing parts count as 0, so "1.0" equals "1". Parts are compared as numbers, so "1.2"
        // against "1.10" gives 2 < 10, which is -1.
        for (i in 0 until maxLength) {
            val version1Part = if (i < version1Arr.size) version1Arr[i].toInt() else 0
            val version2Part = if (i < version2Arr.size) version2Arr[i].toInt() else 0

            val comparison = version1Part.compareTo(version2Part)
            if (comparison != 0) {
                return comparison
            }
        }

        return 0
    }

    internal fun getCurrentDocumentClassifierCountry(context: Context?): String? {
        return getCurrentDocumentClassifierLocale(context)?.displayCountry
    }

    /**
     * A country stored under KEY_BRISATRA_NEURAL_MODEL_COUNTRIES takes priority. Otherwise the
     * country of the first preferred locale is used, and null is returned when neither exists or
     * the context is null.
     */
    internal fun getCurrentDocumentClassifierLocale(context: Context?): Locale? {
        if (context != null) {
            val baseCountryCode = String.EMPTY
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val localeCountry = getPreferredLocale(context)?.country
            val currentDocumentClassifier = sharedPreferences.getString("KEY_BRISATRA_NEURAL_MODEL_COUNTRIES", localeCountry)
            if (currentDocumentClassifier != null) {
                return Locale(baseCountryCode, currentDocumentClassifier)
            }
        }
        return null
    }

    internal fun getPermissionInt(permission: String): Int {
        if (permission.isEmpty()) {
            return 0
        }

        // Hex-encodes the permission's bytes, reads that as a number and scales it down
        val asciiBytes = permission.toByteArray(Charsets.UTF_8)
        val hexString = asciiBytes.joinToString(String.EMPTY) { "%02X".format(it.toInt() and 0xff) }

        val hexValue = BigInteger(hexString, 16)
        // For example, "a" gives hex 61 = 97 and 97 / 10000000 = 0. toInt keeps only the low
        // 32 bits.
        val result = hexValue.toInt() / 10000000
        return result
    }

    internal fun getPreferredLocale(context: Context?): Locale? {
        if (context != null) {
            val configuration = context.resources.configuration
            val locales = ConfigurationCompat.getLocales(configuration)
            // Only the first locale in the configuration's list is used.
            if (locales.isEmpty) return null else return locales[0]
        }
        return null
    }
}
