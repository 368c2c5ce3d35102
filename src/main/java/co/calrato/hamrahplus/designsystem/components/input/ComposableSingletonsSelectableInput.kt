/*
 * Supplies a composable lambda that shows a SelectableInput centred in a full-size column on a
 * MainSurface, with 16 dp padding, and keeps its text in a state that starts empty.
 */
package co.calrato.hamrahplus.designsystem.components.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSelectableInput {
    /**
     * The text state is remembered inside this lambda, so it lasts across recompositions but is
     * created afresh each time the lambda re-enters composition.
     */
    internal val lambda1795814636: @Composable (() -> Unit) = {
        val state: TextFieldState = rememberTextFieldState(initialText = "")
        MainSurface {
            Column(
                modifier = Modifier.fillMaxSize().padding(all = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The input fills the column's width, and its click action is an empty lambda, so
                // clicking runs nothing extra from here.
                SelectableInput(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    placeholderText = "enter account",
                    onClickAction = {},
                )
            }
        }
    }
}
