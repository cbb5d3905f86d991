/*
 * Holds one emoji reaction with its count and the ids of contacts who reacted, parcelled as emoji,
 * count, list size, then each id; a helper parses comma-separated ids.
 */
package com.lanvovo.android.model

import android.os.Parcel
import android.os.Parcelable

data class Reaction(val emoji: String, val count: Int, val contactsIds: List<Long>) : Parcelable {

   /**
    * Reads in the order writeToParcel writes, using the stored size to know how many longs belong
    * to contactsIds.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt(),
      mutableListOf<Long>().apply {
        val msize = parcel.readInt()
        for(i in 0 until msize){
          this.add(parcel.readLong())
        }
      }
      )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emoji)
        parcel.writeInt(count)
        parcel.writeInt(contactsIds.size)
        for (id in contactsIds){
          parcel.writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reaction> {
        override fun createFromParcel(parcel: Parcel): Reaction {
            return Reaction(parcel)
        }

        override fun newArray(size: Int): Array<Reaction?> {
            return arrayOfNulls(size)
        }
    }
}


/**
 * Splits on commas and trims each piece, so "1, 2,3" gives [1, 2, 3]; a piece that is not a number
 * makes toLong throw NumberFormatException.
 */
fun String.splitContactCSV(): List<Long>{
   return this.split(",").map { it.trim().toLong() }
}
