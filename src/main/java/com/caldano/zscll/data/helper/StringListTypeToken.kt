/*
 * Gives Gson the full List<String> type so a list of strings can be parsed.
 */
package com.caldano.zscll.data.helper

import com.google.gson.reflect.TypeToken

class StringListTypeToken // 使用TypeToken来获取泛型类型
    : TypeToken<List<String>>()
