package co.calrato.deposits

import kotlinx.serialization.Serializable

@Serializable
data object CardDepositScreen
