/*
 * Keeps the signed-in user's LoginItem in memory, mirrored into LoginPrefs so it survives
 * restarts. getInstance creates the shared object on first use and its constructor refills the
 * item from preferences; setLoginItem saves a new login back, and the username and key getters
 * fall back to preferences when the cached field is empty. logout wipes both copies, stops JPush,
 * zeroes the badge, clears WebView cookies and broadcasts NOTI_ACTION_LOGOUT locally. isLoggedIn
 * reduces to whether a key is found in either place.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import com.hk.pelderix.entity.LoginItem;

public final class LoginManager {
   private static LoginManager instance;
   private LoginItem loginItem = new LoginItem();

   /**
    * The LoginPrefs reads run in order inside one try; an absent shop_id becomes the string "-1",
    * while getUserId unboxes a null for an unstored user_id, so the NullPointerException is caught
    * and store_name, key and user_type stay unset.
    */
   public LoginManager() {
      this.loginItem.data = new LoginItem.DataEntity();

      try {
         this.loginItem.data.shop_id = "" + LoginPrefs.getShopId();
         this.loginItem.data.invitation = LoginPrefs.getInvitationCode();
         this.loginItem.data.username = LoginPrefs.getUsername();
         this.loginItem.data.member_id = "" + LoginPrefs.getUserId();
         this.loginItem.data.store_name = LoginPrefs.getStoreName();
         this.loginItem.data.key = LoginPrefs.getKey();
         // Same unboxing: since get returns null for a missing key, an absent user_state throws
         // here instead of giving 10.
         this.loginItem.data.user_type = ((Integer)LoginPrefs.get("user_state", Integer.valueOf(10))).intValue();
         LoginPrefs.getEncryptedPassword();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Creates one instance on the first call; later calls return that same object.
    */
   public static LoginManager getInstance() {
      if(instance == null) {
         instance = new LoginManager();
      }

      return instance;
   }

   public static String getSavedAccount() {
      return (String)LoginPrefs.get("user_account", "");
   }

   public static String getSavedPassword() {
      return (String)LoginPrefs.get("user_pwd", "");
   }

   public final void setUserType(int userType) {
      this.loginItem.data.user_type = userType;
      LoginPrefs.put("user_state", Integer.valueOf(userType));
   }

   /**
    * Memory and preferences are cleared before the NOTI_ACTION_LOGOUT broadcast, so receivers read
    * the logged-out state.
    */
   public final void logout(Context context) {
      JPushInterface.stopPush(context);
      this.loginItem = new LoginItem();
      this.loginItem.data = new LoginItem.DataEntity();
      LoginPrefs.setShopId(-1);
      LoginPrefs.setInvitationCode("");
      LoginPrefs.setUsername("");
      LoginPrefs.setUserId(-1);
      LoginPrefs.setStoreName("");
      LoginPrefs.setKey("");
      // user_state becomes 0 here, while getUserType gives 10 only when the key is missing.
      LoginPrefs.setUserState(0);
      LoginPrefs.setEncryptedPassword("");
      // user_pwd is blanked but user_account is kept, so getSavedAccount still returns the last
      // account.
      LoginPrefs.put("user_pwd", "");
      CommonUtils.setBadgeCount(context, 0);
      CookieManager cookieManager = CookieManager.getInstance();

      try {
         // API 21 and later use the cookie removal calls with no callback; older releases wrap
         // removal in a started CookieSyncManager.
         if(Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(null);
         } else {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(context.getApplicationContext());
            syncManager.startSync();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            syncManager.stopSync();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      Intent intent = new Intent("NOTI_ACTION_LOGOUT");
      android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
   }

   /**
    * The item is stored even if null; preferences are written only when item and its data exist,
    * user_type is not persisted here, and ids are parsed through CommonUtils.parseInt with -1 as
    * the fallback argument.
    */
   public final void setLoginItem(LoginItem item) {
      this.loginItem = item;
      if(item != null && item.data != null) {
         LoginPrefs.setShopId(CommonUtils.parseInt(item.data.shop_id, -1));
         LoginPrefs.setInvitationCode(item.data.invitation);
         LoginPrefs.setUsername(item.data.username);
         LoginPrefs.setUserId(CommonUtils.parseInt(item.data.member_id, -1));
         LoginPrefs.setStoreName(item.data.store_name);
         LoginPrefs.setKey(item.data.key);
      }

   }

   public final void setUsername(String username) {
      this.loginItem.data.username = username;
      LoginPrefs.put("username", username);
   }

   public final boolean isLoggedIn() {
      return !TextUtils.isEmpty(this.getKey());
   }

   /**
    * Reads preferences only when the cached name is empty; a non-empty cached name is returned as
    * is.
    */
   public final String getUsername() {
      if(TextUtils.isEmpty(this.loginItem.data.username)) {
         this.loginItem.data.username = (String)LoginPrefs.get("username", "");
      }

      return this.loginItem.data.username;
   }

   /**
    * Re-reads user_state on every call and caches it; when the key was never stored get returns
    * null and the method returns 10 without touching the field.
    */
   public final int getUserType() {
      int userType = 10;
      if(LoginPrefs.get("user_state", Integer.valueOf(10)) != null) {
         this.loginItem.data.user_type = ((Integer)LoginPrefs.get("user_state", Integer.valueOf(10))).intValue();
         userType = this.loginItem.data.user_type;
      }

      return userType;
   }

   public final String getKey() {
      if(TextUtils.isEmpty(this.loginItem.data.key)) {
         this.loginItem.data.key = (String)LoginPrefs.get("key", "");
      }

      return this.loginItem.data.key;
   }
}
