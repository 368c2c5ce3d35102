/*
 * Keeps composable lambdas for the eKYC initial detail screen as single instances held by an
 * object, so each lambda is created only once. The first lambda draws the requirements card: a
 * bold heading followed by four icon-and-text rows, with 12 dp between items. The second lambda
 * only renders EkycInitialDetailScreen.
 */
package co.calrato.feature.digitalsignature.ekyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.digitalsignature.R
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$EkycInitialDetailScreenKt` {
    // Card content listing the requirements for publishing a signature
    val `lambda$724114742`: @Composable ColumnScope.() -> Unit = { ->
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The two padding calls stack, giving 33 dp on each side, 32 dp above and 8 dp below
            // the heading.
            Bold11(
                stringResource(R.string.need_this_for_publish_sign),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 33.dp)
                    .padding(top = 32.dp, bottom = 8.dp),
                color = AppTheme.palette.primary
            )
            RowItem(
                drawableRes = co.calrato.hamrahplus.ui.resouces.R.drawable.sim_card,
                stringRes = R.string.must_owner_sim
            )
            RowItem(
                drawableRes = co.calrato.hamrahplus.ui.resouces.R.drawable.national_card,
                stringRes = R.string.must_have_national_code
            )
            RowItem(
                drawableRes = co.calrato.hamrahplus.ui.resouces.R.drawable.auth_logo,
                stringRes = R.string.must_auth
            )
            // Only this last row gets bottom padding, which leaves 32 dp under the list to match
            // the heading's 32 dp top padding.
            RowItem(
                drawableRes = co.calrato.hamrahplus.ui.resouces.R.drawable.sana_logo,
                stringRes = R.string.must_own_sana,
                modifier = Modifier.padding(bottom = 32.dp)
            )
        }
    }

    /**
     * The screen is called with no arguments, so any parameters it declares must have default
     * values.
     */
    val `lambda$-1277410627`: @Composable () -> Unit = {
        EkycInitialDetailScreen()
    }
}
