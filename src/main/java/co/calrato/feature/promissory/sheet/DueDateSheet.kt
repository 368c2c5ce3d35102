/*
 * Shows a form where the user chooses between an on-demand and a fixed due date for an electronic
 * promissory note, then confirms. DueDateSheet hands its arguments to DueDateSection.
 * DueDateSection keeps the chosen DueDateType in local remembered state, starting at DUE_DATE. The
 * date text lives in the caller's TextFieldState. The choice controls both the date input and the
 * confirm button. On confirm only the type goes to onSubmit, and the caller reads the date from
 * its own state.
 */
package co.calrato.feature.promissory.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.promissory.DueDateType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun DueDateSheet(
    dateState: TextFieldState = rememberTextFieldState(),
    onCLickDateInputText: () -> Unit={},
    onSubmit: (DueDateType) -> Unit={},
) {
    DueDateSection(dateState , onCLickDateInputText ,onSubmit)

}

@Composable
fun DueDateSection(
    dateState: TextFieldState,
    onCLickDateInputText: () -> Unit = {},
    onSubmit: (DueDateType) -> Unit = {}
) {
    // remember keeps the choice across recompositions but not after this leaves composition, and
    // the caller can neither set it nor watch it except through onSubmit.
    val dueDateState = remember { mutableStateOf(DueDateType.DUE_DATE) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Regular11(
            "تاریخ سررسید سفته الکترونیکی خود را وارد نمایید",
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(10.dp))
        DueDateOption(
            "عندالمطالبه",
            dueDateState.value == DueDateType.ON_DEMAND
        ) { dueDateState.value = DueDateType.ON_DEMAND }

        DueDateOption(
            "تاریخ سررسید",
            dueDateState.value == DueDateType.DUE_DATE
        ) { dueDateState.value = DueDateType.DUE_DATE}

        Spacer(Modifier.height(8.dp))

        // The input is disabled for ON_DEMAND, but switching does not clear dateState, so a date
        // typed earlier stays in the caller's state.
        SelectableInput(
            modifier = Modifier.fillMaxWidth(),
            dateState,
            "تاریخ سررسید",
            painterResource(R.drawable.ic_calendar),
            onCLickDateInputText,
            enabled = dueDateState.value == DueDateType.DUE_DATE
        )

        PrimaryGradientButton(
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(bottom = 16.dp),
            onClick = remember(onSubmit){{ onSubmit.invoke(dueDateState.value)}},
            text = "تایید",
            enable = (
                    (dueDateState.value == DueDateType.DUE_DATE && !dateState.text.isBlank()) ||
                            (dueDateState.value == DueDateType.ON_DEMAND)))
    }
}

@Composable
private fun DueDateOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The row and the radio share one onClick, so tapping the label or the button selects the
    // option, and Arrangement.End pushes label then radio to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Regular14(text)
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = AppTheme.palette.primary, unselectedColor = AppTheme.palette.tertiary3)
        )
    }
}

@Composable
private fun Preview(){
    HamrahPlusTheme {
       // Relies on the defaults, so it gets a fresh empty TextFieldState and no-op callbacks.
       DueDateSheet()
    }
}
