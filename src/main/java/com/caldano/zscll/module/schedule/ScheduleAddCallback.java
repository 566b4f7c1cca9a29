/*
 * Callback bound to one ScheduleAddFragment whose invoke branches on kind. The submit branch
 * delegates to ScheduleAddSubmitLambda. The Schedule branch writes each field into the fragment's
 * view-model LiveData: it turns type to 1, derives display dates and picker entities from start
 * and end, and splits the stored now time into hour, minute and second. It retitles the toolbar
 * last.
 */
package com.caldano.zscll.module.schedule;

import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.data.db.entity.Schedule;
import com.caldano.zscll.databinding.FragmentScheduleAddBinding;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import util.DateUtils;

// Kind 0 reacts to a Boolean result; any other kind fills the form from a Schedule.
public final class ScheduleAddCallback implements Function1<Object, Unit> {
    public final int kind;
    public final ScheduleAddFragment fragment;

    public ScheduleAddCallback(ScheduleAddFragment scheduleAddFragment, int i) {
        this.kind = i;
        this.fragment = scheduleAddFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.kind;
        ScheduleAddFragment scheduleAddFragment = this.fragment;
        switch (i) {
            case 0:
                ((Boolean) obj).booleanValue();
                new ScheduleAddSubmitLambda(scheduleAddFragment).invoke();
                return Unit.INSTANCE;
            default:
                Schedule resp = (Schedule) obj;
                // A null Schedule leaves the form untouched and still returns Unit.
                if (resp != null) {
                    // LiveData.setValue must run on the main thread, so this callback must be
                    // invoked there.
                    scheduleAddFragment.getViewModel().getType().setValue(1);
                    scheduleAddFragment.getViewModel().id.setValue(resp.getId());
                    scheduleAddFragment.getViewModel().content.setValue(resp.getContent());
                    scheduleAddFragment.getViewModel().finish.setValue(resp.getFinish());
                    long start = resp.getStart();
                    long end = resp.getEnd();
                    scheduleAddFragment.getViewModel().dateFirstString.setValue(DateUtils.toDisplayDate(DateUtils.format(start, "yyyy-MM-dd")));
                    scheduleAddFragment.getViewModel().dateLastString.setValue(DateUtils.toDisplayDate(DateUtils.format(end, "yyyy-MM-dd")));
                    scheduleAddFragment.getViewModel().startDate.setValue(dateEntity(start));
                    scheduleAddFragment.getViewModel().endDate.setValue(dateEntity(end));
                    scheduleAddFragment.getViewModel().repeatMode.setValue(Long.valueOf(start));
                    scheduleAddFragment.getViewModel().colorIndex.setValue(Long.valueOf(end));
                    // Both the total and the remaining duration start from the same stored
                    // time-remaining value.
                    scheduleAddFragment.getViewModel().totalMillis.setValue(resp.getTimeRemaining());
                    scheduleAddFragment.getViewModel().remainingMillis.setValue(resp.getTimeRemaining());
                    // Example: "08:30" gives ["08", "30"], so hour is 08, minute is 30 and the
                    // missing second defaults to 01; an empty string gives [""], so hour becomes
                    // empty rather than 00.
                    List<String> nowParts = StringsKt.split(resp.getNow(), new String[]{":"}, false, 0);
                    MutableLiveData<String> mutableLiveData = scheduleAddFragment.getViewModel().hour;
                    String str = (String) CollectionsKt.getOrNull(nowParts, 0);
                    if (str == null) {
                        str = "00";
                    }
                    mutableLiveData.setValue(str);
                    MutableLiveData<String> mutableLiveData2 = scheduleAddFragment.getViewModel().minute;
                    String str2 = (String) CollectionsKt.getOrNull(nowParts, 1);
                    if (str2 == null) {
                        str2 = "00";
                    }
                    mutableLiveData2.setValue(str2);
                    MutableLiveData<String> mutableLiveData3 = scheduleAddFragment.getViewModel().second;
                    String str3 = (String) CollectionsKt.getOrNull(nowParts, 2);
                    mutableLiveData3.setValue(str3 != null ? str3 : "01");
                    MutableLiveData<String> mutableLiveData4 = scheduleAddFragment.getViewModel().timeText;
                    // setValue stores the value at once, so these reads return the parts just set,
                    // for example timeText 08:30:01.
                    String value = scheduleAddFragment.getViewModel().hour.getValue();
                    String value2 = scheduleAddFragment.getViewModel().minute.getValue();
                    String value3 = scheduleAddFragment.getViewModel().second.getValue();
                    mutableLiveData4.setValue(value + ":" + value2 + ":" + value3);
                    scheduleAddFragment.getViewModel().ing.setValue(resp.getIng());
                    String notice = resp.getNotice();
                    // Without a notice, the view model keeps whatever notice it already held.
                    if (notice != null) {
                        scheduleAddFragment.getViewModel().notice.setValue(notice);
                    }
                    ((FragmentScheduleAddBinding) scheduleAddFragment.getBinding()).toolbar.setTitle("编辑日程");
                }
                return Unit.INSTANCE;
        }
    }

    /** The day of [ms] as the date picker's entity. */
    private static DateEntity dateEntity(long ms) {
        // Calendar.getInstance uses the device's default time zone, so the day can differ from the
        // UTC date of ms.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        // Calendar.MONTH counts from 0, hence +1: a March date has MONTH 2 and becomes month 3 in
        // the entity.
        return DateEntity.target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
