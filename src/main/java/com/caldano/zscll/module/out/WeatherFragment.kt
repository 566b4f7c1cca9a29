/*
 * Binds WeatherViewModel to the layout. It then sets the city from the host activity's "city"
 * intent extra and starts the weather fetch. That fetch fills the weather LiveData that the layout
 * observes.
 */
package com.caldano.zscll.module.out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.databinding.FragmentWeatherBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WeatherFragment : Hilt_WeatherFragment<FragmentWeatherBinding>() {

    /**
     * The lazy wrapper resolves the view model on first use, which is in onViewCreated once the
     * fragment is attached.
     */
    private val viewModel by lazy {
        viewModels<WeatherViewModel>().value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bin = binding
        bin.vm = viewModel
        // The binding needs a lifecycle owner, or the layout will not update when city or weather
        // change.
        bin.lifecycleOwner = this

        // If the activity has no "city" extra, this writes null over the default city.
        viewModel.city.value = requireActivity().intent.getStringExtra("city")

        // The fetch runs on IO and posts the days to weather.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This runs in viewModelScope rather than the view's scope, so a fetch is not
            // cancelled when the view is destroyed, and each new view starts another one.
            viewModel.fetchWeatherOnIo()
        }
    }

}
