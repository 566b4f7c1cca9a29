/*
 * Extension functions that let a LifecycleOwner (activity, fragment, dialog or a fragment's view
 * lifecycle owner) get a context or a FragmentActivity, start an activity, or launch one for a
 * result. Each function branches on the owner's runtime type. A view lifecycle owner is handled by
 * reading its private mFragment field through reflection and then acting through that fragment.
 * launchForResult adds a temporary headless fragment, registers the callback on it, launches once
 * that fragment is created and removes it when the result arrives. An owner type that matches no
 * branch ends in an exception.
 */
package com.garvevia.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 借助一个不带界面的 Fragment 注册结果回调，启动 [intent]，结果交给 [callback]。
 */
fun LifecycleOwner.launchForResult(
    contracts: ActivityResultContracts.StartActivityForResult,
    intent: Intent?,
    callback: ActivityResultCallback<ActivityResult>
) {
    // Only FragmentActivity and Fragment owners are accepted, and a fragment uses its child
    // manager so the helper lives under it. Any other owner throws IllegalStateException.
    val manager = when (this) {
        is FragmentActivity -> supportFragmentManager
        is Fragment -> childFragmentManager
        else -> throw IllegalStateException()
    }
    // Each call adds a fresh helper fragment under the tag "result". Because commit is
    // asynchronous, registration below happens before the helper is created, as
    // registerForActivityResult requires.
    val observer = Fragment()
    manager.commit { add(observer, "result") }

    // On a result the helper is removed first and then the callback receives the result, so each
    // helper serves one launch.
    val launcher = observer.registerForActivityResult(contracts) { output ->
        manager.commit { remove(observer) }
        callback.onActivityResult(output)
    }
    // Launching waits until the helper reaches CREATED, because its launcher cannot launch
    // earlier.
    observer.lifecycleScope.launchWhenCreated {
        launcher.launch(intent)
    }
}

/**
 * A ComponentDialog's context is unwrapped down to its FragmentActivity; without one the cast
 * fails. Any other owner must be a FragmentViewLifecycleOwner, whose private mFragment field is
 * read by reflection, so a renamed field surfaces as NoSuchFieldException.
 */
fun LifecycleOwner.getFragmentActivity(): FragmentActivity {
    // A fragment's activity comes from requireActivity, which throws when the fragment is not
    // attached.
    return when (this) {
        is Fragment -> requireActivity()
        is FragmentActivity -> this
        is ComponentDialog -> this.context.unwrapFragmentActivity()
        else -> try {
            // Fragment 的 viewLifecycleOwner：经反射取其 mFragment
            val f = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")
            // This check turns any other owner type into IllegalStateException before reflection
            // runs.
            if (!f.isInstance(this)) {
                throw IllegalStateException("$this 无法获取Activity")
            }
            // The field is looked up on the owner's runtime class and made accessible because it
            // is private.
            val field = javaClass.getDeclaredField("mFragment")
            field.isAccessible = true
            (field[this] as Fragment).requireActivity()
        } catch (e: Throwable) {
            throw e
        }
    }
}

/**
 * Walks the baseContext chain of ContextWrapper layers until it reaches a FragmentActivity;
 * tailrec turns the walk into a loop. A context that is neither a wrapper nor a FragmentActivity
 * fails the cast with ClassCastException, for example a dialog built on an application context.
 */
private tailrec fun Context.unwrapFragmentActivity(): FragmentActivity =
    if (this is ContextWrapper && this !is FragmentActivity) baseContext.unwrapFragmentActivity()
    else this as FragmentActivity

/**
 * Resolves a Context for the owner. A fragment uses requireContext, which throws when detached; an
 * activity is returned itself; a dialog gives its own context, which may be a wrapper rather than
 * the activity. A view lifecycle owner goes through its mFragment field.
 */
fun LifecycleOwner.getOwnerContext(): Context {
    // FragmentActivity, Fragment本身都是LifecycleOwner
    return when (this) {
        is Fragment -> requireContext()
        is Activity -> this
        is ComponentDialog -> this.context
        else -> try {
            // Fragment 的 viewLifecycleOwner：经反射取其 mFragment
            val f = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")
            if (!f.isInstance(this)) {
                throw IllegalStateException("$this 无法获取context")
            }
            val field = javaClass.getDeclaredField("mFragment")
            field.isAccessible = true
            (field[this] as Fragment).requireContext()
        } catch (e: Throwable) {
            throw e
        }
    }
}

/**
 * 支持以下接收者的 startActivity 调用：
 * 接收者：Fragment 或 Activity。
 * 接收者：FragmentViewLifecycleOwner。此时经反射取其内部 `mFragment` 属性，
 * 再由该 Fragment 启动。
 *
 * @throws IllegalStateException 如果无法启动 activity。
 */
fun LifecycleOwner.startActivity(intent: Intent, options: Bundle?) {
    when (this) {
        is Fragment -> {
            // Smart-cast to Fragment, this call resolves to the member Fragment.startActivity,
            // which takes precedence over this extension, so there is no recursion. The Activity
            // branch works the same way.
            startActivity(intent, options)
        }

        is Activity -> {
            startActivity(intent, options)
        }

        else -> {
            try {
                // 只有 FragmentViewLifecycleOwner 可经反射处理
                val clazz = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")

                val dep = options
                // Reflection reaches the owning fragment through its private mFragment field, and
                // the activity is started from that fragment.
                if (clazz.isInstance(this)) {
                    val field = clazz.getDeclaredField("mFragment")
                    field.isAccessible = true
                    val fragment = field.get(this) as Fragment
                    fragment.startActivity(intent, dep)
                    return
                }
                throw IllegalStateException("$this 不是一个可以调用 startActivity 的已知类型。")
            } catch (e: ClassNotFoundException) {
                // Each reflection failure is rewrapped as IllegalStateException with the original
                // cause kept.
                throw IllegalStateException(
                    "$this 无法调用 startActivity。未能确定具体类型。", e
                )
            } catch (e: NoSuchFieldException) {
                throw IllegalStateException(
                    "$this 似乎是 FragmentViewLifecycleOwner 类型，但其 mFragment 字段缺失。", e
                )
            } catch (e: Exception) {
                throw IllegalStateException(
                    "在 $this 上调用 startActivity 失败，类型检查期间发生意外错误。"
                    , e
                )
            }
        }
    }
}


/**
 * 以 [T] 为目标构造 Intent，经 [applyIntent] 配置后启动。
 */
inline fun <reified T : Activity> LifecycleOwner.startActivity(
    options: Bundle?, applyIntent: Intent.() -> Unit
) {
    // The Intent targets T with the context from getOwnerContext, so an unsupported owner fails
    // here before applyIntent runs.
    T::class.java.run {
        val intent = Intent(getOwnerContext(), this)
        intent.applyIntent()
        // Fragment and Activity receivers call their member startActivity directly. The cast to
        // LifecycleOwner in the last branch makes that call resolve to the non-generic extension
        // above.
        if (this@startActivity is Fragment) {
            this@startActivity.startActivity(intent, options)
        } else if (this@startActivity is Activity) {
            this@startActivity.startActivity(intent, options)
        } else {
            (this@startActivity as LifecycleOwner).startActivity(intent, options)
        }
    }
}
