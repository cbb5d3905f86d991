/*
 * Rebuilds the modal bottom sheet's navigation arguments from a Bundle. The required "modal_info"
 * entry must be present and non-null, and the resulting object always wraps a non-null ModalInfo.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.model.ModalInfo
import java.io.Serializable

data class ModalBottomSheetFragmentArgs(
    val modalInfo: ModalInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalBottomSheetFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a ModalInfo stored
            // in it can be unmarshalled.
            bundle.classLoader = ModalBottomSheetFragmentArgs::class.java.classLoader
            val __modalInfo : ModalInfo?
            if (bundle.containsKey("modal_info")) {
                // The stored value is read only if ModalInfo is Parcelable or Serializable.
                // Otherwise UnsupportedOperationException is thrown before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(ModalInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalInfo::class.java)) {
                    __modalInfo = bundle.get("modal_info") as ModalInfo?
                } else {
                    throw UnsupportedOperationException(ModalInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // with IllegalArgumentException.
                if (__modalInfo == null) {
                    throw IllegalArgumentException("Argument \"modal_info\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modal_info\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ModalBottomSheetFragmentArgs(__modalInfo)
        }
    }
}
