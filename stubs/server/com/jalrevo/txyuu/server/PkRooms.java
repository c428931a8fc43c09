package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The live master battle on the PK WebSocket: the waiting players, the rooms of two, the questions,
 * the countdown the server drives (one tick each "TickMillis" of "pkConfig"), answers, the result, escape and
 * reconnect. A question ends when its countdown reaches 0 or as soon as both players have answered. Every step
 * runs under the server's lock; timers run on one thread of this server's own. Rooms and timers live outside the
 * JSON state: {@link #reset()} (from {@link PkApi#reset}) drops them; results go to the users' rows,
 * "pkMasterGames" and "taskRecords".
 */
public final class PkRooms {
    private static final Map<BackendServer, PkRooms> ALL = new WeakHashMap<>();

    private final BackendServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pk-rooms");
        t.setDaemon(true);
        return t;
    });
    private final Random random = new Random();
    /** userId -> socket of the players waiting for an opponent, in order of arrival. */
    private final Map<String, PkSocket> waiting = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();

    private static final class Player {
        final String userId;
        PkSocket socket;
        int score;
        int right;
        boolean answered;
        /**
         * Back on a new socket mid-question: no countdown until the next question (a tick needs its question first),
         * which comes at least GapMillis after the ResState 9 (the client opens its battle screen in between).
         */
        boolean waitsForQuestion;
        long backAt;

        Player(String userId, PkSocket socket) {
            this.userId = userId;
            this.socket = socket;
        }
    }

    private static final class Room {
        final String key;
        final Player[] players;
        final List<JsonObject> topics;
        int index = -1;
        int clock;
        ScheduledFuture<?> next;

        Room(String key, Player[] players, List<JsonObject> topics) {
            this.key = key;
            this.players = players;
            this.topics = topics;
        }

        Player player(String userId) {
            for (Player p : players) if (p.userId.equals(userId)) return p;
            return null;
        }

        Player other(Player p) {
            return players[0] == p ? players[1] : players[0];
        }
    }

    private PkRooms(BackendServer server) {
        this.server = server;
    }

    public static PkRooms of(BackendServer server) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(server, PkRooms::new);
        }
    }

    void reset() {
        synchronized (server) {
            for (Room room : rooms.values()) if (room.next != null) room.next.cancel(false);
            rooms.clear();
            waiting.clear();
        }
    }

    /** Players waiting for an opponent now. */
    public List<String> waitingUsers() {
        synchronized (server) {
            return new ArrayList<>(waiting.keySet());
        }
    }

    private int config(String key) {
        return PkApi.config(server, key);
    }

    // ---- client -> server ----

    void onMessage(PkSocket socket, String text) {
        synchronized (server) {
            JsonObject m;
            try {
                m = new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return; // not a message of the protocol
            }
            String userId = text(m, "userId");
            String resType = text(m, "resType");
            if (userId.isEmpty() || "null".equals(userId)) return;
            if (resType.isEmpty()) {
                match(socket, userId);
            } else if ("2".equals(resType)) {
                answer(userId, text(m, "RoomKey"), text(m, "TopicId"), text(m, "Choose"));
            } else if ("3".equals(resType)) {
                escape(socket, userId, text(m, "RoomKey"));
            } else if ("4".equals(resType)) {
                waiting.remove(userId);
            }
        }
    }

    void onClosed(PkSocket socket) {
        synchronized (server) {
            waiting.values().removeIf(s -> s == socket);
        }
    }


    private JsonObject user(String userId) {
        for (JsonElement e : server.table("users")) {
            if (userId.equals(e.getAsJsonObject().get("AppuserId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private Room roomOf(String userId) {
        for (Room room : rooms.values()) if (room.player(userId) != null) return room;
        return null;
    }

    /** A match request: back into a running room (ResState 9), paired with a waiting player (1), or queued. */
    private void match(PkSocket socket, String userId) {
        if (user(userId) == null) return;
        Room running = roomOf(userId);
        if (running != null) {
            Player me = running.player(userId);
            Player other = running.other(me);
            me.socket = socket;
            me.waitsForQuestion = true;
            me.backAt = System.currentTimeMillis();
            JsonObject m = opponent(9, running, other);
            m.addProperty("OwnScore", me.score);
            m.addProperty("OpponentScore", other.score);
            me.socket.send(m.toString());
            return;
        }
        waiting.remove(userId);
        if (waiting.isEmpty()) {
            waiting.put(userId, socket);
            return;
        }
        String first = waiting.keySet().iterator().next();
        Player one = new Player(first, waiting.remove(first));
        Player two = new Player(userId, socket);
        Room room = new Room("R" + UUID.randomUUID().toString().replace("-", ""), new Player[]{one, two},
                PkApi.drawTopics(server, config("MasterQuestionCount"), random));
        rooms.put(room.key, room);
        one.socket.send(opponent(1, room, two).toString());
        two.socket.send(opponent(1, room, one).toString());
        schedule(room, config("GapMillis"), () -> nextQuestion(room));
    }

    /** MatchSucBean / ReConnectSucBean: the opponent as the receiver sees them. */
    private JsonObject opponent(int resState, Room room, Player other) {
        JsonObject u = user(other.userId);
        JsonObject m = new JsonObject();
        m.addProperty("ResState", resState);
        m.addProperty("RoomKey", room.key);
        m.addProperty("AppuserId", other.userId);
        m.addProperty("NikeName", u.get("NikeName").getAsString());
        m.addProperty("HeadUrl", u.get("HeadUrl").getAsString());
        m.addProperty("CureBean", PkApi.count(u, "CureBean"));
        m.addProperty("ItemQuantity", room.topics.size());
        m.addProperty("ExamTime", config("MasterPressTime"));
        return m;
    }

    private void answer(String userId, String roomKey, String topicId, String choose) {
        Room room = rooms.get(roomKey);
        if (room == null || room.index < 0 || room.index >= room.topics.size() || room.clock <= 0) return;
        Player me = room.player(userId);
        JsonObject topic = room.topics.get(room.index);
        if (me == null || me.answered || !topic.get("TopicId").getAsString().equals(topicId)) return;
        boolean right = false;
        for (JsonElement e : topic.getAsJsonArray("TopList")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("AnswerId").getAsString().equals(choose)) right = a.get("IsAnswer").getAsInt() == 1;
        }
        me.answered = true;
        if (right) {
            me.right++;
            me.score += config("MasterPointsPerRight");
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("ResState", "10");
        mine.addProperty("RoomKey", room.key);
        mine.addProperty("Score", String.valueOf(me.score));
        mine.addProperty("IsRight", right);
        me.socket.send(mine.toString());
        room.other(me).socket.send(otherResponse(room, me, choose, right).toString());
        if (room.other(me).answered) reveal(room);
    }

    /** OtherResponseBean: what the opponent of p sees of p's answer. */
    private static JsonObject otherResponse(Room room, Player p, String choose, boolean right) {
        JsonObject m = new JsonObject();
        m.addProperty("ResState", "2");
        m.addProperty("RoomKey", room.key);
        m.addProperty("AppuserId", p.userId);
        m.addProperty("Options", choose);
        m.addProperty("IsRight", right);
        m.addProperty("GrossScore", String.valueOf(p.score));
        return m;
    }

    /** Escape: the one who leaves loses; the other hears ResState 3 as a win. */
    private void escape(PkSocket socket, String userId, String roomKey) {
        Room room = rooms.get(roomKey);
        Player me = room == null ? null : room.player(userId);
        if (me == null) {
            JsonObject failed = new JsonObject();
            failed.addProperty("ResState", 11);
            failed.addProperty("Msg", "房间不存在");
            socket.send(failed.toString());
            return;
        }
        finish(room, room.other(me), true);
    }

    // ---- the room's clock ----

    private void schedule(Room room, int millis, Runnable step) {
        if (room.next != null) room.next.cancel(false);
        room.next = timer.schedule(() -> {
            synchronized (server) {
                if (rooms.get(room.key) == room) step.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void nextQuestion(Room room) {
        long wait = 0;
        for (Player p : room.players) wait = Math.max(wait, p.backAt + config("GapMillis") - System.currentTimeMillis());
        if (wait > 0) {
            schedule(room, (int) wait, () -> nextQuestion(room));
            return;
        }
        room.index++;
        if (room.index >= room.topics.size()) {
            finish(room, null, false);
            return;
        }
        JsonObject topic = room.topics.get(room.index);
        String topicId = topic.get("TopicId").getAsString();
        JsonObject topci = new JsonObject();
        topci.addProperty("TopicId", topicId);
        topci.addProperty("Sitem", topic.get("Sitem").getAsString());
        topci.addProperty("Stitle", topic.get("Stitle").getAsString());
        JsonArray answers = new JsonArray();
        for (JsonElement e : topic.getAsJsonArray("TopList")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("AnswerId", a.get("AnswerId").getAsString());
            option.addProperty("TopicId", topicId);
            option.addProperty("Content", a.get("Content").getAsString());
            option.addProperty("IsAnswer", a.get("IsAnswer").getAsInt());
            answers.add(option);
        }
        JsonObject m = new JsonObject();
        m.addProperty("ResState", 5);
        m.addProperty("RoomKey", room.key);
        m.add("topci", topci);
        m.addProperty("PressTime", config("MasterPressTime"));
        m.addProperty("PressStr", (room.index + 1) + "/" + room.topics.size());
        m.add("TopList", answers);
        room.clock = config("MasterPressTime");
        for (Player p : room.players) {
            p.answered = false;
            p.waitsForQuestion = false;
            p.socket.send(m.toString());
        }
        tick(room);
    }

    private void tick(Room room) {
        sendClock(room);
        room.clock--;
        if (room.clock <= 0) {
            schedule(room, config("TickMillis"), () -> reveal(room));
        } else {
            schedule(room, config("TickMillis"), () -> tick(room));
        }
    }

    /** Countdown 0: who did not answer is told to the other as no pick; then the next question. */
    private void reveal(Room room) {
        for (Player p : room.players) {
            if (!p.answered) room.other(p).socket.send(otherResponse(room, p, "", false).toString());
        }
        room.clock = 0;
        sendClock(room);
        schedule(room, config("RevealMillis"), () -> nextQuestion(room));
    }

    private void sendClock(Room room) {
        JsonObject m = new JsonObject();
        m.addProperty("ResState", 6);
        m.addProperty("CountdownClock", room.clock);
        m.addProperty("TopicCode", room.topics.get(room.index).get("TopicId").getAsString());
        for (Player p : room.players) {
            if (!p.waitsForQuestion) p.socket.send(m.toString());
        }
    }

    /**
     * The end: the winner takes the stake from the loser (no beans move on a draw), both count one more master game,
     * the winner one more victory. escapedWinner: the other one left (ResState 3 to the winner only).
     */
    private void finish(Room room, Player escapedWinner, boolean escaped) {
        if (room.next != null) room.next.cancel(false);
        rooms.remove(room.key);
        Player one = room.players[0];
        Player two = room.players[1];
        Player winner = escaped ? escapedWinner : one.score > two.score ? one : two.score > one.score ? two : null;
        int stake = PkApi.setting(server, "MasterChallengeBean");
        for (Player p : room.players) {
            JsonObject u = user(p.userId);
            PkApi.add(u, "MasterPKTatolCount", 1);
            SignInApi.taskDone(server, p.userId, "M");
            if (winner == null) continue;
            if (p == winner) {
                PkApi.add(u, "MasterVictoryCount", 1);
                PkApi.add(u, "CureBean", stake);
            } else {
                PkApi.add(u, "CureBean", -Math.min(stake, PkApi.count(u, "CureBean")));
            }
        }
        JsonObject game = new JsonObject();
        game.addProperty("RoomKey", room.key);
        game.addProperty("UserOne", one.userId);
        game.addProperty("UserTwo", two.userId);
        game.addProperty("UserOneScore", one.score);
        game.addProperty("UserTwoScore", two.score);
        game.addProperty("Winner", winner == null ? "" : winner.userId);
        game.addProperty("Escaped", escaped);
        game.addProperty("Time", Call.now());
        server.table("pkMasterGames").add(game);

        for (Player p : room.players) {
            if (escaped && p != winner) continue;
            Player other = room.other(p);
            JsonObject m = new JsonObject();
            m.addProperty("ResState", escaped ? 3 : 7);
            m.addProperty("Msg", escaped ? "对手逃跑" : winner == null ? "平局" : p == winner ? "胜利" : "失败");
            m.addProperty("Cuean", winner == null ? 0 : stake);
            m.addProperty("State", winner == null ? 2 : p == winner ? 1 : 3);
            m.addProperty("HisTotalScore", p.score);
            m.addProperty("OpponentsScore", other.score);
            m.addProperty("HisRightAmount", p.right);
            m.addProperty("OpponentRightAmount", other.right);
            p.socket.send(m.toString());
        }
    }
}
