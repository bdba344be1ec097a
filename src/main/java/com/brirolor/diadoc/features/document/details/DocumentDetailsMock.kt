/*
 * Provides fixed sample data for the document details screen: one history entry and a complete
 * screen State built around it. The State is created lazily on first read and lists the history
 * entry three times. historyItem must therefore be initialized before documentDetailsState is
 * first read, and declaration order inside the object guarantees that. Both money values use the
 * currency of the default Locale, so their display follows the device region.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsOriginal
import com.brirolor.diadoc2.R

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

object DocumentDetailsMock {

    val historyItem = DocumentDetailsHistoryItemUiState(
        OperationType.BLUE,
        operationIcon = R.drawable.ic_document_history_sent,
        operation = "Петров А. В. подписал и отправил документ",
        person = "ПАО Российские железные дороги\u2028в г. Екатеринбург",
        position = "Оператор ЭВМ, 29 мая 14:28",
        comment = "Подпишите сегодня"
    )

    val documentDetailsState by lazy {
        // totalSum and totalVatSum hold the same amount, 62000500, and the linked contract has
        // empty box, document and message ids.
        DocumentDetailsContract.State(
            document = DocumentState(
                isTest = true,
                name = "Входящий УПД №154-25/№567-1 от\u00a003.06.19",
                description = "Со счетом-фактурой",
                totalSum = CurrencyValue(
                    BigDecimal.valueOf(62000500),
                    Currency.getInstance(Locale.getDefault())
                ),
                totalVatSum = DecoratedCurrencyValue(
                    CurrencyValue(
                        BigDecimal.valueOf(62000500),
                        Currency.getInstance(Locale.getDefault())
                    ),
                    R.string.document_vat_prefix,
                    null
                ),
                documentStatusText = "Требуется подпись",
                documentStatus = DocumentStatusSeverity.Success,
                base = "Постановление №43 от 12.12.18",
                contract = "Об оказании услуг",
                toContract = DocumentDetailsOriginal(
                    title = "О сотрудничестве №154 от 14.08.2019",
                    boxId = "",
                    documentId = "",
                    messageId = ""
                ),
                entersIntoForce = "31.08.2019 00:00 МСК",
                history = listOf(historyItem, historyItem, historyItem)
            )
        )
    }

}
