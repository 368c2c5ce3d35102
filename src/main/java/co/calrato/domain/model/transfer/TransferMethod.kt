/*
 * Lists the six TransferMethod constants that PossibleMethod and TransferOtpRequest both
 * reference.
 */
package co.calrato.domain.model.transfer

enum class TransferMethod {
    DIRECT,
    PAYA,
    SATNA,
    POL,
    CARD,
    CARD_TO_IBAN
}
