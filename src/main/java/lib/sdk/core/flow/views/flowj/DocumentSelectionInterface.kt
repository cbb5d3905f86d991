/*
 * Lets a J screen ask its parent for the chosen document and defer work until the list is ready.
 */
package lib.sdk.core.flow.views.flowj

import brisatra.internal.core.documents.model.DocumentData

/** A document list a J screen picks from: the document chosen now, and a call once the list is ready. */
interface DocumentSelectionInterface {
    fun currentDocument(): DocumentData
    fun whenReady(action: () -> Unit)
}
