/*
 * Ties a MessageReceiver to the given activity and adds no behavior of its own.
 */
package com.brirolor.diadoc.presentation.main

import android.app.Activity
import ru.brirolor.messenger.MessageReceiver

class MainMessageReceiver(
    activity: Activity
) : MessageReceiver(activity)
