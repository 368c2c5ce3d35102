/*
 * Hilt-injectable view model for the cheque chain timeline screen, with no state or methods.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class KartablTimelineViewModel @Inject constructor() : ViewModel()
