/*
 * Drives a detail view for one kartabl item. It fetches the item by the id given at creation,
 * turns it into an ordered list of label/value rows plus action-permission flags, and publishes
 * them through a StateFlow. User actions enter through doKartablAction, which dispatches to
 * approve, deny, cancel or execute. Each action sets a loading flag and calls its use case; on a
 * confirmed success it reloads the detail and emits a one-shot event. Load errors go to the shared
 * SnackBarManager, while action errors are sent as events for the screen to show.
 */
package co.calrato.feature.kartabl.sheet.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.useCase.ApproveKartablUseCase
import co.calrato.domain.kartabl.useCase.CancelKartablUseCase
import co.calrato.domain.kartabl.useCase.DenyKartablUseCase
import co.calrato.domain.kartabl.useCase.ExecuteKartablUseCase
import co.calrato.domain.kartabl.useCase.GetKartablDetailUseCase
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablDetail
import co.calrato.domain.model.kartabl.KartablServiceName
import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The kartablId is an assisted parameter, so instances are built through an assisted factory that
 * passes the id at creation; every reload reads this id.
 */
class KartablDetailViewModel @AssistedInject constructor(
    private val getKartablDetailUseCase: GetKartablDetailUseCase,
    private val approveKartablUseCase: ApproveKartablUseCase,
    private val denyKartablUseCase: DenyKartablUseCase,
    private val cancelKartablUseCase: CancelKartablUseCase,
    private val executeKartablUseCase: ExecuteKartablUseCase,
    @Assisted private val kartablId: String,
) : ViewModel() {
    /**
     * Single source of UI state. Every change goes through update, which applies the copy
     * atomically, so the load coroutine, the action coroutines and their completion handlers can
     * each change different fields without overwriting one another.
     */
    private val _uiState = MutableStateFlow(DetailSheetUiState())
    val uiState: StateFlow<DetailSheetUiState> = _uiState.asStateFlow()

    /**
     * A default Channel() has no buffer, so send suspends until the screen collects the event.
     * receiveAsFlow hands each event to one collector only and does not replay it to a later one.
     */
    private val _events = Channel<KartablDetailEvent>()
    val events: Flow<KartablDetailEvent> = _events.receiveAsFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the screen never has to request it.
     */
    init {
        loadKartablDetail()
    }

    private fun loadKartablDetail() {
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }
            // On Error, the previous detail, status and flags stay as they were and only a
            // snackbar is shown; isLoading is still cleared by the completion handler.
            when (val detailResponse = getKartablDetailUseCase(kartablId)) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(detailResponse.message), SnackType.ERROR)
                }
                is DataResponse.Success -> {
                    // Everything the view shows comes from this one response and is written in a
                    // single update, so the rows, status and action flags never mix data from two
                    // different loads.
                    val kartablDetail = detailResponse.data
                    val detailList = mapDetailToUiState(kartablDetail)
                    val status = kartablDetail.status
                    val serviceName = toUiText(kartablDetail.serviceName)
                    val hasReceipt = kartablDetail.hasReceipt()
                    val editable = kartablDetail.editable
                    val approvable = kartablDetail.approvable
                    val cancellable = kartablDetail.cancellable
                    _uiState.update {
                        it.copy(
                            detail = detailList,
                            kartablStatus = status,
                            serviceName = serviceName,
                            approvable = approvable,
                            executable = kartablDetail.executable,
                            editable = editable,
                            cancellable = cancellable,
                            hasReceipt = hasReceipt
                        )
                    }
                }
            }
        }.invokeOnCompletion {
            // The completion handler runs whether the job finished, failed or was cancelled, so
            // isLoading cannot stay true after the request ends.
            _uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Builds the rows in a fixed display order, adding description, reference id and attachments
     * only when they are non-null. With all three null the list has 6 rows; with all three present
     * it has 9.
     */
    private fun mapDetailToUiState(kartablDetail: KartablDetail): List<Pair<UiText, UiText>> {
        val newList = mutableListOf<Pair<UiText, UiText>>()

        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.kartablId) to
                    UiText.DynamicString(kartablDetail.kartablId)
        )

        // The amount is passed through toRialFormat, while every other value is shown as its raw
        // string.
        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.kaerabl_amount) to
                    UiText.DynamicString((kartablDetail.amount).toRialFormat())
        )

        kartablDetail.description?.let { description ->
            newList.add(
                UiText.StringResource(co.calrato.feature.kartabl.R.string.description) to
                        UiText.DynamicString(description)
            )
        }

        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.source_deposit) to
                    UiText.DynamicString(kartablDetail.sourceDeposit)
        )

        kartablDetail.referenceId?.let { refId ->
            newList.add(
                UiText.StringResource(co.calrato.feature.kartabl.R.string.ref_id) to
                        UiText.DynamicString(refId)
            )
        }

        // Only the attachment's fileName is shown as the row value.
        kartablDetail.attachments?.let { ref ->
            newList.add(
                UiText.StringResource(co.calrato.feature.kartabl.R.string.attachments) to
                        UiText.DynamicString(ref.fileName)
            )
        }

        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.creation_date) to
                    UiText.DynamicString(kartablDetail.creationDate)
        )

        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.exp_date) to
                    UiText.DynamicString(kartablDetail.expirationDate)
        )

        newList.add(
            UiText.StringResource(co.calrato.feature.kartabl.R.string.last_change_date_time) to
                    UiText.DynamicString(kartablDetail.lastStatusChangeDate)
        )

        return newList
    }

    /**
     * The when has no else branch, so a new KartablServiceName constant will not compile until it
     * is given a label here.
     */
    private fun toUiText(serviceName: KartablServiceName): UiText {
        return when (serviceName) {
            KartablServiceName.NORMAL_TRANSFER -> UiText.StringResource(co.calrato.feature.kartabl.R.string.service_normal_transfer)
            KartablServiceName.ACH_NORMAL_TRANSFER -> UiText.StringResource(co.calrato.feature.kartabl.R.string.service_ach_normal_transfer)
            KartablServiceName.RTGS_TRANSFER -> UiText.StringResource(co.calrato.feature.kartabl.R.string.service_rtgs_transfer)
        }
    }

    /**
     * Maps each status to its label. ALL takes its text from the shared resources module rather
     * than this feature's resources, and, as in the overload above, any added constant must be
     * handled here.
     */
    private fun toUiText(kartablStatus: KartablStatus): UiText {
        return when (kartablStatus) {
            KartablStatus.WAITING_OR_CREATED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_waiting_or_created)
            KartablStatus.CANCELLED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_cancelled)
            KartablStatus.APPROVED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_approved)
            KartablStatus.DENIED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_denied)
            KartablStatus.EXECUTE_ORDERED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_execute_ordered)
            KartablStatus.IN_PROGRESS -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_in_progress)
            KartablStatus.SUCCESSFUL -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_successful)
            KartablStatus.UNSUCCESSFUL -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_unsuccessful)
            KartablStatus.EXPIRED -> UiText.StringResource(co.calrato.feature.kartabl.R.string.status_expired)
            KartablStatus.ALL -> UiText.StringResource(co.calrato.hamrahplus.ui.resouces.R.string.all)
        }
    }

    /**
     * The kartablId given here is sent to the action use case, but the reload after a success
     * reads the id the ViewModel was created with. EDIT does nothing here, and note defaults to an
     * empty string.
     */
    fun doKartablAction(action: KartablAction, kartablId: String, note: String = "") {
        when (action) {
            KartablAction.APPROVE -> approve(kartablId, note)
            KartablAction.EDIT -> {}
            KartablAction.DENY -> deny(kartablId, note)
            KartablAction.CANCEL -> cancel(kartablId, note)
            KartablAction.EXECUTE -> execute(kartablId, note)
        }
    }

    /**
     * The flag is set before launching so progress shows right away; execute sets and clears this
     * same flag.
     */
    private fun approve(kartablId: String, note: String) {
        _uiState.update {
            it.copy(isLoadingPositiveAction = true)
        }
        viewModelScope.launch {
            val response = approveKartablUseCase(KartablActionRequest(kartablId, note))
            // A Success alone is not enough. The server's done field decides between a reload plus
            // ActionSuccess and the generic approve_failed message.
            if (response is DataResponse.Success) {
                when (response.data.done) {
                    true -> {
                        // loadKartablDetail starts its own coroutine and returns at once, so the
                        // success event is sent while the reload is still running.
                        loadKartablDetail()
                        _events.send(KartablDetailEvent.ActionSuccess)
                    }

                    false -> {
                        _events.send(
                            KartablDetailEvent.ActionError(
                                UiText.StringResource(co.calrato.hamrahplus.ui.resouces.R.string.approve_failed)
                            )
                        )
                    }
                }
            }
            // A failed call carries its own message, which is shown as is instead of the generic
            // resource text.
            if (response is DataResponse.Error) {
                _events.send(
                    KartablDetailEvent.ActionError(
                        UiText.DynamicString(response.message)
                    )
                )
            }
        }.invokeOnCompletion {
            // Because send suspends until the event is collected, this flag stays true until the
            // screen has taken the event, not merely until the request returns.
            _uiState.update {
                it.copy(isLoadingPositiveAction = false)
            }
        }
    }

    /**
     * Same flow as approve, but it sets the negative-action flag, which cancel also uses.
     */
    private fun deny(kartablId: String, note: String) {
        _uiState.update {
            it.copy(isLoadingNegativeAction = true)
        }
        viewModelScope.launch {
            val response = denyKartablUseCase(KartablActionRequest(kartablId, note))
            if (response is DataResponse.Success) {
                when (response.data.done) {
                    true -> {
                        loadKartablDetail()
                        _events.send(KartablDetailEvent.ActionSuccess)
                    }

                    // The request succeeded but the server reported done as false, so the generic
                    // deny_failed text is sent.
                    false -> {
                        _events.send(
                            KartablDetailEvent.ActionError(
                                UiText.StringResource(co.calrato.hamrahplus.ui.resouces.R.string.deny_failed)
                            )
                        )
                    }
                }
            }
            if (response is DataResponse.Error) {
                _events.send(
                    KartablDetailEvent.ActionError(
                        UiText.DynamicString(response.message)
                    )
                )
            }
        }.invokeOnCompletion {
            _uiState.update {
                it.copy(isLoadingNegativeAction = false)
            }
        }
    }

    /**
     * Same flow as deny, with cancelKartablUseCase and cancel_failed as the fallback text.
     */
    private fun cancel(kartablId: String, note: String) {
        _uiState.update {
            it.copy(isLoadingNegativeAction = true)
        }
        viewModelScope.launch {
            val response = cancelKartablUseCase(KartablActionRequest(kartablId, note))
            if (response is DataResponse.Success) {
                when (response.data.done) {
                    true -> {
                        loadKartablDetail()
                        _events.send(KartablDetailEvent.ActionSuccess)
                    }

                    false -> {
                        _events.send(
                            KartablDetailEvent.ActionError(
                                UiText.StringResource(co.calrato.hamrahplus.ui.resouces.R.string.cancel_failed)
                            )
                        )
                    }
                }
            }
            if (response is DataResponse.Error) {
                _events.send(
                    KartablDetailEvent.ActionError(
                        UiText.DynamicString(response.message)
                    )
                )
            }
        }.invokeOnCompletion {
            _uiState.update {
                it.copy(isLoadingNegativeAction = false)
            }
        }
    }

    /**
     * Same flow as approve, using the positive-action flag and execute_failed as the fallback
     * text.
     */
    private fun execute(kartablId: String, note: String) {
        _uiState.update {
            it.copy(isLoadingPositiveAction = true)
        }
        viewModelScope.launch {
            val response = executeKartablUseCase(KartablActionRequest(kartablId, note))
            if (response is DataResponse.Success) {
                when (response.data.done) {
                    true -> {
                        loadKartablDetail()
                        _events.send(KartablDetailEvent.ActionSuccess)
                    }

                    false -> {
                        _events.send(
                            KartablDetailEvent.ActionError(
                                UiText.StringResource(co.calrato.hamrahplus.ui.resouces.R.string.execute_failed)
                            )
                        )
                    }
                }
            }
            if (response is DataResponse.Error) {
                _events.send(
                    KartablDetailEvent.ActionError(
                        UiText.DynamicString(response.message)
                    )
                )
            }
        }.invokeOnCompletion {
            // Cleared on completion, failure or cancellation, as in the other actions.
            _uiState.update {
                it.copy(isLoadingPositiveAction = false)
            }
        }
    }
}
