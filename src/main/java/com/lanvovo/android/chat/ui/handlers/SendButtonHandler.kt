package com.lanvovo.android.chat.ui.handlers

import android.Manifest
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.lanvovo.android.databinding.FragmentChatBinding
import com.lanvovo.android.media.util.audio.AudioRecorderHelper
import com.lanvovo.android.ui.helper.TimerTextHelper
import com.lanvovo.android.ui.util.BalloonTooltipHelper
import com.lanvovo.android.ui.util.getMentionsInOrder
import com.lanvovo.android.ui.util.hideKeyboard
import com.lanvovo.android.ui.util.isKeyboardOpen
import com.lanvovo.android.ui.util.prepareFinalTextWithMentions
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.mentions.MentionableContact
import com.lanvovo.android.util.permissions.hasGrantedPermission
import timber.log.Timber

/**
 * This class handles the logic behind the send button of the text field. If the text field is empty, this button will be used to send recorded audio messages.
 *
 * In order to send text messages, the class contains a method to call the sending callback when the button is pressed by the user.
 *
 * For audio recording, the class contains a [View.OnTouchListener] implementation. [MotionEvent] coordinates captured by the listener will start on [Handler.postDelayed] call, which will start the recording after 200 milliseconds.
 *
 * On each [MotionEvent.ACTION_UP] captured, the class will evaluate which kind of position the user has on the view, and then it will decide which action to perform on the recording process.
 *
 * This class will also handle the tooltip, which tells the user how to record an audio message. If the user holds this button long enough, the recording process will start.
 */
class SendButtonHandler(
    private val audioRecorderHelper: AudioRecorderHelper,
    private val recordAudioTooltipHelper: BalloonTooltipHelper,
    private val bindingProvider: () -> FragmentChatBinding,
    private val currentlyQuotedMsgProvider: () -> Any?,
    private val isContactBlocked: () -> Boolean,
    private val isContactDeleted: () -> Boolean,
    private val isClientOnline: () -> Boolean,
    private val isActivityAlive: () -> Boolean,
    private val requestRecordAudioPermission: () -> Unit,
    private val showUnblockContactDialog: () -> Unit,
    private val showDeletedContactDialog: () -> Unit,
    private val sendAudioMessage: (Uri) -> Unit,
    private val sendTextMessage: (String, LongArray) -> Unit
) :
    View.OnTouchListener {

    val binding: FragmentChatBinding
        get() = bindingProvider()

    /**
     * The main handler used to post audio recording requests.
     */
    private val handler = Handler()

    /**
     * If the click interval is shorter than this number in milliseconds, we should ignore the click and not send an empty audio message.
     */
    private val shortClickInterval: Int = 200 // In milliseconds.

    /**
     * Register each click when user interacts with the button in order to, in case no recording is performed, react to short click intervals as it actually means a lack of actual intention to record an audio message.
     */
    private var clickTimeMillis: Long = 0L

    /**
     * Flag to keep track of whether the permissions dialog for microphone is being prompted.
     */
    private var permissionsPrompted: Boolean = false

    /**
     * Starts the audio recording once the button has been held long enough.
     */
    private val startRecordingRunnable: Runnable = Runnable {
        audioRecorderHelper.startRecording()
    }

    /**
     * Text timer helper instance, used to display the timestamp of the current audio recording.
     */
    private val timerTextHelper: TimerTextHelper = TimerTextHelper(binding.layoutInputField.chatAudioInputTimer)

    /**
     * Shows the correct views for the idle state of the send/record button.
     *
     */
    fun setupIdleUi() {
        // Reset timer
        timerTextHelper.stop()

        // Show text field and hide audio UI
        binding.layoutInputField.apply {
            chatAudioInput.visibility = View.GONE
            slideToCancel.isSelected = false
            chatTextInput.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the correct views for the recording-in-progress state of the send/record button.
     *
     */
    fun setupRecordingInProgressUi() {
        // Show audio UI and hide text field
        binding.layoutInputField.apply {
            chatAudioInput.visibility = View.VISIBLE
            slideToCancel.isSelected = true
            chatTextInput.visibility = View.GONE
        }
        // (Re)start the timer helper.
        timerTextHelper.start()

    }

    /**
     * Performs actions upon capturing any [MotionEvent]. In this involves:
     *
     * - An `ACTION_DOWN` -> Restart the [clickTimeMillis] and delay the start of the recording process by `200`ms. After that, a runnable starts the recording.
     * - An `ACTION_UP` -> Remove the delay of starting the recording and evaluate conditions for the recording to stop.
     *                   - If there's a recording call, and the user's finger has slid away from the end of the audio input, or the elapsed time of the click/recording is too short -> we should prevent the recording from completing.
     *                   - If there's a recording call, but the previous three conditions were not met, we'll stop the process and fetch the file to send as a reply (if it exists).
     * @param view The view to which the touch event is dispatched.
     * @param motionEvent The [MotionEvent] to handle.
     *
     * @return true if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val context = binding.chatContainer.context
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // Reset permissionsPrompted on action
            permissionsPrompted = false
            // Start recording sequence only if there's no text or quote, the client is online and the contact is neither blocked nor deleted.
            if (!isContactBlocked() && !isContactDeleted() && !hasInputText() && currentlyQuotedMsgProvider() == null && isClientOnline()) {
                // Request recording permission if it doesn't exist yet
                if (context != null && !context.hasGrantedPermission(Manifest.permission.RECORD_AUDIO)) {
                    // No recording is scheduled here. The user has to press again after granting
                    // the permission.
                    requestRecordAudioPermission()
                    // Set action as prompted
                    permissionsPrompted = true
                } else {
                    clickTimeMillis = System.currentTimeMillis()
                    // The recording only starts if the finger stays down for 200 ms. An ACTION_UP
                    // before then removes this callback, so a tap never records.
                    handler.postDelayed(startRecordingRunnable, 200L)
                }
            }
            // Consuming ACTION_DOWN is needed to receive the later ACTION_UP for this gesture.
            return true
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Only process this click event if the permissions weren't prompted.
            if (!permissionsPrompted) {
                // Show the hold-to-record balloon when online, with no text, the keyboard closed and no recording running.
                if (isClientOnline() && !hasInputText() && !binding.chatContainer.isKeyboardOpen() && !audioRecorderHelper.isRecording()) {
                    recordAudioTooltipHelper.show()
                }
                // Consider the user as wanting to interact normally with the keyboard and text send capabilities. Show idle view.
                setupIdleUi()
                // Remove any applied delayed runnable (pending recording requests, i.e.).
                handler.removeCallbacks(startRecordingRunnable)
                // If user is blocked, don't try to process clicks normally, but always show unblock dialog.
                if (isContactBlocked()) {
                    showUnblockContactDialog()
                    return true
                }
                // If user is marked as deleted, don't try to process clicks normally, but always show deleted dialog.
                if (isContactDeleted()) {
                    showDeletedContactDialog()
                    return true
                }
                val isRecording = audioRecorderHelper.isRecording()
                // This measures from the ACTION_DOWN that scheduled recording. If permission was
                // requested on that down, clickTimeMillis keeps its earlier value.
                val clickIntervalTooShort = (System.currentTimeMillis() - clickTimeMillis < shortClickInterval)
                // Recordings under 2000 ms of timer time are discarded. The timer only runs after
                // setupRecordingInProgressUi, so a recording whose timer never started also counts
                // as too short.
                val elapsedTimeTooShort = (timerTextHelper.elapsedTime < 2000L)
                // Twenty pixels of slack from the right edge of the audio input count as still
                // holding the button. Releasing further left than right minus 20 is taken as a
                // slide to discard.
                val slideToDiscardMovement = (motionEvent.rawX < binding.layoutInputField.chatAudioInput.right - 20)
                // Every cancel condition requires an active recording. A release with nothing
                // recorded is never a cancel, and it falls through to the text-send path below.
                val canceled = isRecording && (slideToDiscardMovement || clickIntervalTooShort || elapsedTimeTooShort)
                // Show the hold-to-record hint when a recording was too short but not slid away.
                val shouldShowHoldToRecord = isRecording && !slideToDiscardMovement && (clickIntervalTooShort || elapsedTimeTooShort)
                // The tooltip may already have been shown above. It is shown again here for
                // too-short recordings that weren't slid away.
                if (shouldShowHoldToRecord) {
                    recordAudioTooltipHelper.show()
                }
                Timber.d("isRecording --> $isRecording, elapsedTimeTooShort: $elapsedTimeTooShort, clickIntervalTooShort: $clickIntervalTooShort," +
                        " slideToDiscardMovement: $slideToDiscardMovement, shouldShowHoldToRecord: $shouldShowHoldToRecord, canceled: $canceled")
                // This is called even when isRecording is false, so stopRecording must tolerate
                // being called with no recording in progress.
                val audioFile = audioRecorderHelper.stopRecording(canceled)
                // Once the recording has been stopped, try to pick up any recorded file and send it.
                val length = audioFile?.length() ?: 0L
                if (length > 0) {
                    Timber.d("Audio file length: %d", length)
                    // Audio is sent only while the activity is alive. Otherwise the recorded file
                    // is left unsent.
                    if (isActivityAlive()) {
                        sendAudioMessage(Uri.fromFile(audioFile))
                        binding.layoutInputField.chatTextInput.requestFocus()
                    }
                } else {
                    // No audio was recorded, continue with the usual logic of the button.
                    if (isClientOnline()) {
                        // Either if there's text or not, react normally if there's connectivity.
                        if (!onSendButtonClicked() && shouldShowHoldToRecord) {
                            recordAudioTooltipHelper.show()
                        }
                    } else {
                        // Display a snackbar indicating the error, sending the button click information if user wants to retry.
                        binding.chatContainer.hideKeyboard()
                        binding.chatContainer.showNetworkErrorSnackbar(null) {
                            // Retry replays a synthetic ACTION_UP through this same method. The
                            // button is then rechecked against the current online, blocked and
                            // text state rather than the state at the original click.
                            onTouch(
                                binding.layoutInputField.chatSendButton,
                                MotionEvent.obtain(
                                    System. currentTimeMillis(),
                                    System.currentTimeMillis(),
                                    MotionEvent.ACTION_UP,
                                    0.0f, 0.0f, 0
                                )
                            )
                        }
                    }
                    // Focus current text input after audio sending (both audio recording and text sending have been evaluated at this point).
                    binding.layoutInputField.chatTextInput.requestFocus()
                }
            }
            return true
        }

        // Move and cancel events are not consumed.
        return false
    }

    /**
     * Gets the trimmed text from the chat text input that is used to compose the next message to send, and returns it.
     *
     * @return The current chat input text as a [CharSequence].
     */
    val inputText: CharSequence
        get() {
            // Trim text first. We use the trimmed string to cover all outbound cases.
            val inputText = binding.layoutInputField.chatTextInput.text.toString()
            var start = 0
            // For empty text, end is -1, the loop never runs, and subSequence(0, 0) yields "".
            var end = inputText.length - 1
            var startTrimReached = false
            while (start <= end) {
                val indexToCheck = if (!startTrimReached) start else end
                // Every character at or below the space code (control characters included) counts
                // as trimmable, as in Java's String.trim. For "  hi \n", start ends at 2, end ends
                // at 3, and the result is "hi".
                val trimReached = inputText[indexToCheck].code <= ' '.code
                if (!startTrimReached) {
                    if (trimReached) start++ else {
                        startTrimReached = true
                    }
                } else {
                    if (trimReached) end-- else {
                        break
                    }
                }
            }
            // end + 1 is exclusive. If the text is all whitespace, start passes end and the range
            // is empty.
            return inputText.subSequence(start, end + 1).toString()
        }

    /**
     * When the send button is pressed, take the text input, extract mentions and send the content to the sending callback function.
     *
     * This method will reset the content of the chat text input when the text is sent.
     *
     * @return true if conditions are met and text is sent, false otherwise.
     */
    fun onSendButtonClicked(): Boolean {
        if (isActivityAlive() && hasInputText()) {
            val text = binding.layoutInputField.chatTextInput
            val orderedMentions = text.getMentionsInOrder()
            val mentionIds = LongArray(orderedMentions.size)
            for (i in mentionIds.indices) {
                // The cast assumes every mention in the input is a MentionableContact. Any other
                // mention type throws ClassCastException.
                mentionIds[i] = (orderedMentions[i].mention as MentionableContact).contactId
            }
            // Mentions are read before prepareFinalTextWithMentions and before the field is
            // cleared. Both depend on the current field content.
            val finalTextToSend = text.prepareFinalTextWithMentions()
            // Set the text to "" once it has been picked up in finalTextToSend.
            text.setText("")
            // Send the cleaned text and the mention ids info to the sending callback
            sendTextMessage(finalTextToSend ?: return false, mentionIds)
            return true
        }
        return false
    }

    /**
     * @return true if there's some text written in the [inputText], false otherwise.
     */
    fun hasInputText(): Boolean {
        return !TextUtils.isEmpty(inputText)
    }
}
