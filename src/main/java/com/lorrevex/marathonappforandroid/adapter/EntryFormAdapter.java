/*
 * Lists the saved entry forms (name and ID card) with delete, edit and set-as-default actions on
 * each row. Unlike the other adapters it extends RecyclerView.Adapter directly and keeps its own
 * entries list. setData replaces that list, refreshes every row and reports the new count to an
 * optional DataChangedListener. Delete and set-default each call a service endpoint on an io
 * thread, then on the main thread change entries and pass it back through setData. The Context is
 * captured in onCreateViewHolder, so the dialogs and navigation rely on a holder having been
 * created, which has always happened before any row can be clicked.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean.EntryFormList;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormDefaultResultBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import nc.Logger;

public class EntryFormAdapter extends RecyclerView.Adapter<EntryFormAdapter.EntryFormViewHolder> {
    /**
     * Set from the parent view in onCreateViewHolder, because no constructor takes a Context; it
     * is null until the first holder exists.
     */
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData. setData stores the caller's list
     * itself, so the removals and isDefault rewrites below change that same list.
     */
    private List<EntryFormList> entries = new ArrayList<>();
    /**
     * Optional; when set, it receives the item count after every setData call.
     */
    private DataChangedListener dataChangedListener;

    @NonNull
    @Override
    public EntryFormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new EntryFormViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry_form, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryFormViewHolder holder, int position) {
        // Each row is read straight from entries by adapter position; the entity inside holds the
        // fields that are shown.
        final EntryFormList list = entries.get(position);
        final EntryFormBean.EntryFormList.EntryFormEntityBean bean = list.getEntryFormEntity();
        EntryFormViewHolder.getNameText(holder).setText(bean.getName());
        EntryFormViewHolder.getIdentCardText(holder).setText(bean.getIdentCard());

        // 根据isDefault字段显示默认状态：1表示默认
        if (bean.getIsDefault() != null && bean.getIsDefault() == 1) {
            // isDefault is a boxed value, so the null check prevents an unboxing exception. Only 1
            // counts as default; null or any other value shows the "set default" text.
            EntryFormViewHolder.getDefaultRadio(holder).setChecked(true);
            EntryFormViewHolder.getSetDefaultText(holder).setText(context.getString(R.string.default_value));
        } else {
            EntryFormViewHolder.getDefaultRadio(holder).setChecked(false);
            EntryFormViewHolder.getSetDefaultText(holder).setText(context.getString(R.string.set_default_value));
        }

        // Delete is always shown, and its visibility is set on every bind in case a recycled
        // holder had it hidden.
        EntryFormViewHolder.getDeleteButton(holder).setVisibility(View.VISIBLE);
        EntryFormViewHolder.getDeleteButton(holder).setOnClickListener(v -> showDeleteConfirm(bean, list, v));

        // Edit is offered only when the entry-form URL is non-null and non-empty. Both branches
        // set visibility, so recycled holders stay consistent.
        if (!TextUtils.isEmpty(ConstantsValueUrl.getUrlEntryForm())) {
            EntryFormViewHolder.getEditButton(holder).setVisibility(View.VISIBLE);
            EntryFormViewHolder.getEditButton(holder).setOnClickListener(v->openEntryFormEdit(bean, v));
        } else {
            EntryFormViewHolder.getEditButton(holder).setVisibility(View.GONE);
        }
        // The position from bind time is captured and later used as the index that becomes the
        // default.
        EntryFormViewHolder.getDefaultRadio(holder).setOnClickListener(v -> onSetDefaultClicked(bean, position, v));
    }

    private void showDeleteConfirm(final EntryFormBean.EntryFormList.EntryFormEntityBean bean, final EntryFormList list, final View view) {
        // The confirm button goes to deleteEntryForm, and the other button has no listener.
        DialogUtil.show(context, 0, R.string.entry_form_delete_confirm,
                R.string.dialog_ok, R.string.dialog_cancel, (dialog, which) -> deleteEntryForm(bean, list, dialog, which), null);
    }

    /**
     * Any emitted response counts as success: the row is removed and the list is pushed through
     * setData so the count listener fires. On failure only a toast is shown and entries are left
     * untouched.
     */
    private void deleteEntryForm(EntryFormBean.EntryFormList.EntryFormEntityBean bean, EntryFormList list, DialogInterface dialog, int which) {
        HttpUtils.createService()
                .deleteEntryForm(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StringResultResponse response) {
                        ToastUtil.showToast(R.string.entry_form_delete_ok);
                        // The row is removed by object, using the EntryFormList captured at bind
                        // time, rather than by position.
                        entries.remove(list);
                        setData(entries);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void openEntryFormEdit(final EntryFormBean.EntryFormList.EntryFormEntityBean bean, final View view) {
        Navigator.startEntryFormEditActivity(context, bean);
    }

    private void onSetDefaultClicked(final EntryFormBean.EntryFormList.EntryFormEntityBean bean, final int position, final View view) {
        setDefaultEntryForm(bean, position);
    }

    private void setDefaultEntryForm(final EntryFormBean.EntryFormList.EntryFormEntityBean bean, final int position) {
        synchronized (EntryFormAdapter.class) {
            HttpUtils.createService()
                    .setEntryFormDefaultInfo(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntryFormDefaultResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(EntryFormDefaultResultBean bean) {
                            // After the server accepts the change, every row's isDefault is
                            // rewritten: 1 at the captured position and 2 everywhere else. For
                            // example, with three rows and position 1 the values become [2, 1, 2].
                            // The map sits after observeOn, so the loop runs on the main thread
                            // just like setData.
                            Observable.just(entries)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(l -> {
                                        for (int i = 0; i < l.size(); i++) {
                                            if (i == position) {
                                                // 设置选中项的isDefault为1
                                                l.get(i).getEntryFormEntity().setIsDefault(1);
                                            } else {
                                                // 其他项的isDefault设为2
                                                l.get(i).getEntryFormEntity().setIsDefault(2);
                                            }
                                        }
                                        return l;
                                    })
                                    .subscribe(new Observer<List<EntryFormList>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(List<EntryFormList> l) {
                                            // setData rebinds every row, so the radio buttons and
                                            // texts follow the new isDefault values.
                                            setData(l);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Logger.error("entry form adapter", e);
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rebinding the unchanged list resets the radio button the user just
                            // clicked back to the state given by its stored isDefault.
                            setData(entries);
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against setData having been given null, which then shows zero rows.
        return entries != null ? entries.size() : 0;
    }

    /**
     * Replaces the list, refreshes every row, then reports the count; for example, after deleting
     * one of three rows the listener receives 2.
     */
    public void setData(List<EntryFormBean.EntryFormList> bean) {
        this.entries = bean;
        notifyDataSetChanged();
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged(getItemCount());
        }
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        dataChangedListener = listener;
    }

    /**
     * Views are found once per holder and reached through static getters that take the holder as
     * an argument.
     */
    public class EntryFormViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView identCardText;
        private final RadioButton defaultRadio;
        private final TextView setDefaultText;
        private final RelativeLayout deleteButton;
        private final RelativeLayout editButton;

        public EntryFormViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            identCardText = itemView.findViewById(R.id.tv_identCardID);
            // The radio button's checked state comes from isDefault on each bind, and clicking it
            // starts the set-default request.
            defaultRadio = itemView.findViewById(R.id.rb_default);
            setDefaultText = itemView.findViewById(R.id.tv_set_default);
            deleteButton = itemView.findViewById(R.id.rl_delete);
            editButton = itemView.findViewById(R.id.rl_edit);
        }

        public static TextView getNameText(EntryFormViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getIdentCardText(EntryFormViewHolder holder) {
            return holder.identCardText;
        }

        public static RadioButton getDefaultRadio(EntryFormViewHolder holder) {
            return holder.defaultRadio;
        }

        public static TextView getSetDefaultText(EntryFormViewHolder holder) {
            return holder.setDefaultText;
        }

        public static RelativeLayout getDeleteButton(EntryFormViewHolder holder) {
            return holder.deleteButton;
        }

        public static RelativeLayout getEditButton(EntryFormViewHolder holder) {
            return holder.editButton;
        }
    }
}
