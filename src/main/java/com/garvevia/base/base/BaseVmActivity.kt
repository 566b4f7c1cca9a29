/*
 * An activity base that, in onCreate, inflates its content binding by reflection on the type
 * argument. It makes the activity the binding's lifecycle owner and sets the binding's root as the
 * content view. A subclass whose type argument is plain ViewDataBinding fails with
 * IllegalStateException at that point.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/** Activity whose content is the data binding [T] named by its type argument. */
abstract class BaseVmActivity<T : ViewDataBinding> : AppCompatActivity() {

    private var viewBinding: T? = null

    /** The binding of the content; set in onCreate. */
    val binding: T
        get() = checkNotNull(viewBinding) { "$this has no content binding yet" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created: T = checkNotNull(inflateBinding(this, layoutInflater, null)) { "$this names no binding class" }
        // With the activity as the lifecycle owner, the layout's LiveData values update only while
        // the activity is started.
        created.lifecycleOwner = this
        viewBinding = created
        setContentView(created.root)
    }
}
