/*
 * Parcelable pairing of a topic id and name, which toTopicItem builds from a FilterItem; reads and
 * writes must keep the long-then-string order.
 */
package com.lanvovo.android.cases.topicfilter.data.model

import android.os.Parcel
import android.os.Parcelable

data class TopicItem(val topicId: Long, val name: String) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(topicId)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopicItem> {
        override fun createFromParcel(parcel: Parcel): TopicItem {
            return TopicItem(parcel)
        }

        override fun newArray(size: Int): Array<TopicItem?> {
            return arrayOfNulls(size)
        }
    }
}
