package androidx.databinding;

/**
 * The component that the data binding runtime hands to each binding. This app's layouts bind no
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
