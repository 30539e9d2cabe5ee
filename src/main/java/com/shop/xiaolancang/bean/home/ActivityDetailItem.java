package com.shop.xiaolancang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.parcel.home.ActivityDetailItemCreator;
import app.parcel.home.AttributeListBeanCreator;
import app.parcel.home.SpecListBeanCreator;
import app.parcel.home.ValuesBeanXXXCreator;

/**
 * One goods item of an activity (activity goods list, goods detail, search results, sharing):
 * prices, images, specs and attributes. Passed to the share dialog as a Parcelable
 * ("detailInfo" argument). type and isSelect are local list state, not server data; a row starts
 * selected (the share screen forwards what it loads unless the user unticks it).
 */
public class ActivityDetailItem implements Parcelable {

    private long id;
    private long activityId;
    private String activityName;
    private long supplierId;
    private String spuCode;
    private String title;
    /** Position of the item in the activity, shown before the title. */
    private int sortNumber;
    private String mainImage;
    private List<String> imageList;
    private double settlementPrice;
    private double agencyPrice;
    private double retailPrice;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String startTime;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String endTime;
    /** Activity state the list gives the row: 2 while the activity runs. */
    private int type;
    private boolean isSelect = true;
    /** Index 0 holds the sizes, index 1 the colours. */
    private List<SpecListBean> specList;
    private List<AttributeListBean> attributeList;

    public ActivityDetailItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public ActivityDetailItem(Parcel in) {
        id = in.readLong();
        activityId = in.readLong();
        activityName = in.readString();
        supplierId = in.readLong();
        spuCode = in.readString();
        title = in.readString();
        sortNumber = in.readInt();
        mainImage = in.readString();
        imageList = in.createStringArrayList();
        settlementPrice = in.readDouble();
        agencyPrice = in.readDouble();
        retailPrice = in.readDouble();
        startTime = in.readString();
        endTime = in.readString();
        type = in.readInt();
        isSelect = in.readByte() != 0;
        specList = in.createTypedArrayList(SpecListBean.CREATOR);
        attributeList = in.createTypedArrayList(AttributeListBean.CREATOR);
    }

    /**
     * The write order is the contract for the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(activityId);
        dest.writeString(activityName);
        dest.writeLong(supplierId);
        dest.writeString(spuCode);
        dest.writeString(title);
        dest.writeInt(sortNumber);
        dest.writeString(mainImage);
        dest.writeStringList(imageList);
        dest.writeDouble(settlementPrice);
        dest.writeDouble(agencyPrice);
        dest.writeDouble(retailPrice);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(type);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeTypedList(specList);
        dest.writeTypedList(attributeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityDetailItem> CREATOR = new ActivityDetailItemCreator();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public double getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(double agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * One spec dimension of the item (e.g. size or colour) and its values.
     */
    public static class SpecListBean implements Parcelable {

        private String specName;
        private List<ValuesBeanXXX> values;

        public SpecListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them.
         */
        public SpecListBean(Parcel in) {
            specName = in.readString();
            values = in.createTypedArrayList(ValuesBeanXXX.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(specName);
            dest.writeTypedList(values);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SpecListBean> CREATOR = new SpecListBeanCreator();

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<ValuesBeanXXX> getValues() {
            return values;
        }

        public void setValues(List<ValuesBeanXXX> values) {
            this.values = values;
        }

        /**
         * One value of a spec dimension, e.g. "M" or "Red".
         */
        public static class ValuesBeanXXX implements Parcelable {

            private String value;

            public ValuesBeanXXX() {
            }

            /**
             * Reads the field writeToParcel writes.
             */
            public ValuesBeanXXX(Parcel in) {
                value = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ValuesBeanXXX> CREATOR = new ValuesBeanXXXCreator();

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * One attribute of the item (e.g. material) and its values, shown in the map's order.
     */
    public static class AttributeListBean implements Parcelable {

        private String attribute;
        /** Insertion-ordered, so the values show in the order the server sent them. */
        private LinkedHashMap<String, String> values;

        public AttributeListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: the attribute, then the
         * entry count (-1 for a null map) and that many key/value pairs.
         */
        public AttributeListBean(Parcel in) {
            attribute = in.readString();
            int size = in.readInt();
            if (size >= 0) {
                values = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    String key = in.readString();
                    values.put(key, in.readString());
                }
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attribute);
            if (values == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(values.size());
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AttributeListBean> CREATOR = new AttributeListBeanCreator();

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public LinkedHashMap<String, String> getValues() {
            return values;
        }

        public void setValues(LinkedHashMap<String, String> values) {
            this.values = values;
        }
    }
}
