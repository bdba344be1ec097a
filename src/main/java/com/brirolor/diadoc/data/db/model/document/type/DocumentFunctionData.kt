/*
 * Lists document functions, each carrying a string key that often differs from its constant name,
 * as with KSF and SF_DOP.
 */
package com.brirolor.diadoc.data.db.model.document.type

enum class DocumentFunctionData(@JvmField val key: String) {
    Default("default"),
    DOP("ДОП"),
    DIS("ДИС"),
    KSF("КСЧФ"),
    SF("СЧФ"),
    SvRK("СвРК"),
    SvZK("СвЗК"),
    SF_DOP("СЧФДОП"),
    KSF_DIS("КСЧФДИС")
}
