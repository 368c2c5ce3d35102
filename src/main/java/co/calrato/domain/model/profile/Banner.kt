package co.calrato.domain.model.profile

/**
 * A message the server shows with the app info.
 */
data class Banner(
    val message: String,
)
