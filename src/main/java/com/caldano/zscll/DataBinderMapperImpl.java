/*
 * Turns an inflated root view and a layout resource id into the matching data-binding object for
 * this module's 96 layouts, and answers the binding library's lookups from tag strings and binding
 * ids. A static block fills INTERNAL_LAYOUT_ID_LOOKUP once, when the class is initialised, mapping
 * each R.layout id to a small constant from 1 to 96. getDataBinder then switches on that constant
 * and checks the root view's tag before constructing the matching ...BindingImpl. Tag-to-layout
 * and id-to-name lookups go to tables held in BusLineSearchCoroutine and BindingKeys, and
 * collectDependencies hands back three further mappers that are consulted alongside this one.
 */
package com.caldano.zscll;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.BindingKeys;
import di.BusLineSearchCoroutine;

import com.caldano.zscll.databinding.ActivityMainBindingImpl;
import com.caldano.zscll.databinding.ActivityTestBindingImpl;
import com.caldano.zscll.databinding.DialogCarTypeSelectBindingImpl;
import com.caldano.zscll.databinding.DialogDateSelectBindingImpl;
import com.caldano.zscll.databinding.DialogDeleteBindingImpl;
import com.caldano.zscll.databinding.DialogLineReminderSettingBindingImpl;
import com.caldano.zscll.databinding.DialogListLayoutBindingImpl;
import com.caldano.zscll.databinding.DialogPermissionsBindingImpl;
import com.caldano.zscll.databinding.DialogPhotoShowBindingImpl;
import com.caldano.zscll.databinding.DialogPopupHomeBindingImpl;
import com.caldano.zscll.databinding.DialogTimeSelectBindingImpl;
import com.caldano.zscll.databinding.DialogTripAddBindingImpl;
import com.caldano.zscll.databinding.DialogTripDeleteBindingImpl;
import com.caldano.zscll.databinding.FragmentBusBindingImpl;
import com.caldano.zscll.databinding.FragmentBusLineBindingImpl;
import com.caldano.zscll.databinding.FragmentBusLineInfoBindingImpl;
import com.caldano.zscll.databinding.FragmentBusRouteDetailBindingImpl;
import com.caldano.zscll.databinding.FragmentBusStationDetailBindingImpl;
import com.caldano.zscll.databinding.FragmentCalendarBindingImpl;
import com.caldano.zscll.databinding.FragmentCarAddBindingImpl;
import com.caldano.zscll.databinding.FragmentCarBindingImpl;
import com.caldano.zscll.databinding.FragmentCarCheckBindingImpl;
import com.caldano.zscll.databinding.FragmentCityBindingImpl;
import com.caldano.zscll.databinding.FragmentCodeBindingImpl;
import com.caldano.zscll.databinding.FragmentHomeBindingImpl;
import com.caldano.zscll.databinding.FragmentHomeCitySelectBindingImpl;
import com.caldano.zscll.databinding.FragmentHomeContentBindingImpl;
import com.caldano.zscll.databinding.FragmentLineDetailBindingImpl;
import com.caldano.zscll.databinding.FragmentLineListBindingImpl;
import com.caldano.zscll.databinding.FragmentMineBindingImpl;
import com.caldano.zscll.databinding.FragmentNewCalendarBindingImpl;
import com.caldano.zscll.databinding.FragmentNewWeatherBindingImpl;
import com.caldano.zscll.databinding.FragmentNewYearCalendarBindingImpl;
import com.caldano.zscll.databinding.FragmentNoteBindingImpl;
import com.caldano.zscll.databinding.FragmentNotebookBindingImpl;
import com.caldano.zscll.databinding.FragmentOutBindingImpl;
import com.caldano.zscll.databinding.FragmentPhotoDetailBindingImpl;
import com.caldano.zscll.databinding.FragmentProgressBindingImpl;
import com.caldano.zscll.databinding.FragmentPunchBindingImpl;
import com.caldano.zscll.databinding.FragmentPunchListBindingImpl;
import com.caldano.zscll.databinding.FragmentScheduleAddBindingImpl;
import com.caldano.zscll.databinding.FragmentScheduleBindingImpl;
import com.caldano.zscll.databinding.FragmentSelectCityBindingImpl;
import com.caldano.zscll.databinding.FragmentSkillBindingImpl;
import com.caldano.zscll.databinding.FragmentSkillDetailBindingImpl;
import com.caldano.zscll.databinding.FragmentStationBindingImpl;
import com.caldano.zscll.databinding.FragmentSubwayBindingImpl;
import com.caldano.zscll.databinding.FragmentSubwayDetailsBindingImpl;
import com.caldano.zscll.databinding.FragmentTripBindingImpl;
import com.caldano.zscll.databinding.FragmentWeatherBindingImpl;
import com.caldano.zscll.databinding.FramentAttractionDetailsBindingImpl;
import com.caldano.zscll.databinding.ItemAttractionBindingImpl;
import com.caldano.zscll.databinding.ItemBusBindingImpl;
import com.caldano.zscll.databinding.ItemBusLineBindingImpl;
import com.caldano.zscll.databinding.ItemBusLineCollectBindingImpl;
import com.caldano.zscll.databinding.ItemBusLineHistoryBindingImpl;
import com.caldano.zscll.databinding.ItemBusRealTimeBindingImpl;
import com.caldano.zscll.databinding.ItemBusRouteRealtimeCardBindingImpl;
import com.caldano.zscll.databinding.ItemBusRouteTimelineStationBindingImpl;
import com.caldano.zscll.databinding.ItemBusSearchBindingImpl;
import com.caldano.zscll.databinding.ItemCarBindingImpl;
import com.caldano.zscll.databinding.ItemCityBindingImpl;
import com.caldano.zscll.databinding.ItemCityPunchBindingImpl;
import com.caldano.zscll.databinding.ItemCityPunchDeepBindingImpl;
import com.caldano.zscll.databinding.ItemCitySelectBindingImpl;
import com.caldano.zscll.databinding.ItemColorBindingImpl;
import com.caldano.zscll.databinding.ItemDayWeatherBindingImpl;
import com.caldano.zscll.databinding.ItemDialogBindingImpl;
import com.caldano.zscll.databinding.ItemHomeCityBindingImpl;
import com.caldano.zscll.databinding.ItemHomeFollowLineBindingImpl;
import com.caldano.zscll.databinding.ItemHomeNearbyLineBindingImpl;
import com.caldano.zscll.databinding.ItemHomeNearbyStationCardBindingImpl;
import com.caldano.zscll.databinding.ItemHotCityBindingImpl;
import com.caldano.zscll.databinding.ItemImgBindingImpl;
import com.caldano.zscll.databinding.ItemLetterBindingImpl;
import com.caldano.zscll.databinding.ItemLineCollectBindingImpl;
import com.caldano.zscll.databinding.ItemLineDetailBindingImpl;
import com.caldano.zscll.databinding.ItemLineListFollowLineBindingImpl;
import com.caldano.zscll.databinding.ItemLineListStationCardBindingImpl;
import com.caldano.zscll.databinding.ItemNearbyStationBindingImpl;
import com.caldano.zscll.databinding.ItemNearbyStationLineBindingImpl;
import com.caldano.zscll.databinding.ItemNewBusLineBindingImpl;
import com.caldano.zscll.databinding.ItemNewCalendarMemoBindingImpl;
import com.caldano.zscll.databinding.ItemNewWeatherDayBindingImpl;
import com.caldano.zscll.databinding.ItemNewYearDayBindingImpl;
import com.caldano.zscll.databinding.ItemNewYearMonthBindingImpl;
import com.caldano.zscll.databinding.ItemNewsBindingImpl;
import com.caldano.zscll.databinding.ItemNoteBindingImpl;
import com.caldano.zscll.databinding.ItemNoteShowBindingImpl;
import com.caldano.zscll.databinding.ItemPopupSubwayBindingImpl;
import com.caldano.zscll.databinding.ItemScheduleDetailBindingImpl;
import com.caldano.zscll.databinding.ItemSubway2BindingImpl;
import com.caldano.zscll.databinding.ItemSubwayBindingImpl;
import com.caldano.zscll.databinding.ItemSubwayDetailBindingImpl;
import com.caldano.zscll.databinding.ItemTripBindingImpl;
import com.caldano.zscll.databinding.LayoutColorSelectBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own. Every method reads only the static INTERNAL_LAYOUT_ID_LOOKUP
 * table or tables held by other classes, or builds new objects, so any instance of this mapper
 * behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats anything not above 0 as not one of this module's layouts.
   * An internal id of 0 could not be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  /**
   * The constants run in alphabetical order of the layout resource names, each one higher than the
   * last. Inserting a layout in the middle shifts every later number, which is harmless because
   * the constants are private and only read by the static block and the switch in this class.
   */
  private static final int LAYOUT_DIALOGCARTYPESELECT = 3;

  private static final int LAYOUT_DIALOGDATESELECT = 4;

  private static final int LAYOUT_DIALOGDELETE = 5;

  private static final int LAYOUT_DIALOGLINEREMINDERSETTING = 6;

  private static final int LAYOUT_DIALOGLISTLAYOUT = 7;

  private static final int LAYOUT_DIALOGPERMISSIONS = 8;

  private static final int LAYOUT_DIALOGPHOTOSHOW = 9;

  private static final int LAYOUT_DIALOGPOPUPHOME = 10;

  private static final int LAYOUT_DIALOGTIMESELECT = 11;

  private static final int LAYOUT_DIALOGTRIPADD = 12;

  private static final int LAYOUT_DIALOGTRIPDELETE = 13;

  /**
   * Names sort by their full text, so fragment_bus (14) comes before fragment_bus_line (15) and
   * fragment_bus_line_info (16), and fragment_car (20) before fragment_car_add (21).
   */
  private static final int LAYOUT_FRAGMENTBUS = 14;

  private static final int LAYOUT_FRAGMENTBUSLINE = 15;

  private static final int LAYOUT_FRAGMENTBUSLINEINFO = 16;

  private static final int LAYOUT_FRAGMENTBUSROUTEDETAIL = 17;

  private static final int LAYOUT_FRAGMENTBUSSTATIONDETAIL = 18;

  private static final int LAYOUT_FRAGMENTCALENDAR = 19;

  private static final int LAYOUT_FRAGMENTCAR = 20;

  private static final int LAYOUT_FRAGMENTCARADD = 21;

  private static final int LAYOUT_FRAGMENTCARCHECK = 22;

  private static final int LAYOUT_FRAGMENTCITY = 23;

  private static final int LAYOUT_FRAGMENTCODE = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTHOMECITYSELECT = 26;

  private static final int LAYOUT_FRAGMENTHOMECONTENT = 27;

  private static final int LAYOUT_FRAGMENTLINEDETAIL = 28;

  private static final int LAYOUT_FRAGMENTLINELIST = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTNEWCALENDAR = 31;

  private static final int LAYOUT_FRAGMENTNEWWEATHER = 32;

  private static final int LAYOUT_FRAGMENTNEWYEARCALENDAR = 33;

  private static final int LAYOUT_FRAGMENTNOTE = 34;

  private static final int LAYOUT_FRAGMENTNOTEBOOK = 35;

  private static final int LAYOUT_FRAGMENTOUT = 36;

  private static final int LAYOUT_FRAGMENTPHOTODETAIL = 37;

  private static final int LAYOUT_FRAGMENTPROGRESS = 38;

  private static final int LAYOUT_FRAGMENTPUNCH = 39;

  private static final int LAYOUT_FRAGMENTPUNCHLIST = 40;

  /**
   * fragment_schedule (41) and fragment_schedule_add (42) follow the same rule: the shorter name
   * sorts first because it is a prefix of the longer one.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULE = 41;

  private static final int LAYOUT_FRAGMENTSCHEDULEADD = 42;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 43;

  private static final int LAYOUT_FRAGMENTSKILL = 44;

  private static final int LAYOUT_FRAGMENTSKILLDETAIL = 45;

  private static final int LAYOUT_FRAGMENTSTATION = 46;

  private static final int LAYOUT_FRAGMENTSUBWAY = 47;

  private static final int LAYOUT_FRAGMENTSUBWAYDETAILS = 48;

  private static final int LAYOUT_FRAGMENTTRIP = 49;

  private static final int LAYOUT_FRAGMENTWEATHER = 50;

  /**
   * The name keeps the layout's own spelling, frament_attraction_details, so the constant, the
   * R.layout field, the tag string and the binding class all line up. It sorts after every
   * fragment_ name because "fram" follows "frag".
   */
  private static final int LAYOUT_FRAMENTATTRACTIONDETAILS = 51;

  /**
   * From 52 on, the constants cover the item_ layouts, still in alphabetical order, ending with
   * layout_color_select at 96.
   */
  private static final int LAYOUT_ITEMATTRACTION = 52;

  private static final int LAYOUT_ITEMBUS = 53;

  private static final int LAYOUT_ITEMBUSLINE = 54;

  private static final int LAYOUT_ITEMBUSLINECOLLECT = 55;

  private static final int LAYOUT_ITEMBUSLINEHISTORY = 56;

  private static final int LAYOUT_ITEMBUSREALTIME = 57;

  private static final int LAYOUT_ITEMBUSROUTEREALTIMECARD = 58;

  private static final int LAYOUT_ITEMBUSROUTETIMELINESTATION = 59;

  private static final int LAYOUT_ITEMBUSSEARCH = 60;

  private static final int LAYOUT_ITEMCAR = 61;

  private static final int LAYOUT_ITEMCITY = 62;

  private static final int LAYOUT_ITEMCITYPUNCH = 63;

  private static final int LAYOUT_ITEMCITYPUNCHDEEP = 64;

  private static final int LAYOUT_ITEMCITYSELECT = 65;

  private static final int LAYOUT_ITEMCOLOR = 66;

  private static final int LAYOUT_ITEMDAYWEATHER = 67;

  private static final int LAYOUT_ITEMDIALOG = 68;

  private static final int LAYOUT_ITEMHOMECITY = 69;

  private static final int LAYOUT_ITEMHOMEFOLLOWLINE = 70;

  private static final int LAYOUT_ITEMHOMENEARBYLINE = 71;

  private static final int LAYOUT_ITEMHOMENEARBYSTATIONCARD = 72;

  private static final int LAYOUT_ITEMHOTCITY = 73;

  private static final int LAYOUT_ITEMIMG = 74;

  private static final int LAYOUT_ITEMLETTER = 75;

  private static final int LAYOUT_ITEMLINECOLLECT = 76;

  private static final int LAYOUT_ITEMLINEDETAIL = 77;

  private static final int LAYOUT_ITEMLINELISTFOLLOWLINE = 78;

  private static final int LAYOUT_ITEMLINELISTSTATIONCARD = 79;

  private static final int LAYOUT_ITEMNEARBYSTATION = 80;

  private static final int LAYOUT_ITEMNEARBYSTATIONLINE = 81;

  private static final int LAYOUT_ITEMNEWBUSLINE = 82;

  private static final int LAYOUT_ITEMNEWCALENDARMEMO = 83;

  private static final int LAYOUT_ITEMNEWWEATHERDAY = 84;

  private static final int LAYOUT_ITEMNEWYEARDAY = 85;

  private static final int LAYOUT_ITEMNEWYEARMONTH = 86;

  private static final int LAYOUT_ITEMNEWS = 87;

  private static final int LAYOUT_ITEMNOTE = 88;

  private static final int LAYOUT_ITEMNOTESHOW = 89;

  private static final int LAYOUT_ITEMPOPUPSUBWAY = 90;

  private static final int LAYOUT_ITEMSCHEDULEDETAIL = 91;

  private static final int LAYOUT_ITEMSUBWAY = 92;

  /**
   * item_subway_2 (93) sorts before item_subway_detail (94) because the digit '2' comes before the
   * letter 'd'. The digit is part of the layout name as it stands.
   */
  private static final int LAYOUT_ITEMSUBWAY2 = 93;

  private static final int LAYOUT_ITEMSUBWAYDETAIL = 94;

  private static final int LAYOUT_ITEMTRIP = 95;

  /**
   * 96 is both the highest internal id and the number of layouts. It is also the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP below, so the 96 puts in the static block fit the table as
   * sized.
   */
  private static final int LAYOUT_LAYOUTCOLORSELECT = 96;

  // Maps layout resource ids to the internal ids used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Runs once, when the class is initialised, so the table is full before any method can read
    // it. Each put is keyed on the R.layout resource id. If two puts ever used the same key, the
    // later value would replace the earlier one, and the earlier layout would fall through
    // getDataBinder to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_type_select, LAYOUT_DIALOGCARTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_line_reminder_setting, LAYOUT_DIALOGLINEREMINDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_layout, LAYOUT_DIALOGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permissions, LAYOUT_DIALOGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_show, LAYOUT_DIALOGPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup_home, LAYOUT_DIALOGPOPUPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_select, LAYOUT_DIALOGTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trip_add, LAYOUT_DIALOGTRIPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trip_delete, LAYOUT_DIALOGTRIPDELETE);
    // After this put, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.fragment_bus) returns 14.
    // getDataBinder feeds that 14 to its switch, which reaches the FragmentBusBindingImpl branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_line, LAYOUT_FRAGMENTBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_line_info, LAYOUT_FRAGMENTBUSLINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_route_detail, LAYOUT_FRAGMENTBUSROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_station_detail, LAYOUT_FRAGMENTBUSSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_add, LAYOUT_FRAGMENTCARADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_check, LAYOUT_FRAGMENTCARCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city, LAYOUT_FRAGMENTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_city_select, LAYOUT_FRAGMENTHOMECITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content, LAYOUT_FRAGMENTHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_detail, LAYOUT_FRAGMENTLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_list, LAYOUT_FRAGMENTLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_calendar, LAYOUT_FRAGMENTNEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_weather, LAYOUT_FRAGMENTNEWWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_year_calendar, LAYOUT_FRAGMENTNEWYEARCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notebook, LAYOUT_FRAGMENTNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out, LAYOUT_FRAGMENTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_detail, LAYOUT_FRAGMENTPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_punch, LAYOUT_FRAGMENTPUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_punch_list, LAYOUT_FRAGMENTPUNCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_add, LAYOUT_FRAGMENTSCHEDULEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill, LAYOUT_FRAGMENTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_detail, LAYOUT_FRAGMENTSKILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station, LAYOUT_FRAGMENTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subway, LAYOUT_FRAGMENTSUBWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subway_details, LAYOUT_FRAGMENTSUBWAYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip, LAYOUT_FRAGMENTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    // The key is R.layout.frament_attraction_details, spelled exactly as the layout is named.
    // Writing fragment_ here would refer to a different resource field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_attraction_details, LAYOUT_FRAMENTATTRACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attraction, LAYOUT_ITEMATTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus, LAYOUT_ITEMBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_line, LAYOUT_ITEMBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_line_collect, LAYOUT_ITEMBUSLINECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_line_history, LAYOUT_ITEMBUSLINEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_real_time, LAYOUT_ITEMBUSREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_route_realtime_card, LAYOUT_ITEMBUSROUTEREALTIMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_route_timeline_station, LAYOUT_ITEMBUSROUTETIMELINESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_search, LAYOUT_ITEMBUSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car, LAYOUT_ITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_punch, LAYOUT_ITEMCITYPUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_punch_deep, LAYOUT_ITEMCITYPUNCHDEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select, LAYOUT_ITEMCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_weather, LAYOUT_ITEMDAYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_city, LAYOUT_ITEMHOMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_follow_line, LAYOUT_ITEMHOMEFOLLOWLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nearby_line, LAYOUT_ITEMHOMENEARBYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nearby_station_card, LAYOUT_ITEMHOMENEARBYSTATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_letter, LAYOUT_ITEMLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_collect, LAYOUT_ITEMLINECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_detail, LAYOUT_ITEMLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_list_follow_line, LAYOUT_ITEMLINELISTFOLLOWLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_list_station_card, LAYOUT_ITEMLINELISTSTATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station, LAYOUT_ITEMNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station_line, LAYOUT_ITEMNEARBYSTATIONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_bus_line, LAYOUT_ITEMNEWBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_calendar_memo, LAYOUT_ITEMNEWCALENDARMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_weather_day, LAYOUT_ITEMNEWWEATHERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_year_day, LAYOUT_ITEMNEWYEARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_year_month, LAYOUT_ITEMNEWYEARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_show, LAYOUT_ITEMNOTESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_subway, LAYOUT_ITEMPOPUPSUBWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_detail, LAYOUT_ITEMSCHEDULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subway, LAYOUT_ITEMSUBWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subway_2, LAYOUT_ITEMSUBWAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subway_detail, LAYOUT_ITEMSUBWAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip, LAYOUT_ITEMTRIP);
    // Last of the 96 entries. A layout id absent from these puts reads back as 0, the value
    // SparseIntArray.get gives for a missing key, and getDataBinder reads 0 as not handled here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_select, LAYOUT_LAYOUTCOLORSELECT);
  }

  /**
   * Resolves a single root view into its binding in three steps. It maps the resource id to an
   * internal id, insists that the view carries a tag, then lets the switch pick the binding class
   * and compares the tag with the exact string expected for that layout. Unknown layout ids skip
   * all checks and yield null. A known id with no tag throws RuntimeException, and a known id with
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put in the static block, for example a layout outside this module's
    // list, this yields 0, so such ids go straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips the whole block. Since the table only ever holds the constants 1 to 96, only
    // those values reach the tag check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this module's layouts, so views of
      // other layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected string,
      // so the call fails at once with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The branch is chosen by the internal id alone; the tag never selects a case, it only
      // confirms the choice. Each case either returns a new binding or throws. Each constant from
      // 1 to 96 has a case, so control leaves the switch without returning only for a value none
      // of them covers.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Worked case: a view tagged "layout/activity_main_0" passed with R.layout.activity_main
          // maps to 1 and lands here. equals succeeds, so an ActivityMainBindingImpl is built from
          // the component and view. The string literal is the receiver of equals, so a tag that is
          // not a String simply compares unequal.
          if ("layout/activity_main_0".equals(tag)) {
            // A new binding object is constructed on every call and nothing is kept in this class,
            // so two calls for the same view return two distinct objects.
            return new ActivityMainBindingImpl(component, view);
          }
          // The tag is joined into the message through string concatenation, so its toString
          // appears there. A tag belonging to another layout, such as "layout/activity_test_0",
          // also ends up here, because the layout id chose this case, not the tag.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // Every dialog_ case follows the same pattern as activity_main. The expected tag is
        // "layout/", then the layout name, then "_0", and any mismatch throws an exception naming
        // the layout.
        case  LAYOUT_DIALOGCARTYPESELECT: {
          if ("layout/dialog_car_type_select_0".equals(tag)) {
            return new DialogCarTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_car_type_select is invalid. Received: " + tag);
        }
        // dialog_date_select (4) and dialog_time_select (11) are separate cases with their own
        // binding classes. A view can be bound as either one only when both its layout id and its
        // tag name that layout.
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINEREMINDERSETTING: {
          if ("layout/dialog_line_reminder_setting_0".equals(tag)) {
            return new DialogLineReminderSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_line_reminder_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTLAYOUT: {
          if ("layout/dialog_list_layout_0".equals(tag)) {
            return new DialogListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONS: {
          if ("layout/dialog_permissions_0".equals(tag)) {
            return new DialogPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOSHOW: {
          if ("layout/dialog_photo_show_0".equals(tag)) {
            return new DialogPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPHOME: {
          if ("layout/dialog_popup_home_0".equals(tag)) {
            return new DialogPopupHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESELECT: {
          if ("layout/dialog_time_select_0".equals(tag)) {
            return new DialogTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIPADD: {
          if ("layout/dialog_trip_add_0".equals(tag)) {
            return new DialogTripAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trip_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIPDELETE: {
          if ("layout/dialog_trip_delete_0".equals(tag)) {
            return new DialogTripDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trip_delete is invalid. Received: " + tag);
        }
        // equals needs the whole string to match, so the tag "layout/fragment_bus_line_0" does not
        // satisfy this fragment_bus check, even though it starts with the same text. With
        // R.layout.fragment_bus it would throw here; with R.layout.fragment_bus_line it reaches
        // the next case and succeeds.
        case  LAYOUT_FRAGMENTBUS: {
          if ("layout/fragment_bus_0".equals(tag)) {
            return new FragmentBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSLINE: {
          if ("layout/fragment_bus_line_0".equals(tag)) {
            return new FragmentBusLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSLINEINFO: {
          if ("layout/fragment_bus_line_info_0".equals(tag)) {
            return new FragmentBusLineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_line_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSROUTEDETAIL: {
          if ("layout/fragment_bus_route_detail_0".equals(tag)) {
            return new FragmentBusRouteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_route_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSSTATIONDETAIL: {
          if ("layout/fragment_bus_station_detail_0".equals(tag)) {
            return new FragmentBusStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAR: {
          if ("layout/fragment_car_0".equals(tag)) {
            return new FragmentCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARADD: {
          if ("layout/fragment_car_add_0".equals(tag)) {
            return new FragmentCarAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARCHECK: {
          if ("layout/fragment_car_check_0".equals(tag)) {
            return new FragmentCarCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITY: {
          if ("layout/fragment_city_0".equals(tag)) {
            return new FragmentCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        // fragment_home, fragment_home_city_select and fragment_home_content are three cases with
        // three tags and three binding classes. Any given tag string can satisfy at most one of
        // them.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECITYSELECT: {
          if ("layout/fragment_home_city_select_0".equals(tag)) {
            return new FragmentHomeCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENT: {
          if ("layout/fragment_home_content_0".equals(tag)) {
            return new FragmentHomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEDETAIL: {
          if ("layout/fragment_line_detail_0".equals(tag)) {
            return new FragmentLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINELIST: {
          if ("layout/fragment_line_list_0".equals(tag)) {
            return new FragmentLineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCALENDAR: {
          if ("layout/fragment_new_calendar_0".equals(tag)) {
            return new FragmentNewCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWEATHER: {
          if ("layout/fragment_new_weather_0".equals(tag)) {
            return new FragmentNewWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_weather is invalid. Received: " + tag);
        }
        // For fragment_new_year_calendar the expected tag is
        // "layout/fragment_new_year_calendar_0". The exception text uses the bare layout name,
        // without the prefix or suffix, so a failure message names the layout directly.
        case  LAYOUT_FRAGMENTNEWYEARCALENDAR: {
          if ("layout/fragment_new_year_calendar_0".equals(tag)) {
            return new FragmentNewYearCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_year_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEBOOK: {
          if ("layout/fragment_notebook_0".equals(tag)) {
            return new FragmentNotebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOUT: {
          if ("layout/fragment_out_0".equals(tag)) {
            return new FragmentOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTODETAIL: {
          if ("layout/fragment_photo_detail_0".equals(tag)) {
            return new FragmentPhotoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUNCH: {
          if ("layout/fragment_punch_0".equals(tag)) {
            return new FragmentPunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_punch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUNCHLIST: {
          if ("layout/fragment_punch_list_0".equals(tag)) {
            return new FragmentPunchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_punch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEADD: {
          if ("layout/fragment_schedule_add_0".equals(tag)) {
            return new FragmentScheduleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCITY: {
          if ("layout/fragment_select_city_0".equals(tag)) {
            return new FragmentSelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILL: {
          if ("layout/fragment_skill_0".equals(tag)) {
            return new FragmentSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLDETAIL: {
          if ("layout/fragment_skill_detail_0".equals(tag)) {
            return new FragmentSkillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATION: {
          if ("layout/fragment_station_0".equals(tag)) {
            return new FragmentStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBWAY: {
          if ("layout/fragment_subway_0".equals(tag)) {
            return new FragmentSubwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBWAYDETAILS: {
          if ("layout/fragment_subway_details_0".equals(tag)) {
            return new FragmentSubwayDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subway_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIP: {
          if ("layout/fragment_trip_0".equals(tag)) {
            return new FragmentTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        // The tag here, the constant and the class FramentAttractionDetailsBindingImpl all use the
        // frament_ spelling. Renaming the layout means changing the table entry, this string and
        // the class reference together; otherwise views of this layout either throw here or fall
        // through to null.
        case  LAYOUT_FRAMENTATTRACTIONDETAILS: {
          if ("layout/frament_attraction_details_0".equals(tag)) {
            return new FramentAttractionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_attraction_details is invalid. Received: " + tag);
        }
        // The item_ cases work exactly like the dialog and fragment cases. Each returns a fresh
        // binding for the one root view it was given.
        case  LAYOUT_ITEMATTRACTION: {
          if ("layout/item_attraction_0".equals(tag)) {
            return new ItemAttractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attraction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUS: {
          if ("layout/item_bus_0".equals(tag)) {
            return new ItemBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSLINE: {
          if ("layout/item_bus_line_0".equals(tag)) {
            return new ItemBusLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line is invalid. Received: " + tag);
        }
        // item_bus_line_collect (55) and item_line_collect (76) are distinct layouts with distinct
        // binding classes. Their tags differ only by the bus_ part, so a tag copied from the wrong
        // one throws here.
        case  LAYOUT_ITEMBUSLINECOLLECT: {
          if ("layout/item_bus_line_collect_0".equals(tag)) {
            return new ItemBusLineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSLINEHISTORY: {
          if ("layout/item_bus_line_history_0".equals(tag)) {
            return new ItemBusLineHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSREALTIME: {
          if ("layout/item_bus_real_time_0".equals(tag)) {
            return new ItemBusRealTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_real_time is invalid. Received: " + tag);
        }
        // This tag spells realtime as one word, unlike "item_bus_real_time" in the case above.
        // Each literal has to be copied exactly from its layout name rather than written by
        // pattern, because equals allows no variation.
        case  LAYOUT_ITEMBUSROUTEREALTIMECARD: {
          if ("layout/item_bus_route_realtime_card_0".equals(tag)) {
            return new ItemBusRouteRealtimeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_route_realtime_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSROUTETIMELINESTATION: {
          if ("layout/item_bus_route_timeline_station_0".equals(tag)) {
            return new ItemBusRouteTimelineStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_route_timeline_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSSEARCH: {
          if ("layout/item_bus_search_0".equals(tag)) {
            return new ItemBusSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAR: {
          if ("layout/item_car_0".equals(tag)) {
            return new ItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYPUNCH: {
          if ("layout/item_city_punch_0".equals(tag)) {
            return new ItemCityPunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_punch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYPUNCHDEEP: {
          if ("layout/item_city_punch_deep_0".equals(tag)) {
            return new ItemCityPunchDeepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_punch_deep is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECT: {
          if ("layout/item_city_select_0".equals(tag)) {
            return new ItemCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYWEATHER: {
          if ("layout/item_day_weather_0".equals(tag)) {
            return new ItemDayWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECITY: {
          if ("layout/item_home_city_0".equals(tag)) {
            return new ItemHomeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFOLLOWLINE: {
          if ("layout/item_home_follow_line_0".equals(tag)) {
            return new ItemHomeFollowLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_follow_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEARBYLINE: {
          if ("layout/item_home_nearby_line_0".equals(tag)) {
            return new ItemHomeNearbyLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_nearby_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEARBYSTATIONCARD: {
          if ("layout/item_home_nearby_station_card_0".equals(tag)) {
            return new ItemHomeNearbyStationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_nearby_station_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCITY: {
          if ("layout/item_hot_city_0".equals(tag)) {
            return new ItemHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
        }
        // The expected string is "layout/item_img_0"; the layout name is used as it stands, with
        // nothing expanded.
        case  LAYOUT_ITEMIMG: {
          if ("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTER: {
          if ("layout/item_letter_0".equals(tag)) {
            return new ItemLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINECOLLECT: {
          if ("layout/item_line_collect_0".equals(tag)) {
            return new ItemLineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEDETAIL: {
          if ("layout/item_line_detail_0".equals(tag)) {
            return new ItemLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINELISTFOLLOWLINE: {
          if ("layout/item_line_list_follow_line_0".equals(tag)) {
            return new ItemLineListFollowLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_list_follow_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINELISTSTATIONCARD: {
          if ("layout/item_line_list_station_card_0".equals(tag)) {
            return new ItemLineListStationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_list_station_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATION: {
          if ("layout/item_nearby_station_0".equals(tag)) {
            return new ItemNearbyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATIONLINE: {
          if ("layout/item_nearby_station_line_0".equals(tag)) {
            return new ItemNearbyStationLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWBUSLINE: {
          if ("layout/item_new_bus_line_0".equals(tag)) {
            return new ItemNewBusLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCALENDARMEMO: {
          if ("layout/item_new_calendar_memo_0".equals(tag)) {
            return new ItemNewCalendarMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_calendar_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWWEATHERDAY: {
          if ("layout/item_new_weather_day_0".equals(tag)) {
            return new ItemNewWeatherDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_weather_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWYEARDAY: {
          if ("layout/item_new_year_day_0".equals(tag)) {
            return new ItemNewYearDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_year_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWYEARMONTH: {
          if ("layout/item_new_year_month_0".equals(tag)) {
            return new ItemNewYearMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_year_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTESHOW: {
          if ("layout/item_note_show_0".equals(tag)) {
            return new ItemNoteShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPSUBWAY: {
          if ("layout/item_popup_subway_0".equals(tag)) {
            return new ItemPopupSubwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_subway is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEDETAIL: {
          if ("layout/item_schedule_detail_0".equals(tag)) {
            return new ItemScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBWAY: {
          if ("layout/item_subway_0".equals(tag)) {
            return new ItemSubwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subway is invalid. Received: " + tag);
        }
        // The digit belongs to the layout name, so the expected tag is "layout/item_subway_2_0",
        // with the trailing _0 added after the 2. "layout/item_subway_0" belongs to the
        // item_subway case above and is rejected here.
        case  LAYOUT_ITEMSUBWAY2: {
          if ("layout/item_subway_2_0".equals(tag)) {
            return new ItemSubway2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subway_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBWAYDETAIL: {
          if ("layout/item_subway_detail_0".equals(tag)) {
            return new ItemSubwayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subway_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIP: {
          if ("layout/item_trip_0".equals(tag)) {
            return new ItemTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
        }
        // Last case, internal id 96. A layout added to the table also needs a case here. Otherwise
        // its id is found in the lookup but no branch matches, and the method falls through to
        // return null even when the view's tag is correct.
        case  LAYOUT_LAYOUTCOLORSELECT: {
          if ("layout/layout_color_select_0".equals(tag)) {
            return new LayoutColorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, or when a found internal id has no case.
    // Returning null rather than throwing leaves the layout to be resolved elsewhere, such as by
    // the mappers returned from collectDependencies.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. It looks up the same internal id
   * and demands a tag on the first view, but no branch here constructs a binding, so every call
   * that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so the method returns null before
    // views[0] could throw ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload: 0, meaning an unknown layout, skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the rest of the array is ignored. For example, with
      // R.layout.item_bus and an untagged first view, this call throws RuntimeException, while a
      // tagged first view leads to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known layouts whose first view has a tag. The tag's
    // value is never compared in this overload.
    return null;
  }

  /**
   * Translates a tag string into a layout id through BusLineSearchCoroutine.layoutIdsByName. Both
   * a null tag and an unknown tag give 0, the same no-layout value that SparseIntArray produces in
   * this class.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Checking for null first means the lookup below is never called with a null key, whatever
    // that table would do with one.
    if (tag == null) {
      return 0;
    }
    // The result is held as a boxed Integer so a missing entry shows up as null. The next line
    // unboxes it only when it is not null, which avoids a NullPointerException from automatic
    // unboxing.
    Integer tmpVal = BusLineSearchCoroutine.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding id in BindingKeys.bindingNames. Whatever the lookup
   * yields is handed back unchanged, with no default substituted, unlike getLayoutId, which turns
   * a miss into 0.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BindingKeys.bindingNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding fresh mapper instances. A caller may change the
   * returned list without affecting later calls. A layout this mapper answers with null can still
   * be resolved by one of these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library's own base-adapter mapper, added alongside the two com.garvevia
    // mappers below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The order of the add calls is the order of the returned list. This entry sits second, after
    // the base-adapter mapper and before the last entry.
    result.add(new com.garvevia.base.DataBinderMapperImpl());
    result.add(new com.garvevia.commonbase.DataBinderMapperImpl());
    // Returns the list itself rather than a read-only view, so the caller receives an ordinary
    // ArrayList.
    return result;
  }
}
