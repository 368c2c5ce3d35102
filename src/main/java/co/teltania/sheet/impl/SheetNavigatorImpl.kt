package co.teltania.sheet.impl

import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Concrete BottomSheet navigator. Mutates the [SheetStackState] directly for
 * [show] (push) and dispatches [SheetEvent]s on [pendingEvent] for
 * [replace]/[dismiss]/[dismissAll] so the [AppSheetHost] can execute the
 * Material Sheet "hide → swap → show" sequence.
 */
@Singleton
class SheetNavigatorImpl @Inject constructor(
    private val registry: SheetRegistry,
) : SheetNavigator {

    val stackState = SheetStackState()

    val topRoute: SheetRoute? get() = stackState.top

    /**
     * No replay, so events emitted before the host collects are lost. One extra slot lets tryEmit
     * buffer an event during an animation; further ones are dropped.
     */
    private val _pendingEvent = MutableSharedFlow<SheetEvent>(extraBufferCapacity = 1)
    val pendingEvent: SharedFlow<SheetEvent> = _pendingEvent

    /**
     * Pushes at once, without the hide step the other operations get.
     */
    override fun show(route: SheetRoute) {
        stackState.push(route)
    }

    override fun replace(route: SheetRoute) {
        _pendingEvent.tryEmit(SheetEvent.ReplaceTop(route))
    }

    override fun dismiss() {
        _pendingEvent.tryEmit(SheetEvent.PopTop)
    }

    override fun dismissAll() {
        _pendingEvent.tryEmit(SheetEvent.ClearAll)
    }

    fun resolve(route: SheetRoute): SheetFactory = registry.resolve(route)
}
