package com.brirolor.diadoc.presentation.common

import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

/**
 * Reports how a cloud (DSS) signing ended, from the DSS screen to the screen that started it.
 */
class SigningDispatcher : DefaultDispatcher<SigningResult>()
