/*
 * Bottom popup with three linked wheels for picking a province, city and district; each level is
 * fetched from AddressRequests on demand and cached in addressHelper. onCreate requests provinces,
 * and CityResultCallback stores each reply and calls initProvinces, loadCities or loadDistricts.
 * initProvinces and loadCities select the first entry and move on to the next level, using the
 * cache if it has data or sending a new request. Turning a wheel re-enters this chain at that
 * level. province, city and district hold the picks that the confirm listener reports; lower
 * levels are cleared while their data loads.
 */
package app.dialog.share

import android.content.Context
import android.widget.TextView
import app.address.AddressCache
import app.address.AddressRequests
import com.union.xlc.R
import app.widget.address.AddressSelectionCallback
import app.widget.wheel.OnWheelChangedListener
import app.widget.wheel.adapter.ArrayWheelAdapter
import com.shop.xiaolancang.bean.address.Address
import com.shop.xiaolancang.widget.wheel.WheelView
import com.lxj.xpopup.core.BottomPopupView

/**
 * 城市选择对话框
 */
class CityPickerDialog(context: Context) : BottomPopupView(context),
    OnWheelChangedListener {
    /**
     * Set through setOnCityItemClickListener and read by CityPickerConfirmListener; the private
     * setters mean the listener and all three picks below can only be written from this class.
     */
    internal var cityItemClickListener: AddressSelectionCallback? = null
        private set
    internal var province: Address? = null
        private set
    internal var city: Address? = null
        private set
    internal var district: Address? = null
        private set
    /**
     * Assigned in onCreate; CityResultCallback and every load method read it, so no reply may
     * arrive before onCreate has run.
     */
    lateinit var addressHelper: AddressCache

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_citypicker
    }

    override fun onCreate() {
        // A new cache is made on each onCreate() call, so it starts empty and every level is fetched
        // again.
        addressHelper = AddressCache()

        /* 省级滚轮 */
        val provinceWheel = findViewById<WheelView>(R.id.id_province)
        // The dialog itself handles changes on all three wheels; onChanged tells them apart by
        // object identity.
        provinceWheel.addChangingListener(this)

        /* 市级滚轮 */
        val cityWheel = findViewById<WheelView>(R.id.id_city)
        cityWheel.addChangingListener(this)

        /* 区县级滚轮 */
        val districtWheel = findViewById<WheelView>(R.id.id_district)
        districtWheel.addChangingListener(this)

        /* 确定按钮 */
        val confirmButton = findViewById<TextView>(R.id.tv_confirm)
        confirmButton.setOnClickListener(CityPickerConfirmListener(this))

        /* 取消按钮 */
        val cancelButton = findViewById<TextView>(R.id.tv_cancel)
        cancelButton.setOnClickListener(CityPickerCancelListener(this))

        /* 加载省级数据 */
        loadAddresses(1, 0)
    }

    /* 加载地址数据 */
    fun loadAddresses(type: Int, parentId: Int) {
        /* 请求地址数据 */
        AddressRequests.loadRegions(type, parentId, CityResultCallback(this@CityPickerDialog, type, parentId)
        )
    }

    /* 初始化省级选择器 */
    fun initProvinces() {
        // With no cached provinces the wheel gets an empty adapter, province keeps its earlier
        // value, and onProvinceChanged returns at once.
        var provinces = addressHelper.provinces
        if (null == provinces) {
            provinces = ArrayList()
        }

        /* 初始化Adapter */
        val adapter = ArrayWheelAdapter<Address>(context, provinces)
        adapter.setItemResource(R.layout.item_citypicker)
        adapter.setItemTextResource(R.id.item_city_name_tv)

        /* 设置Adapter */
        val provinceWheel = findViewById<WheelView>(R.id.id_province)
        provinceWheel.setViewAdapter(adapter)

        // 选中第一项
        provinceWheel.setCurrentItem(0)

        /* 更新市级数据 */
        if (provinces.size > 0) {
            province = provinces[provinceWheel.currentItem]
        }
        onProvinceChanged()
    }

    /* 滚轮变化监听 */
    override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        if (wheel === findViewById<WheelView>(R.id.id_province)) {
            onProvinceChanged()
        } else if (wheel === findViewById<WheelView>(R.id.id_city)) {
            onCityChanged()
        } else if (wheel === findViewById<WheelView>(R.id.id_district)) {
            // A district wheel change needs no loading: the pick is read straight from the cached
            // districts of the current city, and nothing changes if that list is missing or empty.
            if (city != null) {
                // 市集合
                if (addressHelper.getCity_DisList(city!!.id) != null) {
                    val districts = addressHelper.getCity_DisList(city!!.id)

                    // 区数据
                    if (districts.size > 0) {
                        district = districts[findViewById<WheelView>(R.id.id_district).currentItem]
                    }
                }
            }
        }
    }

    /**
     * 当前省改变
     */
    fun onProvinceChanged() {
        /* 获取当前项 */
        val provincePosition = findViewById<WheelView>(R.id.id_province).currentItem
        // Returns without any change when no provinces are cached or the list is empty.
        val provinces = addressHelper.provinces ?: return
        if (provinces.size == 0) {
            return
        }
        province = provinces[provincePosition]
        /* 查找缓存的市级数据 */
        if (province == null) {
            return
        }
        // For example, position 2 picks provinces[2]. If its cities are cached they are shown at
        // once; otherwise city and district are cleared and a type 2 request for its id is sent,
        // and the reply comes back through loadCities.
        var cities: List<Address>? = addressHelper.getCities(province!!.id)
        if (null != cities && cities.isNotEmpty()) {
            loadCities(province!!.id)
        } else {
            /* 请求新的市级数据 */
            city = null
            district = null
            loadAddresses(2, province!!.id)
        }
    }
    /* 加载市级数据 */
    /**
     * 1.当省级选择器变化且有缓存的市级数据时，执行此方法
     * 2.当市级数据加载完毕后，回调执行此方法
     */
    fun loadCities(id: Int) {
        /* 拿到市级数据 */
        var proCitylist = addressHelper.getCities(id)
        if (null == proCitylist) {
            proCitylist = ArrayList<Address>()
        }

        /* 创建Adapter */
        val cityAdapter = ArrayWheelAdapter<Address>(context, proCitylist)
        cityAdapter.setItemResource(R.layout.item_citypicker)
        cityAdapter.setItemTextResource(R.id.item_city_name_tv)

        // 设置Adapter
        val cityWheel = findViewById<WheelView>(R.id.id_city)
        cityWheel.setViewAdapter(cityAdapter)
        cityWheel.setCurrentItem(0)

        // 更新区数据
        if (proCitylist.size > 0) {
            city = proCitylist[cityWheel.currentItem]
        }
        // onCityChanged looks cities up by province's id, not by the id passed here; the two match
        // when this call comes from the current province.
        onCityChanged()

        //若提供的数据为空，则清空下级数据，提供-1 为父级，让区级选择器自动清空
        if (proCitylist.isEmpty()) {
            city = null
            // If nothing is cached under -1, the district wheel gets an empty adapter and district
            // becomes null.
            loadDistricts(-1)
        }
    }
    /* 当前市改变 */
    /**
     * 1.当市级选择器变化时，读取缓存，若有区数据，则执行loadDistricts();无数据则调用loadAddresses(3)请求网络数据
     * 2.当网络数据加载时，直接调用 loadDistricts()
     */
    fun onCityChanged() {
        val cityPosition = findViewById<WheelView>(R.id.id_city).currentItem
        val proId = if (province != null) province!!.id else 0//兼容缓存数据结构， cities< 0(父级Id),Address[子级Address] >
        // 市集合
        val proCitylist = addressHelper.getCities(
            proId
        )

        // 为空，则返回，不更新
        if (null == proCitylist || proCitylist.isEmpty()) {
            // A missing or empty city list leaves city and district unchanged and loads no
            // districts.
            return
        }

        // 市数据
        city = proCitylist[cityPosition]

        /* 查找缓存的区级数据 */
        if (city == null) {
            return
        }
        val disList = addressHelper.getCity_DisList(city!!.id)
        if (null != disList && disList.isNotEmpty()) {
            loadDistricts(city!!.id)
        } else {
            /* 请求区级数据*/
            district = null
            loadAddresses(3, city!!.id)
        }
    }

    /* 加载区级数据，此时，若city为空，则执行清空操作 */
    fun loadDistricts(id: Int) {
        // A missing list becomes an empty one, so the wheel is always reset; the selection lands
        // on index 0, which makes district the first entry, or null when there are none.
        var cityDislist = addressHelper.getCity_DisList(id)
        if (null == cityDislist) {
            cityDislist = ArrayList<Address>()
        }
        val districtAdapter = ArrayWheelAdapter<Address>(context, cityDislist)
        districtAdapter.setItemResource(R.layout.item_citypicker)
        districtAdapter.setItemTextResource(R.id.item_city_name_tv)
        val districtWheel = findViewById<WheelView>(R.id.id_district)
        districtWheel.setViewAdapter(districtAdapter)
        districtWheel.setCurrentItem(0)

        // 更新区数据
        if (cityDislist.size > 0) {
            district = cityDislist[districtWheel.currentItem]
        }
        if (cityDislist.isEmpty()) {
            district = null
        }
    }
    
    /**
     * Replaces any earlier callback, so only the last one set is notified on confirm.
     */
    fun setOnCityItemClickListener(listener: AddressSelectionCallback) {
        cityItemClickListener = listener
    }
}
