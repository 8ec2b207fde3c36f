// Stand-in for androidx.databinding.BaseObservableField (data binding runtime): common base of the Observable* value holders.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
    BaseObservableField() {
    }
}
