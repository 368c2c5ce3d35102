/*
 * Builds a plain-text Persian receipt from a SuccessInfo, with blank lines between the header, the
 * source block and the destination block. Labels, the owner name, the amount text and the type
 * title come from the caller. Card numbers, destination name, time and tracking identifiers come
 * from the object.
 */
@file:JvmName("SuccessInfoKt")

package co.calrato.moneytransfer.success

// Extension function on SuccessInfo with all dynamic data passed as parameters
fun SuccessInfo.toPersianFormattedText(
    ownerAccountName: String,
    keySource: String,
    keyDestination: String,
    formattedAmount: String,
    transferTypeTitle: String,
): String = buildString {
    appendLine("پرداخت با موفقیت انجام شد")
    appendLine()

    // fromAccountInfo
    appendLine("🔹 اطلاعات مبدا")
    // The owner shown here is the ownerAccountName argument; the sourceName field is not read.
    appendLine("نام صاحب حساب: $ownerAccountName")
    appendLine("$keySource: $source")
    appendLine("تاریخ و ساعت: $dateAndTime")
    appendLine("نوع انتقال: $transferTypeTitle")
    appendLine()

    // toAccountInfo
    appendLine("🔹 اطلاعات مقصد")
    appendLine("نام صاحب حساب: $destinationName")
    appendLine("$keyDestination: $destination")

    // moreInfo
    appendLine("مبلغ: $formattedAmount")
    appendLine("شماره پیگیری: $referenceNumber")
    appendLine("شناسه واریز: $payId")
}
