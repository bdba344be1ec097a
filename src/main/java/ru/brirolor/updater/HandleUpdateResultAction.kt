/*
 * Carries out the result of an update check on an activity: a recommended-update dialog for
 * ALWAYS_CHECK_ONLINE, the required-update screen for UPDATE_REQUIRED, and nothing for any other
 * value. Because it is an (Activity) -> Unit, it can run at once or wait in UpdateContextHolder
 * until an activity resumes.
 */
package ru.brirolor.updater

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import kotlin.math.abs

import ru.brirolor.updater.domain.UpdateInteractor
import ru.brirolor.updater.presentation.UpdateRecommendedDialog
import ru.brirolor.updater.presentation.UpdateRequiredActivity

class HandleUpdateResultAction(
    private val handler: UpdateHandler,
    private val result: HandleUpdateResult,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (result) {
            HandleUpdateResult.ALWAYS_CHECK_ONLINE -> {
                val updateInteractor = handler.updateInteractor
                val now = System.currentTimeMillis()
                // The key includes the app version, so postponing one version does not hold back
                // the dialog for the next one. abs means a clock moved backwards by more than the
                // period also lets the dialog show.
                val postponeTime = updateInteractor.storage.getLong(
                    "ru_brirolor_updater_version_postpone_time_${updateInteractor.appVersion}"
                )
                // Диалог показываем, только если с момента откладывания обновления прошёл период ожидания
                if (abs(now - postponeTime) >= UpdateInteractor.POSTPONE_UPDATE_PERIOD &&
                    activity is FragmentActivity
                ) {
                    // The tag check stops a repeated check from stacking a second dialog over one
                    // that is already shown.
                    if (activity.supportFragmentManager.findFragmentByTag("UpdateRecommendedDialog") == null) {
                        val dialog: DialogFragment = UpdateRecommendedDialog()
                        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.ru_brirolor_updater_TransparentDialog)
                        dialog.show(activity.supportFragmentManager, "UpdateRecommendedDialog")
                    }
                }
            }

            HandleUpdateResult.UPDATE_REQUIRED -> {
                // NEW_TASK together with CLEAR_TASK removes the app's existing activities from the
                // task, so Back cannot return past this screen.
                Intent(activity, UpdateRequiredActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .also(activity::startActivity)
            }

            else -> Unit
        }
    }
}
