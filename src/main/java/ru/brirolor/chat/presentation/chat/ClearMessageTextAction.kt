/*
 * An RxJava Action bound to the presenter that blanks the view's input field each time it runs.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

public class ClearMessageTextAction(@JvmField public final val presenter: ChatPresenter) : Action {
    public override fun run() {
        // Clears only the input text; modify mode and target message stay as they are.
        presenter.viewState.setMessageText("")
    }
}
