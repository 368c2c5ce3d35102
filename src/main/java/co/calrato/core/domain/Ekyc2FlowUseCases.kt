/*
 * Bundles the Ekyc2 flow's init step as a suspend lambda that returns DataResponse<Any>.
 */
package co.calrato.core.domain

import co.calrato.core.domain.model.DataResponse

data class Ekyc2FlowUseCases(
    val init: suspend () -> DataResponse<Any>,
)
