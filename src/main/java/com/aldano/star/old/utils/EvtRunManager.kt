/*
 * Registers or removes one listener under every event tag by reading, through reflection, each
 * field declared on EventTag as an Int tag. startEvent and delect walk the same fields in the same
 * way. Passing delect the listener that was given to startEvent therefore visits every tag it was
 * registered under.
 */
package com.aldano.star.old.utils

import com.aldano.star.old.constant.EventTag
import com.aldano.star.old.event.EventListener
import com.aldano.star.old.event.EventManager
import java.lang.reflect.Field

class EvtRunManager {

    companion object {
        fun startEvent(eventListener: EventListener) {
            val fields: Array<Field> = EventTag::class.java.declaredFields
            val count = fields.size
            for (index in 0 until count) {
                val field = fields[index]
                field.isAccessible = true
                // A field that cannot be read statically or does not hold an Int throws here; the
                // exception is printed and the loop continues with the remaining fields.
                try {
                    EventManager.ins().registListener(field[EventTag::class.java] as Int, eventListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun delect(eventListener: EventListener) {
            val fields: Array<Field> = EventTag::class.java.declaredFields
            val count = fields.size
            for (index in 0 until count) {
                val field = fields[index]
                field.isAccessible = true
                // Failures are handled the same way as in startEvent, so a bad field is skipped
                // while removal goes on for the rest.
                try {
                    EventManager.ins().removeListener(field[EventTag::class.java] as Int, eventListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
