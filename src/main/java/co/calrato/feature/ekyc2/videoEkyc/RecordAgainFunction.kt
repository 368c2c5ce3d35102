/*
 * Wraps the view model's recordAgain call as a plain no-argument function value.
 */
package co.calrato.feature.ekyc2.videoEkyc

private class RecordAgainFunction(
    private val receiver: VideoEkycViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.recordAgain()
    }
}
