/*
 * Shows a paged list of course entries for one module, whose id comes from the fragment arguments.
 * The base list fragment drives paging through loadPage, which asks the presenter for that
 * module's page. Results come back through showSchools, which refills the shared list on page 1
 * and appends on later pages. An empty first page shows a no-content message in place of the list,
 * and tapping an item child opens that entry's detail screen.
 */
package app.myorder.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.school.SchoolListBean;
import com.union.xlc.R;

import app.constants.NavigationKt;
import app.countdown.DensityUtils;
import app.decor.ListSpacingDecoration;
import app.list.adapter.SchoolListAdapter;
import app.presenter.SchoolListPresenter;
import app.ui.BaseListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolListFragment extends BaseListFragment<SchoolListPresenter> implements SchoolListPresenter.SchoolListView {
    public RecyclerView recyclerView;
    public SchoolListAdapter adapter;
    public ArrayList<SchoolListBean> schoolList = new ArrayList<>();
    public int moduleId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offcial_school;
    }

    @Override
    public SchoolListPresenter createPresenter() {
        return new SchoolListPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = findView(R.id.rv);
        // Arguments must be present with a moduleId; every page request uses this value.
        moduleId = getArguments().getInt("moduleId");
    }

    @Override
    public void loadPage(int pageIndex) {
        // super runs first so the base class records the page before the presenter request that
        // uses it.
        super.loadPage(pageIndex);
        presenter.loadSchoolList(moduleId, pageIndex);
    }

    @Override
    public void postPresenterInit() {
        adapter = new SchoolListAdapter(R.layout.item_official_school, schoolList);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, i) -> {
            // The tapped adapter position indexes schoolList directly, because the adapter was
            // built over that same list.
            int subjectId = schoolList.get(i).getId();
            NavigationKt.openOfficialSchoolDetails(subjectId);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8 dp of spacing between items, converted to pixels for the device.
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(8.0F), false));
        recyclerView.setAdapter(adapter);
    }

    public void showSchools(List<SchoolListBean> schoolListBeans) {
        // pageIndex is the base class's current page. An empty first page shows the no-content
        // state and stops the loading indicator without touching the list.
        if (pageIndex == 1 && schoolListBeans.size() == 0) {
            hideLoading();
            finishLoading();
            return;
        }
        // Page 1 replaces old rows, as on a pull-to-refresh; later pages add to them, and an empty
        // later page only ends loading.
        if (pageIndex == 1) {
            schoolList.clear();
        }
        // A non-empty result undoes any earlier no-content state before the rows are added.
        recyclerView.setVisibility(View.VISIBLE);
        hideNoContent();
        schoolList.addAll(schoolListBeans);
        adapter.notifyDataSetChanged();
        finishLoading();
    }

    @Override
    public void hideLoading() {
        // Overridden so that hiding the loading state also hides the list and shows the empty
        // message; showSchools relies on this for an empty first page.
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
