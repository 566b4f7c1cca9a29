/*
 * Draws two Compose weather widgets with white text on translucent white backgrounds and no shared
 * state. FourDayWeatherRow shows four equal-width day columns, each with the weekday, the date, an
 * icon looked up in WeatherIconMap from the weather text, and that text. WeatherMetricCard is a
 * fixed-height card with a large value, a description and a small icon, sized otherwise by the
 * caller's modifier.
 */
package com.caldano.zscll.module.weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.data.WeatherIconMap

import com.caldano.zscll.R

@Composable
fun FourDayWeatherRow(days: List<NewWeatherDayUi>) {
    // Always show exactly four entries, filling missing days with placeholders
    val safeDays = if (days.size >= 4) days.take(4) else days + List(4 - days.size) { NewWeatherDayUi("--","--","--") }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        safeDays.forEach { item ->
            Column(modifier = Modifier.weight(1f).padding(bottom = 8.dp).background(Color(0x66FFFFFF)).clip(RoundedCornerShape(10.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = item.weekText, color = Color.White, fontSize = 13.sp)
                Text(text = item.dateText, color = Color.White, fontSize = 11.sp, modifier = Modifier.padding(top = 2.dp))
                // The icon is chosen by the first weather phrase of a "X转Y" description
                val mapKey = item.weatherText.substringBefore("转").trim()
                // A key missing from the map yields null and falls back to w_qing, as does the
                // placeholder "--" unless the map holds that key; a non-Int value would make the
                // cast throw.
                Image(painter = painterResource(id = WeatherIconMap.weatherIcons[mapKey] as Int? ?: R.drawable.w_qing), contentDescription = item.weatherText, modifier = Modifier.padding(top = 8.dp).size(20.dp))
                Text(text = item.weatherText, color = Color.White, fontSize = 11.sp, modifier = Modifier.padding(top = 6.dp))
            }
        }
    }
}

/**
 * The title is never shown as text; it serves only as the icon's content description.
 */
@Composable
fun WeatherMetricCard(modifier: Modifier, iconRes: Int, title: String, value: String, desc: String) {
    Card(modifier = modifier.height(128.dp), shape = RoundedCornerShape(12.dp), colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = Color(0x66FFFFFF)), elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 0.dp)) {
        Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Text(text = value, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(top = 14.dp))
                Text(text = desc, color = Color.White, fontSize = 16.sp, modifier = Modifier.padding(top = 6.dp))
            }
            // The text column has no weight, so the icon sits directly after the text rather than
            // at the card's far edge.
            Image(painter = painterResource(id = iconRes), contentDescription = title, modifier = Modifier.size(18.dp).wrapContentWidth(Alignment.End))
        }
    }
}
