/*
 * A Gson adapter that accepts loosely typed booleans on read and writes plain JSON booleans or
 * null.
 */
package com.garvevia.base.data.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON boolean also when a service sends it as a number (0 is false) or as a string
 * ("true"/"1"); JSON null stays null.
 */
class NullableBooleanAdapter : TypeAdapter<Boolean?>() {
    /**
     * Peeks at the next token without consuming it; any token other than null, number or string
     * goes to nextBoolean, which throws IllegalStateException unless it is a boolean.
     */
    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.NULL -> { reader.nextNull(); null }
        // Any non-zero number is true: 1, -1 and 0.5 all read as true.
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        // Trimmed and case-insensitive: " TRUE " and "1" give true, "yes" and "0" give false.
        JsonToken.STRING -> reader.nextString().trim().let { it.equals("true", true) || it == "1" }
        else -> reader.nextBoolean()
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
