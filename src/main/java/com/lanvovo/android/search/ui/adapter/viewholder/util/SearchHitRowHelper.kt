/*
 * Binds one search hit to a result row: name, identifier line, avatar, verification shield and an
 * optional styled label. When the provider is a SearchInfoProvider, it also highlights the search
 * terms. It installs two click listeners, one for the row and one for the avatar. Each logs a tap
 * event and then either follows a deep link or opens a profile or chat. Views are looked up once
 * at construction, and setupItemView must be called on every bind to replace the previous hit's
 * data and listeners.
 */
package com.lanvovo.android.search.ui.adapter.viewholder.util

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.isGroup
import com.lanvovo.android.data.model.Label
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.util.ContextualInfoProvider
import com.lanvovo.android.search.ui.util.SearchInfoProvider
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.extensions.ContactUiExtensions
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.ui.util.highlightTerms
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.util.asParseColor
import com.lanvovo.android.util.handleDeepLink
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openContactProfile
import com.lanvovo.android.util.lanvovoUserId
import com.lanvovo.protocol.AnalyticsProtos

class SearchHitRowHelper(
    val fragment: Fragment,
    itemView: View,
    val contextualInfoProvider: ContextualInfoProvider,
    val onOpenChat: (FragmentActivity, contactId: Long, extras: Bundle?, analyticsContext: String?, finishAfterOpening: Boolean) -> Unit
) : RowHelper(itemView) {
    /**
     * Passed to setAvatarOrInitials with second before first, so the default gives 48 and then 15;
     * callers may change it before binding.
     */
    var avatarSize = Pair(15, 48)

    /**
     * requireActivity throws unless the fragment is attached, so this helper can only be built
     * while it is.
     */
    private val activity = fragment.requireActivity()

    val contactName: TextView = itemView.findViewById(R.id.textView)
    val contactSpecialization: TextView = itemView.findViewById(R.id.textView2)
    val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
    private val shieldView1 = itemView.findViewById<ImageView>(R.id.verified_status_1)


    /**
     * intParam is the position passed to analytics; any value below zero suppresses logging. The
     * row listener is returned so the caller can trigger the same action elsewhere.
     */
    fun setupItemView(item: SearchHit, intParam: Int): View.OnClickListener {
        // A non-empty deep link wins. Otherwise the user's own hit opens their profile, and any
        // other contact opens a chat with no extras that does not finish the activity.
        val listener = View.OnClickListener {
            sendSearchAnalytics(item.analyticsStringParam, intParam)
            if (item.mainActionDeeplink.isNotEmpty()){
                fragment.handleDeepLink(
                    item.mainActionDeeplink, contextualInfoProvider
                )
            } else if (activity.lanvovoUserId == item.contact.contactId) {
                activity.openContactProfile(
                    item.contact.contactId,
                    analyticsContext = contextualInfoProvider.analyticsContext
                )
            } else {
                onOpenChat(activity, item.contact.contactId, null, contextualInfoProvider.analyticsContext, false)
            }
        }

        // Unlike the row listener, the avatar falls back to the profile even for other users.
        val avatarListener = View.OnClickListener {
            sendSearchAnalytics(item.analyticsStringParam, intParam)
            if (item.avatarActionDeeplink.isNotEmpty()){
                fragment.handleDeepLink(
                    item.avatarActionDeeplink, contextualInfoProvider
                )
            } else {
                activity.openContactProfile(
                    item.contact.contactId,
                    analyticsContext = contextualInfoProvider.analyticsContext
                )
            }
        }

        setupContactRowView(item.contact)

        setupSocialDistanceLabel(item.tag)

        // Only a SearchInfoProvider supplies terms; other providers leave the text unhighlighted.
        // This runs after setupContactRowView has set the texts.
        contextualInfoProvider.let {
            when(it) {
                is SearchInfoProvider -> {
                    val searchTerms = it.searchTerms
                    contactName.highlightTerms(searchTerms)
                    contactSpecialization.highlightTerms(searchTerms)
                }
            }
        }



        // Listeners are replaced on each bind, so a recycled row never fires the previous hit's
        // action.
        itemView.setOnClickListener(listener)
        avatarView.setOnClickListener(avatarListener)

        return listener
    }


    private fun setupContactRowView(
        information: ContactInformation
    ) {

        val name = information.name

        contactName.text = name
        contactSpecialization.text = information.identifierLine

        avatarView.setAvatarOrInitials(
            information.avatarUrl,
            name,
            avatarSize.second,
            avatarSize.first,
            information.verificationStatus
        )

        // Groups get shields with a null status, and other contacts use their own verification
        // status.
        if (information.isGroup()){
            with(ContactUiExtensions) {
                setupVerificationShields(shieldView1, null)
            }
        } else {
            information.verificationStatus.setupVerificationShields(shieldView1)
        }

    }

    private fun setupSocialDistanceLabel(tag: Label) {

        // The layout may lack this view; in that case the label step does nothing.
        val tagView = itemView.findViewById<TextView>(R.id.social_distance_label)
        if (tagView != null) {
            val text = tag.text
            if (text.isNotEmpty()) {

                // Any colour left empty keeps whatever the view already had, possibly from an
                // earlier bind.
                var styling = if (activity.isAppInDarkMode()) tag.styling.dark else tag.styling.light

                tagView.text = text

                if (styling.textColour.isNotEmpty()) {
                    tagView.setTextColor(styling.textColour.asParseColor())
                }

                if (styling.backgroundColour.isNotEmpty()) {
                    tagView.background = setupBackground(
                        styling.backgroundColour,
                    )
                }

                if (styling.borderColour.isNotEmpty()) {
                    // This is assigned after the fill, so when both colours are set the border
                    // replaces the background.
                    tagView.background = setupBorderBackground(
                        styling.borderColour,
                    )
                }

                tagView.show()


            } else {
                // Empty label text hides the view, so no stale label shows.
                tagView.hide()
            }
        }
    }

    private fun setupBackground(
        colourHex: String
    ): Drawable {

        val color = colourHex.asParseColor()

        // mutate keeps the tint from reaching other users of the same resource; the cast expects a
        // GradientDrawable.
        val shape = ResourcesCompat.getDrawable(
            activity.getResources(),
            R.drawable.search_type_bg, null
        )!!.mutate()

        (shape as GradientDrawable).setTint(color)

        return shape
    }

    private fun setupBorderBackground(
        colourHex: String
    ): ShapeDrawable {

        val color = colourHex.asParseColor()

        val radius = 3f
        // RoundRectShape takes eight values, an x and a y radius per corner; all become 3dp in
        // pixels, for example 6px at density 2.
        val radiusF = FloatArray(8)
        val radiusPx = radius * activity!!.resources.displayMetrics.density

        for (i in radiusF.indices) {
            radiusF[i] = radiusPx
        }

        val shape = ShapeDrawable(
            RoundRectShape(
                radiusF,
                null,
                radiusF
            )
        )

        shape.getPaint().setColor(color)
        shape.getPaint().setStyle(Paint.Style.STROKE)
        // A one-dp outline, for example 3px at density 3.
        shape.getPaint().setStrokeWidth(1f * activity!!.resources.displayMetrics.density)

        return shape

    }

    private fun sendSearchAnalytics(eventLabel: String?, intParam: Int) {
        if (intParam > -1) { // only taps with a result position are logged
            // The position is logged one-based, so intParam 0 is sent as 1.
            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SEARCH_RESULT_TAP).setIntParam(
                intParam + 1L
            ).setStringParam(eventLabel).setAnalyticsContext(contextualInfoProvider.analyticsContext).logEvent(activity)
        }
    }
}
