package app.injection;

/**
 * Base that only gathers the interfaces implemented by the view model component.
 */
public abstract class ViewModelComponentBase implements v8.d_2, x8.a_2 {
}
