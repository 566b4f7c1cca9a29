/*
 * Declares suspend Retrofit GET calls for weather, subway, scenic-spot, bus-line and map-weather
 * data. Relative paths resolve against the base URL of the Retrofit instance that builds this
 * interface. Most calls return typed beans, but the bus-line call returns the raw body.
 */
package com.caldano.zscll.data.net

import com.caldano.zscll.data.bean.AmapWeatherResponse
import com.caldano.zscll.data.bean.AttractionList
import com.caldano.zscll.data.bean.DayWeatherResp
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.data.bean.SubwayResult
import com.caldano.zscll.data.bean.WeatherResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ApiService {
    @GET("weather/api.php")
    suspend fun getWeather(@Query("city") city: String): WeatherResponse

    /**
     * count=50 is fixed in the path for every call, and Retrofit appends msg after it as another
     * query parameter.
     */
    @GET("subway.php?count=50")
    suspend fun getSubwayList(@Query("msg") msg: String): SubwayResult<List<SubwayBean>>

    /**
     * key and num=15 are fixed in the path, and page steps through the results. The wrapper's
     * isSuccess is true only for code 200.
     */
    @GET("scenic?key=YOUR_API_KEY&num=15")
    suspend fun getAttractionList(
        @Query("city") city: String,
        @Query("page") page: Int
    ): AttractionResult<AttractionList>

    @GET("fifteen_days_weather/api.php")
    suspend fun getDayWeather(
        @Query("city") city: String
    ): DayWeatherResp

    /**
     * Returns the raw ResponseBody, which the caller must read and close itself; type defaults to
     * text.
     */
    @GET("chezhan.php")
    suspend fun getYujnBusLineText(
        @Query("type") type: String = "text",
        @Query("city") city: String,
        @Query("line") line: String
    ): ResponseBody

    /**
     * This call shares its path with getAmapForecastWeather. Only the extensions default differs:
     * base here and all there.
     */
    @GET("v3/weather/weatherInfo")
    suspend fun getAmapRealtimeWeather(
        @HeaderMap headerMap: Map<String, String>,
        @Query("city") city: String,
        @Query("key") key: String,
        @Query("extensions") extensions: String = "base",
        @Query("output") output: String = "JSON"
    ): AmapWeatherResponse

    @GET("v3/weather/weatherInfo")
    suspend fun getAmapForecastWeather(
        @HeaderMap headerMap: Map<String, String>,
        @Query("city") city: String,
        @Query("key") key: String,
        @Query("extensions") extensions: String = "all",
        @Query("output") output: String = "JSON"
    ): AmapWeatherResponse

    fun getRealtimeWeather(
        city: String,
        headerMap: Map<String, String>,
        queryMap: Map<String, String>
    ): ResponseBody
}
