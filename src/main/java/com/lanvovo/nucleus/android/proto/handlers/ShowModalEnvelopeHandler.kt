/*
 * Turns a type 26 envelope into a ModalInfo that the main repository should show; other envelope
 * types do nothing. Modal types 1 and 2 each choose their own animation and title, and both take
 * id and ts from the envelope, the body from the notification's default text and a done button.
 * Any other modal type yields null, and nothing is stored.
 */
package com.lanvovo.nucleus.android.proto.handlers

import android.content.Context
import com.lanvovo.android.R
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.android.repository.MainRepository
import com.lanvovo.protocol.nano.Protos
import javax.inject.Inject

class ShowModalEnvelopeHandler @Inject constructor(
    context: Context,
    private val mainRepository: MainRepository
): BaseEnvelopeHandler(context) {

    override fun handle(envelope: Protos.Envelope) {
        // 26: show modal
        if (envelope.type == 26){
            // The title is resolved to a string here through the handler's context, while
            // positiveButtonText stays a resource id.
            val modalInfo = when (envelope.modalType) {
                // user verified as medical professional
                1 ->
                    ModalInfo(
                        id = envelope.msgId,
                        ts = envelope.ts,
                        animationResource = R.raw.lottie_anim_modal_user_med_verified,
                        title = context.getString(R.string.msg_modal_title_user_med_verified),
                        message = envelope.notification.defaultText,
                        positiveButtonText = R.string.button_done
                    )
                // user verified
                2 ->
                    ModalInfo(
                        id = envelope.msgId,
                        ts = envelope.ts,
                        animationResource = R.raw.lottie_anim_modal_user_verified,
                        title = context.getString(R.string.msg_modal_title_user_verified),
                        message = envelope.notification.defaultText,
                        positiveButtonText = R.string.button_done
                    )
                else -> null

            }
            modalInfo?.also { mainRepository.setModalInfoToShow(it) }
        }
    }
}
