// Stand-in for the maker's sign-in plug-in interface (module com.garvevia.commonbase, not served).
// Only what the app names: the sign-in kinds a member record carries.
package com.garvevia.commonbase.plugin.login

interface ILoginPlugin {
    /** How a member signed in. */
    enum class LoginType { WECHAT, QQ }
}
