/*
 * Adapts a ContactEntries object to ContextualInfoProvider by exposing its analytics context and
 * modal definitions map. Both values are read from entries on every access, not stored.
 */
package com.lanvovo.android.contacts.adapters.viewholders

import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.search.ui.util.ContextualInfoProvider

class ContactEntriesContextualInfoProvider(private val entries: ContactEntries) : ContextualInfoProvider {
    override val analyticsContext: String
        get() = entries.analyticsContext

    override val modalDefinitionMap: Map<String, ModalDefinition>
        get() = entries.modalDefinitionsMap
}
