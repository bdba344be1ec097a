/*
 * Finds and taps Compose controls by walking the semantics trees of every window, one level of
 * children at a time. tapControl and tapMore wait until a matching clickable node exists, then
 * pass it to tapNode, which invokes its OnClick action directly and calls follow(). scrollTo
 * drives the first scrollable node instead. choose reads a card's action list from its store to
 * decide whether the ⋮ menu or a group's sheet must be opened first, so its taps follow the layout
 * that list gives.
 */
package com.brirolor.diadoc.presentation.screen.document

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc.start.composeRoots

/** The Compose nodes shown in every window, popups included, each control merged with its label. */
fun composeNodes(): List<SemanticsNode> = composeRoots().flatMap { root ->
    generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { nodes -> nodes.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
}

/**
 * A node with no Text property gives an empty list, not null; tapMore relies on this to spot the
 * unlabelled ⋮ control.
 */
val SemanticsNode.texts: List<String> get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the Compose control labelled [text] (in capitals or not, as a button may show it). */
fun AppDriver.tapControl(text: String) {
    // A node must have both a matching label and an OnClick action, so a plain text node with the
    // same words is passed over in favour of the clickable merged node.
    fun control() = composeNodes().firstOrNull { node -> node.texts.any { it.equals(text, ignoreCase = true) } && SemanticsActions.OnClick in node.config }
    // The failure message is built once, when the wait starts, and lists every text shown at that
    // moment.
    waitUntil("\"$text\" to tap among ${composeNodes().flatMap { it.texts }}") { control() != null }
    // The node is looked up afresh rather than kept from the wait, so the tap acts on the tree as
    // it is now.
    tapNode(control()!!)
}

/** Scrolls the screen's list down, a step at a time, until a text [text] shows. */
fun AppDriver.scrollTo(text: String) = waitUntil("\"$text\" among ${composeNodes().flatMap { it.texts }}") {
    // Each pass is true as soon as the text shows. Otherwise it scrolls the first scrollable node
    // down by SCROLL_STEP and turns the result into false with let, so waitUntil tries again. With
    // no scrollable node on screen, first() throws.
    composeNodes().any { text in it.texts } ||
        composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, SCROLL_STEP).let { false }
}

/**
 * The downward offset given to ScrollBy on each pass that has not yet found the text.
 */
private const val SCROLL_STEP = 200f

/** Taps the ⋮ of a card's action strip: the unlabelled control that follows its first action [beside]. */
fun AppDriver.tapMore(beside: String) {
    // Every clickable node in tree order, labelled or not.
    fun controls() = composeNodes().filter { SemanticsActions.OnClick in it.config }
    waitUntil("the action strip") { controls().any { beside in it.texts } }
    val controls = controls()
    // Drops the controls before the first one labelled [beside], then takes the first of the rest
    // with no text. The ⋮ must therefore be the earliest unlabelled control from that action
    // onward.
    tapNode(controls.drop(controls.indexOfFirst { beside in it.texts }).first { it.texts.isEmpty() })
}

private fun AppDriver.tapNode(node: SemanticsNode) {
    // Runs the semantics action instead of sending touch events, so no position or size is needed,
    // then calls follow().
    node.config[SemanticsActions.OnClick].action!!.invoke()
    follow()
}

/**
 * Chooses [action] on the card as a user does: its button in the action strip, or under ⋮ past the
 * first two, and in its group's sheet when it is one of a group's.
 */
fun AppDriver.choose(card: DocumentDetailsStore, action: DocumentAction) {
    val actions = card.currentState.actions
    // The top-level entry that is the action itself or holds it among its children.
    val shown = actions.first { it.action == action || it.children.any { child -> child.action == action } }
    // Entries at index 0 and 1 are the strip's buttons; from index 2 on they sit under ⋮, which is
    // found next to the first entry's text. For example, with actions [Sign, Reject, Delete],
    // choosing Delete (index 2) opens ⋮ first.
    if (actions.indexOf(shown) >= 2) tapMore(actions.first().text)
    tapControl(shown.text)
    // When the action is one of a group's children, the first tap opened the group's sheet, and
    // settle() runs before its child is tapped. When shown is the action itself, no child matches
    // and nothing more is tapped.
    shown.children.firstOrNull { it.action == action }?.let {
        settle()
        tapControl(it.text)
    }
}
