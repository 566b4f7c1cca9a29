package icon

import android.widget.ImageView
import app.data.WeatherIconMap
import com.caldano.zscll.R

/** Weather icons by AMap's weather words, for the data-binding rows and the weather tab. */
object WeatherIcons {

    /** The icon of the first weather of a "X转Y" text ("小雨转多云" -> 小雨); 晴's icon for unknown words. */
    @JvmStatic
    fun iconOf(weather: String?): Int =
        WeatherIconMap.weatherIcons[weather.orEmpty().substringBefore("转").trim()] as Int? ?: R.drawable.w_qing

    @JvmStatic
    fun setWeatherIcon(view: ImageView, weather: String?) {
        view.setImageResource(iconOf(weather))
    }
}
