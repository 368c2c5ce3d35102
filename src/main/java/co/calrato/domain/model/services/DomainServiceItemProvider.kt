/*
 * Lists each service entry as a constant, and ServiceItem pairs one of them with a category and a
 * popular flag.
 */
package co.calrato.domain.model.services

enum class DomainServiceItemProvider {
    MoneyTransfer,
    Statement,
    DepositsList,
    MoneyTransferCard,
    CardTransaction,
    CardList,
    SetFirstPassword,
    ConvertIban,
    LoanList,
    PayOtherLoan,
    PayBill,
    AddCheque,
    ChequeBook,
    AcceptRejectCheque,
    TransferredCheque,
    ChequeInquiry,
    TransferCheque,
    GiveBackCheque,
    ChequeTransferChain,
    Sign,
    Promissory,
    Kartabl,
    VideoBanking,
    Branches
}
