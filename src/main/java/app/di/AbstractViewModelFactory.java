package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Base type for view-model components; it declares no members of its own.
 */
public abstract class AbstractViewModelFactory implements HiltViewModelFactory.a_2, u5.a_2 {
}
