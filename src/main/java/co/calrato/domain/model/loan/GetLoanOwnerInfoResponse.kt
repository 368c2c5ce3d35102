/*
 * Owner and customer details with a loansInfo list; unlike the request, every field here is
 * non-null.
 */
package co.calrato.domain.model.loan

data class GetLoanOwnerInfoResponse(
    val birthDate: String,
    val cif: String,
    val customerCode: String,
    val customerFatherName: String,
    val customerName: String,
    val legal: Boolean,
    val loansInfo: List<LoanInfo>,
    val ssn: String
)
