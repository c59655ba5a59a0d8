package com.tornevo.core.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server (the REST endpoints of retrofit/Api.java) and for the
 * YouTube Data API search that RetrofitYoutube calls (under youtube/v3/), neither of which can be
 * had here. It keeps its data in JSON tables, loaded at start from a data file of the form
 * {"table": [row, ...], ...}, answers each endpoint from those tables and the request's query and
 * form values, and changes them on the POSTs it serves (in memory; the file is not rewritten).
 * The signed-in user is the Authorization header that RetrofitClient sends.
 * Start beside the app: StubServer <port> <data file> (see README).
 */
public class StubServer {
    /** Rows a page when a request gives a start offset; start -1 or none gives all rows. */
    private static final int PAGE = 10;

    private interface Route {
        Answer serve(Map<String, String> values, String user);
    }

    private static final class Answer {
        final int code;
        final JsonElement body;

        Answer(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject tables;
    private final HttpServer server;

    public StubServer(int port, File data) throws IOException {
        tables = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonObject();
        // One line an endpoint. Keys are request values that select rows: "name", or
        // "name:column" where the table's column is named otherwise ("a.b" reads a nested value).
        route("GET get/get_user_dt", signedIn(list("users", "data", null, "userid:id")));
        route("POST post/changename", update("users", "userid:id"));
        route("POST post/update_profile", update("users", "userid:id"));
        route("GET get/currentaffairs", list("current_affairs", "data", null));
        route("GET get/exam_notes", list("exam_notes", "data", null, "examcat"));
        route("POST post/insertleadsdata", insert("leads", "id", true));
        route("GET get/counsellinglist", list("counselling", null, null));
        route("POST post/purchaseapiv5", insert("purchases", "id", true));
        route("POST post/createorderv2", insert("orders", "orderId", false));
        route("POST post/add_freecourse_in_purchases", insert("purchases", "id", true));
        route("GET get/slider", list("slider", "data", null));
        route("GET get/appsettings", list("appsettings", "data", null));
        route("GET get/coursecategories", list("course_categories", "data", null));
        route("POST post/update_profilev3", photo(update("users", "userid:id")));
        route("POST post/changesecurity", changePassword("users"));
        // YouTube answers 403 to a key it does not know; items come in table order.
        route("GET youtube/v3/search", knownKey("youtube_keys", "APIKEY",
                list("youtube_search", "items", "maxResults", "channelId:snippet.channelId")));
        // FitApp home, course records and special classes: lists; special classes grouped by liveStatus
        // ("1" live, "3" recorded, else upcoming); a Vimeo video's files; a video's HLS stream address.
        route("GET get/courselist", list("courses", "data", null));
        route("GET get/course_multiple_categories", list("course_multiple_categories", "data", null));
        route("GET get/teacherlist", list("instructors", "data", null));
        route("GET get/teacherlistv2", list("study_pass", "data", null));
        route("GET get/live_classv2", list("live_classes", "data", null));
        route("POST youtube/update_apiquota", insert("youtube_quota", "id", true));
        route("GET get/live_upcoming_recorded_course_classv2", specialClasses("special_classes", "courseid:courseId"));
        route("GET get/course_class_freecontentv2", list("course_records", "data", null, "courseid:courseId"));
        route("GET vimeo/video/{id}/config", vimeoFiles("vimeo_files"));
        route("GET {id}", hlsLink("hls_links"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("StubServer on http://127.0.0.1:" + stub.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the table's rows as they stand now. */
    public synchronized JsonArray table(String name) {
        return rows(name).deepCopy();
    }

    private void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    /** Rows matching the keys, paged by start or cut to the count in limitParam; envelope null answers the bare array. */
    private Route list(String table, String envelope, String limitParam, String... keys) {
        return (values, user) -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : rows(table)) {
                if (matches(row.getAsJsonObject(), values, keys)) found.add(row);
            }
            int from = 0;
            int count = found.size();
            if (values.containsKey("start") && Integer.parseInt(values.get("start")) >= 0) {
                from = Integer.parseInt(values.get("start"));
                count = PAGE;
            }
            if (limitParam != null && values.containsKey(limitParam)) count = Integer.parseInt(values.get(limitParam));
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + count); i++) page.add(found.get(i));
            if (envelope == null) return new Answer(200, page);
            JsonObject body = new JsonObject();
            body.add(envelope, page);
            return new Answer(200, body);
        };
    }

    /** A new row of the form values, numbered in idColumn, with the signed-in user unless a userid is given. */
    private Route insert(String table, String idColumn, boolean wrapped) {
        return (values, user) -> {
            JsonObject row = new JsonObject();
            values.forEach(row::addProperty);
            if (!row.has("userid") && user != null) row.addProperty("userid", user);
            row.addProperty(idColumn, String.valueOf(rows(table).size() + 1));
            rows(table).add(row);
            return new Answer(200, wrapped ? message("Saved", row) : row);
        };
    }

    /** Sets the non-key form values on every row the keys select; 404 when none. */
    private Route update(String table, String... keys) {
        return (values, user) -> {
            JsonArray changed = new JsonArray();
            for (JsonElement element : rows(table)) {
                JsonObject row = element.getAsJsonObject();
                if (!matches(row, values, keys)) continue;
                values.forEach((name, value) -> {
                    if (!isKey(name, keys)) row.addProperty(name, value);
                });
                changed.add(row);
            }
            return changed.size() == 0 ? new Answer(404, message("Not found", null)) : new Answer(200, message("Updated", changed));
        };
    }

    /** Serves the route only when the request's key is a row of the given table. */
    private Route knownKey(String table, String column, Route route) {
        return (values, user) -> matches(values.get("key"), table, column) ? route.serve(values, user)
                : new Answer(403, message("Unknown API key", null));
    }

    /** Serves the route only for a signed-in user who is a row of users; others' session has ended (401). */
    private Route signedIn(Route route) {
        return (values, user) -> matches(user, "users", "id") ? route.serve(values, user)
                : new Answer(401, message("Session expired", null));
    }

    /** Keeps an uploaded base64 photo as a data URL, which image loaders show as the photo's address. */
    private static Route photo(Route route) {
        return (values, user) -> {
            values.computeIfPresent("photo", (name, base64) -> "data:image/jpeg;base64," + base64);
            return route.serve(values, user);
        };
    }

    /** Sets the user's password to newpassword when currentpassword is the present one; 400 otherwise. */
    private Route changePassword(String table) {
        return (values, user) -> {
            for (JsonElement element : rows(table)) {
                JsonObject row = element.getAsJsonObject();
                if (!String.valueOf(values.get("userid")).equals(read(row, "id"))) continue;
                if (!String.valueOf(values.get("currentpassword")).equals(read(row, "password"))) {
                    return new Answer(400, message("Current password is wrong", null));
                }
                row.addProperty("password", values.get("newpassword"));
                return new Answer(200, message("Password changed", row));
            }
            return new Answer(404, message("Not found", null));
        };
    }

    /** The rows the keys select, as the live, upcoming and recorded lists of their liveStatus. */
    private Route specialClasses(String table, String... keys) {
        return (values, user) -> {
            JsonObject groups = new JsonObject();
            for (String group : new String[]{"live", "upcoming", "recorded"}) groups.add(group, new JsonArray());
            for (JsonElement row : rows(table)) {
                if (!matches(row.getAsJsonObject(), values, keys)) continue;
                String status = read(row.getAsJsonObject(), "liveStatus");
                groups.getAsJsonArray("1".equals(status) ? "live" : "3".equals(status) ? "recorded" : "upcoming").add(row);
            }
            JsonObject body = new JsonObject();
            body.add("data", groups);
            return new Answer(200, body);
        };
    }

    /** The player configuration of the Vimeo video "id": its table rows as progressive files; 404 for none. */
    private Route vimeoFiles(String table) {
        return (values, user) -> {
            JsonArray files = new JsonArray();
            for (JsonElement row : rows(table)) {
                if (matches(row.getAsJsonObject(), values, "id")) files.add(row);
            }
            if (files.size() == 0) return new Answer(404, message("Not found", null));
            JsonObject body = new JsonObject();
            body.add("request", new JsonObject());
            body.getAsJsonObject("request").add("files", new JsonObject());
            body.getAsJsonObject("request").getAsJsonObject("files").add("progressive", files);
            return new Answer(200, body);
        };
    }

    /** The HLS stream address (url) of the video "id", as a JSON string; 404 for none. */
    private Route hlsLink(String table) {
        return (values, user) -> {
            for (JsonElement row : rows(table)) {
                if (matches(row.getAsJsonObject(), values, "id")) return new Answer(200, row.getAsJsonObject().get("url"));
            }
            return new Answer(404, message("Not found", null));
        };
    }

    private boolean matches(String value, String table, String column) {
        for (JsonElement row : rows(table)) {
            if (value != null && value.equals(read(row.getAsJsonObject(), column))) return true;
        }
        return false;
    }

    /** A row matches when each key the request gives equals the row's column. */
    private static boolean matches(JsonObject row, Map<String, String> values, String... keys) {
        for (String key : keys) {
            String[] names = key.split(":");
            String value = values.get(names[0]);
            if (value != null && !value.equals(read(row, names[names.length - 1]))) return false;
        }
        return true;
    }

    private static boolean isKey(String name, String... keys) {
        for (String key : keys) {
            if (key.split(":")[0].equals(name)) return true;
        }
        return false;
    }

    private static String read(JsonObject row, String column) {
        JsonElement value = row;
        for (String part : column.split("\\.")) {
            if (value == null || !value.isJsonObject()) return null;
            value = value.getAsJsonObject().get(part);
        }
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonArray rows(String table) {
        if (!tables.has(table)) tables.add(table, new JsonArray());
        return tables.getAsJsonArray(table);
    }

    private static JsonObject message(String text, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.add("data", data);
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), values);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), values);
        String path = exchange.getRequestURI().getPath().substring(1);
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        // An endpoint with {id} in its path takes any one path segment there, as the value "id".
        String[] segments = path.split("/");
        for (int i = 0; route == null && i < segments.length; i++) {
            String[] pattern = segments.clone();
            pattern[i] = "{id}";
            route = routes.get(exchange.getRequestMethod() + " " + String.join("/", pattern));
            if (route != null) values.put("id", segments[i]);
        }
        Answer answer;
        synchronized (this) {
            answer = route == null ? new Answer(404, message("No such endpoint", null))
                    : route.serve(values, exchange.getRequestHeaders().getFirst("Authorization"));
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds the name=value pairs of a query string or url-encoded form. */
    private static void parse(String encoded, Map<String, String> values) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            String[] nameValue = pair.split("=", 2);
            values.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
    }
}
