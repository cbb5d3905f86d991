package com.brisatra.core

import app.sdk.core.AppConfig
import com.brisatra.core.exceptions.BrisatraConfigurationError
import com.brisatra.core.filters.BrisatraDocumentBlackListFilter
import com.brisatra.core.filters.BrisatraDocumentFilter
import com.brisatra.core.filters.BrisatraDocumentTypeWhiteListFilter
import com.brisatra.core.filters.BrisatraDocumentWhiteListFilter
import com.brisatra.core.validators.BrisatraDocumentCountryBlackListValidator
import com.brisatra.core.validators.BrisatraDocumentCountryWhiteListValidator
import com.brisatra.core.validators.BrisatraDocumentTypesValidator
import com.brisatra.core.validators.BrisatraNFCKeyWhenAvailableValidator
import com.brisatra.core.validators.BrisatraValidatorInterface
import com.brisatra.core.validators.BrisatraValidators

/**
 * Configuration used by the Brisatra SDK to configure teh functionality of the SDK.
 *
 * @param enable_automatic: Determines if the document type should be automatically determined.
 * @param require_document_copy: Determines if a copy of the identity document should be saved or not.
 * @param enable_post_cropping: Determines if a document should be cropped after it was fully captured through video
 * @param enable_manual: Determines if the user should be able to manually select their document-type from a list
 * @param require_mrz_contents: Determines if a document with MRZ should be required or not. Non-MRZ documents like
 * driver licences will result in an error
 * @param require_nfc_when_available: If `true`, the flow will only enable documents which are MRZ & NFC
 * enabled (if available). This setting will require `read_mrz_contents` to be also active. If
 * active this setting cannot be deactivated and automatically adjusts `read_mrz_contents`.
 * @param read_mrz_contents: If the MRZ should be read or not (if available).
 * @param show_instruction_screens: Determines if the instruction screens should be shown or not
 * @param extraValidators: Validators which should be add to the SDK's internal validator side by side with the
 * automatically generated onces ([BrisatraDocumentCountryBlackListValidator], [BrisatraDocumentCountryWhiteListValidator], [BrisatraDocumentTypesValidator])
 * @param document_filters A user should be able to filter out documents based on the issuing country, document group
 * or document type
 * @param document_filters_auto_create_validators Determines whether automatically specified [document_filters] will result
 * in automatically creating validation existing for the filters using the provided validators. If this is activated check [documentChoiceFiltersAutoCreatesValidators]
 * for which filters will create validators and which validators will be created. The auto created validators will be added
 * to the existing [extraValidators]
 * @param is_scan_help_enabled: Determines if the scan help screen can be accessed
 */
data class BrisatraConfiguration(
    val enable_automatic: Boolean = false,
    val require_document_copy: Boolean = true,
    val enable_post_cropping: Boolean = true,
    var enable_manual: Boolean = true,
    val enable_auto_updated: Boolean = true,
    val require_mrz_contents: Boolean = false,
    val require_nfc_when_available: Boolean = false,
    var read_mrz_contents: Boolean = true,
    var scanDuration: Double = 5.0,
    @Deprecated("Use the setting inside the instructionScreenConfiguration instead. We will remove this value in our next major release. Because of deprecation this value might not act as expected (like setting it before setting the instructionScreenConfiguration).")
    val show_instruction_screens: Boolean = true,
    var extraValidators: List<BrisatraValidatorInterface> = listOf(),
    var document_filters: List<BrisatraDocumentFilter> = listOf<BrisatraDocumentFilter>(),
    val document_filters_auto_create_validators: Boolean = true,
    val is_scan_help_enabled: Boolean = true,
    val require_cropped_image: Boolean = true,
    val instructionScreenConfiguration: BrisatraInstructionScreenConfiguration =
        BrisatraInstructionScreenConfiguration()
) {

    val canDownloadOtherDocumentClassifiers = true

    private val validatorsLazy: Lazy<BrisatraValidators>
    internal val validators get() = validatorsLazy.value

    /**
     * The order matters. Filters become validators before the manual setting is adjusted, so
     * auto-created country validators also switch manual selection off. Collisions are checked
     * before adjustSettings, so a combination that adjustSettings could correct still throws while
     * read_mrz_contents is false.
     */
    init {
        if (document_filters_auto_create_validators) {
            documentChoiceFiltersAutoCreatesValidators()
        }
        findSettingsCollisions()
        adjustSettings()
        // The validator set is built on first access, not at construction. It uses whatever
        // extraValidators holds at that moment, and later reassignments are ignored once it has
        // been built.
        validatorsLazy =
            lazy {
                val validators: BrisatraValidators = BrisatraValidators()

                // The NFC-key validator is added only when NFC is wanted without MRZ being
                // required.
                if (!require_mrz_contents && require_nfc_when_available) {
                    validators.addValidator(BrisatraNFCKeyWhenAvailableValidator())
                }
                // Extra validators come after the NFC-key validator, including those auto-created
                // from document_filters.
                validators.addValidator(this.extraValidators)
                validators
            }
    }

    /**
     * This is a convenience method to specify if automatic document classification is enabled or not.
     */
    fun automaticDocumentClassificationIsEnabled(): Boolean =
        Brisatra.automaticDocumentClassifierIsSupported && AppConfig.ConfigHolder.configuration.enable_automatic

    /**
     * This runs after findSettingsCollisions, so it only sees combinations that passed those
     * checks.
     */
    private fun adjustSettings() {
        // `require_nfc_when_available` or `require_mrz_contents` need read_mrz_contents to be true
        if ((require_nfc_when_available || require_mrz_contents) && !read_mrz_contents) {
            read_mrz_contents = true
        }

        overwriteManualSettingWhenNeeded()
    }

    /**
     * Creates a validator for every country or document type filter and adds them to [extraValidators].
     * */
    private fun documentChoiceFiltersAutoCreatesValidators() {
        // This starts from a copy of the existing extra validators, so user-supplied ones stay
        // first and the auto-created ones are appended in filter order.
        val autoGeneratedValidators = extraValidators.toMutableList()

        document_filters.forEach {
            val autoCreatedValidator =
                when (it) {
                    is BrisatraDocumentBlackListFilter ->
                        BrisatraDocumentCountryBlackListValidator(null, it.countryCodes)

                    is BrisatraDocumentWhiteListFilter ->
                        BrisatraDocumentCountryWhiteListValidator(null, it.countryCodes)

                    is BrisatraDocumentTypeWhiteListFilter ->
                        BrisatraDocumentTypesValidator(null, null, it.validDocumentTypes)

                    else -> null
                }
            // Filters of any other kind produce no validator and are skipped.
            autoCreatedValidator?.let { validator -> autoGeneratedValidators.add(validator) }
        }

        // The list is reassigned rather than mutated, so the caller's original list object is left
        // unchanged.
        extraValidators = autoGeneratedValidators
    }

    private fun overwriteManualSettingWhenNeeded() {
        var newManualValue = this.enable_manual
        // Each filter overwrites the result, so the last filter in the list decides. With no
        // filters, the configured enable_manual value is kept.
        for (i in this.document_filters) {
            newManualValue =
                if (i is BrisatraDocumentBlackListFilter || i is BrisatraDocumentWhiteListFilter || i is BrisatraDocumentTypeWhiteListFilter) {
                    false
                } else {
                    this.enable_manual
                }
        }

        // Any country white- or blacklist validator disables manual selection, whatever the
        // filters decided. Document type validators do not.
        for (i in this.extraValidators) {
            if (i is BrisatraDocumentCountryWhiteListValidator || i is BrisatraDocumentCountryBlackListValidator) {
                newManualValue = false
                break
            }
        }

        this.enable_manual = newManualValue
    }

    internal fun findSettingsCollisions() {
        // A flow needs at least one output: either the document copy or the MRZ contents.
        if (!require_document_copy && !read_mrz_contents) {
            throw BrisatraConfigurationError("🚫 No flow available for " +
                    "`no document required` and `no MRZ should be returned`")
        }

        if (require_mrz_contents && !read_mrz_contents) {
            throw BrisatraConfigurationError("🚫 No flow available for " +
                    "`requiring MRZ documents` and `not reading the MRZ contents`")
        }

        // NFC requires reading the MRZ. Otherwise construction fails here.
        if (require_nfc_when_available && !read_mrz_contents) {
            throw BrisatraConfigurationError("🚫 No flow available for " +
                    "`requiring NFC` and `not reading the MRZ contents`")
        }
    }
}
