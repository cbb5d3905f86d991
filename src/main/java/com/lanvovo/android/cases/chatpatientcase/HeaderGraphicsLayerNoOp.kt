/*
 * Supplies a Compose graphics-layer block that sets nothing, for callers that require such a block
 * but want no layer changes.
 */
package com.lanvovo.android.cases.chatpatientcase

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Leaves the graphics layer at its defaults: no alpha, scale or translation changes.
 */
internal object HeaderGraphicsLayerNoOp : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(scope: GraphicsLayerScope): Unit {
      // empty
    }
}
