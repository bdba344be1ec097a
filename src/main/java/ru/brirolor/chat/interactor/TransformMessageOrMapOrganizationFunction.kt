/*
 * Acts as one RxJava Function for three unrelated mappings, and classId, fixed at construction,
 * chooses which one runs. target and input arrive as Any and are cast per branch, so a wrong
 * pairing fails with ClassCastException while the stream runs, not at compile time. Only classId 0
 * touches chat data.
 */
package ru.brirolor.chat.interactor

import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateBatch
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryModelBuilder
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

/** Shared mapping function; [classId] selects the mapping applied with [target]. */
class TransformMessageOrMapOrganizationFunction(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

    /**
     * classId 0 transforms a chat message, 1 maps organization data through the repository mapper,
     * and any other value builds a document category model. Each target must match its branch.
     */
    override fun apply(input: Any): Any {
        // Any classId other than 0 or 1 takes the else branch. For example, both 2 and -1 build a
        // category model.
        when (classId) {
            0 -> {
                // For classId 0, target must be a ChatTransformer, held for the whole life of this
                // function.
                val transformer = target as ChatTransformer
                val chatMessage = input as ChatMessage
                // The timestamp is taken per message, not shared across a batch.
                return transformer.transform(chatMessage, System.nanoTime())
            }
            1 -> {
                val organizationRepository = target as OrganizationRepository
                val organizationData = input as OrganizationData
                // Delegates to the repository's mapper, so the mapping rules live there.
                return organizationRepository.organizationMapper.map(organizationData)
            }
            else ->
                return (target as DocumentCategoryModelBuilder).build(input as DocumentAggregateBatch)
        }
    }
}
