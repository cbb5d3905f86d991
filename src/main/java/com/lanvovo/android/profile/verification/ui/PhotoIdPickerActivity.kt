/*
 * Hosts a photo ID screen that swaps the R.id.fragment container between a camera fragment and a
 * preview fragment. The choice depends on whether the view model holds photo bytes. onCreate shows
 * the camera first, then follows each photoData change.
 */
package com.lanvovo.android.profile.verification.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdCameraFragment
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment
import com.lanvovo.android.profile.verification.viewmodel.PhotoIdPickerViewModel

class PhotoIdPickerActivity : DefaultLanvovoActivity(
    layoutId = R.layout.activity_photo_id_picker
) {
    val viewModel: PhotoIdPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.photoData.observe(this) {
            configureScreen(it)
        }

        // The camera is shown at once. If photoData already holds bytes, the observer delivers
        // them once the activity starts and replaces the camera with the preview.
        configureScreen(null)
    }

    /**
     * Any non-null array, even an empty one, selects the preview.
     */
    fun configureScreen(data: ByteArray?) {
        configureFragment(
            when (data) {
                null -> PhotoIdCameraFragment()
                else -> PhotoIdPreviewFragment()
            }
        )
    }

    /**
     * replace removes whatever fragment the container holds. The class name serves as the tag, so
     * findFragmentByTag can locate the current one.
     */
    private fun configureFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment,
                fragment,
                fragment::class.java.name
            )
            .commit()
    }

}
