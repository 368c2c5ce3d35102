/*
 * Wraps a plain callback as a suspend (Unit) lambda that ignores its argument and just calls it.
 */
package co.calrato.feature.promissory.addPromissory

internal fun confirmCompleteInfo(
    onConfirmCompleteInfo: () -> Unit
): suspend (Unit) -> Unit = {
    onConfirmCompleteInfo()
}
