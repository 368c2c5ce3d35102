/*
 * Hilt-injected view model with no dependencies, state or methods of its own.
 */
package co.calrato.feature.cheque.addCheque.successScreen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ChequeSuccessViewModel @Inject constructor() : ViewModel()
