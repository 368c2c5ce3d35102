/*
 * Collects a Sayad ID for a cheque inquiry. A tab bar picks the section, a numeric field takes the
 * ID, and two buttons trigger scanning or the inquiry. The stateful composable reads the selected
 * tab and the validation error from the shared view model and passes the view model's text field
 * state straight through, so typing updates that state without any callback. The stateless layout
 * keeps no state of its own when a state is supplied, and it enables the inquiry button only when
 * the field is non-blank and shows no error. What happens after a scan or inquiry click is left to
 * the callers' lambdas.
 */
package co.calrato.feature.cheque.chequeInquiry

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.tabs.AppTabBar
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

/**
 * Serializable singleton with no arguments, usable as the key for this input screen.
 */
@Serializable
data object ChequeInquiryScreen

/**
 * Only the scan and inquiry clicks are exposed to callers here; the info icon keeps the stateless
 * default, an empty lambda.
 */
@Composable
fun ChequeInquiryScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeInquirySharedViewModel: ChequeInquirySharedVM,
    onClickInquiry: () -> Unit = {},
    onClickScan: () -> Unit = {},
) {
    val uiState by chequeInquirySharedViewModel.uiState.collectAsStateWithLifecycle()
    // remember, keyed on the view model, keeps the same function reference instance across
    // recompositions instead of creating a new one each time.
    ChequeInquiryScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        selectedTab = uiState.selectedTab,
        onChangeTab = remember(chequeInquirySharedViewModel) { chequeInquirySharedViewModel::changeTab },
        sayadIdState = chequeInquirySharedViewModel.sayadIdTextFieldState,
        sayadIdError = uiState.sayadIdError,
        onClickInquiry = onClickInquiry, onClickScan = onClickScan,
    )
}

/**
 * Every parameter has a default, so previews can call it with no arguments. The default
 * sayadIdState is remembered locally and is not shared with any view model.
 */
@Composable
fun ChequeInquiryScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    selectedTab: Section = Section.Issuer,
    onChangeTab: (section: Section) -> Unit = {},
    sayadIdState: TextFieldState = rememberTextFieldState(),
    sayadIdError: String? = null,
    onClickInfo: () -> Unit = {},
    onClickScan: () -> Unit = {},
    onClickInquiry: () -> Unit = {},
) {
    // The Box lets the inquiry button pin to the bottom edge over the scrolling list.
    Box(
        modifier = modifier.padding(contentPaddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // Section.entries supplies every tab in declaration order. A tap only reports the
                // section through onChangeTab; the highlighted tab changes only when the caller
                // passes a new selectedTab back.
                AppTabBar(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(48.dp)
                        .padding(horizontal = 8.dp),
                    items = Section.entries,
                    selectedItem = selectedTab,
                    onItemSelected = { onChangeTab(it) },
                )
            }
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .background(
                            AppTheme.palette.background2,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The info icon is stacked over the start edge of the field in this Box rather
                    // than placed beside it in a row, so the field keeps the full width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The anchored regex must match the whole text. An empty field matches,
                        // while "12a" or a 17-digit value does not. isError and error both come
                        // from sayadIdError, so a non-null message both marks the field and shows
                        // the message.
                        InputText(
                            modifier = Modifier.fillMaxWidth(),
                            state = sayadIdState,
                            label = { Text(text = stringResource(id = R.string.sayad_id)) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            // Sayad ID: digits only, at most 16
                            inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,16}$")),
                            isError = sayadIdError != null,
                            error = sayadIdError,
                        )
                        // clickable comes first in the modifier chain, so the padded area around
                        // the icon also responds to taps.
                        Image(
                            painter = painterResource(id = ResourcesR.drawable.ic_white_info),
                            contentDescription = "info",
                            modifier = Modifier
                                .clickable { onClickInfo() }
                                .align(Alignment.CenterStart)
                                .padding(start = 12.dp, top = 6.dp),
                        )
                    }
                    // This button only raises onClickScan; the scanning itself is handled by the
                    // caller.
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 32.dp),
                        text = "\u0627\u0633\u06a9\u0646",
                        onClick = onClickScan,
                        icon = {
                            Icon(
                                painter = painterResource(id = ResourcesR.drawable.ic_scan),
                                contentDescription = null
                            )
                        },
                    )
                }
            }
        }

        // The button sits outside the LazyColumn and is aligned to the bottom of the Box, so it
        // stays in place while the list scrolls and can cover the last items. It is enabled only
        // when there is no error and the text is not blank, so an empty field keeps it disabled
        // even while sayadIdError is null.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = onClickInquiry,
            text = stringResource(id = R.string.inquiry),
            enable = sayadIdError == null && sayadIdState.text.isNotBlank()
        )
    }

}

@Preview
@Composable
fun ChequeInquiryScreenPreview() {
    HamrahPlusTheme(darkTheme = false, dynamicColor = false) {

    }
}
