/*
 * Top-level composable lambdas used by the cheque book detail sheet: a bottom sheet drag handle, a
 * header list item and a preview. Because they are stored as vals, each lambda is created once and
 * the same instance is reused on every recomposition. The item lambda runs with LazyItemScope as
 * receiver, so it is meant to be passed as one item of a lazy list. It lays out a row with a bold
 * label and a circular logo, followed by a thin divider. The preview shows the sheet visible and
 * not loading, using a filled sample response.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Handle is a fixed 50 dp wide and uses the theme's tertiary3 color, the same values as the more
 * sheet's handle.
 */
internal val dragHandleLambda_360668137: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
}

internal val itemLambda_1739388739: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arrangement.End packs the label and logo against the end edge of the full-width row,
        // with 16 dp above and 21 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 21.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bold12(
                text = stringResource(R.string.cheque_sayadi),
                color = AppTheme.palette.tertiary4
            )
            // Leaves a 4 dp gap between the label and the logo.
            Spacer(modifier = Modifier.width(4.dp))
            // Modifier order matters: the image is sized to 38 dp and clipped to a circle first,
            // then the 10 dp start padding applies inside that clip, so the painter draws in a 28
            // by 38 dp area.
            Image(
                painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .clip(
                        shape = CircleShape,
                    )
                    .padding(start = 10.dp),
            )
        }
        // Padding comes before height, so the divider takes 9 dp in total: 8 dp of space above a 1
        // dp line.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.palette.tertiary2,
        )
    }
}

/**
 * Sample counts stay consistent: 5 passed plus 20 unused equals the 25 pages, and every other
 * count is zero.
 */
internal val previewLambda_1757176872: @Composable () -> Unit = {
    ChequeBookDetailSheet(
        isVisible = true,
        isLoading = false,
        response = ChequeBookResponse(
            issueDate = "1404/05/12\u066c 14:58",
            media = "PAPER",
            number = 51464651,
            pageCount = 25,
            partialCashCount = 0,
            passedChequeCount = 5,
            permanentBlockedCount = 0,
            rejectedCount = 0,
            temporaryBlockedCount = 0,
            unusedCount = 20,
        ),
    )
}
