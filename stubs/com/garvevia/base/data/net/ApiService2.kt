// Stand-in for the maker's membership (billing) API, which is not in the tree: it offers no call.
package com.garvevia.base.data.net

interface ApiService2
