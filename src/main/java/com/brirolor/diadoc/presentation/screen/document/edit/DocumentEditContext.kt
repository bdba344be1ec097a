package com.brirolor.diadoc.presentation.screen.document.edit

import android.net.Uri
import android.os.Parcelable
import com.brirolor.diadoc.presentation.common.file.FileMime
import kotlinx.parcelize.Parcelize

/**
 * The attached file being reviewed before sending: its name without and its extension, comment,
 * the file itself and whether the recipient is asked to sign it.
 */
@Parcelize
data class DocumentEditContext(
    val id: String,
    val name: String,
    val comment: String,
    val extension: String,
    val uri: Uri,
    val mime: FileMime,
    val needRecipientSignature: Boolean
) : Parcelable
