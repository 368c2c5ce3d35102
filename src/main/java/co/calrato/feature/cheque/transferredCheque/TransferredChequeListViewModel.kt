/*
 * Holds the state for a screen that lists transferred cheques for a chosen source account. The
 * deposits flow merges usable cards and deposits with the profile name to fill the source sheet.
 * Picking an entry fills sourceTextFieldState and remembers its deposit number.
 * collectSelectedDeposit sends a deposit number and the status held in uiState to the use case,
 * then writes the list or shows an error snackbar. Status changes reload through the same path,
 * and the more sheet and the detail sheet share selectedCheque in the state.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.domain.cheque.repository.usecase.GetTransferredChequeList
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.cheque.TransferredChequeRequest
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatusRequest
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferredChequeListViewModel @Inject constructor(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getTransferredChequeListUseCase: GetTransferredChequeList
) : ViewModel() {
    /**
     * This is the single mutable source of screen state, and every change goes through update with
     * copy so fields written by other calls are kept.
     */
    private val _uiState = MutableStateFlow(TransferredChequeListUiState())
    /**
     * Holds the running list request so that the next call can cancel it.
     */
    private var chequeListJob: Job? = null
    /**
     * Only setSourceAccount sets this. It stays empty until a source is picked, and
     * onSelectChequeStatus reloads with whatever it holds.
     */
    private var selectedDepositNumber: String = ""
    /**
     * Shows the picked source: its card number when it has one, otherwise its deposit number.
     */
    val sourceTextFieldState = TextFieldState()
    val uiState: StateFlow<TransferredChequeListUiState>
        get() = _uiState.asStateFlow()

    fun showSheet() {
        _uiState.update { it.copy(isVisibleDepositSheet = true) }
    }

    fun hideSheet() {
        _uiState.update { it.copy(isVisibleDepositSheet = false) }
    }

    fun setSourceAccount(sourceDeposit: DepositSheetModel) {
        // The field is cleared first so the appended number does not join the previous text. For a
        // card entry the field shows the formatted card number, while selectedDepositNumber takes
        // the card's linked deposit number. Picking a source does not load the list by itself.
        sourceTextFieldState.clearText()
        selectedDepositNumber = sourceDeposit.depositNumber
        sourceTextFieldState.edit {
            append(
                sourceDeposit.cardNumber.ifEmpty {
                    sourceDeposit.depositNumber
                }
            )
        }
    }

    fun collectSelectedDeposit(depositNumber: String) {
        // Each call cancels the previous request, so only the latest response sets the list and
        // clears isLoading.
        chequeListJob?.cancel()
        chequeListJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingList = true) }
            getTransferredChequeListUseCase.invoke(
                TransferredChequeRequest(
                    depositNumber = depositNumber,
                    status = uiState.value.selectedChequeStatus
                )
            ).let { response ->
                when (response) {
                    is DataResponse.Error -> {
                        // On error only the loading flag is reset, so the chequeList from the last
                        // success stays on screen under the snackbar.
                        _uiState.update { it.copy(isLoadingList = false) }
                        SnackBarManager.showMessage(
                            UiText.DynamicString(response.message),
                            SnackType.ERROR
                        )
                    }

                    is DataResponse.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoadingList = false,
                                chequeList = response.data
                            )
                        }
                    }
                }
            }

        }
    }

    fun onSelectChequeStatus(status: TransferredChequeStatusRequest) {
        _uiState.update { it.copy(selectedChequeStatus = status) }
        // The status is written to state before reloading because the request reads it from
        // uiState.value. The reload uses the deposit number of the picked source, or an empty
        // string if nothing was picked.
        collectSelectedDeposit(selectedDepositNumber)
    }

    fun hideChequeBookMoreSheet() {
        // Closing this sheet also clears selectedCheque. hideChequeBookDetailSheet does not clear
        // it, so the cheque stays selected after the detail sheet closes.
        _uiState.update {
            it.copy(
                isVisibleChequeMoreSheet = false,
                selectedCheque = null
            )
        }
    }

    fun showChequeBookMoreSheet(chequeBook: TransferredChequeResponse) {
        _uiState.update {
            it.copy(
                isVisibleChequeMoreSheet = true,
                selectedCheque = chequeBook
            )
        }
    }

    fun hideChequeBookDetailSheet() {
        _uiState.update { it.copy(isVisibleChequeDetailSheet = false) }
    }

    fun showChequeBookDetailSheet(chequeBook: TransferredChequeResponse) {
        // Both show methods overwrite selectedCheque, so whichever sheet was opened last decides
        // the selected cheque.
        _uiState.update {
            it.copy(
                isVisibleChequeDetailSheet = true,
                selectedCheque = chequeBook
            )
        }
    }

    /**
     * combine emits only after each of the three flows has emitted once, and again whenever any of
     * them changes. Lazily starts collecting on the first subscriber and keeps going for the life
     * of viewModelScope. Until the first result it holds a pair of empty lists.
     */
    val deposits = combine(
        getAllCardsUseCase(),
        getAllDepositsUseCase(),
        getProfileInfoUseCase()
    ) { cards, depositList, info ->

        val cardList = cards
            .filter { it.cardStatusModel == CardStatusModel.OK }
            .map { model ->
                DepositSheetModel(
                    depositNumber = model.depositNumber,
                    cardNumber = model.cardNumber.asCardFormat(),
                    name = "${info.firstName} ${info.lastName}",
                    isFavorite = false,
                    id = model.cardId,
                    expireDate = model.expireDate
                )
            }

        // Deposits are kept when their status is OPEN or POSITIVE_BLOCK. Their cardNumber is
        // empty, so setSourceAccount shows the deposit number for them.
        val depositsList = depositList
            .filter { it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK }
            .map { deposit ->
                DepositSheetModel(
                    depositNumber = deposit.depositNumber,
                    cardNumber = "",
                    name = "${info.firstName} ${info.lastName}",
                    isFavorite = false,
                    id = deposit.depositId,
                    expireDate = deposit.expireDate
                )
            }

        // The first list holds the cards and the second holds the deposits.
        cardList to depositsList
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        Pair(emptyList(), emptyList())
    )
}
