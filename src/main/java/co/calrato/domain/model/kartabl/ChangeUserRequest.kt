package co.calrato.domain.model.kartabl

/**
 * Change user request
 */
data class ChangeUserRequest(
    val kartablId: String,
    val users: List<KartablUser>
)
