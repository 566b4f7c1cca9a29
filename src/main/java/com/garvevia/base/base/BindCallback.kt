package com.garvevia.base.base

/** Called with a binding once its variables are set (the app hands in a CallbackDispatcher). */
typealias BindCallback = (Any?) -> Any?
