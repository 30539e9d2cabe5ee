/*
 * Declares a presenter and its view interface, with no members beyond what BasePresenter and
 * BaseView supply.
 */
package app.activity.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class ActivityListPresenter extends BasePresenter<ActivityListPresenter.ActivityListView> {

    public interface ActivityListView extends BaseView{

    }
}
