/*
 * Abstract callback that receives three addresses: province, city and county.
 */
package app.widget.address;

import com.shop.xiaolancang.bean.address.Address;

public abstract class AddressSelectionCallback {

  public abstract void onAddressSelected(Address province, Address city, Address county);
}
