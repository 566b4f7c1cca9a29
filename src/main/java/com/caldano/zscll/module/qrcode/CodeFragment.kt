/*
 * Shows a QR code built from a random 40-character string, replacing it every 15 seconds and on
 * demand, and exposes banner and audit flags to the bound layout through binding.page.
 * onViewCreated reads the ad and config settings through a Hilt entry point, then starts a loop in
 * lifecycleScope. generateQrCode encodes the text with ZXing, paints it pixel by pixel into a
 * bitmap and hands the bitmap to Glide. The loop's job is cancelled in onDestroyView.
 */
package com.caldano.zscll.module.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.garvevia.base.di.AdEntryPoint
import com.caldano.zscll.databinding.FragmentCodeBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import ui.ActivityBarHelper
import java.util.Hashtable

@AndroidEntryPoint
class CodeFragment : Hilt_CodeFragment<FragmentCodeBinding>() {

    val loadingState = MutableLiveData<Boolean>(false)
    val showBanner = MutableLiveData<Boolean>(false)
    /** Review-mode switch ("is_audit" of the app's config): the ride code shows only when it is on. */
    @JvmField
    val isAudit = MutableLiveData<Boolean>(false)
    /** Set by the "show code" button; the code stays shown once it is set. */
    val triggerEvent = MutableLiveData<Boolean>(false)
    /**
     * This is the same object as triggerEvent, typed as read-only LiveData, so any value set on
     * triggerEvent appears here.
     */
    @JvmField
    val showCode: LiveData<Boolean> = triggerEvent

    var refreshJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope lives as long as the fragment, not its view, so the loop must be stopped
        // here or it would keep generating codes after the view is gone.
        refreshJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setDarkStatusBarText(requireActivity())
        binding.page = this

        val entryPoint = EntryPointAccessors.fromApplication(
            requireContext().applicationContext,
            AdEntryPoint::class.java
        )
        val appConfig = entryPoint.appConfig()
        showBanner.value = !appConfig.noAD
        isAudit.value = entryPoint.getConfig().isKeyEnabled("is_audit")

        // Regenerate the code every 15 seconds while the scope is active
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                generateQrCode()
                delay(15_000)
            }
        }
    }

    fun onRefreshClick() = generateQrCode()

    fun generateQrCode() {
        // The same pixel size goes to both the encoder and the bitmap, so each matrix cell maps to
        // exactly one bitmap pixel; at density 3 this is 900 by 900.
        val size = QMUIDisplayHelper.dp2px(requireContext(), 300)
        val codeParam = ('A'..'Z') + ('0'..'9')
        val code = buildString {
            repeat(40) {
                append(codeParam.random())
            }
        }
        val content = "-bus-code-$code"

        val hints = Hashtable<EncodeHintType, Any>().apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
        }

        // If encoding fails, the bitmap is null, and that null is still passed on to Glide.
        val bitmap: Bitmap? = try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until size) {
                    for (y in 0 until size) {
                        setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }

        Glide.with(requireContext())
            .load(bitmap)
            .into(binding.ivCode)
    }
}
