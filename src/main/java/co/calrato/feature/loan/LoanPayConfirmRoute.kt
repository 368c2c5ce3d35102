package co.calrato.feature.loan

import kotlinx.serialization.Serializable

/**
 * A step of the own-loan payment flow inside LoanGraph; it carries no arguments, as the flow's
 * state stays in LoanPaySharedVM.
 */
@Serializable
data object LoanPayConfirmRoute
