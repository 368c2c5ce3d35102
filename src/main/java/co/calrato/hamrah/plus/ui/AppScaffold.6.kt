package co.calrato.hamrah.plus.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController
import co.calrato.core.network.TokenManager
import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.navigateToBillInfoScreen
import co.calrato.feature.bill.navigateToBillScanScreen
import co.calrato.feature.bill.navigateToSuccessBillPayScreen
import co.calrato.feature.contact.navigateToAddDestinationFromReceiptScreen
import co.calrato.feature.contact.navigateToContactDestinationsList
import co.calrato.feature.convertnumbers.navigateToConvertNumberGraph
import co.calrato.feature.digitalsignature.DigitalSign
import co.calrato.feature.digitalsignature.navigateToEkycIdSerialNumber
import co.calrato.feature.digitalsignature.navigateToInquiryPayment
import co.calrato.feature.digitalsignature.navigateToPictureEkyc
import co.calrato.feature.digitalsignature.navigateToVideoEkyc
import co.calrato.feature.home.HomeScreen
import co.calrato.feature.home.navigateToHomeGraph
import co.calrato.feature.kartabl.KartablGraph
import co.calrato.feature.kartabl.navigateToKartablListScreen
import co.calrato.feature.loan.LoanListRoute
import co.calrato.feature.loan.PayOtherLoanSuccessRoute
import co.calrato.feature.loan.navigateToLoanHistory
import co.calrato.feature.loan.navigateToLoanPayConfirmScreen
import co.calrato.feature.loan.navigateToLoanPaySelectDepositScreen
import co.calrato.feature.loan.navigateToLoanPaySuccessScreen
import co.calrato.feature.profile.ProfileGraph
import co.calrato.feature.profile.navigateToChangePassword
import co.calrato.feature.profile.navigateToProfileGraph
import co.calrato.feature.statement.navigateFilterScreen
import co.calrato.moneytransfer.ConfirmationArgs
import co.calrato.moneytransfer.MoneyTransferGraph
import co.calrato.moneytransfer.navigateConfirmationScreen
import co.calrato.moneytransfer.navigateKartablConfirmationScreen
import co.calrato.moneytransfer.navigateSuccessScreen
import co.calrato.moneytransfer.success.SuccessInfo

// Navigation callbacks for the app scaffold: each one moves the NavHostController
// to a destination, pops the back stack, or configures pop-up options.

@Composable
fun AppScaffold() {
    // Remembered across recompositions; every helper below uses this one controller.
    val controller = rememberNavController()

    // Read-write state so Compose observes changes
    var askingOldPassword by remember { mutableStateOf(false) }

    // Helpers
    fun readFlag(): Boolean = askingOldPassword
    // Writing to the state-backed flag recomposes whatever reads askingOldPassword.
    fun writeFlag(value: Boolean) { askingOldPassword = value }

    // helpers used in callbacks
    fun navigateAfterPasswordCheck() {
        // Profile opens only when neither the local flag nor TokenManager demands a password
        // change; if either does, both are reset before leaving.
        if (!readFlag() && !TokenManager.shouldChangePasswordAfterUsernameChange) {
            controller.navigateToProfileGraph()
        } else {
            // Both are cleared before navigating home, so the next check of either helper sends
            // the user to the profile.
            writeFlag(false)
            TokenManager.clearShouldChangePasswordAfterUsernameChange()
            controller.navigateToHomeGraph {
                // Inclusive removes ProfileGraph itself, so back from home does not return into
                // the profile or password flow.
                popUpTo(ProfileGraph::class) { inclusive = true }
            }
        }
    }

    // Same condition as navigateAfterPasswordCheck, but the flag and the TokenManager value are
    // left set, so the change-password route stays in force until navigateAfterPasswordCheck
    // clears them.
    fun navigateToProfileOrChangePassword() {
        if (!readFlag() && !TokenManager.shouldChangePasswordAfterUsernameChange) {
            controller.navigateToProfileGraph()
        } else {
            controller.navigateToChangePassword()
        }
    }

    fun navigateSuccessFromInfo(successInfo: SuccessInfo) {
        controller.navigateSuccessScreen(
            successInfo.sourceName,
            successInfo.amount,
            successInfo.dateAndTime,
            successInfo.referenceNumber,
            successInfo.payId,
        )
    }

    fun navigateHomeAfterMoneyTransfer() {
        controller.navigateToHomeGraph {
            // Inclusive drops the whole transfer graph, so back from home cannot reopen a finished
            // transfer.
            popUpTo(MoneyTransferGraph::class) { inclusive = true }
        }
    }

    fun popBackFromTransfer() { controller.popBackStack() }

    fun navigateConfirmationFromArgs(args: ConfirmationArgs) {
        // A new ConfirmationArgs is built from the four fields source, amount, destination and
        // bank, and that is what gets passed on.
        controller.navigateConfirmationScreen(
            ConfirmationArgs(args.source, args.amount, args.destination, args.bank)
        )
    }

    fun navigateKartablConfirmationFromArgs(args: ConfirmationArgs) {
        controller.navigateKartablConfirmationScreen(
            ConfirmationArgs(args.source, args.amount, args.destination, args.bank)
        )
    }

    fun navigateToKartablListFromScaffold() {
        controller.navigateToKartablListScreen {
            // The whole KartablGraph is popped, this entry included, before the list is shown.
            popUpTo(KartablGraph) { inclusive = true }
        }
    }

    fun popBackFromKartabl() { controller.popBackStack() }

    fun openAddDestinationFromReceipt(refNumber: String, type: String) {
        controller.navigateToAddDestinationFromReceiptScreen(refNumber = refNumber, type = type)
    }

    fun popBackFromContact() { controller.popBackStack() }

    fun popBackFromStatement() { controller.popBackStack() }

    fun navigateFilterWith(showExport: Boolean) { controller.navigateFilterScreen(showExport = showExport)  }

    fun popBackFromConvertNumber() { controller.popBackStack() }

    fun handleServiceItem(it: DomainServiceItemProvider) {
        handleNavigation(controller, it)
    }

    fun navigateToConvertNumber(number: String) {
        controller.navigateToConvertNumberGraph(number = number)
    }

    fun popBackFromLoanHistory() { controller.popBackStack() }

    fun navigateToLoanHistoryWith(it: String) { controller.navigateToLoanHistory(loanNumber = it)  }

    fun popBackFromLoanSelect() {
        controller.popBackStack()
    }

    fun navigateToLoanPaySelectDeposit() {
        controller.navigateToLoanPaySelectDepositScreen()
    }

    fun navigateToLoanPayConfirm() {
        controller.navigateToLoanPayConfirmScreen()
    }

    fun navigateToLoanPaySuccess() {
        controller.navigateToLoanPaySuccessScreen {
            // Not inclusive: the loan list stays under the success screen, so back lands on the
            // list rather than on the deposit or confirm steps.
            popUpTo(LoanListRoute::class) { inclusive = false }
        }
    }

    fun navigateToPayOtherLoanSuccess() {
        controller.navigate(PayOtherLoanSuccessRoute)
    }

    fun popBackToHome() {
        // Pops everything above HomeScreen and keeps HomeScreen (inclusive = false); the popped
        // entries' state is not saved (saveState = false).
        controller.popBackStack(HomeScreen::class, false, false)
    }

    fun navigateToContactDestinations(contactId: Long, name: String) {
        controller.navigateToContactDestinationsList(contactId = contactId, name = name)
    }

    fun popBackFromContactDestinations() { controller.popBackStack() }

    fun openAddDestinationFromReceiptList(refNumber: String, type: String) {
        controller.navigateToAddDestinationFromReceiptScreen(refNumber = refNumber, type = type)
    }

    fun navigateToVideoEkycScreen() {
        controller.navigateToVideoEkyc()
    }

    fun navigateToEkycOrPayment(isCheckEligibility: Boolean) {
        // True starts eKYC at the ID serial step; false goes straight to the payment inquiry.
        if (isCheckEligibility) controller.navigateToEkycIdSerialNumber()
        else controller.navigateToInquiryPayment()
    }

    fun popBackFromDigitalSignature() { controller.popBackStack() }

    fun navigateToPictureEkycScreen() {
        controller.navigateToPictureEkyc()
    }

    fun popBackToDigitalSign() {
        // Same as popBackToHome, but it stops at DigitalSign, which stays on the stack.
        controller.popBackStack(DigitalSign::class, false, false)
    }

    fun navigateToBillScan() {
        controller.navigateToBillScanScreen()
    }

    fun popBackFromBillScan() { controller.popBackStack() }

    fun navigateToBillInfo(billInfo: BillInfo) {
        controller.navigateToBillInfoScreen(billInfo = billInfo)
    }

    fun navigateToBillPaySuccess(payResponse: BillPayResponse) {
        controller.navigateToSuccessBillPayScreen(
            ::billPayPopUpOptions,
            payResponse = payResponse
        )
    }

}
