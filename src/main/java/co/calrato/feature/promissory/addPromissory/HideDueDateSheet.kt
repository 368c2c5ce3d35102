/*
 * Returns a reference bound to the given view model's hideDueDateSheet, so callers get a
 * no-argument action.
 */
package co.calrato.feature.promissory.addPromissory

internal fun HideDueDateSheet(
    vm: IssuePromissorySharedViewModel
): () -> Unit = vm::hideDueDateSheet
