/*
 * Declares Retrofit calls to several outside services for holidays, solar-to-lunar conversion,
 * today-in-history, solar terms and star-sign readings. Each @GET holds an absolute URL, which
 * overrides whatever base URL the building Retrofit instance has. The holiday calls come in http
 * and https pairs with the same paths and parameters. Those pairs return the raw ResponseBody, so
 * the caller must parse and close it. The other calls are wrapped in BaseBean, or come back as a
 * JsonObject or a plain String.
 */
package com.caldano.zscll.data.net

import com.garvevia.base.data.bean.BaseBean
import com.caldano.zscll.data.bean.LunarConvert
import com.caldano.zscll.data.bean.LunarDetail
import com.caldano.zscll.data.bean.SolarTerm
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppApi {
    /**
     * 根据日期（年）查询该年节假日安排（http）
     * */
    @GET("http://timor.tech/api/holiday/year/{year}")
    suspend fun getHolidayByYearRawHttp(
        @Path("year") year: Int,
        @HeaderMap headerMap: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ResponseBody

    /**
     * 根据日期（年）查询该年节假日安排（https）
     * */
    @GET("https://timor.tech/api/holiday/year/{year}")
    suspend fun getHolidayByYearRaw(
        @Path("year") year: Int,
        @HeaderMap headerMap: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ResponseBody

    /**
     * 当前年节假日安排查询（http）
     * */
    @GET("http://timor.tech/api/holiday/year")
    suspend fun getCurrentYearHolidayRawHttp(
        @HeaderMap headerMap: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ResponseBody

    /**
     * 当前年节假日安排查询（https）
     * */
    @GET("https://timor.tech/api/holiday/year")
    suspend fun getCurrentYearHolidayRaw(
        @HeaderMap headerMap: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ResponseBody

    /**
     * 日历转农历（不添加时间）
     * */
    @GET("https://api.mxin.moe/api/v1/birthday")
    suspend fun lunarConvert(
        @Query("birthday") birthday: String,
        @Query("time") time: String? = null,
    ): BaseBean<LunarConvert>

    /**
     * 今日历史（不添加type默认json）
     * */
    @GET("https://api.pearktrue.cn/api/lsjt")
    suspend fun todayHistory(
        @Query("type") type: String = "json",
    ): BaseBean<List<String>>

    /**
     * 星座运势
     * */
    @GET("https://star-api.example/release/star")
    suspend fun xingzuo2(
        @Query("n") msg: String? = null,
    ): JsonObject

    /**
     * 日历转农历描述
     * */
    @GET("https://www.36jxs.com/api/Commonweal/almanac")
    suspend fun lunarDetail(
        @Query("sun") sun: String? = null,
        @Query("cloudy") cloudy: String? = null,
    ): BaseBean<LunarDetail>

    /**
     * 今日节气
     * */
    @GET("https://api.qqsuu.cn/api/dm-jieqi")
    suspend fun getSolarTerm(
        @Query("word") word: String,
    ): BaseBean<SolarTerm>

    /**
     * 星座运势（不添加msg和type）
     * */
    @GET("https://api.52vmy.cn/api/wl/s/xingzuo")
    suspend fun xingzuo(
        @Query("msg") msg: String? = null,
        @Query("type") type: String? = null,
    ): String
}
