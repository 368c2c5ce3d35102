package co.calrato.hamrah.plus.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import co.calrato.core.navigation.Navigator
import co.calrato.deposits.cardDepositGraph
import co.calrato.feature.bill.billGraph
import co.calrato.feature.branches.branchesGraph
import co.calrato.feature.cheque.addCheque.addChequeGraph
import co.calrato.feature.cheque.chequeBooks.chequeGraph
import co.calrato.feature.cheque.chequeInquiry.chequeInquiryGraph
import co.calrato.feature.cheque.giveBack.chequeGiveBackGraph
import co.calrato.feature.cheque.inquiryChequeChain.inquiryChequeChainGraph
import co.calrato.feature.cheque.transferCheque.transferChequeGraph
import co.calrato.feature.cheque.transferredCheque.transferredChequeGraph
import co.calrato.feature.contact.contactGraph
import co.calrato.feature.convertnumbers.convertNumberGraph
import co.calrato.feature.dashboard.dashboardNavigation
import co.calrato.feature.digitalsignature.digitalSignGraph
import co.calrato.feature.ekyc2.navigation.ekyc2Graph
import co.calrato.feature.guarantee.guaranteeGraph
import co.calrato.feature.guestdashboard.guestDashboardNavigation
import co.calrato.feature.home.homeGraph
import co.calrato.feature.kartabl.kartablGraph
import co.calrato.feature.loan.loanGraph
import co.calrato.feature.login.authGraph
import co.calrato.feature.onboarding.onboardingNavigation
import co.calrato.feature.profile.profileGraph
import co.calrato.feature.promissory.promissoryGraph
import co.calrato.feature.statement.statementNavigation
import co.calrato.feature.videobanking.videoBankingNavigation
import co.calrato.moneytransfer.moneyTransferGraph

// Builds the navigation graph by registering each feature's destinations on the NavHost builder.
private fun NavGraphBuilder.buildNavGraph(
    navHostController: NavHostController,
    navigator: Navigator,
    innerPadding: PaddingValues,
    showSplash: Boolean,
    onSplashFinished: () -> Unit,
    dialogState: MutableState<Boolean>,
    depositState: MutableState<Boolean>,
) {
    // Splash is registered whether or not showSplash is true. The flag only reaches
    // navigateToOnboarding, at the moment the splash asks to move on.
    splash(
        navigateToOnboarding = { navigateToOnboarding(showSplash, navHostController) },
    )
    // authGraph receives both the controller and the navigator in addition to these callbacks.
    // Each callback binds the same navHostController.
    authGraph(
        navController = navHostController,
        openLogin = { openLogin(navHostController) },
        openCardLogin = { openCardLogin(navHostController) },
        openWebView = { openWebView(navHostController) },
        openHome = { openHome(navHostController) },
        onLoginTypeSelected = { onLoginTypeSelected(navHostController, it) },
        openSearch = { openSearch(navHostController) },
        openBranches = { openBranches(navHostController) },
        openActiveTerminals = { openActiveTerminals(navHostController) },
        openFacility = { openFacility(navHostController) },
        navigator = navigator,
        innerPadding = innerPadding,
    )
    // onSplashFinished is used only here. It goes to the two-argument openLogin, which is a
    // different overload from the controller-only openLogin that authGraph uses.
    onboardingNavigation(
        openLogin = { openLogin(onSplashFinished, navHostController) },
    )
    // dialogState is the same MutableState instance given to profile's card PIN and passcode
    // callbacks. A value the bill flow sets here is seen by those callbacks, and the reverse is
    // also true.
    dashboardNavigation(
        paddingValues = innerPadding,
        openDashboard = { openDashboard(navHostController, it) },
        openCardDeposit = { openCardDeposit(navHostController, it) },
        openMoneyTransferInbox = { type, arg -> openMoneyTransferInbox(navHostController, type, arg) },
        openMessageInbox = { openMessageInbox(navHostController) },
        openStatement = { openStatement(navHostController, it) },
        onRoamingClick = { openRoaming(navHostController) },
        onBillNeedAmClick = { openBillNeedAmNavigation(navHostController, dialogState) },
    )
    // Guest login uses openLoginPage, a separate helper from the openLogin used by auth and
    // onboarding.
    guestDashboardNavigation(
        innerPadding = innerPadding,
        onLoginClick = { openLoginPage(navHostController) },
        onStatementClick = { openStatementPage(navHostController) },
        onEkyc2Click = { openEkyc2(navHostController) },
    )
    // depositState reaches only openDepositPage. Unlike dialogState, it is not shared with any
    // other graph. Home is opened through navigateToHome with an argument, not through the
    // openHome helper that authGraph uses.
    cardDepositGraph(
        navController = navHostController,
        paddingValues = innerPadding,
        openHome = { navigateToHome(navHostController,it) },
        openSelectOperation = { to, from -> openSelectOperation(navHostController, to, from) },
        openOtp = { openOtpForDeposit(navHostController) },
        openPrint = { openPrintForDeposit(navHostController) },
        openDetail = { openDetailForDeposit(navHostController, it) },
        openDepositPage = { openDepositPage(navHostController, depositState) }
    )
    branchesGraph(
        navHostController = navHostController,
        paddingValues = innerPadding,
        openBranches = { openBranchesInGraph(navHostController) }
    )
    // openAppTheme, openGestureSetting and openDrawer get the return values of their helpers, not
    // lambdas. Those three helpers run once while the graph is built, not on each click, so any
    // side effect inside them happens at that moment.
    profileGraph(
        innerPadding = innerPadding,
        openOnboarding = { onboardingOpenFromProfile(navHostController) },
        openTestSend = { openTestSendFromProfile(navHostController) },
        openEditProfile = { openEditProfile(navHostController) },
        openAppTheme = openAppThemeFromProfile(navHostController),
        openCardPin = { openCardPinFromProfile(navHostController, dialogState) },
        openGestureSetting = openGestureSettingFromProfile(navHostController),
        openPassCode = { openPassCodeFromProfile(navHostController, dialogState) },
        openDrawer = openDrawerFromProfile(navHostController)
    )
    // The lambdas only adapt argument lists. history, amount and date pass through to the helpers
    // without change.
    moneyTransferGraph(
        navHostController = navHostController,
        paddingValue = innerPadding,
        openDetail = { history -> openDetailFromMoneyTransfer(navHostController, history) },
        onContactList = { onContactListFromMoneyTransfer(navHostController, it) },
        onContactValidator = { onContactValidatorFromMoneyTransfer(navHostController, it) },
        openBills = { openBillsFromMoneyTransfer(navHostController) },
        openWallets = { openWalletsFromMoneyTransfer(navHostController) },
        openLoyaltyCard = { openLoyaltyCardFromMoneyTransfer(navHostController) },
        openShopping = { openShoppingFromMoneyTransfer(navHostController) },
        openPdfViewer = { amount, date -> openPdfViewerFromMoneyTransfer(navHostController,amount,date) }
    )
    // Back from convert-number goes through its own helper, not the shared navigateBack that the
    // statement graph uses.
    convertNumberGraph(
        paddingValues = innerPadding,
        onBackClick = { navigateBackFromConvertNumber(navHostController) },
    )
    statementNavigation(
        navHostController = navHostController,
        paddingValues = innerPadding,
        openFilter = { openFilter(navHostController, it) },
        onFilterApplied = { onFilterApplied(navHostController) },
        navigateBack = { navigateBack(navHostController) },
    )
    homeGraph(
        paddingValues = innerPadding,
        openCardDeposit = { openCardDepositFromHome(navHostController, it) },
        openSearchHistory = { openSearchHistoryFromHome(navHostController, it) },
        openSearchHistoryInitial = { openSearchHistoryInitialFromHome(navHostController) },
    )
    // Only the controller is passed. This graph gets no innerPadding, unlike most feature graphs
    // here.
    ekyc2Graph(
        navHostController = navHostController
    )
    // The loan graph keeps separate callbacks for reaching loan types and need-person from the
    // main screen and from request detail. Each pair maps to different helpers.
    loanGraph(
        paddingValues = innerPadding,
        openNoCreditFactor = { openNoCreditFactorFromLoan(navHostController, it) },
        openNoLoan = { openNoLoanFromLoan(navHostController) },
        navHostController = navHostController,
        onBottomSheetDismiss = {dismissLoanBottomSheet(navHostController)},
        onLoanMainNavigateToLoanTypes = {navigateToDefaultLoanTypeFromMain(navHostController)},
        onLoanMainNavigateToNeedPerson = {navigateToDefaultNeedPersonFromMain(navHostController)},
        onLoanRequestDetailNavigateToLoanTypes = {navigateToLoanTypesFromDetail(navHostController)},
        onLoanRequestDetailNavigateToNeedPerson = {navigateToNeedPersonFromDetail(navHostController)}
    )
    // openIBan here takes the national code and birth date. Add-cheque uses the argument-free
    // openIBanFromAddCheque, and cheque uses openCardListFromCheque instead of openCardList. These
    // similarly named helpers are not interchangeable.
    contactGraph(
        paddingValues = innerPadding,
        openCardList = { nationalCode, birthDate ->
            openCardList(navHostController, nationalCode, birthDate) },
        openSelectCard = { openSelectCard(navHostController) },
        openIBan = { nationalCode, birthDate -> openIBan(navHostController, nationalCode, birthDate) })
    digitalSignGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openInitiation = { openInitiation(navHostController) },
        openCamera = { openCamera(navHostController) },
        openSend = { openSend(navHostController) },
        openSignature = { openSignatureFromDigitalSign(navHostController) },
        openCongratulation = { openCongratulation(navHostController, it) })
    billGraph(
        paddingValues = innerPadding,
        navigateToServices = { navigateToServices(navHostController) },
        openWalletList = { openWalletList(navHostController) },
        openTopUp = { openTopUp(navHostController, it) },
        openBillAsset = { openBillAsset(navHostController, it) },
        openMobileRecharge = { openMobileRecharge(navHostController) },
        navHostController = navHostController)

    // destId and args are forwarded unchanged. Which destination opens is decided entirely by what
    // chequeGraph supplies.
    chequeGraph(
        paddingValues = innerPadding,
        openAddChequeDestination = { destId, args ->
            openAddChequeDestination(
                navHostController, destId, args
            )
        },
        openInquiryTerminalDestination = { openInquiryTerminalDestination(navHostController) },
        openSettingDestination = { openSettingDestination(navHostController, it) },
        openTransferChequeDestination = { openTransferChequeDestination(navHostController, it) },
        openTransferChequeModalDestination = {openTransferChequeModalDestination(navHostController)},
        navHostController = navHostController,
        openChequeInquiry = { openChequeInquiry(navHostController) },
        openGiveBackModal = { openGiveBackModal(navHostController) },
        openCardList = { openCardListFromCheque(navHostController, it) })
    // Every callback here takes only the controller. None of them carries state from the
    // add-cheque screens.
    addChequeGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openSelectAccount = { openSelectAccount(navHostController) },
        openSignatureCapture = { openSignatureCapture(navHostController) },
        openChequeBookList = { openChequeBookList(navHostController) },
        openIBan = { openIBanFromAddCheque(navHostController) },
        openCurrency = { openCurrencyFromAddCheque(navHostController) },
        openAmountInWord = { openAmountInWord(navHostController) },
        openConfirmSend = { openConfirmSend(navHostController) },
        openShowCheque = { openShowCheque(navHostController) }
    )

    transferredChequeGraph(
        paddingValues = innerPadding,
        openDialog = { openDialogFromTransferredCheque(navHostController) }
    )
    inquiryChequeChainGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openDialog = { openDialogFromInquiryChequeChain(navHostController) }
    )
    chequeInquiryGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openInquiry = { openInquiryTabFromChequeInquiry(navHostController) },
        openOtpInquiryDialog = { openOtpInquiryDialogFromChequeInquiry(navHostController) },
        openInquiryDialog = { openInquiryDialogFromChequeInquiry(navHostController) }
    )

    transferChequeGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openBottomSheetModalFromFeature = { openBottomSheetModalFromFeature(navHostController) },
        openBottomSheetNewAcSourceFromFeature = { openBottomSheetNewAcSourceFromFeature(navHostController) },
        openBottomSheetConfirmFromFeature = { openBottomSheetConfirmFromFeature(navHostController) },
        openBottomSheetSuccessfulFromFeature = { openBottomSheetSuccessfulFromFeature(navHostController) },
        openBottomSheetErrorFromFeature = { openBottomSheetErrorFromFeature(navHostController) },
        openBottomSheetErrorMinimalFromFeature = { openBottomSheetErrorMinimalFromFeature(navHostController) })
    // Give-back's modal uses openGiveBackModalFromGiveBack, while chequeGraph opens its own
    // give-back modal through openGiveBackModal.
    chequeGiveBackGraph(
        paddingValues = innerPadding,
        openGiveBackModal = { openGiveBackModalFromGiveBack(navHostController) },
        navHostController = navHostController,
        openCartableList = {openCartableListFromGiveBack(navHostController)},
        openGiveBackResultSend = {openGiveBackResultSendFromGiveBack(navHostController)},
        openGiveBackResultError = {openGiveBackResultErrorFromGiveBack(navHostController)},
        openGiveBackResultReceive = {openGiveBackResultReceiveFromGiveBack(navHostController)}
    )
    guaranteeGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        openGuaranteeWriteList = { openGuaranteeWriteList(navHostController) },
        openGuaranteeInquiry = { openGuaranteeInquiry(navHostController) },
        openGuaranteeDetail = { openGuaranteeDetail(navHostController) })

    kartablGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        onSigning = {  onSigning(navHostController) },
        onCancelSigning = { onCancelSigning(navHostController) },
    )

    videoBankingNavigation(
        paddingValues = innerPadding,
        onBackClick = { navigateBackFromVideoBanking(navHostController) }
    )

    // Each promissory forward and back action has its own helper, so changing one route does not
    // affect the others.
    promissoryGraph(
        paddingValues = innerPadding,
        navHostController = navHostController,
        onCreateNewPromissory = { openCreateNewPromissory(navHostController) },
        onRequestNewPromissory = { openRequestNewPromissory(navHostController) },
        onBackFromCreateNewPromissory = { openBackFromCreateNewPromissory(navHostController) },
        onBackFromRequestNewPromissory = { openBackFromRequestNewPromissory(navHostController) },
        onGoToViewPDF = { openGoToViewPDF(navHostController) },
        onGoToPromissoryDetail = { openGoToPromissoryDetail(navHostController) },
        onGoToReceivePromissoryDetail = { openGoToReceivePromissoryDetail(navHostController) },
        onGoToSendPromissoryDetail = { openGoToSendPromissoryDetail(navHostController) },
        onBackFromPromissoryInquiry = { openBackFromPromissoryInquiry(navHostController) },
        onGoToPromissoryInquiry = { openGoToPromissoryInquiry(navHostController) },
        onGoToEndorsement = { openGoToEndorsement(navHostController) },
        onGoToSettlement = { openGoToSettlement(navHostController) },
    )
    }
