/*
 * Builds a FragmentAttachActivity intent whose extras name the fragment class as a string and
 * carry the car, then starts it from the given fragment.
 */
package navigation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.caldano.zscll.data.db.entity.Car
import com.garvevia.base.base.FragmentAttachActivity

/**
 * Opens the car form from the car list, and keeps the MIUI flag that ToastUtil finds once.
 */
object CarNavigator {
    /**
     * A plain global flag that stays false until some caller sets it.
     */
    var isMiui = false

    /**
     * Opens CarAddFragment in FragmentAttachActivity: with [car] under "item" it edits that car,
     * with null it adds a new one.
     */
    fun navigate(page: Fragment, car: Car?) {
        val intent = Intent(page.requireContext(), FragmentAttachActivity::class.java)
        // With null, "item" is stored as null. A non-null Car must be Serializable or Parcelable,
        // or bundleOf throws IllegalArgumentException.
        val bundle = bundleOf("item" to car)
        bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.car.CarAddFragment")
        intent.putExtras(bundle)
        page.startActivity(intent)
    }

    fun onCarItemClick(fragment: Fragment, car: Car) = navigate(fragment, car)
}
