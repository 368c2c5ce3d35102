package co.calrato.deposits.firstPinChange

// Builds the expiry date as YYMM, each part zero-padded to two digits; blank parts are left out.
fun buildExpDate(
    expiryMonth: String,
    expiryYear: String
): String {
    val mm = expiryMonth.trim().takeIf { it.isNotEmpty() }?.padStart(2, '0').orEmpty()
    val yy = expiryYear.trim().takeIf { it.isNotEmpty() }?.padStart(2, '0').orEmpty()
    // Year comes first: month "3", year "27" gives "2703"; longer parts are never truncated.
    return "$yy$mm"
}
