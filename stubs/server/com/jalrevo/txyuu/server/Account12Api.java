package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * backend.md §2.1, the account endpoints the profile screens (issue 12) call: SMS codes, changing the bound
 * phone, changing the password and logging in with it, logging out. State key "smsCodes" (Phone, Type, Code: the last code sent for a
 * phone and purpose; 1 register, 3 old phone, 4 new phone, 5 forgotten password). No SMS is sent: the code
 * stays on the server.
 */
public class Account12Api implements Api {
    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        server.get("Basic/SendSMSVerifyCode", this::sendCode);
        server.getAuth("AppUser/VerifyOldMobile", this::verifyOld);
        server.postAuth("AppUser/ResetNewMobile", this::resetMobile);
        server.postAuth("AppUser/EditPassword", this::editPassword);
        server.postAuth("AppUser/LoginOut", this::logOut);
        server.post("AppUser/Login", this::logIn);
    }

    /** #2: phone and password checked; a new session, answered with the profile and its TokenObj. */
    Reply logIn(Call call) {
        JsonObject user = call.find("users", "Phone", call.require("Phone"));
        if (user == null || !user.get("Password").getAsString().equals(call.require("Password"))) {
            throw Reply.error("500", "手机号或密码错误");
        }
        JsonObject login = user.deepCopy();
        login.remove("Password");
        login.add("TokenObj", call.server().sessions().open(user.get("AppuserId").getAsString()));
        return Reply.ok(login);
    }

    /** #3: a new 6-digit code for (phone, type). */
    Reply sendCode(Call call) {
        String phone = call.require("info.phone");
        if (!phone.matches("1\\d{10}")) throw Reply.error("500", "手机号格式不正确");
        String type = call.require("info.type");
        JsonObject row = null;
        for (JsonObject r : call.rows("smsCodes")) {
            if (r.get("Phone").getAsString().equals(phone) && r.get("Type").getAsString().equals(type)) row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("Phone", phone);
            row.addProperty("Type", type);
            call.table("smsCodes").add(row);
        }
        row.addProperty("Code", String.format("%06d", random.nextInt(1_000_000)));
        return Reply.ok("验证码已发送");
    }

    /** Uses up the code sent for (phone, type); a wrong or missing one answers an error. */
    static void checkCode(Call call, String phone, String type, String code) {
        for (JsonObject r : call.rows("smsCodes")) {
            if (r.get("Phone").getAsString().equals(phone) && r.get("Type").getAsString().equals(type)
                    && r.get("Code").getAsString().equals(code)) {
                call.table("smsCodes").remove(r);
                return;
            }
        }
        throw Reply.error("500", "验证码错误");
    }

    /** #61: the code sent to the user's own phone. */
    Reply verifyOld(Call call) {
        String phone = call.require("info.mobile");
        if (!phone.equals(call.user().get("Phone").getAsString())) throw Reply.error("500", "手机号与当前绑定的不一致");
        checkCode(call, phone, "3", call.require("info.verifyCode"));
        return Reply.ok(true);
    }

    /** #60: binds a new phone (the login name) after its code. */
    Reply resetMobile(Call call) {
        String phone = call.require("Mobile");
        checkCode(call, phone, "4", call.require("VerifyCode"));
        JsonObject holder = call.find("users", "Phone", phone);
        if (holder != null) throw Reply.error("500", "该手机号已被注册");
        call.user().addProperty("Phone", phone);
        return Reply.ok(true);
    }

    /** #5: checks the phone and the old password, sets the new one and closes the user's sessions. */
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

    /** #58: closes the session. */
    Reply logOut(Call call) {
        call.server().sessions().close(call.header("Authorization"));
        return Reply.ok("退出登录成功");
    }
}
