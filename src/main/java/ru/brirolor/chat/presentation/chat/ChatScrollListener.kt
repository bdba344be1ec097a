/*
 * Watches a RecyclerView and reports Bottom when the last visible item is within a few items of
 * the list end, and Top otherwise. The callback fires only when that state changes, not on every
 * scroll event.
 */
package ru.brirolor.chat.presentation.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ChatScrollListener(private val listener: (ChatScrollDirection) -> Unit) : RecyclerView.OnScrollListener() {

  /**
   * Null until the first scroll, so the first onScrolled call always reports a direction.
   */
  private var lastInvokedDirection: ChatScrollDirection? = null

  /**
   * Количество элементов от конца списка, после которого направление считается Top.
   */
  private val threshold = 3

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // Scroll events are ignored if the layout manager is not a LinearLayoutManager or no adapter
    // is set.
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val itemCount = recyclerView.adapter?.itemCount ?: return
    // For example, with itemCount 20 and last visible position 16, 20 - 16 = 4, which is greater
    // than 3, so the direction is Top. At position 17 the gap is 3, so the direction is Bottom.
    if (itemCount - layoutManager.findLastVisibleItemPosition() > threshold) {
      if (lastInvokedDirection != ChatScrollDirection.Top) {
        lastInvokedDirection = ChatScrollDirection.Top
        listener.invoke(ChatScrollDirection.Top)
      }
    } else {
      if (lastInvokedDirection != ChatScrollDirection.Bottom) {
        lastInvokedDirection = ChatScrollDirection.Bottom
        listener.invoke(ChatScrollDirection.Bottom)
      }
    }
  }
}
