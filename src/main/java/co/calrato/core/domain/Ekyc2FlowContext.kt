/*
 * Keeps one process-wide Ekyc2FlowData. setRegistrationFlow replaces it with registration details,
 * and resetToCa restores the defaults.
 */
package co.calrato.core.domain

object Ekyc2FlowContext {

    private var currentFlow: Ekyc2FlowData = Ekyc2FlowData()

    fun current(): Ekyc2FlowData = currentFlow

    fun setRegistrationFlow(nationalCode: String, mobileNumber: String) {
        currentFlow = Ekyc2FlowData(
            source = Ekyc2FlowSource.REGISTRATION,
            nationalCode = nationalCode,
            mobileNumber = mobileNumber
        )
    }

    fun resetToCa() {
        // The defaults also use source REGISTRATION, with both numbers null.
        currentFlow = Ekyc2FlowData()
    }


}
