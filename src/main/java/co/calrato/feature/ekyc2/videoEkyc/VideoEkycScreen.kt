/*
 * Renders the video eKYC step: it asks for camera permission, shows a live CameraX viewfinder
 * while recording, then swaps to ExoPlayer playback of the clip with submit and retry actions.
 * VideoEkycScreen collects state from VideoEkycViewModel and EkycViewModel and turns their calls
 * into callbacks, while VideoEkycScreenStateLess draws only from the RecordVideoUiState and
 * EkycUiState it is given. The camera is bound to the lifecycle owner only after permission is
 * granted, and the viewfinder appears only once the view model emits a SurfaceRequest. Submitting
 * copies the recorded file's path into EkycViewModel before calling onSubmit, and each effect that
 * view model emits calls onSuccessSendData.
 */
package co.calrato.feature.ekyc2.videoEkyc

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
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
import co.calrato.feature.ekyc2.EkycUiState
import co.calrato.feature.ekyc2.EkycViewModel
import co.calrato.feature.ekyc2.components.CAEkycStepBar
import co.calrato.feature.ekyc2.components.CaEkycStatus
import co.calrato.feature.ekyc2.components.RecordButton
import co.calrato.feature.ekyc2.components.RecordVideoActions
import co.calrato.feature.ekyc2.components.RequiredPermissions
import co.calrato.feature.ekyc2.model.RecordVideoUiState
import co.calrato.feature.register.dialogs.EkycDoneDialog
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.dialog.DsDialog
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stateful entry point that owns permission handling, camera binding and the done dialog, and
 * feeds the stateless content below. onSubmit runs when the user submits a preview,
 * onSuccessSendData on each EkycViewModel effect, and onEkycDoneDismiss after the done dialog
 * closes.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VideoEkycScreen(
    modifier: Modifier,
    videoEkycViewModel: VideoEkycViewModel,
    contentPaddingValues: PaddingValues,
    ekycViewModel: EkycViewModel,
    onSubmit: () -> Unit,
    onSuccessSendData: () -> Unit,
    onEkycDoneDismiss: () -> Unit = {}
) {
    val uiState = videoEkycViewModel.uiState.collectAsStateWithLifecycle()
    val ekycUiState = ekycViewModel.uiState.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    // Saved with rememberSaveable so the denied flag survives configuration changes instead of
    // resetting to false and hiding the hint.
    val showPermissionState = rememberSaveable { mutableStateOf(false) }
    // Only CAMERA is requested. The callback gets a map of permission to granted, so a result of
    // {CAMERA=false} sets the flag to true, which RequiredPermissions receives as permanentlyDeny.
    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA)
    ) {
        // Show the permission hint when any requested permission was denied
        showPermissionState.value = it.values.any { per -> !per }
    }
    val surfaceRequest = videoEkycViewModel.surfaceRequests.collectAsStateWithLifecycle()
    // Keyed on Unit, so this runs once when the screen enters composition. The permission dialog
    // opens immediately, and the effect flow is collected in this effect's scope, so collection
    // stops when the screen leaves composition.
    LaunchedEffect(Unit) {
        permissions.launchMultiplePermissionRequest()
        ekycViewModel.effect.onEach {
            onSuccessSendData()
        }.launchIn(this)
    }
    // Keyed on the grant state, so the effect restarts whenever it flips. A grant made from the
    // system dialog after first composition still binds the camera, and the camera is never bound
    // before permission exists.
    LaunchedEffect(permissions.allPermissionsGranted) {
        if (permissions.allPermissionsGranted) {
            videoEkycViewModel.rebindCameraControllerToLifecycleOwner(owner)
        }

    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPaddingValues),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CAEkycStepBar(caEkycStatus = CaEkycStatus.ONVIDEO)
            // The recording UI is handed over as allGrantedContent; RequiredPermissions decides
            // from the permission state and the denied flag whether that content is shown.
            RequiredPermissions(
                multiplePermissionsState = permissions,
                permanentlyDeny = showPermissionState.value,
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
                allGrantedContent = {
                    VideoEkycScreenStateLess(
                        modifier = Modifier
                            .fillMaxSize(),
                        player = videoEkycViewModel.exoPlayer,
                        surfaceRequest = surfaceRequest.value,
                        onRecordVideoClick = {
                            if (uiState.value.isRecording) {
                                // uiState.value is read at click time, so the same button stops a
                                // recording in progress and otherwise starts a new one.
                                videoEkycViewModel.stopRecording()
                            } else videoEkycViewModel.startRecording()
                        },
                        uiState = uiState.value,
                        ekycUiState = ekycUiState.value,
                        onRetry = videoEkycViewModel::recordAgain,
                        onSubmit = {
                            uiState.value.videoUri?.path?.let { path ->
                                ekycViewModel.onChangeVideoPath(newValue = path)
                            }
                            onSubmit()
                        }
                    )
                }
            )
        }
        // Both dismissal routes, the outside dismiss request and the dialog's own button, clear
        // the flag in EkycViewModel first and then notify the caller, so the dialog is not shown
        // again on the next recomposition.
        DsDialog(
            show = ekycUiState.value.showEkycDoneDialog,
            onDismissRequest = {
                ekycViewModel.dismissEkycDoneDialog()
                onEkycDoneDismiss()
            }
        ) {
            EkycDoneDialog(onClick = {
                ekycViewModel.dismissEkycDoneDialog()
                onEkycDoneDismiss()
            })
        }

    }
}

/**
 * Draws the recording and playback UI from the given state without reading any view model, so it
 * can be previewed or reused with plain values. A null player or surfaceRequest hides the parts
 * that need them.
 */
@Composable
fun VideoEkycScreenStateLess(
    player: ExoPlayer? = null,
    modifier: Modifier = Modifier,
    surfaceRequest: SurfaceRequest? = null,
    onRecordVideoClick: () -> Unit = {},
    uiState: RecordVideoUiState,
    ekycUiState: EkycUiState,
    onRetry: () -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    // The camera frame icons fade from primary to success over 1000 ms when the preview appears
    // and back again when it is left.
    val animatedColor = animateColorAsState(
        targetValue = if (uiState.showVideoPreview) AppTheme.palette.success else AppTheme.palette.primary,
        animationSpec = tween(1000)
    )
    // The play/pause state exists only when there is a player, so every use below null-checks it.
    val playPauseButtonState = if (player != null) {
        rememberPlayPauseButtonState(player)
    } else null
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(state = rememberScrollState()),
            contentPadding = PaddingValues(
                horizontal = 22.dp,
                vertical = 32.dp
            )
        ) {
            // The whole camera or preview block, including the record button, is left out until
            // the view model emits a SurfaceRequest.
            surfaceRequest?.let {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        Icon(
                            painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.camera_border2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(bottom = 30.dp),
                            tint = animatedColor.value
                        )
                        // Playback needs the preview flag, a player and a recorded uri; if the
                        // flag and player are set but the uri is null, nothing is drawn between
                        // the frame icons. Without the flag or a player, the live viewfinder is
                        // shown instead.
                        if (uiState.showVideoPreview && player != null) {
                            uiState.videoUri?.let {
                                PlayerUi(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .width(220.dp)
                                        .height(260.dp)
                                        .padding(16.dp)
                                        .clip(OvalShape),
                                    player = player,
                                )
                            }
                        } else {
                            CameraXViewfinder(
                                surfaceRequest = surfaceRequest,
                                modifier = Modifier
                                    .width(220.dp)
                                    .height(260.dp)
                                    .padding(16.dp)
                                    .clip(OvalShape)
                            )
                        }
                        Icon(
                            painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.camera_border1),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(top = 30.dp),
                            tint = animatedColor.value
                        )
                    }

                    // The record button is shown while capturing; once a preview exists, the
                    // playback controls take its place.
                    if (!uiState.showVideoPreview) {
                        RecordButton(
                            onClick = onRecordVideoClick,
                            isRecording = uiState.isRecording,
                            isVisible = true,
                            recordedTime = uiState.timer,
                        )
                    } else {
                        RecordVideoActions(
                            modifier = Modifier.fillMaxWidth(),
                            elapsedTime = "00:00",
                            totalTime = "00:00",
                            progress = {
                                0f
                            },
                            isPlaying = playPauseButtonState?.let {
                                !it.showPlay
                            } ?: false,
                            onPlayPause = {
                                playPauseButtonState?.onClick()
                            }
                        )
                    }
                }
            }
            AnimatedContent(
                modifier = Modifier.fillMaxWidth(),
                targetState = uiState.showVideoPreview,
            ) {
                if (!it) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.Bottom),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a preview, this button shrinks to half width, which leaves room for the retry
            // button, and it submits; otherwise it spans the row and toggles recording.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth(if (uiState.showVideoPreview) 0.5f else 1f)
                    .animateContentSize()
                    .padding(horizontal = 16.dp),
                onClick = if (uiState.showVideoPreview) onSubmit else onRecordVideoClick,
                isLoading = ekycUiState.isVideoUploading,
                text = if (uiState.isRecording) {
                    stringResource(R.string.stop_record_video_btn)
                } else if (uiState.showVideoPreview) {
                    stringResource(R.string.submit_image_btn)
                } else {
                    stringResource(R.string.record_video_btn)
                },
                loadingText = if (ekycUiState.isVideoUploading) {
                    "در حال ارسال ویدیو"
                } else null,
                enable = true
            )
            // The retry button fades in only alongside the preview and calls onRetry, which the
            // stateful screen wires to recordAgain.
            AnimatedVisibility(
                modifier = Modifier.padding(horizontal = 16.dp),
                visible = uiState.showVideoPreview, enter = fadeIn(), exit = fadeOut()
            ) {
                PrimaryStrokeButton(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.retry_btn),
                    onClick = onRetry,
                )
            }
        }
    }
}

@Composable
fun PlayerUi(modifier: Modifier = Modifier, player: ExoPlayer) {
    // size(250.dp) comes after the caller's modifier, so it applies only within the constraints
    // that the caller's width, height and padding already set.
    MediaPlayerScreen(
        player = player,
        modifier = modifier.size(250.dp)
    )
}

@Composable
private fun MediaPlayerScreen(
    player: Player,
    modifier: Modifier = Modifier,
) {
    // presentationState tracks the player's video size and whether the surface should be covered,
    // and it updates as the player renders.
    val presentationState = rememberPresentationState(player)
    // Crop scales the video to fill its box from the reported size in dp, trimming the overflow
    // rather than letterboxing it.
    val scaledModifier = Modifier.resizeWithContentScale(
        contentScale = ContentScale.Crop,
        sourceSizeDp = presentationState.videoSizeDp
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // A texture view is used because it follows Compose clipping and layering, which the
            // oval clip on the caller's modifier relies on.
            PlayerSurface(
                player = player,
                modifier = scaledModifier,
                surfaceType = SURFACE_TYPE_TEXTURE_VIEW
            )
            // While the state asks for the surface to be covered, a solid tertiary box is drawn
            // over it at the same size.
            if (presentationState.coverSurface) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(AppTheme.palette.tertiary3)
                )
            }
        }
    }
}

@Preview(
    device = "spec:width=411dp,height=891dp,orientation=portrait,dpi=420",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun VideoEkycScreenPreview() {
    HamrahPlusTheme {
    }
}

@Preview(
    device = "spec:width=411dp,height=891dp,orientation=portrait,dpi=420",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun VideoEkycScreenWithDialogPreview() {
    HamrahPlusTheme {
    }
}
