/*
 * Checks header text one character at a time. On the first bad character, require throws
 * IllegalArgumentException with that character in hex and its index.
 */
package app.headers.internal

/**
 * The checks HeaderBuilder.add makes on a header's name and value before storing them.
 */
object HeaderChecks {
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            // Names allow only visible ASCII from 0x21 to 0x7e. A space, a tab or a letter such as
            // é fails, while "X-Id" passes.
            require(c in '\u0021'..'\u007e') {
                String.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            }
        }
    }

    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            // Values also allow space and tab, and an empty value passes, but a newline (0x0a)
            // fails.
            require(c == '\t' || c in '\u0020'..'\u007e') {
                String.format("Unexpected char %#04x at %d in %s value: %s", c.code, i, name, value)
            }
        }
    }
}
