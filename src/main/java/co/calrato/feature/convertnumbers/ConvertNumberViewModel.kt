/*
 * Starts a number conversion as soon as the ViewModel is created and exposes the outcome as a
 * read-only state flow. The number comes from the ConvertNumberGraph route. convertNumber sets the
 * loading flag, awaits the use case, and folds the success or error response into
 * ConvertNumberState.
 */
package co.calrato.feature.convertnumbers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.convertnumber.usecase.GetConvertNumberUseCase
import co.calrato.feature.convertnumbers.model.ConvertNumberState
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConvertNumberViewModel @Inject constructor(
    private val getConvertNumberUseCase: GetConvertNumberUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route is decoded once at construction, so calling convertNumber again reuses the same
     * number.
     */
    private val convertNumberScreenRoute: ConvertNumberGraph = savedStateHandle.toRoute()

    private val _uiState = MutableStateFlow(ConvertNumberState())
    val uiState: StateFlow<ConvertNumberState>
        get() = _uiState.asStateFlow()

    init {
        convertNumber()
    }

    fun convertNumber() {
        val number = convertNumberScreenRoute.number
        viewModelScope.launch {
            _uiState.update {
                it.copy(loading = true)
            }
            // A missing number is still sent to the use case, as an empty string.
            when (val response = getConvertNumberUseCase(
                number ?: ""
            )) {
                is DataResponse.Error -> _uiState.update {
                    // On error the previous result is kept; only the error message and the loading
                    // flag change.
                    it.copy(error = response.message, loading = false)
                }

                is DataResponse.Success -> _uiState.update {
                    it.copy(
                        error = null,
                        loading = false,
                        result = response.data
                    )
                }
            }
        }
    }

}
