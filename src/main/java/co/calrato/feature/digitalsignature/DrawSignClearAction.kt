/*
 * Wraps DrawSignViewModel as a no-argument function object whose invoke forwards directly to
 * clearESign.
 */
package co.calrato.feature.digitalsignature

import co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel

internal class DrawSignClearAction(
    private val viewModel: DrawSignViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearESign()
    }
}
