/*
 * Enumerates document functions, each with a string key.
 */
package com.brirolor.diadoc.domain.model.document.type

enum class DocumentFunction(val key: String) {
    Default("default"),
    DOP("ДОП"),
    DIS("ДИС"),
    KSF("КСЧФ"), // corrective invoice
    SF("СЧФ"), // invoice
    SvRK("СвРК"),
    SvZK("СвЗК"),

    /**
     * The key is SF's key followed by DOP's key.
     */
    SF_DOP("СЧФДОП"), // СЧФ + ДОП
    KSF_DIS("КСЧФДИС")
}
