package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * File upload. Each multipart part (named by its file's name, as the client names them) is
 * stored as a file of the server under a new name and answered with its absolute URL.
 * State key: "uploads" (one row per stored file: Name, FileName, Size, Url).
 */
public class UploadApi implements Api {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public void register(BackendServer server) {
        server.post("Basic/AddImage", this::addImage);
        server.post("Basic/AddAllImage", this::addAllImage);
    }

    /** One file; Data is its URL. */
    Reply addImage(Call call) {
        List<String> urls = store(call);
        if (urls.size() != 1) throw Reply.error("500", "请上传一张图片");
        return Reply.ok(urls.get(0));
    }

    /** Several files; Data is their URLs, in the order of the parts. */
    Reply addAllImage(Call call) {
        List<String> urls = store(call);
        if (urls.isEmpty()) throw Reply.error("500", "请选择要上传的文件");
        JsonArray data = new JsonArray();
        for (String url : urls) data.add(url);
        return Reply.ok(data);
    }

    private static List<String> store(Call call) {
        List<String> urls = new ArrayList<>();
        Matcher b = BOUNDARY.matcher(String.valueOf(call.header("Content-Type")));
        if (!String.valueOf(call.header("Content-Type")).startsWith("multipart/") || !b.find()) {
            throw Reply.error("400", "需要 multipart 请求");
        }
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0 && !body.startsWith("--", at + delimiter.length())) {
            int headersStart = body.indexOf("\r\n", at) + 2;
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) throw Reply.error("400", "multipart 请求不完整");
            Matcher f = FILE_NAME.matcher(new String(call.body(), headersStart, headersEnd - headersStart,
                    StandardCharsets.UTF_8));
            if (f.find()) {
                byte[] content = Arrays.copyOfRange(call.body(), headersEnd + 4, next);
                JsonArray uploads = call.table("uploads");
                String fileName = f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                String name = "upload" + (uploads.size() + 1) + "_" + fileName;
                String url = call.server().putFile(name, content);
                JsonObject row = new JsonObject();
                row.addProperty("Name", name);
                row.addProperty("FileName", f.group(1));
                row.addProperty("Size", content.length);
                row.addProperty("Url", url);
                uploads.add(row);
                urls.add(url);
            }
            at = next + 2;
        }
        return urls;
    }
}
