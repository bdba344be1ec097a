/*
 * Declares a type with no members, state or behavior.
 */
package com.brirolor.diadoc.presentation.screen.document.create

class AttachmentItemViewModel {
}
