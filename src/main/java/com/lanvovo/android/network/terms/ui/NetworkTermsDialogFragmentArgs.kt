/*
 * Rebuilds the network terms dialog's arguments from a navigation Bundle: fromBundle reads the
 * keys network_card, create_case_template and from_fab and returns them as one immutable value.
 * All three keys must be present, or it throws IllegalArgumentException. Only the network card
 * must also be non-null; the case template may be stored as null.
 */
package com.lanvovo.android.network.terms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.network.data.model.NetworkCard
import java.io.Serializable

data class NetworkTermsDialogFragmentArgs(
    val networkCard: NetworkCard,
    val createCaseTemplate: CreateCaseTemplate?,
    val fromFab: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NetworkTermsDialogFragmentArgs {
            // The class loader is set before any read so that unmarshalling Parcelable entries,
            // such as the network card, can find this app's classes.
            bundle.classLoader = NetworkTermsDialogFragmentArgs::class.java.classLoader
            val __networkCard : NetworkCard?
            if (bundle.containsKey("network_card")) {
                if (Parcelable::class.java.isAssignableFrom(NetworkCard::class.java) ||
                        Serializable::class.java.isAssignableFrom(NetworkCard::class.java)) {
                    // The cast is to the nullable type, so a stored null passes this line and is
                    // rejected just below with a clear message rather than as a cast error.
                    __networkCard = bundle.get("network_card") as NetworkCard?
                } else {
                    throw UnsupportedOperationException(NetworkCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__networkCard == null) {
                    throw IllegalArgumentException("Argument \"network_card\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"network_card\" is missing and does not have an android:defaultValue")
            }
            val __createCaseTemplate : CreateCaseTemplate?
            if (bundle.containsKey("create_case_template")) {
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    // Unlike the card, a null template is accepted: a bundle holding
                    // create_case_template = null yields a null createCaseTemplate, while a bundle
                    // without the key throws.
                    __createCaseTemplate = bundle.get("create_case_template") as CreateCaseTemplate?
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"create_case_template\" is missing and does not have an android:defaultValue")
            }
            val __fromFab : Boolean
            if (bundle.containsKey("from_fab")) {
                // getBoolean is reached only after containsKey succeeds, so its false default for
                // a missing key never stands in for an absent argument.
                __fromFab = bundle.getBoolean("from_fab")
            } else {
                throw IllegalArgumentException("Required argument \"from_fab\" is missing and does not have an android:defaultValue")
            }
            return NetworkTermsDialogFragmentArgs(__networkCard, __createCaseTemplate, __fromFab)
        }
    }
}
