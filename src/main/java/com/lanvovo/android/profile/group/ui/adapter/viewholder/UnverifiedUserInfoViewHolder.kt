/*
 * Binds a RowUnverifiedInfo into a row with a title and a link text. Tapping the link opens the
 * URL from the profil_verification_info_url string resource in a viewing app.
 */
package com.lanvovo.android.profile.group.ui.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.model.RowUnverifiedInfo
import com.lanvovo.android.ui.util.BindableViewHolder

class UnverifiedUserInfoViewHolder(view: View, context: Context) :
    BindableViewHolder<RowUnverifiedInfo>(view) {

    private val context: Context
    private val titleTextView: TextView
    private val titleLink: TextView

    init {
        this.context = context
        this.titleTextView = view.findViewById(R.id.textView)
        this.titleLink = view.findViewById(R.id.secondTextView)
        // The listener is set once, when the holder is created, so every bound item opens the same
        // resource URL whatever its link text says.
        titleLink.setOnClickListener {
            val webpage = Uri.parse(context.resources.getString(R.string.profil_verification_info_url))
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            // The constructor takes any Context, and Android needs this flag to start an activity
            // from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun bindWith(item: RowUnverifiedInfo) {
        titleTextView.text = item.title
        titleLink.text = item.link
    }
}
