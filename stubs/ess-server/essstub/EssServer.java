/*
 * Stand-in for the ESS server (BuildConfig.SERVER_URL), which can't be had here: a small working
 * HTTP server on this machine's loopback that serves the calls of
 * com.id.ess.pattern.ServiceEndpointInterface from a data file of users, programs and news.
 * Passwords are checked, sign-in state, changed passwords and sent mails are kept in memory.
 * Start it with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=essstub.EssServer
 */
package essstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each request runs through handle, which is synchronized so that only one request at a time
 * touches the shared sets and the parsed data. Paths under profileImage/ get the PNG bytes or a
 * 404; other known paths are sent to one method, whose JsonObject reply is written as JSON with
 * status 200 even when its success is false; unknown paths get a 404. Signing in takes two calls
 * in order: login marks the user code in passwordChecked, and otp with type Login consumes that
 * mark and adds the code to signedIn, so a second otp fails without a fresh login. Users are found
 * by a linear scan of the users array, by userCode or by userEmployeeKey. changePassword edits the
 * parsed data in place and ends that user's sign-in.
 */
public class EssServer {
    private final JsonObject data;
    private final byte[] picture;
    private final Set<String> passwordChecked = new HashSet<>();
    private final Set<String> signedIn = new HashSet<>();
    private final List<JsonObject> sentMails = new ArrayList<>();

    public EssServer(Path dataFile, Path pictureFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        picture = Files.readAllBytes(pictureFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8315;
        EssServer server = new EssServer(Paths.get("stubs/ess-server/ess-data.json"), Paths.get("stubs/ess-server/profile.png"));
        System.out.println("ESS server stand-in at " + server.start(port));
    }

    /** Listens on loopback (port 0: any free port) and returns the base URL. */
    public String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The mails sent so far, as the app posted them. */
    public synchronized List<JsonObject> sentMails() {
        return new ArrayList<>(sentMails);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = exchange.getRequestMethod().equals("POST")
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        if (path.startsWith("profileImage/")) {
            JsonObject user = userByKey(path.substring("profileImage/".length()));
            if (user != null && user.get("photo").getAsBoolean()) {
                send(exchange, 200, "image/png", picture);
            } else {
                send(exchange, 404, "text/plain", "No picture".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonObject reply;
        switch (path) {
            case "login": reply = login(body); break;
            case "otp": reply = otp(body); break;
            case "logout": reply = logout(body); break;
            case "changePassword": reply = changePassword(body); break;
            case "modules": reply = modules(query.get("userCode")); break;
            case "mpunch": reply = mpunch(query.get("userCode")); break;
            case "otherInfo": reply = otherInfo(); break;
            case "birthdays": reply = birthdays(); break;
            case "birthdayMail": reply = birthdayMail(query.get("userKey")); break;
            case "recipients": reply = recipients(); break;
            case "birthdayWishes": reply = birthdayWishes(body); break;
            default:
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = user(string(body, "userCode"));
        if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
            return reply(false, "Invalid username or password");
        }
        passwordChecked.add(user.get("userCode").getAsString());
        return reply(true, "Login successful");
    }

    private JsonObject otp(JsonObject body) {
        String userCode = string(body, "userCode");
        if (!"Login".equals(string(body, "type")) || !passwordChecked.remove(userCode)) {
            return reply(false, "Please sign in with your password first");
        }
        signedIn.add(userCode);
        JsonObject user = user(userCode);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"empName", "dateOfJoining", "position", "department", "grade"}) {
            info.add(field, user.get(field));
        }
        JsonElement key = user.get("userEmployeeKey");
        info.addProperty("empKey", key == null ? null : key.getAsString());
        JsonObject master = new JsonObject();
        master.addProperty("userCode", userCode);
        master.add("userEmployeeKey", key == null ? JsonNull.INSTANCE : key);
        info.add("tIdUserMasterEntity", master);
        return success("Verified", info);
    }

    private JsonObject logout(JsonObject body) {
        return signedIn.remove(string(body, "userCode")) ? reply(true, "Logged out") : reply(false, "You are not signed in");
    }

    private JsonObject changePassword(JsonObject body) {
        JsonObject user = user(string(body, "userCode"));
        if (user == null || !user.get("password").getAsString().equals(string(body, "currentPassword"))) {
            return reply(false, "Current password is incorrect");
        }
        user.addProperty("password", string(body, "newPassword"));
        signedIn.remove(user.get("userCode").getAsString());
        return reply(true, "Password changed");
    }

    private JsonObject modules(String userCode) {
        JsonObject user = user(userCode);
        if (user == null) {
            return reply(false, "Unknown user");
        }
        return success("Programs", user.get("programs"));
    }

    private JsonObject mpunch(String quotedUserCode) {
        JsonObject user = user(quotedUserCode == null ? null : quotedUserCode.replace("'", ""));
        JsonObject reply = new JsonObject();
        if (user == null || !user.get("attendance").getAsBoolean()) {
            reply.addProperty("success", "false");
            reply.addProperty("message", "You are not authorised for attendance");
            return reply;
        }
        reply.addProperty("success", "true");
        reply.addProperty("message", "Authorised");
        JsonObject authorised = new JsonObject();
        authorised.add("userId", user.get("userCode"));
        authorised.add("userName", user.get("empName"));
        reply.add("data", authorised);
        return reply;
    }

    private JsonObject otherInfo() {
        return success("Other information", data.get("otherInfo"));
    }

    /** Every colleague's next birthday from today, soonest first; mailboxes have none. */
    private JsonObject birthdays() {
        LocalDate today = LocalDate.now();
        List<JsonObject> users = users();
        users.removeIf(user -> !user.has("birthDate"));
        users.sort(Comparator.comparingLong(user -> ChronoUnit.DAYS.between(today, nextBirthday(user, today))));
        JsonArray list = new JsonArray();
        for (JsonObject user : users) {
            JsonObject birthday = new JsonObject();
            birthday.add("personName", user.get("empName"));
            birthday.addProperty("birthDayDate", nextBirthday(user, today).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
            birthday.add("userKey", user.get("userEmployeeKey"));
            birthday.add("email", user.get("email"));
            list.add(birthday);
        }
        return success("Birthdays", list);
    }

    private static LocalDate nextBirthday(JsonObject user, LocalDate today) {
        MonthDay day = MonthDay.from(LocalDate.parse(user.get("birthDate").getAsString()));
        LocalDate next = day.atYear(today.getYear());
        return next.isBefore(today) ? day.atYear(today.getYear() + 1) : next;
    }

    private JsonObject birthdayMail(String userKey) {
        JsonObject user = userByKey(userKey);
        if (user == null || !user.has("email")) {
            return reply(false, "No mail address for this person");
        }
        return success("Compose", user.get("email"));
    }

    private JsonObject recipients() {
        JsonArray list = new JsonArray();
        for (JsonObject user : users()) {
            if (user.has("email") && user.has("userEmployeeKey")) {
                JsonObject recipient = new JsonObject();
                recipient.add("recipiantName", user.get("empName"));
                recipient.add("recipiantKey", user.get("userEmployeeKey"));
                list.add(recipient);
            }
        }
        return success("Recipients", list);
    }

    private JsonObject birthdayWishes(JsonObject body) {
        if (user(string(body, "loggedInUserCode")) == null) {
            return reply(false, "Unknown sender");
        }
        boolean hasTo = false;
        for (JsonElement element : body.getAsJsonArray("selectedRecipiants")) {
            JsonObject recipient = element.getAsJsonObject();
            JsonObject user = userByKey(string(recipient, "key"));
            if (user == null || !user.get("empName").getAsString().equals(string(recipient, "name"))) {
                return reply(false, "Invalid recipient: " + string(recipient, "name"));
            }
            hasTo |= "T".equals(string(recipient, "type"));
        }
        if (!hasTo || string(body, "subject") == null || string(body, "mailBody") == null) {
            return reply(false, "A mail needs a To address, a subject and a message");
        }
        sentMails.add(body);
        return reply(true, "Mail sent");
    }

    private List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
        return users;
    }

    private JsonObject user(String userCode) {
        for (JsonObject user : users()) {
            if (user.get("userCode").getAsString().equals(userCode)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userByKey(String key) {
        for (JsonObject user : users()) {
            if (user.has("userEmployeeKey") && user.get("userEmployeeKey").getAsString().equals(key)) {
                return user;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject success(String message, JsonElement data) {
        JsonObject reply = reply(true, message);
        reply.add("data", data);
        return reply;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
