/*
 * Shows a certificate's details and lets the user revoke it. SignDetailScreen reads the userInfo
 * and uiState flows from a Hilt view model, turns them and the view model's date and issuer
 * getters into plain values, and passes them to SignDetailScreenStateLess, which only draws them.
 * Pressing the revoke button calls viewmodel.revoke. When uiState.isRevoked becomes true, the
 * effect runs the caller's callback and then onRevokedConsumed. The preview renders the stateless
 * composable with sample issuer data and default state.
 */
package co.calrato.feature.digitalsignature.signdetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.digitalsignature.component.SignActiveStatus
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemInfo
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Sample issuer data used only by the preview at the end of the file; the live screen builds its
 * model from userInfo instead.
 */
val fakeIssuerInfoModel = IssuerInfoModel(
    "نام صاحب گواهی",
    "1234567890",
    "09122345678"
)

@Composable
fun SignDetailScreen(
    modifier: Modifier=Modifier,
    onSuccessfullyRevoked: () -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // and its state survive recomposition.
    val viewmodel: SignDetailViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // screen.
    val userInfo by viewmodel.userInfo.collectAsStateWithLifecycle()
    val uiState by viewmodel.uiState.collectAsStateWithLifecycle()
    // The effect calls this wrapper so it always reaches the latest callback, without restarting
    // when the caller passes a new lambda.
    val currentOnSuccessfullyRevoked by rememberUpdatedState(onSuccessfullyRevoked)

    // Notify once per revocation, then let the view model clear the flag
    LaunchedEffect(key1 = uiState.isRevoked) {
        // The effect also runs on first composition and again when the flag returns to false after
        // being consumed; this guard makes those runs do nothing.
        if (uiState.isRevoked) {
            currentOnSuccessfullyRevoked()
            viewmodel.onRevokedConsumed()
        }
    }

    // A null issuance or expiry date is shown as "-". The IssuerInfoModel is rebuilt from userInfo
    // on every recomposition.
    SignDetailScreenStateLess(
        modifier,
        viewmodel.getIssuanceDateAndTime() ?: "-",
        viewmodel.getExpiryDateAndTime() ?: "-",
        viewmodel.getIssuingCenter(),
        IssuerInfoModel(
            userInfo.fullname,
            userInfo.nationalId,
            userInfo.mobileNumber
        ),
        viewmodel::revoke,
        uiState = uiState
    )
}

@Composable
fun SignDetailScreenStateLess(
    modifier: Modifier = Modifier,
    issueDate: String = "1404/04/16, 14:53",
    expiryDate: String = "1405/04/16, 14:53",
    caIssuer:String="-",
    issuerInfoModel: IssuerInfoModel,
    onRevokeClick: () -> Unit = { },
    uiState: SignDetailUiState,
) {
    // uiState.isLoading is passed to the revoke button as its loading flag.
    val isShowLoading = uiState.isLoading
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CardContainer {
            SignActiveStatus(Modifier.fillMaxWidth())
            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("تاریخ و ساعت صدور", issueDate),
            )

            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("تاریخ و ساعت انقضا", expiryDate),
            )

            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("مرکز صدور", caIssuer),
                false,
            )
        }

        CardContainer {
            Bold14(
                "اطلاعات صادرکننده",
                color = AppTheme.palette.tertiary4,
                modifier = Modifier.fillMaxWidth()
            )
            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("نام و نام خانوادگی", issuerInfoModel.fullName),
            )
            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("کد ملی", issuerInfoModel.nationalId),
            )
            DetailItemInfo(
                modifier = Modifier.padding(top = 16.dp),
                item = DetailItemUiModel("شماره همراه", issuerInfoModel.mobileNumber),
                false,
            )
        }
        // The weight takes up all leftover height in the Column, which pushes the revoke button to
        // the bottom when the content is shorter than the Column.
        Spacer(modifier = Modifier.weight(1f))
        // The error palette color is used for both the text and the 1dp border, which sets this
        // destructive action apart from the detail cards.
        PrimaryStrokeButton(
            Modifier.padding(bottom = 24.dp),
            "ابطال گواهی",
            isShowLoading,
            onClick = onRevokeClick,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.palette.error),
            border = BorderStroke(1.dp, AppTheme.palette.error)
        )
    }
}

@DevicePreview
@Composable
private fun SignDetailScreenStateLessPreview() {
    // The dates, issuing center and click handler fall back to their parameter defaults. A default
    // SignDetailUiState supplies the loading flag.
    HamrahPlusTheme {
        SignDetailScreenStateLess(
            issuerInfoModel = fakeIssuerInfoModel,
            uiState = SignDetailUiState()
        )
    }
}
