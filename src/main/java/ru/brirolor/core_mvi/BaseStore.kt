package ru.brirolor.core_mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseStore<Event : UiEvent, State : UiState, SideEffect : UiSideEffect>(){

    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    open fun onDestroy(){
        // Once cancelled, the scope is never restarted, so later setEvent and setSideEffect calls
        // do nothing.
        coroutineScope.cancel()
    }

    /**
     * The initial state, created by [createInitialState]. Use setState to update the state, and state
     * changes will notify subscribers. A state must be immutable and the result of calling setState
     * be a new instance.
     */
    private val initialState: State by lazy { createInitialState() }

    /**
     * createInitialState runs here, during BaseStore construction, before subclass properties are
     * initialized.
     */
    private val _uiState = MutableStateFlow(initialState)
    val uiState = _uiState.asStateFlow()

    val currentState: State
        get() = uiState.value

    /**
     * With no replay, an event reaches only collectors already subscribed when it is emitted.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    /**
     * MVI allows for Side-Effects that don't mutate state/UI.
     *
     * That is actions that should be performed once. These actions could be navigating,
     * showing a snackbar or toast.
     *
     * A side Effect is simply any class or subclass of UiSideEffect
     */
    private val _sideEffect = Channel<SideEffect>(Channel.BUFFERED)
    /**
     * Each side effect goes to exactly one collector and is buffered while none is collecting.
     */
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Set an event that is outside the normal state/UI
     */
    fun setSideEffect(builder: () -> SideEffect) {
        val effectValue = builder()
        // The builder runs now on the caller's thread, so it sees the current state.
        coroutineScope.launch { _sideEffect.send(effectValue) }
    }

    /**
     * Reduce the current state and publish the result to [uiState]
     */
    fun setState(reduce: State.() -> State) {
        val newState = currentState.reduce()
        // StateFlow skips a value equal to the current one, so an equal state does not notify.
        _uiState.value = newState
    }

    /**
     * The child can use this function to emit an event. These event will be captured in
     * the handleEvent method.
     */
    fun setEvent(event: Event) {
        coroutineScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Is called when creating the initial UiState
     * You declare your UiState here
     *
     */
    protected abstract fun createInitialState(): State

    /**
     * Override this method to receive event published from the UI.
     * Event are received by calling [setEvent]
     */
    abstract fun handleEvent(event: Event)

    /**
     * Initializers run in declaration order, so this block must stay below event, which would
     * otherwise still be null.
     */
    init {
        //Start listening for emitted events
        coroutineScope.launch {
            event.collect {
                this@BaseStore.handleEvent(it)
            }
        }
    }

}
