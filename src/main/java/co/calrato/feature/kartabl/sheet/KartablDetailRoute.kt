/*
 * Sheet route that carries the kartablId of the item whose detail is shown.
 */
package co.calrato.feature.kartabl.sheet

internal data class KartablDetailRoute(val kartablId: String) : KartablSheetRoute
