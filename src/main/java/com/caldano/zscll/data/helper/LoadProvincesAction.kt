/*
 * Returns every stored ProvinceBoundary row by delegating to the loader's DAO, suspending the
 * caller until the load finishes.
 */
package com.caldano.zscll.data.helper

import com.caldano.zscll.data.db.entity.ProvinceBoundary

/**
 * 从本地数据库加载省份边界数据
 */
class LoadProvincesAction (
    private val loader: ProvinceBoundaryLoader,
) {
    suspend operator fun invoke() : List<ProvinceBoundary> {
        return loader.provinceBoundaryDao.loadAll()
    }
}
