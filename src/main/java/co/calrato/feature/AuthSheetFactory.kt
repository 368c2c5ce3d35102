/*
 * Renders bottom-sheet content for authentication routes. A caller first asks handles whether a
 * SheetRoute belongs here, then calls Content with that route and a navigator. Content narrows the
 * route to its concrete type. For the forgot-password OTP route, it passes the route's callback,
 * field state and live form state into OtpSheet.
 */
package co.calrato.feature

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.forgetpassword.OtpSheet
import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.api.SheetRoute
import co.calrato.sheet.compose.SheetFactory

import javax.inject.Inject

class AuthSheetFactory @Inject constructor() : SheetFactory {
    override fun handles(route: SheetRoute): Boolean = route is AuthSheetRoute

    @Composable
    override fun Content(route: SheetRoute, navigator: SheetNavigator) {
        // This cast throws ClassCastException for a route that handles rejects, so callers must
        // check handles before calling Content.
        route as AuthSheetRoute
        when (route) {
            is ForgetPasswordOtpSheetRoute -> {
                // Collects only while the lifecycle is at least STARTED, and each new OtpFormState
                // recomposes the sheet.
                val otpFormState = route.otpFormState.collectAsStateWithLifecycle()
                OtpSheet(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                    mobile = route.mobileNumber,
                    onAction = route.onAction,
                    otpFieldState = route.otpFieldState,
                    isLoading = otpFormState.value.isLoading,
                    canResend = otpFormState.value.canResendOtp,
                    resendSecondsLeft = otpFormState.value.resendOtpSecondsLeft
                )
            }
        }
    }
}
