/*
 * A sheet route bundling a confirm title and action with the kartabl item's id.
 */
package co.calrato.feature.kartabl.sheet

import co.calrato.feature.kartabl.sheet.detail.KartablAction

data class KartablConfirmAction(
    val title: String,
    val action: KartablAction,
    val kartablId: String,
) : KartablSheetRoute
