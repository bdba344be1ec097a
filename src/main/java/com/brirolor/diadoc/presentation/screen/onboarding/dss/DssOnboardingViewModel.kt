/*
 * Builds the fixed content of the DSS onboarding list once, at construction, in display order:
 * title, description, header, four numbered steps and a button. The list is an
 * ObservableArrayList, so an adapter bound to it sees its contents, and the fragment maps each
 * entry to a layout.
 */
package com.brirolor.diadoc.presentation.screen.onboarding.dss

import androidx.databinding.ObservableArrayList
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider

class DssOnboardingViewModel(
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val analytics: Analytics,
    @JvmField val globalRouter: GlobalRouter
) : BaseViewModel() {

    @JvmField val items: ObservableArrayList<DssOnboardingItem> = ObservableArrayList()

    /**
     * Filling the list in init means it is complete before the fragment first binds it, and the
     * eight items are added only once for each view model instance.
     */
    init {
        // The step numbers 1 to 4 are given explicitly rather than taken from list position, so
        // reordering entries does not renumber them.
        items.addAll(
                listOf(
                        DssOnboardingItem.Title(),
                        DssOnboardingItem.Text(),
                        DssOnboardingItem.Header(),
                        DssOnboardingItem.NumberedText(1, R.string.dss_text_first),
                        DssOnboardingItem.NumberedText(2, R.string.dss_text_second),
                        DssOnboardingItem.NumberedText(3, R.string.dss_text_third),
                        DssOnboardingItem.NumberedText(4, R.string.dss_text_fourth),
                        DssOnboardingItem.Button()
                )
        )
    }
}
