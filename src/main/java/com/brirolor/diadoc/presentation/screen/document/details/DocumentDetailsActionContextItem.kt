/*
 * Serializable class with no members, used as the action list's element type.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import java.io.Serializable

class DocumentDetailsActionContextItem : Serializable
