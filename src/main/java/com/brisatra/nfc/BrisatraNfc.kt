/*
 * Entry point for NFC document reading. start calls NfcLibraryLoader, reorders security providers
 * and verifies the licence. If either the module's own authentication or the LicenceManager check
 * fails, it throws LicenceNotValidException. startNFC then reports missing MRZ data, absent NFC or
 * disabled NFC through the listener. Otherwise it hands off to NfcHelper, which launches the scan
 * activity. oldSecurity lives on this singleton object, so the provider found on one call is
 * reused on later calls.
 */
package com.brisatra.nfc

import android.content.Context
import android.nfc.NfcAdapter
import android.util.Log
import com.brisatra.core.Brisatra
import com.brisatra.core.BrisatraLicensedModule
import com.brisatra.core.exceptions.LicenceNotValidException
import com.brisatra.core.result.BrisatraResult
import com.brisatra.nfc.domain.brisatraLicence.LicenceManager
import com.brisatra.nfc.domain.brisatraLicence.LicenceManager.BrisatraLicenceAuthenticationResult
import com.brisatra.nfc.domain.brisatraLicence.LicenceVerifier
import com.brisatra.nfc.exceptions.NfcDisabledException
import com.brisatra.nfc.exceptions.NoNfcException
import com.brisatra.nfc.exceptions.NotEnoughDataForNfcException
import com.brisatra.nfc.internal.invoker.NfcLibraryLoader
import java.security.Provider
import java.security.Security

object BrisatraNfc : BrisatraLicensedModule() {

    private const val BUILD_IN_BOUNCY_CASTLE_IDENTIFIER = "BC"

    internal var oldSecurity: Provider? = null

    /**
     * getDefaultAdapter returns null on devices without NFC hardware, which is what isCapable
     * tests.
     */
    private val Context.adapter get() = NfcAdapter.getDefaultAdapter(this)

    @JvmStatic
    fun isCapable(context: Context): Boolean = context.adapter != null

    @JvmStatic
    fun isEnabled(context: Context): Boolean = isCapable(context) && context.adapter?.isEnabled == true

    @JvmStatic
    @JvmOverloads
    fun start(
        context: Context,
        result: BrisatraResult,
        downloadPhoto: Boolean = true,
        resultListener: BrisatraNfcResultListener? = null,
        show_instruction_screens: Boolean = true
    ) {
        NfcLibraryLoader.loadLibrary(context)
        // Move the previously found BouncyCastle provider to the front, or look it up the first time
        val setAsFirst = oldSecurity?.let { provider ->
            provider.name?.let { Security.removeProvider(it) }
            oldSecurity?.let { Security.insertProviderAt(it, 1) }
        }

        // On the first call oldSecurity is null, so setAsFirst is null and the "BC" provider is
        // looked up by name. On later calls the remembered provider is removed and reinserted at
        // position 1. The returned Int makes setAsFirst non-null, so the lookup is skipped. If no
        // "BC" provider exists, the lookup repeats on every call.
        if (setAsFirst == null) {
            oldSecurity = Security.getProviders().firstOrNull { it.name == BUILD_IN_BOUNCY_CASTLE_IDENTIFIER }
        }

        // identifier comes from BrisatraLicensedModule and is set to the app's package name before
        // the LicenceManager is built.
        identifier = context.packageName
        val licenceManager = LicenceManager(identifier ?: "", Brisatra.getLicenceString())

        // Verification runs only when the manager is not already authenticated. An empty
        // identifier or licence goes straight to ERROR. Any exception from LicenceVerifier also
        // yields ERROR and logs the identifier.
        if (!licenceManager.isAuthenticated) {
            if (licenceManager.identifier.isEmpty() || licenceManager.licence.isEmpty()) {
                licenceManager.authenticationResult = BrisatraLicenceAuthenticationResult.ERROR
            } else {
                try {
                    licenceManager.authenticationResult = if (LicenceVerifier.verify(
                            licenceManager.identifier,
                            licenceManager.licence
                        )
                    )
                        BrisatraLicenceAuthenticationResult.SUCCESSFUL
                    else
                        BrisatraLicenceAuthenticationResult.ERROR
                } catch (exception: Exception) {
                    licenceManager.authenticationResult = BrisatraLicenceAuthenticationResult.ERROR
                    Log.e("Brisatra Licence", "Tried to licence identifier: ${licenceManager.identifier}")
                }
            }
        }
        
        if (!isAuthenticated() || !licenceManager.isAuthenticated) {
            throw LicenceNotValidException()
        }

        startNFC(context, result, downloadPhoto, resultListener, show_instruction_screens)
    }

    /**
     * Failures here go only to the listener, so with a null listener they produce no signal. The
     * checks run in order: MRZ data, then hardware, then enabled state.
     */
    private fun startNFC(context: Context, result: BrisatraResult, downloadPhoto: Boolean = true, resultListener: BrisatraNfcResultListener? = null, showInfoScreens: Boolean = true) {
        if (result.mrzData == null) {
            resultListener?.onError(NotEnoughDataForNfcException())
            return
        }
        if (!isCapable(context)) {
            resultListener?.onError(NoNfcException())
            return
        } else if (!isEnabled(context)) {
            resultListener?.onError(NfcDisabledException())
            return
        } else {
            // mrzData is non-null past the first check. The UUID is null when result.document is
            // null.
            NfcHelper(context).startNfc(result.mrzData!!, downloadPhoto, result.document?.uuid, resultListener, showInfoScreens)
        }
    }
}
