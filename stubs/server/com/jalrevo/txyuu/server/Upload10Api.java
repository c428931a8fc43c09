package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * backend.md §2.4, file upload, as the circle jobs need it (a circle's cover, a post's pictures or video):
 * every multipart part is stored as a file served at {host}files/, and its URL answered. A part's form-field
 * name is the file's own name (the client names it so), so any name is taken.
 * State: only the server's files (BackendServer#putFile); "uploadCount" numbers the stored names.
 */
public class Upload10Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.post("Basic/AddImage", this::addImage);
        server.post("Basic/AddAllImage", this::addAllImage);
    }

    /** #118: one picture; Data = its URL. */
    Reply addImage(Call call) {
        List<String> urls = store(call);
        if (urls.size() != 1) throw Reply.error("400", "请上传一张图片");
        return Reply.ok(urls.get(0));
    }

    /** #119: several pictures or a video; Data = their URLs in the order sent. */
    Reply addAllImage(Call call) {
        List<String> urls = store(call);
        if (urls.isEmpty()) throw Reply.error("400", "请选择要上传的文件");
        JsonArray data = new JsonArray();
        for (String url : urls) data.add(url);
        return Reply.ok(data);
    }

    /** Stores each part of the multipart body with a file name; their URLs. */
    private static List<String> store(Call call) {
        String type = String.valueOf(call.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) throw Reply.error("400", "不是文件上传");
        byte[] delimiter = ("--" + type.substring(b + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.US_ASCII);
        byte[] body = call.body();
        List<String> urls = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // the line break after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                String name = fileName(headers);
                if (name != null) {
                    byte[] content = new byte[Math.max(0, next - 2 - (headersEnd + 4))]; // less the line break before the delimiter
                    System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                    urls.add(call.server().putFile(nextNumber(call) + "_" + name, content));
                }
            }
            at = next;
        }
        return urls;
    }

    private static String fileName(String headers) {
        int f = headers.indexOf("filename=\"");
        if (f < 0) return null;
        String name = headers.substring(f + "filename=\"".length(), headers.indexOf('"', f + "filename=\"".length()));
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() ? null : name;
    }

    /** A number for each stored upload, so that two files of one name don't replace each other. */
    private static int nextNumber(Call call) {
        int n = call.server().state().has("uploadCount") ? call.server().state().get("uploadCount").getAsInt() + 1 : 1;
        call.server().state().addProperty("uploadCount", n);
        return n;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
