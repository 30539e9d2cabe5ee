/*
 * Holds a list of supplier ids through a plain getter and setter. The list stays null until the
 * setter is called.
 */
package app.model;

import java.util.ArrayList;

// 供应商ID列表
public class SupplierIdHolder {

    public ArrayList<Long> supplierIds;
    public ArrayList<Long> getSupplierIds() {
        return supplierIds;
    }
    public void setSupplierIds(ArrayList<Long> supplierIdList) {
        this.supplierIds = supplierIdList;
    }
}
