/*
 * Holds the onboarding screen state: the current page index, which starts at 0, and the
 * next-button title. onPageSelected keeps both in step with the pager. The dialog and navigation
 * events are exposed for the screen to observe.
 */
package com.brirolor.diadoc.presentation.screen.onboarding

import androidx.lifecycle.MutableLiveData
import com.brirolor.diadoc.data.db.SingleEventStorage
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableString

class OnboardingViewModel(
    val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
    @JvmField val singleEventStorage: SingleEventStorage
) : BaseViewModel() {

    @JvmField val pageLiveData = MutableLiveData(0)
    @JvmField val nextButtonTitle = ObservableString(resourceProvider.getString(R.string.onboarding_resume))
    val dssDescriptionDialog = DialogLiveEvent()
    @JvmField val authNavigationRequest = DialogLiveEvent()

    /**
     * Page 3 is the last of the four pager pages, so only there does the button show the enter
     * title. For example, onPageSelected(2) sets the resume title, and going back from page 3 to
     * page 2 restores it.
     */
    fun onPageSelected(page: Int) {
        pageLiveData.value = page
        if (page == 3) {
            nextButtonTitle.set(resourceProvider.getString(R.string.onboarding_enter))
        } else {
            nextButtonTitle.set(resourceProvider.getString(R.string.onboarding_resume))
        }
    }
}
