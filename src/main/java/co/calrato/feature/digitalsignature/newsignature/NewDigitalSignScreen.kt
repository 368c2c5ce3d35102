/*
 * Renders a form with province and city pickers, English first-name and last-name fields, an email
 * field and a confirm button, all backed by a view model's state. NewDigitalSignScreen reads the
 * view model's uiState flow and text field states and passes them, with callbacks that wrap
 * view-model calls, into InitCsrScreenStateLess, which only draws what it is given. Opening a
 * dropdown asks the view model to show the matching sheet and load its list. Picking an entry goes
 * back through setSelectedState or setSelectedCity, and dismissing calls the matching hide method.
 * Error text, sheet visibility, loading flags and form validity all come from InitCsrState, so the
 * layout holds no validation logic of its own.
 */
package co.calrato.feature.digitalsignature.newsignature

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import co.calrato.feature.digitalsignature.caList.InitCsrState
import co.calrato.feature.digitalsignature.initCsrScreen.GeoInput
import co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel
import co.calrato.feature.digitalsignature.initCsrScreen.sheets.GEOSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Stateful entry point that ties the view model to the stateless layout. The caller's confirm
 * handler is forwarded unchanged, so submission is left to the caller.
 */
@Composable
fun NewDigitalSignScreen(
    modifier: Modifier = Modifier,
    newCertificateViewModel: NewCertificateViewModel,
    contentPaddingValues: PaddingValues,
    onClickConfirm: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so sheet flags and errors are
    // re-read when the screen returns to the foreground.
    val uiState by newCertificateViewModel.uiState.collectAsStateWithLifecycle()

    // Each sheet gets its own SheetState, so the two sheets animate independently and keep their
    // own expanded or hidden position.
    val stateSheetState = rememberModalBottomSheetState()
    val citySheetState = rememberModalBottomSheetState()

    // Keyed on the flag, so the effect restarts each time the flag flips; a flip during an
    // animation cancels the running show or hide and starts the other.
    LaunchedEffect(uiState.isVisibleStateSheet) {
        // show and hide are suspending animations, so they must run inside this effect's coroutine
        // and not in composition.
        if (uiState.isVisibleStateSheet) stateSheetState.show() else stateSheetState.hide()
    }

    // Order matters here: the content padding is applied first, then consumeWindowInsets marks
    // those insets as handled, so imePadding adds only the part of the keyboard height not already
    // covered by that padding.
    InitCsrScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues)
            .consumeWindowInsets(contentPaddingValues)
            .imePadding(),
        stateTextFieldState = newCertificateViewModel.stateTextFieldState,
        cityTextFieldState = newCertificateViewModel.cityTextFieldState,
        emailTextFieldState = newCertificateViewModel.emailTextFieldState,
        nameTextFieldState = newCertificateViewModel.nameTextFieldState,
        lastNameTextFieldState = newCertificateViewModel.lastNameTextFieldState,
        onClickStateDropDown = {
            newCertificateViewModel.showStateSheet()
            newCertificateViewModel.getStates()
        },
        onClickCityDropDown = {
            newCertificateViewModel.showCitySheet()
            newCertificateViewModel.getCities()
        },
        onSelectedState = { id, name ->
            newCertificateViewModel.setSelectedState(id, name)
        },
        onSelectedCity = { id, name ->
            newCertificateViewModel.setSelectedCity(id, name)
        },
        onDismissedStateSheet = newCertificateViewModel::hideStateSheet,
        onDismissedCitySheet = newCertificateViewModel::hideCitySheet,
        stateSheetState = stateSheetState,
        citySheetState = citySheetState,
        onClickConfirm = onClickConfirm,
        uiState = uiState,
    )
}

//region Screens
@Composable
fun InitCsrScreenStateLess(
    modifier: Modifier = Modifier,
    stateTextFieldState: TextFieldState = rememberTextFieldState(),
    cityTextFieldState: TextFieldState = rememberTextFieldState(),
    emailTextFieldState: TextFieldState = rememberTextFieldState(),
    nameTextFieldState: TextFieldState = rememberTextFieldState(),
    lastNameTextFieldState: TextFieldState = rememberTextFieldState(),
    onClickStateDropDown: () -> Unit = {},
    onClickCityDropDown: () -> Unit = {},
    onSelectedState: (id: Int, name: String) -> Unit = { _, _ -> },
    onSelectedCity: (id: Int, name: String) -> Unit = { _, _ -> },
    onDismissedStateSheet: () -> Unit = {},
    onDismissedCitySheet: () -> Unit = {},
    stateSheetState: SheetState = rememberModalBottomSheetState(),
    citySheetState: SheetState = rememberModalBottomSheetState(),
    onClickConfirm: () -> Unit = {},
    uiState: InitCsrState,
) {

    // Used by the Next keyboard action of the name, last-name and email fields to move focus to
    // the next focusable element.
    val manager = LocalFocusManager.current

    val interactionSource = remember { MutableInteractionSource() }
    // A single requester is attached to all five inputs' modifiers below, so every bringIntoView
    // call goes through this one instance.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Scrolls the focused field into view
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Focus) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
    }

    // The outer modifier carries the caller's padding and keyboard insets, so the confirm button
    // sits above the keyboard while it is open.
    Column(
        modifier = modifier,
    ) {
        // weight(1f) gives the list all height left after the button is measured, so the button
        // stays pinned at the bottom and only the form scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {

            // The whole form is one lazy item, so the card is composed and scrolled as a single
            // block; nothing in it is recycled field by field.
            item {

                Box {

                    // The border uses the same color as the container, so it matches the card fill
                    // and keeps the 0.5 dp outline in the card's shape.
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
                        border = BorderStroke(0.5.dp, AppTheme.palette.background2)
                    ) {

                        // Every field shows an error only when its uiState error string is
                        // non-null and not blank; for example, null, an empty string and a string
                        // of spaces all give isError false. The city input is enabled only while
                        // the province field holds non-blank text, so a city cannot be picked
                        // before a province. The three typed fields are single-line and each maps
                        // the keyboard's Next action to a focus move, including email, the last
                        // field.
                        Column {

                            //Title
                            Regular12(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 16.dp,
                                        top = 24.dp,
                                        end = 16.dp,
                                    ),
                                text = "لطفا مشخصات  زیر را تکمیل نمایید",
                                color = AppTheme.palette.tertiary5
                            )

                            // Only a small gap under the title, because each input below also adds
                            // 16 dp of top padding.
                            Spacer(modifier = Modifier.height(4.dp))

                            //Province
                            GeoInput(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                state = stateTextFieldState,
                                placeholder = { Regular12(text = "استان") },
                                onClickDropDown = onClickStateDropDown,
                                isError = uiState.stateError.isNullOrBlank().not(),
                                error = uiState.stateError
                            )

                            //City
                            GeoInput(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                state = cityTextFieldState,
                                placeholder = { Regular12(text = "شهر") },
                                onClickDropDown = onClickCityDropDown,
                                enabled = stateTextFieldState.text.isNotBlank(),
                                isError = uiState.cityError.isNullOrBlank().not(),
                                error = uiState.cityError
                            )

                            //Name
                            InputText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                state = nameTextFieldState,
                                placeholder = { Regular12(text = "نام (انگلیسی)") },
                                lineLimits = TextFieldLineLimits.SingleLine,
                                isError = uiState.englishNameError.isNullOrBlank().not(),
                                error = uiState.englishNameError,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                onKeyboardAction = KeyboardActionHandler { manager.moveFocus(FocusDirection.Next) }
                            )

                            //Last Name
                            InputText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                state = lastNameTextFieldState,
                                placeholder = { Regular12(text = "نام خانوادگی (انگلیسی)") },
                                lineLimits = TextFieldLineLimits.SingleLine,
                                isError = uiState.englishFamilyError.isNullOrBlank().not(),
                                error = uiState.englishFamilyError,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                onKeyboardAction = KeyboardActionHandler { manager.moveFocus(FocusDirection.Next) }
                            )

                            //Email
                            InputText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp, bottom = 24.dp)
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                state = emailTextFieldState,
                                placeholder = { Regular12(text = "ایمیل") },
                                lineLimits = TextFieldLineLimits.SingleLine,
                                isError = uiState.emailError.isNullOrBlank().not(),
                                error = uiState.emailError,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                onKeyboardAction = KeyboardActionHandler { manager.moveFocus(FocusDirection.Next) }
                            )

                        }

                    }

                }

            }

        }

        // Enablement and the spinner come straight from uiState, and the click forwards to
        // onClickConfirm without checking the fields again, so isValidForm must be kept up to date
        // by whoever builds the state.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            onClick = { onClickConfirm() },
            text = "تایید",
            enable = uiState.isValidForm,
            isLoading = uiState.isLoadingConfirm
        )

    }

    // Placed outside the Column so it is not laid out inside the form. This sheet is given states
    // and a null city list, and selection goes through onSelectedGEO. It shares the
    // isLoadingCitiesOrStates flag with the city sheet, so either load marks both as loading.
    GEOSheet(
        modifier = Modifier,
        sheetState = stateSheetState,
        states = uiState.states,
        cities = null,
        isVisible = uiState.isVisibleStateSheet,
        onDismissed = onDismissedStateSheet,
        onSelectedGEO = onSelectedState,
        isLoading = uiState.isLoadingCitiesOrStates,
    )

    // Mirror of the province sheet with states set to null and the cities list supplied; its
    // selection handler goes through the onSelectedCity parameter instead of onSelectedGEO, and
    // visibility is read from isVisibleCitySheet.
    GEOSheet(
        modifier = Modifier,
        sheetState = citySheetState,
        states = null,
        cities = uiState.cities,
        isVisible = uiState.isVisibleCitySheet,
        onDismissed = onDismissedCitySheet,
        onSelectedCity = onSelectedCity,
        isLoading = uiState.isLoadingCitiesOrStates,
    )

}
//endregion Screens
