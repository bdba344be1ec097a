/*
 * Pairs a show flag with a parent action. Passing only the action sets show to true; the defaults
 * give false and EMPTY.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel

data class ExtraActionDialogInfo(val show: Boolean = false, val parentAction: DocumentDetailsActionItemViewModel = DocumentDetailsActionItemViewModel.EMPTY) {
    constructor(parentAction: DocumentDetailsActionItemViewModel) : this(true,parentAction)
}
