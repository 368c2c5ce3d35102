/*
 * Holds one guarantee's amount, currency, applicant, beneficiary, branch, status, duration and
 * dates, all as plain strings, so any parsing of amounts or dates falls to the code that reads
 * them.
 */
package co.calrato.domain.model.guarantee

data class GuaranteeResponse(
    val amount: String,
    val applicantAddress: String,
    val applicantIban: String,
    val applicantName: String,
    val applicantNationalCode: String,
    val applicantPostalCode: String,
    val beneficiaryName: String,
    val branchCode: String,
    val branchName: String,
    val currency: String,
    val durationDay: String,
    val guaranteeStatusDescription: String,
    val maturityDate: String,
    val registrationDate: String,
    val sepamCode: String
)
