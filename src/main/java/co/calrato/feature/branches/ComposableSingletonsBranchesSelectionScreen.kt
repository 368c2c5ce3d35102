/*
 * Draws the branch selection content with one sample province and two text field states, then
 * wraps it in MainSurface. The search and code states are separate objects, so typing in one field
 * leaves the other unchanged.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.calrato.domain.model.branches.ProvinceItem
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

/**
 * The single province is marked selected and isLoading is false, so the content is given data to
 * show and is not waiting on a load.
 */
internal object ComposableSingletonsBranchesSelectionScreen {

    /**
     * These states are wrapped in remember, so they survive recomposition and typed
     * text is kept.
     */
    internal val branchesSelectionContent: @Composable BoxScope.() -> Unit = {
        val searchState = remember { TextFieldState() }
        val codeState = remember { TextFieldState() }

        BranchesSelectionScreenContent(
            provinces = listOf(
                ProvinceItem(
                    id = 1,
                    name = "تهران",
                    englishName = "Tehran",
                    code = "01",
                    branchCount = 1,
                    phoneCode = "021",
                    iso3166Code = "IR-13",
                    selected = true,
                ),
            ),
            searchState = searchState,
            codeState = codeState,
            isLoading = false,
        )
    }

    /**
     * Reads branchesSelectionContent only when this lambda runs, so MainSurface gets the BoxScope
     * content defined above.
     */
    internal val branchesSelectionPreview: @Composable () -> Unit = {
        MainSurface(
            content = branchesSelectionContent,
        )
    }
}
