/*
 * Exposes a screen's card and deposit lists and its UI state, and runs card and deposit actions
 * for it. The card and deposit lists are mapped from the get-all use cases into display models and
 * held as StateFlows while observed. Every sheet, dialog, loading and refresh flag lives in one
 * CardDepositUiState that is only changed through update with copy. Action methods launch use-case
 * or repository calls in viewModelScope, report outcomes through SnackBarManager, and reset their
 * own loading flag afterwards.
 */
package co.calrato.deposits

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.DepositModel
import co.calrato.core.domain.model.DataResponse
import co.calrato.deposits.repository.CardRepository
import co.calrato.deposits.usecase.card.ChangeCardSecondPinStateUseCase
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.card.RefreshCardBalanceUseCase
import co.calrato.deposits.usecase.card.RefreshCardsUseCase
import co.calrato.deposits.usecase.card.ToggleCardFavoriteUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.deposits.usecase.deposit.RefreshDepositsUseCase
import co.calrato.deposits.usecase.deposit.ToggleDepositFavoriteUseCase
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardDepositViewModel @Inject constructor(
    getAllCardsUseCase: GetAllCardsUseCase,
    private val refreshCardsUseCase: RefreshCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val refreshDepositsUseCase: RefreshDepositsUseCase,
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase,
    private val refreshCardBalanceUseCase: RefreshCardBalanceUseCase,
    private val toggleDepositFavoriteUseCase: ToggleDepositFavoriteUseCase,
    private val toggleCardFavoriteUseCase: ToggleCardFavoriteUseCase,
    private val changeCardSecondPinStateUseCase: ChangeCardSecondPinStateUseCase,
    private val cardRepository: CardRepository
) : ViewModel() {

    /**
     * Single mutable source for all screen flags and selections; callers only see the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow(CardDepositUiState())

    var isCard = false
    /**
     * Converts each domain card into a CardModel, turning the card type into a string resource.
     * WhileSubscribed(5_000) keeps the upstream collection running for five seconds after the last
     * collector leaves, so a quick configuration change does not restart it. Until the first
     * emission, collectors see an empty list.
     */
    val cardsState: StateFlow<List<CardModel>> = getAllCardsUseCase().map { cards ->
            cards.map { card ->
                CardModel(
                    status = card.cardStatusModel,
                    depositNumber = card.depositNumber,
                    number = card.cardNumber,
                    balance = card.balance,
                    typeRes = card.cardTypeModel.asStringRes(),
                    isFavorite = card.isFavorite,
                    otpActivated = card.otpActivated,
                    staticPinActivated = card.staticPinActivated,
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Same mapping pattern as cardsState, except the balance is turned into a String and the IBAN
     * is copied into ibanNumber.
     */
    val depositsState: StateFlow<List<DepositModel>> =
        getAllDepositsUseCase().map { deposits ->
            deposits.map { deposit ->
                DepositModel(
                    number = deposit.depositNumber,
                    depositStatus = deposit.depositStatus,
                    balance = deposit.balance.toString(),
                    typeRes = deposit.depositType.asStringRes(),
                    isFavorite = deposit.isFavorite,
                    ibanNumber = deposit.iban
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * Each read returns a fresh read-only wrapper over the same _uiState, so collectors observe
     * every update made by the methods below.
     */
    val uiState: StateFlow<CardDepositUiState>
        get() = _uiState.asStateFlow()


    /**
     * isRefreshing is set to true before the suspend call and back to false after it returns, so a
     * pull-to-refresh indicator covers the whole call.
     */
    fun refreshCards() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isRefreshing = true)
            }
            refreshCardsUseCase()
            _uiState.update {
                it.copy(isRefreshing = false)
            }
        }
    }

    /**
     * Uses the same isRefreshing flag as refreshCards, so the indicator reflects whichever refresh
     * last changed it.
     */
    fun refreshDeposits() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isRefreshing = true)
            }
            refreshDepositsUseCase()
            _uiState.update {
                it.copy(isRefreshing = false)
            }
        }
    }

    /**
     * Fire-and-forget: nothing in the UI state changes here, so any new balance must reach the
     * screen through depositsState.
     */
    fun refreshDepositBalance(depositsNumber: String) {
        viewModelScope.launch {
            refreshDepositBalanceUseCase(depositsNumber)
        }
    }

    /**
     * Like refreshDepositBalance, this changes no UI flag; an updated balance appears only through
     * cardsState.
     */
    fun refreshCardBalance(depositsNumber: String, cardNumber: String) {
        viewModelScope.launch {
            refreshCardBalanceUseCase(depositsNumber, cardNumber)
        }
    }

    fun hideSheet() {
        _uiState.update {
            it.copy(
                isVisibleServicesSheet = false
            )
        }
    }

    /**
     * Stores the deposit number alongside the items so later service actions know which deposit
     * the open sheet belongs to.
     */
    fun showSheet(depositNumber: String, servicesSheetItems: List<ServicesSheetItem>) {
        _uiState.update {
            it.copy(
                isVisibleServicesSheet = true,
                servicesSheetItems = servicesSheetItems,
                currentDepositNumber = depositNumber
            )
        }
    }

    /**
     * Clears selectedCard together with the visibility flag, so blockCard cannot act on a card
     * from a sheet that has been closed.
     */
    fun hideCardSheet() {
        _uiState.update {
            it.copy(
                isVisibleCardDetailSheet = false,
                selectedCard = null
            )
        }
    }

    fun showCardSheet(cardModel: CardModel) {
        _uiState.update {
            it.copy(
                isVisibleCardDetailSheet = true,
                selectedCard = cardModel
            )
        }
    }

    fun hideDepositSheet() {
        _uiState.update {
            it.copy(
                isVisibleDepositDetailSheet = false,
                selectedDeposit = null
            )
        }
    }

    fun showDepositSheet(depositModel: DepositModel) {
        _uiState.update {
            it.copy(
                isVisibleDepositDetailSheet = true,
                selectedDeposit = depositModel
            )
        }
    }

    /**
     * Returns the launched Job. Once the use case returns, the selected deposit's current flag is
     * inverted rather than set from isFavorite; for example, false becomes true. If nothing is
     * selected, selectedDeposit stays null.
     */
    fun toggleDepositFavorite(number: String, isFavorite: Boolean) = viewModelScope.launch {
            toggleDepositFavoriteUseCase(number, isFavorite)
            _uiState.update { it.copy(selectedDeposit = it.selectedDeposit?.copy(isFavorite = !(it.selectedDeposit?.isFavorite ?: false))) }
        }

    /**
     * Mirrors toggleDepositFavorite for the selected card: its isFavorite flag is inverted after
     * the use case call, and a null selection is left unchanged.
     */
    fun toggleCardFavorite(card: String, isFavorite: Boolean) = viewModelScope.launch {
            toggleCardFavoriteUseCase(card, isFavorite)
            _uiState.update { it.copy(selectedCard = it.selectedCard?.copy(isFavorite = !(it.selectedCard?.isFavorite ?: false))) }
        }

    fun showBlockingCardDialog() {
        _uiState.update {
            it.copy(showBlockingCardDialog = true)
        }
    }

    fun hideBlockingCardDialog() {
        _uiState.update { it.copy(showBlockingCardDialog = false) }
    }

    /**
     * blockingCardLoading is set synchronously, before the coroutine starts, so the dialog shows
     * progress immediately.
     */
    fun blockCard() {
        _uiState.update { it.copy(blockingCardLoading = true) }
        viewModelScope.launch {
            // Reads the card from the current UI state when the coroutine runs; with no selection,
            // an empty number is passed to the repository.
            val cardNumber = uiState.value.selectedCard?.number ?: ""
            val response = cardRepository.blockCard(cardNumber)
            if (response is DataResponse.Success) {
                // A Success whose data is false means the call went through but the block was not
                // applied, so a warning is shown instead of success.
                if (!response.data) {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("عملیات مسدودی کارت انجام نشد"),
                        SnackType.WARNING
                    )
                } else {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("کارت با موفقیت مسدود شد"),
                        SnackType.SUCCESS
                    )
                    // Starts a separate refresh coroutine rather than waiting for it, so the sheet
                    // closes below without waiting for the list refresh.
                    refreshCards()
                }
            }
            if (response is DataResponse.Error) {
                SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
            }
            // Runs after every response, so the sheet, the dialog and the loading flag are reset
            // whatever the outcome.
            _uiState.update {
                it.copy(
                    isVisibleCardDetailSheet = false,
                    showBlockingCardDialog = false,
                    blockingCardLoading = false
                )
            }
        }
    }

    fun changeDynamicPasswordStatus(
        activateLimitedStaticPin: Boolean,
        activateOtp: Boolean,
        cardPan: String,
        context: Context
    ) {
        // A blank PAN returns before changingPinState is set, so no loading state is left behind.
        if (cardPan.isBlank()) return
        _uiState.update { it.copy(changingPinState = true) }
        viewModelScope.launch {
            val response = changeCardSecondPinStateUseCase(
                activateLimitedStaticPin,
                activateOtp,
                cardPan
            )

            if (response is DataResponse.Success) {
                if (!response.data) {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("تغییر وضعیت رمز دوم انجام نشد"),
                        SnackType.WARNING
                    )
                    // The same failure text is shown both as a snackbar and as a Toast on the
                    // passed Context.
                    Toast.makeText(context, "تغییر وضعیت رمز دوم انجام نشد", Toast.LENGTH_LONG)
                        .show()
                } else {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("تغییر وضعیت رمز دوم با موفقیت انجام شد"),
                        SnackType.SUCCESS
                    )
                    // forceSync runs before the local update. The selected card's flags are then
                    // set to the requested values directly, so the open sheet reflects the change
                    // before the card list emits again.
                    cardRepository.forceSync()
                    _uiState.update { it.copy(selectedCard = it.selectedCard?.copy(otpActivated = activateOtp, staticPinActivated = activateLimitedStaticPin)) }
                }
            }

            if (response is DataResponse.Error) {
                SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
                Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
            }

        }.invokeOnCompletion {
            // invokeOnCompletion runs when the Job finishes normally, fails or is cancelled, so
            // changingPinState is always cleared once the coroutine ends.
            _uiState.update { it.copy(changingPinState = false) }
        }


    }
}
