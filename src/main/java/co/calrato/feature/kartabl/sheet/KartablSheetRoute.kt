/*
 * Sealed root for the kartabl sheet routes, so `when` over them can be exhaustive.
 */
package co.calrato.feature.kartabl.sheet

import co.calrato.sheet.api.SheetRoute

sealed interface KartablSheetRoute : SheetRoute
