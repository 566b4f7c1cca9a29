/*
 * Gives Gson the full List<Note> type so a list of notes can be parsed.
 */
package com.caldano.zscll.data.helper

import com.caldano.zscll.data.bean.Note
import com.google.gson.reflect.TypeToken

class NoteListTypeToken // 使用TypeToken来获取泛型类型
    : TypeToken<List<Note>>()
