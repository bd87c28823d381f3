package androidx.databinding;

/**
 * No layout uses binding adapters that need instances, so the component has no getters.
 */
public interface DataBindingComponent {
}
