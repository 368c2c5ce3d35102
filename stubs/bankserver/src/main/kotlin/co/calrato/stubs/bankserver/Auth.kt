/*
 * Stand-in for the bank server's sign-in side, answering data/auth/AuthApi and data/profile/ProfileApi:
 * login with its loginActionType (VERIFY_OTP, FORCE_CHANGE_USER_DETAILS), the login OTP, logout, guest
 * login, registration with its Basic token and e-KYC uploads, the forgotten-password steps (card login,
 * Harim OTP, reset ticket), credential changes, app-info and the changelog.
 */
package co.calrato.stubs.bankserver

fun profile(c: Customer) = mapOf(
    "customerNumber" to c.customerNumber, "nationalCode" to c.nationalCode, "fullname" to c.fullName,
    "firstName" to c.firstName, "lastName" to c.lastName, "latinFirstName" to c.latinFirstName, "latinLastName" to c.latinLastName,
    "fatherName" to c.fatherName, "birthDate" to c.birthDate, "gender" to c.gender, "customerType" to "ACTUAL",
    "mobileNumber" to c.mobile, "address" to c.address, "addressType" to "HOME", "phone" to c.phone, "postalCode" to c.postalCode,
    "lastLogin" to c.lastLogin, "favoriteDeposits" to c.favoriteDeposits,
)

fun Call.login(c: Customer, kind: Kind, action: String): Map<String, Any?> {
    val s = bank.newSession(kind, c)
    val answer = profile(c) + mapOf("token" to s.token, "tokenExpiry" to s.expires.toString(), "loginActionType" to action)
    if (kind == Kind.PENDING) bank.issueOtp("login:${s.token}", c.mobile, "login") else c.lastLogin = bank.now()
    return answer
}

fun authRoutes() {
    get("app-info/ANDROID", Access.PUBLIC) { bank.appInfo }
    get("changelog/ANDROID", Access.PUBLIC) { bank.seed.changelog }

    post("user/login", Access.PUBLIC) {
        val c = bank.customers.firstOrNull { it.username == str("username") && it.password == str("password") }
            ?: fail("WRONG_CREDENTIALS", "نام کاربری یا رمز عبور اشتباه است")
        when {
            c.loginOtp -> login(c, Kind.PENDING, "VERIFY_OTP")
            c.mustChangeCredentials -> login(c, Kind.USER, "FORCE_CHANGE_USER_DETAILS")
            else -> login(c, Kind.USER, "NONE")
        }
    }
    post("user/otpVerify", Access.PENDING) {
        val s = session!!
        bank.checkOtp("login:${s.token}", body.s("otp"))
        bank.sessions[s.token] = Session(s.token, Kind.USER, s.customer, s.expires)
        s.customer!!.lastLogin = bank.now()
        o("done" to true)
    }
    post("user/resendOtp", Access.PENDING) {
        bank.issueOtp("login:${session!!.token}", me.mobile, "login"); o("done" to true)
    }
    post("user/logout") { bank.sessions.remove(session!!.token); o("done" to true, "id" to bank.nextId()) }

    post("guest/login", Access.PUBLIC) {
        val code = str("nationalCode"); val mobile = str("mobileNumber")
        if (!validNationalCode(code)) fail("INVALID_NATIONAL_CODE", "کد ملی نامعتبر است")
        val id = bank.token()
        bank.issueOtp("guest:$id:$mobile:$code", mobile, "guest login")
        o("id" to id)
    }
    post("guest/verify", Access.PUBLIC) {
        bank.checkOtp("guest:${str("id")}:${str("mobileNumber")}:${str("nationalCode")}", body.s("code"))
        val s = bank.newSession(Kind.GUEST, null, str("mobileNumber"), str("nationalCode"))
        o("mobileNumber" to s.mobile, "nationalCode" to s.nationalCode, "token" to s.token, "tokenExpiry" to s.expires.toString())
    }

    post("user/registration/init", Access.PUBLIC) {
        val code = str("nationalCode"); val mobile = str("mobileNumber")
        if (!validNationalCode(code)) fail("INVALID_NATIONAL_CODE", "کد ملی نامعتبر است")
        if (!Regex("09\\d{9}").matches(mobile)) fail("INVALID_MOBILE", "شماره همراه نامعتبر است")
        // A registration whose e-KYC uploads are still missing is resumed under a new token; a finished one is refused.
        val pending = bank.registrations.values.lastOrNull { it.nationalCode == code && it.customer != null }?.takeIf { it.mobile == mobile && !(it.image && it.video) }
        if (pending == null && bank.customers.any { it.nationalCode == code }) fail("USER_ALREADY_REGISTERED", "با این کد ملی قبلا ثبت نام شده است")
        val r = Registration(bank.token(), code, mobile).also { bank.registrations[it.token] = it }
        pending?.let { r.verified = true; r.customer = it.customer; r.image = it.image; r.video = it.video }
        bank.issueOtp("reg:${r.token}", mobile, "registration")
        o("token" to r.token)
    }
    post("user/registration/verifyOtp", Access.REG) {
        bank.checkOtp("reg:${registration!!.token}", body.s("otp"))
        registration.verified = true
        o("username" to "u${registration.nationalCode}", "verified" to true, "ipg" to o("hasPayment" to false))
    }
    post("user/registration/submitDetail", Access.REG) {
        val r = registration!!
        if (!r.verified) fail("OTP_NOT_VERIFIED", "ابتدا شماره همراه را تایید کنید")
        if (r.customer != null) fail("core_58", "اطلاعات قبلا ثبت شده است")
        if (str("password") != str("passwordConfirm")) fail("PASSWORD_MISMATCH", "رمز عبور و تکرار آن یکسان نیستند")
        if (bank.customers.any { it.username == str("userName") }) fail("USERNAME_TAKEN", "این نام کاربری قبلا استفاده شده است")
        r.customer = Customer(bank.nextId().toString(), str("userName"), str("password"), r.nationalCode, r.mobile, "", "", birthDate = str("birthDate"))
        bank.customers += r.customer!!
        o("done" to true, "id" to r.customer!!.customerNumber.toLong())
    }
    post("user/registration/uploadImage", Access.REG) { upload("image") { image = true } }
    post("user/registration/uploadVideo", Access.REG) { upload("video") { video = true } }

    post("requestHarimOtp", Access.PUBLIC) {
        val pan = body["cardInfoBean"].let { it as? kotlinx.serialization.json.JsonObject }?.s("pan")
        val card = bank.card(pan) ?: fail("CARD_NOT_FOUND", "کارت یافت نشد")
        bank.issueOtp("harim:${card.pan}", bank.owner(card.depositNumber)!!.mobile, "card (Harim) OTP")
        Unit
    }
    post("matchIdentityWithFinancialSource", Access.PUBLIC) {
        val c = bank.customers.firstOrNull { it.nationalCode == body.s("code") }
        val sources = listOfNotNull(body.s("pan"), body.s("depositNumber"), body.s("iban"), body.s("mobile"))
        o("done" to (c != null && sources.isNotEmpty() && sources.all { s ->
            s == c.mobile || c.cards.any { it.pan == s } || c.deposits.any { it.number == s || bank.ibanOf(it.number) == s }
        }))
    }
    post("user/cardLoginWithTemporarySession", Access.PUBLIC) {
        val card = bank.card(body.s("pan")) ?: fail("CARD_NOT_FOUND", "کارت یافت نشد")
        val c = bank.owner(card.depositNumber)!!
        bank.cardAuth(c, card.pan, body.s("cvv2"), body.s("expDate"), "harim:${card.pan}", body.s("pin"))
        login(c, Kind.TEMP, "NONE")
    }
    post("ticketGeneration", Access.TEMP) {
        bank.issueOtp("ticket:${me.customerNumber}", me.mobile, "password reset ticket")
        o("mobileNumber" to me.mobile.replaceRange(4, 8, "****"))
    }
    post("setting/resetStaticPassword", Access.TEMP) {
        bank.checkOtp("ticket:${me.customerNumber}", body.s("ticket"))
        me.password = str("newPassword")
        bank.sessions.remove(session!!.token)
        Unit
    }
    post("setting/changePassword") {
        if (me.password != str("currentPassword")) fail("WRONG_PASSWORD", "رمز عبور فعلی اشتباه است")
        me.password = str("newPassword"); me.mustChangeCredentials = false
        o("done" to true)
    }
    post("setting/changeUserName") {
        if (me.username != str("currentUsername")) fail("WRONG_USERNAME", "نام کاربری فعلی اشتباه است")
        if (bank.customers.any { it.username == str("newUsername") }) fail("USERNAME_TAKEN", "این نام کاربری قبلا استفاده شده است")
        me.username = str("newUsername")
        o("done" to true)
    }
}

private fun Call.upload(part: String, mark: Registration.() -> Unit): Any {
    val r = registration!!
    if (r.customer == null) fail("DETAIL_NOT_SUBMITTED", "ابتدا اطلاعات ثبت نام را کامل کنید")
    if (parts[part]?.bytes?.isNotEmpty() != true) fail("FILE_MISSING", "فایل ارسال نشده است")
    r.mark()
    return o("done" to true, "id" to r.customer!!.customerNumber.toLong())
}
