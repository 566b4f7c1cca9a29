/*
 * Maps Chinese weather condition names to drawable resource ids for 18 conditions, from clear sky
 * through rain, snow, haze and sandstorm.
 */
package app.data;

import com.caldano.zscll.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class WeatherIconMap {
    /**
     * Keys must match the condition text exactly, and Map.get returns null for any other string,
     * so callers need their own fallback icon; mapOf keeps the insertion order shown here.
     */
    public static final Map weatherIcons = MapsKt.mapOf(TuplesKt.to("晴", Integer.valueOf(R.drawable.w_qing)), TuplesKt.to("多云", Integer.valueOf(R.drawable.w_duoyun)), TuplesKt.to("阴", Integer.valueOf(R.drawable.w_yin)), TuplesKt.to("雾", Integer.valueOf(R.drawable.w_wu)), TuplesKt.to("霾", Integer.valueOf(R.drawable.w_mai)), TuplesKt.to("沙尘暴", Integer.valueOf(R.drawable.w_shachenbao)), TuplesKt.to("阵雨", Integer.valueOf(R.drawable.w_zhenyu)), TuplesKt.to("雷阵雨", Integer.valueOf(R.drawable.w_leizhenyu)), TuplesKt.to("小雨", Integer.valueOf(R.drawable.w_xiaoyu)), TuplesKt.to("中雨", Integer.valueOf(R.drawable.w_zhongyu)), TuplesKt.to("大雨", Integer.valueOf(R.drawable.w_dayu)), TuplesKt.to("暴雨", Integer.valueOf(R.drawable.w_baoyu)), TuplesKt.to("雨夹雪", Integer.valueOf(R.drawable.w_yujiaxue)), TuplesKt.to("阵雪", Integer.valueOf(R.drawable.w_zhenxue)), TuplesKt.to("小雪", Integer.valueOf(R.drawable.w_xiaoxue)), TuplesKt.to("中雪", Integer.valueOf(R.drawable.w_zhongxue)), TuplesKt.to("大雪", Integer.valueOf(R.drawable.w_daxue)), TuplesKt.to("暴雪", Integer.valueOf(R.drawable.w_baoxue)));
}
