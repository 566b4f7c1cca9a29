package app.util

import com.bumptech.glide.c
import com.garvevia.base.base.BaseConfig
import com.garvevia.base.util.LazyHolder

object TestEnvironment {

    /**
     * 当前环境标识为 "test" 时返回 true
     */
    fun isTestEnvironment(): Boolean {
        val lazyValue = LazyHolder.value
        val configMap = BaseConfig.configMap
        // True only when c.f().a() equals "test"; it is called again on both branches.
        if (c.f().a() == "test") {
            c.f().a()
            return true
        }
        c.f().a()
        return false
    }
}
