/*
 * Adapts a plain callback into a suspend lambda that ignores its Unit argument.
 */
package co.calrato.feature.ekyc2.videoEkyc

internal fun sendDataOnSuccess(onSuccessSendData: () -> Unit): suspend (Unit) -> Unit = {
    onSuccessSendData()
}
