package app.shop.presenter;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public class SimplePresenter extends BasePresenter<SimplePresenter.SimpleView> {


    public interface SimpleView extends BaseView {
    }
}
