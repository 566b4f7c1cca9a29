/*
 * Hosts the home content view inside a Material 3 pull-to-refresh box. The caller owns
 * isRefreshing and onRefresh. FragmentHomeContentInflater inflates the view-binding layout. A
 * HomeBindingInitializer holds the fragment, view model, both item listeners and the bound
 * callback, and it fills in the bound views.
 */
package com.caldano.zscll.module.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.caldano.zscll.databinding.FragmentHomeContentBinding
import com.garvevia.base.base.OnItemClickListener

@Composable
fun HomePullRefreshContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    fragment: HomeFragment,
    viewModel: HomeViewModel,
    followItemClickListener: OnItemClickListener,
    nearbyItemClickListener: OnItemClickListener,
    onContentBound: (FragmentHomeContentBinding) -> Unit,
    modifier: Modifier = Modifier,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = rememberPullToRefreshState(),
    ) {
        // The factory inflates the layout once. Update runs after inflation and may run again on
        // later recompositions.
        AndroidViewBinding(
            factory = FragmentHomeContentInflater,
            modifier = Modifier.fillMaxSize(),
            update = HomeBindingInitializer(
                fragment,
                viewModel,
                followItemClickListener,
                nearbyItemClickListener,
                onContentBound,
            )
        )
    }
}
