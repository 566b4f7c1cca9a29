/*
 * A plain mutable holder; LoggingInterceptor reads debug for every message.
 */
package com.garvevia.base.di

/**
 * Settings of [LoggingInterceptor]; with [debug] off nothing is written to the log.
 */
class LoggingOptions {
    var debug: Boolean = false
}
