/*
 * Describes one goods item for display and editing: flags, prices, stock and promotion fields, its
 * category as GcInfo, and its images as ImageEntity. Goods, GcInfo and ImageEntity are
 * Serializable; ImageEntity is also Parcelable, writing and reading its six fields in one fixed
 * order.
 */
package com.hk.pelderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息实体类
 */
public class Goods implements Serializable {

    public int can_edit;
    public int can_edit_goods;
    public int can_edit_gc;
    public int can_upload_image;
    public int c_id;
    public String c_name;
    public int free_delivery;
    public int gc_id;
    public GcInfo gc_info;
    public String gc_name;
    public String goods_detail_url;
    public int goods_id;
    public String bar_code;
    public String goods_image;
    public List<ImageEntity> goods_image_list;
    public int goods_is_free_send;
    public String goods_name;
    public String goods_size;
    /**
     * Prices are floats, so a value such as 0.1 is held only approximately.
     */
    public float goods_price;
    public int goods_storage;
    public int goods_storage_alarm;
    public String league_goods_addtime;
    public float league_goods_change_price;
    public float league_goods_price;
    public int league_goods_promotion_storage;
    public int id;
    public int is_geted;
    public int create_type;
	public String promotion_name;
    public float league_goods_promotion_price;
    public int league_goods_promotion_type;
    public String league_promotion_endtime;
    public String league_promotion_startime;
    public int league_goods_storage;
    public int league_goods_storage_alarm;
    public int league_goods_verify;
    public String league_goods_verify_msg;
    public int goods_scan_state;
    public int league_price_verify;

    public static class GcInfo implements Serializable {

    	public int	gc_id;
    	public String	gc_name;
    }

    /**
     * 一个goods实体对应多个ImageEntity实体
     */
    public static class ImageEntity implements Parcelable, Serializable {

    	/**
    	 * Parcelable needs this static CREATOR; createFromParcel delegates to the Parcel
    	 * constructor, and newArray returns an array of nulls of the given size.
    	 */
    	public static final Parcelable.Creator<ImageEntity>	CREATOR	= new Parcelable.Creator<ImageEntity>() {

    		@Override
    		public ImageEntity createFromParcel(Parcel in) {
    			return new ImageEntity(in);
    		}

    		@Override
    		public ImageEntity[] newArray(int size) {
    			return new ImageEntity[size];
    		}
    	};
    	public int									goods_image_id;
    	public int									store_id;
    	public String									goods_image;
    	public int									is_default;
    	public String									goods_image_full;
    	/**
    	 * local_path is written to and read from the parcel like the other fields, so it survives
    	 * a Parcel round trip.
    	 */
    	public String	local_path;

    	public ImageEntity() {
    		super();
    	}

    	/**
    	 * Reads fields in exactly the order writeToParcel writes them: int, int, String, int,
    	 * String, String; changing one side without the other shifts every later value.
    	 */
    	protected ImageEntity(Parcel in) {
    		this.goods_image_id = in.readInt();
    		this.store_id = in.readInt();
    		this.goods_image = in.readString();
    		this.is_default = in.readInt();
    		this.goods_image_full = in.readString();
    		this.local_path = in.readString();
    	}

    	@Override
    	public int describeContents() {
    		// 0 means the parcel holds no file descriptors.
    		return 0;
    	}

    	@Override
    	public void writeToParcel(Parcel dest, int flags) {
    		dest.writeInt(this.goods_image_id);
    		dest.writeInt(this.store_id);
    		dest.writeString(this.goods_image);
    		dest.writeInt(this.is_default);
    		dest.writeString(this.goods_image_full);
    		dest.writeString(this.local_path);
    	}
    }
}
