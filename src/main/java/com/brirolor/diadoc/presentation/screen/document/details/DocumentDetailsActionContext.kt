/*
 * Serializable class with no members, taken as the action view model's context.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import java.io.Serializable

class DocumentDetailsActionContext : Serializable
