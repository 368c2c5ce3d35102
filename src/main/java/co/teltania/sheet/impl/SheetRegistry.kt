/*
 * Finds the SheetFactory for a route among the injected factories, and throws
 * IllegalStateException when none of them accepts it.
 */
package co.teltania.sheet.impl

import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory

import javax.inject.Inject

class SheetRegistry @Inject constructor(
    private val factories: Set<@JvmSuppressWildcards SheetFactory>,
) {

    fun resolve(route: SheetRoute): SheetFactory {
        // If several factories accept the route, the first one in the set's iteration order is
        // used.
        return factories.firstOrNull{
            it.handles(route)
        } ?: error(
            "No SheetFactory registered for ${route::class.simpleName}.\n" +
                "Did you forget to add @Binds @IntoSet in your feature's Hilt module?",
        )
    }
}
