/*
 * Holds the home screen's state: one MutableStateFlow of HomeUiState exposed read-only, a text
 * field for the number to convert, and a flow of service categories. At construction, validation
 * of that field is wired so each result becomes an error string, or null, in the UI state. The
 * sheet methods only flip one visibility flag each.
 */
package co.calrato.feature.home.homeScreen

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.ConvertNumberValidator
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.domain.services.usecase.ObserveServiceCategoriesUseCase
import co.calrato.hamrahplus.designsystem.model.ServiceCategoryUi
import co.calrato.hamrahplus.designsystem.model.mapper.ServiceCategoryUiMapper
import co.calrato.hamrahplus.designsystem.model.mapper.ServiceItemUiMapper
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class HomeViewModel @Inject constructor(
    observeServiceCategoriesUseCase: ObserveServiceCategoriesUseCase,
    private val convertNumberValidator: ConvertNumberValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Only this class writes the state, and each change goes through update with copy, so every
     * other field keeps its current value.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState = _uiState.asStateFlow()

    val convertNumberState = TextFieldState()

    init {
        // Turns each validation result into the error text. Valid gives null, which clears the
        // error. Invalid uses the localized string for its code, formatted with its args, and
        // falls back to its raw message when code is null.
        observeFieldValidation(
            convertNumberState,
            convertNumberValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> result.code?.let { code ->
                        resourceProvider.getString(code, *result.args.toTypedArray())
                    } ?: result.message
                }
            }
        ) { error ->
            _uiState.update { it.copy(convertNumberError = error) }
        }
    }

    /**
     * Builds one UI model per map entry, in the map's iteration order. Lazily starts collecting at
     * the first subscriber and keeps collecting until viewModelScope ends. It emits an empty list
     * until the first map arrives.
     */
    val categories: StateFlow<List<ServiceCategoryUi>> =
        observeServiceCategoriesUseCase()
            .map { categoriesMap ->
                categoriesMap.map { (key, items) ->
                    ServiceCategoryUi(
                        titleRes = ServiceCategoryUiMapper.title(key),
                        iconRes = ServiceCategoryUiMapper.icon(key),
                        items = items.map(ServiceItemUiMapper::toUi)
                    )
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    fun hideConvertNumbersSheet() {
        _uiState.update { it.copy(isVisibleConvertNumbersSheet = false) }
    }

    /**
     * Only clears the typed text; the sheet's visibility flag is left unchanged.
     */
    fun removeSheetNumber() {
        convertNumberState.clearText()
    }

    fun showConvertNumbersSheet() {
        _uiState.update { it.copy(isVisibleConvertNumbersSheet = true) }
    }
}
