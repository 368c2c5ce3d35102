/*
 * Drives the screen that starts a money transfer. It reads the navigation route from the
 * SavedStateHandle to pick between kartabl mode and normal mode, and to get an optional source
 * deposit number. Contacts are flattened into destination rows. Cards, deposits and profile are
 * combined into source lists for the deposit sheet. A single UI state flow is changed by the show,
 * hide and filter methods and by a balance-collecting job. Kartabl mode narrows destinations to
 * deposits, fixes the filter to Account and lists only joint open deposits.
 */
package co.calrato.moneytransfer.init

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.contact.ContactDestinationUiModel
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.moneytransfer.MoneyTransferGraph
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InitTransferViewModel @Inject constructor(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val depositByNumberUseCase: GetDepositByNumberUseCase,
    getAllContactUseCase: GetAllContactUseCase,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the running balance collection so that a new deposit number can cancel the old one. It
     * is null until collectSelectedDeposit is first called.
     */
    private var collectDepositJob: Job? = null

    private val initScreenRoute = savedStateHandle.toRoute<MoneyTransferGraph>()
    /**
     * fromKartabl may be null, and comparing with true treats null as false, so a missing flag
     * means normal mode.
     */
    val initFromKartabl = initScreenRoute.fromKartabl == true

    // When opened from the kartabl, only deposit destinations are offered
    val allContactsFlow = getAllContactUseCase.invoke().map { contacts ->
        contacts.toDestinationUiModels().let {
            if (initFromKartabl) {
                // For example, a contact with one card destination and one deposit destination
                // yields only the deposit row in kartabl mode, but both rows otherwise.
                it.filter { it.destination.type == ContactDestinationsType.DEPOSIT }
            } else {
                it
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    /**
     * This must stay declared above the init block, because initializers and init blocks run in
     * textual order and init already updates this state.
     */
    private val _uiState = MutableStateFlow(InitTransferState())
    val uiState: StateFlow<InitTransferState> get() = _uiState.asStateFlow()

    init {
        // Balance tracking starts only when the route carries a source number. Otherwise balance
        // keeps its default in InitTransferState.
        initScreenRoute.sourceNumber?.let {
            collectSelectedDeposit(it)
        }

        // Kartabl mode both selects Account and makes it the only filter offered, so setFilter is
        // the only way to change it afterwards.
        if (initFromKartabl) _uiState.update {
            it.copy(
                depositFilter = DepositFilter.Account,
                availableFilters = listOf(DepositFilter.Account)
            )
        }
    }

    // Pair of (usable cards, usable deposits); from the kartabl only open joint accounts are listed
    val deposits = combine(
        getAllCardsUseCase.invoke(),
        getAllDepositsUseCase.invoke(),
        getProfileInfoUseCase.invoke()
    ) { cards, deposits, profile ->
        if (initFromKartabl) {
            // In kartabl mode the card list is always empty. A deposit is kept only if its status
            // is OPEN or POSITIVE_BLOCK and it is a joint account.
            Pair(
                emptyList<DepositSheetModel>(),
                deposits.filter {
                    (it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK) && it.jointAccount
                }
                    .map {
                        // Deposit rows have no card number, so cardNumber is an empty string. The
                        // name is built from the profile, so first name A and last name B give "A
                        // B".
                        DepositSheetModel(
                            id = it.depositId,
                            cardNumber = "",
                            depositNumber = it.depositNumber,
                            name = profile.firstName + " " + profile.lastName,
                            isFavorite = it.isFavorite,
                            expireDate = it.expireDate,
                            jointAccount = it.jointAccount
                        )
                    }
            )
        } else {
            // In normal mode cards must have status OK, and deposits must be OPEN or
            // POSITIVE_BLOCK whether or not they are joint.
            Pair(
                cards.filter { it.cardStatusModel == CardStatusModel.OK }
                    .map {
                        // Card rows are never marked as joint. The card number is reformatted with
                        // asCardFormat before display.
                        DepositSheetModel(
                            id = it.cardId,
                            cardNumber = it.cardNumber.asCardFormat(),
                            depositNumber = it.depositNumber,
                            name = profile.firstName + " " + profile.lastName,
                            isFavorite = it.isFavorite,
                            expireDate = it.expireDate,
                            jointAccount = false
                        )
                    },
                deposits.filter { it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK }
                    .map {
                        DepositSheetModel(
                            id = it.depositId,
                            cardNumber = "",
                            depositNumber = it.depositNumber,
                            name = profile.firstName + " " + profile.lastName,
                            isFavorite = it.isFavorite,
                            expireDate = it.expireDate,
                            jointAccount = it.jointAccount
                        )
                    }
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Pair(emptyList(), emptyList())
    )

    fun hideDepositsSheet() {
        _uiState.update {
            it.copy(
                isVisibleDepositsSheet = false
            )
        }
    }

    fun showDepositsSheet() {
        _uiState.update {
            it.copy(
                isVisibleDepositsSheet = true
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

    fun showDestinationFromContactSheet() {
        _uiState.update {
            it.copy(
                isVisibleDestinationFromContactSheet = true
            )
        }
    }

    fun setFilter(depositFilter: DepositFilter) {
        _uiState.update {
            it.copy(
                depositFilter = depositFilter
            )
        }
    }

    /**
     * Cancelling the previous job first means only one collector writes balance at a time. If the
     * use case emits null for an unknown deposit, balance becomes 0.
     */
    fun collectSelectedDeposit(depositNumber: String) {
        collectDepositJob?.cancel()
        collectDepositJob = viewModelScope.launch {
            depositByNumberUseCase.invoke(depositNumber).collect { deposit ->
                _uiState.update {
                    it.copy(balance = deposit?.balance ?: 0L)
                }
            }
        }
    }

    /**
     * Each contact produces one row per destination, and those rows share the contact's id and
     * name. For example, a contact with two destinations gives two rows, and one with none gives
     * no rows.
     */
    fun List<ContactResponse>.toDestinationUiModels(): List<ContactDestinationUiModel> {
        return flatMap { response ->
            response.destinations.map { dest ->
                ContactDestinationUiModel(
                    contactId = response.id,
                    contactName = response.name,
                    destination = dest
                )
            }
        }
    }
}
