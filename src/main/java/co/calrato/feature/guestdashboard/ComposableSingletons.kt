/*
 * Holds three ready-made composable lambdas as fields of one object, so each lambda is created
 * once and shared by every caller. Two of them take a LazyItemScope receiver, so they can only be
 * used as lazy-list item content: one shows a banner pager and the other a centered header with
 * the app name and icon. The third draws the stateless guest dashboard filling its parent, with
 * every click handler left empty.
 */
package co.calrato.feature.guestdashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.banner.BannerPager
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

object ComposableSingletons {
        /**
         * The three drawables are passed in list order, and the trailing lambda given to
         * BannerPager is empty, so that callback does nothing here.
         */
        internal val lambda46935780: @Composable LazyItemScope.() -> Unit ={
            BannerPager(
                Modifier.fillMaxWidth(),
                pagerItems = listOf(R.drawable.banner1,R.drawable.banner2,R.drawable.banner3)){

            }
        }

        /**
         * All three callbacks are no-ops, so login, guarantee and branch taps have no effect, and
         * padding(0.dp) adds no inset beyond fillMaxSize.
         */
        internal val lambda801424480: @Composable () -> Unit ={
            GuestDashboardScreenStateLess(

                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp),
                onClickLoginRegister = {},
                onGuaranteeClick = {},
                onBranchesClick = {})
        }

        /**
         * Header row with 16dp above and below, and its contents centered on both axes.
         */
        internal val lambda1904844965: @Composable LazyItemScope.() -> Unit  ={
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // The 16dp end padding is the gap between the name and the icon that follows it in
                // the row.
                Text(
                    modifier = Modifier.padding(end = 16.dp),
                    text = stringResource(R.string.app_persian_name),
                    color = AppTheme.palette.tertiary4,
                    textAlign = TextAlign.Right,
                    style = AppTheme.typography.semiBoldMedium
                )
                // Color.Unspecified keeps the drawable's own colours, and the null content
                // description marks the icon as decorative for accessibility services.
                Icon(
                    modifier = Modifier.size(24.dp).padding(),
                    painter = painterResource(id = R.drawable.app_icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
