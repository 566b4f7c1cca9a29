/*
 * A Gson TypeToken whose captured type is List<Any>, for parsing JSON arrays.
 */
package com.caldano.zscll.util

import com.google.gson.reflect.TypeToken

class JsonListType : TypeToken<List<Any>>()
