package com.brirolor.diadoc.presentation.screen.help

import androidx.databinding.ObservableArrayList
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider

class HelpViewModel(resourceProvider: ResourceProvider) : BaseViewModel() {

    /**
     * Observable so the bound list follows changes; the order here is the on-screen order of the
     * rows.
     */
    @JvmField val items = ObservableArrayList<HelpItem>()

    /**
     * Filled once per view model instance, with drawables resolved up front. Step numbers are
     * passed explicitly, so inserting a numbered step means renumbering the ones after it.
     */
    init {
        items.addAll(
            listOf(
                HelpItem.Header(R.string.help_kap_header),
                HelpItem.Text(),
                HelpItem.NumberedText(1, R.string.help_kap_text_first),
                HelpItem.NumberedText(2, R.string.help_kap_text_second),
                HelpItem.Image(resourceProvider.getDrawable(R.drawable.ic_help_image)!!),
                HelpItem.NumberedText(3, R.string.help_kap_text_third),
                HelpItem.NumberedText(4, R.string.help_kap_text_fourth),
                HelpItem.Header(R.string.help_dss_header),
                HelpItem.ImagedText(resourceProvider.getDrawable(R.drawable.ic_phone)!!, R.string.help_dss_text),
                HelpItem.Header(R.string.help_no_account_header),
                HelpItem.ImagedText(resourceProvider.getDrawable(R.drawable.ic_logo_mini)!!, R.string.help_no_account_text)
            )
        )
    }
}
