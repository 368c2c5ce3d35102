/*
 * Holds the user's saved theme preference as a StateFlow in the view model, so the UI can read the
 * current theme without touching preferences directly.
 */
package co.calrato.hamrah.plus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.AppPreference
import co.calrato.domain.model.theme.Theme

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainViewModel @Inject constructor(private val appPreference: AppPreference) : ViewModel() {

    /**
     * Reads Theme.System until the preference flow emits. Collection stops five seconds after the
     * last subscriber leaves.
     */
    val theme: StateFlow<Theme> = appPreference.themeFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = Theme.System,
    )

}
