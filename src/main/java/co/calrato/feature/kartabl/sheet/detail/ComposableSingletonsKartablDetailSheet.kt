/*
 * Keeps composable lambdas in static fields so each is built once and reused, not rebuilt on every
 * composition. There are two icon bodies, a KartablDetailContent filled with sample rows, and a
 * Surface that wraps that sample content. The sample state sets all four action flags to true and
 * serviceName to null. Every other field keeps its default, such as isLoading false and status
 * WAITING_OR_CREATED.
 */
package co.calrato.feature.kartabl.sheet.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.feature.kartabl.R as KartablR

internal object ComposableSingletonsKartablDetailSheet {
    @JvmField
    val lambda_1099955159: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = null,
        )
    }

    /**
     * Save icon, also with no content description.
     */
    @JvmField
    val lambda1422913696: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_save),
            contentDescription = null,
        )
    }


    // Preview content with sample data
    @JvmField
    val lambda_1229397690: @Composable () -> Unit = {
        KartablDetailContent(
            modifier = Modifier.fillMaxWidth(),
            uiState =
            DetailSheetUiState(
                detail = listOf(
                    UiText.StringResource(KartablR.string.kaerabl_amount) to UiText.DynamicString("۱,۰۰۰,۰۰۰ ریال"),
                    UiText.StringResource(KartablR.string.ref_id) to UiText.DynamicString("۱۲۳۴۵۶۷۸۹"),
                    UiText.StringResource(KartablR.string.exp_date) to UiText.DynamicString("۱۴۰۲/۰۸/۳۰"),
                    UiText.StringResource(KartablR.string.description) to UiText.DynamicString("تست انتقال وجه"),
                    UiText.StringResource(KartablR.string.attachments) to UiText.DynamicString("attachments.zip"),
                ),
                serviceName = null,
                approvable = true,
                executable = true,
                editable = true,
                cancellable = true,
            )
        )
    }

    /**
     * Draws the sample content on AppTheme.palette.background2. The sample lambda is read inside
     * this lambda's body, so it is looked up only when this one runs.
     */
    @JvmField
    val lambda_1209476735: @Composable () -> Unit = {
        Surface(color = AppTheme.palette.background2, content = lambda_1229397690)
    }
}
