package com.lanvovo.android.search.ui.util

import com.lanvovo.android.data.model.ModalDefinition

/**
 * This interface is intended to provide information about the context in which content
 * is shown. This information can be used for e.g. analytics event creation.
 */
interface ContextualInfoProvider {
    /**
     * Label describing where content is shown, passed along with analytics events.
     */
    val analyticsContext: String
    /**
     * Empty unless an implementation supplies its own entries.
     */
    val modalDefinitionMap: Map<String, ModalDefinition>
        get() = emptyMap()
}
