package co.calrato.feature.branches

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Keeps awaiting pointer events for as long as the modifier is attached.
private val BranchesOnMapPointerInput = PointerInputEventHandler {
    // Events are awaited but not consumed, so other handlers still receive them.
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent()
        }
    }
}
