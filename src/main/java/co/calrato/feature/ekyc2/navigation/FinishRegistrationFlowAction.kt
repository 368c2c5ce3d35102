/*
 * Wraps the view model's finishRegistrationFlow call as a value usable wherever a () -> Unit
 * callback is expected.
 */
package co.calrato.feature.ekyc2.navigation

import co.calrato.feature.ekyc2.EkycViewModel

class FinishRegistrationFlowAction(private val viewModel: EkycViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.finishRegistrationFlow()
    }
}
