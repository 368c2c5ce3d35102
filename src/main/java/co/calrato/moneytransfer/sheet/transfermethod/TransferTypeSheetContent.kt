/*
 * Shows a list of transfer types as outlined cards under a right-aligned title, and passes the
 * chosen type back through a callback. TransferTypeSheetContent turns each TransferTypeModel into
 * one TransferTypeItem row. A click sends only the model's type upward. Inactive models become
 * disabled cards, drawn in a single muted color. A private preview shows three sample models, one
 * active and two inactive.
 */
package co.calrato.moneytransfer.sheet.transfermethod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.dalnono.core.utils.toRialFormat
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular9
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.moneytransfer.R

/**
 * Shows the title first, then the lazy list. An empty transferModels list leaves only the title
 * visible. By default the callback ignores selections.
 */
@Composable
fun TransferTypeSheetContent(
    transferModels: List<TransferTypeModel> = listOf(),
    onSelectedType: (TransferType) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Align.End overrides the column's CenterHorizontally alignment for this title only.
        Regular12(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(R.string.transfer_type_title),
            color = AppTheme.palette.tertiary4
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so rows are keyed by position and duplicate models simply appear
            // twice.
            items(transferModels) { model ->
                TransferTypeItem(
                    modifier = Modifier.fillMaxWidth(),
                    model = model,
                    onClick = { onSelectedType(model.type) },
                    active = model.active,
                )
            }
        }
    }
}

/**
 * Both the border and the text colors depend on active. The active parameter is passed separately
 * from model, and the caller supplies model.active for it.
 */
@Composable
fun TransferTypeItem(
    modifier: Modifier = Modifier,
    model: TransferTypeModel,
    onClick: () -> Unit = {},
    active: Boolean,
) {
    // When inactive, the border and all three texts share this one color, so a disabled card looks
    // uniformly muted.
    val defaultColor = AppTheme.palette.tertiary2
    // The container is transparent in both the enabled and disabled states, so only the border and
    // text colors tell the two states apart.
    val colors = CardDefaults.outlinedCardColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
    )
    val stroke = BorderStroke(
        width = 1.dp,
        color = if (active) AppTheme.palette.tertiary3 else defaultColor
    )
    // enabled = active means a disabled card ignores clicks. onClick, and so onSelectedType, only
    // fires for active models.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        enabled = active,
        shape = RoundedCornerShape(10.dp),
        colors = colors,
        border = stroke,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Double wage is turned into text before formatting. For example, 7200.0 becomes
            // the string "7200.0", which is then passed to toRialFormat and appended after the
            // label.
            Regular10(
                text = "کارمزد:  ${model.wage.toString().toRialFormat()}",
                color = if (active) AppTheme.palette.tertiary5 else defaultColor
            )
            // This end-aligned column stacks the type's title, read from a string resource, above
            // the free-text description.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Bold14(
                    text = stringResource(model.type.titleRes),
                    color = if (active) AppTheme.palette.tertiary4 else defaultColor
                )
                Regular9(
                    text = model.description,
                    color = if (active) AppTheme.palette.tertiary3 else defaultColor
                )
            }
        }
    }
}

/**
 * The preview covers one active card and two inactive ones, so both color schemes can be seen side
 * by side.
 */
@Preview
@Composable
private fun TransferTypeSheetPreview() {
    val models = listOf(
        TransferTypeModel(
            type = TransferType.CARD,
            description = "انتقال به صورت آنی",
            wage = 7200.0,
            active = true
        ),
        TransferTypeModel(
            type = TransferType.DIRECT,
            description = "انتقال به صورت آنی",
            wage = 0.0,
            active = false
        ),
        TransferTypeModel(
            type = TransferType.PAYA,
            description = "نزدیکترین زمان انتقال از ساعت 13:30",
            wage = 20000.0,
            active = false
        ),
    )

    // The callback is empty, so tapping the active card in the preview does nothing.
    HamrahPlusTheme {
        TransferTypeSheetContent(
            transferModels = models,
            onSelectedType = {}
        )
    }
}
