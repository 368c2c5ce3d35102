package co.calrato.hamrah.plus.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import co.calrato.core.navigation.FeatureEntry
import co.calrato.core.network.TokenManager
import co.calrato.core.network.guestAuth.BranchTokenMode
import co.calrato.core.network.guestAuth.BranchTokenModeStore
import co.calrato.deposits.navigateToFirstPinChangeScreen
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.bill.navigateToBillListScreen
import co.calrato.feature.branches.navigateToBranchesSelectionScreen
import co.calrato.feature.contact.navigateToContactDestinationsList
import co.calrato.feature.contact.navigateToContactList
import co.calrato.feature.dashboard.DashboardGraph
import co.calrato.feature.dashboard.navigateToDashboardGraph
import co.calrato.feature.ekyc2.navigation.navigateToEkyc2Graph
import co.calrato.feature.guarantee.navigateToGuaranteeCodeScreen
import co.calrato.feature.guestdashboard.GuestDashboardGraphRoute
import co.calrato.feature.guestdashboard.navigateToGuestDashboardGraph
import co.calrato.feature.login.GuestLoginScreen
import co.calrato.feature.login.GuestVerifyLoginScreen
import co.calrato.feature.login.LoginOtpScreen
import co.calrato.feature.login.LoginScreen
import co.calrato.feature.login.RegisterOtpScreen
import co.calrato.feature.login.RegisterScreen
import co.calrato.feature.onboarding.OnboardingGraph
import co.calrato.feature.profile.navigateToChangeUsername
import co.calrato.feature.profile.navigateToProfileGraph
import co.calrato.feature.statement.navigateStatementGraph
import co.calrato.hamrah.plus.splash.SplashScreen
import co.calrato.moneytransfer.navigateTransferGraph

private fun navigateToStartScreen(shouldShowOnboarding: Boolean, navController: NavHostController) {
    // Onboarding is shown only when the caller asks for it; otherwise the user goes straight to
    // login.
    val startDestination = if (shouldShowOnboarding) OnboardingGraph else LoginScreen
    navController.navigate(startDestination) {
        // Inclusive pop removes the splash itself, so Back from the first real screen leaves the
        // app instead of showing the splash again.
        popUpTo<SplashScreen> { inclusive = true }
    }
}

private fun navigateToDashboard(navController: NavHostController) {
    navController.navigateToDashboardGraph {
        // Clears the auth entry and every login or OTP screen above it, so Back from the dashboard
        // cannot return to sign-in.
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToRegister(navController: NavHostController) {
    navController.navigate(RegisterScreen)
}

private fun navigateToRegisterOtp(navController: NavHostController) {
    navController.navigate(RegisterOtpScreen)
}

private fun navigateToLoginOtp(navController: NavHostController) {
    navController.navigate(LoginOtpScreen)
}

private fun navigateToEkycGraph(navController: NavHostController, entryMode: String) {
    navController.navigateToEkyc2Graph(DashboardGraph, false)
}

private fun navigateToAuthEntry(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        // Popping any existing auth entry before pushing a new one keeps at most one copy on the
        // back stack.
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToGuestLogin(navController: NavHostController) {
    navController.navigate(GuestLoginScreen)
}

private fun navigateToGuestDashboard(navController: NavHostController) {
    navController.navigateToGuestDashboardGraph {
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToGuestVerifyLogin(navController: NavHostController) {
    navController.navigate(GuestVerifyLoginScreen)
}

private fun completeOnboarding(onCompleted: () -> Unit, navController: NavHostController) {
    // The callback runs before the navigation, so whatever it records is already in place when
    // onboarding is left.
    onCompleted()
    navController.finishOnBoarding()
}

private fun navigateToTransferGraph(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateTransferGraph(sourceCardNumber = sourceCardNumber)
}

private fun navigateToStatementGraph(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateStatementGraph(sourceCardNumber = sourceCardNumber)
}

private fun navigateToContactDestinations(navController: NavHostController, name: String, id: Long) {
    navController.navigateToContactDestinationsList(id = id, name = name)
}

private fun navigateToContactList(navController: NavHostController) {
    navController.navigateToContactList()
}

private fun handleServiceNavigation(navController: NavHostController, service: DomainServiceItemProvider) {
    navController.handleNavigation(service)
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

private fun enableChangePasswordAndNavigateToProfile(
    navController: NavHostController,
    showForceChangePassword: MutableState<Boolean>
) {
    // Both flags are set before navigating, so the change-username screen sees them when it opens.
    showForceChangePassword.value = true
    TokenManager.setShouldChangePasswordAfterUsernameChange(true)
    // The profile graph is pushed first and change-username on top of it, so Back from
    // change-username lands in the profile.
    navController.navigateToProfileGraph()
    navController.navigateToChangeUsername()
}

private fun navigateToGuaranteeCode(navController: NavHostController) {
    navController.navigateToGuaranteeCodeScreen()
}

private fun selectGuestBranches(navController: NavHostController) {
    // The mode must be Guest before the branches screen opens, because that screen reads it from
    // the shared store.
    BranchTokenModeStore.setMode(BranchTokenMode.Guest)
    navController.navigateToBranchesSelectionScreen()
}

private fun navigateToAuthEntryFromGuest(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        // Removes the whole guest dashboard graph, so Back from the auth entry cannot reopen the
        // guest session.
        popUpTo<GuestDashboardGraphRoute> { inclusive = true }
    }
}

private fun navigateToStatementGraphWithFlag(
    navController: NavHostController,
    sourceCardNumber: String,
    openCardBalanceForm: Boolean
) {
    navController.navigateStatementGraph(
        sourceCardNumber = sourceCardNumber,
        openCardBalanceForm = openCardBalanceForm
    )
}

private fun navigateToTransferGraphAlt(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateTransferGraph(sourceCardNumber = sourceCardNumber)
}

private fun navigateBackAlt(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToBillList(navController: NavHostController) {
    navController.navigateToBillListScreen()
}

private fun navigateToFirstPinChange(navController: NavHostController, mobile: String) {
    navController.navigateToFirstPinChangeScreen(mobile)
}

private fun navigateBackSecond(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToAuthEntryDashboard(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        // Removes the whole signed-in dashboard graph, so Back from the auth entry cannot reopen
        // it.
        popUpTo<DashboardGraph> { inclusive = true }
    }
}

private fun navigateToContactListAgain(navController: NavHostController) {
    navController.navigateToContactList()
}

private fun navigateBackThird(navController: NavHostController) {
    navController.popBackStack()
}
