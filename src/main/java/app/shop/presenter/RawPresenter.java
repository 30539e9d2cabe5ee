package app.shop.presenter;

import app.mvp.BasePresenter;

public class RawPresenter extends BasePresenter<Object> {
}
