/*
 * Backs two RxJava maps with one Function. One turns a whole list of stored chat messages into
 * display items. The other turns an API employee into the domain employee with three permission
 * flags. classId 0 picks the list branch, and every other value picks the employee branch, where
 * target is never read.
 */
package ru.brirolor.chat.interactor

import com.brirolor.diadoc.data.network.model.employee.ApiActionType
import com.brirolor.diadoc.data.network.model.employee.ApiMyEmployee
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import com.brirolor.diadoc.domain.model.employee.Permissions
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

/** Shared mapping function; [classId] selects the mapping applied with [target]. */
class TransformMessagesOrMapEmployeeFunction(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

    /**
     * The cast to List<ChatMessage> cannot check element types at runtime, so a wrong element type
     * surfaces only when that element is passed to transform.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        when (classId) {
            0 -> {
                val transformer = target as ChatTransformer
                val messages = input as List<ChatMessage>
                // Read once, so every message in the list is transformed with the same timestamp.
                val nanoTime = System.nanoTime()
                return messages.map { transformer.transform(it, nanoTime) }
            }
            else -> {
                val employee = input as ApiMyEmployee
                // user and permissions are required. A null one throws NullPointerException here,
                // and the stream then errors.
                val id = employee.user!!.id
                val permissions = employee.permissions!!
                val departmentId = permissions.departmentId
                // A null actions list or an absent action counts as not granted. With duplicate
                // types, the first entry wins.
                val canSignDocuments = permissions.actions
                    ?.firstOrNull { it.type == ApiActionType.SignDocuments }
                    ?.isGranted ?: false
                // For example, actions [SignDocuments granted, CreateDocuments not granted] give
                // canSignDocuments true, canRequestResolutions false and canCreateDocuments false.
                val canRequestResolutions = permissions.actions
                    ?.firstOrNull { it.type == ApiActionType.RequestResolutions }
                    ?.isGranted ?: false
                val canCreateDocuments = permissions.actions
                    ?.firstOrNull { it.type == ApiActionType.CreateDocuments }
                    ?.isGranted ?: false
                // id and departmentId are required as well. The !! operators turn a missing value
                // into a NullPointerException before MyEmployee is built.
                return MyEmployee(
                    id!!,
                    departmentId!!,
                    Permissions(canSignDocuments, canRequestResolutions, canCreateDocuments)
                )
            }
        }
    }
}
