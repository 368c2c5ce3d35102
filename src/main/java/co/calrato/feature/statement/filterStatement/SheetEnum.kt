/*
 * Names the four bottom sheets whose visibility FilterStatementViewModel toggles.
 */
package co.calrato.feature.statement.filterStatement

enum class SheetEnum {
    DATE_PICKER_FROM,
    DATE_PICKER_TO,
    QUANTITY_SELECTOR,
    TRANSACTION_TYPE
}
