/*
 * Builds a display model from one domain service item by looking up a title string and an icon
 * drawable from the item's provider, and passes the provider and the popular flag through
 * unchanged. toUi is the only public entry point: it calls the private title and icon lookups in
 * turn and bundles their results. Neither lookup keeps state, and both depend only on the
 * provider, so the same item always yields the same model.
 */
package co.calrato.hamrahplus.designsystem.model.mapper

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceItem
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi

/**
 * Small UI-only mapper that converts domain [ServiceItem] to [ServiceItemUi] with
 * its title and icon resources. This keeps Android resource dependencies out of
 * the domain/use-case layer.
 */
object ServiceItemUiMapper {
    /**
     * Only the provider decides the resources, so two items with the same provider get the same
     * title and icon IDs. For example, provider PayBill with isPopular true becomes titleRes
     * service_bill, iconRes ic_bill and isPopular true.
     */
    fun toUi(item: ServiceItem): ServiceItemUi {
        val title = title(item.provider)
        val icon = icon(item.provider)
        // The provider is kept on the UI model next to the resolved IDs, so UI code still holds
        // the domain key as well as the display resources.
        return ServiceItemUi(
            provider = item.provider,
            titleRes = title,
            iconRes = icon,
            isPopular = item.isPopular,
        )
    }

    /**
     * This is an exhaustive when with no else, so a new provider constant fails compilation until
     * it gets a title here, and the icon lookup below needs one too. It returns a string resource
     * ID, not text, so the text must still be resolved through Android resources.
     */
    private fun title(provider: DomainServiceItemProvider): Int = when (provider) {
        DomainServiceItemProvider.MoneyTransfer -> R.string.service_monytransfer
        DomainServiceItemProvider.Statement -> R.string.service_statement
        DomainServiceItemProvider.DepositsList -> R.string.service_accounts
        DomainServiceItemProvider.MoneyTransferCard -> R.string.service_card2card
        DomainServiceItemProvider.CardTransaction -> R.string.service_card_transaction
        DomainServiceItemProvider.CardList -> R.string.service_cards
        DomainServiceItemProvider.SetFirstPassword -> R.string.service_set_first_password
        DomainServiceItemProvider.ConvertIban -> R.string.service_smart_converter
        DomainServiceItemProvider.LoanList -> R.string.service_loan_list
        DomainServiceItemProvider.PayBill -> R.string.service_bill
        DomainServiceItemProvider.AddCheque -> R.string.service_add_cheque
        DomainServiceItemProvider.ChequeBook -> R.string.service_cheque_book
        DomainServiceItemProvider.AcceptRejectCheque -> R.string.service_accept_reject_cheque
        DomainServiceItemProvider.TransferredCheque -> R.string.service_transferred_cheque
        DomainServiceItemProvider.ChequeInquiry -> R.string.service_inquiry_cheque
        DomainServiceItemProvider.TransferCheque -> R.string.service_transfer_cheque
        DomainServiceItemProvider.GiveBackCheque -> R.string.service_cheque_giveback
        DomainServiceItemProvider.Sign -> R.string.service_sign
        DomainServiceItemProvider.Promissory -> R.string.service_promissory
        DomainServiceItemProvider.Kartabl -> R.string.service_workbook
        // From here down, the titles drop the service_ prefix (video_banking, pay_other_loan,
        // cheque_chain_inquiry, branches_list), so a search for service_ strings misses these
        // four.
        DomainServiceItemProvider.VideoBanking -> R.string.video_banking
        DomainServiceItemProvider.PayOtherLoan -> R.string.pay_other_loan
        DomainServiceItemProvider.ChequeTransferChain -> R.string.cheque_chain_inquiry
        // Branches is the only title taken from the ui.resouces module's R instead of the design
        // system R imported at the top, so moving that string means changing this reference.
        DomainServiceItemProvider.Branches -> co.calrato.hamrahplus.ui.resouces.R.string.branches_list
    }

    /**
     * Every icon comes from the ui.resouces module. The mapping is not one-to-one: MoneyTransfer
     * and MoneyTransferCard both resolve to ic_transfer, so the icon alone cannot tell those two
     * services apart.
     */
    private fun icon(provider: DomainServiceItemProvider): Int = when (provider) {
        DomainServiceItemProvider.MoneyTransfer -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transfer
        DomainServiceItemProvider.Statement -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transactions
        DomainServiceItemProvider.DepositsList -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_depsits
        DomainServiceItemProvider.MoneyTransferCard -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transfer
        DomainServiceItemProvider.CardTransaction -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_card_transaction
        DomainServiceItemProvider.CardList -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_card_list
        DomainServiceItemProvider.SetFirstPassword -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_change_first_pin_colored
        DomainServiceItemProvider.ConvertIban -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_iban_transfer
        DomainServiceItemProvider.LoanList -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_pay_loan
        DomainServiceItemProvider.PayBill -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_bill
        DomainServiceItemProvider.AddCheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_add_cheque
        DomainServiceItemProvider.ChequeBook -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_cheque_book
        // AcceptRejectCheque, ChequeInquiry, TransferCheque, GiveBackCheque, PayOtherLoan and
        // ChequeTransferChain use drawables without the ic_ prefix the others carry, so a search
        // for ic_ resources misses them.
        DomainServiceItemProvider.AcceptRejectCheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.accept_reject
        DomainServiceItemProvider.TransferredCheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transferred_cheque
        DomainServiceItemProvider.ChequeInquiry -> co.calrato.hamrahplus.ui.resouces.R.drawable.cheque_inquiry
        DomainServiceItemProvider.TransferCheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.transfer_cheque
        DomainServiceItemProvider.GiveBackCheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.give_back_cheque
        DomainServiceItemProvider.Sign -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_signiture
        DomainServiceItemProvider.Promissory -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_electronic_promissory
        DomainServiceItemProvider.Kartabl -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_workbook
        DomainServiceItemProvider.VideoBanking -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_video_banking
        DomainServiceItemProvider.PayOtherLoan -> co.calrato.hamrahplus.ui.resouces.R.drawable.pay_other_loan
        DomainServiceItemProvider.ChequeTransferChain -> co.calrato.hamrahplus.ui.resouces.R.drawable.cheque_chain
        DomainServiceItemProvider.Branches -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_branches
    }
}
