/*
 * Builds the recommended-update dialog from the shared update scope. The positive button opens the
 * configured update URI with ACTION_VIEW, and the negative one records a postponement through the
 * update interactor.
 */
package ru.brirolor.updater.presentation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brirolor.diadoc2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.brirolor.updater.di.UpdateScope

/**
 * Предложение обновить приложение: "Обновить" открывает магазин, "Позже" откладывает вопрос
 */
class UpdateRecommendedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if UpdateScope.instance is not set when the dialog is created.
        val scope = UpdateScope.instance!!
        // Dismissing the dialog without pressing a button records no postponement.
        return MaterialAlertDialogBuilder(requireContext(), theme)
            .setTitle(R.string.ru_brirolor_updater_recommended_title)
            .setMessage(R.string.ru_brirolor_updater_recommended_message)
            .setPositiveButton(R.string.ru_brirolor_updater_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, scope.config.appUpdateUri))
            }
            .setNegativeButton(R.string.ru_brirolor_updater_later) { _, _ ->
                scope.updateInteractor.postpone()
            }
            .create()
    }
}
