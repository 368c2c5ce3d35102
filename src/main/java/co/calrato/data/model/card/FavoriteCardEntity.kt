/*
 * Plain card-number holder that, unlike the DTOs above, has no serialization annotation.
 */
package co.calrato.data.model.card

data class FavoriteCardEntity(
    val cardNumber: String
)
