/*
 * Observes the report-reason list request started by ReportDialogs. On success it fills a
 * three-column grid and enables the commit button's look when a reason is selected. Commit joins
 * the selected ids with commas and posts the report, which SubmitCallback handles. The fields
 * carry the dialog's views and report arguments from the dialog into the submit step.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rx.RxTransformers;

import com.aldano.network.responseHandle.ApiException;
import com.aldano.star.R;
import com.aldano.star.bean.ReportItemBean;
import com.aldano.star.main.forum.child.list.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

import app.network.ToastUtils2;

import observer.ApiObserver;

import app.network2.ApiManager;

/**
 * 举报列表回调
 */
public class ReportListCallback extends ApiObserver<List<ReportItemBean>> {
    public final View rootView;
    public final Context context;
    public final TextView commitButton;
    public final int type;
    public final String reason;
    public final String content;
    public final ReportDialogs.ReportCallback callback;
    public final AlertDialog dialog;

    public ReportListCallback(View rootView, Context context, TextView commitButton, int type, String reason, String content, ReportDialogs.ReportCallback callback, AlertDialog dialog) {
        this.rootView = rootView;
        this.context = context;
        this.commitButton = commitButton;
        this.type = type;
        this.reason = reason;
        this.content = content;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * When the list fails to load, nothing happens: the grid stays empty and the commit button
     * gets no click handler.
     */
    @Override
    public void onError(ApiException t) {

    }

    @Override
    public void onSuccess(List<ReportItemBean> beans) {
        RecyclerView recyclerView = rootView.findViewById(R.id.wl_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The cast requires the API layer to deliver an ArrayList; any other List type throws
        // ClassCastException here.
        ReportAdapter adapter = new ReportAdapter((ArrayList<ReportItemBean>) beans,
                new ReportAdapter.SelectionListener() {
                    @Override
                    public void onSelected() {
                        commitButton.setAlpha(1f);
                    }

                    @Override
                    public void onCleared() {
                        commitButton.setAlpha(0.6f);
                    }
                });
        recyclerView.setAdapter(adapter);
        // The button starts dimmed at 0.6 and is brightened to 1 by onSelected. It stays clickable
        // either way, and submitReport checks the selection itself.
        commitButton.setAlpha(0.6f);
        commitButton.setOnClickListener(v ->
        {
            submitReport(adapter, type, reason, content, callback, dialog, v);
        });
    }

    /**
     * 提交举报
     */
    private void submitReport(ReportAdapter adapter, int type, String reason, String content, ReportDialogs.ReportCallback callback, AlertDialog dialog, View v) {
        // The ids come from the adapter at click time, so they reflect the current selection.
        ArrayList<String> ids = adapter.getSelectedIds();
        if (ids.size() > 0) {
            StringBuilder r_ids = new StringBuilder();
            for (String s : ids) {
                r_ids.append(s).append(",");
            }
            // Drops the trailing comma. For example, ids 3 and 7 build "3,7," and are sent as
            // "3,7".
            String ids_str = r_ids.substring(0, r_ids.length() - 1);
            ApiManager.INSTANCE.getService().subReport(ids_str, type, reason, content).compose(RxTransformers.schedulersTransformer()).subscribe((new SubmitCallback(this, callback, dialog)));
        } else {
            // With nothing selected, a toast is shown and the dialog stays open.
            ToastUtils2.showToast("请先选择举报类型");
        }
    }
}
