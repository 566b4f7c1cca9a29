package logging

/** okhttp's logging interceptor, under the name the shared client imports. */
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
