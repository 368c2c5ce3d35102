/*
 * Holds the state shared by the screens for paying someone else's loan. These are the source card
 * or deposit, the entered loan number or IBAN, the amount, and the result of the loan-owner
 * lookup. Cards and deposits from the use cases are filtered and mapped into two lists of sheet
 * rows. Picking a source fills the source field and starts tracking that deposit's balance. An
 * owner lookup reads the selected tab to build its request, writes loading and result into the UI
 * state, and on success sends a one-shot effect.
 */
package co.calrato.feature.otherLoan.initial

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.loan.repository.usecase.GetLoanOwnerInfoUseCase
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.contact.ContactDestinationUiModel
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.loan.GetLoanOwnerInfoRequest
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.feature.otherLoan.PayOtherLoanUiState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import jakarta.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All mutable state lives in private flows exposed read-only, and every coroutine runs in
 * viewModelScope, so work stops when the ViewModel is cleared.
 */
class PayOtherLoanSharedVM @Inject constructor(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getLoanOwnerInfoUseCase: GetLoanOwnerInfoUseCase,
    private val getAllContactUseCase: GetAllContactUseCase,
    private val depositByNumberUseCase: GetDepositByNumberUseCase,

    ) : ViewModel() {
    /**
     * Holds the balance collector for the current source, so that choosing another source can
     * cancel the previous one.
     */
    private var collectDepositJob: Job? = null
    val loanOrIbanNumberTextFieldState = TextFieldState()
    val amountTextFieldState = TextFieldState()
    val sourceFieldState = TextFieldState()


    /**
     * Starts on LoanNumber, and getLoanOwnerInfo reads this value at call time to pick the request
     * field.
     */
    private val _selectedTab = MutableStateFlow(Section.LoanNumber)
    val selectedTab: StateFlow<Section> = _selectedTab.asStateFlow()

    private val _selectedSourceFilter = MutableStateFlow(DepositFilter.Card)
    val selectedSourceFilter: StateFlow<DepositFilter> = _selectedSourceFilter.asStateFlow()

    private val _payOtherLoanUiState = MutableStateFlow(PayOtherLoanUiState())
    val payOtherLoanUiState: StateFlow<PayOtherLoanUiState> = _payOtherLoanUiState.asStateFlow()

    /**
     * CONFLATED keeps at most one pending signal, so repeated successes before the screen collects
     * arrive as a single event.
     */
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow delivers each signal to only one collector, even when several collect it.
     */
    val effect get() = effectChannel.receiveAsFlow()

    fun setSelectedTab(section: Section) {
        _selectedTab.value = section
    }

    fun setSelectedSourceFilter(filter: DepositFilter) {
        _selectedSourceFilter.value = filter
    }


    /**
     * Flattens contacts into one row per destination, e.g. an owner with 3 destinations yields 3
     * rows that share contactId and contactName.
     */
    val allContactsFlow: StateFlow<List<ContactDestinationUiModel>> =
        getAllContactUseCase()
            .map { response ->
                response.flatMap { owner ->
                    owner.destinations.map { destination ->
                        ContactDestinationUiModel(
                            contactId = owner.id,
                            contactName = owner.name,
                            destination = destination
                        )
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())


    /**
     * combine emits again whenever cards, deposits or profile emit, once all three have emitted at
     * least once. Lazily starts upstream at the first subscriber and keeps it running for the
     * ViewModel's lifetime.
     */
    val deposits: StateFlow<Pair<List<DepositSheetModel>, List<DepositSheetModel>>> = combine(
        getAllCardsUseCase(),
        getAllDepositsUseCase(),
        getProfileInfoUseCase()
    ) { cards, deposits, info ->

        // Only active cards and open or positively blocked deposits can be used as a source.
        val cardDeposits = cards
            .filter { it.cardStatusModel == CardStatusModel.OK }
            .map { card ->
                DepositSheetModel(
                    id = card.cardId,
                    cardNumber = card.cardNumber.asCardFormat(),
                    depositNumber = card.depositNumber,
                    name = info.firstName + " " + info.lastName,
                    isFavorite = card.isFavorite,
                    expireDate = card.expireDate
                )

            }
        // A deposit with status OPEN or POSITIVE_BLOCK is kept, while any other status is dropped.
        // Rows get an empty cardNumber, which setSelectedSource later reads to tell them apart
        // from card rows.
        val deposit = deposits
            .filter { it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK }
            .map { deposit ->
                DepositSheetModel(
                    id = deposit.depositId,
                    cardNumber = "",
                    depositNumber = deposit.depositNumber,
                    name = info.firstName + " " + info.lastName,
                    isFavorite = deposit.isFavorite,
                    expireDate = deposit.expireDate
                )
            }
        // The first list holds cards and the second holds deposits, and callers rely on this
        // order.
        Pair(cardDeposits, deposit)
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        Pair(emptyList<DepositSheetModel>(), emptyList<DepositSheetModel>())
    )


    /**
     * For example, a card row with a number shows that number and switches the filter to Card. A
     * deposit row has cardNumber "", so it shows its depositNumber and switches to Account.
     */
    fun setSelectedSource(selected: DepositSheetModel) = with(sourceFieldState) {
        edit {
            // Replacing the range from 0 to the current length overwrites the whole field, rather
            // than inserting into it.
            replace(0, length, (selected.cardNumber.ifEmpty { selected.depositNumber }))
        }
        _payOtherLoanUiState.update { it.copy(selectedSource = selected) }
        // The balance comes from the deposit number even for cards, since each card row carries
        // its linked depositNumber.
        collectSelectedDeposit(selected.depositNumber)
        if (selected.cardNumber.isNotBlank()) {
            _selectedSourceFilter.value = DepositFilter.Card
        } else {
            _selectedSourceFilter.value = DepositFilter.Account
        }
    }

    fun collectSelectedDeposit(depositNumber: String) {
        // Without this cancel, an older collector could keep emitting and overwrite the balance of
        // the newly chosen source.
        collectDepositJob?.cancel()
        collectDepositJob = viewModelScope.launch {
            // A null item from the use case sets the balance to 0.
            depositByNumberUseCase.invoke(depositNumber).collect { data ->
                _payOtherLoanUiState.update { it.copy(balance = data?.balance ?: 0L) }
            }
        }
    }

    fun setPayLoanResponse(data: LoanPayResponse) {
        _payOtherLoanUiState.update { it.copy(payLoanResponse = data) }
    }

    /**
     * The loading flag is raised before the request and cleared on both branches. On error, the
     * previous getLoanOwnerInfoResponse is left as it was.
     */
    fun getLoanOwnerInfo(number: String) {
        viewModelScope.launch {
            _payOtherLoanUiState.update { it.copy(getOwnerInfoLoading = true) }
            // Every tab other than LoanNumber sends the number as the loan's IBAN.
            val response = if (selectedTab.value != Section.LoanNumber) {
                getLoanOwnerInfoUseCase(
                    GetLoanOwnerInfoRequest(
                        loanIban = number
                    )
                )
            } else {
                getLoanOwnerInfoUseCase(
                    GetLoanOwnerInfoRequest(
                        loanNumber = number
                    )
                )
            }
            when (response) {
                is DataResponse.Error -> {
                    // The error text from the response is shown as a snackbar, and no effect is
                    // sent.
                    SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
                    _payOtherLoanUiState.update { it.copy(getOwnerInfoLoading = false) }
                }

                is DataResponse.Success -> {
                    _payOtherLoanUiState.update {
                        it.copy(
                            getOwnerInfoLoading = false,
                            getLoanOwnerInfoResponse = response.data
                        )
                    }
                    // The signal is sent after the state holds the response, so a collector that
                    // reacts to it already sees the owner info.
                    effectChannel.send(Unit)
                }
            }
        }
    }

}
