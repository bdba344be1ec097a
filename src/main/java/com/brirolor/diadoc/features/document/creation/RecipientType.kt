/*
 * Enumerates the recipient choices offered during document creation, each tied to a string
 * resource for its title.
 */
package com.brirolor.diadoc.features.document.creation

import androidx.annotation.StringRes
import com.brirolor.diadoc2.R

enum class RecipientType(@StringRes val titleRes: Int) {
    WithinOrganization(
        titleRes = R.string.document_creation_in_organization,
    ),
    Contractor(
        titleRes = R.string.document_creation_to_contractor,
    ),
}
