/*
 * Holds two reusable lazy-list item lambdas: a full-width banner pager over three fixed drawables,
 * and a centered loading indicator.
 */
package co.calrato.feature.loan.loanList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.banner.BannerPager
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.ui.resouces.R

internal val bannerItemContent: @Composable LazyItemScope.() -> Unit = {
    BannerPager(
        modifier = Modifier.fillMaxWidth(),
        pagerItems = listOf(R.drawable.banner_4,R.drawable.banner_3,R.drawable.banner_5),
        onclickBanner = {}
    )
}

internal val loadingItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillParentMaxHeight(0.5f),
        contentAlignment = Alignment.Center
    ){
        AppLoading()
    }

}
