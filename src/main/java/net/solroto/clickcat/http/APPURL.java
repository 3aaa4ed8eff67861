/*
 * Gathers the app's HTTP endpoint addresses as named string constants in one interface. Nearly
 * every value is BASE_URL plus a path, so moving the server only needs BASE_URL changed; PIC_URL
 * is the one address on a separate host. Each value is a compile-time constant, so Java inlines it
 * into the classes that use it, and those classes must be recompiled after a change. Several names
 * resolve to identical strings.
 */
package net.solroto.clickcat.http;

/**
 * Fields in an interface are implicitly public, static and final, so these constants need no
 * modifiers and cannot be reassigned.
 */
public interface APPURL {
    /**
     * Has no trailing slash, so every suffix joined to it starts with "/"; for example LOGIN
     * becomes BASE_URL followed by "/front/user/login".
     */
    String BASE_URL = "https://api.example:9010/app";
    //help
    String APP_HELP = BASE_URL + "/front/sys/helpList";
    //判断id是否注册
    String JUDGE_ID = BASE_URL + "/front/user/login/third";
    //删除收藏的评论
    String REMOVE = BASE_URL + "/user/removeJudge.do";
    //支付宝支付
    String ALIPAYCREATE = BASE_URL+"/front/alipay/pay/create";
    //微信支付
    String WXPAYCREATE = BASE_URL+"/front/wx/pay/create";
    //刷新意向页
    String GTE_INTENT = BASE_URL + "/usersupport/getindent.do";
    String UP_ACCEPT = BASE_URL + "/usersupport/upaccept.do";
    //首页请求
    String WEBLIST = BASE_URL + "/front/index/supplier";
    //服务条款
    String back_policy = BASE_URL + "/front/policy/list";
    /**
     * 版本更新
     */
     String UPDATE_APP = BASE_URL+"/front/sys/appVersionLast";

    //版本检测
    String VSERSON = BASE_URL+"/usersupport/version.do";
    //新闻删除
    String DELETENEWS = BASE_URL + "/wed/sysNewsdel.do";
    //系统消息
    String MESSAGE = BASE_URL + "/wed/sysNewslist.do";
    //修改房源
    String HOUSE_EDT = BASE_URL + "/wed/publishHold.do";
    //编辑
    String PUBLISH_TEST = BASE_URL + "/wed/publishTest.do";
    //删除
    String WEBDELETE = BASE_URL + "/wed/webDelete.do";
    //首页数据
    String WEBINFO = BASE_URL + "/wed/webInfo.do";
    //发送验证码
    String CAPTCHA = BASE_URL + "/front/user/send/code";
    //忘记密码
    String EDIT_PWD = BASE_URL + "/user/updatPasswd.do";
    //检查手机号是否注册过
    String CHECK_PHONE = BASE_URL + "/user/checkPhone.do";
    //用户微信登录
    String WX_Login = BASE_URL + "/user/sso.do";
    //更改支付密码
    String UPDATE_PAY = BASE_URL + "/user/updatPayPasswd.do";
    //修改手机号
    String UPDATE_PHONE = BASE_URL + "/user/updatPhone.do";
    //获取图片
    String PIC_URL = "http://media.example/images/";
    //注册_内容
    String REGIST_CONTENT = BASE_URL + "/user/register.do";
    //认证
    String VERI_FICATION = BASE_URL + "/user/verification.do";
    //登录
    String LOGIN = BASE_URL + "/front/user/login";
    //用户注册
    String REGIST = BASE_URL + "/front/user/reg";
    //条款约定
    String EXPLAIN=BASE_URL+"/user/explain.do";
    //关于我们
    String ABOUT_OUR=BASE_URL+"/user/aboutOur.do";

    /**
     * 微信支付宝登录后绑定手机号码
     */
    String ADD_ALIPAY=BASE_URL+"/front/user/insert";
    /**
     * 各种底层数据获取接口
     *
     */
    String GLOBAL=BASE_URL+"/attribute/getQQLP.do";

    /**
     * 房源综合数据
     */
    String AMENITIES=BASE_URL+"/wed/amenities.do";
    /**
     * Points to /front/user/password, a different path from EDIT_PWD even though both are
     * commented as forgot-password; pick the constant by the path the server expects.
     */
    String FORGET_PASSWORD=BASE_URL+"/front/user/password";//忘记密码
    //个人中心
    /**
     * 修改手机号码
     */
    String CHANGE_PHONE_NUMBER=BASE_URL+"/front/user/phone";//修改手机号码
    /**
     * 修改安全密码
     */
    String UPDATE_PAY_PASSWORD=BASE_URL+"/front/user/paypwd";//修改安全密码
    /**
     * 修改支付宝安全密码
     */
    String UPDATE_ALIPAY_PASSWORD= BASE_URL+"/front/user/wans";//修改支付宝安全密码
    /**
     * Ends in /reg/third, beside JUDGE_ID's /login/third and RELIEVE_BINDING's /remove/third, so
     * the three third-party account calls share the /front/user prefix.
     */
    String BINDING_OTHER=BASE_URL+"/front/user/reg/third";//绑定注册
    /**
     * 首页预加载
     */
    String GETHOMEDATA= BASE_URL+"/front/index/load";
    /**
     * 首页地区专区预加载
     * 本地专区
     */
    String GETFILTERHOUSELIST= BASE_URL+"/front/house/searches";
    /**
     * Differs from GETFILTERHOUSELIST only by the missing trailing s in "search", a one-letter
     * difference that is easy to break when editing.
     */
    String GETFILTERHOUSELIST_NOTOKEN= BASE_URL+"/front/house/search";
    String GETSEARCHCRITERIA= BASE_URL+"/front/house/search/load";
    /**
     * Holds exactly the same string as RECORD below, so either name reaches
     * /home/getRecentList.do; editing one does not change the other.
     */
    String GETRECENTLIST= BASE_URL+"/home/getRecentList.do";
    /**
     * 房源详情
     */
    String GETHOUSEDETAIL= BASE_URL+"/front/house/single";
    String RECORD= BASE_URL+"/home/getRecentList.do";
    String CREATEORDER= BASE_URL+"/front/order/create";
    String PAYBACK= BASE_URL+"/front/pay/callback";
    /**
     * COLLECTION and COLLECTIONLIST share /front/user/follow; the list form appends /page, the
     * same paging suffix as ORDER_LIST and MSG_LIST.
     */
    String COLLECTION= BASE_URL+"/front/user/follow";
    String EVALUATELIST= BASE_URL+"/front/user/evaluate/list";
    String PAYAGAIN= BASE_URL+"/front/pay/go";
    String CREATEEVALUE= BASE_URL+"/front/user/evaluate/create";
    String COLLECTIONLIST= BASE_URL+"/front/user/follow/page";
    /**
     * 我的钱包
     */
    String USER_WITHDRAW_VALIDATE = BASE_URL+"/front/user/validate";// 提现前密码验证
    /**
     * Sits under /front/order rather than /front/pay, the same prefix WITHDRAW_LIST uses with
     * /list.
     */
    String USER_WITHDRAW = BASE_URL+"/front/order/withdraw";// 提现
    String GET_REMAIN=BASE_URL+"/front/pay/remainder";
    String MY_ACCOUNT = BASE_URL+"/merchant/myAccount.do";// 我的账户
    String MY_BILL = BASE_URL+"/merchant/myBill.do";// 我的账单
    String MY_RECORD = BASE_URL+"/merchant/myRecord.do";// 我的交易记录
    String WITHDRAW_LIST = BASE_URL+"/front/order/list";//提现记录
    //创建退款订单 、、
    String REFUND_ORDER = BASE_URL +"/front/order/refund";
    //删除订单 、、 订单列表
    String DELETE_ORDER = BASE_URL +"/front/order/delete";
    //取消订单  、、 订单列表
    String CANCEL_ORDER = BASE_URL +"/front/order/cancel";
    //解除授权
    String RELIEVE_BINDING = BASE_URL + "/front/user/remove/third";

/*****************************Order************************************/
    String ORDER_LIST = BASE_URL + "/front/order/page";
    /**
     * Pairs with ORDER_LIST: /page for the list, /single for one order, matching GETHOUSEDETAIL's
     * /single.
     */
    String ORDER_DETAILS = BASE_URL + "/front/order/single";

    /*******************************landlord ***************************************/
    //房东房源列表
    String LANDLORD_HOUSE = BASE_URL + "/front/index/supplier";
    //用户详情
    String LANDLORD_DETAIIL = BASE_URL + "/front/user/goodbyes";
    //房源上下架管理
    String LANDLORD_ON_OFF = BASE_URL + "/front/house/Offline";
    //修改房源
    String PUBLISH_HOUSE = BASE_URL + "/front/house/updates";
    //删除房源
    String LANDLORD_DELETE = BASE_URL + "/front/house/deletes";
    //修改房源
    String MODIFY_HOUSE = BASE_URL + "/front/house/updates";
    //房东认证
     String LANDLORDAUTH = BASE_URL + "/front/user/ResaveCheckName";
    //优惠券
     String MY_COUPON = BASE_URL + "/front/sys/coupon";
    //app系统信息
     String APP_SYS = BASE_URL + "/front/sys/appSys";
     //消息列表
     String MSG_LIST = BASE_URL + "/front/user/msg/page";
     //消息删除
     String DELETE_MSG = BASE_URL + "/front/user/msg/delete";
     //消息已读
     String READ_MSG = BASE_URL + "/front/user/msg/read";
     //加载消息
     String LOAD_MSG = BASE_URL + "/front/user/msg/load";
     //查询是否为心仪房源
     String QUERYTOOL = BASE_URL + "/front/house/mylove/ispure";
     //帮助帮助解答
     String HELP_DETAILS = BASE_URL+"/front/sys/helpInfo";
     //用户提现校验密码
    String VERIFY_PAY_PASSWORD = BASE_URL+"/front/user/validate";
    //用户个人信息修改
    String Update_Info = BASE_URL+"/front/user/edit";

}
