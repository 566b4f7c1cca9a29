/*
 * Checks that FragmentAttachActivity creates the fragment class named by the "fragmentClass" extra
 * and places it in android.R.id.content. It also checks that the other extras reach the fragment
 * as its arguments and that a result the fragment sets is relayed. EchoFragment finishes its host
 * as soon as its view exists, returning the "value" argument under "echo", so setup alone
 * completes the round trip.
 */
package com.garvevia.base.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentAttachActivityTest {

    /** A page that answers with the "value" argument it was opened with. */
    class EchoFragment : Fragment() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // requireArguments throws IllegalStateException when the host passed no arguments, so
            // the test fails here rather than at an assertion.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("echo", requireArguments().getString("value")))
            requireActivity().finish()
        }

        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
            View(requireContext())
    }

    @Test
    fun hostsTheNamedFragmentWithTheExtrasAndReturnsItsResult() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtras(Bundle().apply {
                putSerializable("fragmentClass", EchoFragment::class.java.name)
                putString("value", "上海市")
            })
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()

        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(page is EchoFragment)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("上海市", shadowOf(activity).resultIntent.getStringExtra("echo"))
    }
}
