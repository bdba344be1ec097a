/*
 * Gives ContractorSelection values their own dispatcher type built on DefaultDispatcher.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class ContractorDispatcher : DefaultDispatcher<ContractorSelection>()
