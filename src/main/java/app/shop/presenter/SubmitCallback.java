package app.shop.presenter;

import com.shop.base.network.bean.Response;

import e.i.a.k_2;

public class SubmitCallback extends Response.Result<Boolean> {

    public SubmitCallback(StockGoodsPresenter presenter) {
    }

    @Override
    public void succeeded(Boolean result) {
        super.succeeded(result);
        k_2.a("");
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        k_2.a(code);
    }
}
