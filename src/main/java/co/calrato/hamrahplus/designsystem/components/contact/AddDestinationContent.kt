/*
 * Renders a form for adding a contact destination: two text inputs, one for the number and one for
 * the title, followed by a save button. Each input keeps its own remembered text state, seeded
 * from refNumber and title. Pressing the button reads both states at that moment and passes them,
 * with the destination type given by the caller, to onClickSave. The composable itself neither
 * stores nor validates anything.
 */
package co.calrato.hamrahplus.designsystem.components.contact

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme

import kotlin.Pair
import kotlin.Unit

@Composable
fun AddDestinationContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    contactDestinationsType: ContactDestinationsType = ContactDestinationsType.CARD,
    title: String = "",
    refNumber: String = "",
    onClickSave: (Pair<String, String>, ContactDestinationsType) -> Unit = { _, _ -> }
) {
    // rememberTextFieldState keeps the typed text across recompositions, so a later change to
    // title or refNumber does not overwrite what the user has entered.
    val state = rememberTextFieldState(title)
    val stateRef = rememberTextFieldState(refNumber)
    Column(
        modifier
            .fillMaxWidth()
            .animateContentSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        InputText(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 0.dp),
            stateRef,
            placeholder = {
                Regular11(
                    text = "شماره مقصد",
                    color = AppTheme.palette.tertiary3,
                )
            }
        )
        InputText(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 0.dp),
            state,
            placeholder = {
                Regular11(
                    text = "عنوان",
                    color = AppTheme.palette.tertiary3,
                )
            }
        )
        // The pair sent to onClickSave puts the title first and the number second, the reverse of
        // the on-screen field order, so callers must read it as (title, number).
        PrimaryGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp),
            onClick = {
                onClickSave.invoke(Pair(state.text.toString(), stateRef.text.toString()), contactDestinationsType)
            },
            text = "ذخیره",
            isLoading = isLoading,
        )
    }

}
