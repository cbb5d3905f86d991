/*
 * Base class for the call screens hosted by CallActivity. In onActivityCreated it looks up the
 * shared views by id and observes the call start time. On each resume it fills in the name, avatar
 * and blurred background from the current call's contact through Glide. The headline shows
 * "ringing" only while the start time is -1. All call fragments read the same CallViewModel,
 * scoped to the activity. The views are nullable, so a layout may leave any of them out, and the
 * open hooks let subclasses change the end-call, profile and headline behaviour.
 */
package com.lanvovo.android.call.ui.fragment

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.Transformation
import com.lanvovo.android.R
import com.lanvovo.android.call.data.model.CurrentCall
import com.lanvovo.android.call.ui.CallActivity
import com.lanvovo.android.call.ui.viewmodel.CallViewModel
import com.lanvovo.android.ui.fragment.BaseFragment
import com.lanvovo.android.ui.util.BlurTransformation
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.glide.CircleTransformGlide
import com.lanvovo.android.util.glide.GlideApp
import dagger.hilt.android.AndroidEntryPoint

/**
 * Call fragments base class
 */
@AndroidEntryPoint
abstract class CallFragment(layoutId: Int) : Hilt_CallFragment(layoutId) {

    /**
     * Scoped to the activity, so every call fragment in CallActivity shares this instance and its
     * currentCall.
     */
    val callViewModel: CallViewModel by activityViewModels()

    val currentCall: CurrentCall?
        get() = callViewModel.currentCall

    /**
     * These stay null when the layout has no view with the matching id, and every later use goes
     * through a safe call.
     */
    protected var endCallButton: View? = null
    private var userProfileView: View? = null
    private var pictureView: ImageView? = null
    private var nameTextView: TextView? = null
    private var headlineTextView: TextView? = null
    private var backgroundImageView: ImageView? = null

    private val circleTransform = CircleTransformGlide()
    /**
     * Applied only to the background image, while blurTransform is applied to the avatar of
     * contacts whose identity is not verified.
     */
    private var blurTransformBg = BlurTransformation(25, 16)
    val blurTransform = BlurTransformation(30)

    val handler = Handler(Looper.getMainLooper())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Precondition: hosting this fragment in any other activity throws, as does having no
        // current call.
        if (activity !is CallActivity) {
            throw IllegalArgumentException("It must run within the CallActivity")
        }
        val currentCall = currentCall ?: throw IllegalArgumentException("CallDetail not available")

        userProfileView = findViewById(R.id.user_profile_container)
        pictureView = findViewById(R.id.profile_image)
        nameTextView = findViewById(R.id.user_profile_name)
        headlineTextView = findViewById(R.id.user_profile_headline)
        backgroundImageView = findViewById(R.id.background_image)

        // Set up the end call button if the layout has one
        endCallButton = findViewById(R.id.call_red_button)
        endCallButton?.setOnClickListener { onEndCallButtonClicked() }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. Each
        // value it receives goes to onStartTimeSet.
        currentCall.callStartTimeLiveData.observe(viewLifecycleOwner, ::onStartTimeSet)
    }

    open fun onEndCallButtonClicked() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the name, headline and images are reloaded each time the
        // fragment returns to the foreground.
        setupUserProfile()
    }

    private fun updateHeadlineTextView(startCallTime: Long?) {
        headlineTextView?.run {
            // Only the exact value -1L means ringing. Null or any other start time, such as 1000L,
            // hides the headline.
            if (startCallTime == -1L) {
                visibility = View.VISIBLE
                text = getString(R.string.ringing)
                // Resets the current typeface to normal style each time the ringing text is shown.
                setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
                invalidate()
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun getCallStartTime(): Long? {
        return currentCall?.callStartTime
    }

    open fun setupUserProfile() {
        currentCall?.contact?.let { contact ->
            nameTextView?.text = contact.name
            setupHeadline()
            // A null or empty avatar URL clears both images rather than keeping an earlier
            // picture.
            if (!contact.avatarUrl.isNullOrEmpty()) {
                val transformations = mutableListOf<Transformation<Bitmap>>()
                // Glide applies the transformations in list order. An unverified contact gives
                // [blur, circle], so the avatar is blurred before it is cropped; a verified
                // contact gives just [circle].
                if (!contact.verificationStatus.identityVerified()) {
                    transformations.add(blurTransform)
                }
                transformations.add(circleTransform)
                pictureView?.let {
                    // Glide.with(this) ties the load to this fragment's lifecycle.
                    GlideApp.with(this)
                        .load(contact.avatarUrl)
                        .transform(*transformations.toTypedArray())
                        .into(it)
                }
                backgroundImageView?.let {
                    GlideApp.with(this)
                        .load(contact.avatarUrl)
                        .transform(blurTransformBg)
                        .into(it)
                }
            } else {
                pictureView?.setImageDrawable(null)
                backgroundImageView?.setImageDrawable(null)
            }
        }
    }

    open fun setupHeadline() {
        updateHeadlineTextView(getCallStartTime())
    }

    open fun onStartTimeSet(startCallTime: Long?) {
        // The base version ignores the value and always hides the headline, so any emitted start
        // time overrides the ringing text set by setupHeadline.
        headlineTextView?.visibility = View.GONE
    }
}
