/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

class DocumentSigningAcceptanceItemViewModel
