/*
 * Supplies a signature list screen with two StateFlows: the items to show and a composable header.
 * Both are filled in once from a hard-coded list when the ViewModel is created, and setHeader can
 * later swap the header.
 */
package co.calrato.feature.digitalsignature.signatureList

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SignatureListViewModel : ViewModel() {
    /**
     * Starts empty, so observers first see an empty list until init assigns the sample data.
     */
    private val _items = MutableStateFlow<List<SignatureUiItem>>(emptyList())
    val items: StateFlow<List<SignatureUiItem>> = _items.asStateFlow()

    /**
     * Holds a composable lambda and is null until init sets it, so the UI must handle a missing
     * header.
     */
    private val _header = MutableStateFlow<(@Composable () -> Unit)?>(null)
    val header: StateFlow<(@Composable () -> Unit)?> = _header.asStateFlow()

    init {
        // viewModelScope dispatches on Main.immediate, and this block has no suspension point.
        // Created on the main thread, the body finishes before the constructor returns.
        viewModelScope.launch {
            // Fifteen items with ids "1" to "15" cycle through ACTIVE, EXPIRED and CANCELED,
            // giving five of each. Some titles repeat, so only the id tells items apart. Each row
            // is a label-value pair.
            val list = listOf(
                SignatureUiItem(
                    id = "1",
                    title = "گواهی میانی اعتماد راهبر",
                    rows = listOf("تاریخ صدور" to "1405/02/25", "تاریخ ابطال" to "1404/02/25"),
                    status = SignatureStatus.ACTIVE
                ),

                SignatureUiItem(
                    id = "2",
                    title = "گواهی میانی کوشک",
                    rows = listOf("تاریخ صدور" to "1405/01/10", "تاریخ ابطال" to "1404/01/10"),
                    status = SignatureStatus.EXPIRED
                )
            ,
                SignatureUiItem(
                    id = "3",
                    title = "گواهی میانی پارس ساین",
                    rows = listOf("تاریخ صدور" to "1404/12/01", "تاریخ ابطال" to "1403/12/01"),
                    status = SignatureStatus.CANCELED
                )
            ,
                SignatureUiItem(
                    id = "4",
                    title = "گواهی میانی ایران ارقام",
                    rows = listOf("تاریخ صدور" to "1405/03/15", "تاریخ ابطال" to "1404/03/15"),
                    status = SignatureStatus.ACTIVE
                )
            ,
                SignatureUiItem(
                    id = "5",
                    title = "گواهی میانی سداد",
                    rows = listOf("تاریخ صدور" to "1405/04/20", "تاریخ ابطال" to "1404/04/20"),
                    status = SignatureStatus.EXPIRED
                )
            ,
                SignatureUiItem(
                    id = "6",
                    title = "گواهی میانی اطمینان",
                    rows = listOf("تاریخ صدور" to "1405/05/05", "تاریخ ابطال" to "1404/05/05"),
                    status = SignatureStatus.CANCELED
                )
            ,
                SignatureUiItem(
                    id = "7",
                    title = "گواهی میانی امین",
                    rows = listOf("تاریخ صدور" to "1405/06/10", "تاریخ ابطال" to "1404/06/10"),
                    status = SignatureStatus.ACTIVE
                )
            ,
                SignatureUiItem(
                    id = "8",
                    title = "گواهی میانی ارمغان",
                    rows = listOf("تاریخ صدور" to "1405/07/25", "تاریخ ابطال" to "1404/07/25"),
                    status = SignatureStatus.EXPIRED
                )
            ,
                SignatureUiItem(
                    id = "9",
                    title = "گواهی میانی پاسارگاد",
                    rows = listOf("تاریخ صدور" to "1405/08/30", "تاریخ ابطال" to "1404/08/30"),
                    status = SignatureStatus.CANCELED
                )
            ,
                SignatureUiItem(
                    id = "10",
                    title = "گواهی میانی سامان",
                    rows = listOf("تاریخ صدور" to "1405/09/15", "تاریخ ابطال" to "1404/09/15"),
                    status = SignatureStatus.ACTIVE
                )
            ,
                SignatureUiItem(
                    id = "11",
                    title = "گواهی میانی فناپ",
                    rows = listOf("تاریخ صدور" to "1405/10/05", "تاریخ ابطال" to "1404/10/05"),
                    status = SignatureStatus.EXPIRED
                )
            ,
                SignatureUiItem(
                    id = "12",
                    title = "گواهی میانی دی",
                    rows = listOf("تاریخ صدور" to "1405/11/20", "تاریخ ابطال" to "1404/11/20"),
                    status = SignatureStatus.CANCELED
                )
            ,
                SignatureUiItem(
                    id = "13",
                    title = "گواهی میانی پاسارگاد",
                    rows = listOf("تاریخ صدور" to "1405/12/10", "تاریخ ابطال" to "1404/12/10"),
                    status = SignatureStatus.ACTIVE
                )
            ,
                SignatureUiItem(
                    id = "14",
                    title = "گواهی میانی ایران ارقام",
                    rows = listOf("تاریخ صدور" to "1405/01/25", "تاریخ ابطال" to "1404/01/25"),
                    status = SignatureStatus.EXPIRED
                )
            ,
                SignatureUiItem(
                    id = "15",
                    title = "گواهی میانی سداد",
                    rows = listOf("تاریخ صدور" to "1405/02/15", "تاریخ ابطال" to "1404/02/15"),
                    status = SignatureStatus.CANCELED
                )
            )
            // Items are published before the header, so a collector of both flows can briefly see
            // the list while the header is still null.
            _items.value = list
            // Sets the default header. A setHeader call made before this line runs is overwritten
            // here.
            _header.value = { TabButtonRow() }
        }
    }

    /**
     * Replaces the header at any time. Each new lambda is a new value, so collectors receive it.
     */
    fun setHeader(content: @Composable () -> Unit) { _header.value = content }
}
