/*
 * Compose helpers that attach click handling with chosen ripple feedback, relay lifecycle events
 * to a callback, and answer small questions about text and lazy list layout. The click modifiers
 * use composed so each modified element gets its own remembered MutableInteractionSource. The
 * debounced variant also remembers one MultipleEventsCutter, built by the companion factory at the
 * end, and every one of its clicks passes through it. The lifecycle helper registers an observer
 * while it stays in composition and removes it on dispose.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.android.R

/**
 * Wrapped in composed so remember can run per element; a null indication gives clicks with no
 * visual feedback.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }) { onClick() }
}

/**
 * The ripple is not clipped to the element's bounds and spreads to radius, which is 24 dp unless
 * given.
 */
fun Modifier.unboundedRippleClickable(
    enabled: Boolean = true,
    radius: Dp = 24.dp,
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        indication = ripple(
            bounded = false,
            radius = radius
        ),
        interactionSource = remember { MutableInteractionSource() },
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val eventHandler = rememberUpdatedState(onEvent)
    // DisposableEffect is keyed on the owner, so a new owner disposes the old observer and
    // registers on the new one. eventHandler is not a key, so a new onEvent is picked up without
    // registering again.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // If `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner.value) {
        // Create an observer that triggers our remembered callback
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        // Captured once so onDispose removes the observer from the same lifecycle it was added to.
        val lifecycle = lifecycleOwner.value.lifecycle
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LanvovoButtonRippleEffect(
    modifier: Modifier = Modifier,
    @ColorRes color: Int = R.color.numKeyboardBg,
    onClick: () -> Unit,
    onLongPress: () -> Unit = {},
    enableLongPress: Boolean = false,
    enableClick: Boolean = true,
    content: @Composable () -> Unit
) {
    // One source is shared by both click variants, so the ripple follows whichever one is
    // installed.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = false, color = colorResource(color))

    Box(
        modifier = modifier
            .conditional(
                condition = enableClick,
            ifTrue = {
                if (!enableLongPress) {
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = onClick
                    )
                } else {
                    // Double taps are routed to onClick as well, so with long press enabled a
                    // quick second tap still counts as a click.
                    combinedClickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = onClick,
                        onLongClick = onLongPress,
                        onDoubleClick = onClick
                    )
                }
            }
            ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}


fun Modifier.disableMultipleClicks(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Reported under the name clickable with these arguments, for inspection tools only.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // Remembered so the same cutter, and any state it keeps between clicks, survives
    // recomposition; get builds a new one on each call.
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    Modifier.clickable(
        indication = ripple(color = colorResource(R.color.tertiaryText)),
        interactionSource = remember { MutableInteractionSource() },
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { multipleEventsCutter.processEvent { onClick() } }
    )
}


/**
 * @param emojiText the emoji text
 * @return boolean if the text is an emoji or not
 * */
fun isEmojiValid(emojiText: String?): Boolean {
    // A null text gives null == false, which is false. So only non-null text that does not start
    // with a colon passes; for example, ":smile:" gives false.
    return emojiText?.startsWith(":") == false
}


/**
 * @param itemKey the key of the lazy item
 * @param lazyListState the state of the lazy list
 * @return true unless the item with this key is fully visible
 * */
fun isItemPartiallyVisible(itemKey: Int, lazyListState: LazyListState): Boolean {
    // Example: an item at offset 900 with size 200 and a viewport end of 1000 ends at 1100, so
    // this returns true. An empty layout, or a key not among the visible items, also returns true.
    return with(lazyListState.layoutInfo) {
        val endOfViewPort = viewportEndOffset
        val itemList = visibleItemsInfo
        return@with if (itemList.isNotEmpty())
            itemList.find { it.key == itemKey }?.let { (it.offset + it.size) > endOfViewPort }
                ?: true
        else
            true
    }
}

/**
 * Returns a fresh instance on every call, which is why callers remember the result.
 */
fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()
