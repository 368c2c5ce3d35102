/*
 * Turns navigate and pop-back-stack calls into NavigationAction values emitted on one app-wide
 * shared flow, for whatever collects navigationActions to carry out.
 */
package co.calrato.core.navigation

import androidx.navigation.NavOptionsBuilder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class AppNavigator
    @Inject
    constructor() : Navigator {
        // There is no replay, so actions emitted while nothing collects are lost. The one extra
        // buffer slot lets tryEmit succeed without suspending while a collector is still busy.
        private val _navigationActions = MutableSharedFlow<NavigationAction>(extraBufferCapacity = 1)
        override val navigationActions: SharedFlow<NavigationAction> = _navigationActions.asSharedFlow()

        override fun navigate(route: Any, builder: NavOptionsBuilder.() -> Unit) {
            _navigationActions.tryEmit(NavigationAction.Navigate(route, builder))
        }

        override fun popBackStack() {
            _navigationActions.tryEmit(NavigationAction.PopBackStack)
        }
    }
