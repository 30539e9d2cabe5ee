package com.shop.xiaolancang.bean.address;

/**
 * One region (province, city or district) from common/address, as shown by the city picker.
 */
public class Address {

    private int id;
    /** The region's name. */
    private String address;

    public Address() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The picker's wheel shows items by their text, so this is the region name. */
    @Override
    public String toString() {
        return address;
    }
}
