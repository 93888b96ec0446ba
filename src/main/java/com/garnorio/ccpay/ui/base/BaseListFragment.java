package com.garnorio.ccpay.ui.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.task.PageParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: the first page comes from loadContent, the next ones from loadData when the list
 * is scrolled to its end while "load more" is on and the list has grown since the last ask. Each
 * page adds to the list.
 */
public abstract class BaseListFragment extends BaseLoadingFragment implements AbsListView.OnScrollListener {

    private final List dataList = new ArrayList();
    private final PageParam pageParam = new PageParam();
    private ListView listView;
    private BaseListAdapter adapter;
    private TextView loadingView;
    private boolean loadMore;
    /** Item count when the last next page was asked for: the end must pass it to ask again. */
    private int askedAtCount;

    protected abstract BaseListAdapter createAdapter();

    @Override
    protected String getContentLayoutName() {
        return "fragment_base_list";
    }

    @Override
    protected final void initView(View root) {
        this.listView = (ListView) root.findViewById(ToastUtil.getResourceId(activity, "layout_listview", "id"));
        onListViewReady(this.listView);
        this.loadingView = new TextView(activity);
        this.loadingView.setText("正在加载...");
        this.loadingView.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadingView, null, false);
        this.adapter = createAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(this);
    }

    protected void onListViewReady(ListView listView) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.loadMore && totalItemCount > this.askedAtCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            this.askedAtCount = totalItemCount;
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {
    }

    /** Moves to the next page; subclasses then request it. */
    protected void loadData() {
        this.pageParam.page++;
    }

    protected final PageParam getPageParam() {
        return this.pageParam;
    }

    protected final List getDataList() {
        return this.dataList;
    }

    /** Adds a loaded page to the list. */
    public final void setDataList(List list) {
        this.dataList.addAll(list);
    }

    public final int getItemCount() {
        return this.dataList.size();
    }

    public final boolean isEmpty() {
        return this.dataList.isEmpty();
    }

    public final void notifyDataSetChanged() {
        if (null != this.adapter) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void enableLoadMore() {
        this.loadMore = true;
    }

    public final void disableLoadMore() {
        this.loadMore = false;
    }

    protected final void setLoading(boolean loading) {
        if (null != this.loadingView) {
            this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    protected void releaseData() {
    }

    @Override
    protected void releaseViews() {
        if (null != this.listView) {
            this.listView.setOnScrollListener(null);
            this.listView = null;
        }
        if (null != this.adapter) {
            this.adapter.recycle();
            this.adapter = null;
        }
        this.loadingView = null;
    }

    @Override
    public void onDestroy() {
        releaseData();
        this.dataList.clear();
        super.onDestroy();
    }
}
