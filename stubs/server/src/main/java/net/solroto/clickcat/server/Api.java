package net.solroto.clickcat.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's own server (the service behind http/NetUtils.java), written from the app's callers:
 * the in-memory store, loaded from the seed file, and one handler per /app path.
 * Every answer is computed from the stored users, codes, tokens, listings, follows, orders, coupons, reviews,
 * messages, wallets and withdrawals.
 */
public class Api {

    /** A refused call: code 400 (business error) or 401 (bad token). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final long CODE_LIFE = 10 * 60 * 1000L;
    static final String[] LABELS = {"", "位房客", "个房间", "张床", "个卫生间"};

    final JSONObject seed;
    final List<JSONObject> users, houses, orders, coupons, evals, msgs, records, bills;
    final Map<String, JSONObject> codes = new HashMap<>();
    final Random rnd = new SecureRandom();
    /** Stand-in for the SMS gateway: each sent code as a line "phone type code" (set by Server). */
    File outbox;
    long nextId = 10000;
    /** Parameters of the current request (Server runs one call at a time, synchronized on this). */
    Map<String, String> params;

    Api(JSONObject seed) {
        this.seed = seed;
        users = list("users");
        houses = list("houses");
        orders = list("orders");
        coupons = list("coupons");
        evals = list("evaluations");
        msgs = list("messages");
        records = list("withdrawals");
        bills = list("bills");
        for (List<JSONObject> l : List.of(users, houses, coupons, evals, msgs, records, bills)) {
            for (JSONObject o : l) {
                String id = o.getString("id");
                if (id != null && id.matches("\\d{1,15}")) nextId = Math.max(nextId, Long.parseLong(id) + 1);
            }
        }
        for (JSONObject u : users) {
            for (String k : new String[]{"follows", "visits"}) if (u.getJSONArray(k) == null) u.put(k, new JSONArray());
            if (str(u, "token").isEmpty()) u.put("token", newToken());
        }
    }

    List<JSONObject> list(String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) for (Object o : a) l.add((JSONObject) o);
        return l;
    }

    /** Answers one call in the envelope {code, message, data}. */
    JSONObject handle(String path, Map<String, String> params) {
        this.params = params;
        JSONObject env = new JSONObject(true);
        try {
            Object data = call(path);
            env.put("code", 200);
            env.put("message", "成功");
            env.put("data", data == null ? "" : data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
            env.put("data", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("code", 400);
            env.put("message", "请求参数有误");
            env.put("data", "");
        }
        return env;
    }

    Object call(String path) {
        switch (path) {
            // ---------------------------------------------------------------- account
            case "/front/user/login": {
                JSONObject u = byPhone(s("phone"));
                if (u == null || !str(u, "password").equals(s("password"))) throw fail("手机号或密码错误");
                if (!s("account").isEmpty()) bind(u, i("type", 0), s("account"), true);
                return login(u);
            }
            case "/front/user/reg": {
                String phone = s("phone");
                if (phone.isEmpty() || s("password").isEmpty()) throw fail("请输入手机号和密码");
                if (byPhone(phone) != null) throw fail("该手机号已注册");
                checkCode(phone, 1, s("code"));
                JSONObject u = new JSONObject(true);
                u.put("id", newId());
                u.put("phone", phone);
                u.put("password", s("password"));
                u.put("nick", "咔嚓猫用户" + phone.substring(Math.max(0, phone.length() - 4)));
                for (String k : new String[]{"icon", "address", "school", "work", "synopsis", "thirdQQ", "thirdWX",
                        "thirdWB", "ucard", "ucardName", "payPassword"}) u.put(k, "");
                u.put("sex", "2");
                u.put("thirdHX", phone);
                u.put("checkStates", 0);
                u.put("balance", 0);
                u.put("follows", new JSONArray());
                u.put("visits", new JSONArray());
                if (!s("account").isEmpty()) {
                    bind(u, i("type", 0), s("account"), true);
                    u.put("sex", thirdSex(i("sex", 3)));
                    if (!s("address").isEmpty()) u.put("address", s("address"));
                }
                users.add(u);
                JSONArray welcome = seed.getJSONArray("welcomeCoupons");
                for (int k = 0; welcome != null && k < welcome.size(); k++) {
                    JSONObject w = welcome.getJSONObject(k);
                    JSONObject c = new JSONObject(true);
                    c.put("id", newId());
                    c.put("userId", id(u));
                    c.put("subtractMoney", w.getString("subtractMoney"));
                    c.put("fullMoney", w.getString("fullMoney"));
                    c.put("endTime", LocalDate.now().plusDays(w.getIntValue("days")).toString());
                    c.put("used", false);
                    coupons.add(c);
                }
                msg(u, 1, "欢迎加入咔嚓猫", "注册成功，新人优惠券已放入您的账户，快去预订心仪的房源吧。", "");
                return login(u);
            }
            case "/front/user/send/code": {
                String phone = s("phone");
                int type = i("type", 0);
                if (phone.isEmpty()) throw fail("请输入手机号");
                boolean exists = byPhone(phone) != null;
                if ((type == 1 || type == 4) && exists) throw fail("该手机号已注册");
                if ((type == 2 || type == 3 || type == 20) && !exists) throw fail("该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                JSONObject c = new JSONObject();
                c.put("code", code);
                c.put("type", type);
                c.put("time", System.currentTimeMillis());
                codes.put(phone, c);
                System.out.println("sms " + phone + " type " + type + " code " + code);
                // the code goes to the phone, never into the answer: the stand-in SMS gateway appends it to the outbox
                try {
                    Files.writeString(outbox.toPath(), phone + " " + type + " " + code + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return "";
            }
            case "/front/user/password": {
                JSONObject u = byPhone(s("phone"));
                if (u == null) throw fail("该手机号未注册");
                if (s("password").isEmpty()) throw fail("请输入新密码");
                checkCode(s("phone"), 2, s("code"));
                u.put("password", s("password"));
                return "";
            }
            case "/front/user/login/third": {
                JSONObject u = byThird(i("type", 0), s("account"));
                if (u == null) throw fail("账号未绑定");
                return login(u);
            }
            case "/front/user/reg/third": {
                JSONObject u = me();
                if (s("account").isEmpty()) throw fail("第三方账号有误");
                bind(u, i("type", 0), s("account"), false);
                return "";
            }
            case "/front/user/remove/third": {
                JSONObject u = me();
                u.put(thirdKey(i("type", 0)), "");
                return "";
            }
            case "/front/user/phone": {
                JSONObject u = me();
                String phone = s("phone");
                JSONObject other = byPhone(phone);
                if (phone.isEmpty()) throw fail("请输入新手机号");
                if (other != null && other != u) throw fail("该手机号已注册");
                checkCode(phone, 4, s("code"));
                checkCode(str(u, "phone"), 3, s("oldCode"));
                u.put("phone", phone);
                if (!s("password").isEmpty()) u.put("password", pwd(s("password")));
                return view(u);
            }
            case "/front/user/edit": {
                JSONObject u = me();
                if (!s("icon").isEmpty()) u.put("icon", s("icon"));
                u.put("sex", String.valueOf(i("sex", 2)));
                for (String k : new String[]{"nick", "address", "school", "work", "synopsis"}) u.put(k, s(k));
                return "";
            }
            case "/front/user/goodbyes":
                return view(userById(s("id")));
            case "/front/user/ResaveCheckName": {
                JSONObject u = me();
                int st = u.getIntValue("checkStates");
                if (st == 1 || st == 2) throw fail("您已提交过实名认证");
                if (s("checkName").isEmpty() || s("idCard").isEmpty() || s("idPica").isEmpty() || s("idPicb").isEmpty()) {
                    throw fail("请填写完整的认证信息");
                }
                for (String k : new String[]{"idPica", "idPicb"}) {
                    if (!Server.files.containsKey(s(k).replaceFirst("^.*?/oss/", ""))) throw fail("身份证照片未上传");
                }
                for (String k : new String[]{"checkName", "idCard", "idPica", "idPicb"}) u.put(k, s(k));
                // no back office: the request is approved at once
                u.put("checkStates", 2);
                msg(u, 1, "实名认证已通过", "您的实名认证已审核通过，现在可以发布房源了。", "");
                return "";
            }
            case "/user/updatPasswd.do":
            case "/user/updatPayPasswd.do": {
                boolean login = path.startsWith("/user/updatPasswd");
                JSONObject u = byPhone(s("mobile"));
                if (u == null) throw fail("该手机号未注册");
                if (s("passwd").isEmpty() || !s("passwd").equalsIgnoreCase(s("passwdd"))) throw fail("两次输入的密码不一致");
                JSONObject c = codes.get(s("mobile"));
                int type = login ? 20 : 2;
                if (c == null || c.getIntValue("type") != type || System.currentTimeMillis() - c.getLongValue("time") > CODE_LIFE) {
                    throw fail("请先获取验证码");
                }
                if (login && !c.getString("code").equals(s("code"))) throw fail("验证码错误或已过期");
                codes.remove(s("mobile"));
                u.put(login ? "password" : "payPassword", login ? s("passwd") : pwd(s("passwd")));
                return "";
            }
            case "/front/user/paypwd": {
                JSONObject u = byPhone(s("phone"));
                if (u == null) throw fail("该手机号未注册");
                if (s("payId").isEmpty()) throw fail("请输入支付密码");
                checkCode(s("phone"), 2, s("code"));
                u.put("payPassword", pwd(s("payId")));
                return "";
            }
            case "/user/sso.do": {
                JSONObject u = byThird(i("numtype", 0), s("id"));
                if (u == null) {
                    u = byPhone(s("mobile"));
                    if (u == null) throw new Fail(17, "无数据");
                    bind(u, i("numtype", 0), s("id"), true);
                }
                return login(u);
            }
            case "/user/checkPhone.do":
                return obj("status", byPhone(s("mobile")) == null ? 1 : 3);
            case "/user/updatPhone.do": {
                JSONObject u = opt();
                if (u == null) throw fail("请先登录");
                JSONObject other = byPhone(s("mobile"));
                if (s("mobile").isEmpty() || other != null && other != u) throw fail("该手机号已经绑定");
                u.put("phone", s("mobile"));
                return "";
            }
            case "/user/verification.do": {
                JSONObject c = codes.get(s("mobile"));
                if (c == null) throw fail("请先获取验证码");
                if (!c.getString("code").equals(s("authCode"))
                        || System.currentTimeMillis() - c.getLongValue("time") > CODE_LIFE) throw fail("验证码不正确");
                return "";
            }
            case "/user/removeJudge.do":
                return "";

            // ---------------------------------------------------------------- home, search, listing
            case "/front/index/load": {
                JSONObject u = byToken(s("token"));
                JSONObject d = new JSONObject(true);
                d.put("advert", seed.getJSONArray("advert"));
                d.put("visit", visits(u, 10));
                List<Object> sel = new ArrayList<>(), all = new ArrayList<>();
                for (JSONObject h : online()) {
                    if (h.getBooleanValue("selected") && sel.size() < 10) sel.add(card(h, u));
                    if (all.size() < 10) all.add(card(h, u));
                }
                d.put("selected", sel);
                d.put("house", all);
                return d;
            }
            case "/front/house/search/load": {
                JSONObject d = new JSONObject(true);
                d.put("region", seed.getJSONArray("regions"));
                List<Object> dev = new ArrayList<>();
                for (Object a : seed.getJSONArray("amenities")) dev.add(device((JSONObject) a));
                d.put("device", dev);
                return d;
            }
            case "/front/house/searches":
            case "/front/house/search":
                return search();
            case "/front/house/single": {
                JSONObject h = house(s("id"));
                JSONObject u = opt();
                if (u != null) {
                    JSONArray v = u.getJSONArray("visits");
                    v.remove(id(h));
                    v.add(0, id(h));
                    while (v.size() > 20) v.remove(20);
                }
                return detail(h, u);
            }
            case "/front/user/follow": {
                JSONObject u = me();
                JSONObject h = house(s("id"));
                JSONArray f = u.getJSONArray("follows");
                if (f.remove(id(h))) return "0";
                f.add(0, id(h));
                return "1";
            }
            case "/front/user/follow/page": {
                JSONObject u = me();
                List<JSONObject> l = new ArrayList<>();
                for (Object hid : u.getJSONArray("follows")) {
                    JSONObject h = find(houses, "id", (String) hid);
                    if (h != null && !h.getBooleanValue("deleted")) l.add(h);
                }
                List<Object> r = new ArrayList<>();
                for (JSONObject h : page(l, i("start", 0), i("rows", 10))) r.add(card(h, u));
                return r;
            }
            case "/front/user/evaluate/list": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject e : evals) if (s("houseId").equals(e.getString("houseId"))) l.add(e);
                l.sort(newest("createTime"));
                List<Object> r = new ArrayList<>();
                for (JSONObject e : page(l, i("start", 0), i("rows", 5))) r.add(evaluate(e));
                return r;
            }
            case "/wed/webInfo.do":
                return legacy(house(s("wedId")));
            case "/home/getRecentList.do":
                return visits(userById(s("userId")), i("size", 10));
            case "/attribute/getQQLP.do":
                return new ArrayList<>();

            // ---------------------------------------------------------------- orders and payment
            case "/front/order/create":
                return createOrder();
            case "/front/alipay/pay/create":
            case "/front/wx/pay/create": {
                JSONObject o = myOrder(me());
                if (o.getIntValue("state") != 1) throw fail("订单状态有误");
                return obj("orderNo", o.getString("orderNo"), "payParam", payParam(path.contains("/wx/") ? 1 : 2, o));
            }
            case "/front/pay/callback": {
                JSONObject o = find(orders, "orderNo", s("orderNo"));
                if (o == null || !s("creater_id").equals(o.getString("userId"))) throw fail("订单号有误");
                if (i("flag", 0) == 1 && o.getIntValue("state") == 1) {
                    o.put("state", 2);
                    o.put("payTime", System.currentTimeMillis());
                    JSONObject owner = findUser(o.getString("createrId"));
                    if (owner != null) {
                        owner.put("balance", owner.getDoubleValue("balance") + o.getDoubleValue("pay"));
                        bill(owner, "+", o, "订单收入");
                        msg(owner, 2, "您有新的订单", "房源「" + str(o, "title") + "」有新的已支付订单。", o.getString("orderNo"));
                    }
                    msg(findUser(o.getString("userId")), 2, "支付成功", "您的订单" + o.getString("orderNo") + "已支付成功。", o.getString("orderNo"));
                }
                return "";
            }
            case "/front/pay/go": {
                JSONObject o = find(orders, "orderNo", s("orderNo"));
                if (o == null || o.getIntValue("state") != 1) throw fail("订单号有误");
                return obj("pay", payParam(i("payType", 2), o));
            }
            case "/front/order/page": {
                JSONObject u = me();
                settle();
                int big = i("bigState", 1);
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject o : orders) {
                    // a negative bigState (the landlord's order tabs) asks for the orders on the
                    // user's own listings in state -bigState
                    if (big < 0 ? id(u).equals(o.getString("createrId")) && o.getIntValue("state") == -big
                            : id(u).equals(o.getString("userId")) && !o.getBooleanValue("deleted")
                            && (o.getIntValue("state") <= 3) == (big == 1)) l.add(o);
                }
                l.sort(newest("createTime"));
                List<Object> r = new ArrayList<>();
                for (JSONObject o : page(l, i("page", 0), i("rows", 10))) r.add(orderItem(o));
                return r;
            }
            case "/front/order/single": {
                settle();
                return orderDetails(myOrder(me()));
            }
            case "/front/order/cancel": {
                JSONObject u = me();
                JSONObject o = myOrder(u);
                if (o.getIntValue("state") != 1) throw fail("当前订单不能取消");
                o.put("state", 4);
                JSONObject c = find(coupons, "id", str(o, "couponId"));
                if (c != null) c.put("used", false);
                msg(u, 2, "订单已取消", "您的订单" + o.getString("orderNo") + "已取消。", o.getString("orderNo"));
                return "";
            }
            case "/front/order/delete": {
                JSONObject o = myOrder(me());
                if (o.getIntValue("state") < 4) throw fail("当前订单不能删除");
                o.put("deleted", true);
                return "";
            }
            case "/front/order/refund": {
                JSONObject u = me();
                JSONObject o = myOrder(u);
                if (o.getIntValue("state") != 2) throw fail("当前订单不能退款");
                // the request (state 3) waits for the back office, which this server does not have
                o.put("refundType", i("type", 4));
                o.put("state", 3);
                return "";
            }
            case "/front/user/evaluate/create": {
                JSONObject u = me();
                JSONObject o = myOrder(u);
                if (o.getIntValue("state") != 6) throw fail("订单完成后才能评价");
                if (o.getIntValue("evaluated") == 1) throw fail("该订单已评价");
                JSONObject e = new JSONObject(true);
                e.put("id", newId());
                e.put("houseId", o.getString("houseId"));
                e.put("userId", id(u));
                e.put("orderNo", o.getString("orderNo"));
                e.put("praise", Math.max(0, Math.min(5, i("praise", 5))));
                e.put("detail", s("content"));
                JSONArray img = new JSONArray();
                for (String x : s("images").split(",")) if (!x.trim().isEmpty()) img.add(x.trim());
                e.put("image", img);
                e.put("createTime", System.currentTimeMillis());
                evals.add(e);
                o.put("evaluated", 1);
                return "";
            }
            case "/front/sys/coupon": {
                JSONObject u = me();
                int type = i("type", 1), price = i("price", 0);
                int[] count = new int[3];
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject c : coupons) {
                    if (!id(u).equals(c.getString("userId"))) continue;
                    int st = couponState(c);
                    count[st - 1]++;
                    if (st == type && (price <= 0 || st != 1 || c.getDoubleValue("fullMoney") * 100 <= price)) l.add(c);
                }
                l.sort(Comparator.comparing(c -> c.getString("endTime")));
                List<Object> r = new ArrayList<>();
                for (JSONObject c : page(l, i("page", 0), i("rows", 10))) {
                    r.add(obj("id", c.getString("id"), "subtractMoney", c.getString("subtractMoney"),
                            "fullMoney", c.getString("fullMoney"), "endTime", c.getString("endTime"), "type", couponState(c)));
                }
                return obj("count", List.of(count[0], count[1], count[2]), "list", r);
            }

            // ---------------------------------------------------------------- wallet
            case "/front/pay/remainder": {
                JSONObject u = opt();
                if (u == null) u = userById(s("id"));
                return obj("id", id(u), "moneys", (int) Math.floor(u.getDoubleValue("balance")));
            }
            case "/front/user/validate": {
                JSONObject u = userById(s("id"));
                if (str(u, "payPassword").isEmpty()) throw fail("请先设置支付密码");
                if (!str(u, "payPassword").equals(pwd(s("payId")))) throw fail("支付密码错误");
                return "1";
            }
            case "/front/order/withdraw": {
                JSONObject u = me();
                if (str(u, "ucard").isEmpty()) throw fail("请先绑定支付宝账号");
                double money = d("money", 0);
                money = Math.round(money * 100) / 100.0;
                if (money <= 0) throw fail("请输入正确的提现金额");
                if (money > u.getDoubleValue("balance")) throw fail("余额不足");
                u.put("balance", u.getDoubleValue("balance") - money);
                JSONObject r = new JSONObject(true);
                r.put("id", newId());
                r.put("userId", id(u));
                r.put("withdrawalCount", "提现至支付宝 " + str(u, "ucard"));
                r.put("withdrawalDate", System.currentTimeMillis());
                r.put("withdrawalAmount", money);
                // no payout service: the transfer counts as done at once
                r.put("withdrawalState", 2);
                records.add(r);
                bills.add(obj("id", newId(), "userId", id(u), "fuhao", "-", "indentNum", r.getString("id"),
                        "pay", money, "name", "提现", "orderTime", System.currentTimeMillis(), "statuss", "提现成功"));
                return "";
            }
            case "/front/order/list": {
                JSONObject u = me();
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject r : records) if (id(u).equals(r.getString("userId"))) l.add(r);
                l.sort(newest("withdrawalDate"));
                List<Object> out = new ArrayList<>();
                for (JSONObject r : page(l, i("start", 1) - 1, i("rows", 10))) {
                    out.add(obj("withdrawalCount", r.getString("withdrawalCount"), "withdrawalDate", r.getLongValue("withdrawalDate"),
                            "withdrawalAmount", r.getDoubleValue("withdrawalAmount"), "withdrawalState", r.getIntValue("withdrawalState")));
                }
                return out;
            }
            case "/front/user/insert":
            case "/front/user/wans": {
                JSONObject u = me();
                if (s("ucard").isEmpty() || s("ucardName").isEmpty()) throw fail("请填写支付宝账号和姓名");
                u.put("ucard", s("ucard"));
                u.put("ucardName", s("ucardName"));
                return view(u);
            }
            case "/merchant/myBill.do":
            case "/merchant/myRecord.do": {
                JSONObject u = userById(s("userId"));
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject b : bills) if (id(u).equals(b.getString("userId"))) l.add(b);
                l.sort(newest("orderTime"));
                List<Object> out = new ArrayList<>();
                for (JSONObject b : page(l, i("page", 1) - 1, i("size", 10))) {
                    out.add(obj("fuhao", b.getString("fuhao"), "indentNum", b.getString("indentNum"), "pay", b.getDoubleValue("pay"),
                            "name", b.getString("name"), "orderTime", b.getLongValue("orderTime"), "statuss", b.getString("statuss")));
                }
                return out;
            }
            case "/merchant/myAccount.do":
                return obj("keti", userById(s("userId")).getDoubleValue("balance"));

            // ---------------------------------------------------------------- landlord listings
            case "/front/index/supplier": {
                if (!params.containsKey("token") && !params.containsKey("state")) {
                    // legacy webList: page (1-based), size, type (listing family)
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject h : online()) if (s("type").isEmpty() || s("type").equals(h.getString("manage"))) l.add(h);
                    List<Object> r = new ArrayList<>();
                    for (JSONObject h : page(l, i("page", 1) - 1, i("size", 10))) r.add(card(h, opt()));
                    return r;
                }
                JSONObject u = me();
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject h : houses) {
                    if (id(u).equals(h.getString("createrId")) && !h.getBooleanValue("deleted")
                            && h.getIntValue("state") == i("state", 1)) l.add(h);
                }
                l.sort(newest("createTime"));
                List<Object> r = new ArrayList<>();
                for (JSONObject h : page(l, i("start", 0), i("rows", 10))) {
                    int m = h.getIntValue("manage");
                    r.add(obj("id", id(h), "title", str(h, "title"), "cover", cover(h), "price", str(h, "price"),
                            "cl", m == 2 ? "房产" : m == 3 ? "体验" : "民宿", "state", h.getIntValue("state")));
                }
                return obj("house", r);
            }
            case "/front/house/updates":
                return publish();
            case "/front/house/deletes":
                house(s("id")).put("deleted", true);
                return "";
            case "/front/house/Offline": {
                JSONObject h = house(s("id"));
                if (!s("type").equals("1") && !s("type").equals("2")) throw fail("操作类型有误");
                h.put("state", s("type").equals("1") ? 1 : 0);
                return "";
            }
            case "/wed/webDelete.do": {
                JSONObject h = house(s("wedid"));
                if (s("style").equals("1")) h.put("deleted", true);
                else h.put("state", h.getIntValue("state") == 1 ? 0 : 1);
                return "";
            }
            case "/front/house/mylove/ispure": {
                List<Object> r = new ArrayList<>();
                for (Object o : page(seed.getJSONArray("amenities"), i("page", 1) - 1, i("size", 10))) {
                    JSONObject a = (JSONObject) o;
                    r.add(obj("id", a.getIntValue("id"), "icon", a.getString("icon"), "text", a.getString("text"),
                            "sort", a.getIntValue("sort"), "small", a.getIntValue("id"), "selete", 0));
                }
                return r;
            }
            case "/front/policy/list":
                return seed.getJSONArray("policies");
            case "/wed/publishTest.do":
            case "/wed/publishHold.do":
                return legacyPublish(path.contains("Test"));

            // ---------------------------------------------------------------- messages
            case "/front/user/msg/load": {
                JSONObject u = me();
                int[] n = new int[3];
                for (JSONObject m : msgs) {
                    if (id(u).equals(m.getString("userId")) && m.getIntValue("read") == 0) n[m.getIntValue("type") == 2 ? 2 : 1]++;
                }
                return obj("system", n[1], "order", n[2], "count", n[1] + n[2]);
            }
            case "/front/user/msg/page":
            case "/wed/sysNewslist.do": {
                JSONObject u = me();
                boolean legacy = path.startsWith("/wed/");
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject m : msgs) {
                    if (id(u).equals(m.getString("userId")) && m.getIntValue("type") == i("type", 1)) l.add(m);
                }
                l.sort(newest("createTime"));
                List<Object> r = new ArrayList<>();
                for (JSONObject m : page(l, i(legacy ? "page" : "start", 0), i(legacy ? "size" : "rows", 10))) {
                    r.add(obj("id", id(m), "title", str(m, "title"), "content", str(m, "content"), "detail", str(m, "content"),
                            "createTime", String.valueOf(m.getLongValue("createTime")), "cover", str(m, "cover"),
                            "read", m.getIntValue("read"), "order_no", str(m, "orderNo"), "type", m.getIntValue("type")));
                }
                return r;
            }
            case "/front/user/msg/read":
                myMsg(me(), s("msgId")).put("read", 1);
                return "";
            case "/front/user/msg/delete":
                msgs.remove(myMsg(me(), s("msgId")));
                return "";
            case "/wed/sysNewsdel.do": {
                JSONObject m = find(msgs, "id", s("newsId"));
                if (m == null) throw fail("消息不存在");
                msgs.remove(m);
                return "";
            }

            // ---------------------------------------------------------------- system texts, help, version
            case "/front/sys/helpList": {
                List<Object> r = new ArrayList<>();
                for (Object o : seed.getJSONArray("helps")) {
                    JSONObject h = (JSONObject) o;
                    r.add(obj("id", h.getIntValue("id"), "title", h.getString("title")));
                }
                return r;
            }
            case "/front/sys/helpInfo": {
                for (Object o : seed.getJSONArray("helps")) {
                    JSONObject h = (JSONObject) o;
                    if (h.getString("id").equals(s("id"))) return obj("id", h.getIntValue("id"), "title", h.getString("title"), "content", h.getString("content"));
                }
                throw fail("帮助内容不存在");
            }
            case "/front/sys/appSys":
                return appText(s("type"));
            case "/user/register.do":
                return appText("1");
            case "/user/explain.do":
                return appText("2");
            case "/user/aboutOur.do":
                return obj("aboutOur", seed.getJSONObject("appTexts").getString("3"));
            case "/front/sys/appVersionLast":
            case "/usersupport/version.do":
                return seed.getJSONObject("version");
            case "/usersupport/upaccept.do": {
                JSONObject u = opt();
                if (u != null) u.put("accept", i("accept", 1));
                return "";
            }
            case "/usersupport/getindent.do":
                return new ArrayList<>();
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ------------------------------------------------------------------------ orders

    Object createOrder() {
        JSONObject u = me();
        JSONObject h = house(s("houseId"));
        int manage = h.getIntValue("manage");
        if (h.getIntValue("state") != 1) throw fail("该房源已下线");
        if (manage == 2) throw fail("该房源不支持在线预订");
        LocalDate start = day(s("start")), end = day(s("end"));
        if (start == null || end == null) throw fail("请选择入住和离开日期");
        int nights = (int) ChronoUnit.DAYS.between(start, end);
        if (nights < 1) throw fail("离开日期须晚于入住日期");
        LocalDate from = day(str(h, "starTime")), to = day(str(h, "endTime"));
        if (from != null && start.isBefore(from) || to != null && end.isAfter(to)) throw fail("所选日期不在可预订时间内");
        if (manage != 3 && nights < h.getIntValue("stay")) throw fail("该房源最少预订" + h.getIntValue("stay") + "晚");
        if (manage != 3) {
            for (JSONObject o : orders) {
                int st = o.getIntValue("state");
                if (id(h).equals(o.getString("houseId")) && (st == 1 || st == 2)
                        && start.isBefore(day(o.getString("end"))) && day(o.getString("start")).isBefore(end)) {
                    throw fail("所选日期已被预订");
                }
            }
        }
        double total = Double.parseDouble(str(h, "price")) * nights, discount = 0;
        JSONObject c = null;
        if (!s("couponId").isEmpty()) {
            c = find(coupons, "id", s("couponId"));
            if (c == null || !id(u).equals(c.getString("userId")) || couponState(c) != 1) throw fail("优惠券不可用");
            if (total < c.getDoubleValue("fullMoney")) throw fail("未满" + c.getString("fullMoney") + "元，不能使用该优惠券");
            discount = Math.min(total, c.getDoubleValue("subtractMoney"));
            c.put("used", true);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderNo", LocalDateTime.now().format(STAMP) + newId());
        o.put("userId", id(u));
        o.put("houseId", id(h));
        o.put("createrId", h.getString("createrId"));
        o.put("title", str(h, "title"));
        o.put("cover", cover(h));
        o.put("start", start.toString());
        o.put("end", end.toString());
        o.put("nights", nights);
        o.put("price", str(h, "price"));
        o.put("total", total);
        o.put("discount", discount);
        o.put("pay", total - discount);
        o.put("payType", i("payType", 2));
        o.put("phone", s("phone").isEmpty() ? str(u, "phone") : s("phone"));
        o.put("bak", s("bak"));
        o.put("couponId", c == null ? "" : id(c));
        o.put("state", 1);
        o.put("evaluated", 0);
        o.put("createTime", System.currentTimeMillis());
        orders.add(o);
        msg(u, 2, "订单待支付", "您预订的「" + str(h, "title") + "」订单已提交，请尽快完成支付。", o.getString("orderNo"));
        return obj("orderNo", o.getString("orderNo"), "payParam", payParam(i("payType", 2), o));
    }

    /** Pay parameters for the pay SDKs (no payment service: the values only name the order). */
    Object payParam(int payType, JSONObject o) {
        String no = o.getString("orderNo");
        if (payType == 1) {
            String nonce = Long.toHexString(rnd.nextLong());
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The appid and partnerid are fixed and the sign is only an MD5 of order number, nonce
            // and timestamp joined. WeChat Pay's app sign covers all the sorted request fields
            // together with the merchant key, so these parameters only name the order.
            return obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + no, "noncestr", nonce,
                    "timestamp", ts, "sign", md5(no + nonce + ts));
        }
        if (payType == 2) {
            // Alipay's app-pay order string carries an RSA or RSA2 signature over its fields. Here
            // the sign is an MD5 of the order number alone and the subject is not URL-encoded, so
            // the string only names the order.
            return "app_id=stand-in&out_trade_no=" + no + "&total_amount=" + money(o.getDoubleValue("pay"))
                    + "&subject=" + str(o, "title") + "&sign=" + md5(no);
        }
        return "";
    }

    /** Paid orders whose stay has ended become finished (6). */
    void settle() {
        LocalDate today = LocalDate.now();
        for (JSONObject o : orders) {
            if (o.getIntValue("state") == 2 && !day(o.getString("end")).isAfter(today)) o.put("state", 6);
        }
    }

    JSONObject myOrder(JSONObject u) {
        JSONObject o = find(orders, "orderNo", s("orderNo"));
        if (o == null || !id(u).equals(o.getString("userId")) || o.getBooleanValue("deleted")) throw fail("订单不存在");
        return o;
    }

    JSONObject orderItem(JSONObject o) {
        JSONObject owner = findUser(o.getString("createrId"));
        JSONObject r = obj("order_no", o.getString("orderNo"), "houseId", o.getString("houseId"), "title", str(o, "title"),
                "cover", str(o, "cover"), "icon", owner == null ? "" : str(owner, "icon"),
                "contact", owner == null ? "" : str(owner, "nick"), "price", str(o, "price"), "stay", o.getIntValue("nights"));
        r.put("total_price", money(o.getDoubleValue("total")));
        r.put("discount_price", money(o.getDoubleValue("discount")));
        r.put("pay_price", money(o.getDoubleValue("pay")));
        r.put("small_state", o.getIntValue("state"));
        r.put("is_evaluate", o.getIntValue("evaluated"));
        return r;
    }

    JSONObject orderDetails(JSONObject o) {
        JSONObject r = orderItem(o);
        JSONObject h = find(houses, "id", o.getString("houseId"));
        JSONObject guest = findUser(o.getString("userId"));
        r.put("bak", str(o, "bak"));
        r.put("policy", h == null ? "" : str(h, "policy"));
        r.put("nick", guest == null ? "" : str(guest, "nick"));
        r.put("user_phone", str(o, "phone"));
        r.put("time", o.getString("start") + " 至 " + o.getString("end") + " 共" + o.getIntValue("nights") + "晚");
        r.put("createTime", time(o.getLongValue("createTime")));
        r.put("refund_end", o.containsKey("refundEnd") ? time(o.getLongValue("refundEnd")) : "");
        return r;
    }

    int couponState(JSONObject c) {
        if (c.getBooleanValue("used")) return 3;
        LocalDate end = day(c.getString("endTime"));
        return end != null && end.isBefore(LocalDate.now()) ? 2 : 1;
    }

    void bill(JSONObject u, String sign, JSONObject o, String name) {
        bills.add(obj("id", newId(), "userId", id(u), "fuhao", sign, "indentNum", o.getString("orderNo"),
                "pay", o.getDoubleValue("pay"), "name", name + " " + str(o, "title"), "orderTime", System.currentTimeMillis(),
                "statuss", sign.equals("+") ? "已入账" : "已退款"));
    }

    // ------------------------------------------------------------------------ listings

    Object search() {
        JSONObject u = opt();
        int manage = i("manage", -1), type = i("type", 0), layout = i("layout", 0);
        double min = d("minPrice", 0) / 100, max = d("maxPrice", -1);
        max = max < 0 || max >= 99999999 ? Double.MAX_VALUE : max / 100;
        String kw = s("keyword");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject h : online()) {
            double price = h.getDoubleValue("price");
            String text = str(h, "title") + " " + str(h, "address") + " " + str(h, "content");
            if (manage >= 0 && h.getIntValue("manage") != manage) continue;
            if (type > 0 && h.getIntValue("type") != type) continue;
            if (!kw.isEmpty() && !text.contains(kw)) continue;
            if (!str(h, "address").contains(s("region")) || !str(h, "address").contains(s("area"))) continue;
            if (price < min || price > max) continue;
            if (layout > 0 && labels(h).getIntValue("2") != layout) continue;
            boolean ok = true;
            for (String code : s("device").split(",")) {
                if (!code.trim().isEmpty() && !devices(h).contains(code.trim())) ok = false;
            }
            if (ok) l.add(h);
        }
        List<Object> r = new ArrayList<>();
        for (JSONObject h : page(l, i("start", 0), i("rows", 10))) r.add(card(h, u));
        return r;
    }

    Object publish() {
        JSONObject u = opt();
        if (u == null) u = userById(s("createrId"));
        if (u.getIntValue("checkStates") != 2) throw fail("请先完成实名认证");
        if (s("title").isEmpty() || s("address").isEmpty()) throw fail("请填写标题和地址");
        if (i("price", 0) <= 0) throw fail("请填写价格");
        JSONObject h;
        if (s("id").isEmpty()) {
            h = new JSONObject(true);
            h.put("id", newId());
            h.put("createrId", id(u));
            h.put("state", 1);
            h.put("createTime", System.currentTimeMillis());
            h.put("device", s("device"));
            houses.add(h);
        } else {
            h = house(s("id"));
            if (!id(u).equals(h.getString("createrId"))) throw fail("无权修改该房源");
            if (!s("device").isEmpty()) h.put("device", s("device"));
        }
        for (String k : new String[]{"title", "content", "address", "policy", "lat", "lng", "cost", "label", "participant", "types"}) {
            h.put(k, s(k));
        }
        h.put("price", String.valueOf(i("price", 0)));
        h.put("starTime", normTime(s("starTime")));
        h.put("endTime", normTime(s("endTime")));
        h.put("stay", i("stay", 1));
        h.put("type", i("type", 1));
        h.put("manage", i("manage", 0));
        JSONArray img = new JSONArray();
        for (String x : s("image").split(";")) if (!x.trim().isEmpty()) img.add(x.trim());
        if (img.isEmpty() && !s("cover").isEmpty()) img.add(s("cover"));
        h.put("image", img);
        return id(h);
    }

    /** Legacy publish (wed*.do): updates listing wedId, or creates one for the token's user. */
    Object legacyPublish(boolean experience) {
        JSONObject h;
        if (!s("wedId").isEmpty()) {
            h = house(s("wedId"));
        } else {
            JSONObject u = opt();
            if (u == null) throw fail("请先登录");
            if (u.getIntValue("checkStates") != 2) throw fail("请先完成实名认证");
            h = obj("id", newId(), "createrId", id(u), "state", 1, "createTime", System.currentTimeMillis(),
                    "manage", experience ? 3 : 0, "device", "", "label", "", "cost", "", "policy", "", "stay", 1);
            houses.add(h);
        }
        h.put("title", s("wedName"));
        h.put("price", String.valueOf((int) d("wedPrice", 0)));
        h.put("address", s("wedAddress"));
        h.put("content", s("remark"));
        h.put("lat", s("latitude"));
        h.put("lng", s("longitude"));
        h.put("starTime", normTime(s("beginTime")));
        h.put("endTime", normTime(s("endTime")));
        h.put("type", experience ? Math.max(1, i("type", 5) - 4) : i("classifyId", 1));
        if (experience) h.put("participant", s("requirement"));
        JSONArray img = new JSONArray();
        for (String x : s("carousel").split("[;,]")) if (!x.trim().isEmpty()) img.add(x.trim());
        h.put("image", img);
        return id(h);
    }

    List<JSONObject> online() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject h : houses) if (h.getIntValue("state") == 1 && !h.getBooleanValue("deleted")) l.add(h);
        l.sort(newest("createTime"));
        return l;
    }

    JSONObject house(String id) {
        JSONObject h = find(houses, "id", id);
        if (h == null || h.getBooleanValue("deleted")) throw fail("房源不存在");
        return h;
    }

    List<Object> visits(JSONObject u, int max) {
        List<Object> r = new ArrayList<>();
        if (u == null) return r;
        for (Object hid : u.getJSONArray("visits")) {
            JSONObject h = find(houses, "id", (String) hid);
            if (h != null && !h.getBooleanValue("deleted") && h.getIntValue("state") == 1 && r.size() < max) r.add(card(h, u));
        }
        return r;
    }

    String cover(JSONObject h) {
        JSONArray img = h.getJSONArray("image");
        return img == null || img.isEmpty() ? str(h, "cover") : img.getString(0);
    }

    String follow(JSONObject h, JSONObject u) {
        return u != null && u.getJSONArray("follows").contains(id(h)) ? "1" : "0";
    }

    /** A house in the home, search and follow lists. */
    JSONObject card(JSONObject h, JSONObject u) {
        JSONObject owner = findUser(h.getString("createrId"));
        JSONObject r = obj("id", id(h), "houseId", id(h), "title", str(h, "title"), "cover", cover(h));
        r.put("icon", owner == null ? "" : str(owner, "icon"));
        r.put("contact", owner == null ? "" : str(owner, "nick"));
        r.put("telphone", owner == null ? "" : str(owner, "phone"));
        r.put("creater_id", str(h, "createrId"));
        r.put("price", str(h, "price"));
        r.put("address", str(h, "address"));
        r.put("manage", h.getIntValue("manage"));
        r.put("type", h.getIntValue("type"));
        r.put("follow", follow(h, u));
        return r;
    }

    JSONObject detail(JSONObject h, JSONObject u) {
        JSONObject owner = findUser(h.getString("createrId"));
        JSONObject r = obj("id", id(h), "title", str(h, "title"), "content", str(h, "content"), "address", str(h, "address"));
        r.put("price", str(h, "price"));
        r.put("manage", h.getIntValue("manage"));
        r.put("type", h.getIntValue("type"));
        r.put("types", str(h, "types"));
        r.put("state", h.getIntValue("state"));
        r.put("image", h.getJSONArray("image") == null ? new JSONArray() : h.getJSONArray("image"));
        r.put("cover", cover(h));
        r.put("icon", owner == null ? "" : str(owner, "icon"));
        r.put("contact", owner == null ? "" : str(owner, "nick"));
        r.put("telphone", owner == null ? "" : str(owner, "phone"));
        r.put("creater_id", str(h, "createrId"));
        r.put("lat", str(h, "lat").isEmpty() ? "0" : str(h, "lat"));
        r.put("lng", str(h, "lng").isEmpty() ? "0" : str(h, "lng"));
        r.put("starTime", str(h, "starTime"));
        r.put("endTime", str(h, "endTime"));
        r.put("stay", h.getIntValue("stay"));
        r.put("policy", str(h, "policy"));
        r.put("participant", str(h, "participant"));
        r.put("cost", str(h, "cost"));
        List<Object> label = new ArrayList<>();
        JSONObject counts = labels(h), icons = seed.getJSONObject("labelIcons");
        for (int k = 1; k <= 4; k++) {
            if (counts.containsKey(String.valueOf(k))) {
                label.add(obj("sort", String.valueOf(k), "text", counts.getIntValue(String.valueOf(k)) + LABELS[k], "icon", icons.getString(String.valueOf(k))));
            }
        }
        r.put("label", label);
        List<Object> dev = new ArrayList<>();
        List<String> mine = devices(h);
        for (Object a : seed.getJSONArray("amenities")) {
            if (mine.contains(((JSONObject) a).getString("id"))) dev.add(device((JSONObject) a));
        }
        r.put("device", dev);
        r.put("follow", follow(h, u));
        JSONObject latest = null;
        for (JSONObject e : evals) {
            if (id(h).equals(e.getString("houseId")) && (latest == null || e.getLongValue("createTime") > latest.getLongValue("createTime"))) latest = e;
        }
        r.put("evaluate", latest == null ? null : evaluate(latest));
        r.put("url", "https://api.example:9010/app/share/house/" + id(h));
        return r;
    }

    /** Label text "1:2;2:1;3:1;4:1" (as published) → {"1":2, ...}. */
    JSONObject labels(JSONObject h) {
        JSONObject r = new JSONObject();
        for (String kv : str(h, "label").split(";")) {
            String[] x = kv.split(":");
            if (x.length == 2 && x[0].trim().matches("[1-4]") && x[1].trim().matches("\\d+")) r.put(x[0].trim(), Integer.parseInt(x[1].trim()));
        }
        return r;
    }

    /** Device text "id:selete;..." (as published) → the selected amenity ids. */
    List<String> devices(JSONObject h) {
        List<String> r = new ArrayList<>();
        for (String kv : str(h, "device").split(";")) {
            String[] x = kv.split(":");
            if (x.length == 2 && x[1].trim().equals("1")) r.add(x[0].trim());
        }
        return r;
    }

    JSONObject device(JSONObject a) {
        return obj("id", a.getString("id"), "icon", a.getString("icon"), "text", a.getString("text"),
                "sort", a.getString("sort"), "small", a.getString("id"));
    }

    JSONObject evaluate(JSONObject e) {
        JSONObject u = findUser(e.getString("userId"));
        return obj("icon", u == null ? "" : str(u, "icon"), "nick", u == null ? "匿名用户" : str(u, "nick"),
                "praise", e.getIntValue("praise"), "createTime", time(e.getLongValue("createTime")),
                "detail", str(e, "detail"), "image", e.getJSONArray("image") == null ? new JSONArray() : e.getJSONArray("image"));
    }

    /** A listing in the old HomeDetails shape (wed/webInfo.do). */
    JSONObject legacy(JSONObject h) {
        JSONObject owner = findUser(h.getString("createrId"));
        List<Object> pics = new ArrayList<>();
        for (Object x : h.getJSONArray("image")) pics.add(obj("url", x));
        JSONObject r = obj("pictureurl", pics, "name", str(h, "title"), "price", str(h, "price"), "address", str(h, "address"));
        r.put("latitude", str(h, "lat").isEmpty() ? 0 : Double.parseDouble(str(h, "lat")));
        r.put("longitude", str(h, "lng").isEmpty() ? 0 : Double.parseDouble(str(h, "lng")));
        r.put("type", String.valueOf(h.getIntValue("manage") == 3 ? h.getIntValue("type") + 4 : h.getIntValue("type")));
        r.put("remark", str(h, "content"));
        r.put("extraprice", str(h, "cost").startsWith("[") ? com.alibaba.fastjson.JSON.parseArray(str(h, "cost")) : new JSONArray());
        r.put("beginTime", millis(str(h, "starTime")));
        r.put("endTime", millis(str(h, "endTime")));
        r.put("lodgerNum", String.valueOf(labels(h).getIntValue("1")));
        r.put("requirement", str(h, "participant"));
        r.put("username", owner == null ? "" : str(owner, "nick"));
        r.put("userurl", owner == null ? "" : str(owner, "icon"));
        r.put("phone", owner == null ? "" : str(owner, "phone"));
        r.put("userId", str(h, "createrId"));
        return r;
    }

    // ------------------------------------------------------------------------ users, tokens, codes, messages

    JSONObject view(JSONObject u) {
        JSONObject r = new JSONObject(true);
        r.put("id", id(u));
        for (String k : new String[]{"token", "phone", "nick", "icon", "address", "school", "work", "synopsis", "sex",
                "thirdHX", "thirdQQ", "thirdWX", "thirdWB", "ucard", "ucardName"}) r.put(k, str(u, k));
        r.put("checkStates", u.getIntValue("checkStates"));
        r.put("accept", u.getIntValue("accept"));
        r.put("moneys", (int) Math.floor(u.getDoubleValue("balance")));
        return r;
    }

    JSONObject login(JSONObject u) {
        u.put("token", newToken());
        return view(u);
    }

    String newToken() {
        return new BigInteger(128, rnd).toString(16);
    }

    /** The user of the form field token, or 401. */
    JSONObject me() {
        JSONObject u = byToken(s("token"));
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The user of the token if it is valid, else null (guest). */
    JSONObject opt() {
        return byToken(s("token"));
    }

    JSONObject byToken(String token) {
        return token.isEmpty() ? null : find(users, "token", token);
    }

    JSONObject byPhone(String phone) {
        return phone.isEmpty() ? null : find(users, "phone", phone);
    }

    JSONObject findUser(String id) {
        return id == null || id.isEmpty() ? null : find(users, "id", id);
    }

    JSONObject userById(String id) {
        JSONObject u = findUser(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    String thirdKey(int type) {
        if (type < 1 || type > 3) throw fail("不支持的第三方账号类型");
        return new String[]{"", "thirdQQ", "thirdWX", "thirdWB"}[type];
    }

    JSONObject byThird(int type, String account) {
        return account.isEmpty() ? null : find(users, thirdKey(type), account);
    }

    /** Binds a third-party account to u; fill takes the nick and avatar from it where u has none. */
    void bind(JSONObject u, int type, String account, boolean fill) {
        JSONObject other = byThird(type, account);
        if (other != null && other != u) throw fail("该第三方账号已绑定其他用户");
        u.put(thirdKey(type), account);
        if (fill && !s("nick").isEmpty() && (str(u, "nick").isEmpty() || str(u, "nick").startsWith("咔嚓猫用户"))) u.put("nick", s("nick"));
        if (fill && !s("icon").isEmpty() && str(u, "icon").isEmpty()) u.put("icon", s("icon"));
    }

    /** Third-party sex 1 男 / 2 女 / 3 unknown → the profile's "0" / "1" / "2". */
    static String thirdSex(int sex) {
        return sex == 1 ? "0" : sex == 2 ? "1" : "2";
    }

    /** Checks and consumes the last code sent to the phone. */
    void checkCode(String phone, int type, String code) {
        JSONObject c = codes.get(phone);
        if (c == null || c.getIntValue("type") != type || !c.getString("code").equals(code)
                || System.currentTimeMillis() - c.getLongValue("time") > CODE_LIFE) throw fail("验证码错误或已过期");
        codes.remove(phone);
    }

    void msg(JSONObject u, int type, String title, String content, String orderNo) {
        if (u == null) return;
        msgs.add(obj("id", newId(), "userId", id(u), "type", type, "title", title, "content", content,
                "orderNo", orderNo, "read", 0, "createTime", System.currentTimeMillis(), "cover", ""));
    }

    JSONObject myMsg(JSONObject u, String msgId) {
        JSONObject m = find(msgs, "id", msgId);
        if (m == null || !id(u).equals(m.getString("userId"))) throw fail("消息不存在");
        return m;
    }

    Object appText(String type) {
        String t = seed.getJSONObject("appTexts").getString(type);
        if (t == null) throw fail("内容不存在");
        return obj("type", type, "content", t);
    }

    // ------------------------------------------------------------------------ helpers

    /** A parameter; null, absent and the text "null" all read as "". */
    String s(String k) {
        String v = params.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    static String id(JSONObject o) {
        return o.getString("id");
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int k = 0; k < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    static JSONObject find(List<JSONObject> l, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject o : l) if (value.equals(o.getString(key))) return o;
        return null;
    }

    static <T> List<T> page(List<T> l, int index, int rows) {
        if (rows <= 0) rows = 10;
        int from = Math.max(0, index) * rows;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + rows)));
    }

    static Comparator<JSONObject> newest(String key) {
        return (a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key));
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** Pay password (and the change-phone password) as stored: an MD5 hex as is (lower case), or the MD5 of a clear-text one. */
    static String pwd(String v) {
        return v.matches("[0-9a-fA-F]{32}") ? v.toLowerCase() : md5(v);
    }

    static String md5(String v) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double v) {
        return String.valueOf(Math.round(v * 100) / 100.0);
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    /** A date from "yyyy-MM-dd...", or epoch milliseconds; null if neither. */
    static LocalDate day(String v) {
        if (v == null) return null;
        v = v.trim();
        if (v.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            String[] x = v.split("[- ]");
            return LocalDate.of(Integer.parseInt(x[0]), Integer.parseInt(x[1]), Integer.parseInt(x[2]));
        }
        if (v.matches("\\d{9,15}")) return Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneId.systemDefault()).toLocalDate();
        return null;
    }

    /** A listing time as "yyyy-MM-dd HH:mm:ss" from that form, "yyyy-MM-dd" or epoch milliseconds. */
    static String normTime(String v) {
        if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return v;
        if (v.matches("\\d{9,15}")) return time(Long.parseLong(v));
        LocalDate d = day(v);
        return d == null ? "" : d + " 00:00:00";
    }

    static long millis(String v) {
        LocalDate d = day(v);
        return d == null ? 0 : d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
