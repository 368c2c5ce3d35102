/*
 * Defines two composable lambdas as top-level values, so each is created once and reused wherever
 * it is referenced: a tinted overflow icon, and a preview that renders ContactItem with one sample
 * contact.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The null content description marks the icon as decorative for accessibility services.
 */
internal val contactItemMoreIcon: @Composable () -> Unit = 
{
Icon(painterResource(R.drawable.ic_more), null, tint = AppTheme.palette.tertiary3)}


internal val contactItemPreview: @Composable () -> Unit = 
{
ContactItem(
		modifier=Modifier.fillMaxWidth(),
		contact=ContactResponse(1L, "فرشید", emptyList()),
	)}
