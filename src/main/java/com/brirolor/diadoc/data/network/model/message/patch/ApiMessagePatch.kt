/*
 * Declares a memberless type that carries no fields or behavior.
 */
package com.brirolor.diadoc.data.network.model.message.patch

class ApiMessagePatch
