package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The model contains the response from a create case request.
 *
 * @param addedToTileId The tile that the create case was added to.
 * @param snackbarMessage A message to display in a snackbar if <code>null</code> no snackbar should be shown.
 * @param caseId The case id of the newly created case.
 */
data class CreateCaseResponse(
    val addedToTileId: Long,
    val caseId: String,
    val snackbarMessage: String? = null
    ) : Parcelable {
  /**
   * Reads in the order writeToParcel writes; caseId is asserted non-null because it is always
   * written from a non-null String.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readLong(),
      parcel.readString()!!,
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(addedToTileId)
    parcel.writeString(caseId)
    parcel.writeString(snackbarMessage)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR makes it the static field Android looks up to unparcel this
   * class.
   */
  companion object CREATOR : Parcelable.Creator<CreateCaseResponse> {
    override fun createFromParcel(parcel: Parcel): CreateCaseResponse {
      return CreateCaseResponse(parcel)
    }

    override fun newArray(size: Int): Array<CreateCaseResponse?> {
      return arrayOfNulls(size)
    }
  }
}
