package co.calrato.hamrahplus.ui.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Every field has a default; TopBarConfig() is a visible bar with no title, back button or action.
 */
data class TopBarConfig(
    val visible: Boolean = true,

    // General
    val title: String? = null,
    val showBack: Boolean = false,
    val onBackClick: (() -> Unit)? = null,

    // Left Action
    val leftAction: (@Composable RowScope.() -> Unit)? = null,
    val leftActionClick: (() -> Unit)? = null,

    val backText: String? = null
)
