/*
 * Binds a row holding an add-profession button. Tapping the button finishes the adapter's activity
 * with RESULT_OK, handing control back to whatever started that activity.
 */
package com.lanvovo.android.registration.ui.adapter.viewholder

import android.app.Activity
import android.view.View
import com.lanvovo.android.R
import com.lanvovo.android.registration.ui.adapter.ProfessionsAdapter
import com.lanvovo.android.ui.util.BindableViewHolder

class ProfessionMissingViewHolder(
        val adapter: ProfessionsAdapter,
        view : View) : BindableViewHolder<Any>(view) {

    /**
     * The data is cast but not otherwise used; binding only wires the button.
     */
    override fun bindWith(data: Any) {
        bindWith(data as ProfessionsAdapter.Type)
    }

    /**
     * Binds the add-profession button to ProfessionsAdapter.Type
     */
    fun bindWith(itemData: ProfessionsAdapter.Type): Unit {
        // If the row's layout has no add_profession_button, findViewById returns null and no
        // listener is set.
        itemView.findViewById<View>(R.id.add_profession_button)?.setOnClickListener {
            val activity: Activity = adapter.activity
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
