/*
 * Acts as the activity-level component. It answers Hilt's request for a view-model factory and
 * hands out builders for fragment components. Each instance holds the app-wide component and the
 * retained component that created it. The retained component goes only into the view-model
 * factory, while fragment components get this object instead. getHiltInternalFactoryFactory builds
 * a fresh name set and factory on every call, and nothing is cached between calls.
 */
package app.di;

import com.garvevia.base.base.ActivityListener;
import com.caldano.zscll.module.main.MainActivityInjector;
import com.caldano.zscll.module.main.SplashActivityInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import login.LoginListener;

public final class ActivityComponentImpl implements ActivityListener, LoginListener, MainActivityInjector, SplashActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {

    /**
     * App-wide component, passed on to every fragment component built from here.
     */
    public final AppComponent singletonComponent;

    /**
     * Retained component that created this one; in this class it is handed on only to the
     * view-model factory.
     */
    public final ServiceComponentImpl serviceComponent;

    /**
     * Lets the anonymous builder below pass this component, since inside that builder the keyword
     * this would mean the builder itself.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponent singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * Builds the set of view-model class names Hilt handles, paired with a builder for view-model
     * components. The 31 names match, in the same order, the keys of
     * ViewModelComponentImpl.getHiltViewModelMap, so a name listed here also has a provider there.
     * A new view model has to be added to both lists.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every entry maps to this same TRUE value, so only which names are present carries
        // meaning.
        Boolean trueValue = Boolean.TRUE;
        // A linked map, so the resulting lookup keeps this insertion order.
        Map entries = new LinkedHashMap(25);
        entries.put("com.caldano.zscll.module.attraction.AttractionDetailsViewModel", trueValue);
        entries.put("com.garvevia.base.base.buyvip.BaseBuyVipViewModel", trueValue);
        entries.put("com.caldano.zscll.module.home.BusLineInfoViewModel", trueValue);
        entries.put("com.caldano.zscll.module.home.BusLineViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.BusViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.calendar.CalendarViewModel", trueValue);
        entries.put("com.caldano.zscll.module.car.CarAddViewModel", trueValue);
        entries.put("com.caldano.zscll.module.car.CarCheckViewModel", trueValue);
        entries.put("com.caldano.zscll.module.car.CarViewModel", trueValue);
        entries.put("com.caldano.zscll.module.punch.CityViewModel", trueValue);
        entries.put("com.garvevia.base.page.FeedbackViewModel", trueValue);
        entries.put("com.caldano.zscll.module.home.HomeViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.LineDetailViewModel", trueValue);
        entries.put("com.caldano.zscll.module.home.LineListViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.NewBusLineDetailsViewModel", trueValue);
        entries.put("com.caldano.zscll.module.calendar.NewCalendarViewModel", trueValue);
        entries.put("com.caldano.zscll.module.calendar.NewYearCalendarViewModel", trueValue);
        entries.put("com.caldano.zscll.module.punch.NoteViewModel", trueValue);
        entries.put("com.caldano.zscll.module.calendar.NotebookViewModel", trueValue);
        entries.put("com.caldano.zscll.module.out.OutViewModel", trueValue);
        entries.put("com.caldano.zscll.module.car.PhotoDetailViewModel", trueValue);
        entries.put("com.caldano.zscll.module.schedule.ProgressViewModel", trueValue);
        entries.put("com.caldano.zscll.module.punch.PunchListViewModel", trueValue);
        entries.put("com.caldano.zscll.module.punch.PunchViewModel", trueValue);
        entries.put("com.caldano.zscll.module.schedule.ScheduleAddViewModel", trueValue);
        entries.put("com.caldano.zscll.module.schedule.ScheduleViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.skill.SkillDetailViewModel", trueValue);
        entries.put("com.caldano.zscll.module.bus.station.StationViewModel", trueValue);
        entries.put("com.caldano.zscll.module.subway.SubwayDetailsViewModel", trueValue);
        entries.put("com.caldano.zscll.module.subway.SubwayViewModel", trueValue);
        entries.put("com.caldano.zscll.module.out.TripViewModel", trueValue);
        // entries always holds 31 names at this point, so the unmodifiable branch is the one
        // taken; entries stays local, so nothing can change the map behind that view.
        Map map=entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        // The view-model component builder is given the app-wide and service components, not this
        // activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new provider.SwitchProvider(this.singletonComponent, this.serviceComponent));
    }

    /**
     * Each builder ignores the fragment given to it, and each build() creates a new
     * FragmentComponentImpl tied to this activity component, so repeated builds never share an
     * instance.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not stored; returning the builder only allows chaining into
                // build().
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, self);
            }
        };
    }
}
