/*
 * Presenter that only holds the TotpContext the fragment passes on when navigating.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.InjectViewState

import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.totp.TotpContext

@InjectViewState
internal class TotpRefusePresenter(val context: TotpContext) : BasePresenter<TotpRefuseView>()
