/*
 * Renders an HTTP status line such as HTTP/1.1 200 OK from a protocol, code and message; an
 * instance made with the no-argument constructor keeps kind 0 and prints as a plain object.
 */
package app.http

import okhttp3.Protocol

class StatusLine {
    // 1 for instances built from protocol, code and message; only those render as a status line
    val kind: Int
    var code: Int
    var message: Any?
    var protocol: Comparable<*>?

    constructor() {
        this.code = 0
        this.protocol = null
        this.message = null
        this.kind = 0
    }

    constructor(protocol: Protocol, code: Int, message: String) {
        this.kind = 1
        this.code = code
        this.protocol = protocol
        this.message = message
    }

    override fun toString(): String {
        return if (this.kind != 1) {
            super.toString()
        } else {
            val sb: StringBuilder = StringBuilder()
            // Every protocol other than HTTP_1_0, including HTTP_2 or null, prints as HTTP/1.1;
            // for example, HTTP_2, 404 and Not Found give HTTP/1.1 404 Not Found.
            if (this.protocol == Protocol.HTTP_1_0) {
                sb.append("HTTP/1.0")
            } else {
                sb.append("HTTP/1.1")
            }
            sb.append(' ')
            sb.append(this.code)
            sb.append(' ')
            // message must still hold a String when kind is 1, otherwise this cast throws
            // ClassCastException.
            sb.append(this.message as String)
            sb.toString()
        }
    }
}
