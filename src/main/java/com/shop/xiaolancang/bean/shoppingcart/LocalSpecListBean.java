package com.shop.xiaolancang.bean.shoppingcart;

import java.util.ArrayList;
import java.util.List;

import app.order.adapter.SpecListAdapter;

/**
 * One spec row of the add-to-cart dialog (e.g. colour or size) with its selectable values.
 * Built locally from the SKU list, never read from the server.
 */
public class LocalSpecListBean {

    private long specId;
    private String specName;
    /** Starts empty, so values can be added right after construction. */
    private List<LocalValuesBeanXXX> values = new ArrayList<>();
    /** The adapter showing this row's values, so the row can be refreshed after a selection. */
    private SpecListAdapter.SpecFlowAdapter flowAdapter;

    public LocalSpecListBean() {
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<LocalValuesBeanXXX> getValues() {
        return values;
    }

    public void setValues(List<LocalValuesBeanXXX> values) {
        this.values = values;
    }

    public SpecListAdapter.SpecFlowAdapter getFlowAdapter() {
        return flowAdapter;
    }

    public void setFlowAdapter(SpecListAdapter.SpecFlowAdapter flowAdapter) {
        this.flowAdapter = flowAdapter;
    }

    /**
     * One selectable spec value and its state in the dialog.
     */
    public static class LocalValuesBeanXXX {

        private long id;
        private String value;
        /** 0 selectable, 1 selected, 2 not available with the other selection. */
        private int type;

        public LocalValuesBeanXXX() {
        }

        public LocalValuesBeanXXX(long id, String value) {
            this.id = id;
            this.value = value;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
