package co.calrato.hamrah.plus.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.feature.bill.BillGraph
import co.calrato.feature.bill.navigateToBillHistoryScreen
import co.calrato.feature.cheque.addCheque.AddChequeGraph
import co.calrato.feature.cheque.addCheque.navigateToAcceptRejectChequeScreen
import co.calrato.feature.cheque.addCheque.navigateToAddChequeDetail
import co.calrato.feature.cheque.addCheque.navigateToAddChequeReceiversScreen
import co.calrato.feature.cheque.addCheque.navigateToAddChequeSayadCode
import co.calrato.feature.cheque.addCheque.navigateToConfirmChequeScreen
import co.calrato.feature.cheque.addCheque.navigateToScannerScreen
import co.calrato.feature.cheque.addCheque.navigateToSuccessAddChequeScreen
import co.calrato.feature.cheque.chequeBooks.ChequeGraph
import co.calrato.feature.cheque.chequeBooks.navigateToBlockCheque
import co.calrato.feature.cheque.chequeBooks.navigateToBlockChequeConfirm
import co.calrato.feature.cheque.chequeBooks.navigateToBlockChequeSuccess
import co.calrato.feature.cheque.chequeBooks.navigateToChequeSheets
import co.calrato.feature.cheque.chequeInquiry.navigateToChequeInquiryResult
import co.calrato.feature.cheque.giveBack.navigateToGiveBackConfirmScreen
import co.calrato.feature.cheque.giveBack.navigateToGiveBackDetailScreen
import co.calrato.feature.cheque.giveBack.navigateToGiveBackSuccessScreen
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeConfirm
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeDetail
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeReacivers
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeSuccess
import co.calrato.feature.guarantee.navigateToGuaranteeResultScreen
import co.calrato.feature.guestdashboard.GuestDashboardRoute
import co.calrato.feature.kartabl.navigateToKartablSearchScreen
import co.calrato.feature.promissory.navigateToChooseReceiverScreen
import co.calrato.feature.promissory.navigateToCompleteInfoScreen
import co.calrato.feature.promissory.navigateToConfirmScreen
import co.calrato.feature.promissory.navigateToPersonInfoSheet
import co.calrato.feature.promissory.navigateToPromissoryDetailBottomSheet
import co.calrato.feature.promissory.navigateToPromissoryMoreBottomSheet
import co.calrato.feature.promissory.navigateToPromissorySureDeleteBottomSheet

// Navigation callbacks used by the app scaffold. Each one performs one route change, such as
// opening a screen, going back, or clearing part of the back stack with a pop-up rule.

fun NavOptionsBuilder.popUpToBillGraph() {
    // The BillGraph entry stays on the back stack because inclusive is false. Only the
    // destinations above it are cleared.
    popUpTo<BillGraph> {
        setPopUpNotInclusiveForBill()
    }
}

fun PopUpToBuilder.setPopUpNotInclusiveForBill() {
    inclusive = false
}

fun navigateToBillHistory(navController: NavHostController) {
    navController.navigateToBillHistoryScreen()
}

fun navigateToChequeSheets(
    navController: NavHostController,
    chequeBookResponse: ChequeBookResponse,
    depositNumber: String
) {
    navController.navigateToChequeSheets(
        chequeBookResponse = chequeBookResponse,
        depositNumber = depositNumber
    )
}

fun goBack(navController: NavHostController) {
    // Removes only the top entry. It returns false when there is nothing to pop.
    navController.popBackStack()
}

fun navigateToAddChequeSayadCode(
    navController: NavHostController,
    chequeBookResponse: ChequeBookResponse
) {
    navController.navigateToAddChequeSayadCode()
}

/**
 * The sheet's sayadId is what gets passed as the chequeSheetId argument.
 */
fun navigateToAddChequeDetail(
    navController: NavHostController,
    chequeSheet: ChequeSheetsResponse
) {
    navController.navigateToAddChequeDetail(chequeSheetId = chequeSheet.sayadId)
}

fun navigateToBlockCheque(navController: NavHostController) {
    navController.navigateToBlockCheque()
}

fun navigateToBlockChequeConfirm(navController: NavHostController) {
    navController.navigateToBlockChequeConfirm()
}

fun navigateToBlockChequeSuccess(navController: NavHostController) {
    // The pop-up rule runs before the success screen is pushed. It clears every entry above
    // ChequeGraph, so going back from the success screen skips the block and confirm screens.
    navController.navigateToBlockChequeSuccess { popUpToChequeGraph() }
}

/**
 * With inclusive false, the ChequeGraph entry itself stays and only the entries stacked above it
 * are removed.
 */
fun NavOptionsBuilder.popUpToChequeGraph() {
    popUpTo<ChequeGraph> {
        setPopUpNotInclusiveForCheque()
    }
}

fun PopUpToBuilder.setPopUpNotInclusiveForCheque() {
    inclusive = false
}

/**
 * The sayadId is handed to the result screen. The overload without it calls the same destination
 * with no id.
 */
fun navigateToChequeInquiryResult(navController: NavHostController, sayadId: String) {
    navController.navigateToChequeInquiryResult(sayadId = sayadId)
}

fun navigateToAddChequeDetail(navController: NavHostController) {
    navController.navigateToAddChequeDetail()
}

fun navigateToAddChequeReceivers(navController: NavHostController) {
    navController.navigateToAddChequeReceiversScreen()
}

fun navigateToConfirmCheque(navController: NavHostController) {
    navController.navigateToConfirmChequeScreen()
}

fun navigateToSuccessAddCheque(navController: NavHostController) {
    // The entries above AddChequeGraph are cleared before the success screen is added, so going
    // back from it does not reopen the detail, receivers or confirm screens.
    navController.navigateToSuccessAddChequeScreen { popUpToAddChequeGraph() }
}

/**
 * The AddChequeGraph entry is kept and only the screens above it are removed, because the
 * inclusive flag is false.
 */
fun NavOptionsBuilder.popUpToAddChequeGraph() {
    popUpTo<AddChequeGraph> {
        setPopUpNotInclusiveForAddCheque()
    }
}

private fun PopUpToBuilder.setPopUpNotInclusiveForAddCheque() {
    inclusive = false
}

/**
 * Each popBackStack call removes one entry, so two calls return to the screen two steps back. The
 * results are ignored, so on a short back stack the second call simply removes nothing.
 */
fun navigateBackFlow(navController: NavHostController) {
    navController.popBackStack()
    navController.popBackStack()
}

fun navigateToAcceptRejectCheque(navController: NavHostController) {
    navController.navigateToAcceptRejectChequeScreen()
}

fun navigateToScannerScreen(navController: NavHostController) {
    navController.navigateToScannerScreen()
}

fun navigateToChequeInquiry(navController: NavHostController) {
    navController.navigateToChequeInquiryResult()
}

fun navigateToTransferChequeDetail(navController: NavHostController) {
    navController.navigateToTransferChequeDetail()
}

fun navigateToTransferChequeReceivers(navController: NavHostController) {
    navController.navigateToTransferChequeReacivers()
}

fun navigateToTransferChequeConfirm(navController: NavHostController) {
    navController.navigateToTransferChequeConfirm()
}

fun navigateToTransferChequeSuccess(navController: NavHostController) {
    navController.navigateToTransferChequeSuccess()
}

fun navigateToGiveBackDetail(navController: NavHostController) {
    navController.navigateToGiveBackDetailScreen()
}

fun navigateToGiveBackConfirm(navController: NavHostController) {
    navController.navigateToGiveBackConfirmScreen()
}

fun navigateToGiveBackSuccess(navController: NavHostController) {
    navController.navigateToGiveBackSuccessScreen()
}

fun navigateToGuaranteeResultScreen(navController: NavHostController) {
    navController.navigateToGuaranteeResultScreen()
}

/**
 * Pops down to the guest dashboard and keeps it as the top entry. If GuestDashboardRoute is not on
 * the back stack, popBackStack returns false and the stack is left as it was.
 */
fun popBackStackToGuestDashboard(navController: NavHostController) {
    navController.popBackStack<GuestDashboardRoute>(inclusive = false)
}

fun navigateToKartablSearchScreen(navController: NavHostController) {
    navController.navigateToKartablSearchScreen()
}

fun navigateToPromiseRecieverScreen(navController: NavHostController) {
    navController.navigateToChooseReceiverScreen()
}

fun navigateToPromiseCompleteInfoScreen(navController: NavHostController) {
    navController.navigateToCompleteInfoScreen(showDefaultCompletePartySheet = false)
}

fun navigateToPromisePersonInfoSheet(navController: NavHostController) {
    navController.navigateToPersonInfoSheet()
}

fun navigateToPromiseMoreSheet(navController: NavHostController) {
    navController.navigateToPromissoryMoreBottomSheet()
}

fun navigateToPromisePromissoryDetailBottomSheet(navController: NavHostController) {
    navController.navigateToPromissoryDetailBottomSheet()
}

/**
 * Opens the same screen as navigateToPromiseCompleteInfoScreen, but with
 * showDefaultCompletePartySheet set to true instead of false.
 */
fun navigateToPromisePromissoryDefaultCompleteInfoScreen(navController: NavHostController) {
    navController.navigateToCompleteInfoScreen(showDefaultCompletePartySheet = true)
}

fun navigateToPromisePromissoryDeleteBottomSheet(navController: NavHostController) {
    navController.navigateToPromissorySureDeleteBottomSheet()
}

fun navigateToConfirmScreen(navController: NavHostController) {
    navController.navigateToConfirmScreen()
}
