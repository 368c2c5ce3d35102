/*
 * One-shot layout listener that sets a Compose state flag to true on the first layout change of
 * the view it is attached to.
 */
package co.calrato.feature.branches

import android.view.View
import androidx.compose.runtime.MutableState

private class BranchesOnMapLayoutListener(
    private val hasLayoutOccurred: MutableState<Boolean>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself inside the callback means later layouts never reach this code, and the
        // flag only moves from false to true.
        view.removeOnLayoutChangeListener(this)
        if (!hasLayoutOccurred.value) {
            hasLayoutOccurred.value = true
        }
    }
}
