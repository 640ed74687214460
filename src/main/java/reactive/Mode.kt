package reactive

/**
 * Which value an await call takes from a publisher.
 */
internal enum class Mode {
    FIRST,
    FIRST_OR_DEFAULT,
    LAST,
    SINGLE,
    SINGLE_OR_DEFAULT
}
