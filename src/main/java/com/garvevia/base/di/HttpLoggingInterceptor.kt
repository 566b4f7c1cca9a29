/*
 * LoggingInterceptor converts a level by name with valueOf, so these constant names must match
 * okhttp's.
 */
package com.garvevia.base.di

/**
 * Holds the logging levels the base library's [LoggingInterceptor] takes; each maps onto the level
 * of the same name of okhttp's logging interceptor, which does the logging.
 */
class HttpLoggingInterceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }
}
