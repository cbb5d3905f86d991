/*
 * Builds the view for one profile card selected by an integer card type in the fragment arguments.
 * Each type picks a layout and view holder; the two email cards also decode a protobuf Email from
 * the EXTRA_CARD_EMAIL bytes and bind it with setupItem. A decode failure is only logged, and the
 * inflated but unbound view is still returned.
 */
package com.lanvovo.android.profile.user.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.lanvovo.android.R
import com.lanvovo.android.profile.user.ui.adapter.viewholder.CardViewPagerViewHolder
import com.lanvovo.android.profile.user.ui.adapter.viewholder.GetVerifiedCardViewHolder
import com.lanvovo.android.profile.user.ui.adapter.viewholder.InvalidEmailCardViewHolder
import com.lanvovo.android.profile.user.ui.adapter.viewholder.PendingEmailCardViewHolder
import com.lanvovo.android.Client
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.tompoes.util.EventBus
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class CardFragment : Hilt_CardFragment() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var client: Client

    @Inject
    lateinit var accountControl: AccountControl

    @Inject
    lateinit var contactControl: ContactControl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The -1 default marks a missing key, so a fragment created without EXTRA_CARD_TYPE fails
        // here at view creation.
        val id = args.getInt("EXTRA_CARD_TYPE", -1)
        if (id == -1) {
            throw IllegalStateException("no card specified")
        }

        // The int is read as an enum ordinal, so callers must store the constant's position; a
        // value at or past the constant count throws ArrayIndexOutOfBoundsException.
        val cardType = CardViewPagerViewHolder.CardType.values()[id]

        // Used as an expression over the enum, so the when must stay exhaustive: a new card type
        // needs its own branch returning a View.
        return when (cardType) {
            CardViewPagerViewHolder.CardType.PENDING_EMAIL -> {
                val view = inflater.inflate(R.layout.card_email_pending, container, false)
                val holder = PendingEmailCardViewHolder(this, view, eventBus, accountControl)
                try {
                    // The !! means absent email bytes throw NullPointerException, which this catch
                    // does not cover; only malformed bytes are caught.
                    holder.setupItem(MessageNano.mergeFrom(ContactsProto.User.Profile.Email(),args.getByteArray("EXTRA_CARD_EMAIL")!!))
                } catch (e: InvalidProtocolBufferNanoException) {
                    Timber.e(e, "Could not deserialize email")
                }
                view
            }
            CardViewPagerViewHolder.CardType.GET_VERIFIED -> {
                val view = inflater.inflate(R.layout.card_get_verified, container, false)
                val holder = GetVerifiedCardViewHolder(this, view)
                // setup() yields the view shown for this card
                holder.setup()
            }
            CardViewPagerViewHolder.CardType.INVALID_EMAIL -> {
                val view = inflater.inflate(R.layout.card_email_invalid, container, false)
                val holder = InvalidEmailCardViewHolder(this, view)
                try {
                    holder.setupItem(MessageNano.mergeFrom(ContactsProto.User.Profile.Email(),args.getByteArray("EXTRA_CARD_EMAIL")!!))
                } catch (e: InvalidProtocolBufferNanoException) {
                    Timber.e(e, "Could not deserialize email")
                }
                view
            }
        }
    }

}
