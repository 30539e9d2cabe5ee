package app.shop.presenter;

import app.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter {
}
