/*
 * Holds a favorite deposit's number; unlike its neighboring models, it is not serializable.
 */
package co.calrato.data.model.deposit

data class FavoriteDepositEntity(
    val depositNumber: String
)
