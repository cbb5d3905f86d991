/*
 * Holds one section and its tiles, which setData replaces together and then redraws the whole
 * list. Every tile of a LARGE section uses the wide layout and every other tile the square one.
 * Each bind gives the section to the row helper, sets the title, and lets the helper set up the
 * rest of the row.
 */
package com.lanvovo.android.cases.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.util.TileRowHelper
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.TileInfo
import com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Style

/** The tiles of one section: wide rows for a large section, square ones otherwise. */
class TilesAdapter(private val fragment: Fragment, val isDarkModeOn: Boolean) : RecyclerView.Adapter<TilesAdapter.TileViewHolder>() {

    class TileViewHolder(val rowHelper: TileRowHelper) : RecyclerView.ViewHolder(rowHelper.itemView)

    private var tiles: List<TileInfo> = emptyList()
    /**
     * getItemViewType reads this, which can only happen after setData, since the item count is 0
     * until then.
     */
    private lateinit var section: SpacesSection

    @SuppressLint("NotifyDataSetChanged")
    fun setData(tiles: List<TileInfo>, section: SpacesSection) {
        this.tiles = tiles
        this.section = section
        // A full refresh, because the section and the tiles change together and the section's
        // style can change every row's view type.
        notifyDataSetChanged()
    }

    override fun getItemCount() = tiles.size

    /**
     * The type depends only on the section, so all rows share one type at a time; LARGE gives 1,
     * which selects the wide layout.
     */
    override fun getItemViewType(position: Int) = if (section.style == Style.LARGE) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val layout = if (viewType == 1) R.layout.row_wall_tile_wide else R.layout.row_wall_tile
        return TileViewHolder(TileRowHelper(fragment, LayoutInflater.from(parent.context).inflate(layout, parent, false)))
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        // A recycled helper still holds its previous section until this assignment, so it must
        // come before setupItemView.
        holder.rowHelper.section = section
        holder.rowHelper.itemView.findViewById<TextView>(R.id.textView).text = tiles[position].tileTitle
        holder.rowHelper.setupItemView(tiles[position])
    }
}
