/*
 * Turns each store-side action into a set of named form fields and sends them, with an
 * "act=...&op=..." query fragment, through one of two private helpers at the bottom of the class.
 * Those helpers expand the fragment with RequestUrl.buildUrl and pass it to the ActivityManager
 * singleton's request or post method. Results reach the caller only through the ApiCallback it
 * supplies; methods that return a RequestHandle also give the caller the call in flight. The class
 * holds no fields, so calls share no state here and need no particular order. Many optional fields
 * are left out by guards on null, empty, zero or negative input rather than sent blank.
 */
package com.hk.pelderix.net;

import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.RequestUrl;

import java.util.List;

/**
 * Store接口
 *
 */
public class StoreApi {

    /**
     * 登录
     */
    public static void login(ApiCallback callback, String userName, String psw, String klAlias) {
        // klAlias is sent under registration_id, the same key setRegistrationId fills, so one
        // login call carries both the credentials and the push registration value.
        AppInfoParams params = new AppInfoParams();
        params.put("username", userName);
        params.put("password", psw);
        params.put("registration_id", klAlias);
        request("act=adt_seller_login&op=index", params, callback);
    }

    /**
     * 退出登录
     */
    public static void logoutMember(long memberId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // memberId is a long here, while updateChildAccountStatus sends member_id from an int.
        params.put("member_id", memberId);
        // Goes to the adt_seller_login group, the same group as login and the password-reset
        // calls, not to adt_store.
        request("act=adt_seller_login&op=login_out", params, callback);
    }

    /**
     * 商家详情
     */
    public static void getStoreInfo(ApiCallback callback) {
        // No store id is passed; the call carries only what a fresh AppInfoParams holds.
        request("act=adt_store&op=store_info", new AppInfoParams(), callback);
    }

    /**
     * 我的信息
     */
    public static void getMyInfo(ApiCallback callback) {
        request("act=adt_store&op=my_self", new AppInfoParams(), callback);
    }

    /**
     * 设置配送价格
     */
    public static void setDelivery(int isDelivery, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // is_delivery is forwarded as the raw int, with no check on its range.
        params.put("is_delivery", isDelivery);
        request("act=adt_store&op=adt_modify_store_delivery", params, callback);
    }

    /**
     * 发送反馈信息(图文)
     */
    public static void sendFeedback(ApiCallback callback, String content, List<String> images) {
        // A null image list makes the method return without sending anything, so the callback is
        // never called; an empty list still sends the request with only title and content.
        if (images != null) {
            AppInfoParams params = new AppInfoParams();
            // The title is fixed here rather than taken from the caller.
            params.put("title", "11");
            params.put("content", content);
            // Keys are 1-based while the list is 0-based: for two images the loop puts img_1 =
            // images.get(0) and img_2 = images.get(1).
            for (int i = 1; i <= images.size(); i++) {
                params.put("img_" + i, images.get(i - 1));
            }
            request("act=adt_store&op=adt_feedback", params, callback);
        }
    }

    /**
     * 发送验证码(公用的)
     */
    public static void sendVerifyCode(String mobile, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Only the mobile number is sent; nothing here checks its format.
        params.put("mobile", mobile);
        request("act=adt_seller_login&op=adt_send_verify_code", params, callback);
    }

    /**
     * 发送邮箱验证码
     */
    public static void sendMailCode(String mail, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // checkMailCode and resetPasswordByMail later send the same mail key together with a
        // vertify_code.
        params.put("mail", mail);
        request("act=adt_seller_login&op=send_mail_code", params, callback);
    }

    /**
     * 设置店铺状态
     */
    public static void setStoreStatus(int shopId, int openState, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Both ids pass straight through as ints, with no range check.
        params.put("shop_id", shopId);
        params.put("open_state", openState);
        request("act=adt_store&op=set_store_status", params, callback);
    }

    /**
     * 忘记密码--根据手机号码重设密码
     *
     * @param mobile     手机号码
     * @param password   密码
     * @param verifyCode 手机验证码
     */
    public static void resetPasswordByPhone(String mobile, String password, String verifyCode, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The code goes under vertify_code, the key that every method in this class that sends a
        // verification code uses; changing the spelling here alone would change the field name
        // this call sends.
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("vertify_code", verifyCode);
        request("act=adt_seller_login&op=adt_reset_password", params, callback);
    }


    /**
     * 订单统计
     */
    public static void getHomeStat(ApiCallback callback) {
        // Takes no date range, unlike getOrderStat.
        request("act=adt_store_order&op=home_stat", new AppInfoParams(), callback);
    }

    /**
     * 获取营业时间列表
     */
    public static void getShipBusyList(ApiCallback callback) {
        // setShipBusyTime writes to the adt_ship_busy_set op of the same act group.
        request("act=adt_store&op=adt_ship_busy_list", new AppInfoParams(), callback);
    }

    /**
     * 删除特产
     */
    public static void removeGoods(int goodId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Same op and field as deleteGoods, so the two methods send identical requests for the
        // same id.
        params.put("goods_id", goodId);
        request("act=adt_store_goods&op=adt_delete_goods", params, callback);
    }

    /**
     * 商品限时降价
     */
    public static void setPromotion(int goodId, float price, int num, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodId);
        // setTimedPromotion posts to this same adt_promotion op and adds promotion_type and start
        // and end times.
        params.put("price", price);
        params.put("num", num);
        request("act=adt_store_goods&op=adt_promotion", params, callback);
    }

    /**
     * 修改商品价格
     */
    public static void changePrice(int goodsId, float price, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodsId);
        // This op takes the new price under price, whereas addGoods, changeOnlineGoods and the
        // league calls send goods_price.
        params.put("price", price);
        request("act=adt_store_goods&op=adt_change_price", params, callback);
    }

    /**
     * 商品推广
     */
    public static void setGoodsHot(int goodId, boolean isHot, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodId);
        // The flag is always sent, as 1 for true and 0 for false, unlike setFreeDelivery, which
        // leaves its flag out when false.
        params.put("is_hot", isHot ? 1 : 0);
        request("act=adt_store_goods&op=adt_modify_goods_hot", params, callback);
    }

    /**
     * 添加商家优惠券
     */
    public static void addCoupon(float couponAmount, float couponLimitAmount, int effectiveTime
            , int publishTime, int couponSource, int goodId, int couponId, int applicableQuantity, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // effectiveTime is sent as validity_time and publishTime as show_time; both are passed
        // through as ints.
        params.put("coupon_amount", couponAmount);
        params.put("coupon_limit_amount", couponLimitAmount);
        params.put("validity_time", effectiveTime);
        params.put("show_time", publishTime);
        // gc_id, goods_id and coupon_id are each sent only when positive; for example couponSource
        // 0, goodId 12, couponId 0 yields goods_id=12 and neither gc_id nor coupon_id.
        if (couponSource > 0) {
            params.put("gc_id", couponSource);
        }
        if (goodId > 0) {
            params.put("goods_id", goodId);
        }
        if (couponId > 0) {
            params.put("coupon_id", couponId);
        }
        // use_times_limit is always sent, including when it is 0.
        params.put("use_times_limit", applicableQuantity);
        request("act=adt_store_coupon&op=add_coupon", params, callback);

    }

    /**
     * 根据手机号码获取安全问题
     */
    public static void getSecurityQuestion(ApiCallback callback, String mobile) {
        AppInfoParams params = new AppInfoParams();
        // Starts the reset-by-question sequence; answerSecurityQuestions and
        // resetPasswordByQuestion follow, each sending the same mobile.
        params.put("mobile", mobile);
        request("act=adt_seller_login&op=get_member_security_question", params, callback);
    }

    /**
     * 提交安全问题答案获取reset_answer_key,用于重置密码
     */
    public static void answerSecurityQuestions(final ApiCallback callback, String mobile, String[] answers) {
        AppInfoParams params = new AppInfoParams();
        params.put("mobile", mobile);
        // Answers are numbered from 1 in array order, so a three-element array becomes answer_1,
        // answer_2, answer_3; there is no null guard here, so a null array throws
        // NullPointerException at answers.length before any request.
        for (int i = 0; i < answers.length; i++) {
            params.put("answer_" + (i + 1), answers[i]);
        }
        request("act=adt_seller_login&op=answer_member_security_question", params, callback);
    }

    /**
     * 根据reset_answer_key重设密码
     */
    public static void resetPasswordByQuestion(ApiCallback callback, String answerKey, String mobile, String password) {
        AppInfoParams params = new AppInfoParams();
        // answerKey is the key the answerSecurityQuestions step yields, and is sent as answer_key
        // together with the mobile and the new password.
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("answer_key", answerKey);
        request("act=adt_seller_login&op=answer_reset_password", params, callback);
    }


    /**
     * 更换邮箱--发送验证码
     */
    public static void sendBindMail(ApiCallback callback, String mail) {
        AppInfoParams params = new AppInfoParams();
        params.put("mail", mail);
        // Unlike sendMailCode, which sits under adt_seller_login, this goes to the adt_store
        // group.
        request("act=adt_store&op=send_bind_mail", params, callback);
    }

    /**
     * 更换邮箱--更换解绑邮箱的时候,验证输入的验证码是否正确
     */
    public static void checkEmailCode(ApiCallback callback, String verifyCode) {
        AppInfoParams params = new AppInfoParams();
        // Only the code is sent, with no mail address, to the unbind_mail op.
        params.put("vertify_code", verifyCode);
        request("act=adt_store&op=unbind_mail", params, callback);
    }

    /**
     * 修改或设置安全问使用reset_answer_key
     */
    public static void editSecurityQuestionWithKey(ApiCallback callback, String[] questions, String[] answers, String restKey) {
        // Null arrays are rejected before anything is built: the method logs and returns, so the
        // callback is never invoked and the caller gets no signal.
        if (questions == null || answers == null) {
            Logger.error("rqy", "paras not null");
            return;
        }
        int questionLen = questions.length;
        int answerLen = answers.length;

        // Questions and answers must pair one to one; unequal lengths are logged and dropped the
        // same way, again without calling the callback.
        if (questionLen != answerLen) {
            Logger.error("rqy", "question num not equals answer num");
            return;
        }
        AppInfoParams params = new AppInfoParams();
        params.put("answer_key", restKey);
        // For two pairs the loop puts question_1, answer_1, question_2, answer_2; empty arrays
        // pass both checks and send only answer_key.
        for (int i = 0; i < questionLen; i++) {
            params.put("question_" + (i + 1), questions[i]);
            params.put("answer_" + (i + 1), answers[i]);
        }
        request("act=adt_store&op=edit_security_question_withkey", params, callback);
    }

    /**
     * 修改或设置安全问题,使用验证码
     */
    public static void editSecurityQuestionWithVcode(ApiCallback callback, String[] questions, String[] answers, String verifyCode) {
        // Same null and length guards as editSecurityQuestionWithKey, with the same silent return.
        if (questions == null || answers == null) {
            Logger.error("rqy", "paras not null");
            return;
        }
        int questionLen = questions.length;
        int answerLen = answers.length;
        if (questionLen != answerLen) {
            Logger.error("rqy", "question num not equals answer num");
            return;
        }
        AppInfoParams params = new AppInfoParams();
        // The verification code takes the place of the answer key; the numbered question and
        // answer fields are built exactly as in editSecurityQuestionWithKey.
        params.put("vertify_code", verifyCode);
        for (int i = 0; i < questionLen; i++) {
            params.put("question_" + (i + 1), questions[i]);
            params.put("answer_" + (i + 1), answers[i]);
        }
        request("act=adt_store&op=edit_security_question_withvcode", params, callback);
    }

    /**
     * 设置安全问题
     */
    public static void setSecurityQuestions(final ApiCallback callback, String[] questions, String[] answers) {
        // Same guards as the two edit methods; a failed check logs and returns without a request.
        if (questions == null || answers == null) {
            Logger.error("rqy", "paras not null");
            return;
        }
        int questionLen = questions.length;
        int answerLen = answers.length;
        if (questionLen != answerLen) {
            Logger.error("rqy", "question num not equals answer num");
            return;
        }
        AppInfoParams params = new AppInfoParams();
        // Sends only the numbered pairs, with neither an answer key nor a verification code.
        for (int i = 0; i < questionLen; i++) {
            params.put("question_" + (i + 1), questions[i]);
            params.put("answer_" + (i + 1), answers[i]);
        }
        request("act=adt_store&op=set_member_security_question", params, callback);
    }

    /**
     * 获取安全问题
     */
    public static void getSecurityQuestions(final ApiCallback callback) {
        // Takes no mobile and uses the adt_store group, unlike getSecurityQuestion, which looks
        // questions up by mobile under adt_seller_login.
        request("act=adt_store&op=get_member_security_question", new AppInfoParams(), callback);
    }

    /**
     * 修改密码
     */
    public static void modifyPassword(String prePassword, String password, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Both passwords are sent as given; nothing here compares them or checks them.
        params.put("old_password", prePassword);
        params.put("password", password);
        request("act=adt_store&op=adt_change_password", params, callback);
    }

    /**
     * 申请提现
     */
    public static void applyWithdraw(float drawMoney, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The amount is a float passed through with no range check.
        params.put("amount", drawMoney);
        request("act=adt_store&op=adt_with_draw", params, callback);
    }

    /**
     * 我的可用金额
     */
    public static void getMyPredeposit(ApiCallback callback) {
        // getMyPredeposit and getAvailablePredeposit send identical requests to the
        // my_available_predeposit op.
        request("act=adt_store&op=my_available_predeposit", new AppInfoParams(), callback);
    }

    /**
     * 可用金额
     */
    public static void getAvailablePredeposit(ApiCallback callback) {
        request("act=adt_store&op=my_available_predeposit", new AppInfoParams(), callback);
    }

    /**
     * 获取银行卡号
     */
    public static void getBankCards(ApiCallback callback) {
        request("act=adt_store_bankcard&op=index", new AppInfoParams(), callback);
    }

    /**
     * 获取可以添加的银行卡号
     */
    public static void getAllBankCards(ApiCallback callback) {
        // Lists the cards that can be added, through get_all_bank_card, while getBankCards uses
        // the index op.
        request("act=adt_store_bankcard&op=get_all_bank_card", new AppInfoParams(), callback);
    }

    /**
     * 添加银行卡
     */
    public static void addBankCard(ApiCallback callback, String... params) {
        AppInfoParams infoParams = new AppInfoParams();
        // params[1] is read unconditionally, so callers must pass at least two values or an
        // ArrayIndexOutOfBoundsException is thrown; passing null as the second value leaves
        // bank_name out.
        infoParams.put("bank_no", params[0]);
        if (params[1] != null) {
            infoParams.put("bank_name", params[1]);
        }
        request("act=adt_store_bankcard&op=add_bank_card", infoParams, callback);
    }

    /**
     * 删除银行卡
     */
    public static void deleteBankCard(ApiCallback callback, String bankNo) {
        AppInfoParams params = new AppInfoParams();
        // The argument named bankNo is sent under bank_id, the same key setDefaultBankCard uses.
        params.put("bank_id", bankNo);
        request("act=adt_store_bankcard&op=del_bank_card", params, callback);

    }

    /**
     * 设置默认银行卡
     */
    public static void setDefaultBankCard(ApiCallback callback, String bankId) {
        AppInfoParams params = new AppInfoParams();
        params.put("bank_id", bankId);
        request("act=adt_store_bankcard&op=set_bank_card_default", params, callback);
    }

    /**
     * 设置姓名和身份证
     */
    public static void setRealName(String realName, String identity, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Name and identity number are sent together in one call; nothing here checks either.
        params.put("member_realname", realName);
        params.put("member_identity", identity);
        request("act=adt_store_bankcard&op=set_realname", params, callback);
    }

    /**
     * 店铺通知
     */
    public static void addStoreNotice(String noticeContent, String noticeKey1, String noticeKey2
            , String noticeKey3, String noticeKey4, String keyFive, String storeLogo, String storeAdv
            , ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The five key fields are always put, even when null or empty, while the logo and advert
        // are added only when TextUtils.isEmpty reports them neither null nor "".
        params.put("notice_content", noticeContent);
        params.put("key_one", noticeKey1);
        params.put("key_two", noticeKey2);
        params.put("key_three", noticeKey3);
        params.put("key_four", noticeKey4);
        params.put("key_five", keyFive);
        if (!TextUtils.isEmpty(storeLogo)) {
            params.put("store_logo", storeLogo);
        }
        if (!TextUtils.isEmpty(storeAdv)) {
            params.put("store_adv", storeAdv);
        }
        request("act=adt_store&op=add_store_notice", params, callback);
    }

    public static void getNotice(ApiCallback callback) {
        // Reads through get_notice; addStoreNotice writes through add_store_notice.
        request("act=adt_store&op=get_notice", new AppInfoParams(), callback);
    }

    /**
     * 商家设置特产限时降价
     */
    public static void setTimedPromotion(int goodsId, float price, int buyNum,
                                         int promotionType, long beginTime, long endTime, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Shares the adt_promotion op with setPromotion and adds promotion_type plus the begin and
        // end times as longs under league_promotion_startime and league_promotion_endtime, in
        // whatever unit the caller passes.
        params.put("goods_id", goodsId);
        params.put("price", price);
        params.put("num", buyNum);
        params.put("promotion_type", promotionType);
        params.put("league_promotion_startime", beginTime);
        params.put("league_promotion_endtime", endTime);
        request("act=adt_store_goods&op=adt_promotion", params, callback);
    }

    /**
     * 修边商家特产信息
     */
    public static void changeOnlineGoods(int goodsId, float price, int goodsStorage,
                                 int sourceClassId, int sourceClassId2, String goodsSize, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Every field is put, goods_size included even when null or empty, unlike addGoods, which
        // drops an empty size.
        params.put("goods_id", goodsId);
        params.put("goods_price", price);
        params.put("goods_storage", goodsStorage);
        params.put("gc_id", sourceClassId);
        params.put("gc_id_2", sourceClassId2);
        params.put("goods_size", goodsSize);
        request("act=adt_store_goods&op=edit_goods", params, callback);
    }

    /**
     * 设置商家营业时间
     *
     * @param startWork 上班时间
     * @param closeWork 下班时间
     */
    public static void setShipBusyTime(String startWork, String closeWork, String busyTime, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // startWork goes to ship_time1, closeWork to ship_time2 and busyTime to busytime_str, all
        // as strings with no format check.
        params.put("ship_time1", startWork);
        params.put("ship_time2", closeWork);
        params.put("busytime_str", busyTime);
        request("act=adt_store&op=adt_ship_busy_set", params, callback);
    }


    /**
     * 添加商家特产
     *
     * @param goodsId     特产ID
     * @param goodsPrice  价格
     * @param goodsNum    库存
     * @param freeCarrage 是否包邮
     */
    public static void addGoods(int goodsId, float goodsPrice, int goodsNum,
                                int freeCarrage, String goodsSize, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // freeCarrage is sent under free_delivery as the raw int; goods_size is dropped when null
        // or empty.
        params.put("goods_id", goodsId);
        params.put("goods_price", goodsPrice);
        params.put("goods_storage", goodsNum);
        if (!TextUtils.isEmpty(goodsSize)) {
            params.put("goods_size", goodsSize);
        }
        params.put("free_delivery", freeCarrage);
        request("act=adt_store_goods&op=adt_add_goods", params, callback);
    }

    /**
     * 注册
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     * @param password   密码
     */
    public static void registerAccount(String mobile, String verifyCode, String password, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Mobile, code and password go in one call; sendVerifyCode is the method here that
        // requests a code for a mobile.
        params.put("mobile", mobile);
        params.put("vertify_code", verifyCode);
        params.put("password", password);
        request("act=adt_store_register&op=register", params, callback);

    }

    /**
     * 设置店铺签约名称
     */
    public static void modifyStoreInfo(String storeName, String fullName, String serviceTel
            , String storeAddress, String storeTel, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // fullName is sent as user_name, serviceTel as store_phone and storeTel as store_tel.
        params.put("store_name", storeName);
        params.put("user_name", fullName);
        params.put("store_phone", serviceTel);
        params.put("store_address", storeAddress);
        params.put("store_tel", storeTel);
        request("act=adt_store&op=adt_modify_store_info", params, callback);
    }


    /**
     * 我的商品
     */
    public static RequestHandle getMyGoodsList(int goodsType, String goodsNameOrCode
            , int offset, String goodsId, int secondGradeClassId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // offset is sent under curpage; gc_id is always sent, even 0, and that is the only
        // difference from getMyGoodsByName, which reaches the same op.
        params.put("type", goodsType);
        params.put("curpage", offset);
        // goods_name and goods_id are each omitted when null or empty.
        if (!TextUtils.isEmpty(goodsNameOrCode)) {
            params.put("goods_name", goodsNameOrCode);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        params.put("gc_id", secondGradeClassId);
        // Returns the handle from request so the caller can keep hold of the call in flight.
        return request("act=adt_store_goods&op=adt_goods_list_mine", params, callback);
    }

    /**
     * 我的商品--按名字/二维码扫描
     */
    public static RequestHandle getMyGoodsByName(int goodsType, String goodsNameOrCode
            , int offset, String goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Builds the same fields as getMyGoodsList except gc_id, which is never sent here.
        params.put("type", goodsType);
        params.put("curpage", offset);
        if (!TextUtils.isEmpty(goodsNameOrCode)) {
            params.put("goods_name", goodsNameOrCode);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        return request("act=adt_store_goods&op=adt_goods_list_mine", params, callback);
    }

    /**
     * 查询货源,图文详情使用该接口
     */
    public static RequestHandle getRichGoodsList(int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Uses post rather than request on the same op as getSourceGoodsList, with is_rich_goods
        // fixed at 1 and only the page number.
        params.put("is_rich_goods", 1);
        params.put("curpage", curPage);
        return post("act=adt_store_goods&op=adt_goods_list_source", params, callback);
    }

    /**
     * 查询特产货源列表
     */
    public static RequestHandle getSourceGoodsList(int cassId, String goodsNameOrCode
            , int offset, boolean isNew, boolean isHot, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // gc_id and curpage are always sent, whatever their values.
        params.put("gc_id", cassId);
        params.put("curpage", offset);
        // Because of the guards, is_new and is_hot are only ever sent as 1; false leaves the field
        // out instead of sending 0.
        if (isNew) {
            params.put("is_new", isNew ? 1 : 0);
        }
        if (isHot) {
            params.put("is_hot", isHot ? 1 : 0);
        }
        if (!TextUtils.isEmpty(goodsNameOrCode)) {
            params.put("goods_name", goodsNameOrCode);
        }
        return request("act=adt_store_goods&op=adt_goods_list_source", params, callback);
    }


    /**
     * 接取订单列表
     */
    public static RequestHandle getPickOrderList(ApiCallback apiCallback, int curPage, String orderNameOrId) {
        AppInfoParams params = new AppInfoParams();
        // Uses add with the page turned into a string ("" + 3 gives "3") and goes through post;
        // search_str is added only when non-empty.
        params.add("curpage", "" + curPage);
        if (!TextUtils.isEmpty(orderNameOrId)) {
            params.add("search_str", orderNameOrId);
        }
        return post("act=adt_pick_order&op=order_list", params, apiCallback);
    }

    /**
     * 获取首页
     */
    public static void getHome(ApiCallback callback) {
        // getHome uses the adt_store_goods group, while getHomeV12 below uses adt_store with the
        // homev12 op.
        request("act=adt_store_goods&op=adt_home", new AppInfoParams(), callback);
    }

    /**
     * 获取首页数据
     */
    public static void getHomeV12(ApiCallback callback) {
        request("act=adt_store&op=homev12", new AppInfoParams(), callback);
    }

    /**
     * 赠送优惠券列表
     */
    public static void getSendedCoupons(int status, int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // status and page are both always sent.
        params.put("status", status);
        params.put("curpage", curPage);
        request("act=adt_store_coupon&op=sended_coupon_list", params, callback);
    }

    /**
     * 获取版本号
     */
    public static void getAppVersion(ApiCallback callback) {
        // Goes to the unlimited_invitation group, not any of the store groups.
        request("act=unlimited_invitation&op=get_adt_app_version", new AppInfoParams(), callback);
    }

    /**
     * 根据答案唯一key解除邮箱绑定
     */
    public static void unbindByAnswerKey(ApiCallback callback, String answerKey) {
        AppInfoParams params = new AppInfoParams();
        // Only the answer key is sent; no mail address or verification code goes with it.
        params.put("answer_key", answerKey);
        request("act=adt_store&op=answer_key_unbind_mail", params, callback);
    }

    /**
     * 修改手机号码
     */
    public static void changeMobile(String oldMobile, String newMobile, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Both numbers are sent; no verification code is part of this call.
        params.put("old_mobile", oldMobile);
        params.put("new_mobile", newMobile);
        request("act=adt_store&op=change_mobile", params, callback);
    }

    /**
     * 校验邮箱验证码
     */
    public static void checkMailCode(String mail, String verifyCode, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Sends mail and code only; resetPasswordByMail sends the same two fields plus a password
        // to mail_reset_password.
        params.put("mail", mail);
        params.put("vertify_code", verifyCode);
        request("act=adt_seller_login&op=ck_mail_code", params, callback);
    }

    /**
     * 校验邮箱验证码并重置密码
     */
    public static void resetPasswordByMail(String mail, String verifyCode, String password, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("mail", mail);
        params.put("vertify_code", verifyCode);
        params.put("password", password);
        request("act=adt_seller_login&op=mail_reset_password", params, callback);
    }

    /**
     * 校验邮箱免登录
     */
    public static void getSecurityDetail(ApiCallback callback, String username) {
        AppInfoParams params = new AppInfoParams();
        // Looks up by username alone, under the adt_seller_login group.
        params.put("username", username);
        request("act=adt_seller_login&op=name_get_secdetail", params, callback);
    }

    /**
     * 商家设置最低运送费用
     */
    public static void changeCarriage(int newCarriage, int newFreeCarriageLeave, int startFree, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // All three ints are always sent, including zeros.
        params.put("new_carriage", newCarriage);
        params.put("new_free_carriage_leave", newFreeCarriageLeave);
        params.put("start_free", startFree);
        request("act=adt_store&op=change_carriage", params, callback);
    }

    /**
     * 保存联盟商品
     */
    public static void saveLeagueGoods(int goodsClass1, int goodsId, String goodsName
            , String goodsSize, float goodsPrice, int goodsStorage, boolean freeDelivery
            , int goodsClass2, List<String> goodsImages, String goodsCode, int markHot, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // markHot goes to gc_id_2 and goodsCode to bar_code; main_image_idx is fixed at 1.
        params.put("gc_id", goodsClass1);
        params.put("goods_id", goodsId);
        params.put("goods_name", goodsName);
        params.put("goods_size", goodsSize);
        params.put("goods_price", goodsPrice);
        params.put("goods_storage", goodsStorage);
        // The boolean becomes 1 or 0, so free_delivery is always present.
        params.put("free_delivery", freeDelivery ? 1 : 0);
        params.put("main_image_idx", 1);
        params.put("bar_code", goodsCode);
        params.put("gc_id_2", markHot);

        // goodsImages must not be null, since isEmpty is called on it; three URLs become
        // goods_image_1 to goods_image_3, and an empty list sends no image keys.
        if (!goodsImages.isEmpty()) {
            for (int i = 0; i < goodsImages.size(); i++) {
                String imageUrl = goodsImages.get(i);
                params.put("goods_image_" + (i + 1), imageUrl);
            }
        }
        request("act=adt_store_goods_league&op=goods_save", params, callback);
    }

    /**
     * 修改不合格商品
     *
     * @param goodsCode    商品二维码
     */
    public static void editVerifyFailGoods(int goodsClass1G, int goodsId, String goodsName
            , String goodsSize, float goodsPrice, int goodsStorage, boolean freeDelivery,
                                           String goodsImage, String goodsCode, int goodsClass2G, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Differs from saveLeagueGoods in that no main_image_idx is sent, one image goes to
        // goods_image_1 only when non-empty, and gc_id_2 goes only when positive.
        params.put("gc_id", goodsClass1G);
        params.put("goods_id", goodsId);
        params.put("goods_name", goodsName);
        params.put("goods_size", goodsSize);
        params.put("goods_price", goodsPrice);
        params.put("goods_storage", goodsStorage);
        params.put("free_delivery", freeDelivery ? 1 : 0);
        if (!TextUtils.isEmpty(goodsImage)) {
            params.put("goods_image_1", goodsImage);
        }
        params.put("bar_code", goodsCode);
        if (goodsClass2G > 0) {
            params.put("gc_id_2", goodsClass2G);
        }
        request("act=adt_store_goods_league&op=edit_verify_fail_goods", params, callback);
    }

    /**
     * 删除不合格商品
     */
    public static void deleteLeagueGoods(int goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Goes to goods_del in the league group, distinct from the adt_store_goods delete ops.
        params.put("goods_id", goodsId);
        request("act=adt_store_goods_league&op=goods_del", params, callback);
    }

    /**
     * 按分类获取特产列表
     */
    public static void getLeagueGoodsByClass(int goodsVerify, String flag, int goodsType
            , int curPage, int goodsVerify2, int goodsClassId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // goodsVerify is sent as gc_id and goodsType as self; goodsVerify2 is the argument that
        // reaches goods_verify, and only when positive.
        params.put("curpage", curPage);
        params.put("gc_id", goodsVerify);
        params.put("self", goodsType);
        // flag, goods_verify and c_id are each omitted when empty or not positive; for example
        // goodsVerify2 0 and goodsClassId 5 sends c_id=5 and no goods_verify.
        if (!TextUtils.isEmpty(flag)) {
            params.put("flag", flag);
        }
        if (goodsVerify2 > 0) {
            params.put("goods_verify", goodsVerify2);
        }
        if (goodsClassId > 0) {
            params.put("c_id", goodsClassId);
        }

        request("act=adt_store_goods_league&op=goods_list_by_class", params, callback);
    }

    /**
     * 获取特产分类
     */
    public static void getGoodsClass(String flag, int self, int goodsVerify, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // self uses >= 0 while goods_verify uses > 0, so self=0 is sent but goods_verify=0 is not;
        // a negative self leaves that field out.
        if (!TextUtils.isEmpty(flag)) {
            params.put("flag", flag);
        }
        if (self >= 0) {
            params.put("self", self);
        }
        if (goodsVerify > 0) {
            params.put("goods_verify", goodsVerify);
        }
        request("act=adt_store_goods_league&op=goods_class", params, callback);
    }

    /**
     * 按分类id获取特产分类(type未使用)
     */
    public static void getLeagueGoodsClassByIds(String flag, int type, String classIds, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // This uses the same endpoint as getGoodsClass, with self fixed at 0 and flag put
        // even when empty. type is never sent.
        params.put("self", 0);
        params.put("flag", flag);
        params.put("c_ids", classIds);
        request("act=adt_store_goods_league&op=goods_class", params, callback);
    }

    /**
     * 投诉列表
     */
    public static void getComplainList(String flag, int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // flag is added with no emptiness check, the page goes as a string, and the handle
        // returned by post is dropped.
        params.add("flag", flag);
        params.add("curpage", "" + curPage);
        post("act=adt_store&op=adt_complain_list", params, callback);
    }

    /**
     * 通过url地址获取数据
     */
    public static void getByUrl(String url, ApiCallback callback) {
        // Skips RequestUrl.buildUrl: the url goes to ActivityManager.requestByUrl as given, with
        // null for the first and third arguments.
        ActivityManager.getInstance().requestByUrl(null, url, null, callback);
    }

    /**
     * 可用预存款明细
     */
    public static void getAvailableDeposit(int curPage, String distype, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // distype is sent as lg_type with no check.
        params.put("curpage", curPage);
        params.put("lg_type", distype);
        request("act=adt_store&op=adt_available_predeposit", params, callback);
    }

    /**
     * 根据二维码获取商品信息
     */
    public static void getGoodsByCode(String goodsCode, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The scanned code goes under bar_code, the same key the league save and edit calls use.
        params.put("bar_code", goodsCode);
        request("act=adt_store_goods&op=get_goods_by_code", params, callback);
    }

    /**
     * 添加二维码商品
     */
    public static void addGoodsByCode(int goodsId, String goodsCode, String goodsSize
            , float goodsPrice, int goodsStorage, int freeDelivery, int goodsGc1
            , String goodsImageMain, int goodsMarkHot, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // goodsCode is sent under goods_name, not bar_code; gc_id_2 goes when goodsMarkHot >= 0,
        // so 0 is included and a negative value leaves it out, and the image goes under
        // goods_image only when non-empty.
        params.put("goods_id", goodsId);
        params.put("goods_name", goodsCode);
        params.put("goods_size", goodsSize);
        params.put("goods_price", goodsPrice);
        params.put("goods_storage", goodsStorage);
        params.put("free_delivery", freeDelivery);
        params.put("gc_id", goodsGc1);
        if (goodsMarkHot >= 0) {
            params.put("gc_id_2", goodsMarkHot);
        }
        if (!TextUtils.isEmpty(goodsImageMain)) {
            params.put("goods_image", goodsImageMain);
        }
        request("act=adt_store_goods&op=add_goods_by_code", params, callback);
    }

    /**
     * 删除订单
     */
    public static void refuseOrder(int orderId, String orderSn, String paySn
            , String cancelMsg, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // All four fields are always put; the op is order_del, distinct from the order_delete op
        // used by deleteOrderById.
        params.put("order_id", orderId);
        params.put("order_sn", orderSn);
        params.put("pay_sn", paySn);
        params.put("cancel_msg", cancelMsg);
        request("act=adt_store_order&op=order_del", params, callback);
    }

    /**
     * 根据订单id删除订单
     */
    public static void deleteOrderById(int orderId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("order_id", orderId);
        request("act=adt_store_order&op=order_delete", params, callback);
    }

    /**
     * 获取限时降价列表
     */
    public static void getPromotionGoods(int curPage, int state, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("curpage", curPage);
        // promotion_type goes only when state >= 0; a negative state leaves it out.
        if (state >= 0) {
            params.put("promotion_type", state);
        }
        request("act=adt_store_goods&op=adt_goods_promotion", params, callback);
    }

    /**
     * 获取我的特产分类
     */
    public static void getGoodsClassList(ApiCallback callback) {
        request("act=adt_store_goods&op=adt_class", new AppInfoParams(), callback);
    }

    /**
     * 删除商家特产
     */
    public static void deleteGoods(int goodId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodId);
        request("act=adt_store_goods&op=adt_delete_goods", params, callback);
    }

    /**
     * 获取明细
     */
    public static void getIncomeSchedules(int curpPageNum, String type, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("curpage", curpPageNum);
        // type becomes a key name with an empty value: type "x" sends curpage plus x="", and a
        // null or empty type sends only curpage.
        if (!TextUtils.isEmpty(type)) {
            params.put(type, "");
        }
        request("act=adt_store&op=income_schedules", params, callback);

    }

    /**
     * 订单列表
     */
    public static void getOrdersByState(int orderStatus, int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Uses the same index op as getOrderList and getOrderListByTime, here with order_state and
        // the page only.
        params.put("order_state", orderStatus);
        params.put("curpage", curPage);
        request("act=adt_store_order&op=index", params, callback);
    }

    /**
     * 获取所有的商铺数据
     */
    public static void getChildAccountList(ApiCallback callback) {
        request("act=adt_store&op=get_child_store_lists", new AppInfoParams(), callback);
    }


    /**
     * 添加子商铺
     */
    public static void addChildAccount(String name, String phone, String verifyCode, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // name is sent as true_name, next to the mobile and the verification code.
        params.put("true_name", name);
        params.put("mobile", phone);
        params.put("vertify_code", verifyCode);
        request("act=adt_store&op=adt_add_child_store", params, callback);
    }

    /**
     * 更改子商铺商铺状态
     */
    public static void updateChildAccountStatus(int memberId, int status, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // status is sent under type, and member_id comes from an int.
        params.put("member_id", memberId);
        params.put("type", status);
        request("act=adt_store&op=adt_change_child_store_status", params, callback);
    }

    /**
     * 获取学校通告
     */
    public static void getSchoolNewsList(int curPageNum, int classId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // classId is always sent, even 0.
        params.put("curpage", curPageNum);
        params.put("class_id", classId);
        request("act=adt_store&op=get_school_news_list", params, callback);
    }

    /**
     * 学校通告类别
     */
    public static void getSchoolClass(ApiCallback callback) {
        request("act=adt_store&op=get_school_class", new AppInfoParams(), callback);
    }

    /**
     * 获取学校通告详情
     */
    public static void getSchoolNewsDetail(int id, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The news id goes under the plain key id.
        params.put("id", id);
        request("act=adt_store&op=get_school_news_detail", params, callback);
    }

    /**
     * 消息列表
     */
    public static void getMsgList(int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Only the page number is sent.
        params.put("curpage", curPage);
        request("act=adt_store_order&op=msg_list", params, callback);
    }

    /**
     * 标记消息为已读
     */
    public static void markOrdersRead(String orderId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // orderId is sent under smids, the same key deleteMsg uses for its message id string.
        params.put("smids", orderId);
        request("act=adt_store_order&op=mark_as_read", params, callback);
    }

    /**
     * 删除消息
     */
    public static void deleteMsg(String msgId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The message id string goes under smids as given.
        params.put("smids", msgId);
        request("act=adt_store_order&op=del_msg", params, callback);
    }

    /**
     * 设置推送注册id
     */
    public static void setRegistrationId(String jpushId, String klAlias, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // jpushId goes under username and klAlias under registration_id, the keys login also
        // sends.
        params.put("username", jpushId);
        params.put("registration_id", klAlias);
        request("act=adt_store&op=set_registrationid", params, callback);
    }

    /**
     * 查询历史订单factor为0的接口
     */
    public static RequestHandle getOrderList(int curPage, String time, int factor, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // time is sent as buyer_mobile when non-empty; turn_over goes only when factor is 1, so
        // its value is always 1 and any other factor leaves it out; this goes through post on the
        // same op that getOrdersByState and getOrderListByTime reach through request.
        params.put("curpage", curPage);

        if (!TextUtils.isEmpty(time)) {
            params.put("buyer_mobile", time);
        }
        if (factor == 1) {
            params.put("turn_over", factor);
        }
        return post("act=adt_store_order&op=index", params, callback);

    }

    public static void receiveOrder(ApiCallback callback, int orderId) {
        // Uses order_receive; confirmReceiveOrder uses order_receive_end with a consume code.
        AppInfoParams params = new AppInfoParams();
        params.put("order_id", orderId);
        request("act=adt_store_order&op=order_receive", params, callback);
    }

    /**
     * 发货
     */
    public static void sendOrder(ApiCallback callback, int orderId) {
        AppInfoParams params = new AppInfoParams();
        // Only the order id is sent, to order_send.
        params.put("order_id", orderId);
        request("act=adt_store_order&op=order_send", params, callback);
    }

    /**
     * 获取订单
     */
    public static void getOrderListByTime(int factor, int curPage, long startMinute, long endMinute, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // factor goes to order_state, and the start and end times are sent as longs under
        // start_time and end_time.
        params.put("order_state", factor);
        params.put("curpage", curPage);
        params.put("start_time", startMinute);
        params.put("end_time", endMinute);
        request("act=adt_store_order&op=index", params, callback);
    }

    /**
     * 订单详情
     */
    public static void getOrderDetail(int orderId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("order_id", orderId);
        request("act=adt_store_order&op=order_detail", params, callback);
    }

    /**
     * 获取订单总数
     */
    public static void getOrderStat(long startTime, long endTime, ApiCallback callback) {
        // Same op as getOrderStats, but this call adds a time range.
        AppInfoParams params = new AppInfoParams();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        request("act=adt_store_order&op=order_stat_nu", params, callback);
    }

    /**
     * 获取推广文章
     */
    public static RequestHandle getSaleArticleList(final int curPage, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Goes through post and returns the handle.
        params.put("curpage", curPage);
        return post("act=adt_article&op=sale_article_list", params, callback);
    }

    /**
     * 获取账号安全度信息
     */
    public static void getSecurityStat(ApiCallback callback) {
        request("act=adt_store&op=security_stat", new AppInfoParams(), callback);
    }

    /**
     * 获取各类订单的数量
     */
    public static void getOrderStats(ApiCallback callback) {
        request("act=adt_store_order&op=order_stat_nu", new AppInfoParams(), callback);
    }

    /**
     * 接取订单后获取订单详情
     */
    public static void getPickOrderDetail(ApiCallback callback, String orderId) {
        AppInfoParams params = new AppInfoParams();
        // Uses add and post, and the handle returned by post is dropped.
        params.add("order_id", orderId);
        post("act=adt_pick_order&op=order_detail", params, callback);
    }

    /**
     * 获取需要确认消费码的订单列表
     */
    public static void getPendingConfirmOrders(String keyWords, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // keyWords is sent as consume_code.
        params.put("consume_code", keyWords);
        request("act=adt_store_order&op=pend_confirm_order_list", params, callback);
    }

    /**
     * 确认消费码
     */
    public static void confirmReceiveOrder(String orderId, String consumeCode, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // order_id is added only when non-empty, while consume_code is always sent, so a call with
        // only a consume code still goes out.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        params.put("consume_code", consumeCode);
        request("act=adt_store_order&op=order_receive_end", params, callback);
    }

    /**
     * 修改库存
     */
    public static void editStorage(int goodsId, int num, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodsId);
        // num is sent as given, with no range check.
        params.put("num", num);
        request("act=adt_store_goods&op=adt_edit_storage", params, callback);
    }

    /**
     * 下架不合格商品
     */
    public static void setGoodsDown(int goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        params.put("goods_id", goodsId);
        request("act=adt_store_goods_league&op=goods_down", params, callback);
    }


    /**
     * 添加店铺服务区域
     */
    public static void addServiceArea(String strServiceArea, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // The whole service area travels as one string.
        params.put("service_area", strServiceArea);
        request("act=adt_store&op=adt_add_store_service_area", params, callback);
    }


    /**
     * 获取服务端区域
     */
    public static void getServiceArea(ApiCallback callback) {
        request("act=adt_store&op=adt_get_store_service_area", new AppInfoParams(), callback);
    }

    /**
     * 删除特产
     */
    public static void deleteSpecialGoods(int goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Uses adt_delete_specially, a different op from the adt_delete_goods used by removeGoods
        // and deleteGoods.
        params.put("goods_id", goodsId);
        request("act=adt_store_goods&op=adt_delete_specially", params, callback);
    }

    /**
     * 停止推广优惠券
     */
    public static void stopSendCoupon(int couponId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Only the coupon id is sent.
        params.put("coupon_id", couponId);
        request("act=adt_store_coupon&op=stop_send_coupon", params, callback);
    }

    /**
     * 取消审核
     */
    public static void cancelCheck(int goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Only the goods id is sent.
        params.put("goods_id", goodsId);
        request("act=adt_store_goods&op=adt_cancel_check", params, callback);
    }

    /**
     * 关闭限时降价
     */
    public static void closePromotion(int goodsId, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // Only the goods id is sent, to adt_close_promotion.
        params.put("goods_id", goodsId);
        request("act=adt_store_goods&op=adt_close_promotion", params, callback);
    }

    /**
     * 自由配送
     */
    public static void setFreeDelivery(String goodsId, boolean isFreeDelivery, ApiCallback callback) {
        AppInfoParams params = new AppInfoParams();
        // goodsId is a String here; is_free=1 is put only when the flag is true, and false omits
        // the field entirely.
        params.put("goods_id", goodsId);
        if (isFreeDelivery) {
            params.put("is_free", 1);
        }
        request("act=adt_store_goods&op=adt_free_delivery", params, callback);
    }

    /**
     * 请求数据
     */
    private static RequestHandle request(String url, AppInfoParams params, ApiCallback callback) {
        // Expands the act/op fragment with RequestUrl.buildUrl and passes it to
        // ActivityManager.getInstance().request, returning its handle; most methods here ignore
        // that return value.
        String url0 = RequestUrl.buildUrl(url);
        return ActivityManager.getInstance().request(url0, params, callback);
    }

    /**
     * post方式请求数据
     */
    private static RequestHandle post(String url, AppInfoParams params, ApiCallback callback) {
        // Same URL expansion but through ActivityManager.post; only getRichGoodsList,
        // getPickOrderList, getComplainList, getOrderList, getSaleArticleList and
        // getPickOrderDetail call it.
        String url0 = RequestUrl.buildUrl(url);
        return ActivityManager.getInstance().post(url0, params, callback);
    }
}
