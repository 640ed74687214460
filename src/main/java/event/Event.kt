package event

/**
 * What travels over EventDispatcher: [code] says what happened (the codes of app.config2.ResultCodes
 * and the like), [type] is a second number some senders set, [data] is the payload.
 */
class Event<T> {
    var code: Int = 0
    var type: Int = 0
    var data: T? = null

    constructor()

    constructor(code: Int) {
        this.code = code
    }

    constructor(code: Int, data: T?) {
        this.code = code
        this.data = data
    }

    constructor(code: Int, type: Int, data: T?) {
        this.code = code
        this.type = type
        this.data = data
    }
}
