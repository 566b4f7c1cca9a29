/*
 * Creates a binding for BaseFragment and BaseVmActivity from the generic signature of a class. It
 * walks from the owner's runtime class up through its superclasses and checks each generic
 * superclass for a concrete binding type argument. It then calls that binding class's static
 * inflate with attachToParent false.
 */
package com.garvevia.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewDataBinding subclass among the type arguments of
 * [owner]'s superclasses, through its generated static inflate(LayoutInflater, ViewGroup, boolean).
 * Returns null when the type argument is ViewDataBinding itself (pages that build their own views).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): T? {
    // The walk starts at the runtime class, so a page declared as Foo : BaseFragment<FooBinding>()
    // is found on the first step.
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        // A superclass declared without type arguments is skipped, and the walk goes on upward.
        if (generic is ParameterizedType) {
            // Type variables, such as the T in BaseVmFragment<T>, are not Class objects and are
            // skipped, and ViewDataBinding itself is excluded, so only a concrete binding class
            // matches.
            val bindingClass = generic.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) && it != ViewDataBinding::class.java
            } as Class<*>?
            if (bindingClass != null) {
                // A binding class without this exact static method throws NoSuchMethodException
                // here.
                val inflate = bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static; passing false leaves attaching
                // the root to the caller, through onCreateView's return or setContentView.
                return inflate.invoke(null, inflater, parent, false) as T
            }
        }
        type = type.superclass
    }
    // This is reached when no superclass names a concrete binding, for example a class declared
    // with BaseFragment<ViewDataBinding>.
    return null
}
