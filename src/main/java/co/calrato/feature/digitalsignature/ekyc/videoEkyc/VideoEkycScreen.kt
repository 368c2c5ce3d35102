/*
 * Builds the video eKYC step: it asks for camera permission, shows a live camera preview in a
 * frame, and lets the user record, replay, retake and submit a clip. VideoEkycScreen is the
 * stateful entry point that reads two view models and passes their state and callbacks to
 * VideoEkycScreenStateLess, which only draws from RecordVideoUiState and EkycUiState. When
 * showVideoPreview is set, the CameraX viewfinder is replaced by PlayerUi and MediaPlayerScreen,
 * which render the view model's ExoPlayer. Submitting hands the recorded path to EkycViewModel,
 * and each emission of that model's effect flow calls onSuccessSendData.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc

import android.Manifest
import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.SurfaceRequest
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState
import androidx.media3.ui.compose.state.rememberPresentationState

import co.calrato.feature.digitalsignature.R
import co.calrato.feature.digitalsignature.ekyc.EkycUiState
import co.calrato.feature.digitalsignature.ekyc.EkycViewModel
import co.calrato.feature.digitalsignature.ekyc.components.CAEkycStepBar
import co.calrato.feature.digitalsignature.ekyc.components.CaEkycStatus
import co.calrato.feature.digitalsignature.ekyc.components.RecordButton
import co.calrato.feature.digitalsignature.ekyc.components.RecordVideoActions
import co.calrato.feature.digitalsignature.ekyc.components.RequiredPermissions
import co.calrato.feature.digitalsignature.ekyc.model.RecordVideoUiState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stateful wrapper that owns the permission state and routes record, retry and submit clicks to
 * VideoEkycViewModel or EkycViewModel; all drawing is left to VideoEkycScreenStateLess.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VideoEkycScreen(
    modifier: Modifier,
    videoEkycViewModel: VideoEkycViewModel,
    contentPaddingValues: PaddingValues,
    ekycViewModel: EkycViewModel,
    onSubmit: () -> Unit,
    onSuccessSendData: () -> Unit
){
    // Both states are collected with the lifecycle, so collection pauses while the owner is below
    // STARTED and resumes with the latest value.
    val uiState by videoEkycViewModel.uiState.collectAsStateWithLifecycle()
    val ekycUiState by ekycViewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberSaveable keeps the denial flag across configuration changes, so the screen does not
    // switch back to a not-denied state after a rotation.
    var permissionDenied by rememberSaveable { mutableStateOf(false) }
    // true once any of the requested permissions was refused
    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA),
    ) { results -> permissionDenied = results.any { !it.value } }
    // This stays null until the view model publishes a surface request, and the preview block
    // below is skipped until then.
    val surfaceRequest by videoEkycViewModel.surfaceRequests.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once each time the screen enters composition, and its coroutine is
    // cancelled when the screen leaves.
    LaunchedEffect(Unit){
        permissions.launchMultiplePermissionRequest()
        // The rebind runs right after the permission request is launched, without waiting for the
        // user's answer.
        videoEkycViewModel.rebindCameraControllerToLifecycleOwner(lifecycleOwner)
        // Every effect emission calls onSuccessSendData whatever its value, and launchIn(this)
        // ties the collection to the effect's scope so it stops when the screen is disposed.
        ekycViewModel.effect.onEach {
            onSuccessSendData()
        }.launchIn(this)
    }


    Column(
        modifier = modifier.padding(contentPaddingValues),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CAEkycStepBar(caEkycStatus = CaEkycStatus.ONVIDEO)
        // The stateless screen is passed as allGrantedContent, and permissionDenied is passed as
        // permanentlyDeny.
        RequiredPermissions(
            multiplePermissionsState = permissions,
            allGrantedContent = {
                VideoEkycScreenStateLess(
                    player = videoEkycViewModel.exoPlayer,
                    modifier = Modifier.fillMaxSize(),
                    request = surfaceRequest,
                    onRecordVideoClick = {
                        if (uiState.isRecording)
                            videoEkycViewModel.stopRecording()
                        else
                            videoEkycViewModel.startRecording()
                    },
                    uiState = uiState,
                    ekycUiState = ekycUiState,
                    onRetry = videoEkycViewModel::recordAgain,
                    onSubmit = {
                        uiState.videoUri?.path?.let {
                            // The path is forwarded only when both videoUri and its path are
                            // non-null, but onSubmit() below runs in either case.
                            ekycViewModel.onChangeVideoPath(
                                it
                            )
                        }
                        onSubmit()
                    }
                )

            },
            permanentlyDeny = permissionDenied,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp)
        )

    }
}
/**
 * Stateless layout: a scrollable card holding the camera or playback frame and its controls, then
 * a button row. Every value comes from the parameters, and every action goes out through the
 * callbacks.
 */
@Composable
fun VideoEkycScreenStateLess(
    player: ExoPlayer,
    modifier: Modifier = Modifier,
    request: SurfaceRequest? = null,
    onRecordVideoClick: () -> Unit = {},
    uiState: RecordVideoUiState,
    ekycUiState: EkycUiState,
    onRetry: () -> Unit = {},
    onSubmit: () -> Unit = {},
){
    // playPauseButtonState.showPlay is true when a click would start playback, so the isPlaying
    // flag below is its negation.
    val playPauseButtonState = rememberPlayPauseButtonState(player)
    // Both frame corner icons share this tint, which fades over 1000 ms from primary to success
    // when the preview appears and back again on retry.
    val successColor by animateColorAsState(
        targetValue = if (uiState.showVideoPreview)AppTheme.palette.success else AppTheme.palette.primary,
        animationSpec = tween(1000)
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CardContainer(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 32.dp),
        ) {
           // Nothing inside the frame is drawn until a SurfaceRequest exists. Before that, the
           // card holds only the AnimatedContent below.
           request?.let { surface ->
               Column(
                   modifier=Modifier.fillMaxWidth(),
                   verticalArrangement = Arrangement.spacedBy(16.dp),
                   horizontalAlignment = Alignment.CenterHorizontally
               ) {
                   Box(
                       contentAlignment = Alignment.TopStart,
                   ){
                       // The two corner icons sit at TopStart and BottomEnd of the Box, and their
                       // opposite paddings of 30 dp offset them from the 220 by 260 dp oval.
                       Icon(painter = painterResource(UiR.drawable.camera_border2), null, Modifier.align(Alignment.TopStart).padding(bottom = 30.dp), tint = successColor)
                       // If showVideoPreview is true but videoUri is null, the let yields nothing
                       // and neither the player nor the viewfinder is shown; the else binds to
                       // this if.
                       if (uiState.showVideoPreview)
                           uiState.videoUri?.let {
                               PlayerUi(
                                   modifier = Modifier.align(Alignment.BottomCenter)
                                       .width(220.dp)
                                       .height(260.dp)
                                       .padding(16.dp)
                                       .clip(OvalShape),
                                   player = player
                               )
                           }
                       else
                           CameraXViewfinder(
                               surfaceRequest = surface,
                               modifier = Modifier.width(220.dp).height(260.dp)
                                   .padding(16.dp)
                                   .clip(OvalShape)
                           )
                       Icon(painter = painterResource(UiR.drawable.camera_border1), null, Modifier.align(Alignment.BottomEnd).padding(top = 30.dp),tint = successColor)
                   }
                   // The same flag that swaps the viewfinder for the player also swaps the record
                   // button for the playback controls, so the two always change together.
                   if (uiState.showVideoPreview)
                       RecordVideoActions(
                           modifier = Modifier.fillMaxWidth(),
                           totalTime = "00:00",
                           elapsedTime = "00:00",
                           progress = { 0f },
                           isPlaying = !playPauseButtonState.showPlay,
                           onPlayPause = playPauseButtonState::onClick
                       )
                   else
                       RecordButton(
                           onClick = onRecordVideoClick,
                           isRecording = uiState.isRecording,
                           isVisible = true,
                           recordedTime = uiState.timer,

                       )

               }

           }
            // AnimatedContent is keyed on showVideoPreview.
            AnimatedContent(
                targetState = uiState.showVideoPreview,
                modifier = Modifier.fillMaxWidth()
            ) {
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loading comes from the shared eKYC state, so the primary button shows progress while
            // EkycViewModel is working, not while recording.
            val loading = ekycUiState.isLoading
            // Branch order sets precedence: isRecording wins over showVideoPreview. For example,
            // with both flags true the label reads stop, while the onClick below still picks
            // onSubmit from showVideoPreview alone.
            val buttonText = when{
                uiState.isRecording->stringResource(R.string.stop_record_video_btn)
                uiState.showVideoPreview->stringResource(R.string.submit_image_btn)
                else->stringResource(R.string.record_video_btn)
            }
            // In preview mode the button takes 0.5 of the row so the retry button fits beside it,
            // and animateContentSize animates the width change from 1f to 0.5f.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth(if (uiState.showVideoPreview)0.5f else 1f)
                    .animateContentSize()
                    .padding(horizontal = 16.dp),
                onClick = if (uiState.showVideoPreview) onSubmit else onRecordVideoClick,
                text = buttonText,
                isLoading = loading,
                enable = true
            )
            // The retry button fades in and out with the preview flag instead of appearing at
            // once.
            AnimatedVisibility(
                visible = uiState.showVideoPreview,
                modifier = Modifier.padding(horizontal = 16.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // weight(0.5f) applies inside the Row scope, which is in reach here because
                // AnimatedVisibility's content lambda is nested in the Row's lambda.
                PrimaryStrokeButton(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.retry_btn),
                    onClick = onRetry
                )
            }
        }

    }
}


/**
 * Thin wrapper that places MediaPlayerScreen with a 250 dp size on top of the caller's modifier.
 */
@Composable
fun PlayerUi(
    modifier: Modifier = Modifier,
    player: ExoPlayer,
){
    // size(250.dp) comes after the caller's modifiers, so it is clamped by them. With width 220,
    // height 260 and 16 dp padding, the player ends up 188 by 228 dp, not 250.
    MediaPlayerScreen(player = player,modifier= modifier.size(250.dp))
}


/**
 * Draws the player's video surface and hides it behind a solid box while the presentation state
 * asks for it to be covered.
 */
@Composable
private fun MediaPlayerScreen(
    player: Player,
    modifier: Modifier = Modifier
) {
    // The presentation state is remembered per player and tracks the video size and whether the
    // surface should be covered.
    val state = rememberPresentationState(player)
    // Crop scales the surface to fill its bounds at the video's aspect ratio and cuts off the
    // overflow, so the oval clip from the caller is always filled.
    val scaledModifier = Modifier.resizeWithContentScale(ContentScale.Crop, state.videoSizeDp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // A TextureView surface is drawn as part of the view hierarchy, so clip(OvalShape)
            // applied by the caller takes effect; a SurfaceView is drawn on a separate layer.
            PlayerSurface(
                player = player,
                modifier = scaledModifier,
                surfaceType = SURFACE_TYPE_TEXTURE_VIEW
            )
            // While coverSurface is true, for example before the first frame is rendered, the
            // tertiary3 box fills the parent so no blank or stale surface shows.
            if (state.coverSurface) {
                Box(
                    Modifier
                        .matchParentSize()
                        .background(AppTheme.palette.tertiary3)
                )
            }
        }
    }
}
