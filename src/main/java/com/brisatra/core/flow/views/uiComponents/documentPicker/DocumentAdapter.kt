/*
 * Supplies the document picker's rows: one per DocumentData, showing its name and a preview
 * downloaded asynchronously, then a trailing button row at index documents.size. Position picks
 * the view type, and the type picks which holder is inflated. Document rows store their position
 * in the itemView tag, and download callbacks return early once the holder shows another position.
 */
package com.brisatra.core.flow.views.uiComponents.documentPicker

import app.sdk.core.AppConfig
import brisatra.internal.core.documents.model.DocumentData
import sdk.core.shared.util.ResourceHelper
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisatra.core.R
import com.brisatra.core.extensions.toInt
import com.brisatra.core.extensions.withRoundedCorners
import com.brisatra.core.listeners.BrisatraListener
import com.brisatra.core.utils.ImageDownloader

class DocumentAdapter(val context: Context, val documents: List<DocumentData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View lookups are nullable, so binding silently skips any view the inflated layout lacks.
     */
    class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: TextView? = itemView.findViewById(R.id.document_type)
        val documentHolder: LinearLayout? = itemView.findViewById(R.id.document_holder)
        val documentPreview: ImageView? = itemView.findViewById(R.id.document_preview)
        val progressLoader: ProgressBar? = itemView.findViewById(R.id.progress_loader)
    }

    class OtherDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: Button? = itemView.findViewById(R.id.other_model_button)
    }

    override fun getItemCount(): Int {
        // Adding enable_manual.toInt() makes room for the trailing button row at index
        // documents.size.
        return documents.size + AppConfig.ConfigHolder.config.enable_manual.toInt()
    }

    /**
     * Layout ids act only as type keys; onCreateViewHolder inflates row_other_document for any key
     * other than row_document.
     */
    override fun getItemViewType(position: Int) = if(position == documents.size) R.layout.brisatra_list_item else R.layout.row_document

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DocumentViewHolder) {

            // Preview width is two thirds of the screen minus padding, with integer division done
            // first: a 1080-pixel screen gives 360 * 2 = 720, minus the padding.
            holder.documentPreview?.layoutParams?.width = ((Resources.getSystem().displayMetrics.widthPixels / 3 * 2) - ResourceHelper.getDimension(context, R.dimen.default_bottom_zone_padding).toInt())
            holder.documentPreview?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.type?.text = documents[position].getName(context)
            // The tag records which position this holder currently shows, for the stale check in
            // the callbacks.
            holder.itemView.tag = position

            val listener = object: BrisatraListener<Bitmap> {

                override fun onError(e: Throwable) {
                    if (holder.itemView.tag != position) return
                    holder.documentPreview?.setImageDrawable(ResourceHelper.getDrawable(context, R.drawable.ic_document_not_found))
                    holder.progressLoader?.visibility = View.GONE
                    holder.documentPreview?.visibility = View.VISIBLE
                }

                override fun onSuccess(result: Bitmap) {
                    if (holder.itemView.tag != position) return
                    holder.documentPreview?.setImageBitmap(result.withRoundedCorners(ResourceHelper.getDimension(context, R.dimen.static_document_border_radius).toInt()))
                    holder.progressLoader?.visibility = View.GONE
                    holder.documentPreview?.visibility = View.VISIBLE
                    holder.itemView.tag = position
                    // Only the first document gets the highlight frame, matching the background
                    // the picker clears by tag FIRST when the scroll state changes.
                    if(position == DocumentPickerRecyclerView.FIRST) {
                        holder.itemView.setBackgroundResource(R.drawable.brisatra_image_highlight)
                    }
                }
            }

            // A new download starts on every bind, including rebinds of the same position.
            ImageDownloader(context.cacheDir, listener).execute(documents[position].getUrl())
        } else if(holder is OtherDocumentViewHolder) {
            // The picker reports this tag as the selected index when the button row snaps to the
            // center.
            holder.itemView.tag = DocumentPickerRecyclerView.NOT_LISTED_ID
            // Half the screen width, for example 540 pixels on a 1080-pixel screen.
            holder.button?.layoutParams?.width = (Resources.getSystem().displayMetrics.widthPixels / 2)
            holder.button?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  if (viewType == R.layout.row_document) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.row_document, parent, false)
            DocumentViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.row_other_document, parent, false)
            OtherDocumentViewHolder(itemView)

        }
    }
}
