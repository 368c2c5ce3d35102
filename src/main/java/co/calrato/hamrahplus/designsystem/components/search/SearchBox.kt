/*
 * Renders a pill-shaped search field by handing the shared InputText component a circular shape, a
 * fixed search icon, right-to-left input direction and a color set built from the theme palette.
 * SearchBox keeps no text of its own: the query lives in the TextFieldState passed in, or in one
 * it remembers when none is given, so a caller that needs to read the query must supply its own
 * state. searchBoxDefaultColors reads AppTheme.palette during composition, and the preview wraps
 * SearchBox in HamrahPlusTheme.
 */
package co.calrato.hamrahplus.designsystem.components.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * A composable function that renders a search box component.
 *
 * @param modifier The modifier to be applied to the search box component.
 * @param state The state of the text field.
 * @param placeholder The optional composable function to display the placeholder content.
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    state :TextFieldState = rememberTextFieldState(),
    placeholder: (@Composable () -> Unit)? = {
        Regular14(stringResource(R.string.searchbox_placeholder))
    }
) {
    // The icon's 24dp start and 8dp end padding set its gap from the rounded edge and from the
    // text. Its null content description leaves it without an accessibility label. Input direction
    // is always set to RTL, whatever the surrounding layout direction is.
    InputText(
        modifier = modifier,
        shape = CircleShape,
        colors = searchBoxDefaultColors(),
        leadingIcon = {
            Icon(
                painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_search),
                null,
                modifier = Modifier.padding(start = 24.dp, end = 8.dp).size(20.dp),
                tint = AppTheme.palette.tertiary3
            )
        },
        state = state,
        placeholder = placeholder,
        textDirectionForInput = TextDirection.Rtl,
    )
}

@Composable
fun searchBoxDefaultColors() : TextFieldColors {
    // The unfocused border is transparent, so only the background1 fill shows until focus adds a
    // primary border. The selection highlight uses primary at 0.4 alpha, while the handles use
    // full primary.
    return OutlinedTextFieldDefaults.colors(
        focusedContainerColor = AppTheme.palette.background1,
        unfocusedContainerColor = AppTheme.palette.background1,
        focusedBorderColor = AppTheme.palette.primary,
        unfocusedBorderColor = Color.Transparent,
        focusedTextColor = AppTheme.palette.tertiary5,
        unfocusedTextColor = AppTheme.palette.tertiary5,
        focusedLabelColor = AppTheme.palette.primary,
        unfocusedLabelColor = AppTheme.palette.tertiary3,
        errorBorderColor = AppTheme.palette.error,
        errorLabelColor = AppTheme.palette.error,
        disabledBorderColor = AppTheme.palette.tertiary2,
        disabledTextColor = AppTheme.palette.tertiary2,
        disabledLabelColor = AppTheme.palette.tertiary2,
        errorTextColor = AppTheme.palette.error,
        selectionColors = TextSelectionColors(
            handleColor = AppTheme.palette.primary,
            backgroundColor = AppTheme.palette.primary.copy(0.4f),
        ),
    )
}

@Preview
@Composable
private fun SearchBoxPreview() {
    HamrahPlusTheme {
        // The preview swaps the resource placeholder for literal text and relies on the default
        // remembered state.
        SearchBox(modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Regular14("جستجو بر اساس")
            }
        )
    }
}
