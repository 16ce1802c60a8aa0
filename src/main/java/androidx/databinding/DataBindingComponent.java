package androidx.databinding;

/**
 * What the data-binding compiler generates for the app module. Every binding adapter of the app is
 * static, so the component has no members.
 */
public interface DataBindingComponent {
}
