/*
 * Holds the navigation arguments for ChooseNetworkTopicFragment and rebuilds them from a Bundle.
 * fromBundle reads the optional skipped_network_selection flag and the required
 * create_case_template, then passes both to the constructor.
 */
package com.lanvovo.android.network.createpost.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import java.io.Serializable

data class ChooseNetworkTopicFragmentArgs(
    val createCaseTemplate: CreateCaseTemplate,
    val skippedNetworkSelection: Boolean
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseNetworkTopicFragmentArgs  {
            // Setting the class loader lets the bundle resolve the CreateCaseTemplate class when
            // it unpacks the stored value.
            bundle.classLoader = ChooseNetworkTopicFragmentArgs::class.java.classLoader
            val __skipped_network_selection : Boolean
            // A missing key defaults to false instead of failing.
            __skipped_network_selection = if (bundle.containsKey("skipped_network_selection")) {
                bundle.getBoolean("skipped_network_selection")
            } else {
                false
            }
            val __create_case_template : CreateCaseTemplate?
            if (bundle.containsKey("create_case_template")) {
                // Checks the CreateCaseTemplate class type, not the stored value. A class that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java) || Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    __create_case_template = bundle.get("create_case_template") as CreateCaseTemplate?
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well.
                if (__create_case_template == null) {
                    throw IllegalArgumentException("Argument \"create_case_template\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The template has no default, so callers must always put create_case_template in
                // the bundle.
                throw IllegalArgumentException("Required argument \"create_case_template\" is missing and does not have an android:defaultValue")
            }
            return ChooseNetworkTopicFragmentArgs(__create_case_template, __skipped_network_selection)
        }
    }
}
