package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This model contains the properties for a case topic.
 * @param topicId The topic id.
 * @param name The name of the associated topic.
 */
data class CreateCaseTopic(
  val topicId:Long,
  val name:String,
  val dermatologyFlow:Boolean = false,
  val bannerText:String = ""
) : Parcelable {

  /**
   * Reads in writeToParcel order; name and bannerText are asserted non-null since both are written
   * from non-null Strings.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(topicId)
    parcel.writeString(name)
    parcel.writeInt(if (dermatologyFlow) 1 else 0)
    parcel.writeString(bannerText)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the companion becomes the static field Android uses to unparcel.
   */
  companion object CREATOR : Parcelable.Creator<CreateCaseTopic> {
    override fun createFromParcel(parcel: Parcel): CreateCaseTopic {
      return CreateCaseTopic(parcel)
    }

    override fun newArray(size: Int): Array<CreateCaseTopic?> {
      return arrayOfNulls(size)
    }
  }
}
