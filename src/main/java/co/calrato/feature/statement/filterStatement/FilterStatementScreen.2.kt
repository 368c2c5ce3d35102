package co.calrato.feature.statement.filterStatement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.statement.TransactionType
import co.calrato.feature.statement.StatementViewModel
import org.koin.androidx.compose.koinViewModel

// Event handlers that open and close the filter sheets, apply a filter result,
// and change the transaction type.
@Composable
fun FilterStatementScreen(
   statementViewModel: StatementViewModel,
   onNavigateToList: () -> Unit = {},
   onNavigateToResult: () -> Unit = {},
) {
   val viewModel: FilterStatementViewModel = koinViewModel()

   val uiState by viewModel.uiState.collectAsStateWithLifecycle()

   // Remembering each lambda keeps the same instance across recompositions, so composables that
   // receive it can skip recomposing.
   val noOpAction = remember { {} }
   val showFromDatePicker = remember { { viewModel.showSheet(SheetEnum.DATE_PICKER_FROM) } }
   val hideFromDatePicker = remember { { viewModel.hideSheet(SheetEnum.DATE_PICKER_FROM) } }
   val showToDatePicker = remember { { viewModel.showSheet(SheetEnum.DATE_PICKER_TO) } }
   val hideToDatePicker = remember { { viewModel.hideSheet(SheetEnum.DATE_PICKER_TO) } }

   // With no keys, remember keeps the statementViewModel and onNavigateToResult from the first
   // composition; later arguments are not seen.
   val applyFilterResult: (FilterStatementResult) -> Unit = remember {
      {
         // The filter is stored before navigating so the result screen reads the new filter.
         statementViewModel.updateFilter(it)
         onNavigateToResult()
      }
   }

   val showTransactionTypeSheet = remember { { viewModel.showSheet(SheetEnum.TRANSACTION_TYPE) } }
   val hideTransactionTypeSheet = remember { { viewModel.hideSheet(SheetEnum.TRANSACTION_TYPE) } }
   val changeTransactionType: (TransactionType) -> Unit = remember { { viewModel.onChangeTransactionType(it) } }

   // These open and close the same sheets as the date picker handlers above.
   val showFromDatePickerFromList = remember { { viewModel.showSheet(SheetEnum.DATE_PICKER_FROM) } }
   val hideFromDatePickerFromList = remember { { viewModel.hideSheet(SheetEnum.DATE_PICKER_FROM) } }
   val showToDatePickerFromList = remember { { viewModel.showSheet(SheetEnum.DATE_PICKER_TO) } }
   val hideToDatePickerFromList = remember { { viewModel.hideSheet(SheetEnum.DATE_PICKER_TO) } }

   val showQuantitySelectorFromList = remember { { viewModel.showSheet(SheetEnum.QUANTITY_SELECTOR) } }
   val hideQuantitySelectorFromList = remember { { viewModel.hideSheet(SheetEnum.QUANTITY_SELECTOR) } }

   // Apply the filter and return to the list
   val applyFilterResultFromList: (FilterStatementResult) -> Unit = remember {
      {
         // The filter is stored before the list is shown, so the list reads the new filter.
         statementViewModel.updateFilter(it)
         onNavigateToList()
      }
   }
}
