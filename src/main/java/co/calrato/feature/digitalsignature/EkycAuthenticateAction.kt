/*
 * Wraps EkycViewModel as a no-argument function object whose invoke calls only authenticate.
 */
package co.calrato.feature.digitalsignature

import co.calrato.feature.digitalsignature.ekyc.EkycViewModel

internal class EkycAuthenticateAction(
    private val viewModel: EkycViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.authenticate()
    }
}
