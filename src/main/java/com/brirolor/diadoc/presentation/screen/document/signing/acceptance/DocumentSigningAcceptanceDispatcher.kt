/*
 * Gives the signing acceptance feature a dispatcher typed to its contract State; all of its
 * behaviour comes from DefaultDispatcher.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance

import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class DocumentSigningAcceptanceDispatcher :
    DefaultDispatcher<SigningAcceptanceContract.State>()
