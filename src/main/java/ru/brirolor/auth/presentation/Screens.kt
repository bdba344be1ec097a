package ru.brirolor.auth.presentation

/**
 * Each value maps to a fragment or an intent in BaseFragment navigation.
 */
enum class Screens {
    Auth,
    LoginByPassword,
    LoginByPhone,
    ApprovePhone,
    Totp,
    TotpEnterCode,
    TotpCancel,
    TotpBan,
    RestorePassword,
    ExternalUrl // type of url must be a String
}
