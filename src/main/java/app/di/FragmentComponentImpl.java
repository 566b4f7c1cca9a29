/*
 * Serves as the fragment-level component made by the fragment builder of ActivityComponentImpl. It
 * keeps the app-wide component and the activity component that built it. It answers Hilt's
 * view-model factory request by delegating to that activity component, so fragments and their
 * activity get the same set of view-model names and the same retained component. The long list of
 * entry-point and injector interfaces lets this one object be cast to any of them; the body itself
 * overrides only getHiltInternalFactoryFactory.
 */
package app.di;

import com.garvevia.base.page.AccountSettingActivity_GeneratedInjector;
import com.garvevia.base.page.FeedbackActivity_GeneratedInjector;
import com.garvevia.base.page.WebActivity_GeneratedInjector;
import com.caldano.zscll.module.attraction.AttractionDetailsFragmentEntryPoint;
import com.caldano.zscll.module.bus.BusFragmentEntryPoint;
import com.caldano.zscll.module.bus.LineDetailFragmentEntryPoint;
import com.caldano.zscll.module.calendar.NewYearCalendarEntryPoint;
import com.caldano.zscll.module.calendar.NotebookEntryPoint;
import com.caldano.zscll.module.car.CarAddFragmentGeneratedInjector;
import com.caldano.zscll.module.car.CarCheckFragmentGeneratedInjector;
import com.caldano.zscll.module.car.CarFragmentGeneratedInjector;
import com.caldano.zscll.module.car.PhotoDetailFragmentGeneratedInjector;
import com.caldano.zscll.module.home.BusRouteDetailEntryPoint;
import com.caldano.zscll.module.home.HomeFragmentEntryPoint;
import com.caldano.zscll.module.home.BusStationDetailEntryPoint;
import com.caldano.zscll.module.home.HomeActionListener;
import com.caldano.zscll.module.home.HomeDataListener;
import com.caldano.zscll.module.home.HomeSectionListener;
import com.caldano.zscll.module.home.HomeStateListener;
import com.caldano.zscll.module.main.MineFragmentInjector;
import com.caldano.zscll.module.out.OutFragmentInjector;
import com.caldano.zscll.module.out.TripFragmentInjector;
import com.caldano.zscll.module.out.WeatherFragmentInjector;
import com.caldano.zscll.module.punch.CityEntryPoint;
import com.caldano.zscll.module.punch.NoteEntryPoint;
import com.caldano.zscll.module.punch.PunchEntryPoint;
import com.caldano.zscll.module.punch.PunchListEntryPoint;
import com.caldano.zscll.module.qrcode.CodeEntryPoint;
import com.caldano.zscll.module.schedule.ProgressFragmentInjector;
import com.caldano.zscll.module.schedule.ScheduleAddFragmentInjector;
import com.caldano.zscll.module.schedule.ScheduleFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each build() call on the activity's fragment builder yields a new instance of this class.
 */
public final class FragmentComponentImpl implements AttractionDetailsFragmentEntryPoint, BusFragmentEntryPoint, LineDetailFragmentEntryPoint, com.caldano.zscll.module.bus.calendar.CalendarEntryPoint, com.caldano.zscll.module.bus.city.CitySelectEntryPoint, com.caldano.zscll.module.bus.skill.SkillDetailEntryPoint, com.caldano.zscll.module.bus.skill.SkillEntryPoint, com.caldano.zscll.module.bus.station.StationEntryPoint, com.caldano.zscll.module.calendar.NewCalendarEntryPoint, NewYearCalendarEntryPoint, NotebookEntryPoint, CarAddFragmentGeneratedInjector, CarCheckFragmentGeneratedInjector, CarFragmentGeneratedInjector, PhotoDetailFragmentGeneratedInjector, HomeSectionListener, HomeStateListener, BusRouteDetailEntryPoint, BusStationDetailEntryPoint, HomeDataListener, HomeFragmentEntryPoint, HomeActionListener, MineFragmentInjector, OutFragmentInjector, TripFragmentInjector, WeatherFragmentInjector, CityEntryPoint, NoteEntryPoint, PunchEntryPoint, PunchListEntryPoint, CodeEntryPoint, ProgressFragmentInjector, ScheduleAddFragmentInjector, ScheduleFragmentInjector, com.caldano.zscll.module.subway.SubwayDetailsEntryPoint, com.caldano.zscll.module.subway.SubwayEntryPoint, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, AccountSettingActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, WebActivity_GeneratedInjector, FragmentComponent {

    /**
     * Same app-wide component the activity component holds, copied from it at build time.
     */
    public final AppComponent singletonComponent;

    /**
     * Activity component that built this one; the retained component is reached only through it.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Stores both references exactly as given, with no checks.
     */
    public FragmentComponentImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** The view-model factory of a fragment is its activity's. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call runs the activity component's method, which builds a new name map and factory,
        // so two calls return different objects with the same contents.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
