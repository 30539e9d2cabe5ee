package app.activity.presenter;

import app.net.BasePresenter;
import app.net.BaseView;

/**
 * Defines only a view type and issues no requests of its own.
 */
public class ActivityListPresenter extends BasePresenter<ActivityListPresenter.ActivityListView> {

    public interface ActivityListView extends BaseView{

    }
}
