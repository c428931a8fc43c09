package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.14 #47 PK/getPKRecord: the user's PK summary (ChallengeInfoBean), which the challenge tab shows and
 * hands on to the battles. Kept apart from {@link PkApi} because the challenge tab's job (B3) may bring its own.
 * Reads the counters that {@link PkApi} and {@link PkRooms} keep on the user's row, and "pkSettings".
 */
public class PkRecordApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("PK/getPKRecord", this::record);
    }

    Reply record(Call call) {
        JsonObject user = call.user();
        JsonObject data = new JsonObject();
        data.addProperty("cureBean", PkApi.count(user, "CureBean"));
        data.addProperty("headUrl", user.get("HeadUrl").getAsString());
        data.addProperty("nikeName", user.get("NikeName").getAsString());
        data.addProperty("VictoryCount", PkApi.count(user, "VictoryCount"));
        data.addProperty("PKTatolCount", PkApi.count(user, "PKTatolCount"));
        data.addProperty("MasterVictoryCount", PkApi.count(user, "MasterVictoryCount"));
        data.addProperty("MasterPKTatolCount", PkApi.count(user, "MasterPKTatolCount"));
        data.addProperty("MachineChallengeBean", PkApi.setting(call.server(), "MachineChallengeBean"));
        data.addProperty("MasterChallengeBean", PkApi.setting(call.server(), "MasterChallengeBean"));
        return Reply.ok(data);
    }
}
