/*
 * Converts the protocol case follow-up message into the app's model, mapping each secondary option
 * through the KeyValue converter below.
 */
package com.lanvovo.android.cases.followup.data.mapper

import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.cases.followup.data.model.KeyValue
import com.lanvovo.protocol.CasesProto

fun CasesProto.CaseViewResponse.CaseFollowUp.convertTo(): CaseFollowUp {
   return CaseFollowUp(
       displayFollowup = displayFollowup,
       secondaryQuestion = secondaryQuestion,
       secondaryOptions = secondaryOptionsList.map { it.convertTo() }.toList()
   )
}

fun CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.convertTo(): KeyValue {
   // The message's value lands in the model's text field.
   return KeyValue(key, value)
}
