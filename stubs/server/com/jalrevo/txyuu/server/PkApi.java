package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The PK challenge, REST part (the human-vs-machine round; the live master battle runs on the
 * PK WebSocket, {@link PkRooms}). State keys:
 * <ul>
 * <li>"pkSettings" (one row, shared with the challenge tab's PK record): MachineChallengeBean (beans for beating
 * the machine), MasterChallengeBean (stake of a master battle);</li>
 * <li>"pkConfig": MachineProgress (seconds per machine question), MachineQuestionCount, MachineAccuracy (percent of the
 * machine's questions it gets right), MasterQuestionCount, MasterPressTime (seconds per master question),
 * MasterPointsPerRight, and the socket's timers TickMillis (one countdown second), GapMillis (match to first
 * question), RevealMillis (answers shown before the next question);</li>
 * <li>"pkTopics": the question bank {TopicId, Sitem, Stitle, TopList:[{AnswerId, Item, Content, IsAnswer}]};</li>
 * <li>"pkMachineRounds": one row per machine round drawn {RootKey, AppuserId, TopicIds, MachineRight, Time,
 * Submitted, IsVictory};</li>
 * <li>"pkMasterGames": one row per finished master battle {RoomKey, UserOne, UserTwo, UserOneScore,
 * UserTwoScore, Winner ("" on a draw), Escaped, Time};</li>
 * <li>per user (rows of "users"): PKTatolCount/VictoryCount (machine), MasterPKTatolCount/MasterVictoryCount,
 * CureBean;</li>
 * <li>"taskRecords" (the task centre's: AppuserId, Code, Time): a row P (人机挑战) per machine round, M (大师挑战) per
 * player of a master battle.</li>
 * </ul>
 */
public class PkApi implements Api {
    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        server.getAuth("PK/LoadErgonomicsAnswers", this::loadMachineRound);
        server.postAuth("PK/SubPKErgonomicsAnswersResult", this::submitMachineResult);
    }

    @Override
    public void reset(BackendServer server) {
        PkRooms.of(server).reset();
    }

    static JsonObject config(BackendServer server) {
        return server.state().getAsJsonObject("pkConfig");
    }

    static int config(BackendServer server, String key) {
        return config(server).get(key).getAsInt();
    }

    /** MachineChallengeBean or MasterChallengeBean. */
    static int setting(BackendServer server, String key) {
        return server.table("pkSettings").get(0).getAsJsonObject().get(key).getAsInt();
    }

    static int count(JsonObject user, String field) {
        JsonElement e = user.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static void add(JsonObject user, String field, int delta) {
        user.addProperty(field, count(user, field) + delta);
    }

    /** n topics of the bank, drawn at random. */
    static List<JsonObject> drawTopics(BackendServer server, int n, Random random) {
        List<JsonObject> bank = new ArrayList<>();
        for (JsonElement e : server.table("pkTopics")) bank.add(e.getAsJsonObject());
        Collections.shuffle(bank, random);
        return new ArrayList<>(bank.subList(0, Math.min(n, bank.size())));
    }

    /** A round of questions; the machine's picks are drawn now (MachineAccuracy percent of them right). */
    Reply loadMachineRound(Call call) {
        BackendServer server = call.server();
        List<JsonObject> topics = drawTopics(server, config(server, "MachineQuestionCount"), random);
        int rightCount = Math.round(topics.size() * config(server, "MachineAccuracy") / 100f);
        List<Boolean> machineRight = new ArrayList<>();
        for (int i = 0; i < topics.size(); i++) machineRight.add(i < rightCount);
        Collections.shuffle(machineRight, random);

        String rootKey = "M" + UUID.randomUUID().toString().replace("-", "");
        JsonArray list = new JsonArray();
        JsonArray topicIds = new JsonArray();
        for (int i = 0; i < topics.size(); i++) {
            JsonObject topic = topics.get(i);
            String topicId = topic.get("TopicId").getAsString();
            topicIds.add(topicId);
            JsonObject topci = new JsonObject();
            topci.addProperty("TopicId", topicId);
            topci.addProperty("Sitem", topic.get("Sitem").getAsString());
            topci.addProperty("Stitle", topic.get("Stitle").getAsString());
            JsonArray answers = new JsonArray();
            List<String> right = new ArrayList<>();
            List<String> wrong = new ArrayList<>();
            for (JsonElement e : topic.getAsJsonArray("TopList")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("TopicId", topicId);
                a.addProperty("SA", false);
                a.addProperty("SB", false);
                a.addProperty("SupportCount", 0);
                answers.add(a);
                (a.get("IsAnswer").getAsInt() == 1 ? right : wrong).add(a.get("AnswerId").getAsString());
            }
            boolean isTrue = machineRight.get(i);
            List<String> picks = isTrue ? right : wrong;
            JsonObject item = new JsonObject();
            item.add("topci", topci);
            item.addProperty("AutoSelect", picks.get(random.nextInt(picks.size())));
            item.addProperty("IsTrue", isTrue);
            item.add("TopList", answers);
            list.add(item);
        }

        JsonObject round = new JsonObject();
        round.addProperty("RootKey", rootKey);
        round.addProperty("AppuserId", call.appuserId());
        round.add("TopicIds", topicIds);
        round.addProperty("MachineRight", rightCount);
        round.addProperty("Time", now());
        round.addProperty("Submitted", false);
        call.table("pkMachineRounds").add(round);

        JsonObject data = new JsonObject();
        data.addProperty("RootKey", rootKey);
        data.addProperty("Progress", config(server, "MachineProgress"));
        data.add("List", list);
        return Reply.ok(data);
    }

    /** The end of a machine round: one more game, and on a win one more victory and the reward. */
    Reply submitMachineResult(Call call) {
        JsonObject round = call.find("pkMachineRounds", "RootKey", call.require("RootKey"));
        if (round == null || !call.appuserId().equals(round.get("AppuserId").getAsString())) {
            throw Reply.error("404", "对局不存在");
        }
        if (round.get("Submitted").getAsBoolean()) throw Reply.error("409", "对局结果已提交");
        boolean victory = call.boolParam("IsVictory", false);
        round.addProperty("Submitted", true);
        round.addProperty("IsVictory", victory);
        JsonObject user = call.user();
        add(user, "PKTatolCount", 1);
        SignInApi.taskDone(call.server(), call.appuserId(), "P");
        if (victory) {
            add(user, "VictoryCount", 1);
            add(user, "CureBean", setting(call.server(), "MachineChallengeBean"));
        }
        return Reply.ok("提交成功");
    }
}
