/*
 * Holds the form for requesting a new signature certificate. Five TextFieldStates carry the typed
 * or picked text, while an InitCsrState flow carries the chosen state and city codes, sheet
 * visibility, the loaded lists, the loading flags and one error message per field. Each field is
 * validated as its text changes, and the message lands in that field's error slot. getCities reads
 * the chosen state code, so a state must be picked first. issueNewCertificate builds a request
 * from all these values, generates a CSR with the given Signature, then issues the certificate.
 */
package co.calrato.feature.digitalsignature.initCsrScreen

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.DetailValidator
import co.calrato.data.validators.EmailValidator
import co.calrato.data.validators.EnglishNameValidator
import co.calrato.domain.digitalsignature.repository.CertificateRepository
import co.calrato.domain.digitalsignature.uscase.GetCityListUseCase
import co.calrato.domain.digitalsignature.uscase.GetGEOListUseCase
import co.calrato.domain.model.ca.InitCsrRequest
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication
import co.calrato.feature.digitalsignature.caList.InitCsrState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import jakarta.inject.Inject
import java.security.Signature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Use cases load the state and city lists, the repository generates and issues the certificate,
 * validators check the fields, and resourceProvider turns validation codes into text.
 */
class NewCertificateViewModel @Inject constructor(
    private val getGEOListUseCase: GetGEOListUseCase,
    private val getCityListUseCase: GetCityListUseCase,
    private val certificateRepository: CertificateRepository,
    private val emailValidator: EmailValidator,
    private val englishNameValidator: EnglishNameValidator,
    private val detailValidator: DetailValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Set by field injection after construction, so neither the constructor nor the init block can
     * read it.
     */
    @Inject
    lateinit var localAuthentication: DigitalSignLocalAuthentication
    /**
     * Only this class writes the state; the screen reads it through uiState.
     */
    private val _uiState = MutableStateFlow(InitCsrState())
    /**
     * The state and city fields are filled by setSelectedState and setSelectedCity, so their
     * validators also run on picked names.
     */
    val stateTextFieldState = TextFieldState()
    val cityTextFieldState = TextFieldState()
    val emailTextFieldState = TextFieldState()
    val nameTextFieldState = TextFieldState()
    val lastNameTextFieldState = TextFieldState()

    val uiState: StateFlow<InitCsrState>
        get() = _uiState.asStateFlow()

    init {
        // Starting the observers at construction means every later text change, typed or set by
        // code, updates its error.
        observeAllFieldValidation()
    }

    /**
     * Example: with state 5 stored, picking 3 sets cityCode to null and empties the city text,
     * while picking 5 again keeps the current city.
     */
    fun setSelectedState(stateCode: Int, stateName: String) {
        hideStateSheet()
        // Read before the update below, because after it the stored code would always equal the
        // new one.
        val stateChanged = _uiState.value.stateCode != stateCode
        _uiState.update {
            it.copy(
                stateCode = stateCode,
                cityCode = if (stateChanged) null else it.cityCode
            )
        }
        if (stateChanged) {
            cityTextFieldState.clearText()
        }
        // Clearing before appending replaces the whole text rather than adding the name to what
        // was there.
        stateTextFieldState.clearText()
        stateTextFieldState.edit {
            append(stateName)
        }
    }

    /**
     * The city is stored as given; nothing here checks that it belongs to the stored state.
     */
    fun setSelectedCity(cityCode: Int, cityName: String) {
        hideCitySheet()
        _uiState.update {
            it.copy(
                cityCode = cityCode
            )
        }
        cityTextFieldState.clearText()
        cityTextFieldState.edit {
            append(cityName)
        }

    }

    /**
     * Only the visibility flag changes; every other state field is copied unchanged.
     */
    fun showStateSheet() {
        _uiState.value = _uiState.value.copy(
            isVisibleStateSheet = true
        )
    }

    fun hideStateSheet() {
        _uiState.value = _uiState.value.copy(
            isVisibleStateSheet = false
        )
    }

    fun showCitySheet() {
        _uiState.value = _uiState.value.copy(
            isVisibleCitySheet = true
        )
    }

    fun hideCitySheet() {
        _uiState.value = _uiState.value.copy(
            isVisibleCitySheet = false
        )
    }

    /**
     * The loading flag is raised before the coroutine starts, so the screen can show it right
     * away. On success the whole states list is replaced.
     */
    fun getStates() {
        _uiState.update {
            it.copy(
                isLoadingCitiesOrStates = true
            )
        }

        viewModelScope.launch {

            when (val response = getGEOListUseCase()) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            states = response.data
                        )
                    }
                }

                is DataResponse.Error -> {

                }
            }

        }.invokeOnCompletion {
            // Runs however the coroutine ends (success, error branch, exception or cancellation),
            // so isLoadingCitiesOrStates never stays stuck at true.
            _uiState.update {
                it.copy(
                    isLoadingCitiesOrStates = false
                )
            }
        }
    }

    /**
     * The state code is read when the coroutine runs, not when this method is called.
     */
    fun getCities() {
        _uiState.update {
            it.copy(
                isLoadingCitiesOrStates = true
            )
        }

        viewModelScope.launch {
            // With no state chosen, the coroutine ends without a request, but the completion
            // handler below still clears isLoadingCitiesOrStates.
            val stateCode = uiState.value.stateCode ?: return@launch
            // The use case takes the state code as a string, so an Int such as 12 is sent as "12".
            when (val response = getCityListUseCase(stateCode.toString())) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            cities = response.data
                        )
                    }
                }

                is DataResponse.Error -> {

                }
            }

        }.invokeOnCompletion {
            // Both loaders clear this one shared flag, so whichever finishes first turns it off
            // even if the other is still running.
            _uiState.update {
                it.copy(
                    isLoadingCitiesOrStates = false
                )
            }
        }
    }

    /**
     * The signature, already authenticated by the caller, is passed unchanged to CSR generation.
     */
    fun issueNewCertificate(authenticatedSignature: Signature) {
        _uiState.update {
            it.copy(
                isLoadingConfirm = true
            )
        }
        viewModelScope.launch {
            // Field texts are read when the coroutine runs. An empty field becomes an empty
            // string, and a state or city never picked is sent as 0.
            val request = InitCsrRequest(
                stateCode = uiState.value.stateCode ?: 0,
                cityCode = uiState.value.cityCode ?: 0,
                email = emailTextFieldState.text.toString(),
                latinFirstName = nameTextFieldState.text.toString(),
                latinLastName = lastNameTextFieldState.text.toString()
            )
            // The certificate is issued only after the CSR is generated. An error of either step is
            // shown with its message, and the issued certificate with a success message.
            when (val csr =
                certificateRepository.generateCsr(authenticatedSignature, request)) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(csr.message), SnackType.ERROR)
                }

                is DataResponse.Success -> when (val issued = certificateRepository.issueCertificate(csr.data)) {
                    is DataResponse.Error -> SnackBarManager.showMessage(UiText.DynamicString(issued.message), SnackType.ERROR)
                    is DataResponse.Success -> SnackBarManager.showMessage(UiText.DynamicString("گواهی امضای شما صادر شد"), SnackType.SUCCESS)
                }
            }

        }.invokeOnCompletion {
            // Clears isLoadingConfirm on every outcome, including when issueCertificate throws or the
            // scope is cancelled.
            _uiState.update {
                it.copy(
                    isLoadingConfirm = false
                )
            }
        }
    }

    /**
     * Valid maps to null, which clears the field's error. For Invalid, a resource code is
     * formatted with the result's args. Only when the code is null does the raw message apply, and
     * the result can still be null if that message is null too.
     */
    fun validationResultToMessage(validationResult: ValidationResult): String? =
        when (validationResult) {
            is ValidationResult.Valid -> null
            is ValidationResult.Invalid -> validationResult.code?.let {
                resourceProvider.getString(
                    it,
                    *validationResult.args.toTypedArray()
                )
            }
                ?: validationResult.message
        }

    /**
     * The state and city fields share the detail validator, the first and last names share the
     * English-name validator, and email has its own. Each observer writes to its own error slot.
     */
    fun observeAllFieldValidation() {
        observeFieldValidation(
            stateTextFieldState,
            detailValidator::validate,
            ::validationResultToMessage
        ) { message -> _uiState.update { it.copy(stateError = message) } }
        observeFieldValidation(
            cityTextFieldState,
            detailValidator::validate,
            ::validationResultToMessage
        ) { message -> _uiState.update { it.copy(cityError = message) } }
        observeFieldValidation(
            nameTextFieldState,
            englishNameValidator::validate,
            ::validationResultToMessage
        ) { message -> _uiState.update { it.copy(englishNameError = message) } }
        observeFieldValidation(
            lastNameTextFieldState,
            englishNameValidator::validate,
            ::validationResultToMessage
        ) { message -> _uiState.update { it.copy(englishFamilyError = message) } }
        observeFieldValidation(
            emailTextFieldState,
            emailValidator::validate,
            ::validationResultToMessage
        ) { message -> _uiState.update { it.copy(emailError = message) } }
    }


}
