package shared

/** The object ServiceProvider 1 hands out; nothing reads a member of it. */
object SharedDefaults
