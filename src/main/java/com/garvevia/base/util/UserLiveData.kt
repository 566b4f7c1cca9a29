/*
 * One process-wide LiveData shared by every page and view that reads or sets the member.
 */
package com.garvevia.base.util

import androidx.lifecycle.MutableLiveData
import com.garvevia.commonbase.bean.MemberUserInfo

/**
 * Starts as null, so observers first see nobody signed in.
 */
private val userLiveData = MutableLiveData<MemberUserInfo?>(null)

/** The signed-in member; null while nobody is signed in. */
fun getUserLiveData(): MutableLiveData<MemberUserInfo?> = userLiveData
