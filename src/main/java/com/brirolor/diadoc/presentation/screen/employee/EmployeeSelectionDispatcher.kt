/*
 * A DefaultDispatcher typed to EmployeeSelection, with no behaviour of its own.
 */
package com.brirolor.diadoc.presentation.screen.employee

import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher

class EmployeeSelectionDispatcher : DefaultDispatcher<EmployeeSelection>()
