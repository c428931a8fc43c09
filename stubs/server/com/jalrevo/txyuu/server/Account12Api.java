package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.1, the account endpoints only the profile screens (issue 12) call: changing the bound phone,
 * changing the password, logging out. The codes they check are AccountApi's ("smsCodes": 3 old phone, 4 new phone).
 */
public class Account12Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("AppUser/VerifyOldMobile", this::verifyOld);
        server.postAuth("AppUser/ResetNewMobile", this::resetMobile);
        server.postAuth("AppUser/EditPassword", this::editPassword);
        server.postAuth("AppUser/LoginOut", this::logOut);
    }

    /** #61: the code sent to the user's own phone. */
    Reply verifyOld(Call call) {
        String phone = call.require("info.mobile");
        if (!phone.equals(call.user().get("Phone").getAsString())) throw Reply.error("500", "手机号与当前绑定的不一致");
        AccountApi.takeCode(call, phone, 3, call.require("info.verifyCode"));
        return Reply.ok(true);
    }

    /** #60: binds a new phone (the login name) after its code. */
    Reply resetMobile(Call call) {
        String phone = call.require("Mobile");
        AccountApi.takeCode(call, phone, 4, call.require("VerifyCode"));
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
