/*
 * Drives the speaker button and ringing animation of a voice call screen by watching the current
 * call's speaker state. A tap on the speaker button sets the animation flag before flipping the
 * state, so the resulting update plays a transition, while other updates show a static icon.
 */
package com.lanvovo.android.call.ui.fragment

import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.lanvovo.android.R
import timber.log.Timber

class VoiceCallFragment : InCallFragment(R.layout.fragment_call_voice) {

    lateinit var ringAnimation: LottieAnimationView
    lateinit var speakerImage: LottieAnimationView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ringAnimation = findViewById<LottieAnimationView>(R.id.ringing_animation)
        speakerImage = findViewById<LottieAnimationView>(R.id.button_speaker_image)

        val currentCall = currentCall

        // Tied to the view lifecycle, so updates stop when the view is destroyed; with no call at
        // creation, nothing is observed.
        currentCall?.speakerOnLiveData?.observe(viewLifecycleOwner, Observer<Boolean> {
            onSpeakerOnChanged(it)
        })

        findViewById<View>(R.id.button_speaker).setOnClickListener {
            animation = true
            if (currentCall != null) {
                currentCall.isSpeakerOn = !currentCall.isSpeakerOn
            }
        }
    }

    /**
     * Once the call has a start time, the ringing animation is stopped and removed from layout.
     */
    override fun onStartTimeSet(startTime: Long?) {
        super.onStartTimeSet(startTime)
        ringAnimation.cancelAnimation()
        ringAnimation.visibility = View.GONE
    }

    override fun syncButtonsState() {
        super.syncButtonsState()

        currentCall?.let {
            onSpeakerOnChanged(it.isSpeakerOn)
        }
    }

    fun onSpeakerOnChanged(on: Boolean) {
        Timber.d("onSpeakerOnChanged() called with %b", on)
        // The flag is cleared at once, so only the first change after a tap animates; later
        // updates, such as those from syncButtonsState, set the static icon.
        if (animation) {
            animation = false
            speakerImage.setAnimation(if (on) R.raw.turn_speaker_on else R.raw.turn_speaker_off)
            speakerImage.playAnimation()
            speakerImage.addAnimatorListener(object : AnimatorListenerAdapter() {})
        } else {
            speakerImage.setImageResource(if (on) R.drawable.ic_sound else R.drawable.ic_sound_off)
        }
        speakerImage.contentDescription = (if (on) "speaker_on" else "speaker_off")
    }
}
