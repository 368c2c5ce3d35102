/*
 * Holds the fixed catalogue of services as ServiceEntity records, one per provider, grouped by
 * category in declaration order.
 */
package co.calrato.data.model.services

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceCategoryKey

/**
 * Kotlin creates this object once, on first access, so the list below is built a single time and
 * the same instance is shared by every reader.
 */
object ServiceInitialData {
    /**
     * Twenty-three entries whose arguments are positional: provider, category, then isPopular.
     * listOf keeps this order, so a caller that shows or groups them without sorting sees accounts
     * first, then cards, loans, payment, cheques, signatures and other. Only four entries are
     * marked popular: MoneyTransfer under Account, CardList under Card, PayBill under Payment and
     * Sign under Sign. Loan, Cheque and Other have none, so a filter on isPopular yields just
     * those four. The list is read-only, so adding a service means editing this declaration.
     */
    val services = listOf(
        // Accounts
        ServiceEntity(DomainServiceItemProvider.MoneyTransfer, ServiceCategoryKey.Account, true),
        ServiceEntity(DomainServiceItemProvider.Statement, ServiceCategoryKey.Account, false),
        ServiceEntity(DomainServiceItemProvider.DepositsList, ServiceCategoryKey.Account, false),

        // Cards
        ServiceEntity(DomainServiceItemProvider.CardTransaction, ServiceCategoryKey.Card, false),
        ServiceEntity(DomainServiceItemProvider.CardList, ServiceCategoryKey.Card, true),
        ServiceEntity(
            DomainServiceItemProvider.SetFirstPassword,
            ServiceCategoryKey.Card,
            false
        ),
        ServiceEntity(DomainServiceItemProvider.ConvertIban, ServiceCategoryKey.Card, false),

        // Loan
        ServiceEntity(DomainServiceItemProvider.LoanList, ServiceCategoryKey.Loan, false),
        ServiceEntity(DomainServiceItemProvider.PayOtherLoan, ServiceCategoryKey.Loan, false),

        // Payment
        ServiceEntity(DomainServiceItemProvider.PayBill, ServiceCategoryKey.Payment, true),

        // cheque
        ServiceEntity(DomainServiceItemProvider.AddCheque, ServiceCategoryKey.Cheque, false),
        ServiceEntity(DomainServiceItemProvider.ChequeBook, ServiceCategoryKey.Cheque, false),
        ServiceEntity(
            DomainServiceItemProvider.AcceptRejectCheque,
            ServiceCategoryKey.Cheque,
            false
        ),
        ServiceEntity(
            DomainServiceItemProvider.TransferredCheque,
            ServiceCategoryKey.Cheque,
            false
        ),
        ServiceEntity(
            DomainServiceItemProvider.ChequeInquiry,
            ServiceCategoryKey.Cheque,
            false
        ),
        ServiceEntity(
            DomainServiceItemProvider.TransferCheque,
            ServiceCategoryKey.Cheque,
            false
        ),
        ServiceEntity(
            DomainServiceItemProvider.GiveBackCheque,
            ServiceCategoryKey.Cheque,
            false
        ),
        ServiceEntity(
            DomainServiceItemProvider.ChequeTransferChain,
            ServiceCategoryKey.Cheque,
            false
        ),

        // signatures
        ServiceEntity(
            DomainServiceItemProvider.Sign,
            ServiceCategoryKey.Sign,
            true
        ),
        ServiceEntity(DomainServiceItemProvider.Promissory, ServiceCategoryKey.Sign, false),

        // other
        ServiceEntity(DomainServiceItemProvider.Kartabl, ServiceCategoryKey.Other, false),
        ServiceEntity(DomainServiceItemProvider.VideoBanking, ServiceCategoryKey.Other, false),
        ServiceEntity(DomainServiceItemProvider.Branches, ServiceCategoryKey.Other, false),
    )
}
