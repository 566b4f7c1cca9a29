package app.util

import com.garvevia.base.base.BaseApp
import com.garvevia.base.base.BaseConfig
import com.garvevia.base.util.LazyHolder

object TestEnvironment {

    /**
     * 当前环境标识为 "test" 时返回 true
     */
    fun isTestEnvironment(): Boolean {
        val lazyValue = LazyHolder.value
        val configMap = BaseConfig.configMap
        // True only when BaseApp.application.a() equals "test"; it is called again on both branches.
        if (BaseApp.application.a() == "test") {
            BaseApp.application.a()
            return true
        }
        BaseApp.application.a()
        return false
    }
}
