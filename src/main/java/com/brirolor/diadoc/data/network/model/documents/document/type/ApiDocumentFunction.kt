package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * Document function codes. The JSON values are Cyrillic strings, while the constants carry Latin
 * names so that Kotlin code can refer to them.
 */
enum class ApiDocumentFunction {
    /**
     * The lowercase "default" string maps to Default; any string not listed here reads as null.
     */
    @SerializedName("default")      Default,
    @SerializedName("ДОП")          DOP,
    @SerializedName("ДИС")          DIS,
    @SerializedName("КСЧФ")         KSF,
    @SerializedName("СЧФ")          SF,
    @SerializedName("СвРК")         SvRK,
    @SerializedName("СвЗК")         SvZK,
    /**
     * SF_DOP and KSF_DIS match JSON strings that join two of the shorter codes above.
     */
    @SerializedName("СЧФДОП")       SF_DOP,
    @SerializedName("КСЧФДИС")      KSF_DIS
}
