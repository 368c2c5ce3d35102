/*
 * Keeps the signature drawing as one Path in a StateFlow: startDrawing begins a stroke, updatePath
 * extends it, clearESign empties it. Each change is made on esignPath.copy() and put into a new
 * state, not on the Path already published.
 */
package co.calrato.feature.digitalsignature.newsignature

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.copy
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DrawSignViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(DrawESignState())
    val uiState: StateFlow<DrawESignState> = _uiState.asStateFlow()

    /**
     * After reset() the Path is as empty as the initial one, so the next stroke must begin with
     * startDrawing again.
     */
    fun clearESign() {
        _uiState.update { currentState ->
            val esignPathNewClear = currentState.esignPath.copy().apply {
                reset()
            }
            currentState.copy(
                esignPath = esignPathNewClear
            )
        }
    }


    /**
     * Draws a straight segment from the last point to newOffset. For example, startDrawing(10,10)
     * then updatePath(20,15) adds a segment from (10,10) to (20,15).
     */
    fun updatePath(newOffset: Offset) {
        _uiState.update { currentState ->
            val esignPathNew = currentState.esignPath.copy().apply {
                lineTo(newOffset.x, newOffset.y)
            }
            currentState.copy(
                esignPath = esignPathNew
            )
        }
    }

    fun startDrawing(startOffset: Offset) {
        // update may run this lambda more than once under concurrent writes, so it changes only
        // its own copy of the Path.
        _uiState.update { currentState ->
            val esignPathNew = currentState.esignPath.copy().apply {
                moveTo(startOffset.x, startOffset.y)
            }
            currentState.copy(
                esignPath = esignPathNew
            )
        }
    }


}
