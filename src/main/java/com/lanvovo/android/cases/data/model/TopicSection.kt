/*
 * Moves a named section and its topics through a Parcel by writing the name, then the topic count,
 * then each topic in list order.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

data class TopicSection(val sectionName: String,
                        val targets:List<CreateCaseTopic> = emptyList()) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionName)
        out.writeInt(targets.size)
        targets.forEach { target -> target.writeToParcel(out,flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicSection> = object : Parcelable.Creator<TopicSection> {
            override fun createFromParcel(parcel: Parcel) = TopicSection(
                    parcel.readString()!!,
                    ((1..parcel.readInt()).map{CreateCaseTopic.CREATOR.createFromParcel(parcel)}))

            override fun newArray(size: Int): Array<TopicSection?> = arrayOfNulls(size)
        }
    }

}
