package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Shipping addresses, as the profile screens call them.
 * State keys: "addresses" (MyaddressId, AppuserId, Recipients, ContactNumber, Province, City, Area, InDetail,
 * IsDefault 0/1; at most one default per user). The region tree is RegionApi's.
 */
public class AddressApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("AppUser/GetMyAddress", this::mine);
        server.postAuth("AppUser/AddMyAddress", this::add);
        server.postAuth("AppUser/EditMyAddress", this::edit);
        server.postAuth("AppUser/SetDefaultByMyaddressId", this::setDefault);
        server.postAuth("AppUser/DelMyAddressByMyaddressId", this::delete);
    }

    /** The user's addresses, the default first. */
    Reply mine(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject a : call.rows("addresses")) {
            if (!a.get("AppuserId").getAsString().equals(call.appuserId())) continue;
            JsonObject row = a.deepCopy();
            row.remove("AppuserId");
            if (a.get("IsDefault").getAsInt() == 1) {
                JsonArray first = new JsonArray();
                first.add(row);
                first.addAll(out);
                out = first;
            } else {
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject own(Call call) {
        String id = call.require("MyaddressId");
        JsonObject a = call.find("addresses", "MyaddressId", id);
        if (a == null || !a.get("AppuserId").getAsString().equals(call.appuserId())) throw Reply.error("404", "地址不存在");
        return a;
    }

    private static void makeDefault(Call call, JsonObject address) {
        for (JsonObject a : call.rows("addresses")) {
            if (a.get("AppuserId").getAsString().equals(call.appuserId())) a.addProperty("IsDefault", a == address ? 1 : 0);
        }
    }

    /** A new address; the user's first one, or one marked IsDefault 1, becomes the default. */
    Reply add(Call call) {
        JsonObject a = new JsonObject();
        int next = 1;
        for (JsonObject row : call.rows("addresses")) {
            next = Math.max(next, Integer.parseInt(row.get("MyaddressId").getAsString().replaceAll("\\D", "")) + 1);
        }
        a.addProperty("MyaddressId", "a" + next);
        a.addProperty("AppuserId", call.appuserId());
        for (String key : new String[]{"Recipients", "ContactNumber", "Province", "City", "InDetail"}) {
            a.addProperty(key, call.require(key));
        }
        String area = call.param("Area");
        a.addProperty("Area", area == null ? "" : area);
        boolean first = true;
        for (JsonObject row : call.rows("addresses")) {
            if (row.get("AppuserId").getAsString().equals(call.appuserId())) first = false;
        }
        a.addProperty("IsDefault", 0);
        call.table("addresses").add(a);
        if (first || call.intParam("IsDefault", 0) == 1) makeDefault(call, a);
        return Reply.ok("添加成功");
    }

    /** Only the detail line changes. */
    Reply edit(Call call) {
        own(call).addProperty("InDetail", call.require("InDetail"));
        return Reply.ok("修改成功");
    }

    /** This address the default, the others not. */
    Reply setDefault(Call call) {
        JsonObject a = own(call);
        if (call.intParam("IsDefault", 1) == 1) makeDefault(call, a);
        else a.addProperty("IsDefault", 0);
        return Reply.ok("设置成功");
    }

    /** Removes it (a deleted default leaves the user without one). */
    Reply delete(Call call) {
        call.table("addresses").remove(own(call));
        return Reply.ok("删除成功");
    }
}
