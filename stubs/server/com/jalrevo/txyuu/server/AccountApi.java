package com.jalrevo.txyuu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Random;

/**
 * Account and session: register, login, SMS codes, forgotten password, and from the profile screens the
 * bound phone's change, the password's change and logout.
 * State keys: "users" (one row per account; "Password" is the server's own and never sent), "smsCodes" (the
 * code last issued per phone and purpose: Phone, Type, Code; there is no SMS host, so a code stays here until
 * it is used or replaced).
 */
public class AccountApi implements Api {
    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        server.post("AppUser/Register", this::register);
        server.post("AppUser/Login", this::login);
        server.get("Basic/SendSMSVerifyCode", this::sendCode);
        server.post("Basic/ChangePassword", this::changePassword);
        server.getAuth("AppUser/VerifyOldMobile", this::verifyOld);
        server.postAuth("AppUser/ResetNewMobile", this::resetMobile);
        server.postAuth("AppUser/EditPassword", this::editPassword);
        server.postAuth("AppUser/LoginOut", this::logOut);
    }

    /** Issues a 6-digit code for (phone, type): 1 register, 3 old phone, 4 new phone, 5 forgotten password. */
    Reply sendCode(Call call) {
        String phone = call.require("info.phone");
        int type = call.intParam("info.type", 0);
        if (!phone.matches("1[3-9]\\d{9}")) throw Reply.error("500", "手机号码格式不正确");
        if (type < 1 || type > 5) throw Reply.error("500", "验证码类型错误");
        boolean known = call.find("users", "Phone", phone) != null;
        if ((type == 1 || type == 4) && known) throw Reply.error("500", "该手机号已注册");
        if ((type == 3 || type == 5) && !known) throw Reply.error("500", "该手机号未注册");
        takeCode(call, phone, type, null);
        JsonObject row = new JsonObject();
        row.addProperty("Phone", phone);
        row.addProperty("Type", type);
        row.addProperty("Code", String.format("%06d", random.nextInt(1000000)));
        call.table("smsCodes").add(row);
        return Reply.ok("验证码已发送");
    }

    /**
     * Removes the code issued for (phone, type); with a code given, it must be that one, else the call fails.
     * Codes are used once.
     */
    static void takeCode(Call call, String phone, int type, String code) {
        for (Iterator<JsonElement> it = call.table("smsCodes").iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("Phone").getAsString().equals(phone) && row.get("Type").getAsInt() == type
                    && (code == null || row.get("Code").getAsString().equals(code))) {
                it.remove();
                return;
            }
        }
        if (code != null) throw Reply.error("500", "验证码错误");
    }

    /** A new account; its password is the last 6 digits of the phone (the form's hint says so). */
    Reply register(Call call) {
        String phone = call.require("Phone");
        if (call.find("users", "Phone", phone) != null) throw Reply.error("500", "该手机号已注册");
        String name = call.require("Name");
        takeCode(call, phone, 1, call.require("VerificationCode"));
        int id = 0;
        for (JsonObject u : call.rows("users")) id = Math.max(id, u.get("Id").getAsInt());
        id++;
        String appuserId = "u" + (1000 + id);
        JsonObject user = new JsonObject();
        user.addProperty("Id", id);
        user.addProperty("AppuserId", appuserId);
        user.addProperty("Phone", phone);
        user.addProperty("Password", phone.substring(phone.length() - 6));
        user.addProperty("NikeName", name);
        user.addProperty("RealName", name);
        user.addProperty("HeadUrl", call.param("HeadUrl"));
        user.addProperty("UserSig", "sig-" + appuserId);
        user.addProperty("IsGeneralPractitioner", call.boolParam("IsGeneralPractitioner", false));
        user.addProperty("Isauthenticator", 0);
        user.addProperty("CureBean", 0);
        for (String key : new String[]{"Province", "City", "Area", "InDetail", "Itentity", "Practisingid", "GPNumber",
                "PracticeUnitName"}) {
            String v = call.param(key);
            user.addProperty(key, v == null ? "" : v);
        }
        user.addProperty("GroupCode", "");
        call.table("users").add(user);
        return Reply.ok("注册成功");
    }

    /** Checks phone and password and opens a session; the answer is the LoginBean. */
    Reply login(Call call) {
        JsonObject user = call.find("users", "Phone", call.require("Phone"));
        if (user == null) throw Reply.error("500", "该手机号未注册");
        if (!user.get("Password").getAsString().equals(call.require("Password"))) {
            throw Reply.error("500", "密码错误");
        }
        JsonObject bean = user.deepCopy();
        bean.remove("Password");
        bean.add("TokenObj", call.server().sessions().open(user.get("AppuserId").getAsString()));
        return Reply.ok(bean);
    }

    /** A forgotten password, reset with the code of type 5; the user's sessions end. */
    Reply changePassword(Call call) {
        String phone = call.require("Phone");
        JsonObject user = call.find("users", "Phone", phone);
        if (user == null) throw Reply.error("500", "该手机号未注册");
        String password = call.require("Password");
        takeCode(call, phone, 5, call.require("VerificationCode"));
        user.addProperty("Password", password);
        call.server().sessions().closeAll(user.get("AppuserId").getAsString());
        return Reply.ok("密码修改成功");
    }

    /** The code sent to the user's own phone. */
    Reply verifyOld(Call call) {
        String phone = call.require("info.mobile");
        if (!phone.equals(call.user().get("Phone").getAsString())) throw Reply.error("500", "手机号与当前绑定的不一致");
        takeCode(call, phone, 3, call.require("info.verifyCode"));
        return Reply.ok(true);
    }

    /** Binds a new phone (the login name) after its code. */
    Reply resetMobile(Call call) {
        String phone = call.require("Mobile");
        takeCode(call, phone, 4, call.require("VerifyCode"));
        JsonObject holder = call.find("users", "Phone", phone);
        if (holder != null) throw Reply.error("500", "该手机号已被注册");
        call.user().addProperty("Phone", phone);
        return Reply.ok(true);
    }

    /** Checks the phone and the old password, sets the new one and closes the user's sessions. */
    Reply editPassword(Call call) {
        JsonObject user = call.user();
        if (!call.require("Phone").equals(user.get("Phone").getAsString())) throw Reply.error("500", "手机号与当前账号不一致");
        if (!call.require("OldPassword").equals(user.get("Password").getAsString())) throw Reply.error("500", "旧密码错误");
        String password = call.require("NewPassword");
        if (!password.equals(call.require("ConfirmPassword"))) throw Reply.error("500", "两次密码输入不一致");
        user.addProperty("Password", password);
        call.server().sessions().closeAll(call.appuserId());
        return Reply.ok("密码修改成功");
    }

    /** Closes the session. */
    Reply logOut(Call call) {
        call.server().sessions().close(call.header("Authorization"));
        return Reply.ok("退出登录成功");
    }
}
