package app.injection;

/**
 * Base that only gathers the interfaces implemented by the retained component.
 */
public abstract class ActivityRetainedComponentBase implements t8.a_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, x8.a_2 {
}
