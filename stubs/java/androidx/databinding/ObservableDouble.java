// Stand-in for androidx.databinding.ObservableDouble (data binding runtime): a double holder that notifies its observers on change.
package androidx.databinding;

public class ObservableDouble extends BaseObservableField {
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public ObservableDouble() {
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
