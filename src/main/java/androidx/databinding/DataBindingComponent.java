package androidx.databinding;

/**
 * The component that data binding generates for the app; no binding adapter here needs an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
