/*
 * Sealed marker type for the sheet routes that AuthSheetFactory accepts.
 */
package co.calrato.feature

import co.calrato.sheet.api.SheetRoute

sealed interface AuthSheetRoute : SheetRoute {
}
