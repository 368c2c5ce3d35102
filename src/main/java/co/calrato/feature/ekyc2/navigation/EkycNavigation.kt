/*
 * Builds the nested navigation graph for the eKYC flow, plus helpers to enter it and to react to
 * navigation events. The graph route carries a destination string and a payment flag. Each screen
 * decodes these from the graph's back stack entry and gets one EkycViewModel scoped to that entry,
 * so the owner id and other state set on one step are visible on the next. The start screen
 * depends on the current flow source. Every way out of the flow goes to the auth entry and pops
 * the whole graph: a confirmed cancel, a passed event, or dismissing the done state.
 */
package co.calrato.feature.ekyc2.navigation

import androidx.navigation.NavHostController
import co.calrato.feature.ekyc2.Ekyc2NavEvent
import co.calrato.feature.ekyc2.EkycViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import co.calrato.core.domain.Ekyc2FlowContext
import co.calrato.core.domain.Ekyc2FlowSource
import co.calrato.core.navigation.FeatureEntry
import co.calrato.feature.ekyc2.pictureEkyc.PictureEkycScreen
import co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel
import co.calrato.feature.ekyc2.videoEkyc.VideoEkycScreen
import co.calrato.feature.ekyc2.videoEkyc.VideoEkycViewModel
import co.calrato.hamrahplus.designsystem.components.baseSheet.AreYouSureSheet
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.ui.core.AppChromeState
import co.calrato.hamrahplus.ui.core.BottomBarMode
import co.calrato.hamrahplus.ui.core.BottomBarState
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarMode
import co.calrato.hamrahplus.ui.core.TopBarState

/**
 * Suspends for as long as the navEvent flow stays active, so the caller must run it in a coroutine
 * scope such as a LaunchedEffect. Each NavigateTo event goes to the given destination and pops
 * Ekyc2Graph inclusively, which removes every eKYC step from the back stack.
 */
suspend fun collectEkycNavEvents(ekycViewModel: EkycViewModel, navController: NavHostController) {
    ekycViewModel.navEvent.collect { event ->
        when (event) {
            is Ekyc2NavEvent.NavigateTo -> {
                navController.navigate(event.destination){
                    popUpTo(Ekyc2Graph::class) {
                        inclusive = true
                    }
                }
            }
        }
    }
}

/**
 * The start destination is read from Ekyc2FlowContext.current() only when this builder runs, so a
 * later change of flow source does not affect a graph that is already built.
 */
fun NavGraphBuilder.ekyc2Graph(
    navController: NavHostController,
) {
    // The registration flow starts directly at the picture step, other flows start with the payment inquiry.
    val startDestination: Any =
        if (Ekyc2FlowContext.current().source == Ekyc2FlowSource.REGISTRATION) {
            Ekyc2PictureEkycScreen
        } else {
            Ekyc2InquiryPaymentScreen
        }

    // All four destinations repeat the same setup. Each hides both app bars, looks up the graph
    // entry, gets the shared EkycViewModel and applies the owner id from the route.
    navigation<Ekyc2Graph>(startDestination = startDestination) {
        composable<Ekyc2InquiryPaymentScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current

            var openExitSheet by remember {
                mutableStateOf(false)
            }

            // Keyed on Unit, so it runs once each time this destination enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                appChromeController.set(
                    AppChromeState(
                        topBar = TopBarState(
                            mode = TopBarMode.None,
                        ),
                        bottomBar = BottomBarState(
                            mode = BottomBarMode.None,
                        ),
                    ),
                )
            }

            // Keyed on backStackEntry, so the lookup repeats only when this destination's own
            // entry changes. getBackStackEntry throws if Ekyc2Graph is not on the back stack, and
            // it is there whenever this destination is.
            val graphEntry = remember(backStackEntry) {
                navController.getBackStackEntry<Ekyc2Graph>()
            }

            // Passing graphEntry as the owner scopes the view model to the graph rather than to
            // this screen. All steps therefore share one instance.
            val ekycViewModel = hiltViewModel<EkycViewModel>(graphEntry)

            // Decodes the arguments given to navigateToEkyc2Graph, namely destination and
            // isPaymentDone, from the graph entry.
            val ekyc2Graph = graphEntry.toRoute<Ekyc2Graph>()

            // Keyed on destination, so the inquiry runs once per composition of this entry, and
            // runs again only if the string changes.
            LaunchedEffect(ekyc2Graph.destination) {
                // The destination string doubles as the owner id. "42" sets owner 42 and runs the
                // inquiry. A non-numeric value such as "abc" returns early, so neither call is
                // made.
                val ownerId = ekyc2Graph.destination.toLongOrNull() ?: return@LaunchedEffect
                ekycViewModel.setOwnerId(ownerId = ownerId)
                ekycViewModel.runInquiry()
            }

            // Confirming the cancel navigates to AuthEntry and pops Ekyc2Graph inclusively, so
            // pressing back afterwards cannot return to any eKYC step.
            Sheet(
                onClose = { openExitSheet = false },
                showSheet = openExitSheet,
            ) {
                AreYouSureSheet(
                    title = "آیا از انصراف اطمینان دارید؟",
                    confirmButton = {
                        openExitSheet = false
                        navController.navigate(FeatureEntry.AuthEntry) {
                            popUpTo<Ekyc2Graph> {
                                inclusive = true
                            }
                        }
                    },
                    dismissButton = {
                        openExitSheet = false
                    },
                )
            }

            // When the caller passed isPaymentDone = true, this screen forwards straight to the ID
            // serial card step and pops itself. Pressing back from that step therefore skips the
            // inquiry. Any exception from navigate is caught and ignored, and the user stays on
            // this screen.
            if (ekyc2Graph.isPaymentDone) {
                LaunchedEffect(Unit) {
                    try {
                        navController.navigate(Ekyc2IdSerialCardScreen) {
                            popUpTo<Ekyc2InquiryPaymentScreen> {
                                inclusive = true
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }

        // Uses the same setup as the inquiry screen, but it only sets the owner id and never runs
        // the inquiry.
        composable<Ekyc2IdSerialCardScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current

            var openExitSheet by remember {
                mutableStateOf(false)
            }

            LaunchedEffect(Unit) {
                appChromeController.set(
                    AppChromeState(
                        topBar = TopBarState(
                            mode = TopBarMode.None,
                        ),
                        bottomBar = BottomBarState(
                            mode = BottomBarMode.None,
                        ),
                    ),
                )
            }

            val graphEntry = remember(backStackEntry) {
                navController.getBackStackEntry<Ekyc2Graph>()
            }

            val ekycViewModel = hiltViewModel<EkycViewModel>(graphEntry)

            val ekyc2Graph = graphEntry.toRoute<Ekyc2Graph>()

            LaunchedEffect(ekyc2Graph.destination) {
                val ownerId = ekyc2Graph.destination.toLongOrNull() ?: return@LaunchedEffect
                ekycViewModel.setOwnerId(ownerId = ownerId)
            }

            Sheet(
                onClose = { openExitSheet = false },
                showSheet = openExitSheet,
            ) {
                AreYouSureSheet(
                    title = "آیا از انصراف اطمینان دارید؟",
                    confirmButton = {
                        openExitSheet = false
                        navController.navigate(FeatureEntry.AuthEntry) {
                            popUpTo<Ekyc2Graph> {
                                inclusive = true
                            }
                        }
                    },
                    dismissButton = {
                        openExitSheet = false
                    },
                )
            }
        }

        composable<Ekyc2PictureEkycScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current

            var openExitSheet by remember {
                mutableStateOf(false)
            }

            LaunchedEffect(Unit) {
                appChromeController.set(
                    AppChromeState(
                        topBar = TopBarState(
                            mode = TopBarMode.None,
                        ),
                        bottomBar = BottomBarState(
                            mode = BottomBarMode.None,
                        ),
                    ),
                )
            }

            val graphEntry = remember(backStackEntry) {
                navController.getBackStackEntry<Ekyc2Graph>()
            }

            // Without an owner argument, this view model is scoped to this destination's own
            // entry. Its camera and selfie state ends when the entry leaves the back stack, unlike
            // the graph-scoped EkycViewModel.
            val pictureEkycViewModel = hiltViewModel<PictureEkycViewModel>()
            val ekycViewModel = hiltViewModel<EkycViewModel>(graphEntry)

            val ekyc2Graph = graphEntry.toRoute<Ekyc2Graph>()

            LaunchedEffect(ekyc2Graph.destination) {
                val ownerId = ekyc2Graph.destination.toLongOrNull() ?: return@LaunchedEffect
                ekycViewModel.setOwnerId(ownerId = ownerId)
            }

            Sheet(
                onClose = { openExitSheet = false },
                showSheet = openExitSheet,
            ) {
                AreYouSureSheet(
                    title = "آیا از انصراف اطمینان دارید؟",
                    confirmButton = {
                        openExitSheet = false
                        navController.navigate(FeatureEntry.AuthEntry) {
                            popUpTo<Ekyc2Graph> {
                                inclusive = true
                            }
                        }
                    },
                    dismissButton = {
                        openExitSheet = false
                    },
                )
            }

            // onSubmit pushes the video step on top without popping, so the picture step stays on
            // the back stack beneath it.
            PictureEkycScreen(
                modifier = Modifier
                    .fillMaxSize(),
                pictureEkycViewModel = pictureEkycViewModel,
                ekycViewModel = ekycViewModel,
                contentPaddingValues = PaddingValues(
                    start = 16.dp,
                    top = 80.dp,
                    end = 16.dp,
                    bottom = 40.dp,
                ),
                onSubmit = { navController.navigate(Ekyc2VideoEkycScreen) },
            )
        }

        composable<Ekyc2VideoEkycScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current

            var openExitSheet by remember {
                mutableStateOf(false)
            }

            LaunchedEffect(Unit) {
                appChromeController.set(
                    AppChromeState(
                        topBar = TopBarState(
                            mode = TopBarMode.None,
                        ),
                        bottomBar = BottomBarState(
                            mode = BottomBarMode.None,
                        ),
                    ),
                )
            }

            val graphEntry = remember(backStackEntry) {
                navController.getBackStackEntry<Ekyc2Graph>()
            }

            val videoEkycViewModel = hiltViewModel<VideoEkycViewModel>()
            val ekycViewModel = hiltViewModel<EkycViewModel>(graphEntry)

            val ekyc2Graph = graphEntry.toRoute<Ekyc2Graph>()

            LaunchedEffect(ekyc2Graph.destination) {
                val ownerId = ekyc2Graph.destination.toLongOrNull() ?: return@LaunchedEffect
                ekycViewModel.setOwnerId(ownerId = ownerId)
            }

            // Collects triggerNavigation for as long as this destination stays composed.
            // PASSED_EVENT leaves the flow for AuthEntry and pops the graph, any exception from
            // navigate is caught and ignored, and every other value is ignored.
            LaunchedEffect(Unit) {
                ekycViewModel.triggerNavigation.collect {
                    when (it) {
                        NavBarEvent.PASSED_EVENT -> {
                            try {
                                navController.navigate(FeatureEntry.AuthEntry) {
                                    popUpTo<Ekyc2Graph> {
                                        inclusive = true
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }

                        NavBarEvent.NO_EVENT -> Unit
                        else -> Unit
                    }
                }
            }

            Sheet(
                onClose = { openExitSheet = false },
                showSheet = openExitSheet,
            ) {
                AreYouSureSheet(
                    title = "آیا از انصراف اطمینان دارید؟",
                    confirmButton = {
                        openExitSheet = false
                        navController.navigate(FeatureEntry.AuthEntry) {
                            popUpTo<Ekyc2Graph> {
                                inclusive = true
                            }
                        }
                    },
                    dismissButton = {
                        openExitSheet = false
                    },
                )
            }

            // Remembering the reference per view model instance keeps onSubmit the same object
            // across recompositions, so VideoEkycScreen is not handed a new lambda each time.
            val ekycEntry = remember(ekycViewModel) { ekycViewModel::changeVideoStatus }

            VideoEkycScreen(
                modifier = Modifier
                    .fillMaxSize(),
                videoEkycViewModel = videoEkycViewModel,
                contentPaddingValues = PaddingValues(
                    start = 16.dp,
                    top = 80.dp,
                    end = 16.dp,
                    bottom = 40.dp,
                ),
                ekycViewModel = ekycViewModel,
                onSubmit = ekycEntry,
                onSuccessSendData = {},
                onEkycDoneDismiss = {
                    navController.navigate(FeatureEntry.AuthEntry) {
                        // Dismissing the done state exits the same way as a passed event: to
                        // AuthEntry with the whole graph popped.
                        popUpTo<Ekyc2Graph> {
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}

/**
 * Non-String destinations are converted with a string template, so 42 becomes "42", which the
 * screens later parse back as the owner id. Setting isPaymentDone to true makes the inquiry screen
 * skip ahead to the ID serial card step. The builder is passed through to navigate unchanged.
 */
fun NavHostController.navigateToEkyc2Graph(
    destination: Any,
    isPaymentDone: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(
        route = Ekyc2Graph(
            destination = destination as? String ?: "$destination",
            isPaymentDone = isPaymentDone,
        ),
        builder = builder,
    )
}
