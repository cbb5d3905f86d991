/*
 * Filters document and country lists against the shared app configuration. filterDocumentList
 * loads each document and the current MRZ data into the one configured validator, then keeps the
 * items that pass. filterCountryList applies the first whitelist or blacklist among the configured
 * document filters.
 */
package com.brisatra.core.validators

import app.sdk.core.AppConfig
import brisatra.internal.core.documents.model.DocumentData
import sdk.core.internal.network.model.NeuralCountry
import com.brisatra.core.extensions.toBrisatraDocumentResult
import com.brisatra.core.filters.BrisatraDocumentBlackListFilter
import com.brisatra.core.filters.BrisatraDocumentWhiteListFilter

class Utils {
    companion object {
        fun filterDocumentList(documentsList: List<DocumentData>?): List<DocumentData> {
            if (documentsList.isNullOrEmpty()) return emptyList()
            val filteredList = mutableListOf<DocumentData>()
            val appConfig = AppConfig.ConfigHolder.config

            val validator = appConfig.validators

            // The same validator instance is overwritten for each item, so its inputs must be set
            // before validate(). After the loop it still holds the last document.
            for (item in documentsList) {
                val doc = item.toBrisatraDocumentResult()
                // MRZ data comes from the current phase, not from the item, so every document is
                // checked against the same MRZ.
                val mrz = AppConfig.Phase.data.mrzData

                if (validator is BrisatraBaseDocumentValidatorInterface) validator.document = doc
                if (validator is BrisatraBaseMrzValidatorInterface) validator.mrzData = mrz
                // BrisatraValidators receives both inputs, whatever other interfaces it
                // implements.
                if (validator is BrisatraValidators) {
                    validator.document = doc
                    validator.mrzData = mrz
                }

                if (validator.validate()) {
                    filteredList.add(item)
                }
            }
            return filteredList.toList()
        }

        fun filterCountryList(list: List<NeuralCountry>): List<NeuralCountry> {
            val appConfig = AppConfig.ConfigHolder.config
            if (appConfig.document_filters.isEmpty()) {
                return list
            }
            // Only the first whitelist or blacklist filter is applied, because each branch
            // returns. Filters of other types are skipped, and if none match, the list comes back
            // unchanged. For example, filters [blacklist of DE, whitelist of FR] over DE, FR and
            // NL give FR and NL.
            for (filter in appConfig.document_filters) {
                if (filter is BrisatraDocumentWhiteListFilter) {
                    val filteredList = mutableListOf<NeuralCountry>()
                    for (country in list) {
                        if (country.code in filter.countryCodes) {
                            filteredList.add(country)
                        }
                    }
                    return filteredList
                }
                if (filter is BrisatraDocumentBlackListFilter) {
                    val filteredList = mutableListOf<NeuralCountry>()
                    for (country in list) {
                        if (
                                // country.code in filter.countryCodes checks if country in blacklist, so if it's not - add it to result list
                                country.code !in filter.countryCodes) {
                            filteredList.add(country)
                        }
                    }
                    return filteredList
                }
            }
            return list
        }
    }

}
