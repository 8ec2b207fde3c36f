// Stand-in for androidx.databinding DataBindingComponent (data binding runtime): the per-app component interface; the app declares no instance adapters, so it holds no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
