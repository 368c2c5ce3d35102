/*
 * Returns a reference bound to the given view model's showAddressSheet, so callers get a
 * no-argument action.
 */
package co.calrato.feature.promissory.addPromissory

internal fun ShowAddressSheet(
    vm: IssuePromissorySharedViewModel
): () -> Unit = vm::showAddressSheet
