/*
 * Shows the weather page and decides which city's weather to load: the located city, a city picked
 * on a selection screen, or the default city. onViewCreated binds the view model to the layout and
 * to Compose content, turns error LiveData into toasts, then starts the permission-or-locate flow.
 * A location result or a city-selection result is passed to viewModel.loadWeatherForCity.
 * locationProvider exists only between onViewCreated and onDestroyView, and it holds the live
 * location client so that it can be stopped and destroyed with the view.
 */
package com.caldano.zscll.module.weather

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.amap.api.location.AMapLocationClient
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.databinding.FragmentNewWeatherBinding
import app.util.PermissionDialogHelper
import permission.PermissionChecker

class NewWeatherFragment : BaseVmFragment<FragmentNewWeatherBinding>() {

    val viewModel by lazy { getViewModel<NewWeatherViewModel>() }
    /**
     * Null outside the view's lifetime, so a permission callback that arrives after onDestroyView
     * starts no location.
     */
    var locationProvider: NewWeatherLocationProvider? = null

    private var locationRequested = false

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * fragment starts. Non-OK results are ignored; OK loads the chosen city's weather.
     */
    val citySelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing extra becomes an empty string, which the view model treats as 北京.
            viewModel.loadWeatherForCity(result.data?.getStringExtra("INTENT_SELECT_CITY").orEmpty())
        }

    fun requestLocationOrSelectCity() {
        val context = requireContext()
        // With permission already granted this opens city selection instead of prompting. Without
        // it, the permission dialog is offered.
        if (PermissionChecker.hasAnyLocationPermission(context)) {
            // The target fragment is named only by a string under "fragmentClass", so renaming or
            // moving HomeCitySelectFragment is not caught at compile time.
            val intent = Intent(getOwnerContext(this), FragmentAttachActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.home.HomeCitySelectFragment")
            intent.putExtras(bundle)
            citySelectLauncher.launch(intent)
            return
        }

        // If getDialogHelper returns null, nothing is shown; the cancel action is empty, so
        // dismissing keeps the current weather.
        PermissionDialogHelper.deviceProfiler.getDialogHelper()?.showPermissionDialog(
            requireActivity(),
            { requestLocationPermission() },
            {}
        )
    }

    fun requestLocationPermission() {
        val context = requireContext()
        // A new client is built on each call, and runCatching drops any exception from creating or
        // starting it, which leaves the page without a load.
        val startLocation: () -> Unit = {
            locationProvider?.let { provider ->
                runCatching {
                    val client = AMapLocationClient(context)
                    client.setLocationListener { location ->
                        if (location != null && location.errorCode == 0) {
                            viewModel.loadWeatherForCity(location.city.orEmpty())
                        } else {
                            viewModel.setError(location?.errorInfo)
                        }
                        // Stopping after the first callback makes each request a single fix rather
                        // than continuous updates.
                        provider.stopLocating()
                    }
                    // The client is stored before starting so onDestroyView can stop and destroy
                    // it even if no fix has arrived.
                    provider.client = client
                    client.startLocation()
                }
            }
        }
        val onCancel: () -> Unit = {
            viewModel.loadWeatherForCity("")
        }
        // With permission already held, locating starts at once and no dialog is shown.
        if (PermissionChecker.hasAnyLocationPermission(context)) {
            startLocation()
        } else {
            PermissionDialogHelper.deviceProfiler.getDialogHelper()?.showPermissionDialog(
                requireActivity(),
                {
                    // Confirm asks the system for the permission; a refusal loads the default
                    // city, as an empty city normalizes to 北京.
                    PermissionChecker.check(requireActivity(), startLocation, onCancel)
                },
                { onCancel() }
            )
        }
    }

    override fun onDestroyView() {
        locationProvider?.let { provider ->
            provider.stopLocating()
            // runCatching keeps a failing destroy from skipping the cleanup below and
            // super.onDestroyView.
            runCatching { provider.client?.onDestroy() }
            provider.client = null
        }
        locationProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataBinding = binding
        dataBinding.page = this
        dataBinding.viewmodel = viewModel
        // LiveData bindings follow the view's lifecycle, not the fragment's, so updates stop once
        // the view is gone.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // Must be created before the requestLocationPermission call at the end, or startLocation
        // would do nothing.
        locationProvider = NewWeatherLocationProvider(requireContext())
        // Disposes the composition with the view tree, matching the binding's view-scoped
        // lifecycle.
        dataBinding.weatherPullRefreshCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        dataBinding.weatherPullRefreshCompose.setContent {
            WeatherPullRefreshContent(
                viewModel = viewModel,
                onRefresh = NewWeatherFragmentAction(this, 0)
            )
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (msg.isNullOrBlank()) return@observe
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }

        // Runs on every view creation, so returning to the page locates again.
        requestLocationPermission()
    }
}
