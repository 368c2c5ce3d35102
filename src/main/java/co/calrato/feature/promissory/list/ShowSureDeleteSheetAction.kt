/*
 * Wraps the sure-delete callback so that invoking this action simply calls it.
 */
package co.calrato.feature.promissory.list

internal class ShowSureDeleteSheetAction(
    private val onShowSureDeleteSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onShowSureDeleteSheet()
    }
}
