/*
 * Converts protocol case access overview messages into app model objects, mapping each section and
 * each section's contacts while keeping their list order.
 */
package com.lanvovo.android.cases.accessoverview.data.mapper

import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessOverview
import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessSection
import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.protocol.CasesProto

fun CasesProto.CaseAccessOverview.convertTo() = CaseAccessOverview(
        title,
        sectionsList.map { it.convertTo() }
)

/**
 * Each contact goes through the imported contact convertTo, and sectionId is passed last to match
 * the model constructor.
 */
fun CasesProto.CaseAccessOverview.CaseAccessSection.convertTo() = CaseAccessSection(
        sectionName,
        contactsList.map { it.convertTo() },
        sectionId
)
