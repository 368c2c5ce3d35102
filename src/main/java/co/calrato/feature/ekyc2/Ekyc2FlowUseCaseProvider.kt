/*
 * Chooses the ekyc2 use cases for a flow by its source, binding the flow's national code and
 * mobile number into a deferred init call.
 */
package co.calrato.feature.ekyc2

import co.calrato.core.domain.Ekyc2FlowContext
import co.calrato.core.domain.Ekyc2FlowData
import co.calrato.core.domain.Ekyc2FlowSource
import co.calrato.core.domain.Ekyc2FlowUseCases
import co.calrato.domain.auth.usecase.RegistrationInitUseCase

import jakarta.inject.Inject

/**
 * Builds [Ekyc2FlowUseCases] for a given [Ekyc2FlowData] source.
 */
class Ekyc2FlowUseCaseProvider @Inject constructor(
    private val registrationInitUseCase: RegistrationInitUseCase,
) {
    /**
     * When called without an argument, the default reads Ekyc2FlowContext.current() anew on each
     * call.
     */
    fun resolve(flowData: Ekyc2FlowData = Ekyc2FlowContext.current()): Ekyc2FlowUseCases =
        when (flowData.source) {
            Ekyc2FlowSource.REGISTRATION ->
                Ekyc2FlowUseCases(
                    init = {
                        registrationInitUseCase(
                            flowData.nationalCode.orEmpty(),
                            flowData.mobileNumber.orEmpty()
                        )
                    }
                )
        }
}
