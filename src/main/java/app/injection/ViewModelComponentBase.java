/*
 * Memberless abstract base that binds ViewModelComponentImpl to the Hilt view-model component
 * interfaces.
 */
package app.injection;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
