/*
 * Holds the state for the screen that lists one contact's saved payment destinations, and for its
 * create, edit and delete bottom sheets. The contact id comes from the navigation route. It is
 * used both to load the destinations flow and to tag every saved destination. Sheet flags, the
 * current selection and the field errors all live in one state flow, changed only through
 * copy-on-update. The two text fields are checked continuously by coroutines started in init. The
 * reference validator reads the selected type each time it runs, so the type set by
 * selectDestinationType or showDestinationListOptionSheet decides which rules apply to the
 * reference number.
 */
package co.calrato.feature.contact.contactDestinationsList

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.data.validators.BillIdValidator
import co.calrato.data.validators.CardNumberValidator
import co.calrato.data.validators.DepositAccountValidator
import co.calrato.data.validators.DestinationRefNumberValidator
import co.calrato.data.validators.DestinationTitleValidator
import co.calrato.data.validators.IbanValidator
import co.calrato.data.validators.LoanAccountValidator
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase
import co.calrato.domain.contact.uscase.DeleteDestinationUseCase
import co.calrato.domain.contact.uscase.GetContactDestinationsByContactId
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.contact.ContactDestinationsListScreen
import co.calrato.feature.contact.R
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The use case that loads destinations and the saved state handle are plain constructor
 * parameters, not properties, because they are only needed while the properties below are being
 * initialised.
 */
class ContactDestinationsListViewModel @Inject constructor(
    getContactDestinationsByContactId: GetContactDestinationsByContactId,
    private val createOrEditDestinationUseCase: CreateOrEditDestinationUseCase,
    private val deleteDestinationUseCase: DeleteDestinationUseCase,
    private val destinationTitleValidator: DestinationTitleValidator,
    private val destinationRefNumberValidator: DestinationRefNumberValidator,
    private val cardNumberValidator: CardNumberValidator,
    private val ibanValidator: IbanValidator,
    private val depositAccountValidator: DepositAccountValidator,
    private val loanAccountValidator: LoanAccountValidator,
    private val billIdValidator: BillIdValidator,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route is decoded once from the saved state, so the contact id stays fixed for the whole
     * life of this ViewModel.
     */
    val contactDestinationsScreenRoute = savedStateHandle.toRoute<ContactDestinationsListScreen>()

    /**
     * Every change goes through update with copy, so concurrent coroutines such as the validators
     * and the save job never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(ContactDestinationsState())
    val uiState: StateFlow<ContactDestinationsState>
        get() = _uiState.asStateFlow()

    /**
     * These two field states are shared by the validation coroutines, the sheets, and the methods
     * that clear or pre-fill them, so editing them here also re-triggers validation.
     */
    val titleFieldState = TextFieldState()
    val refNumberFieldState = TextFieldState()

    /**
     * Lazily starts collecting on the first subscriber and keeps collecting until viewModelScope
     * is cleared. Until the first emission, the UI sees an empty list, which looks the same as a
     * contact with no destinations.
     */
    val destinations = getContactDestinationsByContactId(contactDestinationsScreenRoute.contactId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    init {
        // --- VALIDATE TITLE ---
        viewModelScope.launch {
            // A Valid result maps to null, which clears createOrUpdateTitleError through onError.
            observeFieldValidation(
                textFieldState = titleFieldState,
                validator = destinationTitleValidator::validate,
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> {
                            // Hide the empty-input error while the field is blank
                            if (result.code == ValidationErrorCode.INPUT_EMPTY && titleFieldState.text.isBlank()) null else {
                                // A localized message is built from the error code with its args
                                // spread as varargs. The raw message is used only when the code is
                                // null.
                                result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) } ?: result.message
                            }
                        }
                    }
                },
                onError = { error -> _uiState.update { it.copy(createOrUpdateTitleError = error) } }
            )
        }

        // --- VALIDATE REFERENCE NUMBER ---
        viewModelScope.launch {
            // The lambda reads selectedContactDestinationsType on every call rather than capturing
            // it, so the rules follow the current type. For example, choosing IBAN then typing
            // sends the input to ibanValidator.
            observeFieldValidation(
                textFieldState = refNumberFieldState,
                validator = { input ->
                    // Route to the appropriate validator based on the selected type
                    when (_uiState.value.selectedContactDestinationsType) {
                        ContactDestinationsType.CARD -> cardNumberValidator.validate(input)
                        ContactDestinationsType.IBAN -> ibanValidator.validate(input)
                        ContactDestinationsType.DEPOSIT -> depositAccountValidator.validate(input)
                        ContactDestinationsType.LOAN -> loanAccountValidator.validate(input)
                        ContactDestinationsType.BILL_GAS -> billIdValidator.validate(input)
                        ContactDestinationsType.BILL_ELECTRICITY -> billIdValidator.validate(input)
                        ContactDestinationsType.BILL_WATER -> billIdValidator.validate(input)
                        // All five bill types share billIdValidator. Types not listed above fall
                        // through to the generic reference-number validator.
                        ContactDestinationsType.BILL_MOBILE, ContactDestinationsType.BILL_PHONE -> billIdValidator.validate(input)
                        else -> destinationRefNumberValidator.validate(input) // Generic Fallback
                    }
                },
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> {
                            // Hide the empty-input error while the field is blank
                            if (result.code == ValidationErrorCode.INPUT_EMPTY && refNumberFieldState.text.isBlank()) null else {
                                result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) } ?: result.message
                            }
                        }
                    }
                },
                onError = { error -> _uiState.update { it.copy(createOrUpdateRefNumberError = error) } }
            )
        }
    }

    // --- UI /BOTTOM SHEET LOGIC ---

    fun showSelectDestinationTypeSheet(){
        _uiState.update { it.copy(isVisibleSelectDestinationTypeSheet = true) }
    }

    fun hideSelectDestinationTypeSheet() {
        _uiState.update { it.copy(isVisibleSelectDestinationTypeSheet = false) }
    }

    fun hideCreateOrUpdateDestinationSheet() {
        _uiState.update { it.copy(isVisibleCreateOrUpdateDestinationSheet = false) }
    }

    /**
     * The default type is taken from selectedContactDestinations when the call is made, which is
     * the destination chosen in the options sheet. Passing resetFields = false keeps the values
     * that showDestinationListOptionSheet pre-filled, so the editor opens already filled in. Also
     * closes the type and options sheets and opens the create/update sheet.
     */
    fun selectDestinationType(
        contactDestinationsType: ContactDestinationsType = uiState.value.selectedContactDestinations.type,
        resetFields: Boolean = true
    ){
        if(resetFields){
            // Both fields are cleared before the type changes, so a number typed for one type is
            // not kept under another type.
            titleFieldState.edit { replace(0, length, "") }
            refNumberFieldState.edit { replace(0, length, "") }
        }
        _uiState.update {
            it.copy(
                isVisibleSelectDestinationTypeSheet = false,
                selectedContactDestinationsType = contactDestinationsType,
                isVisibleCreateOrUpdateDestinationSheet = true,
                isVisibleDestinationListOptionSheet = false
            )
        }
    }

    /**
     * destinationId defaults to 0 and is passed unchanged to the use case, so callers adding a new
     * destination can omit it.
     */
    fun createOrUpdateDestination(destinationId: Long = 0, title: String, refNumber: String){
        viewModelScope.launch{
            // The loading flag is set before the suspending call and cleared in the same update
            // that hides the sheet. The type is read from uiState when the arguments are
            // evaluated, before suspension.
            _uiState.update { it.copy(createOrUpdateDestinationSheetLoading = true) }
            createOrEditDestinationUseCase(
                destinationId = destinationId,
                contactId = contactDestinationsScreenRoute.contactId,
                title = title,
                refNumber = refNumber,
                type = uiState.value.selectedContactDestinationsType.name
            )
            _uiState.update { it.copy(isVisibleCreateOrUpdateDestinationSheet = false, createOrUpdateDestinationSheetLoading = false) }
            // The success snackbar is shown only after the use case call has returned.
            SnackBarManager.showMessage(
                message = UiText.StringResource(R.string.des_add),
                type = SnackType.SUCCESS
            )
        }
    }

    fun hideDestinationListOptionSheet(){
        _uiState.update { it.copy(isVisibleDestinationListOptionSheet = false) }
    }

    /**
     * The fields are filled and the type is set together, so the reference number is revalidated
     * with the validator for this destination's type, and a later edit keeps these values.
     */
    fun showDestinationListOptionSheet(contactDestinations: ContactDestinations ){
        titleFieldState.edit { replace(0, length, contactDestinations.title) }
        refNumberFieldState.edit { replace(0, length, contactDestinations.refNumber) }
        _uiState.update {
            it.copy(
                selectedContactDestinationsType = contactDestinations.type,
                selectedContactDestinations = contactDestinations,
                isVisibleDestinationListOptionSheet = true
            )
        }
    }

    /**
     * Resets the selection to a placeholder with id 0, empty texts and CARD type, and closes every
     * sheet. selectedContactDestinationsType itself is left unchanged.
     */
    fun removeSelectedDestination() {
        titleFieldState.edit { replace(0, length, "") }
        refNumberFieldState.edit { replace(0, length, "") }
        _uiState.update {
            it.copy(
                isVisibleSelectDestinationTypeSheet = false,
                selectedContactDestinations = ContactDestinations(0, "", "", ContactDestinationsType.CARD),
                isVisibleCreateOrUpdateDestinationSheet = false,
                isVisibleDestinationListOptionSheet = false,

            )
        }
    }

    /**
     * The delete runs first, and then the options sheet is hidden and the snackbar shown. The
     * selected destination and the field contents are not cleared here.
     */
    fun deleteDestination(id:Long) {
        viewModelScope.launch {
            deleteDestinationUseCase(id)
            _uiState.update { it.copy(isVisibleDestinationListOptionSheet = false) }
            SnackBarManager.showMessage(
                message = UiText.StringResource(R.string.des_removed),
                type = SnackType.SUCCESS
            )
        }
    }
}
