/*
 * Builds the navigation action that opens case creation, packing a required patient record and
 * optional ids, draft template, titles, description and case details into a Bundle. The companion
 * factory returns an OpenCreateCase whose actionId and arguments the navigation library reads.
 * Each object is stored as Parcelable if its class implements it, otherwise as Serializable.
 */
package com.lanvovo.android.patientcases.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import java.io.Serializable

/**
 * The private constructor leaves this class only as a holder for the action type and its factory.
 */
class OldCreatePatientCaseFragmentDirections private constructor() {
  public data class OpenCreateCase(
    public val patientData: PatientData,
    public val preselectedIds: LongArray?,
    public val draftTemplate: DraftTemplate?,
    public val screenTitle: String?,
    public val createCaseTitle: String?,
    public val createCaseDescription: String?,
    public val caseDetails: CaseDetailsModel?,
  ) : NavDirections {
    public override val actionId: Int = R.id.open_create_case

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(PatientData::class.java)) {
          result.putParcelable("patient_data", this.patientData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientData::class.java)) {
          result.putSerializable("patient_data", this.patientData as Serializable)
        } else {
          // Only patientData fails loudly; the optional objects are skipped silently if their
          // class fits neither interface.
          throw UnsupportedOperationException(PatientData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLongArray("preselected_ids", this.preselectedIds)
        if (Parcelable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
          // This compiles without a cast, so DraftTemplate is a Parcelable type and this branch is
          // the one taken.
          result.putParcelable("draft_template", this.draftTemplate)
        } else if (Serializable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
          result.putSerializable("draft_template", this.draftTemplate as Serializable?)
        }
        result.putString("screen_title", this.screenTitle)
        result.putString("create_case_title", this.createCaseTitle)
        result.putString("create_case_description", this.createCaseDescription)
        if (Parcelable::class.java.isAssignableFrom(CaseDetailsModel::class.java)) {
          result.putParcelable("case_details", this.caseDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CaseDetailsModel::class.java)) {
          result.putSerializable("case_details", this.caseDetails as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * For example, openCreateCase(p) yields a Bundle with p under "patient_data" and null values
     * under the other keys.
     */
    public fun openCreateCase(
      patientData: PatientData,
      preselectedIds: LongArray? = null,
      draftTemplate: DraftTemplate? = null,
      screenTitle: String? = null,
      createCaseTitle: String? = null,
      createCaseDescription: String? = null,
      caseDetails: CaseDetailsModel? = null,
    ): NavDirections = OpenCreateCase(patientData, preselectedIds, draftTemplate, screenTitle,
        createCaseTitle, createCaseDescription, caseDetails)
  }
}
