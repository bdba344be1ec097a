package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

public class `ChatPresenter$$ExternalSyntheticLambda1`(@JvmField public final val `f$0`: ChatPresenter) : Action {
    public override fun run() {
        // Clears only the input text; modify mode and target message stay as they are.
        `f$0`.viewState.setMessageText("")
    }
}
