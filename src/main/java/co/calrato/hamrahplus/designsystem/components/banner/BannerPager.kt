/*
 * Shows a swipeable carousel of drawable resource ids in which the centred page is full size and
 * sharp, while the neighbouring pages peek in from the sides, shrunk and blurred by their distance
 * from the centre. Each page's offset, read from the shared pager state, drives both effects, and
 * banner clicks reach the caller as strings.
 */
package co.calrato.hamrahplus.designsystem.components.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlin.math.absoluteValue

@Composable
fun BannerPager(modifier: Modifier = Modifier, pagerItems: List<Int> = emptyList(), onclickBanner: (String) -> Unit = {}) {
    // The page count is read from the list's size, so an empty list gives zero pages and nothing
    // is drawn.
    val pagerState = rememberPagerState(pageCount = { pagerItems.size })
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 70 dp side padding leaves room for neighbours to show, and page indexes serve as
        // keys.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 70.dp),
            beyondViewportPageCount = 2,
            key = { it }
        ) { page ->
            val pageOffset = (pagerState.getOffsetDistanceInPages(page)).absoluteValue
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The value is not clamped, so an offset of 0.5 gives 0.9 and an offset of
                        // 2 gives 0.6.
                        scaleY = lerp(1f, 0.8f, pageOffset)
                        // The blur radius grows with the offset, reaching 8 pixels at one page
                        // away and zero on the centred page.
                        renderEffect = BlurEffect(
                            radiusX = pageOffset * 8.dp.value,
                            radiusY = pageOffset * 8.dp.value,
                            edgeTreatment = TileMode.Decal
                        )
                    },
                contentAlignment = Alignment.Center
            ) {

                // Whatever value BannerItem passes to its click callback is converted to a string
                // before it reaches the caller.
                BannerItem(modifier = Modifier.fillMaxWidth(), item = pagerItems[page], onclick = { onclickBanner(it.toString()) })

            }

        }

    }
}

@Composable
@Preview
fun BannerPagerPreview() {
    // The previewed banners are all the same splash icon.
    HamrahPlusTheme {
        BannerPager(
            pagerItems = listOf(
                R.drawable.hamrahplus_splash_icon,
                R.drawable.hamrahplus_splash_icon,
                R.drawable.hamrahplus_splash_icon
            )
        )
    }
}
