/*
 * Sheet route that carries the kartablId of the item being edited.
 */
package co.calrato.feature.kartabl.sheet

internal data class KartablEditRoute(val kartablId: String) : KartablSheetRoute
