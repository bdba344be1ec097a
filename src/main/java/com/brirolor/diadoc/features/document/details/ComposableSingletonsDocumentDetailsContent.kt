/*
 * Holds two composable lambdas as top-level values: a document-action icon tinted with the theme's
 * primary colour, and a preview of DocumentDetailsContent.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brirolor.diadoc2.R

internal val lambda1: @Composable () -> Unit =
    @Composable {
        // A null content description leaves this icon without an accessibility label.
        Icon(
            painterResource(R.drawable.ic_document_action_more),
            null,
            tint = MaterialTheme.colors.primary,
        )
    }

// Preview content built from mock state with no-op callbacks.
internal val lambda2: @Composable () -> Unit =
    @Composable {
        // Seven empty lambdas fill the callback parameters in order; the fifth ignores its two
        // arguments.
        DocumentDetailsContent(
            DocumentDetailsMock.documentDetailsState,
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
        )
    }
