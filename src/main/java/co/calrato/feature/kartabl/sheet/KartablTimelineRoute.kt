/*
 * Sheet route that carries the kartablId whose timeline is shown.
 */
package co.calrato.feature.kartabl.sheet

internal data class KartablTimelineRoute(val kartablId: String) : KartablSheetRoute
