/*
 * Drives the selfie step of an eKYC flow. On first composition it asks for camera permission, then
 * shows one of three things: a help guide, a live CameraX viewfinder clipped to an oval, or the
 * captured photo. State comes from two view models. PictureEkycViewModel owns the guide, preview
 * and image URI flags plus the camera surface requests, and EkycViewModel owns upload progress and
 * receives the selfie path. The camera is bound to the lifecycle only once permission is granted
 * and the guide is dismissed. A single primary button moves the flow from guide to capture to
 * submit, and a retry button appears beside it while a photo is shown.
 */
package co.calrato.feature.ekyc2.pictureEkyc

import android.Manifest
import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.SurfaceRequest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.digitalsignature.R
import co.calrato.feature.ekyc2.EkycUiState
import co.calrato.feature.ekyc2.EkycViewModel
import co.calrato.feature.ekyc2.components.CAEkycStepBar
import co.calrato.feature.ekyc2.components.CaEkycStatus
import co.calrato.feature.ekyc2.components.RequiredPermissions
import co.calrato.feature.ekyc2.components.SelfiePreviewContent
import co.calrato.feature.ekyc2.model.TakeSelfieUiState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Collects both view models' state and hands it to the stateless form, so every user action goes
 * back through the view model callbacks passed below.
 */
@Composable
internal fun PictureEkycScreen(
    modifier: Modifier, pictureEkycViewModel: PictureEkycViewModel,
    ekycViewModel: EkycViewModel,
    contentPaddingValues: PaddingValues,
    onSubmit: () -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background show up on return.
    val uiState by pictureEkycViewModel.uiState.collectAsStateWithLifecycle()
    val ekycUiState by ekycViewModel.uiState.collectAsStateWithLifecycle()
    // surfaceRequest is null until PictureEkycViewModel emits one, and the viewfinder is skipped
    // while it is null.
    val surfaceRequest by pictureEkycViewModel.surfaceRequests.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // rememberSaveable keeps the denied flag across configuration changes. It becomes true if any
    // entry in the result map is false; for example {CAMERA=false} gives all = false, so denied =
    // true.
    var permissionsDenied by rememberSaveable { mutableStateOf(false) }
    // Send the required permissions and callback to rememberMultiplePermissionsState
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.CAMERA,
        ),
        onPermissionsResult = {
            permissionsDenied = !it.all { (_, value) -> value }
        }
    )

    // The Unit key makes the request launch once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        permissionsState.launchMultiplePermissionRequest()
    }
    // Runs again whenever either key changes. If permission is granted while the guide is still
    // visible, nothing happens; dismissing the guide later flips showGuide and triggers the
    // binding then.
    LaunchedEffect(key1 = permissionsState.allPermissionsGranted, uiState.showGuide) {
        // Check if all permissions were granted and the guide is no longer shown
        if (permissionsState.allPermissionsGranted && !uiState.showGuide) {
            // lifecycleOwner is not a key, so a different owner alone does not cause a rebind.
            pictureEkycViewModel.rebindCameraControllerToLifecycleOwner(lifecycleOwner)
        }
    }
    Column(
        modifier = modifier.padding(contentPaddingValues),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CAEkycStepBar(modifier = Modifier.fillMaxWidth(), CaEkycStatus.ONIMAGE)
        // Arguments are positional: the permission state, the content to show, the denied flag and
        // the padding used by RequiredPermissions.
        RequiredPermissions(
            permissionsState,
            {
                // The selfie path is passed to EkycViewModel only when imageUri is non-null, and
                // this happens before uploadSelfieImage is called. The screen's onSubmit is handed
                // on to the upload call instead of being invoked here.
                TakeSelfieFormStateLess(modifier = Modifier.fillMaxSize(),
                    onSubmit = {
                        uiState.imageUri?.let { uri ->
                            ekycViewModel.onChangeSelfiePath(uri)
                        }
                        ekycViewModel.uploadSelfieImage(onSubmit)
                    },
                    surfaceRequest = surfaceRequest,
                    ekycUiState = ekycUiState,
                    uiState = uiState,
                    onShownGuide = remember(pictureEkycViewModel) { pictureEkycViewModel::onShownGuide },
                    onTakePicture = remember(pictureEkycViewModel) { pictureEkycViewModel::takeSelfie },
                    onRetry = remember(pictureEkycViewModel) { pictureEkycViewModel::takeSelfieAgain },
                )
            },
            permissionsDenied,
            PaddingValues(horizontal = 16.dp, vertical = 20.dp)
        )
    }
}

/**
 * Holds no state of its own; everything it shows comes from its parameters, and the defaults let
 * it compose with empty state.
 */
@Composable
private fun TakeSelfieFormStateLess(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
    surfaceRequest: SurfaceRequest? = null,
    ekycUiState: EkycUiState = EkycUiState(),
    uiState: TakeSelfieUiState = TakeSelfieUiState(),
    onShownGuide: () -> Unit = {},
    onTakePicture: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Tint the camera frame with the success color while the image preview is shown
    val animatedColor by animateColorAsState(
        targetValue = if (uiState.showImagePreview) {
            // The 1_000 ms tween makes the frame fade between primary and success when a photo is
            // captured or retried.
            AppTheme.palette.success
        } else {
            AppTheme.palette.primary
        }, animationSpec = tween(durationMillis = 1_000)
    )
    // This starts from the empty Modifier, so the chains built from it carry only the modifiers
    // listed after it.
    val modifierFromSafeGesture = Modifier
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // weight(1f) lets the card take all height the outer Column has left after the button row.
        CardContainer(
            modifier = modifierFromSafeGesture
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 32.dp),
        ) {
            // While the guide is shown, the camera frame, preview and help text are not composed
            // at all.
            if (uiState.showGuide) {
                SelfieImageHelpForm(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
            } else {
                // verticalScroll keeps the oval and the help text reachable when the card is
                // shorter than its content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Two corner drawables at TopStart and BottomEnd frame the oval, and both
                    // share animatedColor so they change color together.
                    Box(contentAlignment = Alignment.TopStart) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(bottom = 30.dp),
                            painter = painterResource(UiR.drawable.camera_border2),
                            tint = animatedColor,
                            contentDescription = null
                        )
                        // Both the preview flag and a non-null imageUri are needed; if the URI is
                        // null, only the corner frames are drawn.
                        if (uiState.showImagePreview) {
                            uiState.imageUri?.let { imageUri ->
                                SelfiePreviewContent(modifier = Modifier
                                    .width(220.dp)
                                    .height(260.dp)
                                    .padding(16.dp)
                                    .clip(OvalShape), uri = imageUri)
                            }
                        } else {
                            // The viewfinder uses the same 220×260 dp oval as the photo preview,
                            // so switching between them keeps the layout the same size.
                            surfaceRequest?.let { request ->
                                CameraXViewfinder(
                                    surfaceRequest = request,
                                    modifier = Modifier
                                        .width(220.dp)
                                        .height(260.dp)
                                        .padding(16.dp)
                                        .clip(OvalShape)
                                )
                            }
                        }
                        Icon(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(top = 30.dp),
                            painter = painterResource(id = UiR.drawable.camera_border1),
                            contentDescription = null,
                            tint = animatedColor
                        )
                    }
                    // The help text is placed under the camera area, 24 dp below it.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                        contentAlignment = Alignment.TopStart) {
                        Regular12(
                            text = stringResource(R.string.ekyc_selfie_help),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        Row(modifier = modifierFromSafeGesture
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // Width is half the row while a photo is shown, leaving room for the retry button, and
            // full width otherwise. animateContentSize animates the change between the two.
            PrimaryGradientButton(
                modifier = modifierFromSafeGesture
                    .fillMaxWidth(
                        fraction = if (uiState.showImagePreview) 0.5f else 1f
                    )
                    .animateContentSize()
                    .padding(horizontal = 16.dp),
                text = when {
                    uiState.showGuide -> stringResource(R.string.start_btn)
                    uiState.showImagePreview -> stringResource(R.string.submit_image_btn)
                    else -> stringResource(R.string.selfie_image_take_picture)
                },
                isLoading = ekycUiState.isImageUploading,
                loadingText = if (ekycUiState.isImageUploading) "در حال ارسال عکس" else null,
                enable = true,
                onClick = remember(uiState, onShownGuide, onSubmit, onTakePicture) {
                    {
                        if (uiState.showGuide) {
                            onShownGuide()
                        } else if (uiState.showImagePreview) {
                            onSubmit()
                        } else {
                            onTakePicture()
                        }
                    }
                }
            )
            // The retry button fades in and out with the preview flag, in step with the primary
            // button's width animation.
            AnimatedVisibility(
                modifier = modifierFromSafeGesture
                    .padding(horizontal = 16.dp),
                visible = uiState.showImagePreview,
                enter = fadeIn(), exit = fadeOut()
            ) {
                // Retry calls onRetry directly, since only the primary button needs to branch on
                // state.
                PrimaryStrokeButton(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.retry_btn),
                    onClick = onRetry
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme() {
    }
}
