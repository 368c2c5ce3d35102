/*
 * Sealed parent of the transfer routes, which lets the factory match them exhaustively.
 */
package co.calrato.moneytransfer.sheet

import co.calrato.sheet.api.SheetRoute

sealed interface TransferSheetRoute : SheetRoute
