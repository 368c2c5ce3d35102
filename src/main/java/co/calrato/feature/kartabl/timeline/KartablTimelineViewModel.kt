/*
 * Loads one kartabl's detail through the use case and exposes it as a timeline UI state.
 * loadTimeline first sets Loading, waits for the use case, then maps Success into one timeline
 * step per kartabl user, or Error into Failed with its message. Missing names, dates and notes
 * become "-", so those three text fields are never null in the UI model.
 */
package co.calrato.feature.kartabl.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.toJalaliDate
import co.calrato.domain.kartabl.useCase.GetKartablDetailUseCase
import co.calrato.domain.model.kartabl.KartablDetail
import co.calrato.feature.kartabl.model.KartablTimelineStep
import co.calrato.feature.kartabl.model.toTimelineStatus
import co.calrato.feature.kartabl.model.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KartablTimelineViewModel @Inject constructor(
    private val getKartablDetailUseCase: GetKartablDetailUseCase,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see progress before loadTimeline is first called.
     */
    private val _uiState = MutableStateFlow<KartablTimelineUiState>(KartablTimelineUiState.Loading)
    val uiState: StateFlow<KartablTimelineUiState> = _uiState.asStateFlow()

    fun loadTimeline(kartablId: String) {
        viewModelScope.launch {
            // Reset on every call, so a reload after Failed shows progress again.
            _uiState.update { KartablTimelineUiState.Loading }
            when (val result = getKartablDetailUseCase(kartablId = kartablId)) {
                is DataResponse.Success -> _uiState.update { result.data.toUiState() }
                is DataResponse.Error -> _uiState.update { KartablTimelineUiState.Failed(result.message) }
            }
        }
    }

    private fun KartablDetail.toUiState(): KartablTimelineUiState {
        // Steps keep the order of kartablUsers; status stays null when a user has no lastAction.
        val steps = kartablUsers.map { user ->
            KartablTimelineStep(
                role = user.userRole.toUiModel(),
                status = user.lastAction?.toTimelineStatus(),
                actorName = user.name ?: "-",
                dateTime = formattedDate(user.lastActionDate) ?: "-",
                note = user.lastActionNote ?: "-",
            )
        }
        return KartablTimelineUiState.Success(steps = steps)
    }

    /**
     * Null or blank dates yield "-" here; a null from toJalaliDate is replaced by "-" at the call
     * site.
     */
    private fun formattedDate(date: String?): String? =
        if (date.isNullOrBlank()) "-"
        else date.toJalaliDate()
}
