/*
 * Keeps the state of a bill screen. On creation it starts validating two text fields and loads the
 * full bill list into one state flow. It also looks up bill info from the typed IDs and sends each
 * success as an effect. Contacts are flattened into one entry per destination for a picker sheet.
 * Sheet visibility, the selected bill and loading flags live in the same state, changed only
 * through update calls.
 */
package co.calrato.feature.bill.billListScreen

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.BillIdValidator
import co.calrato.data.validators.PayIdValidator
import co.calrato.domain.bill.uscase.GetBillInfoUseCase
import co.calrato.domain.bill.uscase.GetBillListUseCase
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.BillListRequest
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.domain.model.contact.ContactDestinationUiModel
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.bill.model.BillListUiState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import jakarta.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every public method either edits the two text field states or copies new values into the shared
 * UI state, so observers of uiState see each change as a new immutable snapshot.
 */
class BillListViewModel @Inject constructor(
    private val getBillInfoUseCase: GetBillInfoUseCase,
    private val getBillListUseCase: GetBillListUseCase,
    private val billIdValidator: BillIdValidator,
    private val payIdValidator: PayIdValidator,
    private val resourceProvider: ResourceProvider,
    getAllContactUseCase: GetAllContactUseCase,
) : ViewModel() {

    // --- UI State ---
    private val _uiState = MutableStateFlow(BillListUiState())
    val uiState: StateFlow<BillListUiState>
        get() = _uiState.asStateFlow()

    // --- One-time Events Channel ---
    private val effectChannel = Channel<BillInfoResponse>(Channel.CONFLATED)
    /**
     * Because the channel is conflated, a response sent while nobody collects replaces any earlier
     * unread one. Each value reaches a single collector once, so a later collector does not get it
     * again.
     */
    val effect: Flow<BillInfoResponse>
        get() = effectChannel.receiveAsFlow()

    // --- Text Field States ---
    val billIdTextFieldState = TextFieldState()
    val payIdTextFieldState = TextFieldState()


    /**
     * A contact with two destinations yields two entries that share its id and name, and a contact
     * with none yields none. Collectors see an empty list until the first emission, and the source
     * stays active for five seconds after the last collector leaves.
     */
    val allContactsFlow: StateFlow<List<ContactDestinationUiModel>> =
        getAllContactUseCase()
            .map { contacts ->
                contacts.flatMap { contact ->
                    contact.destinations.map { destination ->
                        ContactDestinationUiModel(
                            contactId = contact.id,
                            contactName = contact.name,
                            destination = destination
                        )
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        // A Valid result maps to null, which clears billIdError. An Invalid result with a code
        // uses that string resource filled with its args, and without a code it falls back to its
        // message.
        this.observeFieldValidation(
            textFieldState = billIdTextFieldState,
            validator = billIdValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid ->
                        result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) }
                            ?: result.message
                }
            },
            onError = { error ->
                _uiState.update { it.copy(billIdError = error) }
            }
        )

        // Same mapping as the bill ID field, but the result is written to payIdError, so the two
        // errors never overwrite each other.
        this.observeFieldValidation(
            textFieldState = payIdTextFieldState,
            validator = payIdValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid ->
                        result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) }
                            ?: result.message
                }
            },
            onError = { error ->
                _uiState.update { it.copy(payIdError = error) }
            }
        )
        // Runs after both validations are set up, so the list loads once per view model without
        // any call from the screen.
        getBillList()
    }

    fun getBillList() {
        viewModelScope.launch {
            val request = BillListRequest(
                billType = BillTypeRequest.ALL
            )
            // The request always asks for every bill type. Success replaces billList, while an
            // error leaves the previous list in place and only shows an error snackbar.
            when (val result = getBillListUseCase(request)) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            billList = result.data
                        )
                    }
                }

                is DataResponse.Error -> SnackBarManager.showMessage(
                    message = UiText.DynamicString(result.message),
                    type = SnackType.ERROR
                )
            }
        }
    }

    /**
     * The loading flag is set before the lookup and cleared after either result. The IDs are read
     * from the fields at the moment the coroutine runs.
     */
    fun sendData() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }

            when (val result = getBillInfoUseCase(
                billId = billIdTextFieldState.text.toString(),
                payId = payIdTextFieldState.text.toString()
            )) {
                is DataResponse.Error -> SnackBarManager.showMessage(
                    message = UiText.DynamicString(result.message),
                    type = SnackType.ERROR
                )
                is DataResponse.Success -> effectChannel.send(result.data)
            }

            // Runs after both branches, including after the effect is sent on success.
            _uiState.update { it.copy(loading = false) }
        }
    }

    fun showBillDetailSheet(bill: BillListResponse) {
        _uiState.update {
            it.copy(
                isVisibleBillDetailOptionSheet = true,
                isLoadingBillDetail = true,
                selectedBill = bill
            )
        }
        // Runs after the update above, so it gets the bill just stored. It sets
        // isLoadingBillDetail to false, and that is the final state.
        getBillDetail(uiState.value.selectedBill)
    }

    /**
     * Only the visibility flag changes, so selectedBill keeps the last bill until another one is
     * shown.
     */
    fun hideBillDetailSheet() {
        _uiState.update {
            it.copy(isVisibleBillDetailOptionSheet = false)
        }
    }

    /**
     * Synchronous: it stores the given bill and clears the loading flag in one update, without
     * fetching anything.
     */
    fun getBillDetail(bill: BillListResponse) {
        _uiState.update {
            it.copy(selectedBill = bill,
                isLoadingBillDetail = false
            )
        }
    }

    /**
     * Each replace covers the whole current text, from 0 to length, so old content is fully
     * overwritten and not appended to.
     */
    fun onBarcodeScanned(billId: String, payId: String) {
        billIdTextFieldState.edit { replace(0, length, billId) }
        payIdTextFieldState.edit { replace(0, length, payId) }
    }

    /**
     * Only the visibility flag for the contact sheet changes here, and all other state is left as
     * it was.
     */
    fun showDestinationFromContactSheet() {
        _uiState.update {
            it.copy(
                isVisibleDestinationFromContactSheet = true
            )
        }
    }

    fun hideDestinationFromContactSheet() {
        _uiState.update {
            it.copy(
                isVisibleDestinationFromContactSheet = false
            )
        }
    }

    /**
     * Only the bill ID field is overwritten with the chosen destination, and the pay ID field is
     * left as it was.
     */
    fun setBillIdFromContactDestination(text: String) {
        billIdTextFieldState.edit {
            replace(0, length, text)
        }
    }
}
