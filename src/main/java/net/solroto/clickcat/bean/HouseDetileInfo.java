/*
 * Data holder for one listing, with a getter and setter for each field, made Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel writes the fields one after another, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same sequence. The
 * nested EvaluateBean and LabelBean are Serializable, so they are stored in the parcel as
 * serialized objects rather than field by field. The int fields read 0 when unset; every String or
 * list field may be null.
 */
package net.solroto.clickcat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 房源详情 (getHouseDetail)。经 Bundle 传给确认入住页，所以实现 Parcelable；
 * cost 为附加费用的 JSON 文本，lat/lng、starTime/endTime 为文本
 */
public class HouseDetileInfo implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String address;
    private String price;
    /**
     * manage, type and stay are ints, so a missing value reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int manage;
    private int type;
    /**
     * A String separate from the int type above; nothing here ties the two together.
     */
    private String types;
    private List<String> image;
    private String cover;
    private String icon;
    private String contact;
    private String telphone;
    private String creater_id;
    private String lat;
    private String lng;
    private String starTime;
    private String endTime;
    private int stay;
    private String policy;
    private String participant;
    private String cost;
    private List<LabelBean> label;
    /**
     * The element type comes from SearchCriteriaInfo; since it is written with writeList, it must
     * be a type Parcel.writeValue can store.
     */
    private List<SearchCriteriaInfo.DeviceBean> device;
    private String follow;
    /**
     * A single evaluation object, not a list.
     */
    private EvaluateBean evaluate;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public List<SearchCriteriaInfo.DeviceBean> getDevice() {
        return device;
    }

    public void setDevice(List<SearchCriteriaInfo.DeviceBean> device) {
        this.device = device;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lets code build an empty object and fill it with setters; the Parcel constructor is
     * protected and is used through CREATOR.
     */
    public HouseDetileInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 顺序须与 HouseDetileInfo(Parcel) 的读取顺序一致
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(address);
        dest.writeString(price);
        dest.writeInt(manage);
        dest.writeInt(type);
        dest.writeString(types);
        // Pairs with createStringArrayList in the reader; a null list is written as a length of -1
        // and comes back as null.
        dest.writeStringList(image);
        dest.writeString(cover);
        dest.writeString(icon);
        dest.writeString(contact);
        dest.writeString(telphone);
        dest.writeString(creater_id);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(starTime);
        dest.writeString(endTime);
        // A plain int with no null marker; its slot between endTime and policy must match the
        // reader exactly.
        dest.writeInt(stay);
        dest.writeString(policy);
        dest.writeString(participant);
        dest.writeString(cost);
        // writeList stores each element through writeValue, so each LabelBean (Serializable, not
        // Parcelable) goes in serialized form, and the reader needs a class loader to rebuild it.
        dest.writeList(label);
        dest.writeList(device);
        dest.writeString(follow);
        // Writes the whole EvaluateBean, including its image list, as one serialized object.
        dest.writeSerializable(evaluate);
        dest.writeString(url);
    }

    /**
     * readArrayList returns a raw ArrayList that is assigned to typed lists, hence the unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    protected HouseDetileInfo(Parcel in) {
        // The class loader of this class, passed to readArrayList so that the element classes of
        // label and device can be found when the elements are rebuilt.
        ClassLoader loader = HouseDetileInfo.class.getClassLoader();
        id = in.readString();
        title = in.readString();
        content = in.readString();
        address = in.readString();
        price = in.readString();
        manage = in.readInt();
        type = in.readInt();
        types = in.readString();
        image = in.createStringArrayList();
        cover = in.readString();
        icon = in.readString();
        contact = in.readString();
        telphone = in.readString();
        creater_id = in.readString();
        lat = in.readString();
        lng = in.readString();
        starTime = in.readString();
        endTime = in.readString();
        // Reads must follow the writes one for one. If stay were read before endTime, endTime's
        // string data would be taken as an int, and every later field would be shifted and
        // garbled.
        stay = in.readInt();
        policy = in.readString();
        participant = in.readString();
        cost = in.readString();
        label = in.readArrayList(loader);
        // Reads with the same loader as label, matching the writeList call for device.
        device = in.readArrayList(loader);
        follow = in.readString();
        // readSerializable returns a Serializable, so the cast restores the EvaluateBean type.
        evaluate = (EvaluateBean) in.readSerializable();
        url = in.readString();
    }

    /**
     * Android finds the Parcelable factory through a public static field named CREATOR;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<HouseDetileInfo> CREATOR = new Creator<HouseDetileInfo>() {
        @Override
        public HouseDetileInfo createFromParcel(Parcel source) {
            return new HouseDetileInfo(source);
        }

        @Override
        public HouseDetileInfo[] newArray(int size) {
            // The array comes back filled with nulls and sized by the caller.
            return new HouseDetileInfo[size];
        }
    };

    /**
     * 评价 (房源最新一条，或评价列表的一项)；praise 为 0-5 星
     */
    public static class EvaluateBean implements Serializable {
        private String icon;
        private String nick;
        /**
         * A float, so part-star values such as 4.5 can be held.
         */
        private float praise;
        /**
         * Kept as text; no date parsing is done here.
         */
        private String createTime;
        private String detail;
        private List<String> image;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public float getPraise() {
            return praise;
        }

        public void setPraise(float praise) {
            this.praise = praise;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }

    /**
     * 房源标签：sort "1" 房客 "2" 房间 "3" 床 "4" 卫生间，text 首字为数量
     */
    public static class LabelBean implements Serializable {
        /**
         * A String, so the "1" to "4" codes must be compared with equals, not ==.
         */
        private String sort;
        private String text;
        private String icon;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
