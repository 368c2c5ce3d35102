/*
 * Holds ready-made composable lambdas as properties of one object, so each lambda is built once
 * and the same instance is handed out wherever it is referenced. The loading item can only run
 * inside a lazy list item scope. The add icon draws a white drawable. The preview content feeds a
 * two-item sample response, one item per role with different remaining amounts, into the stateless
 * notes screen.
 */
package co.calrato.feature.promissory.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.list.PromissoryListResponse.PromissoryItem
import co.calrato.domain.model.promissory.list.Role
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Kotlin initializes these vals on the object's first access and never reassigns them, so callers
 * sharing a lambda always get the identical instance.
 */
internal object ComposableSingletonsMyPromissoryNotesScreen {
  // Loading placeholder shown as a list item while notes are being fetched
  val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier.fillParentMaxHeight(0.5f)
    ) {
      // fillParentMaxHeight(0.5f) gives the Box half of the lazy list's maximum height, so the
      // centered spinner sits within that half instead of hugging the list's top edge.
      AppLoading()
    }
  }

  /**
   * A null contentDescription makes accessibility services treat the icon as decorative, so any
   * spoken label must come from the control that hosts it.
   */
  val addIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_add),
      contentDescription = null,
      tint = Color.White
    )
  }

  // Preview content with sample notes
  val previewContent: @Composable () -> Unit = {
    MyPromissoryNotesScreenStateLess(
      promissoryList = PromissoryListResponse(
        items = listOf(
          PromissoryItem(
            promissoryId = "1234567890",
            amount = "1000000.0",
            remainingAmount = 500000.0,
            creationDate = "2024-01-01T12:00:00",
            creationTime = "۱۴۰۲/۱۰/۱۱ ۱۲:۰۰",
            statusTitle = "منتشر شده",
            dueDate = "2024-02-01T12:00:00",
            dueDateLabel = "",
            promissoryStatus = PromissoryStatus.PUBLISHED,
            agentName = "علی رضایی",
            recipientFullName = "محمد محمدی",
            recipientNationalCode = "0123456789",
            recipientMobileNumber = "09123456789",
            role = Role.GUARANTOR
          ),
          PromissoryItem(
            promissoryId = "0987654321",
            amount = "2000000.0",
            remainingAmount = 2000000.0,
            creationDate = "2024-01-15T12:00:00",
            creationTime = "۱۴۰۲/۱۰/۲۵ ۱۲:۰۰",
            statusTitle = "پیش نویس",
            dueDate = "2024-03-01T12:00:00",
            dueDateLabel = "",
            promissoryStatus = PromissoryStatus.CANCELLED,
            agentName = "علی رضایی",
            recipientFullName = "محمد محمدی",
            recipientNationalCode = "0123456789",
            recipientMobileNumber = "09123456789",
            role = Role.ISSUER
          )
        )
      ),
      onShowSureDeleteSheet = remember<() -> Unit> { {  } }
    )
  }
}
