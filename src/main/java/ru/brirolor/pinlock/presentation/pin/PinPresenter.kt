package ru.brirolor.pinlock.presentation.pin

import android.os.Handler

import androidx.annotation.StringRes

import com.brirolor.diadoc2.R

import moxy.InjectViewState

import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.presentation.base.BasePresenter

/**
 * PinPresenter.
 *
 * Presenter для [PIN-экрана][PinView].
 *
 * @property config конфигурация PIN-Lock
 * @property pinMode режим запроса PIN-кода
 * @property pinOptions дополнительные опции
 * @property pinInteractor использование PIN-кода
 * @property pinSensorInteractor использование сенсора
 */
@InjectViewState
internal class PinPresenter(
    val config: PinConfig,
    val pinMode: PinMode,
    private val pinOptions: PinOptions?,
    val pinInteractor: PinInteractor,
    val pinSensorInteractor: PinSensorInteractor
) : BasePresenter<PinView>() {

    companion object {
        private const val TITLE_ERROR_DELAY_MILLISECONDS = 1000L
    }

    /**
     * A no-argument Handler posts to the looper of the thread that creates the presenter.
     */
    private val titleHandler = Handler()

    /**
     * PIN, введенный при первой попытке.
     */
    var firstAttemptPin = ""

    /**
     * This is true if the user entered the correct old PIN on the "change PIN" screen.
     */
    var isPreviousPinConfirmed = false // true, если пользователь ввел правильный старый PIN на экране "сменить PIN"
    var confirmAttemptCount = 0 // Количество попыток подтверждения при смене или настройке нового PIN

    var isBiometricActive = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Настраиваем PinView для каждого режима
        when (pinMode) {
            // Biometrics are offered only in CHECK mode, and only when both supported and enabled.
            PinMode.CHECK -> {
                // Проверка PIN
                val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: false
                val isBiometricAvailable = pinSensorInteractor.isBiometricSupported()
                // The key must match the one written in onBiometricConfigured, or a configured
                // sensor is never offered.
                val isBiometricEnabled = pinSensorInteractor.pinSettingsRepository.storage
                    .getBoolean("ru_brirolor_pinlock_fingerprint_available")
                viewState.setTitle(
                    if (isBiometricAvailable && isBiometricEnabled) R.string.ru_brirolor_pinlock_pin_title_check_biometric
                    else R.string.ru_brirolor_pinlock_pin_title_check
                )
                viewState.setForgotAvailable(true)
                viewState.setBackNavigationAvailable(isBackNavigationAvailable)
                isBiometricActive = isBiometricAvailable && isBiometricEnabled
            }
            PinMode.SETUP -> {
                // Установка нового PIN
                val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: false
                viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_setup_new)
                viewState.setForgotAvailable(false)
                viewState.setBackNavigationAvailable(isBackNavigationAvailable)
                isBiometricActive = false
            }
            PinMode.CHANGE -> {
                // Смена PIN
                val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: true
                viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_change_old)
                viewState.setForgotAvailable(false)
                viewState.setBackNavigationAvailable(isBackNavigationAvailable)
                isBiometricActive = false
            }
        }
        // setPinLength uses AddToEndSingleStrategy, so it is replayed to a view attached later.
        viewState.setPinLength(config.pinLength)
    }

    override fun attachView(view: PinView?) {
        super.attachView(view)

        when (pinMode) {
            PinMode.CHECK -> { // Проверка PIN
                // This runs on every attach in CHECK and SETUP, but not in CHANGE.
                pinInteractor.unsetPinLastOnline()
            }
            PinMode.SETUP -> { // Установка PIN
                pinInteractor.unsetPinLastOnline()
            }
            else -> {}
        }

        // This is sent again on each attach because OneExecutionStateStrategy commands are not
        // replayed.
        viewState.setBiometricActive(isBiometricActive)
    }

    override fun detachView(view: PinView?) {
        // This is called before super.detachView so it still reaches the attached view.
        viewState.setBiometricActive(false)
        super.detachView(view)
    }

    /**
     * Ошибка ввода PIN.
     *
     * Отобразить красное состояние заголовка и линий, вибрировать, затем вернуть изначальный заголовок через 1сек.
     *
     * @param wrongTitle текст заголовка на время ошибки
     * @param normalTitle текст изначального заголовка
     */
    fun onPinWrongValue(@StringRes wrongTitle: Int, @StringRes normalTitle: Int) {
        viewState.setTitle(wrongTitle)
        viewState.setPinWrong(true, true)
        viewState.unsetPinValue()
        // The title is restored after 1000 ms. Each error schedules its own restore.
        titleHandler.postDelayed({
            viewState.setTitle(normalTitle)
        }, TITLE_ERROR_DELAY_MILLISECONDS)
    }

    fun onBiometricConfigured(isSuccess: Boolean) {
        // This saves the result under the key read in CHECK mode, then finishes setup and leaves
        // the screen.
        pinSensorInteractor.pinSettingsRepository.storage
            .putBoolean("ru_brirolor_pinlock_fingerprint_available", isSuccess)
        config.callback.onPinSetupComplete()
        viewState.navigateBack()
    }

}
