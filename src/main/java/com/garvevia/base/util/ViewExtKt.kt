/*
 * Adapts RecyclerView, View and LifecycleOwner helpers for calls from Java or data binding.
 * submitAdapterList installs a LayoutIdBaseAdapter on the first call and only submits data on
 * later calls. The visibility and click helpers map booleans and listeners onto View state, and
 * the top-level functions forward to the LifecycleOwner extensions.
 */
@file:JvmName("ViewExtKt")

package com.garvevia.base.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.OnItemClickListener

import viewclick.setDebouncedClickListener

/**
 * 首次调用时按 [layoutId] 创建适配器并设置给 RecyclerView，然后提交数据列表。
 */
fun RecyclerView.submitAdapterList(
    @LayoutRes layoutId: Int,
    list: List<Any>?,
    extraMap: Map<Int, Any>?,
    itemClickListener: OnItemClickListener?,
    extraItems: List<Int>?
) {
    // The local shadows the RecyclerView adapter property, and an existing adapter that is not a
    // BaseAdapter fails this cast.
    var adapter = (adapter as BaseAdapter<Any>?)
    // Only the first call builds and configures the adapter. Later calls reuse it and ignore
    // layoutId, extraMap, itemClickListener and extraItems.
    if (adapter == null) {
        adapter = (LayoutIdBaseAdapter(layoutId))
        adapter.extraMap = extraMap
        adapter.itemClickListener = itemClickListener
        adapter.extraListener = null
        adapter.extraItems = extraItems as MutableList<Int>?
        setAdapter(adapter)
    }
    // A val copy lets the callback lambda capture a non-null adapter, which the var could not
    // provide.
    val current = adapter
    // After the list is submitted, the callback forces a full notifyDataSetChanged on the same
    // adapter.
    current.submitList(list) { current.notifyDataSetChanged() }
}

/** The same, called with the RecyclerView as its first argument. */
@JvmName("submitAdapterListTo")
fun submitAdapterList(
    recyclerView: RecyclerView,
    @LayoutRes layoutId: Int,
    list: List<Any>?,
    extraMap: Map<Int, Any>?,
    itemClickListener: OnItemClickListener?,
    extraItems: List<Int>?
) = recyclerView.submitAdapterList(layoutId, list, extraMap, itemClickListener, extraItems)

fun View.setOnClickListeners(listener: View.OnClickListener?) {
    // A null listener leaves any listener already on the view in place.
    if (listener != null) {
        setDebouncedClickListener { listener.onClick(it) }
    }
}

/**
 * The raw visibility constant, read and written unchanged.
 */
var View.visible: Int
    get() = visibility
    set(value) {
        visibility = value
    }

// On the JVM setVisible is the binding adapter below.
@set:JvmName("setIsVisible")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False hides the view with GONE, never INVISIBLE. Reading gives false for both INVISIBLE
        // and GONE.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Binding adapter: clicks of [view] go to [listener] (see setOnClickListeners). */
fun setClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListeners(listener)
}

/** Binding adapter: [view] is shown when [visible], else gone. */
fun setVisible(view: View, visible: Boolean) {
    view.isVisible = visible
}

/** Binding adapter: sets the visibility constant of [view]. */
fun setVisibility(visibility: Int, view: View) {
    view.visible = visibility
}

/**
 * Plain-argument forms of the LifecycleOwner extensions, each forwarding its arguments unchanged.
 */
fun getOwnerContext(owner: LifecycleOwner): Context = owner.getOwnerContext()

fun launchForResult(
    owner: LifecycleOwner,
    contracts: ActivityResultContracts.StartActivityForResult,
    intent: Intent?,
    callback: ActivityResultCallback<ActivityResult>
) = owner.launchForResult(contracts, intent, callback)

fun startActivity(owner: LifecycleOwner, intent: Intent, options: Bundle?) = owner.startActivity(intent, options)

fun getFragmentActivity(owner: LifecycleOwner): FragmentActivity = owner.getFragmentActivity()

/**
 * Alternative names for getOwnerContext and getFragmentActivity.
 */
fun LifecycleOwner.ownerContext(): Context = getOwnerContext()

fun LifecycleOwner.ownerActivity(): FragmentActivity = getFragmentActivity()
