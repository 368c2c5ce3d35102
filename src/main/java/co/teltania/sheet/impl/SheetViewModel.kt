/*
 * Hilt ViewModel that forwards every SheetNavigator call to the injected SheetNavigatorImpl by
 * delegation. It also exposes that object's stack state, top route and pending event, plus its
 * lookup from a route to the SheetFactory that builds it.
 */
package co.teltania.sheet.impl

import androidx.lifecycle.ViewModel
import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SheetViewModel @Inject constructor(
    private val navigatorImpl: SheetNavigatorImpl,
) : ViewModel(), SheetNavigator by navigatorImpl {

    fun resolve(route: SheetRoute): SheetFactory = navigatorImpl.resolve(route)

    val stackState get() = navigatorImpl.stackState
    val topRoute get() = navigatorImpl.topRoute
    val pendingEvent get() = navigatorImpl.pendingEvent
}
