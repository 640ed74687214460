package com.aldano.common.base.event

import event.Event
import org.greenrobot.eventbus.EventBus

/**
 * The app's one way onto the default EventBus: pages register here and events are posted here.
 */
class EventDispatcher private constructor() {

    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Event<*>) {
        EventBus.getDefault().post(event)
    }

    companion object {
        private val dispatcher = EventDispatcher()

        @JvmStatic
        fun getInstance(): EventDispatcher = dispatcher
    }
}
