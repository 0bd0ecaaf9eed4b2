/*
 * A Serializable coupon scope that names a category and a goods item.
 */
package com.hk.pelderix.entity;

import java.io.Serializable;

public class CouponScopeEntity implements Serializable {

	public int	gc_id;// 分类id
	public String	gc_name;//分类名
	public int	goods_id;
	public String	goods_name;
}
