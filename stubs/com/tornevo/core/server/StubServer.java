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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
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
    private final File folder;

    public StubServer(int port, File data) throws IOException {
        tables = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonObject();
        folder = data.getAbsoluteFile().getParentFile();
        // One line an endpoint. Keys are request values that select rows: "name", or
        // "name:column" where the table's column is named otherwise ("a.b" reads a nested value).
        route("GET get/get_user_dt", signedIn(list("users", "data", null, "userid:id")));
        route("POST post/changename", update("users", "userid:id"));
        route("POST post/update_profile", update("users", "userid:id"));
        route("GET get/currentaffairs", signedIn(list("current_affairs", "data", null)));
        route("GET get/exam_notes", signedIn(list("exam_notes", "data", null, "examcat")));
        route("GET get/getposts", signedIn(list("posts", "data", null, "courseid")));
        route("GET get/examspecialv2", list("exam_special", "data", null));
        route("GET get/current_affairs_byte", list("current_affairs_bytes", "data", null, "language"));
        route("GET get/quiztitles", list("quiz_titles", "data", null, "uniqueexam"));
        route("POST post/insertleadsdata", insert("leads", "id", true));
        route("GET get/counsellinglist", list("counselling", null, null));
        route("POST post/purchaseapiv5", insert("purchases", "id", true));
        route("POST post/createorderv2", insert("orders", "orderId", false));
        route("POST post/add_freecourse_in_purchases", insert("purchases", "id", true));
        route("GET get/slider", list("slider", "data", null));
        route("GET get/appsettings", list("appsettings", "data", null));
        route("GET get/coursecategories", list("course_categories", "data", null));
        route("POST post/update_profilev3", photo("photo", update("users", "userid:id")));
        route("POST post/changesecurity", changePassword("users"));
        // Quizzes: exams, titles by exam (all for none) or course, a quiz's questions; an attempt is scored.
        route("GET get/quizuniqueexams", list("quiz_exams", "data", null));
        route("GET get/quiztitlesbycourse", list("quiz_titles", "data", null, "courseid"));
        route("GET get/quizquestion", list("quiz_questions", "data", null, "quizid"));
        route("POST post/quizattempt", score("quiz_questions"));
        // Course lists. A study-pass stack's apiUrl is a server of the same form. Whether the signed-in
        // user has bought an item (courses 1, study material 2, test series 3, notes 5) comes from purchases.
        route("GET get/courselist", bought("isPaid", "1", list("courses", "data", null, "exam_id:examId", "teacher_id:teacherId")));
        route("GET get/courselistsubscription", bought("isPaid", "1", list("subscription_courses", "data", null)));
        route("GET get/coursesubcategories_by_exam", list("course_subcategories", "types", null, "exam:examCategory"));
        route("GET get/getcombo", bought("isPaid", "1", list("combos", "data", null)));
        route("GET get/examslist", list("exams", "data", null));
        route("GET get/studypass_slider", list("studypass_sliders", "data", null));
        route("GET get/teacherlistv2", list("stacks", "data", null));
        route("GET get/course_by_teacher_id", bought("isPaid", "1", list("courses", "data", null, "teacher_id:teacherId")));
        route("POST get/search", bought("isPaid", "1", containing("courses", "courses", "term", "courseName")));
        route("GET get/course_by_id", bought("isPaid", "1", list("courses", "data", null, "id")));
        route("GET get/mycourse", myCourses("courses"));
        route("GET get/studymaterialbytype", bought("purchasedStatus", "2", list("study_materials", "data", null, "type", "category")));
        route("GET get/studymaterial_unique_categories", distinct("study_materials", "category"));
        route("GET get/productlist", list("products", "data", null));
        route("GET get/notes2_unique_categories", distinct("notes", "category"));
        route("GET get/notes2_list", bought("purchasedStatus", "5", list("notes", "data", null, "category")));
        route("GET get/test_titleV2", lists(new String[]{"testTitle:test_titles", "testPdf:test_pdfs", "testSubjective:test_subjectives"}, "testseriesid"));
        route("GET get/test_questions", list("test_sections", null, null, "test_id"));
        route("GET Test_Series/check_test_attempts", attemptsLeft("test_attempts", "test_titles"));
        route("POST Test_Series/reattempt_test", insert("reattempts", "id", true));
        route("POST Test_Series/end_test_attemptv4", scoreTest("test_sections", "test_attempts"));
        route("GET Test_Series/test_attempt_with_urls", last("test_attempts", null, "test_id", "user_id"));
        // Course detail and purchase: a coupon is accepted only as a row of coupons for the item;
        // the BharatX and Paytm checkouts are stand-ins that take no payment.
        route("GET get/configuration", first("configuration", false));
        route("GET get/discount_coupon", first("coupons", true, "coupon_code:couponCode", "item_type", "item_id"));
        route("GET get/faqs", list("faqs", "data", null, "courseid"));
        route("GET get/instructors", list("instructors", "data", null, "courseid"));
        route("POST generateChecksum.php", insert("checksums", "CHECKSUMHASH", false));
        route("POST post/create_transaction", (values, user) -> {
            values.put("redirectUrl", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/bharatx/checkout");
            return insert("bharatx_transactions", "id", true).serve(values, user);
        });
        route("GET bharatx/checkout", (values, user) -> new Answer(200, message("Not paid", null)));
        route("POST post/submit_order", insert("product_orders", "id", true));
        route("GET get/test_solutions", list("test_solutions", null, null, "test_id"));
        route("GET get/get_test_rankv2", rank("test_attempts"));
        // The app's YouTube keys; YouTube answers 403 to a key it does not know; items come in table order.
        route("GET youtube/get_random_apikeys", list("youtube_api_keys", "data", null));
        route("GET youtube/v3/search", knownKey("youtube_keys", "APIKEY",
                list("youtube_search", "items", "maxResults", "channelId:snippet.channelId")));
        // Test series: all, free, a user's purchased, quiz series, a course's; Telegram groups by item.
        route("GET get/test_series", bought("isPaid", "3", list("test_series", "data", null)));
        route("GET get/test_series_free", bought("isPaid", "3", list("free_test_series", "data", null)));
        route("GET get/purchasedtest_series", list("purchased_test_series", "data", null, "userid"));
        route("GET get/quiz_test_series", bought("isPaid", "3", list("quiz_test_series", "data", null)));
        route("GET get/test_seriesbycourseid", bought("isPaid", "3", list("course_test_series", "data", null, "courseid")));
        route("GET get/telegram", list("telegram", "data", null, "course_id", "item_type"));
        // Doubts: a user_id or course_id of -1 asks for every row; new doubts and comments get the time they were posted, their image as a data URL.
        route("GET doubt/get_doubt_list", everyRowForMinusOne(list("doubts", "data", null, "user_id", "course_id")));
        route("GET doubt/get_doubt_exams", list("doubt_exams", "data", null));
        route("GET get/getteacherbycourse", list("course_teachers", "data", null, "courseid"));
        route("POST doubt/add_doubt", photo("image", stamped(insert("doubts", "id", true))));
        route("POST doubt/remove_doubt", remove("doubts", "doubt_id:id"));
        route("GET doubt/get_doubt_comments", list("doubt_comments", "data", null, "doubt_id"));
        route("POST doubt/add_doubt_comment", photo("image", stamped(insert("doubt_comments", "id", true))));
        route("POST doubt/remove_doubt_comment", remove("doubt_comments", "comment_id:id"));
        // FitApp home, course records and special classes: lists; special classes grouped by liveStatus
        // ("1" live, "3" recorded, else upcoming); a Vimeo video's files; a video's HLS stream address.
        route("GET get/course_multiple_categories", list("course_multiple_categories", "data", null));
        route("GET get/teacherlist", list("instructors", "data", null));
        route("GET get/live_classv2", list("live_classes", "data", null));
        route("POST youtube/update_apiquota", insert("youtube_quota", "id", true));
        route("GET get/live_upcoming_recorded_course_classv2", specialClasses("special_classes", "courseid:courseId"));
        route("GET get/course_class_freecontentv2", list("course_records", "data", null, "courseid:courseId"));
        route("GET vimeo/video/{id}/config", vimeoFiles("vimeo_files"));
        route("GET {id}", hlsLink("hls_links"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::serveFile);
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

    /** Rows whose column holds the request's value, ignoring case. */
    private Route containing(String table, String envelope, String param, String column) {
        return (values, user) -> {
            JsonArray found = new JsonArray();
            String value = values.getOrDefault(param, "").toLowerCase();
            for (JsonElement row : rows(table)) {
                String text = read(row.getAsJsonObject(), column);
                if (text != null && text.toLowerCase().contains(value)) found.add(row);
            }
            JsonObject body = new JsonObject();
            body.add(envelope, found);
            return new Answer(200, body);
        };
    }

    /** The column's values in the table, each once in table order, as rows {"column": value} under "data". */
    private Route distinct(String table, String column) {
        return (values, user) -> {
            JsonArray found = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement row : rows(table)) {
                String value = read(row.getAsJsonObject(), column);
                if (value == null || !seen.add(value)) continue;
                JsonObject item = new JsonObject();
                item.addProperty(column, value);
                found.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("data", found);
            return new Answer(200, body);
        };
    }

    /** A new row of the form values, numbered in idColumn, with the signed-in user unless a userid is given. */
    private Route insert(String table, String idColumn, boolean wrapped) {
        return (values, user) -> {
            JsonObject row = new JsonObject();
            values.forEach(row::addProperty);
            if (!row.has("userid") && user != null) row.addProperty("userid", user);
            row.addProperty(idColumn, String.valueOf(nextId(table, idColumn)));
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

    /**
     * Scores an attempt: "answer" is JSON of question id to chosen option, checked against the answer
     * column of the quiz's questions; answers the score and the questions correct, wrong and unattempted.
     */
    private Route score(String table) {
        return (values, user) -> {
            JsonObject chosen = JsonParser.parseString(values.get("answer")).getAsJsonObject();
            JsonArray correct = new JsonArray();
            JsonArray wrong = new JsonArray();
            JsonArray unattempted = new JsonArray();
            for (JsonElement element : rows(table)) {
                JsonObject row = element.getAsJsonObject();
                if (!matches(row, values, "quizid")) continue;
                JsonElement option = chosen.get(read(row, "id"));
                (option == null ? unattempted : option.getAsString().equals(read(row, "answer")) ? correct : wrong).add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("score", correct.size());
            body.add("correct", correct);
            body.add("wrong", wrong);
            body.add("unattempted", unattempted);
            return new Answer(200, body);
        };
    }

    /** The courses the user (userid) has a completed purchase of, each as bought (isPaid "1"), under "data". */
    private Route myCourses(String table) {
        return (values, user) -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : rows(table)) {
                if (!purchased(values.get("userid"), "1", read(row.getAsJsonObject(), "id"))) continue;
                JsonObject course = row.getAsJsonObject().deepCopy();
                course.addProperty("isPaid", "1");
                found.add(course);
            }
            JsonObject body = new JsonObject();
            body.add("data", found);
            return new Answer(200, body);
        };
    }

    /**
     * Whether the user has a completed purchase of the item: a free enrolment (item_type, item_id) or
     * a paid one (itemtype, itemid) whose transaction is not the unpaid "0" (nor empty).
     */
    private boolean purchased(String user, String itemType, String itemId) {
        for (JsonElement element : rows("purchases")) {
            JsonObject row = element.getAsJsonObject();
            String transaction = read(row, "transactionid");
            if (user != null && user.equals(read(row, "userid")) && itemType.equals(row.has("itemtype") ? read(row, "itemtype") : read(row, "item_type"))
                    && String.valueOf(itemId).equals(row.has("itemid") ? read(row, "itemid") : read(row, "item_id"))
                    && (transaction == null || !transaction.matches("0?"))) return true;
        }
        return false;
    }

    /** The route's answer with column of each listed row "1" when the signed-in user has bought that item (its id), else "0". */
    private Route bought(String column, String itemType, Route route) {
        return (values, user) -> {
            Answer answer = route.serve(values, user);
            JsonElement body = answer.body.deepCopy();
            java.util.List<JsonElement> lists = new java.util.ArrayList<>();
            if (body.isJsonArray()) lists.add(body); else body.getAsJsonObject().entrySet().forEach(member -> lists.add(member.getValue()));
            for (JsonElement list : lists) {
                if (!list.isJsonArray()) continue;
                for (JsonElement row : list.getAsJsonArray()) {
                    row.getAsJsonObject().addProperty(column, purchased(user, itemType, read(row.getAsJsonObject(), "id")) ? "1" : "0");
                }
            }
            return new Answer(answer.code, body);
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

    /** Keeps an uploaded base64 image (the value of field; none when empty) as a data URL, which image loaders show as the image's address. */
    private static Route photo(String field, Route route) {
        return (values, user) -> {
            values.computeIfPresent(field, (name, base64) -> base64.isEmpty() ? base64 : "data:image/jpeg;base64," + base64);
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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            // A JSON body (@Body) gives its top-level members, objects and arrays as JSON text.
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(member -> values.put(member.getKey(),
                    member.getValue().isJsonPrimitive() ? member.getValue().getAsString() : member.getValue().toString()));
        } else {
            parse(body, values);
        }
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

    /** Serves files/<name>: the file of that name beside the data file (the PDFs the app shows), 404 when none. */
    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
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

    /** One more than the largest number in idColumn, so an id stays unique after rows are removed. */
    private int nextId(String table, String idColumn) {
        int last = 0;
        for (JsonElement row : rows(table)) {
            String id = read(row.getAsJsonObject(), idColumn);
            if (id != null && id.matches("\\d+")) last = Math.max(last, Integer.parseInt(id));
        }
        return last + 1;
    }

    /** Removes every row the keys select; 404 when none. */
    private Route remove(String table, String... keys) {
        return (values, user) -> {
            boolean removed = false;
            for (Iterator<JsonElement> it = rows(table).iterator(); it.hasNext(); ) {
                if (matches(it.next().getAsJsonObject(), values, keys)) {
                    it.remove();
                    removed = true;
                }
            }
            return removed ? new Answer(200, message("Removed", null)) : new Answer(404, message("Not found", null));
        };
    }

    /** A request value of -1 selects no rows by itself: the route sees it as not given. */
    private static Route everyRowForMinusOne(Route route) {
        return (values, user) -> {
            values.values().removeIf("-1"::equals);
            return route.serve(values, user);
        };
    }

    /** Adds the server's time of the request as "datetime" (yyyy-MM-dd HH:mm:ss). */
    private static Route stamped(Route route) {
        return (values, user) -> {
            values.put("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            return route.serve(values, user);
        };
    }

    /** Several tables' rows matching the keys, each under its envelope, all at once (the app pages them). */
    private Route lists(String[] envelopesAndTables, String... keys) {
        return (values, user) -> {
            JsonObject body = new JsonObject();
            for (String envelopeAndTable : envelopesAndTables) {
                String[] names = envelopeAndTable.split(":");
                JsonArray found = new JsonArray();
                for (JsonElement row : rows(names[1])) {
                    if (matches(row.getAsJsonObject(), values, keys)) found.add(row);
                }
                body.add(names[0], found);
            }
            return new Answer(200, body);
        };
    }

    /** The last row matching the keys (under envelope, or bare when null); 404 when none. */
    private Route last(String table, String envelope, String... keys) {
        return (values, user) -> {
            JsonObject found = null;
            for (JsonElement row : rows(table)) {
                if (matches(row.getAsJsonObject(), values, keys)) found = row.getAsJsonObject();
            }
            if (found == null) return new Answer(404, message("Not found", null));
            if (envelope == null) return new Answer(200, found);
            JsonObject body = new JsonObject();
            body.add(envelope, found);
            return new Answer(200, body);
        };
    }

    /** Status true while the user's attempts of the test are fewer than its maxAttempt (none: no limit). */
    private Route attemptsLeft(String attempts, String tests) {
        return (values, user) -> {
            int used = 0;
            for (JsonElement row : rows(attempts)) {
                if (matches(row.getAsJsonObject(), values, "test_id", "user_id")) used++;
            }
            String max = null;
            for (JsonElement row : rows(tests)) {
                if (String.valueOf(values.get("test_id")).equals(read(row.getAsJsonObject(), "id"))) max = read(row.getAsJsonObject(), "maxAttempt");
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", max == null || used < Integer.parseInt(max));
            body.addProperty("message", used + " attempts");
            return new Answer(200, body);
        };
    }

    /**
     * Scores a submitted test: "answers" maps question id to the chosen options ("1,3"), checked
     * against the answer of each question of the test's sections (order aside); the result, by section
     * too, is kept with the answers and the seconds taken as the user's attempt, and answered.
     */
    private Route scoreTest(String sections, String attempts) {
        return (values, user) -> {
            JsonObject chosen = JsonParser.parseString(values.get("answers")).getAsJsonObject();
            int[] counts = new int[3];
            JsonArray sectionResults = new JsonArray();
            for (JsonElement section : rows(sections)) {
                if (!matches(section.getAsJsonObject(), values, "test_id")) continue;
                int[] sectionCounts = new int[3];
                for (JsonElement question : section.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonElement option = chosen.get(read(question.getAsJsonObject(), "questionId"));
                    sectionCounts[option == null ? 2 : optionSet(option.getAsString()).equals(optionSet(read(question.getAsJsonObject(), "answer"))) ? 0 : 1]++;
                }
                JsonObject sectionResult = counted(sectionCounts);
                sectionResult.addProperty("sectionName", read(section.getAsJsonObject(), "sectionName"));
                sectionResults.add(sectionResult);
                for (int i = 0; i < 3; i++) counts[i] += sectionCounts[i];
            }
            JsonObject attempt = counted(counts);
            attempt.addProperty("test_id", values.get("test_id"));
            attempt.addProperty("user_id", values.get("user_id"));
            attempt.addProperty("total", String.valueOf(counts[0] + counts[1] + counts[2]));
            attempt.addProperty("totalTimeConsumed", values.get("totalTimeConsumed"));
            attempt.add("sectionOverviewEntityArrayList", sectionResults);
            attempt.add("answers", chosen);
            rows(attempts).add(attempt);
            return new Answer(200, attempt);
        };
    }

    /** Score (a mark a correct answer) and the correct, incorrect and unattempted counts. */
    private static JsonObject counted(int[] counts) {
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(counts[0]));
        result.addProperty("correct", counts[0]);
        result.addProperty("incorrect", counts[1]);
        result.addProperty("unattempted", counts[2]);
        return result;
    }

    /** Rank of the marks among the test's stored attempts (1 + those scoring more), of their number, under "data". */
    private Route rank(String attempts) {
        return (values, user) -> {
            int above = 0;
            int total = 0;
            for (JsonElement row : rows(attempts)) {
                if (!matches(row.getAsJsonObject(), values, "test_id")) continue;
                total++;
                if (Double.parseDouble(read(row.getAsJsonObject(), "score")) > Double.parseDouble(values.get("marks"))) above++;
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", above + 1);
            rank.addProperty("total", total);
            JsonObject body = new JsonObject();
            body.add("data", rank);
            return new Answer(200, body);
        };
    }

    private static java.util.Set<String> optionSet(String options) {
        return new java.util.TreeSet<>(java.util.Arrays.asList(String.valueOf(options).split(",")));
    }


    /** The first row the keys select (under "data" when wrapped, else bare); 404 when none. */
    private Route first(String table, boolean wrapped, String... keys) {
        return (values, user) -> {
            for (JsonElement row : rows(table)) {
                if (matches(row.getAsJsonObject(), values, keys)) return new Answer(200, wrapped ? message("Found", row) : row);
            }
            return new Answer(404, message("Not found", null));
        };
    }
}
