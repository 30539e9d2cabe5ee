/*
 * Keeps the load-more footer state and turns it into the visibility of three child views through a
 * BaseViewHolder. Subclasses supply the footer layout id and the loading, fail and end child ids.
 * Callers set loadMoreStatus, then convert shows the one matching child and hides the rest. An end
 * view id of 0 means the layout has no end view: its visibility is never touched and isLoadEndGone
 * reports true.
 */
package app.loadmore.impl;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 加载更多布局绑定器
 *
 */
public abstract class LoadMoreBinder {

    // 状态: 1 默认, 2 加载中, 3 加载失败, 4 加载结束
    public int loadMoreStatus = 1;
    // 加载结束时隐藏的开关
    public boolean loadMoreEndGone = false;

    /**
     * 获取加载更多布局id
     */
    public abstract int getLoadMoreViewId();

    // 获取加载更多加载中的子布局id
    public abstract int getLoadingViewId();

    // 获取加载更多加载失败的子布局id
    public abstract int getLoadFailViewId();

    // 获取加载完毕的子布局id
    public abstract int getLoadEndViewId();

  
    /**
     * Accepts any int; a value outside 1 to 4 makes convert leave the views as they are.
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }


    /**
     * 把数据绑定到UI上
     */
    public void convert(BaseViewHolder helper) {
        // States 2, 3 and 4 each make exactly one child visible, and state 1 hides all three. For
        // example, status 3 shows the fail view and hides the loading and end views.
        switch (loadMoreStatus) {
            // 加载中状态
            case 2:
                setLoadingViewVisible(helper, true);
                setLoadFailViewVisible(helper, false);
                setLoadEndViewVisible(helper, false);
                break;
            // 加载更多失败状态
            case 3:
                setLoadingViewVisible(helper, false);
                setLoadFailViewVisible(helper, true);
                setLoadEndViewVisible(helper, false);
                break;
            // 加载完毕状态
            case 4:
                setLoadingViewVisible(helper, false);
                setLoadFailViewVisible(helper, false);
                setLoadEndViewVisible(helper, true);
                break;
            // 默认状态，全部隐藏
            case 1:
                setLoadingViewVisible(helper, false);
                setLoadFailViewVisible(helper, false);
                setLoadEndViewVisible(helper, false);
                break;
            // Unknown states change nothing, so the views keep whatever visibility they had
            // before.
            default:
                break;
        }
    }

    /**
     * 设置加载更多．加载中．的视图可见性
     */
    public final void setLoadingViewVisible(BaseViewHolder helper, boolean visible) {
        helper.setVisible(getLoadingViewId(), visible);
    }

    // 设置加载更多．加载失败．的视图可见性
    public final void setLoadFailViewVisible(BaseViewHolder helper, boolean visible) {
        helper.setVisible(getLoadFailViewId(), visible);
    }

    // 设置加载更多．加载完成的视图可见性
    public final void setLoadEndViewVisible(BaseViewHolder helper, boolean visible) {
        // An id of 0 marks a layout without an end view, so the call is skipped rather than
        // looking up view 0.
        int loadEndViewId = getLoadEndViewId();
        if (0 != loadEndViewId) {
            helper.setVisible(loadEndViewId, visible);
        }
    }


    // 当加载结束时开关
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    // 加载全部结束时是否隐藏视图
    public final boolean isLoadEndGone() {
        // True when there is no end view to show or the gone switch is set; for example, end id 0
        // with the switch off still gives true.
        if ((0 == getLoadEndViewId()) || loadMoreEndGone) {
            return true;
        } else {
            return false;
        }
    }
}
