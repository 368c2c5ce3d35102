/*
 * Draws the cheque transfer chain as a vertical timeline of three role rows, in the order issuer,
 * receiver, then transferee. Each row gets its customer list from the matching field of the UI
 * model. There is 16dp of space above and below the rows and a 16dp horizontal inset. Every row
 * passes two fixed boolean flags, and their values depend on the row's position in the chain. A
 * preview builds a sample model from two customers to show the layout.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.transferChain.ChainCustomer
import co.calrato.domain.model.cheque.transferChain.ChequeChainRole
import co.calrato.feature.cheque.inquiryChequeChain.InquiryChequeChainUiModel
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The caller's modifier is applied before fillMaxWidth and padding. The 16dp horizontal inset
 * therefore always sits on top of whatever the caller supplies.
 */
@Composable
fun InquiryChequeChainContent(
    modifier: Modifier = Modifier,
    uiState: InquiryChequeChainUiModel,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            // This is the first row of the chain. It is the only call that passes true as the last
            // flag.
            KartablTimelineItem(
                ChequeChainRole.ISSUER,
                uiState.issuer,
                false,
                true,
            )
            // This middle row passes false for both flags.
            KartablTimelineItem(
                ChequeChainRole.RECEIVER,
                uiState.receiver,
                false,
                false,
            )
            // This is the last row. It is the only call that passes true as the first flag.
            KartablTimelineItem(
                ChequeChainRole.TRANSFEREE,
                uiState.transferee,
                true,
                false,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun InquiryChequeChainContentSuccessPreview() {
    // These are two sample customers. drop(1) below keeps only the second one, so the issuer row
    // lists two entries while receiver and transferee list one each.
    val submitters: List<ChainCustomer> =
        listOf(
            ChainCustomer(
                idCode = "12345",
                shahabId = "0071234567",
                name = "احمد محمدی",
                idType = "NationalCode",
            ),
            ChainCustomer(
                idCode = "12346",
                shahabId = "0071234568",
                name = "فاطمه احمدی",
                idType = "NationalCode",
            ),
        )
    HamrahPlusTheme() {
        // Capping the width at 400dp gives the full-width layout a bounded width in the preview.
        Box(
            modifier = Modifier.widthIn(max = 400.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            InquiryChequeChainContent(
                uiState =
                    InquiryChequeChainUiModel(
                        transferee = submitters.drop(1),
                        receiver = submitters.drop(1),
                        issuer = submitters,
                    ),
            )
        }
    }
}
