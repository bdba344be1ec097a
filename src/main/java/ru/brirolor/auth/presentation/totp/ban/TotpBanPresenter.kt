/*
 * Disables enter on first attach and emits the whole seconds left on each tick, enabling enter
 * when the countdown completes. enter() replaces this screen with code entry and passes along the
 * original TotpContext.
 */
package ru.brirolor.auth.presentation.totp.ban

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.core.extensions.observeOnUi

/**
 * Counts down, once a second, the seconds left until the TOTP ban ends; then entering a code is
 * allowed again.
 */
@InjectViewState
internal class TotpBanPresenter(val context: TotpBanContext) : BasePresenter<TotpBanView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setEnterEnabled(false)
        // Time left is recomputed from the clock on every tick, so it stays right after delays. A
        // ban already over emits 0 and completes at once; 90.7 seconds left shows as 90.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { Duration.between(OffsetDateTime.now(), context.banEndedAt).seconds.coerceAtLeast(0) }
            .takeUntil { it <= 0 }
            .observeOnUi()
            .doOnComplete { viewState.setEnterEnabled(true) }
            .subscribe(viewState::setBanExpiredTime)
            .let(::disposeLater)
    }

    fun enter() {
        viewState.navigateReplaceTo(Screens.TotpEnterCode, context.context)
    }
}
