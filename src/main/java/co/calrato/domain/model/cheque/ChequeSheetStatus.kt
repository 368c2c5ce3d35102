/*
 * States a cheque sheet can be in, each with an apiName equal to its constant name and a Persian
 * title for display.
 */
package co.calrato.domain.model.cheque

enum class ChequeSheetStatus(val apiName:String, val persianTitle:String)
{
    USED("USED","قابل استفاده"),
    CASH("CASH","نقد شده"),
    REJECT("REJECT","برگشت خورده"),
    RETURN("RETURN","عودتی"),
    PAY("PAY","پرداخت قسمتی از وجه"),
    HOLD("HOLD","مسدود"),
    INTERBANK_BLOCK("INTERBANK_BLOCK","مسدود از اینترنت بانک"),
    INVALID("INVALID","ابطالی"),
    REGISTER("REGISTER","ثبت مبلغ شده"),
    DIGITAL_REGISTERED("DIGITAL_REGISTERED","چک دیجیتال ثبت شد"),
    /**
     * Returned by toChequeStatus for any unlisted string; its title is a dash placeholder.
     */
    UNKNOWN("UNKNOWN","---")
}
