/*
 * Returns a reference bound to the given view model's hideAddressSheet, so callers get a
 * no-argument action.
 */
package co.calrato.feature.promissory.addPromissory

internal fun HideAddressSheet(
    vm: IssuePromissorySharedViewModel
): () -> Unit = vm::hideAddressSheet
