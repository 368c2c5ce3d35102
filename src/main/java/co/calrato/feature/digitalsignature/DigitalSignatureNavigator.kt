/*
 * Builds the navigation subgraph for the digital signature and eKYC flow, and adds NavController
 * shortcuts that open its routes. digitalSignGraph nests every destination under the
 * DigitalSignGraph route, starting at DigitalSign. Each destination except SignDetail starts a
 * LaunchedEffect that collects its own events with the app chrome controller and onBackPressed. It
 * then gets its view models from Hilt and wires screen callbacks either to navigation inside the
 * graph or to lambdas the caller supplies. The picture, ID serial and video eKYC steps share one
 * EkycViewModel scoped to the graph's back stack entry, so state written in one step is visible to
 * the others while the graph stays on the back stack.
 */
package co.calrato.feature.digitalsignature

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import co.calrato.feature.digitalsignature.ekyc.EkycInitialDetailScreen
import co.calrato.feature.digitalsignature.ekyc.EkycViewModel
import co.calrato.feature.digitalsignature.ekyc.idSerialNumber.IdSerialCardScreen
import co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen.InquiryPaymentScreen
import co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen.InquiryPaymentViewModel
import co.calrato.feature.digitalsignature.ekyc.pictureEkyc.PictureEkycScreen
import co.calrato.feature.digitalsignature.ekyc.pictureEkyc.PictureEkycViewModel
import co.calrato.feature.digitalsignature.ekyc.videoEkyc.VideoEkycScreen
import co.calrato.feature.digitalsignature.ekyc.videoEkyc.VideoEkycViewModel
import co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel
import co.calrato.feature.digitalsignature.newsignature.DrawESignScreen
import co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel
import co.calrato.feature.digitalsignature.newsignature.NewDigitalSignScreen
import co.calrato.feature.digitalsignature.signdetail.SignDetailScreen
import co.calrato.feature.digitalsignature.submitPhysicalSignature.SubmitPhysicalSignatureScreen
import co.calrato.feature.digitalsignature.submitPhysicalSignature.SubmitPhysicalSignatureViewModel
import co.calrato.feature.digitalsignature.termsAndCondition.TermsAndConditionScreen
import co.calrato.feature.digitalsignature.termsAndCondition.TermsAndConditionViewModel
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * Registers the digital signature graph on the caller's NavGraphBuilder. navController handles
 * moves between destinations inside the graph and lookups of the graph entry. The lambda
 * parameters hand control back to the caller at points such as submitting a picture, submitting
 * the ID serial, finishing the video step or starting eKYC. contentPaddingValues defaults to zero
 * padding; some screens take it as a parameter and others apply it as a modifier.
 */
fun NavGraphBuilder.digitalSignGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onSubmitPicture: () -> Unit,
    onBackPressed: () -> Unit,
    onSuccessSendData: () -> Unit,
    onSubmitIdCardSerialNumber: () -> Unit,
    onStartEkycClick: (isPaymentDone : Boolean) -> Unit,
) {
    // DigitalSign is the start destination, so navigating to DigitalSignGraph lands there. The
    // graph's own back stack entry stays on the stack as long as any child does, and the shared
    // EkycViewModel below depends on that.
    navigation<DigitalSignGraph>(DigitalSign) {

        // The new-signature and eKYC callbacks both open EkycInitialDetailRoute and pass their
        // Boolean through as the route argument that later reaches onStartEkycClick. Opening an
        // active certificate goes to SignDetail, and completing an issue request goes to
        // NewDigitalSign.
        composable<DigitalSign> {
            val digitalSignatureViewModel = hiltViewModel<DigitalSignatureViewModel>()
            val digitalSigUiState by digitalSignatureViewModel.uiState.collectAsStateWithLifecycle()
            val appChromeController = localAppChromeController.current
            // Keyed on Unit, so collection starts once when the destination enters composition and
            // is cancelled when it leaves. It is not restarted on recomposition, which means it
            // keeps the lambdas captured the first time.
            LaunchedEffect(Unit) {
                collectDigitalSignatureEvents(
                    viewModel = digitalSignatureViewModel,
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }
            DigitalSignatureScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                onNewDigitalSign = { navController.navigate(EkycInitialDetailRoute(it)) },
                onActiveCertClick = { navController.navigate(SignDetail) },
                uiState = digitalSigUiState,
                contentPaddingValues = contentPaddingValues,
                historyList = digitalSigUiState.history,
                onCompleteIssueRequest = { navController.navigate(NewDigitalSign) },
                onEkycClick = { navController.navigate(EkycInitialDetailRoute(it)) }
            )
        }

        // Content padding is applied through the modifier here rather than passed into the screen.
        // A successful revoke pops this entry off the back stack.
        composable<SignDetail> {
            SignDetailScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddingValues)
                    .padding(horizontal = 16.dp),
                onSuccessfullyRevoked = { navController.popBackStack() },
            )
        }

        // The event collector takes no view model, so it can start before DrawSignViewModel is
        // obtained without any ordering issue.
        composable<DrawESign> {
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectDrawSignEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }
            val viewModel = hiltViewModel<DrawSignViewModel>()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Drawing runs in one direction: the three action objects send touch input into
            // DrawSignViewModel, and the path that is drawn comes back from its uiState.esignPath.
            DrawESignScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onStartDraw = DrawSignStartDrawingAction(viewModel),
                onUpdatePath = DrawSignUpdatePathAction(viewModel),
                path = uiState.esignPath,
                onClear = DrawSignClearAction(viewModel),
            )
        }

        // Confirming on this screen runs local authentication before a certificate is issued.
        composable<NewDigitalSign> {
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectNewDigitalSignEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }
            val newCertificateViewModel = hiltViewModel<NewCertificateViewModel>()
            // The hard cast means this destination can only be composed inside a FragmentActivity
            // host; a different activity, or none, makes it throw as soon as it is composed.
            val digitalSignHostActivity =
                LocalActivity.current as FragmentActivity // Class cast exception for getting activity
            val localAuthenticationManagerSign = newCertificateViewModel.localAuthentication
            // Of the three callbacks given to digitalSignatureAuthenticate, only the one that
            // receives signatureForVerify acts: it passes that value to issueNewCertificate. The
            // other two outcomes do nothing here.
            NewDigitalSignScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                newCertificateViewModel = newCertificateViewModel,
                contentPaddingValues = contentPaddingValues,
                onClickConfirm = {
                    localAuthenticationManagerSign.digitalSignatureAuthenticate(
                        digitalSignHostActivity,
                        { _, _ -> },
                        { signatureForVerify -> newCertificateViewModel.issueNewCertificate(signatureForVerify) },
                        {}
                    )
                }
            )
        }

        // The screen gets the view model itself and passes the padding through; no navigation is
        // wired from here.
        composable<TermsAndConditionRoute> {
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectTermsAndConditionEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }
            val termsAndConditionViewModel = hiltViewModel<TermsAndConditionViewModel>()
            TermsAndConditionScreen(
                modifier = Modifier
                    .fillMaxSize(),
                termsAndConditionViewModel = termsAndConditionViewModel,
                contentPaddingValues = contentPaddingValues
            )
        }

        // The padding is passed to the screen as mainContentPaddingValues, not applied as a
        // modifier.
        composable<SubmitPhysicalSignatureRoute> {
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectSubmitPhysicalSignatureEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed,
                )
            }
            val submitPhysicalSignatureViewModel = hiltViewModel<SubmitPhysicalSignatureViewModel>()
            SubmitPhysicalSignatureScreen(
                modifier = Modifier
                    .fillMaxSize(),
                viewModel = submitPhysicalSignatureViewModel,
                mainContentPaddingValues = contentPaddingValues,
            )
        }

        // An incoming ACTION_VIEW intent whose URI matches this pattern opens the destination
        // directly inside the graph. The {type} path segment and the refNum query parameter are
        // taken from the URI as arguments named type and refNum on this entry.
        composable<InquiryPaymentRoute>(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "exampleapp://app.example/{type}?refNum={refNum}"
                    action = Intent.ACTION_VIEW
                },
            ),
        ) {

            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectInquiryPaymentEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }

            val inquiryPaymentViewModel = hiltViewModel<InquiryPaymentViewModel>()
            // A successful inquiry goes straight to the ID card serial step through
            // navigateToEkycIdSerialNumber.
            InquiryPaymentScreen(
                modifier = Modifier
                    .fillMaxSize(),
                inquiryPaymentViewModel = inquiryPaymentViewModel,
                contentPaddingValues = contentPaddingValues,
                onSuccess = { navController.navigateToEkycIdSerialNumber() }
            )
        }

        // Two view models with different lifetimes are used: PictureEkycViewModel belongs to this
        // entry only, while EkycViewModel belongs to the graph entry.
        composable<PictureEkycRoute> { backStackEntry ->
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectPictureEkycEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }

            val pictureEkycViewModel = hiltViewModel<PictureEkycViewModel>()
            // remember keyed on this destination's entry does the graph lookup once per entry.
            // getBackStackEntry throws if the graph route is not on the back stack, which cannot
            // happen while a child of the graph is being composed.
            val rootEntry =
                remember(backStackEntry) { navController.getBackStackEntry<DigitalSignGraph>() } // Working with graph level to pass operation data to the other composable destinations
            // Passing the graph entry as the owner makes hiltViewModel return the same
            // EkycViewModel to the picture, ID serial and video destinations.
            val ekycViewModel = hiltViewModel<EkycViewModel>(rootEntry)

            PictureEkycScreen(
                modifier = Modifier.fillMaxSize(),
                pictureEkycViewModel = pictureEkycViewModel,
                ekycViewModel = ekycViewModel,
                contentPaddingValues = contentPaddingValues,
                onSubmit = onSubmitPicture,
            )
        }

        // This step has no view model of its own; it reads and writes only the shared
        // EkycViewModel. Its submit hands control back to the caller.
        composable<IdCardSerialEkycRoute> { backstackEntry ->
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectIdCardSerialEkycEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed
                )
            }
            val rootEntry =
                remember(backstackEntry) { navController.getBackStackEntry<DigitalSignGraph>() } // Working with graph level to pass operation data to the other composable destinations
            val ekycViewModel = hiltViewModel<EkycViewModel>(rootEntry)
            IdSerialCardScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                ekycViewModel = ekycViewModel,
                onSubmit = { onSubmitIdCardSerialNumber() }
            )
        }

        composable<VideoEkycRoute> { backStackEntry ->
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectVideoEkycEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed,
                )
            }
            val videoEkycViewModel = hiltViewModel<VideoEkycViewModel>()
            // The graph-level entry keeps the EkycViewModel across picture, ID serial and video
            // steps; the video screen writes the recorded video's path into that shared instance.
            val rootEntry =
                remember(backStackEntry) { navController.getBackStackEntry<DigitalSignGraph>() } // Working with graph level to pass operation data to the other composable destinations
            val ekycViewModel = hiltViewModel<EkycViewModel>(rootEntry)

            // Submission is wrapped around the shared EkycViewModel, so authentication runs on the
            // same instance the picture and ID serial screens were given. Success is reported to
            // the caller through onSuccessSendData.
            VideoEkycScreen(
                modifier = Modifier
                    .fillMaxSize(),
                videoEkycViewModel = videoEkycViewModel,
                contentPaddingValues = contentPaddingValues,
                ekycViewModel = ekycViewModel,
                onSubmit = EkycAuthenticateAction(ekycViewModel),
                onSuccessSendData = onSuccessSendData
            )
        }

        // toRoute rebuilds EkycInitialDetailRoute from this entry's arguments, which gives back
        // the isPaymentDone value set when the route was navigated to.
        composable<EkycInitialDetailRoute> { backStackEntry -> // type safe navigation :) arg
            val initialEkycRoute: EkycInitialDetailRoute = backStackEntry.toRoute()
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                collectEkycInitialDetailEvents(
                    appChromeController = appChromeController,
                    onBackPressed = onBackPressed,
                )
            }
            // Starting eKYC does not navigate inside the graph. It forwards isPaymentDone to
            // onStartEkycClick, and the caller picks the next step.
            EkycInitialDetailScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddingValues),
                onStartClick = { onStartEkycClick(initialEkycRoute.isPaymentDone) },
            )
        }
    }
}

/**
 * Navigating to the graph route opens its start destination, DigitalSign.
 */
fun NavController.navigateToCaGraph(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(DigitalSignGraph, builder)
}

fun NavController.navigateToInitCsr(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(InitCsrRoute, builder)
}

fun NavController.navigateToSubmitPhysicalSignature(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(SubmitPhysicalSignatureRoute, builder)
}

fun NavController.navigateToTermsAndCondition(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(TermsAndConditionRoute, builder)
}

fun NavController.navigateToInquiryPayment(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(InquiryPaymentRoute, builder)
}

fun NavController.navigateToPictureEkyc(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(PictureEkycRoute, builder)
}

fun NavController.navigateToVideoEkyc(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(VideoEkycRoute, builder)
}

/**
 * builder comes first and has a default, while isPaymentDone has none. A caller that leaves out
 * builder must therefore pass isPaymentDone by name.
 */
fun NavController.navigateToEkycInitialDetail(
    builder: NavOptionsBuilder.() -> Unit = {},
    isPaymentDone: Boolean
) {
    navigate(EkycInitialDetailRoute(isPaymentDone), builder)
}

/**
 * Opens IdCardSerialEkycRoute. The InquiryPayment destination calls this on success.
 */
fun NavController.navigateToEkycIdSerialNumber(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(IdCardSerialEkycRoute, builder)
}
