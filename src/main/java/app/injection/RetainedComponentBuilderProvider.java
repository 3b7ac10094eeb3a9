package app.injection;

public final class RetainedComponentBuilderProvider implements f9.a_2 {
  @Override
  public final Object get() {
    // Returns a new v8.f_2 on every call.
    return new v8.f_2();
  }
}
