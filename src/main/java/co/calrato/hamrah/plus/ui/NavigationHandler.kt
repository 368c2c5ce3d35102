/*
 * Translates a selected service item into navigation on this NavHostController by calling the
 * matching navigation extension from the feature module that owns the screen. Each branch makes
 * one navigation call. Only the Branches case also touches shared state, writing the branch token
 * mode into BranchTokenModeStore before navigating. The controller itself is returned so a caller
 * can chain further calls on it.
 */
package co.calrato.hamrah.plus.ui

import androidx.navigation.NavHostController
import co.calrato.core.network.guestAuth.BranchTokenMode
import co.calrato.core.network.guestAuth.BranchTokenModeStore
import co.calrato.deposits.navigateToCardDepositGraph
import co.calrato.deposits.navigateToCardDepositGraphForDeposits
import co.calrato.deposits.navigateToFirstPinChangeScreen
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.bill.navigateToBillListScreen
import co.calrato.feature.branches.navigateToBranchesSelectionScreen
import co.calrato.feature.cheque.addCheque.navigateToAcceptRejectChequeSayadScreen
import co.calrato.feature.cheque.addCheque.navigateToAddChequeSayadCode
import co.calrato.feature.cheque.chequeBooks.navigateToChequeBook
import co.calrato.feature.cheque.chequeInquiry.navigateToChequeInquiry
import co.calrato.feature.cheque.giveBack.navigateToGiveBackSayadScreen
import co.calrato.feature.cheque.inquiryChequeChain.navigateToInquiryChequeChain
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeSayadCode
import co.calrato.feature.cheque.transferredCheque.navigateToTransferredChequeListScreen
import co.calrato.feature.convertnumbers.navigateToConvertNumberGraph
import co.calrato.feature.digitalsignature.navigateToCaGraph
import co.calrato.feature.kartabl.navigateToKartablListScreen
import co.calrato.feature.loan.navigateToLoanList
import co.calrato.feature.loan.navigateToPayOtherLoanInitial
import co.calrato.feature.promissory.navigateToPromissoryList
import co.calrato.feature.statement.navigateStatementGraph
import co.calrato.feature.videobanking.navigateVideoBankingScreen
import co.calrato.moneytransfer.navigateTransferGraph

/**
 * Central dispatcher — maps each [DomainServiceItemProvider] to its extension function
 * from the appropriate feature module.
 *
 * All `DomainServiceItemProvider` entries must be covered in the `when` block.
 */
fun NavHostController.handleNavigation(item: DomainServiceItemProvider): NavHostController {
    // The when is used as a statement, so its branches produce no value; the result of each
    // navigation call is discarded and the function's result comes only from the final return.
    when (item) {
        DomainServiceItemProvider.ConvertIban -> {
            navigateToConvertNumberGraph()
        }

        // Statement and CardTransaction reach the same statement graph and differ only in the
        // isCard flag, which is false here for the account statement and true for the card
        // transaction case.
        DomainServiceItemProvider.Statement -> {
            navigateStatementGraph(isCard = false)
        }

        // MoneyTransfer and MoneyTransferCard below both call navigateTransferGraph with no
        // arguments, so the two items open the same destination.
        DomainServiceItemProvider.MoneyTransfer -> {
            navigateTransferGraph()
        }

        DomainServiceItemProvider.VideoBanking -> {
            navigateVideoBankingScreen()
        }

        DomainServiceItemProvider.CardList -> {
            navigateToCardDepositGraph()
        }

        DomainServiceItemProvider.SetFirstPassword -> navigateToFirstPinChangeScreen()
        DomainServiceItemProvider.DepositsList -> navigateToCardDepositGraphForDeposits()
        DomainServiceItemProvider.CardTransaction -> navigateStatementGraph(isCard = true)
        DomainServiceItemProvider.MoneyTransferCard -> navigateTransferGraph()
        DomainServiceItemProvider.LoanList -> navigateToLoanList()
        DomainServiceItemProvider.PayOtherLoan -> navigateToPayOtherLoanInitial()
        DomainServiceItemProvider.Sign -> navigateToCaGraph()
        DomainServiceItemProvider.PayBill -> navigateToBillListScreen()
        DomainServiceItemProvider.AddCheque -> navigateToAddChequeSayadCode()
        DomainServiceItemProvider.ChequeBook -> navigateToChequeBook()
        DomainServiceItemProvider.AcceptRejectCheque -> navigateToAcceptRejectChequeSayadScreen()
        DomainServiceItemProvider.TransferredCheque -> navigateToTransferredChequeListScreen()
        DomainServiceItemProvider.ChequeInquiry -> navigateToChequeInquiry()
        DomainServiceItemProvider.TransferCheque -> navigateToTransferChequeSayadCode()
        DomainServiceItemProvider.GiveBackCheque -> navigateToGiveBackSayadScreen()
        DomainServiceItemProvider.Promissory -> navigateToPromissoryList()
        DomainServiceItemProvider.Kartabl -> navigateToKartablListScreen()
        DomainServiceItemProvider.ChequeTransferChain -> navigateToInquiryChequeChain()
        DomainServiceItemProvider.Branches -> {
            // The mode is set to Authenticated before navigating, so it is already stored when the
            // branches selection screen is entered; swapping the two lines would navigate while
            // the store still holds whatever mode was set earlier.
            BranchTokenModeStore.setMode(BranchTokenMode.Authenticated)
            navigateToBranchesSelectionScreen()
        }
    }
    // Returning the receiver lets callers chain, for example calling handleNavigation(item) and
    // then making further calls on the same controller.
    return this
}
