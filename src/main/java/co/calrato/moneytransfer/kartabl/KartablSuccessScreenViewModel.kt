/*
 * Holds whether the success screen's share bottom sheet is shown and offers a helper that hands
 * text to the system share chooser. The screen observes uiState and flips the flag through the
 * show and hide methods.
 */
package co.calrato.moneytransfer.kartabl

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class KartablSuccessScreenViewModel @Inject constructor() : ViewModel() {

    /**
     * Only the show and hide methods write this; update applies copy atomically, so any other
     * fields would be kept.
     */
    private val _uiState = MutableStateFlow(KartablSuccessScreenUiState())
    val uiState: StateFlow<KartablSuccessScreenUiState> = _uiState.asStateFlow()

    fun showShareBottomSheet() {
        _uiState.update { it.copy(isShowShareSheet = true) }
    }

    fun hideShareBottomSheet() {
        _uiState.update { it.copy(isShowShareSheet = false) }
    }

    data class KartablSuccessScreenUiState(
        val isShowShareSheet: Boolean = false,
    )

    companion object {
        /**
         * Wraps a plain-text ACTION_SEND intent in a chooser so the user picks the receiving app;
         * title defaults to a fixed Persian caption.
         */
        fun shareText(context: Context, text: String, title: String = "اشتراک گذاری رسید") {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            context.startActivity(Intent.createChooser(shareIntent, title))
        }
    }
}
