package co.calrato.sheet.compose

import androidx.compose.runtime.Composable
import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute

interface SheetFactory {
    /**
     * Pairs with Content, which gets the general SheetRoute type and must narrow it itself.
     */
    fun handles(route: SheetRoute): Boolean
    // Renders the content for the given route.
    @Composable
    fun Content(route: SheetRoute, navigator: SheetNavigator)
}
