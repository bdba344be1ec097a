/*
 * Tells phone approval whether it serves plain login or a multi-factor step that carries a partial
 * token, and is Serializable so it fits in fragment arguments.
 */
package ru.brirolor.auth.presentation.phone.approve

import java.io.Serializable

internal sealed class PhoneApproveFlow : Serializable {
    abstract val phone: String

    class Login(override val phone: String) : PhoneApproveFlow()
    class MultiFactor(override val phone: String, val partialFactorToken: String) : PhoneApproveFlow()
}
