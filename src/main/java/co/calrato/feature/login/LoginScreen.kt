/*
 * Builds the login screen and its reusable form. LoginScreen reads uiState and the two
 * TextFieldState objects from LoginViewModel, and on entry starts an FCM token request. When
 * biometric login was set up before, it also starts a biometric prompt whose success calls
 * viewModel.login. Login results come back as one-shot LoginEffect values, collected in a second
 * LaunchedEffect that either registers the typed credentials for biometrics or navigates through
 * the callbacks. LoginForm only draws fields and buttons and reports clicks upward, so all its
 * state lives in the caller. showLocalNotification posts one high-priority notification, but only
 * when the notification permission is granted.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.login.state.LoginEffect
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.components.switch_.TextSwitch
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope
import co.calrato.hamrahplus.ui.resouces.R as UiR
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

/**
 * Serializable singleton that shares its name with the composable below. Kotlin allows this
 * because one is an object type and the other a function, and the call site decides which is
 * meant.
 */
@Serializable
data object LoginScreen

/**
 * Requires a FragmentActivity as LocalActivity and both transition-scope locals to be provided;
 * otherwise composition throws. Navigation happens only through the lambda parameters, which
 * default to no-ops except onForgetPasswordClick. The view model owns the field text, the Firebase
 * token and the login call.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    onLoggedOn: () -> Unit = {},
    onAction: (LoginScreenAction) -> Unit = {},
    onclickGuestLogin: () -> Unit = {},
    onNavigateToGuestDashboard: () -> Unit = {},
    onForgetPasswordClick: () -> Unit,
    onNavigateToLoginOtp: () -> Unit = {},
    viewModel: LoginViewModel
) {
    val localContext = LocalContext.current
    // Fails fast instead of rendering without shared-element animation. sharedElement below needs
    // both scopes, so a missing provider ends in an IllegalStateException with this message.
    val sharedTransitionScope = LocalTranstionScope.current ?: throw IllegalStateException(
        "SharedTransitionScope notfound"
    )
    val animatedVisibilityScope =
        LocalVisibilityTransitionScope.current ?: throw IllegalStateException(
            "VisibilityTransitionScope notfound"
        )
    // Collected with the lifecycle, so updates pause while the screen is below STARTED. Every new
    // state recomposes isLoading and the two error texts passed to LoginForm.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current.applicationContext
    // The cast throws if the host activity is null or not a FragmentActivity. The biometric helper
    // receives this activity for both its login and its registration prompts.
    val activity = LocalActivity.current as FragmentActivity
    val biometricHelper = viewModel.biometricHelper
    // Computed once per entry into composition because remember has no keys, so enabling
    // biometrics during this visit does not change it. Boolean and does not short-circuit, so
    // credentialsAvailable() runs even when biometric login is off. Example: enabled true and
    // credentials false gives false, so there is no automatic prompt and the switch stays visible.
    val isBiometricVisible: Boolean = remember {
        biometricHelper.isEnableBiometricLogin() and biometricHelper.credentialsAvailable()
    }
    // Plain remember rather than rememberSaveable, so the switch resets to off whenever the screen
    // leaves composition or the activity is recreated. Its value is read by the effect collector
    // when the success effect arrives.
    var enableBiometricSwitch by remember { mutableStateOf(false) }
    val usernameFieldState = viewModel.usernameFieldState
    val passwordFieldState = viewModel.passwordFieldState
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once per entry into composition and is cancelled when the screen
    // leaves it.
    LaunchedEffect(Unit) {

        if (usernameFieldState.text.isEmpty())
            viewModel.usernameFieldState.edit { replace(0, length, "") }

        // The token request is asynchronous and not awaited. Its listener runs later, while the
        // biometric prompt below starts right away, so the two can finish in either order.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed task leaves viewModel.firebaseToken at whatever value it already
                    // had.
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                viewModel.firebaseToken = token
            }
        // Runs only when biometrics are enabled and stored credentials exist. On success the
        // stored username and password go through viewModel.login, the same call the login button
        // makes, so the result arrives as a LoginEffect in the collector below.
        if (isBiometricVisible) {
            biometricHelper.loginAuthentication(
                fragmentActivity = activity,
                onError = { errorCode, _ ->
                    // Handle error
                    scope.launch {
                        // Errors are only logged. No snack is shown, and the form stays available
                        // for typing the credentials by hand.
                        Log.w("LoginScreen", "Biometric authentication error: $errorCode")
                    }
                },
                onSuccess = {
                    viewModel.login(it.username, it.password)
                })
        }
    }
    // Collects for as long as the screen is composed. collect suspends until this effect is
    // cancelled, and each effect is handled in order on the composition's coroutine.
    LaunchedEffect(Unit) {
        viewModel.effect.collect {
            when (it) {
                LoginEffect.LoggedInSuccessfully -> {
                    // The switch value and both field texts are read when the success effect
                    // arrives, not when login was clicked. In this branch onLoggedOn is called
                    // from the registration's onSuccess, or its onError when the prompt is
                    // cancelled or fails (the login stands, biometric login stays off).
                    if (enableBiometricSwitch) {
                        // Credentials come from the text fields, not from the biometric store.
                        // After an automatic biometric login, isBiometricVisible is true, so the
                        // switch is hidden and stays false and this branch is skipped. Both
                        // callbacks launch onLoggedOn in the composition scope, so they do nothing
                        // if the screen has already left composition.
                        biometricHelper.registerUserBiometric(
                            fragmentActivity = activity,
                            userCredentials = UserCredentials(
                                username = usernameFieldState.text.toString(),
                                password = passwordFieldState.text.toString()
                            ),
                            onError = { _, _ -> scope.launch { onLoggedOn() } },
                            onSuccess = { scope.launch { onLoggedOn() } }
                        )
                    } else {
                        onLoggedOn()
                    }
                }
                is LoginEffect.GuestTokenStatus -> {
                    // The guest button calls viewModel.getGuestTokenStatus, and its answer lands
                    // here. When a token is available the app goes to the guest dashboard;
                    // otherwise the guest login flow starts.
                    if (it.available) onNavigateToGuestDashboard() else onclickGuestLogin()
                }
                LoginEffect.NavigateToLoginOtp -> {
                    onNavigateToLoginOtp()
                }
            }
        }
    }

    ArcSurfaceDark(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // sharedElement and rememberSharedContentState are members of
                // SharedTransitionScope, so they can only be called inside this with block. The
                // keys Welcome and form pair these elements with same-keyed elements on the screen
                // being transitioned from or to.
                with(sharedTransitionScope) {
                    // This is the only weighted child, so the Column measures LoginForm first and
                    // gives the logo all the remaining height. For that reason 0.4f behaves like
                    // any other positive weight here.
                    WelcomeLogoType(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 70.dp)
                            .weight(0.4f)
                            .sharedElement(
                                rememberSharedContentState("Welcome"),
                                animatedVisibilityScope
                            )
                    )
                    // Modifier order matters here. The rounded background is drawn before the
                    // navigation-bar, top, horizontal and IME paddings are applied, so the
                    // coloured sheet covers the padded area and the keyboard pushes only the
                    // content up inside it. onLoginClick reads the field text at click time, and
                    // biometricNotAvailable is queried again on each recomposition.
                    LoginForm(
                        modifier = Modifier
                            .fillMaxWidth()
                            .sharedElement(
                                rememberSharedContentState("form"),
                                animatedVisibilityScope
                            )
                            .background(
                                color = AppTheme.palette.background2,
                                shape = RoundedCornerShape(24.dp, 24.dp)
                            )
                            .navigationBarsPadding()
                            .padding(top = 32.dp)
                            .padding(horizontal = 24.dp)
                            .imePadding(),
                        passwordFieldState = passwordFieldState,
                        usernameFieldState = usernameFieldState,
                        enabledBiometricLoginBefore = isBiometricVisible,
                        enableBiometricSwitch = enableBiometricSwitch,
                        onBiometricCheckChange = { enableBiometricSwitch = it },
                        onLoginClick = {
                            viewModel.login(
                                usernameFieldState.text.toString(),
                                passwordFieldState.text.toString()
                            )
                        },
                        onclickGuestLogin = {
                            viewModel.getGuestTokenStatus()
                        },
                        isLoading = uiState.isLoading,
                        sheetMode = false,
                        biometricNotAvailable = !viewModel.biometricHelper.isBiometricAvailable(),
                        onAction = onAction,
                        isShowGuestLogin = true,
                        usernameError = uiState.usernameError,
                        passwordError = uiState.passwordError,
                        onForgetPasswordClick = onForgetPasswordClick

                    )
                }
            }
        }
    )

}

/**
 * Stateless form: the text lives in the TextFieldState objects passed in, and the switch value is
 * hoisted, so a toggle only shows once the caller updates enableBiometricSwitch. sheetMode true
 * hides the help text, the forgot-password and switch row, and the register row. The guest button
 * appears only when isShowGuestLogin is true. biometricNotAvailable defaults to true, which makes
 * the switch ignore taps unless the caller passes false.
 */
@Composable
fun LoginForm(
    modifier: Modifier = Modifier,
    passwordFieldState: TextFieldState,
    usernameFieldState: TextFieldState,
    enabledBiometricLoginBefore: Boolean = false,
    enableBiometricSwitch: Boolean = false,
    onBiometricCheckChange: (Boolean) -> Unit = {},
    onLoginClick: () -> Unit = {},
    onclickGuestLogin: () -> Unit = {},
    isLoading: Boolean = false,
    sheetMode: Boolean = false,
    biometricNotAvailable: Boolean = true,
    onAction: (LoginScreenAction) -> Unit = {},
    isShowGuestLogin: Boolean = false,
    usernameError: String? = null,
    passwordError: String? = null,
    onForgetPasswordClick: () -> Unit = {},
) {
    // Used by the IME actions of both fields: one moves focus forward, the other clears it.
    val focusManager = LocalFocusManager.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()

    ForceLightStatusBar(true)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (!sheetMode) {
                Regular12(
                    text = stringResource(R.string.login_help_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
            }

            // IME Next moves focus to the password field. Input direction is forced to
            // left-to-right, so typed characters keep that order even in a right-to-left layout.
            InputText(
                state = usernameFieldState,
                label = { Regular12(text = "شماره موبایل") },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                lineLimits = TextFieldLineLimits.SingleLine,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                onKeyboardAction = { focusManager.moveFocus(FocusDirection.Next) },
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                textDirectionForInput = TextDirection.Ltr
            )
            // Done only clears focus and does not submit, so login starts only from the button.
            PasswordInputText(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                state = passwordFieldState,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                label = { Regular12(text = "رمز عبور") },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                onKeyboardAction = { focusManager.clearFocus() },
            )
            if (!sheetMode) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold12(
                        text = stringResource(UiR.string.forget_password_btn),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                onForgetPasswordClick()
                            },
                        color = AppTheme.palette.primary
                    )
                    // Zero-size middle child. With SpaceBetween, the link sits at the start of the
                    // row and the switch at the end.
                    Box(Modifier)
                    // Shown only while biometric login has not been set up before. It fades in and
                    // out when enabledBiometricLoginBefore changes.
                    AnimatedVisibility(
                        visible = !enabledBiometricLoginBefore,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // When biometrics are unavailable the new value is dropped, so checked
                        // stays as the caller holds it and no haptic fires. Otherwise the value is
                        // passed up, and the haptic matches it: ToggleOn for true, ToggleOff for
                        // false.
                        TextSwitch(
                            text = stringResource(R.string.biometric_switch),
                            checked = enableBiometricSwitch,
                            onCheckedChange = {
                                if (biometricNotAvailable) {
                                    // Biometric authentication is not available on this device
                                    scope.launch { }
                                } else {
                                    onBiometricCheckChange(it)
                                    haptic.performHapticFeedback(
                                        if (it) HapticFeedbackType.ToggleOn else HapticFeedbackType.ToggleOff
                                    )
                                }
                            }
                        )
                    }
                }
            }
            // Clicks go straight to onLoginClick. The isLoading flag comes from the caller's
            // uiState and only drives the button's loading look.
            PrimaryGradientButton(
                modifier = Modifier
                    .padding(top = 20.dp),
                text = stringResource(R.string.login_btn),
                isLoading = isLoading,
                onClick = onLoginClick,
            )

            if (!sheetMode) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    // Tapping the register link emits LoginScreenAction.RegisterClick through
                    // onAction, and the caller decides where it leads.
                    Bold12(
                        text = stringResource(UiR.string.register_btn),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                onAction(LoginScreenAction.RegisterClick)
                            },
                        color = AppTheme.palette.primary
                    )
                    Regular12(
                        text = stringResource(UiR.string.login_register_lable),
                        color = AppTheme.palette.tertiary4
                    )
                }
            }

            // The guest button only reports a click. In LoginScreen that click asks the view model
            // for the guest token status, whose answer comes back as a GuestTokenStatus effect.
            if (isShowGuestLogin) {
                SecondaryButton(
                    onClick = onclickGuestLogin,
                    text = "بهره‌مندی از خدمات بدون لاگین",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp)
                )
            }

        }
    }

}

/**
 * Draws right-aligned guide text on a rounded card whose background and text colours depend on the
 * theme.
 */
@Composable
private fun LoginGuide(modifier: Modifier = Modifier) {
    // animateColorAsState fades between the two palette colours when AppTheme.isDark changes
    // instead of switching at once. Reading .value during composition makes the card recompose on
    // every animation frame.
    val bgColor = animateColorAsState(
        if (AppTheme.isDark) AppTheme.palette.secondary1 else AppTheme.palette.background3
    )
    val textColor = animateColorAsState(
        if (AppTheme.isDark) AppTheme.palette.tertiary4 else AppTheme.palette.secondary2
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.login_guide_text),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    bgColor.value,
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = textColor.value,
            style = AppTheme.typography.normalSmall,
            fontSize = 11.sp,
            textAlign = TextAlign.Right
        )
    }
}

/**
 * biometricNotAvailable is false, so the switch accepts taps. With no onBiometricCheckChange and a
 * fixed false value, it still stays off.
 */
@Preview
@Composable
private fun LoginFormPreview() {
    HamrahPlusTheme {
        LoginForm(
            passwordFieldState = TextFieldState(),
            usernameFieldState = TextFieldState(),
            enabledBiometricLoginBefore = false,
            enableBiometricSwitch = false,
            isLoading = false,
            biometricNotAvailable = false
        )
    }
}

/**
 * Posts one notification on the default_channel channel. It returns without posting and without
 * throwing when the POST_NOTIFICATIONS permission is not granted.
 */
fun showLocalNotification(context: Context) {
    // Random id in the inclusive range 50..99, which gives 50 values. A new notification usually
    // sits beside earlier ones but replaces one when the ids match, a one-in-fifty chance for any
    // two.
    val notificationId = (50..99).random()

    // Create channel for Android 8.0+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Channels exist only from API 26. Creating the same channel id again does not add a
        // second channel.
        val channel = NotificationChannel(
            "default_channel",
            "Default Channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    // The channel id must match the one created above on API 26 and later. PRIORITY_HIGH matters
    // only on earlier versions, where channels are ignored. setAutoCancel removes the notification
    // when it is tapped.
    val notification = NotificationCompat.Builder(context, "default_channel")
        .setSmallIcon(UiR.drawable.app_icon)
        .setContentTitle("همراه پلاس")
        .setContentText("ورود موفق")
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setDefaults(NotificationCompat.DEFAULT_SOUND)
        .setAutoCancel(true)
        .build()

    with(NotificationManagerCompat.from(context)) {
        // Because with is inline, this return exits showLocalNotification itself, so notify is
        // skipped.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        notify(notificationId, notification)
    }
}

/**
 * Renders the full screen with a Hilt view model, so it has the same requirements as LoginScreen:
 * the transition-scope locals and a FragmentActivity.
 */
@Preview
@Composable
private fun LoginScreenPreview() {
    HamrahPlusTheme {
        LoginScreen(
            viewModel = hiltViewModel(),
            onForgetPasswordClick = {}
        )
    }
}
