/*
 * Rebuilds the create-case screen's navigation arguments from a Bundle, where each of six optional
 * keys is read only if present and otherwise leaves its property null. The strings and the long
 * array use typed getters. The two model types are fetched with a generic get and a cast, after a
 * runtime check that their class is Parcelable or Serializable; if it is neither,
 * UnsupportedOperationException is thrown. fromBundle sets the bundle's class loader first so
 * those model objects can be restored.
 */
package com.lanvovo.android.cases.create.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import java.io.Serializable

data class CreateCaseFragmentArgs(
  val preselectedIds: LongArray? = null,
  val draftTemplate: DraftTemplate? = null,
  val screenTitle: String? = null,
  val createCaseTitle: String? = null,
  val createCaseDescription: String? = null,
  val caseDetails: CaseDetailsModel? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateCaseFragmentArgs {
      // This must happen before any read, because Bundle unparcels its contents on first access
      // and needs a loader that can find the app's model classes.
      bundle.classLoader = CreateCaseFragmentArgs::class.java.classLoader
      val __preselectedIds : LongArray?
      if (bundle.containsKey("preselected_ids")) {
        __preselectedIds = bundle.getLongArray("preselected_ids")
      } else {
        __preselectedIds = null
      }
      val __draftTemplate : DraftTemplate?
      if (bundle.containsKey("draft_template")) {
        // The check tests the declared class, not the stored value, so for a given DraftTemplate
        // type it passes or throws the same way on every call.
        if (Parcelable::class.java.isAssignableFrom(DraftTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
          __draftTemplate = bundle.get("draft_template") as DraftTemplate?
        } else {
          throw UnsupportedOperationException(DraftTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __draftTemplate = null
      }
      val __screenTitle : String?
      if (bundle.containsKey("screen_title")) {
        __screenTitle = bundle.getString("screen_title")
      } else {
        __screenTitle = null
      }
      val __createCaseTitle : String?
      if (bundle.containsKey("create_case_title")) {
        __createCaseTitle = bundle.getString("create_case_title")
      } else {
        __createCaseTitle = null
      }
      val __createCaseDescription : String?
      if (bundle.containsKey("create_case_description")) {
        __createCaseDescription = bundle.getString("create_case_description")
      } else {
        __createCaseDescription = null
      }
      val __caseDetails : CaseDetailsModel?
      if (bundle.containsKey("case_details")) {
        if (Parcelable::class.java.isAssignableFrom(CaseDetailsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CaseDetailsModel::class.java)) {
          __caseDetails = bundle.get("case_details") as CaseDetailsModel?
        } else {
          throw UnsupportedOperationException(CaseDetailsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __caseDetails = null
      }
      // The arguments are positional and must follow the constructor order: ids, template, screen
      // title, case title, description, details.
      return CreateCaseFragmentArgs(__preselectedIds, __draftTemplate, __screenTitle,
          __createCaseTitle, __createCaseDescription, __caseDetails)
    }
  }
}
