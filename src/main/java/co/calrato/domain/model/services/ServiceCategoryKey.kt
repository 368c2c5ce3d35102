/*
 * Sorts services into groups, and each ServiceItem carries exactly one of these keys.
 */
package co.calrato.domain.model.services

enum class ServiceCategoryKey {
    Account,
    Card,
    Loan,
    Payment,
    Cheque,
    Sign,
    Other
}
