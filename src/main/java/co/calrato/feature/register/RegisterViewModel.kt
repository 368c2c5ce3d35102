/*
 * Drives a registration flow in three steps. The first sends the national code and mobile number
 * and starts a resend countdown. The second verifies the OTP and fills in a suggested username.
 * The third sends the ID card serial, birth date and credentials. Typed text lives in
 * TextFieldState holders that are read when a request runs, while errors, flags and the countdown
 * live in one RegisterScreenState that is changed only through update. The screen sends clicks
 * through onAction and calls the reset and dismiss methods to consume one-shot flags once it has
 * reacted to them.
 */
package co.calrato.feature.register

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.MobileValidator
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PasswordValidator
import co.calrato.data.validators.UsernameValidator
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.auth.usecase.SubmitRegisterDetailUseCase
import co.calrato.domain.model.auth.register.InitRegisterRequest
import co.calrato.domain.model.auth.register.SubmitDetailRequest
import co.calrato.domain.model.auth.register.VerificationOtpRequest
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.login.BiometricLoginHelper
import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlin.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns true only when password, confirmation and username are all non-blank and none of the
 * three errors holds visible text; a null or blank error counts as no error. For example, a filled
 * form with passwordError set to a message gives false, and the same form with an empty-string
 * error gives true.
 */
fun isCredentialsFormValid(
    password: String,
    confirmPassword: String,
    username: String,
    passwordError: String? = null,
    confirmPasswordError: String? = null,
    usernameError: String? = null,
): Boolean =
    password.isNotBlank() &&
        passwordError.isNullOrBlank() &&
        confirmPassword.isNotBlank() &&
        confirmPasswordError.isNullOrBlank() &&
        username.isNotBlank() &&
        usernameError.isNullOrBlank()

class RegisterViewModel @Inject constructor(
    private val registerRepository: RegistrationRepository,
    private val nationalCodeValidator: NationalCodeValidator,
    private val mobileValidator: MobileValidator,
    private val nationalCardSerialValidator: NationalCardSerialValidator,
    private val passwordValidator: PasswordValidator,
    private val usernameValidator: UsernameValidator,
    private val resourceProvider: ResourceProvider,
    private val submitRegisterDetailUseCase: SubmitRegisterDetailUseCase,
    val biometricHelper: BiometricLoginHelper,
) : ViewModel() {

    // update applies each copy atomically, so the countdown coroutine and a running request cannot
    // overwrite each other's fields.
    private val _uiState = MutableStateFlow(RegisterScreenState())
    val uiState = _uiState.asStateFlow()

    // Field text is kept outside the state class, and each request reads it at the moment it runs,
    // so it sends whatever the user has typed by then.
    val nationalCodeFieldState = TextFieldState()
    val mobileFieldState = TextFieldState()
    val otpTextFieldState = TextFieldState()
    val usernameTextFieldState = TextFieldState()
    val passwordTextFieldState = TextFieldState()
    val referrerTextFieldState = TextFieldState()
    val confirmPasswordTextFieldState = TextFieldState()
    val birthDateFieldState = TextFieldState()
    val idCardFieldState = TextFieldState()

    // The countdown length in seconds; it is both the starting value of resendOtpSecondsLeft and
    // the loop start in startOtpResendTimer.
    private val otpResendSeconds = 150
    // The running countdown is kept so that a new one can cancel it; otherwise two loops would
    // take turns writing their own counts.
    private var otpTimerJob: Job? = null

    init {
        // The five validated fields are wired the same way. Valid maps to null and clears the
        // error. Invalid with a code becomes a localized string, with args as format arguments.
        // Invalid without a code falls back to the validator's raw message.
        observeFieldValidation(
            nationalCodeFieldState,
            nationalCodeValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            },
            { _uiState.update { state -> state.copy(nationalCodeError = it) } }
        )

        observeFieldValidation(
            mobileFieldState,
            mobileValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            },
            { _uiState.update { state -> state.copy(mobileError = it) } }
        )

        observeFieldValidation(
            idCardFieldState,
            nationalCardSerialValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            },
            { _uiState.update { state -> state.copy(idCardNumberError = it) } }
        )

        observeFieldValidation(
            passwordTextFieldState,
            passwordValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            },
            { _uiState.update { state -> state.copy(passwordError = it) } }
        )

        observeFieldValidation(
            usernameTextFieldState,
            usernameValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            },
            { _uiState.update { state -> state.copy(usernameError = it) } }
        )

        // The confirmation field has no validator of its own; both texts are watched as one pair,
        // so editing either field re-checks the match.
        viewModelScope.launch {
            // snapshotFlow emits the current pair at once, and drop(1) skips it, so the error is
            // only touched after a field actually changes.
            snapshotFlow {
                passwordTextFieldState.text.toString() to confirmPasswordTextFieldState.text.toString()
            }
                .drop(1)
                .collectLatest { (password, confirmPassword) ->
                    val confirmError = if (confirmPassword.isBlank() || password == confirmPassword) {
                        // A blank confirmation gives no error. For example, password abc1 with
                        // confirmation abc gives the mismatch string, while an empty confirmation
                        // gives null.
                        null
                    } else {
                        resourceProvider.getString(ValidationErrorCode.CONFIRM_PASSWORD_MISMATCH)
                    }
                    _uiState.update { it.copy(confirmPasswordError = confirmError) }
                }
        }
    }


    // LoginClick changes no state here; each other action starts its own coroutine.
    fun onAction(action: RegisterScreenAction) {
        when (action) {
            RegisterScreenAction.LoginClick -> {}
            RegisterScreenAction.SubmitClick -> initRegister()
            RegisterScreenAction.VerifyOtpClick -> verificationOtp()
            RegisterScreenAction.ResendOtpClick -> resendOtp()
            RegisterScreenAction.SubmitRegistrationDetailsClick -> submitSubmitDetails()
        }
    }

    private fun submitSubmitDetails() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val birthDate = uiState.value.birthDate
            // Converts the Jalali date to Gregorian year, month and day, then to epoch
            // milliseconds at midnight UTC, so the instant does not shift with the device time
            // zone. A null date or a null asPersianDate result leaves this null.
            val birthDateMillis = birthDate?.asPersianDate()?.let { persianDate ->
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // clear drops the current time that getInstance filled in, so only the fields set
                // below count.
                calendar.clear()
                calendar.set(Calendar.YEAR, persianDate.grgYear)
                // Calendar months start at zero, so Gregorian month 3 is stored as index 2.
                calendar.set(Calendar.MONTH, persianDate.grgMonth - 1)
                calendar.set(Calendar.DAY_OF_MONTH, persianDate.grgDay)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis
            }
            // Without a birth date nothing is sent and the step simply ends.
            if (birthDateMillis == null) {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            val response = submitRegisterDetailUseCase.invoke(
                SubmitDetailRequest(
                    idCardNumber = idCardFieldState.text.toString(),
                    birthDate = Instant.fromEpochMilliseconds(birthDateMillis),
                    password = passwordTextFieldState.text.toString(),
                    confirmPassword = confirmPasswordTextFieldState.text.toString(),
                    userName = usernameTextFieldState.text.toString(),
                )

            )
            // Only isSubmittedDetails moves the screen forward; any other outcome stays on this
            // step and shows a snackbar.
            when (response) {
                is DataResponse.Error -> {
                    // Error code core_58 is handled like a completed submission
                    if (response.errorCode == "core_58") {
                        _uiState.update { it.copy(isSubmittedDetails = true) }
                    } else {
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString(response.message),
                            type = SnackType.ERROR
                        )
                    }
                }

                is DataResponse.Success -> {
                    val result = response.data
                    // A success can still report the step as not done, which shows the generic
                    // failure resource instead of server text.
                    if (result.isDone) {
                        _uiState.update { it.copy(isSubmittedDetails = true) }
                    } else {
                        SnackBarManager.showMessage(
                            message = UiText.StringResource(
                                R.string.register_submit_detail_failed
                            ),
                            type = SnackType.ERROR
                        )
                    }

                }
            }
        }.invokeOnCompletion {
            // This runs on normal completion, on the early return, on an exception or on
            // cancellation, so loading is always cleared for this request.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    // On success the username field is replaced with the server's suggested name and the warning
    // dialog is raised; the user can still edit the field, and its text is what the details step
    // sends.
    private fun verificationOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (val response = registerRepository.verifyOtp(
                VerificationOtpRequest(otpTextFieldState.text.toString())
            )) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    // clearText followed by append replaces the whole content, where append alone
                    // would add the name after earlier input.
                    usernameTextFieldState.clearText()
                    usernameTextFieldState.edit {
                        append(response.data.definedUsername)
                    }
                    _uiState.update {
                        it.copy(
                            isVerifiedOtp = true,
                            ipgLink = response.data.ipg?.url,
                            definedUsername = response.data.definedUsername,
                            showUsernameWarningDialog = true,
                        )
                    }
                }
            }
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    // On success it raises isInitialized and starts the resend countdown; on failure only the
    // server message is shown.
    private fun initRegister() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (val response = registerRepository.initRegistration(
                InitRegisterRequest(
                    nationalCode = nationalCodeFieldState.text.toString(),
                    mobileNumber = mobileFieldState.text.toString()
                )
            )) {
                is DataResponse.Error ->
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )

                is DataResponse.Success -> {
                    // Setting the countdown here means the same emission that sets isInitialized
                    // already shows the full count and a disabled resend.
                    _uiState.update {
                        it.copy(
                            isInitialized = true,
                            resendOtpSecondsLeft = otpResendSeconds,
                            canResendOtp = false
                        )
                    }
                    startOtpResendTimer()
                }
            }
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    // Consumes isInitialized. A StateFlow skips an equal value, so if the flag stayed true a later
    // success would emit nothing new.
    fun resetIsInitialized() {
        _uiState.update { it.copy(isInitialized = false) }
    }

    // Repeats the init request to get a new OTP but leaves isInitialized untouched, so the screen
    // is not sent back to a first step; on success the countdown restarts from the full length.
    private fun resendOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (val response = registerRepository.initRegistration(
                InitRegisterRequest(
                    nationalCode = nationalCodeFieldState.text.toString(),
                    mobileNumber = mobileFieldState.text.toString()
                )
            )) {
                is DataResponse.Error ->
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            resendOtpSecondsLeft = otpResendSeconds,
                            canResendOtp = false
                        )
                    }
                    startOtpResendTimer()
                }
            }
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    // Cancels any earlier countdown, then counts down once per second. With 150 seconds the state
    // reads 149 after the first tick, and after the 150th it reads 0 with canResendOtp true, and
    // the loop ends. The job belongs to viewModelScope, so it stops when the view model is
    // cleared.
    private fun startOtpResendTimer() {
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    resendOtpSecondsLeft = otpResendSeconds,
                    canResendOtp = false
                )
            }
            var remaining = otpResendSeconds
            while (remaining > 0) {
                delay(1_000)
                remaining -= 1
                _uiState.update {
                    it.copy(
                        resendOtpSecondsLeft = remaining,
                        canResendOtp = remaining == 0
                    )
                }
            }
        }
    }

    // Resets the verification flag and hides both dialogs, leaving the fields and the countdown
    // unchanged.
    fun clearOtpVerification() {
        _uiState.update {
            it.copy(
                isVerifiedOtp = false,
                showUserRegisteredDialog = false,
                showUsernameWarningDialog = false
            )
        }
    }

    fun dismissUserRegisteredDialog() {
        _uiState.update { it.copy(showUserRegisteredDialog = false) }
    }

    fun dismissEkycDoneDialog() {
        _uiState.update { it.copy(showEkycDoneDialog = false) }
    }

    // Dismissing the warning also consumes isVerifiedOtp.
    fun dismissUsernameWarningDialog() {
        _uiState.update {
            it.copy(
                isVerifiedOtp = false,
                showUsernameWarningDialog = false
            )
        }
    }

    // Consumes isSubmittedDetails, so a later successful submission emits a change again.
    fun resetSubmittedDetails() {
        _uiState.update { it.copy(isSubmittedDetails = false) }
    }

    // The date is shown as text in birthDateFieldState, but submitSubmitDetails converts and sends
    // the JalaliDate kept in the state.
    fun onSelectedBirthDate(birthDate: JalaliDate) {
        birthDateFieldState.clearText()
        birthDateFieldState.edit {
            append(birthDate.toString())
        }
        _uiState.update { it.copy(birthDate = birthDate) }
    }
}
