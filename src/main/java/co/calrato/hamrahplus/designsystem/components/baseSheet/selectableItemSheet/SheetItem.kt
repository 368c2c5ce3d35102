/*
 * Pairs a row's shown title with the value reported when tapped.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.selectableItemSheet

data class SheetItem<T>(
    val value: T,
    val title: String,
)
