package com.caldano.zscll.module.out

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.bean.Weather
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient
import com.caldano.zscll.module.home.HomeUtils
import app.db.impl.CarDao

class OutViewModel(val dao: CarDao, val app: Application) : ViewModel() {

    // 当前选择的城市（默认北京）
    val city = MutableLiveData("北京")

    // 所有景点数据 (none until the first load: an empty list at the start would stop the page's first
    // refresh before it runs)
    val attractions: MutableLiveData<List<AttractionBean>> = MutableLiveData()

    // 当前加载的页码
    val pageNumber: MutableLiveData<Int> = MutableLiveData()

    val categoryAttractions = MutableLiveData<List<AttractionBean>>(emptyList())
    val categoryMap: Map<Int, MutableLiveData<List<AttractionBean>>> = mapOf(
        9 to categoryAttractions,
    )

    val resultLiveData = MutableLiveData<Weather>()

    val loading = MutableLiveData(false)

    // API服务（用于景点列表）
    val txApiService: ApiService = RetrofitClient.createService(
        ApiService::class.java,
        "https://whyta.cn/api/tx/"
    )

    val kitApiService: ApiService = RetrofitClient.createService(
        ApiService::class.java,
        "https://apis.kit9.cn/api/"
    )

    suspend fun insert(item: AttractionBean) = InsertAttractionLambda(this, item)()

    suspend fun delete(item: AttractionBean) = DeleteAttractionLambda(this, item)()

    /**
     * 加载景点列表
     */
    suspend fun loadAttractions() {
        // Sets LiveData values directly, so this must be called on the main thread.
        var failed = false
        val result = try {
            // The page is advanced before the request and rolled back in the catch, so a failed
            // load retries the same page.
            pageNumber.value = pageNumber.value!! + 1
            txApiService.getAttractionList(city.value!!, pageNumber.value!!)
                .result.list
        } catch (e: Exception) {
            e.printStackTrace()
            HomeUtils.toast(com.garvevia.base.base.BaseApp.application, "未查询到数据")
            pageNumber.value = pageNumber.value!! - 1
            failed = true
            emptyList()
        }
        // Page 1 replaces the list; any later page is appended, e.g. page 3 adds to pages 1–2. A
        // failed load (rolled back, so a failed page 2 reads 1 here) appends nothing.
        if (pageNumber.value == 1 && !failed) {
            attractions.value = result
        } else {
            attractions.value = (attractions.value ?: emptyList()) + result
        }
    }
}
