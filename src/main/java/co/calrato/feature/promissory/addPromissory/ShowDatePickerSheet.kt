/*
 * Returns a reference bound to the given view model's showDatePickerSheet, so callers get a
 * no-argument action.
 */
package co.calrato.feature.promissory.addPromissory

internal fun ShowDatePickerSheet(
    vm: IssuePromissorySharedViewModel
): () -> Unit = vm::showDatePickerSheet
