/*
 * Builds the selfie step of the eKYC flow. It asks for camera permission, binds the camera to the
 * screen's lifecycle and, once permission is granted, shows a form that moves from a guide to a
 * live viewfinder to a preview of the captured image. PictureEkycScreen collects uiState and
 * surfaceRequests from PictureEkycViewModel and passes its guide, capture and retake actions into
 * TakeSelfieFormStateLess. On submit, the captured image URI goes to EkycViewModel before the
 * caller's onSubmit runs. The form picks its primary button's label and its action from the same
 * two flags, showGuide and showImagePreview, checked in that order.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc

import android.Manifest.permission.CAMERA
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
import co.calrato.feature.digitalsignature.ekyc.EkycViewModel
import co.calrato.feature.digitalsignature.ekyc.components.CAEkycStepBar
import co.calrato.feature.digitalsignature.ekyc.components.CaEkycStatus
import co.calrato.feature.digitalsignature.ekyc.components.RequiredPermissions
import co.calrato.feature.digitalsignature.ekyc.components.SelfiePreviewContent
import co.calrato.feature.digitalsignature.ekyc.model.TakeSelfieUiState
import co.calrato.feature.digitalsignature.ekyc.videoEkyc.OvalShape
import co.calrato.feature.ekyc2.pictureEkyc.SelfieImageHelpForm
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Stateful entry point that owns the permission state and links the picture view model to the
 * shared eKYC view model; everything below RequiredPermissions is driven only by the collected
 * uiState and surfaceRequest.
 */
@Composable
fun PictureEkycScreen(
    modifier: Modifier,
    pictureEkycViewModel: PictureEkycViewModel,
    ekycViewModel: EkycViewModel,
    contentPaddingValues: PaddingValues,
    onSubmit: () -> Unit = {},
) {


    val uiState by pictureEkycViewModel.uiState.collectAsStateWithLifecycle()
    // Stays null until the view model publishes a request; while it is null the form draws no
    // viewfinder inside the oval.
    val surfaceRequest by pictureEkycViewModel.surfaceRequests.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Kept in rememberSaveable so the denial flag survives configuration changes. Only the
    // permission result callback sets it, so it stays false until the user answers a request.
    var cameraPermissionDenied by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current
    // The list is rebuilt on every recomposition and holds only CAMERA.
    val permissions = buildList {
        add(CAMERA)
    }
    val permissionsState =
        rememberMultiplePermissionsState(permissions) { permissionsStatusMap ->
            cameraPermissionDenied = permissionsStatusMap.values.any { !(it) }
        }
    // The Unit key makes this run once when the screen enters composition, not on recomposition.
    // Launching the request does not wait for the user's answer, so the camera is rebound to the
    // current lifecycle owner right away.
    LaunchedEffect(key1 = Unit) {
        permissionsState.launchMultiplePermissionRequest()
        pictureEkycViewModel.rebindCameraControllerToLifecycleOwner(lifecycleOwner)
    }

    Column(
        modifier = modifier.padding(contentPaddingValues),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The step bar is fixed to the ONIMAGE stage for this screen.
        CAEkycStepBar(
            modifier = Modifier.fillMaxWidth(),
            caEkycStatus = CaEkycStatus.ONIMAGE
        )

        // The selfie form is composed only through allGrantedContent. Its submit lambda stores
        // uiState.imageUri in EkycViewModel when it is non-null and then always calls the caller's
        // onSubmit, even when there is no URI.
        RequiredPermissions(
            multiplePermissionsState = permissionsState,
            permanentlyDeny = cameraPermissionDenied,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
            allGrantedContent = {
                TakeSelfieFormStateLess(
                    modifier = Modifier.fillMaxSize(),
                    surfaceRequest = surfaceRequest,
                    uiState = uiState,
                    onShownGuide = pictureEkycViewModel::onShownGuide,
                    onTakePicture = pictureEkycViewModel::takeSelfie,
                    onRetry = pictureEkycViewModel::takeSelfieAgain,
                    onSubmit = {
                        uiState.imageUri?.let { uri ->
                            ekycViewModel.onChangeSelfiePath(uri)
                        }
                        onSubmit.invoke()
                    }
                )
            }
        )
    }
}

/**
 * Stateless form with three modes read from uiState. With showGuide true, it shows the help form
 * and a start button that calls onShownGuide. With both flags false, it shows the viewfinder and a
 * take-picture button. With showImagePreview true, it shows the captured image, a half-width
 * submit button and a retry button.
 */
@Composable
fun TakeSelfieFormStateLess(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
    surfaceRequest: SurfaceRequest? = null,
    uiState: TakeSelfieUiState = TakeSelfieUiState(),
    onShownGuide: () -> Unit = {},
    onTakePicture: () -> Unit = {},
    onRetry: () -> Unit = {},
) {

    // The corner brackets turn to the success colour once an image is being previewed and use the
    // primary colour otherwise.
    val color = if (uiState.showImagePreview) {
        AppTheme.palette.success
    } else {
        AppTheme.palette.primary
    }

    // Switching between the two colours animates over 1000 ms instead of jumping.
    val animatedColor by animateColorAsState(color, tween(durationMillis = 1000))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // weight(1f) gives the card all the height the button row leaves free.
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 32.dp),
        ) {

            // While the guide is showing, only the help form fills the card.
            if (uiState.showGuide) {
                SelfieImageHelpForm(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                // Returning from the CardContainer lambda skips the camera column below, so the
                // guide and the viewfinder are never composed together.
                return@CardContainer
            }

            // Vertical scrolling keeps the oval and help text reachable when the card is shorter
            // than its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two bracket icons are pinned to the top-start and bottom-end corners of this
                // box, so together they frame the oval in between.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(bottom = 30.dp),
                        painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.camera_border2),
                        contentDescription = null,
                        tint = animatedColor,
                    )

                    // If showImagePreview is true but imageUri is null, the oval stays empty and
                    // only the brackets are drawn.
                    if (uiState.showImagePreview) {
                        uiState.imageUri?.let { uri ->
                            SelfiePreviewContent(
                                modifier = Modifier
                                    .width(220.dp)
                                    .height(260.dp)
                                    .padding(16.dp)
                                    .clip(OvalShape),
                                uri = uri,
                            )
                        }
                    } else {
                        // With no surface request yet, nothing is drawn in the oval's place.
                        if (surfaceRequest != null)
                            CameraXViewfinder(
                                surfaceRequest = surfaceRequest,
                                modifier = Modifier
                                    .width(220.dp)
                                    .height(260.dp)
                                    .padding(16.dp)
                                    .clip(OvalShape),
                            )
                    }

                    // This is the second bracket; its top padding mirrors the first icon's bottom
                    // padding so the two corners sit apart.
                    Icon(
                        modifier = Modifier.align((Alignment.BottomEnd)).padding(top = 30.dp),
                        painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.camera_border1),
                        contentDescription = null,
                        tint = animatedColor,
                    )
                }


                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                ) {
                    // The help text is centred across the full card width under the oval.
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

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // showGuide is checked before showImagePreview, so if both were true the guide label
            // wins. onClick uses the same order, so the label and the action always match.
            val btnText = when {
                uiState.showGuide -> stringResource(R.string.start_btn)
                uiState.showImagePreview -> stringResource(R.string.submit_image_btn)
                else -> stringResource(R.string.selfie_image_take_picture)
            }
            // In preview mode the button shrinks to half the width to leave room for the retry
            // button, and animateContentSize animates that change.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth(if (uiState.showImagePreview) 0.5f else 1f)
                    .animateContentSize()
                    .padding(horizontal = 16.dp),
                onClick = {
                    when {
                        // Leaving the guide is up to the view model; the form only reports the
                        // click.
                        uiState.showGuide -> onShownGuide()
                        // In preview mode the click submits the shown image through the lambda
                        // PictureEkycScreen builds.
                        uiState.showImagePreview -> onSubmit()
                        else -> onTakePicture()
                    }
                },
                text = btnText,
                enable = true,
            )
            // The retry button is composed only while a preview is shown, and it fades in and out
            // as showImagePreview changes.
            AnimatedVisibility(
                modifier = Modifier.padding(horizontal = 16.dp),
                visible = uiState.showImagePreview,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Retry calls onRetry, which PictureEkycScreen wires to takeSelfieAgain.
                PrimaryStrokeButton(
                    modifier = Modifier.weight(.5f),
                    text = stringResource(R.string.retry_btn),
                    onClick = onRetry
                )
            }
        }
    }
}

/**
 * The preview renders only an empty theme, with no form content.
 */
@Preview
@Composable
private fun Preview() {

    HamrahPlusTheme {

    }
}
