package ru.brirolor.pinlock

import androidx.appcompat.app.AppCompatActivity

/**
 * PinLock lifecycle
 *
 * Each callback receives the activity whose state has changed
 */
interface PinLifecycle {
    /**
     * Under PinFlow.Manual, the app itself must call these to drive PIN states.
     */
    fun onCreated(activity: AppCompatActivity)

    fun onDestroyed(activity: AppCompatActivity)

    fun onResumed(activity: AppCompatActivity)

    fun onPaused(activity: AppCompatActivity)

    fun onStarted(activity: AppCompatActivity)

    fun onStopped(activity: AppCompatActivity)
}
