/*
 * Holds two composable lambdas as single shared instances, so each call site reuses the same
 * object. One draws the revoke icon with no content description. The other renders the stateless
 * detail screen, filling the space and padded, using fake issuer data and a default state.
 */
package co.calrato.feature.digitalsignature.signdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.ui.resouces.R

internal object ComposableSingletonsSignDetailScreen {
  val lambda1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_revoke),
      contentDescription = null
    )
  }

  public val lambda2: @Composable () -> Unit = {
    SignDetailScreenStateLess(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp), issuerInfoModel = fakeIssuerInfoModel, uiState = SignDetailUiState())
  }
}
