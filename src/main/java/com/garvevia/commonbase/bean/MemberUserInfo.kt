/*
 * A member account record that can be passed between components as a Parcelable or Serializable.
 * It reports VIP status from member_type and turns the expiry string into epoch milliseconds once,
 * at construction.
 */
package com.garvevia.commonbase.bean

import android.os.Parcelable
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parcelize writes only primary-constructor properties, so memberExpireTimeInLong is computed
 * again from member_expire_time when the object is rebuilt from a Parcel.
 */
@Parcelize
data class MemberUserInfo(
    val id: Int,
    val product_id: Int,  //产品ID
    val user_id: String,  //'用户的唯一标识'
    val login_type: ILoginPlugin.LoginType,  //登录方式
    val openid: String,  //第三方平台的唯一标识
    val nickname: String,  //'用户昵称
    val member_type: Int,  //'会员类型，1是会员'
    val member_expire_time: String?,  //'会员到期时间'
    val register_time: String, //注册时间
    val last_login_time: String, //最后登录时间
    val status: Int,
    var avatar: String = ""
) : Parcelable, Serializable {
    //是否是VIP
    fun isVip() = if (member_type == 1) true else false

    //会员到期时间（毫秒），为空或解析失败时为-1
    val memberExpireTimeInLong: Long = try {
        // The string is parsed in the device's default time zone, and a null parse result also
        // falls through the elvis operator to -1.
        member_expire_time?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time
        } ?: -1L
    } catch (e: Throwable) {
        -1L
    }
}
