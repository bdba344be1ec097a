/*
 * Declares an item view model class with no body.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

class DocumentSigningCargoReceiverItemViewModel
