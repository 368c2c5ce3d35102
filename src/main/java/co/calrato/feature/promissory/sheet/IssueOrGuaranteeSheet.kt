/*
 * Builds a Compose layout with a guide text in a rounded box, followed by two outlined choices.
 * One is an issue item and the other a guarantee item, and each runs its own caller-supplied
 * callback. IssueOrGuaranteeSheet only forwards its arguments to IssueOrGuaranteeSheetContent,
 * which holds the layout. No state is kept here.
 */
package co.calrato.feature.promissory.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.promissory.R
import co.calrato.hamrahplus.designsystem.components.itemInfo.OutlineItem
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Callbacks default to no-ops, so the layout can be rendered without handlers.
 */
@Composable
fun IssueOrGuaranteeSheet(
    modifier: Modifier = Modifier,
    onIssueClick: () -> Unit = {},
    onGuaranteeClick: () -> Unit = {}
) {

    IssueOrGuaranteeSheetContent(modifier, onIssueClick, onGuaranteeClick)
}

@Composable
private fun IssueGuide(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Background is applied before padding, so the rounded 10dp fill covers the padded area
        // and the text sits 16dp in from the sides and 11dp from top and bottom.
        Regular10(
            stringResource(R.string.issue_promissory_guide),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.palette.background1, RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 11.dp),
            color = AppTheme.palette.tertiary4
        )
    }
}

@Composable
fun IssueOrGuaranteeSheetContent(
    modifier: Modifier = Modifier,
    onIssueClick: () -> Unit = {},
    onGuaranteeClick: () -> Unit = {}
) {
    // The caller's modifier goes on this outer column only, so the 32dp horizontal padding below
    // affects the items but not the trailing spacer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            IssueGuide(
                modifier = Modifier.fillMaxWidth()
            )

            // Together with the next spacer this leaves 32dp between the guide and the first item,
            // twice the gap between the two items.
            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.height(16.dp))

            // Icons come from co.calrato.hamrahplus.ui.resouces.R, while titles use this feature's
            // own string resources.
            OutlineItem(
                iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_issue_promissory,
                title = stringResource(R.string.issue_promissory),
                onClick = onIssueClick
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlineItem(
                iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_guarantee_promissory,
                title = stringResource(R.string.guarantee_promissory),
                onClick = onGuaranteeClick
            )

        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun IssueOrGuaranteePreview() {
    // Renders the content with its default no-op callbacks inside HamrahPlusTheme.
    HamrahPlusTheme(
        content = {
            IssueOrGuaranteeSheetContent()
        }
    )
}
