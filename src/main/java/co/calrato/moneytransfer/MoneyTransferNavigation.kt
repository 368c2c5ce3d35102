/*
 * Registers the money transfer navigation graph and the NavController helpers that enter it. Every
 * destination attaches to one MoneyTransferViewModel scoped to the graph's back stack entry, so
 * the source, destination and amount typed on the start screen stay readable on later screens. Two
 * paths leave the start screen. The card flow goes through confirmation, a payment sheet and the
 * success screen. The kartabl flow goes through transfer info completion, an optional first
 * confirmation, user assignment, final confirmation and its own success screen. Each destination
 * sets its app chrome once on entry, and data moves between screens as typed routes read back with
 * toRoute.
 */
package co.calrato.moneytransfer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import co.calrato.domain.model.bank.Bank
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.ui.core.AppChrome
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.moneytransfer.assignusers.AssignableUsersScreen
import co.calrato.moneytransfer.assignusers.AssignableUsersViewModel
import co.calrato.moneytransfer.confirmation.ConfirmationInfo
import co.calrato.moneytransfer.confirmation.ConfirmationScreen
import co.calrato.moneytransfer.confirmation.ConfirmationViewModel
import co.calrato.moneytransfer.init.InitTransferScreen
import co.calrato.moneytransfer.init.InitTransferViewModel
import co.calrato.moneytransfer.kartabl.KartablFinalConfirmationScreen
import co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel
import co.calrato.moneytransfer.kartabl.KartablFirstConfirmationScreen
import co.calrato.moneytransfer.kartabl.KartablSuccessScreen
import co.calrato.moneytransfer.kartabl.KartablSuccessScreenViewModel
import co.calrato.moneytransfer.kartabl.KartablTransferInfoCompletionScreen
import co.calrato.moneytransfer.kartabl.KartablTransferInfoCompletionViewModel
import co.calrato.moneytransfer.sheet.DoPayRoute
import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import co.calrato.moneytransfer.success.SuccessInfo
import co.calrato.moneytransfer.success.SuccessScreen
import co.calrato.moneytransfer.success.SuccessScreenViewModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Card-flow moves and the kartabl confirmation entry go through caller callbacks, while the later
 * kartabl steps call navController directly. contentPaddingValues reaches most screens as a
 * parameter. AssignableUsersScreen instead gets it as a padding modifier, and the final
 * confirmation screen uses fixed padding instead.
 */
fun NavGraphBuilder.moneyTransferGraph(
    navController: NavHostController,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onNavigateToConfirmationScreen: (ConfirmationArgs) -> Unit,
    onNavigateToKartablConfirmationScreen: (ConfirmationArgs) -> Unit,
    onNavigateToSuccessScreen: (SuccessInfo) -> Unit = {},
    onNavigateToKartablListScreen: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onEdit: () -> Unit = {},
    onBackPressed: () -> Unit,
    onAddToContactClick: (name: String, number: String) -> Unit = { _, _ -> },
) {
    // InitTransferScreen is shown first whenever MoneyTransferGraph is navigated to. The graph's
    // own arguments (sourceNumber, fromKartabl) live on the graph's back stack entry, which the
    // inner destinations look up by type.
    navigation<MoneyTransferGraph>(startDestination = InitTransferScreen) {

        composable<InitTransferScreen> { entry ->
            val appChromeController = LocalAppChromeController.current
            // Keyed on Unit, so the chrome is set once when this entry enters composition, not on
            // every recomposition. The start screen calls replace where every later screen calls
            // push.
            LaunchedEffect(Unit) {
                appChromeController.replace(
                    AppChrome(screenName = "کارت به کارت", onBackClick = onBackPressed),
                )
            }
            // Of the graph arguments only fromKartabl is read here; it picks the source
            // placeholder and the offered deposit filters.
            val graph = entry.toRoute<MoneyTransferGraph>()
            val initTransferViewModel = hiltViewModel<InitTransferViewModel>()
            // Scoped to the graph's back stack entry rather than this destination, so all screens
            // of the graph get the same instance and its field states outlive this screen.
            // remember(entry) keeps the parent lookup from running on each recomposition.
            val moneyTransferViewModel =
                hiltViewModel<MoneyTransferViewModel>(
                    remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() },
                )
            // onCompleted hands the card flow to the caller. onKartablSubmit instead builds
            // ConfirmationArgs from the shared field states: dashes are stripped from the source,
            // so "1234-5678" becomes "12345678". The bank is always Bank.SEPAH, and amount and
            // destination pass as typed.
            InitTransferScreen(
                modifier = Modifier.fillMaxSize(),
                initTransferViewModel = initTransferViewModel,
                moneyTransferViewModel = moneyTransferViewModel,
                onCompleted = onNavigateToConfirmationScreen,
                onKartablSubmit = {
                    onNavigateToKartablConfirmationScreen(
                        ConfirmationArgs(
                            source = moneyTransferViewModel.sourceTextFieldState.text.toString()
                                .replace("-", ""),
                            amount = moneyTransferViewModel.amountFieldState.text.toString(),
                            destination =
                                moneyTransferViewModel.transferDestinationFieldState.text.toString(),
                            bank = Bank.SEPAH,
                        ),
                    )
                },
                contentPaddingValues = contentPaddingValues,
                sourcePlaceholder =
                    if (graph.fromKartabl == true) {
                        { }
                    } else {
                        null
                    },
                availableFilters =
                    if (graph.fromKartabl == true) {
                        // fromKartabl is nullable and compared with true, so only an explicit true
                        // limits the choice to accounts.
                        listOf(DepositFilter.Account)
                    } else {
                        // A null or false fromKartabl lands here and offers both accounts and
                        // cards.
                        listOf(DepositFilter.Account, DepositFilter.Card)
                    },
            )
        }
        composable<Confirmation> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.push(
                    AppChrome(screenName = "پرداخت", onBackClick = onBackPressed),
                )
            }
            val viewModel = hiltViewModel<ConfirmationViewModel>()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // The same graph-scoped instance as on the start screen. transferType and
            // destinationOwnerName come from its state, while source, destination, amount and bank
            // come from this screen's own ConfirmationViewModel.
            val moneyTransferViewModel =
                hiltViewModel<MoneyTransferViewModel>(
                    remember(it) { navController.getBackStackEntry<MoneyTransferGraph>() },
                )
            val transferUiState by moneyTransferViewModel.uiState.collectAsStateWithLifecycle()
            val sheetNavigator = LocalSheetNavigator.current
            // Gives the payment sheet a ViewModelStoreOwner remembered in this destination's
            // composition, passed along inside DoPayRoute.
            val ownerId = rememberViewModelStoreOwner()
            // onContinue opens the payment sheet with the confirmed values; the amount is
            // converted to Double for DoPayRoute, e.g. 1500 becomes 1500.0.
            ConfirmationScreen(
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                confirmationInfo =
                    ConfirmationInfo(
                        transferType = transferUiState.transferType,
                        source = uiState.source,
                        destination = uiState.destination,
                        destinationName = transferUiState.destinationOwnerName,
                        amount = uiState.amount,
                        bank = uiState.receiverBank,
                    ),
                onEdit = onEdit,
                onContinue = {
                    sheetNavigator.show(
                        DoPayRoute(
                            transferType = transferUiState.transferType,
                            amount = uiState.amount.toDouble(),
                            source = uiState.source,
                            destination = uiState.destination,
                            onTransferredSuccessfully = { uiInformation ->
                                with(uiInformation) {
                                    // Inside with, source, destination, amount, date and the other
                                    // plain names resolve on the payment result. The success
                                    // screen therefore shows what the payment returned; only
                                    // transferType is taken from the shared transfer state.
                                    onNavigateToSuccessScreen(
                                        SuccessInfo(
                                            transferType = transferUiState.transferType,
                                            source = source,
                                            destination = destination,
                                            destinationName = receiverFullname,
                                            sourceName = altSource,
                                            amount = amount,
                                            dateAndTime = date,
                                            referenceNumber = trackingCode,
                                            payId = payId,
                                        ),
                                    )
                                }
                            },
                            viewModelStoreOwner = ownerId,
                        ),
                    )
                },
            )
        }
        composable<KartablConfirmation> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.push(
                    AppChrome(screenName = "پرداخت", onBackClick = onBackPressed),
                )
            }
            // Carries source, destination and amount as set by navigateKartablConfirmationScreen;
            // the amount is already a whole number, 0 when the typed text did not parse.
            val route = entry.toRoute<KartablConfirmation>()
            val parentEntry =
                remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() }
            // Scoped to the graph entry because this destination is popped when the user moves on.
            // KartablFirstConfirmation later fetches the same instance and submits the fields
            // collected here.
            val viewModel = hiltViewModel<KartablTransferInfoCompletionViewModel>(parentEntry)
            val moneyTransferViewModel =
                hiltViewModel<MoneyTransferViewModel>(parentEntry)
            val transferUiState by moneyTransferViewModel.uiState.collectAsStateWithLifecycle()
            // transferUiState is read when the lambda runs, so destinationOwner is the owner name
            // current at that moment. popUpTo with inclusive removes this screen, so going back
            // from the assignment screen skips it.
            val onPredefinedApproversExecutersPicked: (
                kartablId: String,
                expirationDate: String,
            ) -> Unit =
                { kartablId, expirationDate ->
                    navController.navigate(
                        AssignableUsersRoute(
                            kartablId = kartablId,
                            destinationOwner = transferUiState.destinationOwnerName,
                            expirationDate = expirationDate,
                        ),
                    ) {
                        popUpTo<KartablConfirmation> { inclusive = true }
                    }
                }
            // Remembered per navController and route, so the lambda is rebuilt only when the route
            // arguments change. Amount, source and destination are copied from this route into the
            // first confirmation route.
            val onCustomApproversExecutersPicked: (
                destinationOwner: String,
                expirationDate: String,
            ) -> Unit =
                remember(navController, route) {
                    { destinationOwner, expirationDate ->
                        navController.navigate(
                            KartablFirstConfirmationRoute(
                                destinationDeposit = route.destination,
                                destinationOwner = destinationOwner,
                                transferType = "",
                                expirationDate = expirationDate,
                                amount = route.amount,
                                sourceDeposit = route.source,
                            ),
                        ) {
                            popUpTo<KartablConfirmation> { inclusive = true }
                        }
                    }
                }
            // The route keeps the amount as a whole number; the screen receives it as Double.
            KartablTransferInfoCompletionScreen(
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                amount = route.amount.toDouble(),
                sourceDeposit = route.source,
                destinationDeposit = route.destination,
                viewModel = viewModel,
                onSubmit = onPredefinedApproversExecutersPicked,
                onNavigateToFirstConfirmation = onCustomApproversExecutersPicked,
            )
        }
        composable<SuccessScreen> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                // This chrome sets showBackButton and passes no onBackClick, unlike the other
                // pushed chromes in this graph.
                appChromeController.push(AppChrome("انتقال موفق", showBackButton = true))
            }
            // Payment details (sourceName, amount, date, reference, payId) come from the route,
            // while source, destination and destination name are read from the shared ViewModel.
            // That works because navigateSuccessScreen keeps the graph entry, and with it that
            // ViewModel, on the stack.
            val screenRoute = entry.toRoute<SuccessScreen>()
            val moneyTransferViewModel = hiltViewModel<MoneyTransferViewModel>(
                remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() },
            )
            val uiState by moneyTransferViewModel.uiState.collectAsStateWithLifecycle()
            val viewModel = hiltViewModel<SuccessScreenViewModel>()
            SuccessScreen(
                modifier =
                    Modifier
                        .fillMaxSize(),
                successInfo =
                    SuccessInfo(
                        transferType = uiState.transferType,
                        source = moneyTransferViewModel.sourceTextFieldState.text.toString(),
                        destination =
                            moneyTransferViewModel.transferDestinationFieldState
                                .text
                                .toString(),
                        destinationName = uiState.destinationOwnerName,
                        sourceName = screenRoute.sourceName,
                        amount = screenRoute.amount,
                        dateAndTime = screenRoute.dateAndTime,
                        referenceNumber = screenRoute.referenceNumber,
                        payId = screenRoute.payId,
                    ),
                onAddToContactClick = onAddToContactClick,
                viewModel = viewModel,
            )
        }

        composable<AssignableUsersRoute> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                // Back from this screen goes to the kartabl list through
                // onNavigateToKartablListScreen rather than onBackPressed.
                appChromeController.push(AppChrome("گردش کار انتخابی", onBackClick = onNavigateToKartablListScreen))
            }
            val route = entry.toRoute<AssignableUsersRoute>()
            val parentEntry = remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() }
            val moneyTransferViewModel = hiltViewModel<MoneyTransferViewModel>(parentEntry)
            val viewModel = hiltViewModel<AssignableUsersViewModel>()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val transferUiState by moneyTransferViewModel.uiState.collectAsStateWithLifecycle()
            // stringResource is composable and cannot run inside the click lambda, so the title of
            // the current transfer type is resolved here. It travels onward as the transferType
            // text of the next routes.
            val screenTitle = stringResource(transferUiState.transferType.titleRes)
            // Users are reduced to NavAssignableUser with the role stored by its enum name. Both
            // lists go into the route as JSON text built with ListSerializer, which
            // KartablAssignUsersRoute decodes with the same serializer, so the two sides must stay
            // matched. An amount that is not a whole number, e.g. "", becomes 0.
            AssignableUsersScreen(
                modifier = Modifier.fillMaxSize().padding(contentPaddingValues),
                kartablId = route.kartablId,
                onConfirmClick = {
                    val approvers = uiState.approvers.map { NavAssignableUser(it.userId, it.role.name, it.fullName) }
                    val executors = uiState.executers.map { NavAssignableUser(it.userId, it.role.name, it.fullName) }
                    navController.navigate(
                        KartablAssignUsersRoute(
                            kartablId = route.kartablId,
                            destinationDeposit = moneyTransferViewModel.transferDestinationFieldState.text.toString(),
                            destinationOwner = route.destinationOwner,
                            transferType = screenTitle,
                            expirationDate = route.expirationDate,
                            amount = moneyTransferViewModel.amountFieldState.text.toString().toLongOrNull() ?: 0L,
                            sourceDeposit = moneyTransferViewModel.sourceTextFieldState.text.toString(),
                            approversJson = Json.encodeToString(
                                ListSerializer(NavAssignableUser.serializer()),
                                approvers,
                            ),
                            executorJson = Json.encodeToString(
                                ListSerializer(NavAssignableUser.serializer()),
                                executors,
                            ),
                        ),
                    )
                },
            )
        }

        composable<KartablAssignUsersRoute> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.push(AppChrome("ثبت نهایی", onBackClick = onBackPressed))
            }
            // All shown values come from the route alone; only the submit state and results come
            // from the ViewModel.
            val route = entry.toRoute<KartablAssignUsersRoute>()

            // Blank JSON text stands for no users and yields an empty list; the same rule applies
            // to executors below.
            val approvers = if (route.approversJson.isNotBlank()) {
                Json.decodeFromString(
                    ListSerializer(NavAssignableUser.serializer()),
                    route.approversJson,
                )
            } else {
                emptyList()
            }
            val executors = if (route.executorJson.isNotBlank()) {
                Json.decodeFromString(
                    ListSerializer(NavAssignableUser.serializer()),
                    route.executorJson,
                )
            } else {
                emptyList()
            }

            val parentEntry = remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() }
            // Scoped to the graph entry, so submit state and results are shared with any other
            // screen that asks for it there.
            val viewModel = hiltViewModel<KartablFinalConfirmationViewModel>(parentEntry)
            val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()

            // Keyed on the ViewModel, so the collector starts once and survives recomposition.
            // Each submitSuccess value becomes dateAndTime of the success route. Names are joined
            // with joinToString's default separator, so approvers A and B become "A, B".
            LaunchedEffect(viewModel) {
                viewModel.submitSuccess
                    .collect { successDate ->
                        navController.navigate(KartablSuccessRoute(
                            kartablId = route.kartablId,
                            creator = route.destinationOwner,
                            approvers = approvers.joinToString { it.fullName },
                            executor = executors.joinToString { it.fullName },
                            sourceDeposit = route.sourceDeposit,
                            destinationDeposit = route.destinationDeposit,
                            dateAndTime = successDate,
                            amount = route.amount,
                            destinationOwner = route.destinationOwner,
                            expirationDateAndTime = route.expirationDate,
                            transferType = route.transferType,
                        )) {
                            // This is checked while the options are built, before this navigation
                            // changes the stack. If the first confirmation screen is still there,
                            // as on the custom approvers path, it and everything above it are
                            // removed; otherwise only this screen is. runCatching turns the
                            // exception thrown for a missing entry into false.
                            val firstConfirmationOnStack = runCatching {
                                navController.getBackStackEntry<KartablFirstConfirmationRoute>()
                            }.isSuccess
                            if (firstConfirmationOnStack) {
                                popUpTo<KartablFirstConfirmationRoute> { inclusive = true }
                            } else {
                                popUpTo<KartablAssignUsersRoute> { inclusive = true }
                            }
                        }
                    }
            }
            // A refused assignment shows its message (SubmitErrorCollector) and the screen stays.
            LaunchedEffect(viewModel) {
                viewModel.submitError.collect(SubmitErrorCollector)
            }

            // Padding here is fixed instead of contentPaddingValues. onFinalConfirm submits the
            // user's final picks, which can differ from the lists decoded from the route.
            KartablFinalConfirmationScreen(
                modifier = Modifier.fillMaxSize().padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 0.dp),
                kartablId = route.kartablId,
                destinationDeposit = route.destinationDeposit,
                destinationOwner = route.destinationOwner,
                transferType = route.transferType,
                expirationDate = route.expirationDate,
                amount = route.amount,
                sourceDeposit = route.sourceDeposit,
                approvers = approvers,
                executor = executors,
                isSubmitting = isSubmitting,
                onFinalConfirm = { finalApprovers, finalExecutors ->
                    viewModel.confirmAndApplyAssignments(
                        kartablId = route.kartablId,
                        selectedApprovers = finalApprovers,
                        selectedExecuters = finalExecutors,
                    )
                },
            )
        }

        composable<KartablSuccessRoute> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                // showBackButton is false, so this success screen leaves only through
                // onReturnToAllServices.
                appChromeController.push(AppChrome("انتقال موفق", showBackButton = false))
            }
            val route = entry.toRoute<KartablSuccessRoute>()
            val kartablVm = hiltViewModel<KartablSuccessScreenViewModel>()
            // A blank creator falls back to destinationOwner, so creator "" shows the destination
            // owner's name; transferType is always TransferType.DIRECT here.
            KartablSuccessScreen(
                modifier = Modifier.fillMaxSize(),
                kartablId = route.kartablId,
                creator = route.creator.ifBlank { route.destinationOwner },
                approvers = route.approvers,
                executor = route.executor,
                transferType = TransferType.DIRECT,
                sourceAccount = route.sourceDeposit,
                destinationAccount = route.destinationDeposit,
                dateAndTime = route.dateAndTime,
                amount = route.amount,
                expirationDateAndTime = route.expirationDateAndTime,
                viewModel = kartablVm,
                onReturnToAllServices = onNavigateToHome,
            )
        }

        composable<KartablFirstConfirmationRoute> { entry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.push(AppChrome("ثبت کارپوشه", onBackClick = onBackPressed))
            }
            val route = entry.toRoute<KartablFirstConfirmationRoute>()
            // Fetches the same graph-scoped instance that KartablConfirmation filled, so the
            // submission fields read in onConfirm are the ones collected on that screen.
            val parentEntry = remember(entry) { navController.getBackStackEntry<MoneyTransferGraph>() }
            val kartablTransferViewModel = hiltViewModel<KartablTransferInfoCompletionViewModel>(parentEntry)
            val isSubmitting by kartablTransferViewModel.isSubmitting.collectAsStateWithLifecycle()
            // When completion succeeds, the flow moves on to assigning users; a refused submit
            // shows its message.
            LaunchedEffect(kartablTransferViewModel) {
                launchTransferInfoCompletion(this, kartablTransferViewModel, navController, route)
            }

            // onConfirm sends the route's deposits and amount, converted to Double, together with
            // the comment, reason, description and expiration kept in the ViewModel; isSubmitting
            // reflects that call.
            KartablFirstConfirmationScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                destinationDeposit = route.destinationDeposit,
                destinationOwner = route.destinationOwner,
                transferType = route.transferType,
                expirationDate = route.expirationDate,
                amount = route.amount,
                sourceDeposit = route.sourceDeposit,
                approvers = route.approvers,
                executor = route.executor,
                isSubmitting = isSubmitting,
                onConfirm = {
                    kartablTransferViewModel.submitKartablTransfer(
                        amount = route.amount.toDouble(),
                        sourceDeposit = route.sourceDeposit,
                        destinationDeposit = route.destinationDeposit,
                        sourceComment = kartablTransferViewModel.submissionSourceComment,
                        reasonCode = kartablTransferViewModel.submissionReasonCode,
                        description = kartablTransferViewModel.submissionDescription,
                        expirationDate = kartablTransferViewModel.submissionExpirationDate,
                    )
                },
            )
        }
    }
}

/**
 * A blank sourceName is sent as null, so the graph never receives an empty sourceNumber.
 */
fun NavController.navigateTransferGraph(
    builder: NavOptionsBuilder.() -> Unit = {},
    sourceName: String? = null,
    fromKartabl: Boolean = false,
) {
    // builder is applied as given, with no pop behavior of its own. fromKartabl decides on the
    // start screen whether cards are offered.
    this.navigate(
        MoneyTransferGraph(
            sourceNumber = sourceName?.takeIf(String::isNotBlank),
            fromKartabl = fromKartabl,
        ),
        builder,
    )
}

fun NavController.navigateSuccessScreen(
    sourceName: String,
    amount: Double,
    dateAndTime: String,
    referenceNumber: String,
    payId: String,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Only payment details travel in the route; the success screen reads source and destination
    // from the graph-scoped ViewModel.
    this.navigate(
        SuccessScreen(
            sourceName = sourceName,
            amount = amount,
            dateAndTime = dateAndTime,
            referenceNumber = referenceNumber,
            payId = payId,
        ),
    ) {
        // Pops every screen above the graph's entry while keeping the entry itself, so the
        // graph-scoped ViewModel survives for the success screen.
        popUpTo<MoneyTransferGraph> {
            inclusive = false
        }
        // builder runs after the default popUpTo, so a caller's own popUpTo takes precedence.
        builder()
    }
}

fun NavController.navigateConfirmationScreen(
    args: ConfirmationArgs,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Amount text that is not a whole number becomes 0: "1500" gives 1500, while "" or "1,500"
    // gives 0. Source, destination and bank pass through unchanged.
    this.navigate(
        route =
            Confirmation(
                source = args.source,
                destination = args.destination,
                amount = args.amount.toLongOrNull() ?: 0,
                bank = args.bank,
            ),
        builder = builder,
    )
}

fun NavController.navigateKartablConfirmationScreen(
    args: ConfirmationArgs,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Only source, destination and amount come from args; the amount parses as in
    // navigateConfirmationScreen. The bank is always Bank.SEPAH and destinationName is a fixed
    // text.
    this.navigate(
        route =
            KartablConfirmation(
                source = args.source,
                destination = args.destination,
                amount = args.amount.toLongOrNull() ?: 0,
                destinationName = "ثبت کارپوشه",
                bank = Bank.SEPAH,
            ),
        builder = builder,
    )
}
