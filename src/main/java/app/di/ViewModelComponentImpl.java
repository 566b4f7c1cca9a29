/*
 * Acts as the view-model component: for one SavedStateHandle it creates one provider per view
 * model and exposes them to Hilt in a map keyed by view-model class. The constructor makes 31
 * ViewModelSwitchProvider objects numbered 0 to 30, each holding the app-wide component and this
 * object. That number picks the case in ViewModelSwitchProvider.get that builds the view model.
 * getHiltViewModelMap ties each class name to its provider, and no view model uses assisted
 * injection.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Provider fields and their indices follow the view models' simple class names in character order.
 * For example, NoteViewModel at 17 comes before NotebookViewModel at 18 because uppercase V sorts
 * before lowercase b.
 */
public final class ViewModelComponentImpl extends AbstractViewModelFactory {

    /**
     * App-wide component. ViewModelSwitchProvider also reads it through this object when building
     * the holiday repository for index 16, and it is the same object each provider holds directly.
     */
    public final AppComponent singletonComponent;

    /**
     * Handle shared by every view model from this component that takes one; providers read it only
     * when get() runs.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each provider field here and below builds a new view model on every get(), so holding a
     * provider does not hold an instance.
     */
    public final ViewModelSwitchProvider attractionDetailsViewModelProvider;

    public final ViewModelSwitchProvider baseBuyVipViewModelProvider;

    public final ViewModelSwitchProvider busLineInfoViewModelProvider;

    public final ViewModelSwitchProvider busLineViewModelProvider;

    public final ViewModelSwitchProvider busViewModelProvider;

    public final ViewModelSwitchProvider calendarViewModelProvider;

    public final ViewModelSwitchProvider carAddViewModelProvider;

    public final ViewModelSwitchProvider carCheckViewModelProvider;

    public final ViewModelSwitchProvider carViewModelProvider;

    public final ViewModelSwitchProvider cityViewModelProvider;

    public final ViewModelSwitchProvider feedbackViewModelProvider;

    public final ViewModelSwitchProvider homeViewModelProvider;

    public final ViewModelSwitchProvider lineDetailViewModelProvider;

    public final ViewModelSwitchProvider lineListViewModelProvider;

    public final ViewModelSwitchProvider newBusLineDetailsViewModelProvider;

    public final ViewModelSwitchProvider newCalendarViewModelProvider;

    public final ViewModelSwitchProvider newYearCalendarViewModelProvider;

    public final ViewModelSwitchProvider noteViewModelProvider;

    public final ViewModelSwitchProvider notebookViewModelProvider;

    public final ViewModelSwitchProvider outViewModelProvider;

    public final ViewModelSwitchProvider photoDetailViewModelProvider;

    public final ViewModelSwitchProvider progressViewModelProvider;

    public final ViewModelSwitchProvider punchListViewModelProvider;

    public final ViewModelSwitchProvider punchViewModelProvider;

    public final ViewModelSwitchProvider scheduleAddViewModelProvider;

    public final ViewModelSwitchProvider scheduleViewModelProvider;

    public final ViewModelSwitchProvider skillDetailViewModelProvider;

    public final ViewModelSwitchProvider stationViewModelProvider;

    public final ViewModelSwitchProvider subwayDetailsViewModelProvider;

    public final ViewModelSwitchProvider subwayViewModelProvider;

    public final ViewModelSwitchProvider tripViewModelProvider;

    /**
     * savedStateHandle is assigned before any provider is made; providers keep a reference to this
     * object and read the handle only later, in get().
     */
    public ViewModelComponentImpl(AppComponent singletonComponent, ServiceComponentImpl serviceComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        // Index 0 must stay aligned with case 0 in ViewModelSwitchProvider.get. Renumbering one
        // side without the other builds the wrong view model or reaches the AssertionError
        // default.
        this.attractionDetailsViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 0);
        this.baseBuyVipViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 1);
        this.busLineInfoViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 2);
        this.busLineViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 3);
        this.busViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 4);
        this.calendarViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 5);
        this.carAddViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 6);
        this.carCheckViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 7);
        this.carViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 8);
        this.cityViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 9);
        this.feedbackViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 10);
        // Worked example: homeViewModelProvider carries 11, and case 11 returns a new
        // HomeViewModel built with the CityPunchDao from the app-wide component.
        this.homeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 11);
        this.lineDetailViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 12);
        this.lineListViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 13);
        this.newBusLineDetailsViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 14);
        this.newCalendarViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 15);
        this.newYearCalendarViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 16);
        this.noteViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 17);
        this.notebookViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 18);
        this.outViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 19);
        this.photoDetailViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 20);
        this.progressViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 21);
        this.punchListViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 22);
        this.punchViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 23);
        this.scheduleAddViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 24);
        this.scheduleViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 25);
        this.skillDetailViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 26);
        this.stationViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 27);
        this.subwayDetailsViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 28);
        this.subwayViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 29);
        // 30 is the highest index; ViewModelSwitchProvider.get has cases 0 to 30 and throws for
        // anything else.
        this.tripViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 30);
    }

    /** Every view model of the app by class name, for the Hilt view-model factory. */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 31 equals the number of entries put below. Keys are class-name strings, not
        // Class objects. The map is rebuilt on each call but always holds the same provider
        // fields.
        MapBuilder map = MapBuilder.newMapBuilder(31);
        // Names and order match the set built in
        // ActivityComponentImpl.getHiltInternalFactoryFactory.
        map.put("com.caldano.zscll.module.attraction.AttractionDetailsViewModel", attractionDetailsViewModelProvider);
        map.put("com.garvevia.base.base.buyvip.BaseBuyVipViewModel", baseBuyVipViewModelProvider);
        map.put("com.caldano.zscll.module.home.BusLineInfoViewModel", busLineInfoViewModelProvider);
        map.put("com.caldano.zscll.module.home.BusLineViewModel", busLineViewModelProvider);
        map.put("com.caldano.zscll.module.bus.BusViewModel", busViewModelProvider);
        map.put("com.caldano.zscll.module.bus.calendar.CalendarViewModel", calendarViewModelProvider);
        map.put("com.caldano.zscll.module.car.CarAddViewModel", carAddViewModelProvider);
        map.put("com.caldano.zscll.module.car.CarCheckViewModel", carCheckViewModelProvider);
        map.put("com.caldano.zscll.module.car.CarViewModel", carViewModelProvider);
        map.put("com.caldano.zscll.module.punch.CityViewModel", cityViewModelProvider);
        map.put("com.garvevia.base.page.FeedbackViewModel", feedbackViewModelProvider);
        map.put("com.caldano.zscll.module.home.HomeViewModel", homeViewModelProvider);
        map.put("com.caldano.zscll.module.bus.LineDetailViewModel", lineDetailViewModelProvider);
        map.put("com.caldano.zscll.module.home.LineListViewModel", lineListViewModelProvider);
        map.put("com.caldano.zscll.module.bus.NewBusLineDetailsViewModel", newBusLineDetailsViewModelProvider);
        map.put("com.caldano.zscll.module.calendar.NewCalendarViewModel", newCalendarViewModelProvider);
        map.put("com.caldano.zscll.module.calendar.NewYearCalendarViewModel", newYearCalendarViewModelProvider);
        map.put("com.caldano.zscll.module.punch.NoteViewModel", noteViewModelProvider);
        map.put("com.caldano.zscll.module.calendar.NotebookViewModel", notebookViewModelProvider);
        map.put("com.caldano.zscll.module.out.OutViewModel", outViewModelProvider);
        map.put("com.caldano.zscll.module.car.PhotoDetailViewModel", photoDetailViewModelProvider);
        map.put("com.caldano.zscll.module.schedule.ProgressViewModel", progressViewModelProvider);
        map.put("com.caldano.zscll.module.punch.PunchListViewModel", punchListViewModelProvider);
        map.put("com.caldano.zscll.module.punch.PunchViewModel", punchViewModelProvider);
        map.put("com.caldano.zscll.module.schedule.ScheduleAddViewModel", scheduleAddViewModelProvider);
        map.put("com.caldano.zscll.module.schedule.ScheduleViewModel", scheduleViewModelProvider);
        map.put("com.caldano.zscll.module.bus.skill.SkillDetailViewModel", skillDetailViewModelProvider);
        map.put("com.caldano.zscll.module.bus.station.StationViewModel", stationViewModelProvider);
        map.put("com.caldano.zscll.module.subway.SubwayDetailsViewModel", subwayDetailsViewModelProvider);
        map.put("com.caldano.zscll.module.subway.SubwayViewModel", subwayViewModelProvider);
        map.put("com.caldano.zscll.module.out.TripViewModel", tripViewModelProvider);
        // LazyClassKeyMap.of lets Hilt look providers up by Class while the map itself stores only
        // names.
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model is built with assisted injection. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
