package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName

/**
 * Прикрепление документа
 * @property signedContent подпись и данные
 * @property comment комментарий к документу
 * @property needRecipientSignature запросить ли подпись получателя
 */
data class ApiDocumentAttachment (
        @SerializedName("SignedContent")
        val signedContent: ApiSignedContent,
        @SerializedName("Comment")
        val comment: String?,
        @SerializedName("NeedRecipientSignature")
        val needRecipientSignature: Boolean,
        @SerializedName("Metadata")
        val metadata: List<ApiMetadataItem>
) {
        /**
         * Filler value for POST request.
         */
        @SerializedName("TypeNamedId")
        private val typeNamedId: String = "Nonformalized"

        /**
         * Filler value for POST request.
         */
        @SerializedName("Function")
        private val function: String = "default"

        /**
         * Filler value for POST request.
         */
        @SerializedName("Version")
        private val version: String = "v1"
}
