/*
 * Keeps address lists in memory: one province list, city lists keyed by province ID, and district
 * lists keyed by city ID. Each setter replaces the whole entry for its key, and each getter hands
 * back the stored list reference itself. The fields are public, so callers can also read or change
 * them directly.
 */
package app.address;

import com.shop.xiaolancang.bean.address.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description : 地址缓存类用于存储省、市、区三级地址数据</p>
 */
public class AddressCache {

    //省份列表
    public ArrayList<Address> provinces = new ArrayList<>();

    //市列表
    public Map<Integer, List<Address>> cities = new HashMap<>();

    //区列表
    public Map<Integer, List<Address>> districts = new HashMap<>();

    //获取省列表
    public ArrayList<Address> getProvinces() {
        return provinces;
    }

    //设置省列表
    public void setProvinces(ArrayList<Address> ps){
        provinces = ps;
    }

    //获取市列表，参数为对应的省份ID
    public List<Address> getCities(int provinceId){
        // Returns null for a province ID that setCities was never called with; the caller must
        // handle that.
        return cities.get(provinceId);
    }

    //设置市列表，参数为对应的省份ID
    public void setCities(int provinceId,List<Address> is){
        cities.put(provinceId,is);
    }

    //获取区列表，参数为对应的市ID
    public List<Address> getDistricts(int cityId){
        return districts.get(cityId);
    }

    //获取区列表，参数为对应的市ID（城市选择器所用的名字）
    public List<Address> getCity_DisList(int cityId){
        // Delegates to getDistricts, so it behaves the same, including returning null for an
        // unknown city ID.
        return getDistricts(cityId);
    }

    //设置区列表，参数为对应的市ID
    public void setDistricts(int cityId,List<Address> ads){
        districts.put(cityId,ads);
    }
}
