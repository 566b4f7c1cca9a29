/*
 * Pushes an observed list into the RecyclerView adapter of one of three fragments. kind chooses
 * which: 0 for trips, 1 for notes and anything else for city punches.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.Observer
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.BaseVmFragment
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.databinding.FragmentNoteBinding
import com.caldano.zscll.databinding.FragmentPunchListBinding
import com.caldano.zscll.databinding.FragmentTripBinding
import com.caldano.zscll.module.punch.NoteFragment
import com.caldano.zscll.module.punch.PunchListFragment

/**
 * kind must match the fragment's actual type; otherwise the casts in onChanged throw
 * ClassCastException.
 */
class SubmitListObserver(val fragment: BaseVmFragment<*>, val kind: Int) :
    Observer<Any?> {
    /**
     * A null value is passed on to submitList as a null list rather than skipped.
     */
    override fun onChanged(t: Any?) {
        if (kind == 0) {
            (((fragment as TripFragment).binding as FragmentTripBinding).recyclerView.adapter as BaseAdapter<Trip>).submitList(
                t as List<Trip>?
            )
            // Each branch returns so that only one adapter is updated per change.
            return
        }
        if (kind == 1) {
            val list = t as List<Note>?
            (((fragment as NoteFragment).binding as FragmentNoteBinding).recyclerView.adapter as BaseAdapter<Note>).submitList(
                list
            )
            list?.forEach {
                it.toString()
            }
            return
        }
        (((fragment as PunchListFragment).binding as FragmentPunchListBinding).recyclerView.adapter as BaseAdapter<CityPunch>).submitList(
            t as List<CityPunch>?
        )
    }
}
