/*
 * Hilt-injectable ViewModel with no dependencies, state or methods of its own.
 */
package co.calrato.feature.cheque.transferCheque.successTransfer

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SuccessTransferChequeViewModel @Inject constructor() : ViewModel()
