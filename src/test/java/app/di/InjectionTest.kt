package app.di

import android.content.Intent
import android.os.Looper
import com.caldano.zscll.App
import com.caldano.zscll.module.out.TripFragment
import com.garvevia.base.base.FragmentAttachActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    /**
     * A page opened the way the app opens its pages is injected from the app's own components, and
     * its view model is built by the view-model component with the app-wide DAO.
     */
    @Test
    fun pageAndItsViewModelComeFromTheAppComponents() {
        val app = RuntimeEnvironment.getApplication() as App
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", TripFragment::class.java.name)
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = host.supportFragmentManager.fragments.single() as TripFragment
        val component = page.generatedComponent() as FragmentComponentImpl
        assertSame(app.generatedComponent(), component.singletonComponent)
        assertSame(host.generatedComponent(), component.activityComponent)
        assertSame(component.singletonComponent.tripDaoProvider.get(), page.viewModel.dao)
    }
}
