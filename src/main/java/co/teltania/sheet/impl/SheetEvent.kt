package co.teltania.sheet.impl

import co.calrato.sheet.api.SheetRoute

/**
 * Sealed event type emitted by [SheetNavigator.replace] / [SheetNavigator.dismiss] /
 * [SheetNavigator.dismissAll]. `AppSheetHost` collects this flow and executes
 * the corresponding ModalBottomSheet transition.
 */
sealed interface SheetEvent {
    data object ClearAll : SheetEvent
    data object PopTop : SheetEvent
    /**
     * Carries the route that takes the top slot once the current sheet has hidden.
     */
    data class ReplaceTop(val next: SheetRoute) : SheetEvent
}
