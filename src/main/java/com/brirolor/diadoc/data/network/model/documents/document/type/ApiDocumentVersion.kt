package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * Format version codes that Gson reads from lowercase JSON strings. A version string missing from
 * this list reads as null, so a new format version needs its own constant here.
 */
enum class ApiDocumentVersion {
    @SerializedName("ucd736_05_01_01")
    UCD736_05_01_01,

    @SerializedName("utd_05_01_01")
    UTD_05_01_01,

    @SerializedName("utd820_05_01_01")
    UTD820_05_01_01,

    @SerializedName("utd820_05_01_01_hyphen")
    UTD820_05_01_01_HYPHEN,

    @SerializedName("utd820_05_01_02_hyphen")
    UTD820_05_01_02_HYPHEN
}
