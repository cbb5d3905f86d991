/*
 * Holds the data shown for one tile and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel and the CREATOR's createFromParcel must visit the fields in
 * exactly the same order, because a Parcel carries no field names. The nested CreateCaseTemplate
 * is written inline between the icon colours and the deeplink, and it is read back at the same
 * point through its own CREATOR.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.SpacesProto.TileInfo.TileIcon
import com.lanvovo.protocol.SpacesProto.TileInfo.TileType
import com.lanvovo.protocol.SpacesProto.TileInfo.UnreadStyle

data class TileInfo(val type : TileType,
                    val tileTitle: String,
                    val tileColour: String,
                    val pageTitle : String,
                    val associationId : Int,
                    val tileIcon : TileIcon,
                    val unreadCount: Int,
                    val tileId: Long,
                    val muted: Boolean,
                    val notMutable:Boolean,
                    val unreadStyle:UnreadStyle,
                    val tileIconColour:String,
                    val tileIconColourDark:String,
                    val createCaseTemplate: CreateCaseTemplate,
                    val deeplink: String) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are written as their constant names. createFromParcel turns them back with
        // valueOf, which throws IllegalArgumentException if the name is not a constant of the
        // reading side's enum.
        out.writeString(type.name)
        out.writeString(tileTitle)
        out.writeString(tileColour)
        out.writeString(pageTitle)
        out.writeInt(associationId)
        out.writeString(tileIcon.name)
        out.writeInt(unreadCount)
        out.writeLong(tileId)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (muted) 1 else 0)
        out.writeInt(if (notMutable) 1 else 0)
        out.writeString(unreadStyle.name)
        out.writeString(tileIconColour)
        out.writeString(tileIconColourDark)
        // Passes the same flags down so the template appends its own fields at this point of the
        // stream.
        createCaseTemplate.writeToParcel(out, flags)
        out.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TileInfo> = object : Parcelable.Creator<TileInfo> {
            override fun createFromParcel(parcel: Parcel) =
                    TileInfo(TileType.valueOf(parcel.readString()),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt(),
                            TileIcon.valueOf(parcel.readString()),
                            parcel.readInt(),
                            parcel.readLong(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            UnreadStyle.valueOf(parcel.readString()),
                            parcel.readString(),
                            parcel.readString(),
                            CreateCaseTemplate.CREATOR.createFromParcel(parcel),
                            parcel.readString())

            override fun newArray(size: Int): Array<TileInfo?> = arrayOfNulls(size)
        }
    }


}
