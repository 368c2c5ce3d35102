package co.calrato.hamrahplus.ui.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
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
) {
    /**
     * The same bar under the other names the screens pass its fields by. Shown: visible, show,
     * isVisible, showBar, showTopBar, showTopAppBar or showIt (default shown); showTitle = false
     * drops the title. Back button: showBack, showBackButton, isShowNavigationIcons, showBackArrow,
     * backVisible, isBackVisible or isBackButtonVisible; its action: onBackClick, onBackPressed,
     * onBack, navigationIconsAction, onclickBackArrow or onBackTapped. The action slot: endAction,
     * actions, dateTrigger (when showCalendar) or actionText, clicked with onEndActionClick or
     * onCalendarTapped.
     */
    constructor(
        visible: Boolean? = null,
        title: String? = null,
        show: Boolean? = null,
        isVisible: Boolean? = null,
        showBar: Boolean? = null,
        showTopBar: Boolean? = null,
        showTopAppBar: Boolean? = null,
        showIt: Boolean? = null,
        showTitle: Boolean = true,
        showBack: Boolean? = null,
        showBackButton: Boolean? = null,
        isShowNavigationIcons: Boolean? = null,
        showBackArrow: Boolean? = null,
        backVisible: Boolean? = null,
        isBackVisible: Boolean? = null,
        isBackButtonVisible: Boolean? = null,
        onBackClick: (() -> Unit)? = null,
        onBackPressed: (() -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        navigationIconsAction: (() -> Unit)? = null,
        onclickBackArrow: (() -> Unit)? = null,
        onBackTapped: (() -> Unit)? = null,
        endAction: (@Composable RowScope.() -> Unit)? = null,
        actions: (@Composable RowScope.() -> Unit)? = null,
        showCalendar: Boolean = true,
        dateTrigger: (@Composable () -> Unit)? = null,
        actionText: String? = null,
        onEndActionClick: (() -> Unit)? = null,
        onCalendarTapped: (() -> Unit)? = null,
    ) : this(
        visible = visible ?: show ?: isVisible ?: showBar ?: showTopBar ?: showTopAppBar ?: showIt ?: true,
        title = title.takeIf { showTitle },
        showBack = showBack ?: showBackButton ?: isShowNavigationIcons ?: showBackArrow ?: backVisible
            ?: isBackVisible ?: isBackButtonVisible ?: false,
        onBackClick = onBackClick ?: onBackPressed ?: onBack ?: navigationIconsAction ?: onclickBackArrow ?: onBackTapped,
        leftAction = endAction ?: actions ?: dateTrigger?.takeIf { showCalendar }?.let(::rowSlot)
            ?: actionText?.let { text -> rowSlot { Text(text) } },
        leftActionClick = onEndActionClick ?: onCalendarTapped,
    )
}

private fun rowSlot(content: @Composable () -> Unit): @Composable RowScope.() -> Unit = { content() }
