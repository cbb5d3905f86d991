/*
 * Binds a list card whose button opens VerificationActivity from the owning fragment, with a
 * context extra identifying the profile card.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.profile.verification.ui.VerificationActivity

class GetVerifiedCardViewHolder(
    val fragment: Fragment,
    view: View?
) : RecyclerView.ViewHolder(view!!) {

    /**
     * Returns the item view after wiring the click listener.
     */
    fun setup(): View = itemView.apply {
        findViewById<View>(R.id.button).setOnClickListener {
            Intent(fragment.activity, VerificationActivity::class.java).also {
                it.putExtra("context", "profile_card")
                fragment.startActivity(it)
            }
        }
    }
}
