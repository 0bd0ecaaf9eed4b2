/*
 * Static typed wrapper over the "login_info" SharedPreferences file that holds the login fields
 * LoginManager mirrors. put opens the file through the application instance if needed and writes
 * with apply; get reads from getAll and, unlike the SharedPreferences getters, returns null for a
 * key that was never stored. The typed getters unbox that result, and only some of them guard
 * against null.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hk.pelderix.MyApplication;

import java.util.Map;

public final class LoginPrefs {
   /**
    * Set by init or by the first put; get dereferences it directly, so one of those must run
    * before any read.
    */
   private static SharedPreferences prefs = null;

   public static int getShopId() {
      // Calls get twice, once to test for a stored value and once to unbox it; a missing key
      // yields -1.
      return get("shop_id", Integer.valueOf(-1)) != null?((Integer)get("shop_id", Integer.valueOf(-1))).intValue():-1;
   }

   public static void setShopId(int shopId) {
      put("shop_id", Integer.valueOf(shopId));
   }

   public static void init(Context context) {
      prefs = context.getSharedPreferences("login_info", 0);
   }

   public static void setInvitationCode(String code) {
      put("invitation_code", code);
   }

   /**
    * Only String, Integer, Boolean and Float are written; any other type, or null, still reaches
    * apply but changes nothing.
    */
   public static void put(String key, Object value) {
      if(prefs == null) {
         prefs = MyApplication.getInstance().getSharedPreferences("login_info", 0);
      }

      android.content.SharedPreferences.Editor editor = prefs.edit();
      if(value instanceof String) {
         editor.putString(key, value.toString());
      } else if(value instanceof Integer) {
         editor.putInt(key, ((Integer)value).intValue());
      } else if(value instanceof Boolean) {
         editor.putBoolean(key, ((Boolean)value).booleanValue());
      } else if(value instanceof Float) {
         editor.putFloat(key, ((Float)value).floatValue());
      }

      editor.apply();
   }

   /**
    * The parameter is ignored; it always stores false, so isFirstLoad returns false afterwards.
    */
   public static void clearFirstLoad(boolean ignored) {
      put("first_load", Boolean.valueOf(false));
   }

   // Returns null when the key is not stored at all; the default only replaces a stored null.
   public static <T> T get(String key, Object defaultValue) {
      Map all = prefs.getAll();
      if(all != null && all.containsKey(key)) {
         Object stored = all.get(key);
         if(stored != null) {
            defaultValue = stored;
         }
      } else {
         defaultValue = null;
      }

      return (T) defaultValue;
   }

   public static String getInvitationCode() {
      return (String)get("invitation_code", "");
   }

   public static void setUserId(int userId) {
      put("user_id", Integer.valueOf(userId));
   }

   public static void setUsername(String username) {
      put("username", username);
   }

   public static String getUsername() {
      return (String)get("username", "");
   }

   /**
    * Ignores its argument; user_state is always written as 0.
    */
   public static void setUserState(int ignored) {
      put("user_state", Integer.valueOf(0));
   }

   public static void setStoreName(String storeName) {
      put("store_name", storeName);
   }

   public static void setKey(String key) {
      put("key", key);
   }

   public static boolean isFirstLoad() {
      // Returns true until clearFirstLoad has stored false.
      return get("first_load", Boolean.valueOf(true)) != null?((Boolean)get("first_load", Boolean.valueOf(true))).booleanValue():true;
   }

   public static int getUserId() {
      // No null guard: unboxing throws NullPointerException when user_id was never stored.
      return ((Integer)get("user_id", Integer.valueOf(-1))).intValue();
   }

   public static void setEncryptedPassword(String password) {
      put("encrypted_password", password);
   }

   public static String getStoreName() {
      return (String)get("store_name", "");
   }

   public static String getKey() {
      return (String)get("key", "");
   }

   public static String getEncryptedPassword() {
      return (String)get("encrypted_password", "");
   }
}
