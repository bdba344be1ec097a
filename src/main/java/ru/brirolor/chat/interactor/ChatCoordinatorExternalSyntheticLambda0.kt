package ru.brirolor.chat.interactor

import com.brirolor.diadoc.data.network.model.employee.ApiMyEmployee
import com.brirolor.diadoc.data.repository.repos.employee.MyEmployeeRepository
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

/** Shared mapping function; [classId] selects the mapping applied with [target]. */
class ChatCoordinatorExternalSyntheticLambda0(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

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
                // The employee mapping of MyEmployeeInteractor; target is its repository.
                return (target as MyEmployeeRepository).employeeMapper.map(input as ApiMyEmployee)
            }
        }
    }
}
