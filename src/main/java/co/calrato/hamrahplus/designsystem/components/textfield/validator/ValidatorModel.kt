/*
 * Sealed set of text field validation rules, each holding its own error message, so a `when` over
 * the subtypes can be exhaustive.
 */
package co.calrato.hamrahplus.designsystem.components.textfield.validator

sealed class ValidatorModel(val errorMessage: String = "خطا") {

	object NotEmpty : ValidatorModel(
		"این فیلد نمی‌تواند خالی باشد"
	)

	/**
	 * The bound is put into the message at construction, so Max(20) holds a message containing 20.
	 */
	data class Max(val max: Int) : ValidatorModel("حداکثر باید $max کاراکتر باشد")
	data class Min(val min: Int) : ValidatorModel("حداقل باید $min کاراکتر باشد")

	data class Range(val min: Int, val max: Int) : ValidatorModel(
		"تعداد کاراکترها باید بین $min تا $max باشد"
	)

	data class RegexValidation(val regex: String) : ValidatorModel(
		"فرمت ورودی نامعتبر است"
	)

	object Number : ValidatorModel("فقط اعداد مجاز هستند")
	/**
	 * Optional passes no message and falls back to the constructor default.
	 */
	object Optional : ValidatorModel()
	object PhoneNumber : ValidatorModel("شماره تلفن نامعتبر است")
	object Email : ValidatorModel("ایمیل نامعتبر است")
}
