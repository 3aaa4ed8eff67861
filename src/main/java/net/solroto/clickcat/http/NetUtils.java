/*
 * Builds the request parameters for each server endpoint the app calls and hands them to the
 * shared OkHttpUtils instance as asynchronous POSTs, with the outcome delivered through the
 * caller's NetCallBack. getInstance returns one lazily created object that carries the endpoint
 * methods. Most of them fill a fresh HashMap with their arguments under fixed keys and pass it,
 * with a URL constant from APPURL, to the map-based norPost. That norPost also gives OkHttpUtils
 * the application instance and LoginActivity as its session-out screen. norPostUser is the one
 * route that adds the logged-in user's token by itself; elsewhere callers pass the token as an
 * argument, and the Class argument is passed through unchanged.
 */
package net.solroto.clickcat.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.okhttp.NetCallBack;

/**
 * Keeps no state between requests: every endpoint method builds its own map, so calls do not
 * affect each other except through the settings norPost applies to OkHttpUtils.
 */
public class NetUtils {


    /**
     * Public, static and not final, so any code can change it; collectionList reads it at call
     * time as the "rows" value, so with the default each page asks for 10 entries.
     */
    public static int PAGE_SIZE = 10;

    /**
     * Checks single for null, creates the object on the first call, and returns that same object
     * on every later call.
     */
    public static NetUtils getInstance(){
        if(single==null){
            single = new NetUtils();
        }
        return single;
    }

    /**
     * Stays null until the first getInstance call; only getInstance assigns it.
     */
    private static NetUtils single=null;




    /**
     * Turns the whole object into one JSON string with fastjson's JSON.toJSONString and sends it
     * through postJsonAnsy as a JSON body instead of separate fields. Unlike the map overload, it
     * does not call init or SetSessionOutCls.
     */
    public void norPost(String url,Object object,NetCallBack callBack,Class cls){
        OkHttpUtils.getInstance().postJsonAnsy(url, JSON.toJSONString(object),callBack,cls);

    }



    /**
     * The common route for the endpoint methods. A bare null argument, as in getSearchCriteria,
     * resolves to this overload because Map is more specific than Object.
     */
    public void norPost(String url, Map<String,Object> map, NetCallBack callBack, Class cls){
        // The request is handed to postAnsy first, and then the application instance is passed to
        // init and LoginActivity is set as the session-out class. Both settings are applied again
        // on every call, not once.
        OkHttpUtils.getInstance().postAnsy(url,map,callBack,cls);
        //初始化
        OkHttpUtils.getInstance().init(MyApplication.getInstance());
        //设置跳转的页面
        OkHttpUtils.getInstance().SetSessionOutCls(LoginActivity.class);
    }

    /**
     * Variant that attaches the session token itself; of the methods here, only upAccept uses it.
     */
    public void norPostUser(String url, Map<String,Object> map, NetCallBack callBack, Class cls){
        // A null map becomes an empty HashMap, so the token can still be added.
        if(map==null){
            map = new HashMap<>();
        }
        // The token is written into the map the caller passed in, replacing any "token" entry
        // already there. A map that is reused keeps it. When no user is logged in, the map is sent
        // as it is, with no token.
        if(MyApplication.getInstance().isLogin()){
            map.put("token",MyApplication.getInstance().mUser.getToken());
        }
        OkHttpUtils.getInstance().postAnsy(url,map,callBack,cls);
    }


    /**
     * @Description: 登陆
     */
    public void login(String phone, String password, NetCallBack callBack, Class cls) {
        // Sends phone and password to APPURL.LOGIN, the same URL loginByOther uses with its extra
        // third-party fields.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        norPost(APPURL.LOGIN, map, callBack, cls);
    }
    /**
     * @Description: 注册
     */
    public void registerForOther(String phone, String password, String code, int type, String account, String icon,
                                 String nick, String address, int sex, NetCallBack callBack, Class cls) {
        // Sends all nine arguments as fields to APPURL.REGIST, the same URL as register. The int
        // type and sex are boxed to Integer in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("type", type);
        map.put("account", account);
        map.put("icon", icon);
        map.put("nick", nick);
        map.put("address", address);
        map.put("sex", sex);
        norPost(APPURL.REGIST, map, callBack, cls);
    }



    /**
     * @Description: 注册
     */
    public void register(String phone, String password, String code, NetCallBack callBack, Class cls) {
        // Sends only phone, password and code to APPURL.REGIST, a subset of the fields
        // registerForOther sends to the same URL.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        norPost(APPURL.REGIST, map, callBack, cls);
    }

    /**
     * @Description: 获取验证码
     */
    public void getCaptcha(String phone, int type, NetCallBack callBack, Class cls) {
        // Sends phone and the int type, unchanged, to APPURL.CAPTCHA.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        norPost(APPURL.CAPTCHA, map, callBack, cls);
    }

    /**
     * @Description: 第三方登录
     */
    public void loginByOther(String phone, String password, int type, String account, String icon,
                             String nick, int sex, NetCallBack callBack, Class cls) {
        // Same URL as login, plus type, account, icon, nick and sex. It is registerForOther's
        // field set without code and address.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("type", type);
        map.put("account", account);
        map.put("icon", icon);
        map.put("nick", nick);
        map.put("sex", sex);
        norPost(APPURL.LOGIN, map, callBack, cls);

    }

    /**
     * @Description: 忘记密码
     */
    public void forgetPasswd(String code, String password, String phone, NetCallBack callBack, Class cls) {
        // The code, the new password and phone go to APPURL.FORGET_PASSWORD; no token is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("password", password);
        map.put("phone", phone);
        norPost(APPURL.FORGET_PASSWORD, map, callBack, cls);
    }

    /**
     * @Description: 修改个人资料
     */
    public void updateInfo(String token, String icon,int sex, String nick, String address, String school,  String work, String synopsis,NetCallBack callBack, Class cls){
        // The token is an explicit argument here rather than added through norPostUser, so the
        // caller must supply it.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("icon", icon);
        map.put("sex", sex);
        map.put("nick", nick);
        map.put("address", address);
        map.put("school", school);
        map.put("work", work);
        map.put("synopsis", synopsis);
        norPost(APPURL.Update_Info, map, callBack, cls);
    }

    /**
     * @Description: 判断第三方类型
     */
    public void judgeId(int type, String account, NetCallBack callBack, Class cls){
        // Only type and account are sent, without a token.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("account", account);
        norPost(APPURL.JUDGE_ID, map, callBack, cls);
    }


    /**
     * @Description: 获取政策列表
     */
    public void backPolicy(NetCallBack callBack, Class cls){
        // Sends an empty map rather than null, so postAnsy gets a non-null map with no fields.
        // helpList, checkVersion, getRegisterAgreement, aboutOur and explain do the same.
        Map<String, Object> map = new HashMap<>();
        norPost(APPURL.back_policy, map, callBack, cls);
    }



    /**
     * @Description: 绑定
     */
    public void bindingOther(int type, String account,String token,NetCallBack callBack, Class cls){
        // Links the account of the given type to the user identified by the token.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("account", account);
        map.put("token",token);
        norPost(APPURL.BINDING_OTHER, map, callBack, cls);
    }


    /**
     * @Description: 解绑
     */
    public void relieveBinding(int type,String token,NetCallBack callBack, Class cls){
        // Unlike bindingOther, only type and token are sent; no account is given.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("token",token);
        norPost(APPURL.RELIEVE_BINDING, map, callBack, cls);
    }


    /**
     * @Description: 修改手机号
     */
    public void changePhoneNumber(String phone,String code,String password,String token,String oldCode,NetCallBack callBack, Class cls){
        // Sends the new phone, its code, the password, the token and oldCode together in one
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code",code);
        map.put("password",password);
        map.put("token",token);
        map.put("oldCode",oldCode);
        norPost(APPURL.CHANGE_PHONE_NUMBER, map, callBack, cls);
    }

    /**
     * @Description: 获取首页相关数据
     */
    public void getHomeData(String token,NetCallBack callBack, Class cls){
        // The token is the only field.
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        norPost(APPURL.GETHOMEDATA, map, callBack, cls);
    }



    /**
     * @Description: 收藏
     */
    public void collection(String token,String id,int type,NetCallBack callBack, Class cls){
        // The id and an int type are sent with the token.
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("type",type);
        norPost(APPURL.COLLECTION, map, callBack, cls);
    }


    /**
     * @Description:收藏记录
     */
    public void collectionList(String token,int start,NetCallBack callBack, Class cls){
        // Pages by offset. "type" is always 1 and "rows" comes from PAGE_SIZE, so start=0 then
        // start=10 asks for the first two pages of 10 entries.
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",1);
        map.put("start",start);
        map.put("rows",PAGE_SIZE);
        norPost(APPURL.COLLECTIONLIST, map, callBack, cls);
    }


    /**
     * @Description:获取房源搜索数据
     */
    public void getSearchCriteria(NetCallBack callBack, Class cls){
        // Passes null instead of an empty map; what postAnsy does with null is up to OkHttpUtils.
        norPost(APPURL.GETSEARCHCRITERIA,null,callBack,cls);
    }


    /**
     * @Description:获取房源详情
     */
    public void getHouseDetail(String id,String token,NetCallBack callBack, Class cls){
        // The id of the house and the token are sent together.
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("token",token);
        norPost(APPURL.GETHOUSEDETAIL,map,callBack,cls);
    }

    /**
     * @Description:筛选结果列表
     */
    public void getFilterHouseList(Map<String ,Object> map,NetCallBack callBack, Class cls){
        // The caller's map is forwarded as it is, so the caller chooses every key, including any
        // token.
        norPost(APPURL.GETFILTERHOUSELIST,map,callBack,cls);
    }


    /**
     * Same forwarding as getFilterHouseList; only the APPURL constant differs.
     */
    public void getFilterHouseListNoToken(Map<String ,Object> map,NetCallBack callBack, Class cls){
        norPost(APPURL.GETFILTERHOUSELIST_NOTOKEN,map,callBack,cls);
    }



    /**
     * @Description:获取订单列表
     */
    public void getOrderList(String token,int rows,int page,int bigState,NetCallBack callBack, Class cls){
        // Pages by page number and row count, unlike the start/rows offset paging of
        // collectionList and evaluateList. bigState is sent alongside.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("rows",rows);
        map.put("page",page);
        map.put("bigState",bigState);
        norPost(APPURL.ORDER_LIST,map,callBack,cls);
    }

    /**
     * @Description:获取订单详情
     */
    public void getOrderDetails(String orderNo,String token,NetCallBack callBack, Class cls){
        // Sends orderNo and token; cancelOrder and deleteOrder send the same two keys and differ
        // only in the URL.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("token",token);
        norPost(APPURL.ORDER_DETAILS,map,callBack,cls);
    }


    /**
     * @Description:取消订单
     */
    public void cancelOrder(String orderNo,String token,NetCallBack callBack, Class cls){
        // Same fields as getOrderDetails, sent to APPURL.CANCEL_ORDER.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("token",token);
        norPost(APPURL.CANCEL_ORDER,map,callBack,cls);
    }

    /**
     * @Description:归档订单
     */
    public void deleteOrder(String orderNo,String token,NetCallBack callBack, Class cls){
        // Same fields as getOrderDetails, sent to APPURL.DELETE_ORDER.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("token",token);
        norPost(APPURL.DELETE_ORDER,map,callBack,cls);
    }


    /**
     * @Description: 退房申请
     */
    public void refundOrder(String orderNo,int type,String token,NetCallBack callBack, Class cls){
        // An int type is sent along with orderNo and token.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("type",type);
        map.put("token",token);
        norPost(APPURL.REFUND_ORDER,map,callBack,cls);
    }

    /**
     * @Description: 创建订单
     */
    public void createOrder(Map<String ,Object> map,NetCallBack callBack, Class cls){
        // The caller builds the whole map, as with getFilterHouseList.
        norPost(APPURL.CREATEORDER,map,callBack,cls);
    }

    /**
     * @Description: 微信签名
     */
    public void wxPayCreate(String orderNo,String token,NetCallBack callBack, Class cls){
        // Sends orderNo and token to APPURL.WXPAYCREATE; aliPayCreate sends the same keys to
        // APPURL.ALIPAYCREATE.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("token",token);
        norPost(APPURL.WXPAYCREATE,map,callBack,cls);
    }


    /**
     * @Description: 支付宝签名
     */
    public void aliPayCreate(String orderNo,String token,NetCallBack callBack, Class cls){
        // Same fields as wxPayCreate; only the URL differs.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("token",token);
        norPost(APPURL.ALIPAYCREATE,map,callBack,cls);
    }


    /**
     * @Description:获取评价列表
     */
    public void evaluateList(String houseId,int start,int rows,NetCallBack callBack, Class cls){
        // Offset paging with a caller-chosen rows count rather than PAGE_SIZE; no token is sent.
        Map<String ,Object> map = new HashMap<>();
        map.put("houseId",houseId);
        map.put("start",start);
        map.put("rows",rows);
        norPost(APPURL.EVALUATELIST,map,callBack,cls);
    }

    /**
     * @Description: 支付返回后再次修正支付状态
     */
    public void payBack(String orderNo,int flag,String creater_id,NetCallBack callBack, Class cls) {
        // The creator key is spelled "creater_id" here, while publishHouse and modifyHouse send
        // "createrId". The spelling must match what each endpoint reads.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("flag", flag);
        map.put("creater_id", creater_id);

        norPost(APPURL.PAYBACK, map, callBack, cls);
    }


    /**
     * @Description: 再次支付接口
     */
    public void payAgain(String orderNo,int payType,NetCallBack callBack, Class cls){
        // Only orderNo and the int payType are sent, with no token.
        Map<String ,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("payType",payType);

        norPost(APPURL.PAYAGAIN,map,callBack,cls);
    }


    /**
     * @Description: 消息统计接口
     */
    public void loadMsg(String token,NetCallBack callBack, Class cls){
        // The token is the only field.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);

        norPost(APPURL.LOAD_MSG,map,callBack,cls);
    }


    /**
     * @Description: 消息列表接口
     */
    public void getMsgList(String token,int type,int start,int rows,NetCallBack callBack, Class cls){
        // Offset paging with start and rows, filtered by an int type.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",type);
        map.put("start",start);
        map.put("rows",rows);
        norPost(APPURL.MSG_LIST,map,callBack,cls);
    }

    /**
     * @Description: 将某条消息设置为已阅读
     */
    public void setMgsRead(String token,String msgId,NetCallBack callBack, Class cls){
        // msgId identifies the message, sent with the token.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("msgId",msgId);
        norPost(APPURL.READ_MSG,map,callBack,cls);
    }


    /**
     * @Description: 删除某条消息
     */
    public void deleteMsg(String token,String msgId,NetCallBack callBack, Class cls){
        // Same keys as setMgsRead, sent to APPURL.DELETE_MSG.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("msgId",msgId);
        norPost(APPURL.DELETE_MSG,map,callBack,cls);
    }


    /**
     * @Description: 发布评价
     */
    public void createEvalua(String token,String orderNo,int praise,String content,String images,NetCallBack callBack, Class cls){
        // images is one String, so the caller must join several images into it before the call.
        Map<String ,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("orderNo",orderNo);
        map.put("praise",praise);
        map.put("content",content);
        map.put("images",images);
        norPost(APPURL.CREATEEVALUE,map,callBack,cls);
    }

    /**
     * @Description: 我的优惠券
     */
    public void myCoupon(int rows,int page,int type,int price,String token,NetCallBack callBack,Class cls){
        // rows, page, type and token are always sent; price is added only when it is positive.
        Map<String ,Object> map = new HashMap<>();
        map.put("rows",rows);
        map.put("page",page);
        map.put("type",type);
        // With price 0 or negative, no "price" key is sent; with price 50, "price"=50 is added.
        if(price>0)map.put("price",price);
        map.put("token",token);
        norPost(APPURL.MY_COUPON,map,callBack,cls);
    }

    /**
     * @Description: 帮助中心列表接口
     */
    public void helpList(NetCallBack callBack,Class cls){
        // Sends an empty map to APPURL.APP_HELP.
        Map<String ,Object> map = new HashMap<>();
        norPost(APPURL.APP_HELP,map,callBack,cls);
    }


    /**
     * @Description: 帮助中心详情
     */
    public void helpDetails(String id,NetCallBack callBack,Class cls){
        // The id is the only field.
        Map<String ,Object> map = new HashMap<>();
        map.put("id",id);
        norPost(APPURL.HELP_DETAILS,map,callBack,cls);
    }


    /**
     * @Description:系统信息
     */
    public void appSystem(int type,NetCallBack callBack,Class cls){
        // The int type is the only field.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        norPost(APPURL.APP_SYS,map,callBack,cls);
    }


    /**
     * @Description:app版本信息
     */
    public void checkVersion(NetCallBack callBack,Class cls){
        // Sends an empty map to APPURL.UPDATE_APP.
        Map<String ,Object> map = new HashMap<>();
        norPost(APPURL.UPDATE_APP,map,callBack,cls);
    }





    /**
     * From here on, the phone number is sent under "mobile", not the "phone" key the methods above
     * use.
     */
    public void getRegisterAgreement(NetCallBack callback, Class claz){
        Map<String,Object> params = new HashMap<>();
        norPost(APPURL.REGIST_CONTENT,params,callback,claz);
    }
    /**
     * mobile and authCode are sent for the server to check; nothing is checked locally.
     */
    public void verification(String mobile, String authCode, NetCallBack callback, Class claz){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("authCode",authCode);
        norPost(APPURL.VERI_FICATION,params,callback,claz);
    }
    /**
     * passwd and passwdd are both sent as given; the two are not compared before the request.
     */
    public void editPwd(String mobile, String passwd, String passwdd, String code, NetCallBack callback, Class claz){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("passwd",passwd);
        params.put("passwdd",passwdd);
        params.put("code",code);
        norPost(APPURL.EDIT_PWD,params,callback,claz);
    }
    /**
     * The same two password fields as editPwd, but no code.
     */
    public void updatPayPasswd(String mobile, String passwd, String passwdd, NetCallBack callback, Class claz) {
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("passwd",passwd);
        params.put("passwdd",passwdd);
        norPost(APPURL.UPDATE_PAY,params,callback,claz);
    }



    /**
     * Sends an empty map to APPURL.ABOUT_OUR.
     */
    public void aboutOur(NetCallBack callback, Class claz) {
        Map<String,Object> params = new HashMap<>();
        norPost(APPURL.ABOUT_OUR,params,callback,claz);
    }
    /**
     * Sends an empty map to APPURL.EXPLAIN.
     */
    public void explain(NetCallBack callback, Class claz) {
        Map<String,Object> params = new HashMap<>();
        norPost(APPURL.EXPLAIN,params,callback,claz);
    }
    /**
     * The int type is the only field.
     */
    public void versionAnd(int type, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        norPost(APPURL.VSERSON,params,callback,claz);
    }
    /**
     * Sends the six account fields to APPURL.WX_Login. numtype is an int here.
     */
    public void ssoLogin(int numtype, String id, String name, String mobile, String registId, String avatar, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("numtype",numtype);
        params.put("id",id);
        params.put("name",name);
        params.put("mobile",mobile);
        params.put("registId",registId);
        params.put("avatar",avatar);
        norPost(APPURL.WX_Login,params,callback,claz);
    }
    /**
     * numtype is a String here, unlike the int in ssoLogin, so the map holds a String value for
     * the same key.
     */
    public void checkPhone(String mobile,String numtype, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("numtype",numtype);
        norPost(APPURL.CHECK_PHONE,params,callback,claz);
    }
    /**
     * Only mobile is sent, with no token or code.
     */
    public void updatPhone(String mobile, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mobile);
        norPost(APPURL.UPDATE_PHONE,params,callback,claz);
    }
    /**
     * The only caller of norPostUser, so the session token is added when a user is logged in and
     * left out otherwise.
     */
    public void upAccept(int accept, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("accept",accept);
        norPostUser(APPURL.UP_ACCEPT,params,callback,claz);
    }
    /**
     * Pages by page and size, with type and deviceId sent as strings.
     */
    public void getindent(String type,String deviceId,int page,int size, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        params.put("deviceId",deviceId);
        params.put("page",page);
        params.put("size",size);
        norPost(APPURL.GTE_INTENT,params,callback,claz);
    }

    /**
     * userId is the only field.
     */
    public void myAccount (String userId, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        norPost(APPURL.MY_ACCOUNT,params,callback,claz);
    }
    /**
     * Pages by page and size for the given userId; myBill uses the same three keys.
     */
    public void myRecord (String userId, int page, int size, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("page",page);
        params.put("size",size);
        norPost(APPURL.MY_RECORD,params,callback,claz);
    }
    /**
     * Same fields as myRecord, sent to APPURL.MY_BILL.
     */
    public void myBill (String userId, int page, int size, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("page",page);
        params.put("size",size);
        norPost(APPURL.MY_BILL,params,callback,claz);
    }
    /**
     * Only userId is sent, with no paging fields.
     */
    public void recordList (String userId,  NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        norPost(APPURL.RECORD,params,callback,claz);
    }

    /**
     * The String type is the only field.
     */
    public void global (String type, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        norPost(APPURL.GLOBAL,params,callback,claz);

    }
    /**
     * "type" is always 2. The URL is written here as a literal rather than taken from APPURL, so
     * changing the APPURL constants does not change where this request goes.
     */
    public void amenities (int page, NetCallBack callback, Class claz ){
        Map<String,Object> params = new HashMap<>();
        params.put("type",2);
        params.put("page",page);
        norPost("https://api.example:9010/app/front/house/mylove/ispure",params,callback,claz);
    }
    public void houseEdt (String carousel,String wedName,double wedPrice,String wedAddress,int isAcceptCoupon,
                          int classifyId,String type,String policyId,String nightNum,String remark,String bedNum,
                          String bathroomNum,String bedroomNum,String lodgerNum,String beginTime,String endTime,
                          String wedId,String extra,Double longitude,Double latitude,String amenitiesId,String stay,NetCallBack callback, Class claz){
        // Keys match the parameter names except "isAcceptCounpon", which is spelled as written.
        // Null longitude or latitude values go into the HashMap as null entries.
        Map<String,Object> params = new HashMap<>();
        params.put("carousel",carousel);
        params.put("wedName",wedName);
        params.put("wedPrice",wedPrice);
        params.put("wedAddress",wedAddress);
        params.put("isAcceptCounpon",isAcceptCoupon);
        params.put("classifyId",classifyId);
        params.put("type",type);
        params.put("policyId",policyId);
        params.put("nightNum",nightNum);
        params.put("remark",remark);
        params.put("bedNum",bedNum);
        params.put("bathroomNum",bathroomNum);
        params.put("bedroomNum",bedroomNum);
        params.put("lodgerNum",lodgerNum);
        params.put("beginTime",beginTime);
        params.put("endTime",endTime);
        params.put("wedId",wedId);
        params.put("extra",extra);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("amenitiesId",amenitiesId);
        params.put("stay",stay);
        norPost(APPURL.HOUSE_EDT,params,callback,claz);
    }
    public void publishTest (String carousel,String wedName,double wedPrice,String wedAddress,String type,
                             String peopleNum,String remark,String requirement,String extra,String beginTime,
                             String endTime,String wedId,Double longitude,Double latitude,NetCallBack callback, Class claz){
        // Sends all fourteen value arguments under their parameter names to APPURL.PUBLISH_TEST.
        // The Double coordinates may be null entries.
        Map<String,Object> params = new HashMap<>();
        params.put("carousel",carousel);
        params.put("wedName",wedName);
        params.put("wedPrice",wedPrice);
        params.put("wedAddress",wedAddress);
        params.put("type",type);
        params.put("peopleNum",peopleNum);
        params.put("remark",remark);
        params.put("requirement",requirement);
        params.put("beginTime",beginTime);
        params.put("endTime",endTime);
        params.put("wedId",wedId);
        params.put("extra",extra);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        norPost(APPURL.PUBLISH_TEST,params,callback,claz);
    }
    public void message (String type, int page, int size, NetCallBack callback, Class claz){
        // Pages by page and size with a String type.
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        norPost(APPURL.MESSAGE,params,callback,claz);
    }
    public void webList (int page, int size, String type, NetCallBack callback, Class claz   ){
        // Pages by page and size with a String type.
        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("type",type);
        norPost(APPURL.WEBLIST,params,callback,claz);
    }
    public void webDelete (String style, String type, String wedid, NetCallBack callback, Class claz   ){
        // The id is sent under the lowercase key "wedid", while webInfo and houseEdt use "wedId".
        Map<String,Object> params = new HashMap<>();
        params.put("style",style);
        params.put("type",type);
        params.put("wedid",wedid);
        norPost(APPURL.WEBDELETE,params,callback,claz);
    }
    public void webInfo (String wedId,NetCallBack callback, Class claz   ){
        // wedId is the only field.
        Map<String,Object> params = new HashMap<>();
        params.put("wedId",wedId);
        norPost(APPURL.WEBINFO,params,callback,claz);
    }
    public void remove (String type,NetCallBack callback, Class claz   ){
        // The String type is the only field.
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        norPost(APPURL.REMOVE,params,callback,claz);
    }
    public void deleteNews (String newsId,NetCallBack callback, Class claz   ){
        // newsId is the only field.
        Map<String,Object> params = new HashMap<>();
        params.put("newsId",newsId);
        norPost(APPURL.DELETENEWS,params,callback,claz);
    }
    public void getRecentList (String userId,int size,NetCallBack callback, Class claz   ){
        // size limits the request; no page or offset is sent.
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("size",size);
        norPost(APPURL.GETRECENTLIST,params,callback,claz);
    }
    /**
     * @Description: 房东实名认证
     */
    public void landlordAuth(String token, String checkName, String idCard, String idPica, String idPicb,NetCallBack callback, Class claz   ){
        // Sends the token, checkName, idCard and the two picture fields idPica and idPicb.
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("checkName",checkName);
        params.put("idCard",idCard);
        params.put("idPica",idPica);
        params.put("idPicb",idPicb);
        norPost(APPURL.LANDLORDAUTH,params,callback,claz);
    }
    /**
     * 发布（修改）房屋
     */
    public void publishHouse(String image, String title, int price, String address, String policyId, String starTime,
                             String endTime, String device, String lat, String lng, String cost, String label,
                             String cover, String state, String content, String contact, String telephone,
                             String creater_id, String icon , int stay, int type, String manage , String types,
                             String participant , NetCallBack callback, Class claz){
        // Several keys differ from the parameter names: policyId is sent as "policy", telephone as
        // "telphone" and creater_id as "createrId". The "type" key carries the String types
        // argument.
        Map<String,Object> params = new HashMap<>();
        params.put("image",image);
        params.put("title",title);
        params.put("price",price);
        params.put("address",address);
        params.put("policy",policyId);
        params.put("content",content);
        params.put("starTime",starTime);
        params.put("endTime",endTime);
        params.put("device",device);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("cost",cost);
        params.put("label",label);
        params.put("cover",cover);
        params.put("state",state);
        params.put("contact",contact);
        params.put("telphone",telephone);
        params.put("createrId",creater_id);
        params.put("icon",icon);
        params.put("stay",stay);
        params.put("type",types);
        params.put("manage",manage);
        // "types" is always the string "100", whatever the arguments are.
        params.put("types","100");
        params.put("participant",participant);
        norPost(APPURL.PUBLISH_HOUSE,params,callback,claz);
    }

    /**
     * @Description: 修改房屋信息
     */
    public void modifyHouse(String id, String image, String title, int price, String address, String policyId, String starTime,
                            String endTime, String device, String lat, String lng, String cost, String label, String cover,
                            String state, String content, String contact, String telephone, String creater_id, String icon,
                            int stay, int type, String manage, String types, String participant, NetCallBack callback,
                            Class cls){
        // Sends id plus the same keys as publishHouse. Here "type" carries the int type argument
        // and "types" carries the String types argument, both as passed.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("image",image);
        params.put("title",title);
        params.put("price",price);
        params.put("address",address);
        params.put("policy",policyId);
        params.put("content",content);
        params.put("starTime",starTime);
        params.put("endTime",endTime);
        params.put("device",device);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("cost",cost);
        params.put("label",label);
        params.put("cover",cover);
        params.put("state",state);
        params.put("contact",contact);
        params.put("telphone",telephone);
        params.put("createrId",creater_id);
        params.put("icon",icon);
        params.put("stay",stay);
        params.put("type",type);
        params.put("manage",manage);
        params.put("types",types);
        params.put("participant",participant);
        norPost(APPURL.MODIFY_HOUSE,params,callback,cls);
    }

    /**
     * @Description: 房东查看房屋
     */
    public void getLandlordHorse(String token,String state, int start,int rows,NetCallBack callback ,Class cls){
        // Offset paging with start and rows, filtered by a String state.
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("state",state);
        params.put("start",start);
        params.put("rows",rows);
        norPost(APPURL.LANDLORD_HOUSE,params,callback,cls);
    }

    /**
     * @Description:房东删除房源信息
     */
    public void deleteLandlordHorse(String id,NetCallBack callback ,Class cls){
        // Only the id is sent.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        norPost(APPURL.LANDLORD_DELETE,params,callback,cls);
    }

    /**
     * @Description:房东上下线房源
     */
    public void onOffLandlordHorse(String id,String type,NetCallBack callback ,Class cls){
        // The id and a String type are sent to APPURL.LANDLORD_ON_OFF.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("type",type);
        norPost(APPURL.LANDLORD_ON_OFF,params,callback,cls);
    }

    /**
     *
     * @Description:房东店面详情
     */
    public void getLandlordDetail(String id,NetCallBack callback ,Class cls){
        // Only the id is sent.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        norPost(APPURL.LANDLORD_DETAIIL,params,callback,cls);

    }

    /****************************************钱包相关的接口************************************************/

    /**
     * @Description: 查看余额
     */
    public void getRemain(String id,NetCallBack callback ,Class cls){
        // The id is the only field; no token is sent.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        norPost(APPURL.GET_REMAIN,params,callback,cls);
    }




    /**
     * @Description: 提现
     */
    public void withdraw(String ucard,String money,String token,NetCallBack callback ,Class cls){
        // The amount is sent as a String, so formatting and parsing are up to the caller and the
        // server.
        Map<String,Object> params = new HashMap<>();
        params.put("ucard",ucard);
        params.put("money",money);
        params.put("token",token);
        Log.e("aaa",APPURL.USER_WITHDRAW);
        norPost(APPURL.USER_WITHDRAW,params,callback,cls);
    }


    /**
     * @Description: 校验接口
     */
    public void validate(String id,String payId,NetCallBack callback ,Class cls){
        // Sends id and payId to APPURL.USER_WITHDRAW_VALIDATE; verifyPayPassword sends the same
        // two keys to its own URL.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("payId",payId);
        norPost(APPURL.USER_WITHDRAW_VALIDATE,params,callback,cls);
    }



    /**
     * @Description:提现列表
     */
    public void withdrawList(String token,int state,int start, int rows,NetCallBack callback ,Class cls){
        // Offset paging with start and rows, filtered by an int state.
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("state",state);
        params.put("start",start);
        params.put("rows",rows);
        norPost(APPURL.WITHDRAW_LIST,params,callback,cls);
    }


    /**
     * @Description:添加支付宝
     */
    public void addAliPay(String token, String ucard, String ucardName, NetCallBack callback ,Class cls){
        // Sends the token, ucard and ucardName; updateAlipayPassword sends the same three keys to
        // a different URL.
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("ucard",ucard);
        params.put("ucardName",ucardName);
        norPost(APPURL.ADD_ALIPAY,params,callback,cls);
    }




    /**
     * @Description:查询支付密码
     */
    public void verifyPayPassword(String id, String payId, NetCallBack callback ,Class cls){
        // Same keys as validate, sent to APPURL.VERIFY_PAY_PASSWORD.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("payId",payId);
        norPost(APPURL.VERIFY_PAY_PASSWORD,params,callback,cls);
    }



    /**
     * @Description:重置
     */
    public void updatePayPassword(String code , String payId , String phone , NetCallBack callback ,Class cls){
        // Identifies the user by phone and code rather than by token.
        Map<String,Object> params = new HashMap<>();
        params.put("code",code);
        params.put("payId",payId);
        params.put("phone",phone);
        norPost(APPURL.UPDATE_PAY_PASSWORD,params,callback,cls);
    }


    /**
     * @Description:更换支付宝
     */
    public void updateAlipayPassword(String token, String ucard, String ucardName, NetCallBack callback ,Class cls){
        // Same fields as addAliPay, sent to APPURL.UPDATE_ALIPAY_PASSWORD.
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("ucard",ucard);
        params.put("ucardName",ucardName);
        norPost(APPURL.UPDATE_ALIPAY_PASSWORD,params,callback,cls);
    }






}
