/*
 * Renders the request-status header of the digital signature flow as a vertical column: a title, a
 * step bar, a fixed centred notice and, depending on the status, one action button. The single
 * headerStatus value drives both the step bar and the button choice. Button taps are only passed
 * up through the callbacks, so the caller owns all state changes.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * With every argument left at its default, the header shows the EKYC_REQUIRED state and both
 * buttons do nothing.
 */
@Composable
internal fun SignStatusHeader(
    modifier: Modifier = Modifier,
    headerStatus: HeaderVerticalStatus = HeaderVerticalStatus.EKYC_REQUIRED,
    onEkycClick: () -> Unit = {},
    onCompleteIssueRequest: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so this full-width row with End arrangement is what
        // pushes the title to the opposite edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Bold14(
                text = ":وضعیت درخواست شما",
                color = AppTheme.palette.tertiary4
            )
        }
        // The step bar gets the same status as the when below, so the highlighted step and the
        // shown button stay in step.
        HeaderVerticalStepBar(
            modifier =
                Modifier.fillMaxWidth(),
            status = headerStatus
        )
        Regular11(
            text = "کاربر گرامی، از زمان تایید احراز هویت تا تکمیل فرایند درخواست توسط شما فقط تا 48 ساعت امکان‌پذیر می‌باشد",
            color = AppTheme.palette.primary,
            textAlign = TextAlign.Center
        )
        when (headerStatus) {
            // A rejected identity check shows the same button as a required one, so both states
            // send the user back through onEkycClick.
            HeaderVerticalStatus.EKYC_REQUIRED,
            HeaderVerticalStatus.EKYC_NOT_APPROVED,
                -> {
                PrimaryGradientButton(onClick = onEkycClick, text = "احراز هویت")
            }

            // While waiting there is no button, and the column ends at the notice.
            HeaderVerticalStatus.EKYC_WAITING -> Unit

            HeaderVerticalStatus.EKYC_APPROVED -> PrimaryGradientButton(
                onClick = onCompleteIssueRequest,
                text = "تکمیل فرایند صدور"
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SignStatusHeaderPreview() {
    HamrahPlusTheme {
        // This preview uses only the defaults, so it shows the EKYC_REQUIRED layout with the
        // identity-check button.
        SignStatusHeader()
    }
}
