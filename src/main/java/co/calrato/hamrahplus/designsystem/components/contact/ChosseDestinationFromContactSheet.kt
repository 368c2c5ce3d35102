/*
 * Shows a sheet of a contact's payment destinations that can be narrowed by a row of type chips
 * and a search box, and reports the raw reference number of the tapped row through onClickItem.
 * The chosen chip type and the search text are both state. One derived list reads them both and is
 * rebuilt when either changes. The chips write the selected type, the SearchBox writes the search
 * text, and the LazyColumn draws the derived list as BankAccount rows.
 */
package co.calrato.hamrahplus.designsystem.components.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactDestinationUiModel
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.bankAccount.BankAccount
import co.calrato.hamrahplus.designsystem.components.search.SearchBox
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.depositFilterColors

@Composable
fun ChooseDestinationFromContactSheet(
    destinations: List<ContactDestinationUiModel> = emptyList(),
    filters: List<ContactDestinationsType> = listOf(
        ContactDestinationsType.CARD,
        ContactDestinationsType.DEPOSIT,
        ContactDestinationsType.IBAN,
    ),
    showFilters: Boolean = true,
    showSearch: Boolean = true,
    onClickItem: (String) -> Unit = {},
) {

    // rememberSaveable keeps the chosen chip across configuration changes. If filters is empty it
    // falls back to CARD, so the selection need not be one of the passed filters.
    val selectedType = rememberSaveable { mutableStateOf(filters.firstOrNull() ?: ContactDestinationsType.CARD) }
    val searchText = rememberTextFieldState()

    // The remember keys rebuild the derived state when the selected type, the inputs or the flags
    // change. searchText is not a key, but reading searchText.text inside derivedStateOf makes
    // typing recompute the list, because TextFieldState is snapshot-backed.
    val filteredDestinations by remember(selectedType.value, destinations, filters, showFilters, showSearch) {
        derivedStateOf {
            // With chips hidden, every type listed in filters passes; with filters [CARD,
            // DEPOSIT], both cards and deposits are listed. With chips shown, only the selected
            // type passes.
            val filteredByType = if (!showFilters) {
                destinations.filter { it.destination.type in filters }
            } else {
                destinations.filter { it.destination.type == selectedType.value }
            }

            if (!showSearch) {
                filteredByType
            } else {
                // The query is trimmed first, so " 6037 " still matches a refNumber starting with
                // 6037. A blank query leaves the type-filtered list unchanged.
                val query = searchText.text.trim()
                if (query.isBlank()) {
                    filteredByType
                } else {
                    filteredByType.filter {
                        // A row matches when the query is a case-insensitive substring of the
                        // title, the contact name or the reference number.
                        it.destination.title.contains(query, ignoreCase = true) ||
                            it.contactName.contains(query, ignoreCase = true) ||
                            it.destination.refNumber.contains(query, ignoreCase = true)
                    }
                }
            }
        }
    }

        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Filter chips
            if (showFilters) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One chip is drawn per filter, in list order. Tapping a chip replaces
                    // selectedType, which in turn refilters the list.
                    filters.forEach { type ->
                        FilterChip(
                            selected = type == selectedType.value,
                            onClick = { selectedType.value = type },
                            label = {
                                Regular14(
                                    text = when (type) {
                                        ContactDestinationsType.CARD -> stringResource(R.string.filter_card)
                                        // Every type other than CARD and DEPOSIT, including any
                                        // bill type passed in filters, gets the IBAN label.
                                        ContactDestinationsType.DEPOSIT -> stringResource(R.string.filter_account)
                                        else -> stringResource(R.string.iban)
                                    },
                                )
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = depositFilterColors(),
                        )
                    }
                }
            }

            // Search box
            if (showSearch) {
                SearchBox(
                    modifier = Modifier.fillMaxWidth(),
                    state = searchText,
                )
            }

            // List
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = PaddingValues(
                    bottom = 20.dp,
                ),
            ) {
                // Rows are keyed by destination id, so ids must be unique within the list.
                // LazyColumn rejects duplicate keys, and animateItem relies on stable keys.
                items(
                    items = filteredDestinations,
                    key = { it.destination.id },
                ) { item ->
                    val isCard = item.destination.type == ContactDestinationsType.CARD
                    // Bills show the destination title instead of the contact name
                    val isBill = when (item.destination.type) {
                        // These five bill types take the title branch below. All other types,
                        // cards included, show the contact name.
                        ContactDestinationsType.BILL_GAS,
                        ContactDestinationsType.BILL_ELECTRICITY,
                        ContactDestinationsType.BILL_WATER,
                        ContactDestinationsType.BILL_MOBILE,
                        ContactDestinationsType.BILL_PHONE -> true
                        else -> false
                    }
                    // Card numbers are shown in dash-separated groups of four, so
                    // "6037991234567890" becomes "6037-9912-3456-7890", and a 15-character number
                    // ends with a group of three. Other types show refNumber as is. The click
                    // handler still passes the undashed refNumber.
                    BankAccount(
                        modifier = Modifier.fillMaxWidth().animateItem(),
                        depositNumber = if (isCard) item.destination.refNumber.chunked(4).joinToString("-") else item.destination.refNumber,
                        rightIcon = calculateContactDestinationIcon(item.destination.type, item.destination.refNumber),
                        secondaryText = if (isBill) item.destination.title else item.contactName,
                        onClick = { onClickItem.invoke(item.destination.refNumber) },
                    )
                }
            }
        }
}
