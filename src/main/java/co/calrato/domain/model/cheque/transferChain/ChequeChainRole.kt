/*
 * Roles a party can hold in a cheque's transfer chain, each with a display title.
 */
package co.calrato.domain.model.cheque.transferChain

enum class ChequeChainRole(val title: String) {
    ISSUER("صادر کننده"),
    RECEIVER("گیرندگان نهایی چک"),
    TRANSFEREE("انتقال دهندگان"),
    UNKNOWN("نامشخص")
}
