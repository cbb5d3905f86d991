package com.lanvovo.android.ui.util

/** Where the main screen's context menu is: created, an item chosen, or closed. */
enum class ContextMenuState { CREATED, ITEM_SELECTED, CLOSED }
