/*
 * Shows the bus stops near the user in a chosen city, each row listing the bus lines that pass
 * through that stop. The city comes from shared preferences, or from a city picker opened through
 * onClick. showCity pushes the city into three view models, clears the per-city caches and starts
 * a station search. The fragment observes the answers from stationViewModel. linesByStation is
 * keyed by stripped stop names, and both refreshNearbyStations and the row binding read it to
 * decide which stops and lines appear.
 */
package com.caldano.zscll.module.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.BaseViewHolder
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.CityTable
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.data.helper.PopupItemClickListener
import com.caldano.zscll.databinding.FragmentBusBinding
import com.caldano.zscll.module.bus.station.StationViewModel
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import dagger.hilt.android.AndroidEntryPoint
import app.ad.util.CommonUtils
import app.di.SwitchFunction1

@AndroidEntryPoint
class BusFragment : Hilt_BusFragment<FragmentBusBinding>(), View.OnClickListener {

    /**
     * Built in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadingView: LoadingPopupView
    var busTaskHolder: BusLineObserver? = null

    /**
     * getSavedCity and the picker result use the same file and key, so a picked city is read back
     * on the next visit.
     */
    private val prefsName = "MyAppPrefs"
    private val cityKey = "city"

    private val busViewModel: BusViewModel by viewModels()
    private val stationViewModel: StationViewModel by viewModels()


    /**
     * Falls back to "北京" when no city has been stored yet.
     */
    private fun getSavedCity(): String =
        requireContext()
            .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(cityKey, "北京")
            .toString()


    // 2. 缓存“哪些 position 被展开”
    val expandedPositions = mutableSetOf<Int>()

    private val lineDetailsViewModel: NewBusLineDetailsViewModel by viewModels()

    /**
     * Java callers see this as lineDetails(), which keeps its JVM name apart from the private
     * accessor of the delegated property.
     */
    @JvmName("lineDetails")
    fun getLineDetailsViewModel() = lineDetailsViewModel

    /**
     * Keys must be in stripStationSuffix form, because the row binding and refreshNearbyStations
     * both look stops up that way.
     */
    val linesByStation = mutableMapOf<String, List<Data>>() // stationName -> lines
    val stationNames = mutableSetOf<String>()                 // 所有站名


    // 在城市列表中查找城市 id，找不到时返回默认值 "73"
    private fun getCityId(cityName:String):String{
        // Linear scan that keeps the first city whose name contains cityName, so "北京" matches
        // "北京市" and an empty name matches the first entry.
        val list = lineDetailsViewModel.listAllCity
        var item: Any? = null
        val iterator: Iterator<*> = list.iterator()

        while(iterator.hasNext()) {
            val element = iterator.next()
            val table = element as CityTable
            val it = table.city
            // The cast throws if a table's city is null.
            val city:String = it as String
            val tableCity:String = city
            if (tableCity.contains(cityName)) {
                item = element
                break
            }
        }

        // A match with a null cityid, an empty list or no match at all gives "73".
        return if (item != null) (item as CityTable).cityid ?: "73" else "73"
    }


    /**
     * Outer rows are stops, and every bind builds a fresh inner list of that stop's lines.
     */
    val nearbyAdapter =
        object : BaseAdapter<AroundLocation>() {
            override fun getLayoutId() = R.layout.item_nearby_station
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = getItem(position)
                // Turns "天安门东(地铁站)" into the key "天安门东", the same form used when looking up
                // linesByStation.
                val stationName = stripStationSuffix(item.name)
                // Expansion is tracked per adapter position rather than per stop, which is why
                // showCity clears it when the list changes.
                val isExpanded = expandedPositions.contains(position)

                // 1) 拿到该站点下总共有多少路线
                val allLines = linesByStation[stationName].orEmpty()
                val displayLines = if (isExpanded) allLines
                else allLines.take(2)  // 默认只取前两条

                // 2) 为 item_recyclerView 设定嵌套 Adapter
                val listView: RecyclerView = holder.itemView.findViewById(R.id.item_recyclerView)
                // A new inner adapter is made on every bind, so each notifyItemChanged replaces
                // the old one.
                val itemAdapter =
                    object : BaseAdapter<Data>() {
                        override fun getLayoutId(): Int {
                            return R.layout.item_new_bus_line

                        }

                    }

                // 3) 为内层 Adapter 绑定点击事件
                itemAdapter.itemClickListener =
                    PopupItemClickListener(this@BusFragment, stationName, 1)

                // 3) 给 RecyclerView 配置 LayoutManager 和 Adapter

                listView.layoutManager = LinearLayoutManager(requireContext())
                listView.adapter = itemAdapter

                // 4) 把“要显示”的数据提交给内层 Adapter
                //    未展开时只显示 displayLines 中的前 2 条
                itemAdapter.submitList(displayLines)

                // 5) 设置站点名称 + “线路数量”
                holder.itemView.findViewById<TextView>(R.id.name).text =
                    if (stationName.isBlank()) "未知站点" else stationName
                // Counts every line of the stop, not only the two shown while collapsed.
                holder.itemView.findViewById<TextView>(R.id.num).text =
                    "${allLines.size}条线路"

                // 6) 展开/收起 UI 控制（如果总行数 > 2 才显示展开区域）
                val container = holder.itemView.findViewById<View>(R.id.expand_container)
                val textExpand = holder.itemView.findViewById<TextView>(R.id.tv_expand)
                val iconExpand = holder.itemView.findViewById<ImageView>(R.id.img_expand)

                // With 3 lines the toggle is shown and 2 lines appear when collapsed; with 2 or
                // fewer the toggle is hidden because there is nothing more to reveal.
                container.visibility = if (allLines.size > 2) View.VISIBLE else View.GONE
                textExpand.text = if (isExpanded) "收起" else "展开"
                iconExpand.rotation = if (isExpanded) 180f else 0f

                // 7) 点击整个“展开/收起”区域，切换 isExpanded 并局部刷新
                container.setOnClickListener {
                    // isExpanded is captured at bind time, but notifyItemChanged rebinds the row,
                    // so the next click sees the new state.
                    if (isExpanded) {
                        expandedPositions.remove(position)
                    } else {
                        expandedPositions.add(position)
                    }
                    // 只刷新当前这一项
                    notifyItemChanged(position)
                }
            }
        }

    /**
     * Keeps only stops that have at least one line in the cache, so stops whose lines have not
     * arrived or are empty stay hidden until a later call.
     */
    fun refreshNearbyStations() {
        val toShow = nearbyLocations.filter { loc ->
            val stationName = stripStationSuffix(loc.name)
            !linesByStation[stationName].isNullOrEmpty()
        }
        nearbyAdapter.submitList(toShow)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = busViewModel
        binding.onClick = this
        // The popup cannot be closed by back or outside taps, so code must dismiss it.
        mLoadingView = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .asLoading("正在查询中,请稍后...", LoadingPopupView.Style.Spinner)

        // The nearby stops, then each stop's lines as they arrive.
        stationViewModel.lineList.observe(viewLifecycleOwner, BusFragmentCallback(this, 0)::invoke)
        stationViewModel.results.observe(viewLifecycleOwner, BusFragmentCallback(this, 1)::invoke)
        // Runs after the observers are attached, and loads the saved city on first display.
        showCity(getSavedCity())

        // 初始化RecyclerView
        binding.recyclerViewNearbyStations.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewNearbyStations.adapter = nearbyAdapter
        // One column with 10dp spacing between stop rows.
        binding.recyclerViewNearbyStations.addItemDecoration(
            GridSpacingItemDecoration(1, CommonUtils.dpToPx(10), false)
        )


    }

    /** Shows the nearby stops of [city]: the stops and lines found so far are dropped. */
    private fun showCity(city: String) {
        busViewModel.cityName.value = city
        stationViewModel.cityName.value = city
        // The city id comes from the cached city list, falling back to "73".
        lineDetailsViewModel.cityCode.value = getCityId(city)
        stationNames.clear()
        linesByStation.clear()
        // Earlier lines and expanded positions refer to the previous city's list, so all three
        // caches are emptied before the new search starts.
        expandedPositions.clear()
        stationViewModel.searchCity(city)
    }

    /** The lines running through the stop [stationName] are in: its row shows them. */
    fun queryBusLine(stationName: String, lines: List<Data>) {
        // Hands the lines for this stop to SwitchFunction1, passing the fragment, the stop name
        // and 1.
        SwitchFunction1(this, stationName, 1)(lines)
    }

    companion object {
        // 标准化线路名称（去除不必要的信息）
        @JvmStatic
        fun normalizeBusName(name: String?): String {
            // "12路（快线）" becomes "12路(快线)", then "12路", and finally "12". A null name gives "".
            var clean = name?.replace("（", "(") ?: ""
            clean = clean.substringBefore("(")
            return clean.replace(" ", "").removeSuffix("路").trim()
        }

        // 去除“公交站”、“地铁站”、括号等后缀
        @JvmStatic
        fun stripStationSuffix(name: String?): String {
            // A null or blank name gives "". Full-width brackets are made half-width first, so
            // "（公交站）" is removed as well.
            if (name.isNullOrBlank()) return ""
            return name.replace("（", "(")
                .replace("）", ")")
                .replace("(公交站)", "")
                .replace("(地铁站)", "")
                .removeSuffix("公交站")
                .removeSuffix("地铁站")
                .trim()
        }
    }


    /**
     * The full nearby list, which refreshNearbyStations filters before handing it to the adapter.
     */
    var nearbyLocations: List<AroundLocation> = emptyList()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> activity?.finish()
            R.id.city_select -> {
                // FragmentAttachActivity hosts the fragment named in the bundle, which is the city
                // picker here.
                val intent = Intent(getOwnerContext(), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // The target fragment is passed by class name, and FragmentAttachActivity creates
                // it.
                bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.city.SelectCityFragment")
                intent.putExtras(bundle)
                launchForResult(ActivityResultContracts.StartActivityForResult(), intent) { result ->
                    // The chosen city is kept for the next visit and its stops are shown.
                    val city = result.data?.getStringExtra("INTENT_SELECT_CITY") ?: return@launchForResult
                    // apply() writes in the background, while showCity uses the new value at once.
                    requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(cityKey, city).apply()
                    showCity(city)
                }
            }
        }
    }


}

/**
 * Lets a nullable string call the companion helper directly.
 */
internal fun String?.stripStationSuffix() = BusFragment.stripStationSuffix(this)

internal fun String?.normalizeBusName() = BusFragment.normalizeBusName(this)
