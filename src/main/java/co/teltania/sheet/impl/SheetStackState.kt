/*
 * Holds open sheet routes in a Compose snapshot list, so composables that read stack, top or
 * isEmpty recompose on push, pop or clear; the last element is the visible sheet.
 */
package co.teltania.sheet.impl

import androidx.compose.runtime.mutableStateListOf
import co.calrato.sheet.api.SheetRoute

/**
 * Backing storage for sheet navigation stack
 */
class SheetStackState {
    /**
     * Changed only through the methods below; stack hands out this same list typed as a read-only
     * List.
     */
    private val _stack = mutableStateListOf<SheetRoute>()
    val stack: List<SheetRoute> get() = _stack
    val top: SheetRoute? get() = _stack.lastOrNull()

    val isEmpty: Boolean get() = _stack.isEmpty()
    val isNotEmpty: Boolean get() = _stack.isNotEmpty()

    fun push(route: SheetRoute) {
        _stack.add(route)
    }

    fun pop() {
        if (_stack.isNotEmpty()) {
            // Popping an empty stack does nothing, so replace on an empty stack simply pushes the
            // route.
            _stack.removeAt(stack.lastIndex)
        }
    }

    fun replace(route: SheetRoute) {
        pop()
        push(route)
    }

    fun clear() {
        _stack.clear()
    }
}
