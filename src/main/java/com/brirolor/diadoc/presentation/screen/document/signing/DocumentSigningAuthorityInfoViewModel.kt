/*
 * Holds a global router and a chat manager, exposed through @JvmField as plain public fields
 * without getters, and adds nothing to BaseViewModel.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.chat.ChatManager

class DocumentSigningAuthorityInfoViewModel constructor(
    @JvmField val globalRouter: GlobalRouter,
    @JvmField val chatManager: ChatManager
) : BaseViewModel()
