/*
 * Lists the user's entry forms. It builds an adapter and RecyclerView, fetches the list from the
 * HTTP service on an IO thread and hands it to the adapter. The adapter's data-change callback
 * switches the empty-state indicator. Fetch errors are shown in that indicator, and its retry runs
 * initData again. An add button opens the edit screen with a blank form.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.EntryFormAdapter;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityEntryFormBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class EntryFormViewModel extends BaseViewModel {
    public BaseActivity activity;
    public RecyclerView recyclerView;
    public EntryFormAdapter adapter;
    public ActivityEntryFormBinding binding;

    public EntryFormViewModel(ActivityEntryFormBinding binding, BaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // The empty-state image and text are set once here, before the first fetch.
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_entry_form_blank, R.string.entry_form_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Retry rebuilds the adapter and list wiring and fetches again.
                initData();
            }

            @Override
            public void exceptionOccurred(int kind) {
            }
        });
        initData();
    }

    /**
     * 更新空状态显示
     */
    private void updateEmptyState(int size) {
        // A size of zero shows the no-data view; any other size hides the indicator, including an
        // earlier error view.
        if (size == 0) {
            binding.exceptionIndicator.showNoData();
        } else {
            binding.exceptionIndicator.hide();
        }
    }

    /**
     * 跳转去填自己的报名表
     */
    public void addEntryForm(View view) {
        // A new bean whose id is set to an empty string is passed to the edit screen for a form
        // not yet saved.
        EntryFormBean.EntryFormList.EntryFormEntityBean data = new EntryFormBean.EntryFormList.EntryFormEntityBean();
        data.setId("");
        Navigator.startEntryFormEditActivity(activity, data);
    }

    /**
     * 获取最新的报名表列表
     */
    public void getLatestEntryForms() {
        // The request runs on the IO scheduler and results arrive on the main thread. The
        // adapter's data listener then calls updateEmptyState. Errors go to the indicator.
        HttpUtils.createService().getEntryFormList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntryFormBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntryFormBean bean) {
                        adapter.setData(bean.getEntryFormList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void initData() {
        // The add button is only made visible here, when the entry-form URL is non-empty;
        // otherwise its visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(ConstantsValueUrl.getUrlEntryForm())) {
            binding.vAddEntryForm.setVisibility(View.VISIBLE);
        }
        // Each call creates a new adapter, so a retry starts from empty data. The listener is
        // attached before the fetch so the first result updates the empty state.
        adapter = new EntryFormAdapter();
        adapter.setOnDataChangedListener(this::updateEmptyState);

        recyclerView = binding.recyclerViewEntryForm;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        getLatestEntryForms();
    }
}
