/*
 * Builds a four-step progress bar inside a constraint layout. Four 26dp icons are chained across
 * the width, a 2dp coloured line joins each neighbouring pair, and a label sits under each icon,
 * all taken from StatusBarParams. An instance serves as the composable content lambda. Each run
 * rebuilds the scope's constraints from scratch, and after the composition applies it hands a
 * snapshot to the shared start/end states or to the channel.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import kotlinx.coroutines.channels.Channel

private class CAEkycStepBarLayout(
        private val contentTracker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val scope: ConstraintLayoutScope,
        private val channel: Channel<RawConstraintSet>,
        private val start: MutableState<RawConstraintSet?>,
        private val end: MutableState<RawConstraintSet?>,
        private val statusBarParams: StatusBarParams,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the shared tracker on every composition so readers of contentTracker can react to
        // the content having run; whether writing the same Unit notifies them depends on that
        // state's equality policy.
        contentTracker.value = Unit
        // Only moves the source from Unknown to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's constraints before the refs and links are recreated, so links
        // from an earlier composition don't pile up.
        scope.reset()
        // Eleven refs are destructured: four icons, three connector lines and four labels.
        val (firstIc, secondIc, thirdIc, fourthIc,
                lineOne, lineTwo, lineThree,
                firstText, secondText, thirdText, fourthText) = scope.createRefs()
        // The chain runs from fourthIc to firstIc in layout direction, so in left-to-right layouts
        // firstIc sits at the end edge. SpreadInside pins fourthIc and firstIc to the chain ends
        // and spaces thirdIc and secondIc evenly between them.
        scope.createHorizontalChain(fourthIc, thirdIc, secondIc, firstIc, chainStyle = ChainStyle.SpreadInside)


        Image(
                painter = painterResource(id = statusBarParams.firstButtonRes),
                contentDescription = null,
                modifier = with(scope) {
                    // firstIc is the vertical anchor: it alone links to parent top, and the other
                    // icons and all lines align to its top and bottom.
                    Modifier.size(26.dp).constrainAs(firstIc) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                }

        )

        Image(
                painter = painterResource(id = statusBarParams.secondButtonRes),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(26.dp).constrainAs(secondIc) {
                        top.linkTo(firstIc.top)
                        bottom.linkTo(firstIc.bottom)
                        start.linkTo(thirdIc.end)
                        end.linkTo(firstIc.start)
                    }
                }

        )

        Image(
                painter = painterResource(id = statusBarParams.thirdButtonRes),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(26.dp).constrainAs(thirdIc) {
                        top.linkTo(firstIc.top)
                        bottom.linkTo(firstIc.bottom)
                        start.linkTo(fourthIc.end)
                        end.linkTo(secondIc.start)
                    }
                }

        )

        Image(
                painter = painterResource(id = statusBarParams.fourthButtonRes),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(26.dp).constrainAs(fourthIc) {
                        top.linkTo(firstIc.top)
                        bottom.linkTo(firstIc.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(thirdIc.start)
                    }
                }

        )

        Box(
                modifier = with(scope) {
                    Modifier.height(2.dp)
                            .background(statusBarParams.lineOneColor, RoundedCornerShape(2.dp))
                            .constrainAs(lineOne) {
                                top.linkTo(firstIc.top)
                                bottom.linkTo(firstIc.bottom)
                                // The start sits 16dp after secondIc's start, and the negative end
                                // margin puts the end 16dp after firstIc's start.
                                // fillToConstraints then makes the width equal the gap between the
                                // two start edges. For example, starts at x=0 and x=100 give a
                                // line from 16 to 116, which reaches 16dp into each 26dp icon.
                                start.linkTo(secondIc.start, margin = 16.dp)
                                end.linkTo(firstIc.start, margin = (-16).dp)
                                width = Dimension.fillToConstraints
                            }
                }

        )

        Box(
                modifier = with(scope) {
                    Modifier.height(2.dp)
                            .background(statusBarParams.lineTwoColor, RoundedCornerShape(2.dp))
                            .constrainAs(lineTwo) {
                                top.linkTo(firstIc.top)
                                bottom.linkTo(firstIc.bottom)
                                // Same offsets as lineOne, applied between thirdIc and secondIc.
                                start.linkTo(thirdIc.start, margin = 16.dp)
                                end.linkTo(secondIc.start, margin = (-16).dp)
                                width = Dimension.fillToConstraints
                            }
                }

        )

        Box(
                modifier = with(scope) {
                    Modifier.height(2.dp)
                            .background(statusBarParams.lineTreeColor, RoundedCornerShape(2.dp))
                            .constrainAs(lineThree) {
                                top.linkTo(firstIc.top)
                                bottom.linkTo(firstIc.bottom)
                                start.linkTo(fourthIc.start, margin = 16.dp)
                                end.linkTo(thirdIc.start, margin = (-16).dp)
                                width = Dimension.fillToConstraints
                            }
                }

        )

        Regular10(
                modifier = with(scope) {
                    Modifier.constrainAs(firstText) {
                        // Each label hangs 6dp below its icon; with both horizontal sides linked
                        // to the icon's edges, it is centred under it.
                        top.linkTo(firstIc.bottom, margin = 6.dp)
                        start.linkTo(firstIc.start)
                        end.linkTo(firstIc.end)
                    }
                },
                text = statusBarParams.firstButtonText,
                color = statusBarParams.firstButtonTextColor
        )

        Regular10(
                modifier = with(scope) {
                    Modifier.constrainAs(secondText) {
                        top.linkTo(secondIc.bottom, margin = 6.dp)
                        start.linkTo(secondIc.start)
                        end.linkTo(secondIc.end)
                    }
                },
                text = statusBarParams.secondButtonText,
                color = statusBarParams.secondButtonTextColor
        )
        Regular10(
                modifier = with(scope) {
                    Modifier.constrainAs(thirdText) {
                        top.linkTo(thirdIc.bottom, margin = 6.dp)
                        start.linkTo(thirdIc.start)
                        end.linkTo(thirdIc.end)
                    }
                },
                text = statusBarParams.thirdButtonText,
                color = statusBarParams.thirdButtonTextColor
        )

        Regular10(
                modifier = with(scope) {
                    Modifier.constrainAs(fourthText) {
                        top.linkTo(fourthIc.bottom, margin = 6.dp)
                        start.linkTo(fourthIc.start)
                        end.linkTo(fourthIc.end)
                    }
                },
                text = statusBarParams.fourthButtonText,
                color = statusBarParams.fourthButtonTextColor
        )


        // The first pass seeds both states; later passes send the new set through the channel.
        SideEffect {
            // Cloned so the set keeps this pass's constraints after the scope is reset and
            // refilled on the next invoke.
            val set = RawConstraintSet(scope.containerObject.clone())
            // Seeding happens when either state is null, not only both; both then hold the same
            // set object and nothing is sent on that pass.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
                return@SideEffect
            }
            // trySend doesn't suspend inside the side effect, and its result isn't checked.
            channel.trySend(set)
        }
    }
}
