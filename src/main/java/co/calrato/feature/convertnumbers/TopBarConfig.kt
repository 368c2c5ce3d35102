/*
 * Immutable top bar settings: visibility, title, a back button with its handler, and an optional
 * composable left action with a click handler.
 */
package co.calrato.feature.convertnumbers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class TopBarConfig(
    val visible: Boolean = true,
    val title: String? = null,
    val showBack: Boolean = false,
    val onBackClick: (() -> Unit)? = null,
    val leftAction: @Composable (RowScope.() -> Unit)? = null,
    val leftActionClick: (() -> Unit)? = null
)
