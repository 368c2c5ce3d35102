/*
 * Backs the guarantee screens with one shared state flow and a one-shot effect. At construction it
 * starts validating the code text field and writes each resulting message into the state.
 * getSepamResult sends the field's text to the inquiry use case. On success it stores the response
 * and emits the effect; on error it shows a snackbar.
 */
package co.calrato.feature.guarantee

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.PromissoryIdValidator
import co.calrato.domain.guarantee.useCase.InquirySepamCodeUseCase
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GuaranteeSharedViewModel @Inject constructor(
    val inquiryGuaranteeUseCase: InquirySepamCodeUseCase,
    private val promissoryIdValidator: PromissoryIdValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Every change goes through update, so the validation coroutine and the inquiry job never
     * overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(GuaranteeSharedUiState())
    val uiState: StateFlow<GuaranteeSharedUiState>
        get() = _uiState.asStateFlow()

    /**
     * Conflated, so send never suspends and an unread signal is replaced by the newest one.
     * receiveAsFlow gives each signal to one collector only.
     */
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    val effect: Flow<Unit>
        get() = effectChannel.receiveAsFlow()

    val sepamCodeTextFieldState = TextFieldState()

    init {
        observeSepamValidation()
    }

    private fun observeSepamValidation() {
        viewModelScope.launch {
            // Valid maps to null and Invalid maps to a message. Whatever onError receives is
            // copied into sepamCodeError.
            observeFieldValidation(textFieldState = sepamCodeTextFieldState,
                validator = promissoryIdValidator::validate, mapper = {
                    when (it) {
                        is ValidationResult.Valid -> null

                        is ValidationResult.Invalid -> {
                            // A resource code takes priority and is formatted with the result's
                            // args; with no code, the raw message is used.
                            val str = it.code?.let { code ->
                                resourceProvider.getString(code, *it.args.toTypedArray())
                            }
                            str ?: it.message
                        }
                    }
                }, onError = { msg ->
                    _uiState.update { it.copy(sepamCodeError = msg) }
                })
        }


    }

    fun getSepamResult() {
        _uiState.update {
            it.copy(loadingInquirySepamCode = true)
        }
        viewModelScope.launch(
        ) {
            when (val result =
                inquiryGuaranteeUseCase(sepamCodeTextFieldState.text.toString())) {

                is DataResponse.Success -> {
                    // The response is stored before the effect is sent, so a collector reacting to
                    // the effect already finds it in uiState. On Error, the earlier response
                    // stays.
                    _uiState.update { it.copy(sepamInquiryResponse = result.data) }
                    effectChannel.send(Unit)
                }

                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(result.message), SnackType.ERROR
                    )
                }
            }
        }.invokeOnCompletion {
            // This runs on every completion, including failure and cancellation, so loading is
            // cleared on both branches.
            _uiState.update { it.copy(loadingInquirySepamCode = false) }
        }
    }
}
