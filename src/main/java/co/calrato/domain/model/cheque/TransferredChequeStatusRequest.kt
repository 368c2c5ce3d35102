/*
 * Lists the statuses a transferred-cheque request can filter by, each pairing a Persian display
 * title with an API name that matches the constant's own name.
 */
package co.calrato.domain.model.cheque

enum class TransferredChequeStatusRequest(val persianTitle: String,val apiName: String){
    ALL("همه", "ALL"),
    IN_WAY("در انتظار وصول", "IN_WAY"),
    CASH("پرداخت شده", "CASH"),
    REJECT("برگشت خورده", "REJECT"),
    SEND_TO_CLER("ارسال به کلر", "SEND_TO_CLER"),
    RETURN("عودتی", "RETURN"),
    RETURN_REJECT("عودت چک برگشتی", "RETURN_REJECT"),
    WITHOUT_ACTION("هنوز اقدام نشده", "WITHOUT_ACTION"),
    RETURN_WITHOUT_ACTION("عودت بدون اقدام", "RETURN_WITHOUT_ACTION")
}
