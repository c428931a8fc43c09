package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * backend.md §2.4: file uploads, as the profile screens (issue 12) call them. Multipart bodies whose parts are
 * named by their file names; each file is stored (BackendServer.putFile) under a new name with its extension
 * and answered as its URL.
 */
public class Upload12Api implements Api {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public void register(BackendServer server) {
        server.post("Basic/AddImage", call -> {
            List<String> urls = store(call);
            if (urls.size() != 1) throw Reply.error("400", "请上传一个文件");
            return Reply.ok(urls.get(0));
        });
        server.post("Basic/AddAllImage", call -> {
            JsonArray urls = new JsonArray();
            for (String url : store(call)) urls.add(url);
            if (urls.size() == 0) throw Reply.error("400", "请上传文件");
            return Reply.ok(urls);
        });
    }

    /** Stores every file part of the body, in order; their URLs. */
    static List<String> store(Call call) {
        Matcher b = BOUNDARY.matcher(String.valueOf(call.header("Content-Type")));
        if (!b.find()) throw Reply.error("400", "不是文件上传");
        byte[] body = call.body();
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Matcher f = FILE_NAME.matcher(headers);
                String name = f.find() ? f.group(1) : "";
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2); // CRLF before the delimiter
                int dot = name.lastIndexOf('.');
                String stored = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
                urls.add(call.server().putFile(stored, content));
            }
            at = next;
        }
        return urls;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
