/*
 * Holds constant composable lambdas as top-level values, which are initialized once and shared by
 * every caller: a sheet drag handle, two lazy-list spacers, an add icon and a screen preview.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The opt-in is needed because BottomSheetDefaults.DragHandle is experimental in Material 3; the
 * 50 dp width and palette color replace the handle's defaults.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal val contactListDragHandle: @Composable () -> Unit = 
{
BottomSheetDefaults.DragHandle(width=50.dp,color=AppTheme.palette.tertiary3)}


/**
 * Typed as a LazyItemScope extension so it can be passed straight in as lazy list item content.
 */
internal val contactListTopSpacer: @Composable LazyItemScope.() -> Unit = 
{
Spacer(Modifier.size(16.dp))
}


/**
 * Same 16 dp spacer as contactListTopSpacer, but a separate value, so changing one leaves the
 * other alone.
 */
internal val contactListBottomSpacer: @Composable LazyItemScope.() -> Unit = 
{
Spacer(Modifier.size(16.dp))
}


internal val contactListAddIcon: @Composable () -> Unit = 
{
// A null ColorProducer draws the painter without any tint.
Icon(
			modifier=Modifier.size(24.dp),
			painter=painterResource(R.drawable.ic_add),
			tint=null,
			contentDescription=null,
		)}


/**
 * Eleven sample contacts with ids 1 to 11 fill the list, both sheet states start hidden by
 * default, and the selected contact uses id 0 so it matches none of them.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal val contactListScreenPreview: @Composable () -> Unit = 
{
ContactListScreenStateless(
		modifier=Modifier.fillMaxWidth(),
		contacts=listOf(
			ContactResponse(1L, "فرشید", emptyList()),
			ContactResponse(2L, "فرشید", emptyList()),
			ContactResponse(3L, "فرشید", emptyList()),
			ContactResponse(4L, "فرشید", emptyList()),
			ContactResponse(5L, "فرشید", emptyList()),
			ContactResponse(6L, "فرشید", emptyList()),
			ContactResponse(7L, "فرشید", emptyList()),
			ContactResponse(8L, "فرشید", emptyList()),
			ContactResponse(9L, "فرشید", emptyList()),
			ContactResponse(10L, "فرشید", emptyList()),
			ContactResponse(11L, "فرشید", emptyList()),
		),
		createOrUpdateContactSheetState=rememberModalBottomSheetState(),
		optionSheetState=rememberModalBottomSheetState(),
		selectedContact=ContactResponse(0L, "", emptyList())
	)}
