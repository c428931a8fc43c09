package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * The challenge tab's PK record. The game counters live on the "users" row
 * (PKTatolCount, VictoryCount for games against the machine, MasterPKTatolCount, MasterVictoryCount), as the
 * PK results change them; the rewards and stakes in "pkSettings" (one row: MachineChallengeBean,
 * MasterChallengeBean).
 */
public class ChallengeTabApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("PK/getPKRecord", this::record);
    }

    /** ChallengeInfoBean (note the lower-case cureBean, headUrl, nikeName). */
    Reply record(Call call) {
        JsonObject user = call.user();
        JsonObject settings = call.table("pkSettings").get(0).getAsJsonObject();
        JsonObject bean = new JsonObject();
        bean.addProperty("cureBean", ProfileApi.number(user, "CureBean"));
        bean.addProperty("headUrl", Call.text(user, "HeadUrl"));
        bean.addProperty("nikeName", Call.text(user, "NikeName"));
        for (String field : new String[]{"PKTatolCount", "VictoryCount", "MasterPKTatolCount", "MasterVictoryCount"}) {
            bean.addProperty(field, ProfileApi.number(user, field));
        }
        bean.addProperty("MachineChallengeBean", ProfileApi.number(settings, "MachineChallengeBean"));
        bean.addProperty("MasterChallengeBean", ProfileApi.number(settings, "MasterChallengeBean"));
        return Reply.ok(bean);
    }
}
