/*
 * Builds one view model chosen by a fixed index. Its dependencies come from the app-wide component
 * and, where needed, from the SavedStateHandle of the view-model component that made this
 * provider. ViewModelComponentImpl creates one instance per view model with indices 0 to 30, and
 * get() switches on that index. Each get() call constructs a new view model and fetches its
 * dependencies from the app-wide component's providers at that moment.
 */
package app.di;

import android.app.Application;

import com.garvevia.base.base.buyvip.BaseBuyVipViewModel;
import com.garvevia.base.data.net.ApiService2;
import com.garvevia.base.page.FeedbackViewModel;
import com.caldano.zscll.data.net.AppApi;
import com.caldano.zscll.module.attraction.AttractionDetailsViewModel;
import com.caldano.zscll.module.bus.BusViewModel;
import com.caldano.zscll.module.bus.LineDetailViewModel;
import com.caldano.zscll.module.bus.NewBusLineDetailsViewModel;
import com.caldano.zscll.module.bus.calendar.CalendarViewModel;
import com.caldano.zscll.module.bus.skill.SkillDetailViewModel;
import com.caldano.zscll.module.bus.station.StationViewModel;
import com.caldano.zscll.module.calendar.NewCalendarViewModel;
import com.caldano.zscll.module.calendar.NewYearCalendarViewModel;
import com.caldano.zscll.module.calendar.NotebookViewModel;
import com.caldano.zscll.module.calendar.HolidayRepository;
import com.caldano.zscll.module.car.CarAddViewModel;
import com.caldano.zscll.module.car.CarCheckViewModel;
import com.caldano.zscll.module.car.CarViewModel;
import com.caldano.zscll.module.car.PhotoDetailViewModel;
import com.caldano.zscll.module.home.BusLineInfoViewModel;
import com.caldano.zscll.module.home.BusLineViewModel;
import com.caldano.zscll.module.home.HomeViewModel;
import com.caldano.zscll.module.home.LineListViewModel;
import com.caldano.zscll.module.out.OutViewModel;
import com.caldano.zscll.module.out.TripViewModel;
import com.caldano.zscll.module.punch.CityViewModel;
import com.caldano.zscll.module.punch.NoteViewModel;
import com.caldano.zscll.module.punch.PunchListViewModel;
import com.caldano.zscll.module.punch.PunchViewModel;
import com.caldano.zscll.module.schedule.ProgressViewModel;
import com.caldano.zscll.module.schedule.ScheduleAddViewModel;
import com.caldano.zscll.module.schedule.ScheduleViewModel;
import com.caldano.zscll.module.subway.SubwayDetailsViewModel;
import com.caldano.zscll.module.subway.SubwayViewModel;
import com.google.gson.Gson;

import app.db.impl.CarDao;
import app.db.impl.CityPunchDao;
import app.db.impl.CollectLineDao;
import app.db.impl.PunchRecordDao;
import app.db.impl.ScheduleDao;
import app.db.impl.TripDao;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mapper.CalendarMapper;

/**
 * Nothing is cached here, so two get() calls on one provider give two distinct view models.
 */
public final class ViewModelSwitchProvider implements Provider<Object> {
    /**
     * Source of the DAOs, API services, Gson and the application context module.
     */
    public final AppComponent singletonComponent;

    /**
     * Supplies savedStateHandle. For index 16 its own app-wide component is used as well, which is
     * the same object as singletonComponent when ViewModelComponentImpl builds this provider.
     */
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Fixed at construction and not checked there; a value outside 0 to 30 fails only when get()
     * is called.
     */
    public final int viewModelIndex;

    public ViewModelSwitchProvider(AppComponent singletonComponent, ViewModelComponentImpl viewModelComponent, int viewModelIndex) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.viewModelIndex = viewModelIndex;
    }

    /**
     * Casts on provider results rely on each app-wide provider yielding the named type; any other
     * type would throw ClassCastException here.
     */
    @Override
    public final Object get() {
        // The index matches the order in which ViewModelComponentImpl creates its providers.
        switch (this.viewModelIndex) {
            case 0:
                // Every case that takes a SavedStateHandle reads the one held by the view-model
                // component, so view models from the same component share it.
                return new AttractionDetailsViewModel(this.viewModelComponent.savedStateHandle);
            case 1:
                return new BaseBuyVipViewModel(this.viewModelComponent.savedStateHandle, (ApiService2) this.singletonComponent.apiServiceProvider.get());
            case 2: {
                // The Application is derived from the context module's value and checked for null
                // before the view model gets it. Every case that needs an Application
                // repeats these two steps.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new BusLineInfoViewModel(application, (CityPunchDao) this.singletonComponent.cityPunchDaoProvider.get());
            }
            case 3: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new BusLineViewModel(application, (CityPunchDao) this.singletonComponent.cityPunchDaoProvider.get());
            }
            case 4: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                // BusViewModel takes only the Application.
                return new BusViewModel(application);
            }
            case 5:
                // This CalendarViewModel takes the AppApi, while the calendar-package view models
                // at 15, 16 and 18 use the TripDao.
                return new CalendarViewModel(this.viewModelComponent.savedStateHandle, (AppApi) this.singletonComponent.appApiProvider.get());
            case 6:
                return new CarAddViewModel(this.viewModelComponent.savedStateHandle, (CollectLineDao) this.singletonComponent.collectLineDaoProvider.get());
            case 7:
                // CarCheckViewModel takes no dependencies, so nothing is read from either
                // component.
                return new CarCheckViewModel();
            case 8:
                return new CarViewModel((CollectLineDao) this.singletonComponent.collectLineDaoProvider.get());
            case 9:
                return new CityViewModel(this.viewModelComponent.savedStateHandle, (PunchRecordDao) this.singletonComponent.punchRecordDaoProvider.get());
            case 10:
                return new FeedbackViewModel(this.viewModelComponent.savedStateHandle);
            case 11:
                // Indices 2, 3, 11, 12 and 13 all use the CityPunchDao; of these, 2, 3 and 12 also
                // take the Application.
                return new HomeViewModel((CityPunchDao) this.singletonComponent.cityPunchDaoProvider.get());
            case 12: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new LineDetailViewModel(application, (CityPunchDao) this.singletonComponent.cityPunchDaoProvider.get());
            }
            case 13:
                return new LineListViewModel((CityPunchDao) this.singletonComponent.cityPunchDaoProvider.get());
            case 14:
                // Gson is used by this case alone.
                return new NewBusLineDetailsViewModel(this.viewModelComponent.savedStateHandle, (Gson) this.singletonComponent.gsonProvider.get());
            case 15:
                return new NewCalendarViewModel((TripDao) this.singletonComponent.tripDaoProvider.get());
            case 16:
                // Each NewYearCalendarViewModel gets its own new HolidayRepository around the
                // AppApi. CalendarMapper is constructed with 5 as given, and neither object is
                // shared between view models.
                return new NewYearCalendarViewModel(this.viewModelComponent.savedStateHandle, (TripDao) this.singletonComponent.tripDaoProvider.get(), new HolidayRepository((AppApi) this.viewModelComponent.singletonComponent.appApiProvider.get()), new CalendarMapper(5));
            case 17:
                return new NoteViewModel(this.viewModelComponent.savedStateHandle);
            case 18:
                return new NotebookViewModel((TripDao) this.singletonComponent.tripDaoProvider.get());
            case 19: {
                // Here the CarDao is fetched before the Application, matching OutViewModel's
                // parameter order with the DAO first; if the Application check throws, the DAO
                // lookup has already run.
                CarDao carDao = (CarDao) this.singletonComponent.carDaoProvider.get();
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new OutViewModel(carDao, application);
            }
            case 20:
                return new PhotoDetailViewModel(this.viewModelComponent.savedStateHandle);
            case 21:
                return new ProgressViewModel(this.viewModelComponent.savedStateHandle, (ScheduleDao) this.singletonComponent.scheduleDaoProvider.get());
            case 22:
                // PunchRecordDao serves indices 9, 22 and 23; ScheduleDao serves 21, 24 and 25.
                return new PunchListViewModel((PunchRecordDao) this.singletonComponent.punchRecordDaoProvider.get());
            case 23:
                return new PunchViewModel((PunchRecordDao) this.singletonComponent.punchRecordDaoProvider.get());
            case 24:
                return new ScheduleAddViewModel(this.viewModelComponent.savedStateHandle, (ScheduleDao) this.singletonComponent.scheduleDaoProvider.get());
            case 25:
                return new ScheduleViewModel((ScheduleDao) this.singletonComponent.scheduleDaoProvider.get());
            case 26:
                return new SkillDetailViewModel(this.viewModelComponent.savedStateHandle);
            case 27:
                return new StationViewModel(this.viewModelComponent.savedStateHandle);
            case 28:
                return new SubwayDetailsViewModel(this.viewModelComponent.savedStateHandle);
            case 29:
                return new SubwayViewModel(this.viewModelComponent.savedStateHandle);
            case 30:
                return new TripViewModel((TripDao) this.singletonComponent.tripDaoProvider.get());
            default:
                // Any index outside 0 to 30 lands here, and the AssertionError carries the index
                // as its message; for example, 31 reports "31".
                throw new AssertionError(this.viewModelIndex);
        }
    }
}
