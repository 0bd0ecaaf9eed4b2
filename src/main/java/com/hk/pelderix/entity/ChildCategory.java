/*
 * A plain category record whose four fields are all Strings, unlike the int gc_id_2 in
 * CategoryWithChild.
 */
package com.hk.pelderix.entity;

public class ChildCategory {

	public String	gc_id_2;
	public String	gc_name;
	public String	gc_type;
	public String class_type;

}
