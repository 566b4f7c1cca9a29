/*
 * A form for adding or editing a car, bound to the layout together with an activity-scoped
 * CarAddViewModel. The use-type radio buttons and viewModel.typeUse are kept in step both ways:
 * onViewCreated checks the stored type, and onCheckedChanged writes user choices back. pickImages
 * appends at most two photos to viewModel.images, which is observed through LiveDataObserver and
 * CarAddCallback. save checks brand, plate and photos in that order and only launches
 * SaveCarCoroutine once all three pass.
 */
package com.caldano.zscll.module.car

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.R
import com.caldano.zscll.data.helper.LiveDataObserver
import com.caldano.zscll.databinding.FragmentCarAddBinding
import com.caldano.zscll.module.home.HomeUtils
import dagger.hilt.android.AndroidEntryPoint
import image.ImageOperation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CarAddFragment :
    Hilt_CarAddFragment<FragmentCarAddBinding>(R.layout.fragment_car_add),
    RadioGroup.OnCheckedChangeListener {

    /**
     * ViewModel is scoped to the host activity, which the photo preview pages share, and created
     * on first access.
     */
    val viewModel: CarAddViewModel by lazy { ViewModelProvider(requireActivity())[CarAddViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.vm = viewModel
        binding.radioGroup.setOnCheckedChangeListener(this)
        // The listener is registered first, so checking a button here also writes its number back
        // to typeUse; a null or unknown type selects radio1 and so stores 1.
        when (viewModel.typeUse.value) {
            1 -> binding.radio1.isChecked = true
            2 -> binding.radio2.isChecked = true
            3 -> binding.radio3.isChecked = true
            4 -> binding.radio4.isChecked = true
            5 -> binding.radio5.isChecked = true
            else -> binding.radio1.isChecked = true
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed while
        // the fragment survives.
        viewModel.images.observe(viewLifecycleOwner, LiveDataObserver(CarAddCallback(this, 1)))
    }

    fun pickImages() {
        // Two images is the cap, so a full list only shows a toast.
        if (viewModel.images.value?.size == 2) {
            HomeUtils.showFragmentToast(this, "至多可以添加2张爱车图片")
        } else {
            val size = viewModel.images.value?.size ?: 0
            // The picker is asked for only the remaining slots, e.g. one image present allows one
            // more; picked paths are appended to the current list, not replacing it.
            ImageOperation.selectImages(this, 2 - size) {
                viewModel.images.value =
                    (viewModel.images.value ?: emptyList()).plus(it)
            }
        }
    }

    fun save() {
        // The first failing check shows its toast and ends the call, so only one message appears
        // per tap.
        when {
            viewModel.typeCar.value == null || viewModel.typeCar.value?.length == 0 -> {
                HomeUtils.showFragmentToast(this, "请设置车辆品牌类型")
            }
            viewModel.num.value == null || viewModel.num.value?.length == 0 -> {
                HomeUtils.showFragmentToast(this, "请输入车牌号码")
            }
            viewModel.images.value == null || viewModel.images.value?.isEmpty() == true -> {
                HomeUtils.showFragmentToast(this, "请上传一张爱车图片")
            }
            else -> {
                // lifecycleScope cancels the save coroutine if the fragment is destroyed.
                val daoEnvironment = lifecycleScope
                daoEnvironment.launch { SaveCarCoroutine(this@CarAddFragment).run() }
            }
        }
    }

    /**
     * Deletes the car being edited (see CarDeleteCoroutine).
     */
    suspend fun deleteCar() = coroutineScope(CarDeleteCoroutine(this))

    /**
     * Ids other than the five buttons leave typeUse unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_1 -> viewModel.typeUse.value = 1
            R.id.radio_2 -> viewModel.typeUse.value = 2
            R.id.radio_3 -> viewModel.typeUse.value = 3
            R.id.radio_4 -> viewModel.typeUse.value = 4
            R.id.radio_5 -> viewModel.typeUse.value = 5
        }
    }
}
