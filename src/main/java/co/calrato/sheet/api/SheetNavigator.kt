package co.calrato.sheet.api

/**
 * Navigator for sheet routes.
 */
interface SheetNavigator {
    fun show(route: SheetRoute)
    /**
     * replace is a separate call from show. Both accept any type implementing the empty SheetRoute
     * marker.
     */
    fun replace(route: SheetRoute)
    fun dismiss()
    fun dismissAll()
}
