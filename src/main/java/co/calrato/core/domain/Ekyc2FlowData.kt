/*
 * Immutable snapshot of an Ekyc2 flow, holding its source and an optional national code and mobile
 * number.
 */
package co.calrato.core.domain

data class Ekyc2FlowData(
    val source: Ekyc2FlowSource = Ekyc2FlowSource.REGISTRATION,
    val nationalCode: String? = null,
    val mobileNumber: String? = null
)
