/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server that keeps its state in
 * memory and answers every route the app's Retrofit interfaces name (the routes of
 * com.evveria.app.data.*.remote.*Api), the two customer.io tracking calls and the event host of
 * EventRemoteStore. It accepts any Host and routes by path only. The JSON names are those of the
 * app's models. It starts empty: what the app reads but never writes comes from the setup calls of
 * seed(). Start: BackendServer.start(0) (a free port) from tests, or main() from a shell; stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {

    // ---------------------------------------------------------------- state

    static final class User {
        int id; String phone, firstName = "", lastName = "", email = "", city = "", avatar, timezone,
                language = "en", newsViewTime, googleCredentials, creditsType = "F", pendingPhone, phoneCode;
        boolean agreeEmails, googleBothWay;
        int credits;
        final Set<String> features = new LinkedHashSet<>();
        final List<JsonObject> partnerProducts = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final List<Event> scanQueue = new ArrayList<>();
        JsonObject subscription, contest;
        String name() { return (firstName + " " + lastName).trim(); }
    }

    static final class Family { int id, creator; String name; final List<Member> members = new ArrayList<>(); }

    /** A member who is a user of the app has that user's id; the others take ids from the users' counter, so no user has them. */
    static final class Member {
        int id, family, user, order, joined; String firstName = "", lastName = "", email = "", phone = "",
                associatedPhone, avatar, role = "member"; boolean active;
        String name() { return (firstName + " " + lastName).trim(); }
    }

    static final class Invitation { int id, family, member; String phone, status = "pending", changed; }

    static final class Group {
        int id, owner; String name, city = "", note = "", image, code, lat, lng, placeId, aclEvents = "member",
                aclInfo = "admin", lastUpdate; boolean isPublic;
        final Map<Integer, Membership> members = new LinkedHashMap<>();
        final List<String> invitees = new ArrayList<>();
    }

    static final class Membership { String role; boolean isNew, subscribed = true; final List<Integer> tagged = new ArrayList<>(); }

    static final class Event {
        int id, creator, modifiedBy, family; Integer group; String serie, created, modified;
        JsonObject data = new JsonObject();
        OffsetDateTime start, end; boolean allDay;
        final List<Integer> users = new ArrayList<>();
        final List<Share> shares = new ArrayList<>();
        final List<Participant> participants = new ArrayList<>();
        final List<FileRec> files = new ArrayList<>();
        final Set<Integer> subscribers = new HashSet<>();
    }

    static final class Share { String type, ref, phone, first, last; int by; }
    static final class Participant { int id, addedBy, member; String name, avatar, phone; }
    static final class FileRec { int id, event; Upload upload; String created; }
    static final class Upload { int id; String field, name, type; byte[] bytes; }
    static final class Comment { int id, event, author; String text, created; }
    static final class News { int id, user, actor; Integer event, group; String type, text, created; JsonObject params = new JsonObject(); }

    static final class Document {
        int id, user; Integer group; Upload file, marker; String name, status = "wait", created, feedbackText;
        int stars; boolean acknowledged; final List<Event> drafts = new ArrayList<>();
    }

    private final Map<String, String[]> pending = new HashMap<>();   // device id -> {phone, code}
    private final Map<String, String> codes = new HashMap<>();       // phone -> last code sent
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Family> families = new LinkedHashMap<>();
    private final Map<Integer, Invitation> invitations = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, News> news = new LinkedHashMap<>();
    private final Map<Integer, Document> documents = new LinkedHashMap<>();
    private final Map<Integer, Upload> uploads = new LinkedHashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, Integer> creditPacks = new HashMap<>();
    private final List<JsonObject> partners = new ArrayList<>();
    private final List<JsonObject> tracked = new ArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private String apiVersion = "2";
    private int joinCounter;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String[] EVENT_KEYS = {"name", "emoji", "note", "all_day", "allow_edit", "has_rsvp",
            "reminder", "recurrence_rule", "location", "location_lat", "location_lng", "location_place_id"};
    private static final String[] DATE_KEYS = {"date_start", "date_end", "datetime_start", "datetime_end"};

    private HttpServer http;

    // ---------------------------------------------------------------- start and stop

    /** Starts on the given port of this machine's loopback address (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::exchange);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend"); t.setDaemon(true); return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return s;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + s.url());
        Thread.currentThread().join();
    }

    /** The last code sent by "SMS" (registration or phone change) to this number. */
    public synchronized String activationCode(String phone) { return codes.get(norm(phone)); }

    /** The customer.io tracking calls received so far, each with its "path". */
    public synchronized List<JsonObject> tracked() { return new ArrayList<>(tracked); }

    /** The id of the user with this phone number, or 0. */
    public synchronized int userId(String phone) {
        User u = userByPhone(phone);
        return u == null ? 0 : u.id;
    }

    /** "METHOD path" of every request served, in order. */
    public List<String> requests() { return requests; }

    // ---------------------------------------------------------------- setup calls

    public Seed seed() { return new Seed(); }

    public final class Seed {
        public Seed feature(int userId, String name) { synchronized (BackendServer.this) { user(userId).features.add(name); } return this; }

        /** api_version sent to every user; a number above the app's own makes it demand an update. */
        public Seed apiVersion(String version) { synchronized (BackendServer.this) { apiVersion = version; } return this; }

        public Seed contest(int userId, String start, String end, int rank, int points, boolean visible) {
            synchronized (BackendServer.this) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(next("contest")));
                c.addProperty("contest_start", start); c.addProperty("contest_end", end);
                c.addProperty("rank", rank); c.addProperty("points", points); c.addProperty("contest_visible", visible ? 1 : 0);
                user(userId).contest = c;
            }
            return this;
        }

        public Seed news(int userId, String type, String text) {
            synchronized (BackendServer.this) { addNews(userId, 0, type, text, null, null); }
            return this;
        }

        /** A public group with no members yet; returns its id. */
        public int publicGroup(String name, String city, double lat, double lng) {
            synchronized (BackendServer.this) {
                Group g = newGroup(name, 0);
                g.city = city; g.lat = String.valueOf(lat); g.lng = String.valueOf(lng); g.isPublic = true;
                return g.id;
            }
        }

        public Seed partner(String name, String code) {
            synchronized (BackendServer.this) {
                JsonObject p = new JsonObject();
                p.addProperty("id", next("partner")); p.addProperty("name", name); p.addProperty("code", code);
                partners.add(p);
            }
            return this;
        }

        /** A premium product, or with credits > 0 a credit pack that validatepurchase accepts. */
        public Seed product(String id, String name, int credits) {
            synchronized (BackendServer.this) {
                JsonObject p = new JsonObject();
                p.addProperty("id", id); p.addProperty("name", name);
                products.add(p);
                if (credits > 0) creditPacks.put(id, credits);
            }
            return this;
        }

        public Seed credits(int userId, int amount) { synchronized (BackendServer.this) { user(userId).credits = amount; } return this; }

        /** An event the parser will find in this user's next scanned document (dates as the app sends them). */
        public Seed scanResult(int userId, String name, String start, String end, boolean allDay) {
            synchronized (BackendServer.this) {
                User u = user(userId);
                Event e = new Event();
                e.data.addProperty("name", name);
                e.data.addProperty("all_day", allDay);
                e.data.addProperty(allDay ? "date_start" : "datetime_start", start);
                e.data.addProperty(allDay ? "date_end" : "datetime_end", end);
                fixDates(e, zone(u));
                u.scanQueue.add(e);
            }
            return this;
        }
    }

    // ---------------------------------------------------------------- route table

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            String p = path.replaceAll("/$", "").replaceAll("\\{[a-z]+\\}", "([^/]+)");
            this.pattern = Pattern.compile(p + "/?");
        }
    }

    private final List<Route> routes = Arrays.asList(
            // registration, phone, devices, users
            new Route("POST", "/api/register/", false, this::register),
            new Route("POST", "/api/activate/", false, this::activate),
            new Route("POST", "/api/mobile_phone/change/", true, this::changePhone),
            new Route("POST", "/api/mobile_phone/validate/", true, this::validatePhone),
            new Route("POST", "/api/devices/logout/", true, this::logout),
            new Route("PATCH", "/api/devices/{id}/", true, this::saveDevice),
            new Route("DELETE", "/api/devices/{id}/", true, this::deleteDevice),
            new Route("GET", "/api/users/{id}/", true, r -> userJson(user(r.intId(0)), r)),
            new Route("PATCH", "/api/users/{id}/", true, this::editUser),
            new Route("GET", "/api/shubiduusers/{id}/", true, r -> userJson(user(r.intId(0)), r)),
            new Route("POST", "/api/phonebooksync/", true, this::phonebook),
            new Route("POST", "/api/app-invite/", true, this::appInvite),
            // families
            new Route("POST", "/api/clan/", true, this::createFamily),
            new Route("GET", "/api/family/", true, r -> array(familiesOf(r.user), f -> familyJson(f, true, r))),
            new Route("GET", "/api/family-invitation/", true, this::familyInvitations),
            new Route("GET", "/api/clan/{id}/members/", true, r -> array(sorted(family(r, 0)), m -> memberJson(m, r))),
            new Route("GET", "/api/clan/{id}/members_order/", true, r -> order(family(r, 0))),
            new Route("POST", "/api/clan/{id}/members_order/", true, this::setOrder),
            new Route("POST", "/api/clan/{id}/add_member/", true, this::addMember),
            new Route("POST", "/api/clan/{id}/leave", true, this::leaveFamily),
            new Route("GET", "/api/clan/{id}/leave", true, this::leaveFamily),
            new Route("GET", "/api/clan/{id}/accept_invite", true, r -> answerInvitation(r, true)),
            new Route("GET", "/api/clan/{id}/decline_invite", true, r -> answerInvitation(r, false)),
            new Route("GET", "/api/clan/{id}/members/{m}/revoke/", true, this::revoke),
            new Route("POST", "/api/clan/{id}/members/{m}/associate_invite", true, this::associate),
            new Route("GET", "/api/clan/{id}/members/{m}/", true, r -> memberJson(member(r), r)),
            new Route("PATCH", "/api/clan/{id}/members/{m}", true, this::editMember),
            new Route("DELETE", "/api/clan/{id}/members/{m}/", true, this::removeMember),
            new Route("GET", "/api/clan/{id}/", true, r -> familyJson(family(r, 0), !r.rawQuery.contains("fields!=members"), r)),
            new Route("PATCH", "/api/clan/{id}/", true, this::updateFamily),
            // events
            new Route("GET", "/api/events/", true, this::listEvents),
            new Route("POST", "/api/events/", true, this::createEvent),
            new Route("POST", "/api/event/shares/", true, this::shareMany),
            new Route("GET", "/api/calendar/events/", true, this::calendarEvents),
            new Route("GET", "/api/events/participants/{id}/get/", true, r -> array(visibleEvent(r).participants, p -> participantJson(p, r))),
            new Route("POST", "/api/events/participants/{id}/add_familymember/", true, this::addFamilyParticipant),
            new Route("POST", "/api/events/participants/{id}/add_manualparticipant/", true, r -> addParticipant(r, null)),
            new Route("POST", "/api/events/participants/{id}/add_phonebookcontact/", true, r -> addParticipant(r, r.s("mobile_phone"))),
            new Route("POST", "/api/events/participants/{id}/remove_participant/", true, this::removeParticipant),
            new Route("GET", "/api/events/{id}/share/", true, r -> array(visibleEvent(r).shares, s -> shareJson(s, r))),
            new Route("POST", "/api/events/{id}/share/", true, r -> share(r, editableEvent(r), true)),
            new Route("POST", "/api/events/{id}/unshare/", true, r -> share(r, editableEvent(r), false)),
            new Route("POST", "/api/events/{id}/subscription/", true, this::subscribeEvent),
            new Route("POST", "/api/events/{id}/reminder/", true, this::eventReminder),
            new Route("POST", "/api/events/{id}/users/", true, this::tagEventUsers),
            new Route("POST", "/api/events/{id}/files/", true, this::uploadFiles),
            new Route("DELETE", "/api/events/{id}/files/{f}/", true, this::deleteFile),
            new Route("GET", "/api/events/{id}/", true, r -> eventJson(visibleEvent(r), r)),
            new Route("PATCH", "/api/events/{id}/", true, this::updateEvent),
            new Route("DELETE", "/api/events/{id}/", true, this::deleteEvent),
            // comments
            new Route("GET", "/api/comments/", true, this::listComments),
            new Route("POST", "/api/comments/", true, this::createComment),
            new Route("PATCH", "/api/comments/{id}/", true, this::editComment),
            new Route("DELETE", "/api/comments/{id}/", true, this::deleteComment),
            // groups
            new Route("GET", "/api/groups/", true, this::listGroups),
            new Route("POST", "/api/groups/", true, this::createGroup),
            new Route("GET", "/api/groups/public/", true, this::publicGroups),
            new Route("POST", "/api/groups/public/{id}/join/", true, this::joinPublic),
            new Route("POST", "/api/groups/join/", true, this::joinByCode),
            new Route("GET", "/api/groups/participants/", true, this::groupParticipants),
            new Route("GET", "/api/groups/{id}", true, r -> groupJson(group(r, false), r, null)),
            new Route("PATCH", "/api/groups/{id}/", true, this::updateGroup),
            new Route("DELETE", "/api/groups/{id}/", true, this::deleteGroup),
            new Route("POST", "/api/groups/{id}/leave/", true, this::leaveGroup),
            new Route("POST", "/api/groups/{id}/invite/", true, this::inviteGroup),
            new Route("POST", "/api/groups/{id}/send_invite_and_save_email/", true, this::pdfInvite),
            new Route("POST", "/api/groups/{id}/role/", true, this::groupRole),
            new Route("POST", "/api/groups/{id}/remove_user/", true, this::removeGroupUser),
            new Route("POST", "/api/groups/{id}/users/", true, r -> array(tagGroupMembers(r), m -> memberJson(m, r))),
            new Route("POST", "/api/groups/{id}/familymembers/", true, r -> { tagGroupMembers(r); return groupJson(group(r, false), r, null); }),
            new Route("POST", "/api/groups/{id}/untag/", true, this::untag),
            new Route("POST", "/api/groups/{id}/subscription/", true, this::subscribeGroup),
            new Route("POST", "/api/groups/{id}/user_data/", true, this::groupUserData),
            // news
            new Route("GET", "/api/news/unread/", true, this::unreadNews),
            new Route("GET", "/api/news/", true, this::listNews),
            // documents and files
            new Route("POST", "/api/docstructuring/scan/", true, this::scan),
            new Route("GET", "/api/docstructuring/doc-status/", true, this::docStatus),
            new Route("POST", "/api/docstructuring/doc-status/", true, this::ackDocStatus),
            new Route("GET", "/api/docstructuring/{id}/events/", true, r -> array(document(r).drafts, e -> eventJson(e, r))),
            new Route("POST", "/api/docstructuring/{id}/events/commit/", true, this::commitDocument),
            new Route("GET", "/api/docstructuring/{id}/", true, r -> documentJson(document(r), r)),
            new Route("PATCH", "/api/docstructuring/{id}/", true, this::documentFeedback),
            new Route("DELETE", "/api/files/{id}/", true, this::deleteFileById),
            // credits, purchases, subscriptions, partners, products, contest, calendar sync
            new Route("GET", "/api/credits/", true, this::credits),
            new Route("GET", "/api/credit-transactions/", true, r -> page(r, r.user.transactions, t -> t)),
            new Route("POST", "/api/validatepurchase/android", true, this::validatePurchase),
            new Route("POST", "/api/subscription/", true, this::subscribe),
            new Route("PATCH", "/api/subscription/", true, this::updateSubscription),
            new Route("DELETE", "/api/subscription/", true, this::unsubscribe),
            new Route("GET", "/api/partners/", true, r -> array(partners, p -> partnerJson(p))),
            new Route("POST", "/api/redeem-partnercode", true, this::redeemPartnerCode),
            new Route("POST", "/api/remove-partnercode", true, this::removePartnerCode),
            new Route("GET", "/api/products/", true, r -> array(products, p -> p)),
            new Route("GET", "/api/contest/status/", true, this::contest),
            new Route("POST", "/api/calendar/google/authorize/", true, r -> googleSync(r, true)),
            new Route("POST", "/api/calendar/google/unauthorize/", true, r -> googleSync(r, false)),
            // customer.io tracking and uploaded media
            new Route("PUT", "/api/v1/customers/{id}", false, this::track),
            new Route("POST", "/push/events", false, this::track),
            new Route("GET", "/media/{id}/{name}", false, this::media)
    );

    // ---------------------------------------------------------------- transport

    static final class HttpError extends RuntimeException {
        final int status; final JsonObject body;
        HttpError(int status, String field, String message) {
            super(message);
            this.status = status;
            body = new JsonObject();
            body.addProperty("detail", message);
            body.addProperty("message", message);
            if (field != null) { JsonArray a = new JsonArray(); a.add(message); body.add(field, a); }
        }
    }

    static HttpError error(int status, String message) { return new HttpError(status, null, message); }

    static HttpError invalid(String field, String message) { return new HttpError(400, field, message); }

    /** A raw response (media bytes). */
    static final class Raw { final String type; final byte[] bytes; Raw(String t, byte[] b) { type = t; bytes = b; } }

    private void exchange(HttpExchange x) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(x, x.getRequestBody().readAllBytes());
            requests.add(r.method + " " + r.path);
            Object result;
            synchronized (this) { result = dispatch(r); }
            if (result instanceof Raw) { type = ((Raw) result).type; out = ((Raw) result).bytes; }
            else out = gson.toJson(result == null ? new JsonObject() : (JsonElement) result).getBytes(StandardCharsets.UTF_8);
        } catch (HttpError e) {
            status = e.status;
            out = gson.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(error(500, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.params.add(URLDecoder.decode(m.group(i), "UTF-8"));
            if (route.auth) r.user = authenticate(r);
            return route.handler.handle(r);
        }
        throw error(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    private User authenticate(Req r) {
        String h = r.header("Authorization");
        Integer id = h != null && h.startsWith("Token ") ? tokens.get(h.substring(6).trim()) : null;
        if (id == null) throw error(401, "Invalid token.");
        return users.get(id);
    }

    /** One request: path parameters, query, and a JSON or multipart body read through one set of getters. */
    final class Req {
        final String method, path, rawQuery, base;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> parts = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        final HttpExchange x;
        JsonElement json = JsonNull.INSTANCE;
        User user;

        Req(HttpExchange x, byte[] body) throws IOException {
            this.x = x;
            method = x.getRequestMethod().toUpperCase();
            path = x.getRequestURI().getRawPath().replace("%2F", "/");
            rawQuery = x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery();
            String host = header("Host");
            base = "http://" + (host == null ? "127.0.0.1" : host);
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8");
                query.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
            }
            String ct = header("Content-Type");
            Matcher b = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct != null && ct.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
            else if (body.length > 0) {
                try { json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
                catch (RuntimeException e) { throw error(400, "JSON parse error."); }
            }
        }

        String header(String name) { return x.getRequestHeaders().getFirst(name); }

        String id(int i) { return params.get(i); }

        int intId(int i) { return number(params.get(i)); }

        String q(String k) { List<String> v = query.get(k); return v == null || v.get(0).isEmpty() ? null : v.get(0); }

        int qInt(String k, int otherwise) { String v = q(k); return v == null ? otherwise : number(v); }

        JsonElement el(String k) {
            if (parts.containsKey(k)) return new JsonPrimitive(parts.get(k));
            return json.isJsonObject() && json.getAsJsonObject().has(k) ? json.getAsJsonObject().get(k) : null;
        }

        boolean has(String k) { return el(k) != null; }

        String s(String k) {
            JsonElement e = el(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean bool(String k) { return "true".equalsIgnoreCase(s(k)); }

        /** A list given as a JSON array, as a JSON array in a text part, or comma-separated. */
        List<String> list(String k) {
            JsonElement e = el(k);
            if (e != null && e.isJsonPrimitive()) {
                String t = e.getAsString().trim();
                try { e = t.startsWith("[") ? JsonParser.parseString(t) : e; } catch (RuntimeException ignored) { }
                if (e.isJsonPrimitive()) return t.isEmpty() ? new ArrayList<>() : Arrays.asList(t.split("\\s*,\\s*"));
            }
            return ids(e);
        }

        /** This URL with another offset: the next/previous link of a page. */
        String withOffset(int offset) {
            String kept = Arrays.stream(rawQuery.split("&")).filter(p -> !p.isEmpty() && !p.startsWith("offset="))
                    .collect(Collectors.joining("&"));
            return base + path + "?" + (kept.isEmpty() ? "" : kept + "&") + "offset=" + offset;
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headersEnd < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = find(headers, "[; ]name=\"([^\"]*)\""), filename = find(headers, "filename=\"([^\"]*)\"");
                if (filename == null) parts.put(name, new String(content, StandardCharsets.UTF_8));
                else files.add(upload(name, filename, find(headers, "(?i)content-type:\\s*(\\S+)"), content));
                at = next;
            }
        }
    }

    private Upload upload(String field, String name, String type, byte[] bytes) {
        Upload u = new Upload();
        u.id = next("upload"); u.field = field; u.name = name == null || name.isEmpty() ? "file" : name;
        u.type = type == null ? "application/octet-stream" : type; u.bytes = bytes;
        uploads.put(u.id, u);
        System.out.println("[backend] upload " + u.id + ": " + field + " " + u.name + " (" + u.type + ", " + bytes.length + " bytes)");
        return u;
    }

    private Object media(Req r) {
        Upload u = uploads.get(r.intId(0));
        if (u == null) throw error(404, "Not found.");
        return new Raw(u.type, u.bytes);
    }

    private static String url(Upload u, Req r) { return u == null ? null : r.base + "/media/" + u.id + "/" + u.name; }

    // ---------------------------------------------------------------- helpers

    private int next(String kind) { return ids.merge(kind, 1, Integer::sum); }

    static int number(String s) {
        try { return s == null ? 0 : (int) Double.parseDouble(s.trim()); }
        catch (NumberFormatException e) { throw error(404, "Not found."); }
    }

    static String norm(String phone) { return phone == null ? null : phone.replaceAll("[^+0-9]", ""); }

    static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Ids from an array of numbers, strings or objects with an id, or from an object holding such an array. */
    static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonObject()) {
            for (String k : new String[]{"ids", "orders", "order", "users"})
                if (e.getAsJsonObject().has(k)) return ids(e.getAsJsonObject().get(k));
            return out;
        }
        if (e.isJsonPrimitive()) { out.add(e.getAsString()); return out; }
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonObject() && item.getAsJsonObject().has("id")) out.add(item.getAsJsonObject().get("id").getAsString());
            else if (item.isJsonPrimitive()) out.add(item.getAsString());
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() { return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(ISO); }

    private static ZoneId zone(User u) {
        try { return u != null && u.timezone != null ? ZoneId.of(u.timezone) : ZoneId.systemDefault(); }
        catch (RuntimeException e) { return ZoneId.systemDefault(); }
    }

    /** The date forms the app sends: yyyy-MM-dd, ISO with or without seconds, offsets Z, +02, +0200, +02:00. */
    static OffsetDateTime parseDate(String s, ZoneId zone) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim().replace(' ', '+');
        try {
            if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(zone).toOffsetDateTime();
            Matcher m = Pattern.compile("(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d(?::\\d\\d(?:\\.\\d+)?)?)(Z|[+-]\\d\\d(?::?\\d\\d)?)?").matcher(s);
            if (!m.matches()) return null;
            LocalDateTime local = LocalDateTime.parse(m.group(1));
            return m.group(2) == null ? local.atZone(zone).toOffsetDateTime() : local.atOffset(ZoneOffset.of(m.group(2)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static <T> JsonArray array(Iterable<T> items, Function<T, JsonElement> render) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(render.apply(t));
        return a;
    }

    private static JsonArray strings(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(String.valueOf(o));
        return a;
    }

    /** The paging envelope {count, next, previous, results}; limit 0 or none gives everything. */
    private static <T> JsonObject page(Req r, List<T> all, Function<T, JsonElement> render) {
        int limit = r.qInt("limit", 0), offset = Math.max(0, r.qInt("offset", 0));
        int end = limit <= 0 ? all.size() : Math.min(all.size(), offset + limit);
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("next", end < all.size() ? r.withOffset(end) : null);
        o.addProperty("previous", offset > 0 && limit > 0 ? r.withOffset(Math.max(0, offset - limit)) : null);
        o.add("results", array(offset < end ? all.subList(offset, end) : new ArrayList<T>(), render));
        return o;
    }

    private static JsonObject status(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) o.addProperty("status", (Boolean) value); else o.addProperty("status", String.valueOf(value));
        return o;
    }

    /**
     * Only prints the text to standard output; the app's backend sends it to the phone as a text
     * message.
     */
    private void sms(String phone, String text) { System.out.println("[backend] SMS to " + phone + ": " + text); }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw error(404, "Not found.");
        return u;
    }

    private User userByPhone(String phone) {
        String p = norm(phone);
        return p == null ? null : users.values().stream().filter(u -> p.equals(u.phone)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- registration, phone, devices, users

    private Object register(Req r) {
        String phone = norm(r.s("mobile_phone")), device = r.s("device_id");
        if (phone == null || phone.length() < 4) throw invalid("mobile_phone", "Enter a valid phone number.");
        String code = String.format("%04d", random.nextInt(10000));
        pending.put(String.valueOf(device), new String[]{phone, code});
        codes.put(phone, code);
        sms(phone, "your activation code is " + code);
        JsonObject o = new JsonObject();
        o.addProperty("mobile_phone", phone);
        return o;
    }

    private Object activate(Req r) {
        String device = String.valueOf(r.s("device_id"));
        String[] p = pending.get(device);
        if (p == null || !p[1].equals(r.s("activation_code"))) throw invalid("activation_code", "Invalid activation code.");
        pending.remove(device);
        User u = userByPhone(p[0]);
        if (u == null) {
            u = new User();
            u.id = next("person"); u.phone = p[0];
            users.put(u.id, u);
            for (Invitation i : invitations.values())
                if (u.phone.equals(i.phone) && "pending".equals(i.status)) inviteNews(i, u);
        }
        if (r.s("timezone") != null) u.timezone = r.s("timezone");
        String token = new java.math.BigInteger(130, random).toString(32);
        tokens.put(token, u.id);
        JsonObject d = new JsonObject();
        d.addProperty("user", u.id);
        devices.put(device, d);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("user_id", String.valueOf(u.id));
        o.add("user", userJson(u, r));
        return o;
    }

    private Object changePhone(Req r) {
        String phone = norm(r.s("mobile_phone"));
        if (phone == null || phone.length() < 4) throw invalid("mobile_phone", "Enter a valid phone number.");
        if (userByPhone(phone) != null) throw invalid("mobile_phone", "This phone number is already in use.");
        r.user.pendingPhone = phone;
        r.user.phoneCode = String.format("%04d", random.nextInt(10000));
        codes.put(phone, r.user.phoneCode);
        sms(phone, "your confirmation code is " + r.user.phoneCode);
        return status("Confirmation code sent.");
    }

    private Object validatePhone(Req r) {
        User u = r.user;
        if (u.phoneCode == null || !u.phoneCode.equals(r.s("code"))) throw invalid("code", "Invalid code.");
        for (Family f : families.values())
            for (Member m : f.members) if (m.user == u.id) m.phone = u.pendingPhone;
        u.phone = u.pendingPhone; u.pendingPhone = null; u.phoneCode = null;
        return status("Phone number changed.");
    }

    private Object saveDevice(Req r) {
        JsonObject d = devices.computeIfAbsent(r.id(0), k -> new JsonObject());
        d.addProperty("user", r.user.id);
        if (r.has("firebase_registration_token")) d.addProperty("firebase_registration_token", r.s("firebase_registration_token"));
        JsonObject o = d.deepCopy();
        o.addProperty("device_id", r.id(0));
        return o;
    }

    private Object deleteDevice(Req r) {
        if (devices.remove(r.id(0)) == null) throw error(404, "Not found.");
        return null;
    }

    private Object logout(Req r) {
        tokens.remove(r.header("Authorization").substring(6).trim());
        return null;
    }

    private Object editUser(Req r) {
        User u = r.user;
        if (r.intId(0) != u.id) throw error(403, "You may only edit your own profile.");
        if (r.has("first_name")) u.firstName = r.s("first_name");
        if (r.has("last_name")) u.lastName = r.s("last_name");
        if (r.has("email")) u.email = r.s("email");
        if (r.has("city")) u.city = r.s("city");
        if (r.has("timezone") && r.s("timezone") != null) u.timezone = r.s("timezone");
        if (r.has("is_agree_to_receive_emails")) u.agreeEmails = r.bool("is_agree_to_receive_emails");
        if (r.has("is_google_calendar_both_way")) u.googleBothWay = r.bool("is_google_calendar_both_way");
        if (r.has("news_view_time")) u.newsViewTime = r.s("news_view_time");
        if (r.has("google_auth_code")) { u.googleCredentials = "connected"; u.googleBothWay = true; }
        if (r.has("avatar") && (r.s("avatar") == null || r.s("avatar").isEmpty())) u.avatar = null;
        if (!r.files.isEmpty()) u.avatar = url(r.files.get(0), r);
        for (Family f : families.values())
            for (Member m : f.members)
                if (m.user == u.id) { m.firstName = u.firstName; m.lastName = u.lastName; m.email = u.email; m.avatar = u.avatar; }
        return userJson(u, r);
    }

    private Object phonebook(Req r) {
        Set<String> hashes = new HashSet<>(r.list("mobile_phone_hashes"));
        Set<String> phones = r.list("phonenumbers").stream().map(BackendServer::norm).collect(Collectors.toSet());
        return array(users.values().stream().filter(u -> u.id != r.user.id
                && (phones.contains(u.phone) || hashes.contains(md5(u.phone)))).collect(Collectors.toList()), u -> userJson(u, r));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private Object appInvite(Req r) {
        List<String> phones = r.list("phone_numbers");
        for (String p : phones) sms(p, r.user.name() + " invites you to the app");
        return status("Invitations sent: " + phones.size());
    }

    private JsonObject userJson(User u, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.phone);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("display_name", u.name());
        o.addProperty("email", u.email);
        o.addProperty("mobile_phone", u.phone);
        o.addProperty("landline_phone", "");
        o.addProperty("avatar", u.avatar);
        o.addProperty("city", u.city);
        o.addProperty("language", u.language);
        o.addProperty("api_version", apiVersion);
        o.addProperty("is_active", true);
        o.addProperty("is_superuser", false);
        o.addProperty("is_agree_to_receive_emails", u.agreeEmails);
        o.addProperty("is_google_calendar_both_way", u.googleBothWay);
        o.addProperty("google_credentials", u.googleCredentials);
        // the family calendar feed that calendar apps subscribe to (the app opens or copies it)
        o.addProperty("ics_url", r.base.replaceFirst("^http:", "https:") + "/api/calendar/feed/" + u.id + ".ics");
        o.addProperty("news_view_time", u.newsViewTime);
        o.addProperty("credits_type", u.creditsType);
        o.addProperty("credits_amount", u.credits);
        o.addProperty("tenant_count", 0);
        o.add("tenants", new JsonArray());
        o.add("groups", strings(groups.values().stream().filter(g -> g.members.containsKey(u.id)).map(g -> g.id).collect(Collectors.toList())));
        o.add("features", strings(u.features));
        o.add("clans", array(familiesOf(u), f -> { JsonObject c = new JsonObject(); c.addProperty("id", f.id); c.addProperty("name", f.name); return c; }));
        o.add("partner_products", array(u.partnerProducts, p -> p));
        o.add("subscription", u.subscription);
        return o;
    }

    private JsonObject creatorJson(User u, String role, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.phone);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("display_name", u.name());
        o.addProperty("email", u.email);
        o.addProperty("mobile_phone", u.phone);
        o.addProperty("city", u.city);
        o.addProperty("language", u.language);
        o.addProperty("role", role);
        o.addProperty("is_active", true);
        o.addProperty("is_superuser", false);
        o.addProperty("tenant_count", 0);
        o.add("tenants", new JsonArray());
        o.add("groups", new JsonArray());
        o.addProperty("avatar", u.avatar);
        return o;
    }

    // ---------------------------------------------------------------- families

    /** The user's families, the one joined last first (clans[0] is the current family). */
    private List<Family> familiesOf(User u) {
        return families.values().stream().filter(f -> memberOf(f, u) != null)
                .sorted(Comparator.comparingInt((Family f) -> memberOf(f, u).joined).reversed()).collect(Collectors.toList());
    }

    private static Member memberOf(Family f, User u) {
        return f.members.stream().filter(m -> m.user == u.id && m.active).findFirst().orElse(null);
    }

    private boolean sameFamily(int a, int b) {
        if (a == b) return true;
        return families.values().stream().anyMatch(f -> f.members.stream().anyMatch(m -> m.active && m.user == a)
                && f.members.stream().anyMatch(m -> m.active && m.user == b));
    }

    private Family family(Req r, int param) {
        Family f = families.get(r.intId(param));
        if (f == null) throw error(404, "Not found.");
        if (memberOf(f, r.user) == null) throw error(403, "You are not a member of this family.");
        return f;
    }

    private Member member(Req r) {
        Family f = family(r, 0);
        int id = r.intId(1);
        return f.members.stream().filter(m -> m.id == id).findFirst().orElseThrow(() -> error(404, "Not found."));
    }

    private static List<Member> sorted(Family f) {
        List<Member> list = new ArrayList<>(f.members);
        list.sort(Comparator.comparingInt(m -> m.order));
        return list;
    }

    private static JsonArray order(Family f) { return strings(sorted(f).stream().map(m -> m.id).collect(Collectors.toList())); }

    private JsonObject memberJson(Member m, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("first_name", m.firstName);
        o.addProperty("last_name", m.lastName);
        o.addProperty("display_name", m.name());
        o.addProperty("email", m.email);
        o.addProperty("mobile_phone", m.phone);
        o.addProperty("associated_phone", m.associatedPhone);
        o.addProperty("avatar", m.avatar);
        o.addProperty("role", m.role);
        o.addProperty("is_active", m.active);
        o.addProperty("order", m.order);
        return o;
    }

    private JsonObject familyJson(Family f, boolean withMembers, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("name", f.name);
        if (withMembers) o.add("members", array(sorted(f), m -> memberJson(m, r)));
        return o;
    }

    private Family newFamily(String name, User creator) {
        Family f = new Family();
        f.id = next("family"); f.name = name == null || name.trim().isEmpty() ? "Family" : name; f.creator = creator.id;
        families.put(f.id, f);
        Member m = newMember(f, creator.id);
        m.user = creator.id; m.role = "creator"; m.active = true; m.phone = creator.phone;
        m.firstName = creator.firstName; m.lastName = creator.lastName; m.email = creator.email; m.avatar = creator.avatar;
        return f;
    }

    private Member newMember(Family f, int id) {
        Member m = new Member();
        m.id = id; m.family = f.id; m.order = f.members.size(); m.joined = ++joinCounter;
        f.members.add(m);
        return m;
    }

    private Object createFamily(Req r) { return familyJson(newFamily(r.s("name"), r.user), true, r); }

    private Object updateFamily(Req r) {
        Family f = family(r, 0);
        if (r.s("name") != null && !r.s("name").trim().isEmpty()) f.name = r.s("name");
        return familyJson(f, true, r);
    }

    private Object addMember(Req r) {
        Family f = family(r, 0);
        Member m = newMember(f, next("person"));
        editMemberFields(m, r);
        if (m.name().isEmpty()) { f.members.remove(m); throw invalid("first_name", "This field is required."); }
        m.phone = r.s("mobile_phone") == null ? "" : norm(r.s("mobile_phone"));
        return memberJson(m, r);
    }

    private void editMemberFields(Member m, Req r) {
        if (r.has("first_name")) m.firstName = r.s("first_name");
        if (r.has("last_name")) m.lastName = r.s("last_name");
        if (r.has("email")) m.email = r.s("email");
        if (r.has("avatar") && (r.s("avatar") == null || r.s("avatar").isEmpty())) m.avatar = null;
        if (!r.files.isEmpty()) m.avatar = url(r.files.get(0), r);
    }

    private Object editMember(Req r) {
        Member m = member(r);
        editMemberFields(m, r);
        return memberJson(m, r);
    }

    private Object removeMember(Req r) {
        Member m = member(r);
        families.get(m.family).members.remove(m);
        dropTags(m);
        return status(true);
    }

    /** Drops a removed member's id from events and group tags; a user still in another family keeps them there. */
    private void dropTags(Member m) {
        boolean elsewhere = families.values().stream().flatMap(f -> f.members.stream()).anyMatch(x -> x.id == m.id);
        for (Event e : events.values()) if (!elsewhere || e.family == m.family) e.users.remove((Integer) m.id);
        if (!elsewhere) for (Group g : groups.values()) for (Membership s : g.members.values()) s.tagged.remove((Integer) m.id);
    }

    /** Gives a member the id of the user it now stands for, in every list that names it. */
    private void renumber(Member m, int id) {
        for (Event e : events.values()) {
            if (e.users.remove((Integer) m.id) && !e.users.contains(id)) e.users.add(id);
            for (Participant p : e.participants) if (p.member == m.id) p.member = id;
        }
        for (Group g : groups.values()) for (Membership s : g.members.values())
            if (s.tagged.remove((Integer) m.id) && !s.tagged.contains(id)) s.tagged.add(id);
        for (Invitation i : invitations.values()) if (i.member == m.id) i.member = id;
        m.id = id;
    }

    private Object associate(Req r) {
        Member m = member(r);
        String phone = norm(r.s("phone_number"));
        if (phone == null || phone.length() < 4) throw invalid("phone_number", "Enter a valid phone number.");
        if (m.active) throw invalid("phone_number", "This member has already joined.");
        m.associatedPhone = phone;
        Invitation i = new Invitation();
        i.id = next("invitation"); i.family = m.family; i.member = m.id; i.phone = phone; i.changed = now();
        invitations.put(i.id, i);
        User invitee = userByPhone(phone);
        if (invitee != null) inviteNews(i, invitee);
        else sms(phone, r.user.name() + " invites you to the family " + families.get(m.family).name);
        return memberJson(m, r);
    }

    private void inviteNews(Invitation i, User invitee) {
        Family f = families.get(i.family);
        News n = addNews(invitee.id, f.creator, "family_invite", "You are invited to the family " + f.name, null, null);
        n.params.addProperty("family_id", String.valueOf(f.id));
        n.params.addProperty("inviter_id", String.valueOf(f.creator));
        n.params.addProperty("invited_id", String.valueOf(invitee.id));
        n.params.addProperty("accept_url", "/api/clan/" + f.id + "/accept_invite");
        n.params.addProperty("decline_url", "/api/clan/" + f.id + "/decline_invite");
    }

    private Object revoke(Req r) {
        Member m = member(r);
        for (Invitation i : invitations.values())
            if (i.member == m.id && "pending".equals(i.status)) { i.status = "revoked"; i.changed = now(); }
        m.associatedPhone = null;
        return memberJson(m, r);
    }

    private Object familyInvitations(Req r) {
        return array(invitations.values().stream().filter(i -> r.user.phone.equals(i.phone) && "pending".equals(i.status))
                .collect(Collectors.toList()), i -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", i.id);
            o.addProperty("status", i.status);
            o.addProperty("status_changed_at", i.changed);
            o.add("family", familyJson(families.get(i.family), true, r));
            return o;
        });
    }

    /** Accept or decline: the family id in the path, the invitation found by the caller's phone. */
    private Object answerInvitation(Req r, boolean accept) {
        int familyId = r.intId(0);
        Invitation i = invitations.values().stream().filter(x -> x.family == familyId && r.user.phone.equals(x.phone)
                && "pending".equals(x.status)).findFirst().orElseThrow(() -> error(404, "No pending invitation to this family."));
        i.status = accept ? "accepted" : "declined";
        i.changed = now();
        Family f = families.get(familyId);
        if (accept && memberOf(f, r.user) == null) {
            Member m = f.members.stream().filter(x -> x.id == i.member).findFirst().orElseGet(() -> newMember(f, r.user.id));
            renumber(m, r.user.id);
            m.user = r.user.id; m.active = true; m.phone = r.user.phone; m.associatedPhone = null; m.joined = ++joinCounter;
            if (!r.user.name().isEmpty()) { m.firstName = r.user.firstName; m.lastName = r.user.lastName; }
            addNews(f.creator, r.user.id, "user_join_family", r.user.name() + " joined the family " + f.name, null, null);
        }
        return status(true);
    }

    private Object setOrder(Req r) {
        Family f = family(r, 0);
        List<String> order = ids(r.json);
        for (Member m : f.members) {
            int at = order.indexOf(String.valueOf(m.id));
            m.order = at < 0 ? order.size() + m.order : at;
        }
        return order(f);
    }

    private Object leaveFamily(Req r) {
        Family f = family(r, 0);
        JsonElement params = r.el("params");
        boolean copy = "true".equalsIgnoreCase(r.q("copy_events")) || params != null && params.isJsonObject()
                && "true".equalsIgnoreCase(str(params.getAsJsonObject(), "copy_events"));
        Member old = memberOf(f, r.user);
        f.members.remove(old);
        if (f.members.stream().noneMatch(m -> m.active)) families.remove(f.id);
        List<Family> rest = familiesOf(r.user);
        Family now = rest.isEmpty() ? newFamily(r.user.lastName, r.user) : rest.get(0);
        if (copy) {
            Member mine = memberOf(now, r.user);
            for (Event e : new ArrayList<>(events.values())) {
                if (e.family != f.id || !e.users.contains(old.id)) continue;
                Event c = copyEvent(e);
                c.creator = r.user.id; c.family = now.id; c.group = null; c.serie = null;
                c.shares.clear();
                c.data.remove("recurrence_rule");
                if (!c.users.contains(mine.id)) c.users.add(mine.id);
            }
        }
        dropTags(old);
        return familyJson(now, true, r);
    }

    // ---------------------------------------------------------------- events

    private boolean visible(Event e, User u) {
        if (e.creator == u.id || sameFamily(e.creator, u.id)) return true;
        for (Share s : e.shares) {
            if ("group".equals(s.type)) {
                Group g = groups.get(number(s.ref));
                if (g != null && (g.members.containsKey(u.id) || g.isPublic)) return true;
            }
            if ("contact".equals(s.type) && u.phone.equals(s.phone)) return true;
        }
        return false;
    }

    private String role(Group g, User u) {
        Membership m = g == null ? null : g.members.get(u.id);
        return m == null ? null : m.role;
    }

    private boolean canEdit(Event e, User u) {
        String role = e.group == null ? null : role(groups.get(e.group), u);
        return e.creator == u.id || sameFamily(e.creator, u.id) || "admin".equals(role) || "creator".equals(role)
                || e.data.has("allow_edit") && e.data.get("allow_edit").getAsBoolean() && visible(e, u) && !"guest".equals(role);
    }

    private Event visibleEvent(Req r) {
        Event e = events.get(r.intId(0));
        if (e == null) throw error(404, "Not found.");
        if (!visible(e, r.user)) throw error(403, "You do not have access to this event.");
        return e;
    }

    private Event editableEvent(Req r) {
        Event e = visibleEvent(r);
        if (!canEdit(e, r.user)) throw error(403, "You may not change this event.");
        return e;
    }

    /** Sets start and end from the date keys: date_* for all-day events, datetime_* otherwise. */
    private static void fixDates(Event e, ZoneId zone) {
        boolean allDay = str(e.data, "date_start") != null;
        OffsetDateTime start = parseDate(str(e.data, allDay ? "date_start" : "datetime_start"), zone);
        if (start == null) throw invalid("datetime_start", "A valid start date is required.");
        OffsetDateTime end = parseDate(str(e.data, allDay ? "date_end" : "datetime_end"), zone);
        e.start = start; e.end = end == null || end.isBefore(start) ? start : end; e.allDay = allDay;
    }

    /** Copies the plain keys (absent = unchanged; null clears only note and emoji) and the date keys. */
    private static void applyFields(Event e, Req r, boolean dates) {
        for (String k : EVENT_KEYS) {
            JsonElement v = r.el(k);
            if (v == null || v.isJsonNull() && !k.equals("note") && !k.equals("emoji")) continue;
            e.data.add(k, v);
        }
        if (!dates) return;
        boolean allDay = r.s("date_start") != null, timed = r.s("datetime_start") != null;
        if (allDay || timed)
            for (String k : DATE_KEYS) {
                boolean own = k.startsWith(allDay ? "date_" : "datetime_");
                if (own && r.s(k) != null) e.data.addProperty(k, r.s(k)); else e.data.remove(k);
            }
    }

    private Event newEvent(User creator) {
        Event e = new Event();
        e.id = next("event"); e.creator = creator.id; e.modifiedBy = creator.id; e.created = now(); e.modified = e.created;
        List<Family> fs = familiesOf(creator);
        e.family = fs.isEmpty() ? 0 : fs.get(0).id;
        events.put(e.id, e);
        return e;
    }

    private Event copyEvent(Event src) {
        Event c = newEvent(users.get(src.creator));
        c.family = src.family; c.group = src.group; c.serie = src.serie; c.data = src.data.deepCopy();
        c.start = src.start; c.end = src.end; c.allDay = src.allDay;
        c.users.addAll(src.users);
        c.subscribers.addAll(src.subscribers);
        for (Share s : src.shares) c.shares.add(s);
        return c;
    }

    /** Moves an event to another start, keeping its length, and writes the date keys to match. */
    private static void moveTo(Event e, OffsetDateTime start, Duration length) {
        e.start = start; e.end = start.plus(length);
        if (e.allDay) {
            e.data.addProperty("date_start", start.toLocalDate().toString());
            e.data.addProperty("date_end", e.end.toLocalDate().toString());
        } else {
            e.data.addProperty("datetime_start", start.format(ISO));
            e.data.addProperty("datetime_end", e.end.format(ISO));
        }
    }

    /** Makes the first event of a series and its later occurrences from its recurrence rule (at most a year, 366 events). */
    private void expand(Event first, ZoneId zone) {
        String rule = str(first.data, "recurrence_rule");
        if (rule == null || rule.trim().isEmpty()) { first.serie = null; return; }
        RecurrenceRuleIterator it;
        try { it = new RecurrenceRule(rule.replaceFirst("^RRULE:", "")).iterator(first.start.toInstant().toEpochMilli(), TimeZone.getTimeZone(zone)); }
        catch (Exception e) { throw invalid("recurrence_rule", "Invalid recurrence rule."); }
        first.serie = String.valueOf(first.id);
        long startMillis = first.start.toInstant().toEpochMilli(), horizon = first.start.plusYears(1).toInstant().toEpochMilli();
        Duration length = Duration.between(first.start, first.end);
        for (int n = 0; it.hasNext() && n < 366; n++) {
            long at = it.nextMillis();
            if (at > horizon) break;
            if (at <= startMillis) continue;
            moveTo(copyEvent(first), java.time.Instant.ofEpochMilli(at).atZone(zone).toOffsetDateTime(), length);
        }
    }

    /** The event itself, or with update_all its whole series, or with update_future it and the later ones. */
    private List<Event> targets(Event e, boolean all, boolean future) {
        if (e.serie == null || !all && !future) return new ArrayList<>(Arrays.asList(e));
        return events.values().stream().filter(x -> e.serie.equals(x.serie) && (all || !x.start.isBefore(e.start)))
                .collect(Collectors.toList());
    }

    /** The members with these ids, each once: a user's member stands in each of the user's families under the user's id. */
    private List<Member> members(List<Integer> ids) {
        Map<Integer, Member> found = new LinkedHashMap<>();
        for (Family f : families.values()) for (Member m : f.members) if (ids.contains(m.id)) found.putIfAbsent(m.id, m);
        return new ArrayList<>(found.values());
    }

    private List<Integer> memberIds(List<String> ids) {
        Set<Integer> known = families.values().stream().flatMap(f -> f.members.stream()).map(m -> m.id).collect(Collectors.toSet());
        return ids.stream().map(BackendServer::number).filter(known::contains).distinct().collect(Collectors.toList());
    }

    private Object createEvent(Req r) {
        if (r.s("name") == null || r.s("name").trim().isEmpty()) throw invalid("name", "This field is required.");
        Group g = null;
        if (r.s("group_id") != null && !r.s("group_id").isEmpty()) {
            g = groups.get(number(r.s("group_id")));
            if (g == null) throw invalid("group_id", "Unknown group.");
            String role = role(g, r.user);
            if (role == null || "guest".equals(role) || "admin".equals(g.aclEvents) && "member".equals(role))
                throw error(403, "You may not add events to this group.");
        }
        Event e = newEvent(r.user);
        e.users.addAll(memberIds(r.list("users")));
        if (r.bool("user_is_subscribed")) e.subscribers.add(r.user.id);
        if (g != null) {
            e.group = g.id;
            Share s = new Share();
            s.type = "group"; s.ref = String.valueOf(g.id); s.by = r.user.id;
            e.shares.add(s);
        }
        try {
            applyFields(e, r, true);
            fixDates(e, zone(r.user));
            expand(e, zone(r.user));
        } catch (HttpError err) { events.remove(e.id); throw err; }
        notifyChange(e, r.user, "created");
        return eventJson(e, r);
    }

    private Object updateEvent(Req r) {
        Event e = editableEvent(r);
        boolean future = r.bool("update_future") || r.bool("update_all");
        String oldRule = str(e.data, "recurrence_rule");
        OffsetDateTime oldStart = e.start;
        List<Event> later = targets(e, r.bool("update_all"), future);
        later.remove(e);
        applyFields(e, r, true);
        fixDates(e, zone(r.user));
        if (r.has("users")) { e.users.clear(); e.users.addAll(memberIds(r.list("users"))); }
        e.modifiedBy = r.user.id; e.modified = now();
        String rule = str(e.data, "recurrence_rule");
        if (!String.valueOf(rule).equals(String.valueOf(oldRule))) {
            if (e.serie != null) events.values().removeIf(x -> e.serie.equals(x.serie) && x.start.isAfter(oldStart) && x != e);
            expand(e, zone(r.user));
        } else {
            Duration shift = Duration.between(oldStart, e.start), length = Duration.between(e.start, e.end);
            for (Event x : later) {
                applyFields(x, r, false);
                if (r.has("users")) { x.users.clear(); x.users.addAll(e.users); }
                moveTo(x, x.start.plus(shift), length);
                x.modifiedBy = r.user.id; x.modified = e.modified;
            }
        }
        notifyChange(e, r.user, "updated");
        return eventJson(e, r);
    }

    private Object deleteEvent(Req r) {
        Event e = editableEvent(r);
        for (Event x : targets(e, false, r.bool("delete_future"))) {
            events.remove(x.id);
            comments.values().removeIf(c -> c.event == x.id);
        }
        notifyChange(e, r.user, "deleted");
        return null;
    }

    /** News to the creator's family and the event's group about an event, for everyone but the actor. */
    private void notifyChange(Event e, User actor, String what) {
        Set<Integer> told = new HashSet<>();
        told.add(actor.id);
        Family f = families.get(e.family);
        if (f != null)
            for (Member m : f.members)
                if (m.active && told.add(m.user))
                    addNews(m.user, actor.id, "family_event_" + what, actor.name() + " " + what + " " + str(e.data, "name"), what.equals("deleted") ? null : e.id, null);
        Group g = e.group == null ? null : groups.get(e.group);
        if (g != null)
            for (Map.Entry<Integer, Membership> m : g.members.entrySet()) {
                if (!told.add(m.getKey())) continue;
                if (what.equals("created")) m.getValue().isNew = true;
                if (m.getValue().subscribed)
                    addNews(m.getKey(), actor.id, "group_event_" + what, actor.name() + " " + what + " " + str(e.data, "name") + " in " + g.name, what.equals("deleted") ? null : e.id, g.id);
            }
        if (g != null) g.lastUpdate = now();
    }

    private Object listEvents(Req r) {
        ZoneId zone = zone(r.user);
        Group byCode = null;
        if (r.q("invitation_code") != null) {
            byCode = groups.values().stream().filter(g -> g.code.equalsIgnoreCase(r.q("invitation_code"))).findFirst()
                    .orElseThrow(() -> error(404, "Unknown invitation code."));
        }
        Integer groupId = byCode != null ? Integer.valueOf(byCode.id) : r.q("group_id") == null ? null : number(r.q("group_id"));
        String memberId = r.q("member_id") != null ? r.q("member_id") : r.q("familymember_id");
        String text = r.q("search_text") == null ? null : r.q("search_text").toLowerCase();
        OffsetDateTime min = parseDate(r.q("min_start_datetime"), zone), max = parseDate(r.q("max_start_datetime"), zone);
        int minId = r.qInt("min_id", 0), maxId = r.qInt("max_id", 0);
        boolean descending = "-start_date".equals(r.q("ordering"));
        Group group = groupId == null ? null : groups.get(groupId);
        if (groupId != null && group == null) throw error(404, "Unknown group.");
        List<Event> list = events.values().stream().filter(e -> {
            if (group != null) {
                if (e.shares.stream().noneMatch(s -> "group".equals(s.type) && s.ref.equals(String.valueOf(group.id)))) return false;
                if (!group.isPublic && r.q("invitation_code") == null && !group.members.containsKey(r.user.id)) return false;
            } else if (!visible(e, r.user)) return false;
            if (memberId != null && !memberId.isEmpty() && !e.users.contains(number(memberId))) return false;
            if (text != null && !(str(e.data, "name") + " " + str(e.data, "note")).toLowerCase().contains(text)) return false;
            if (min != null && (e.start.isBefore(min) || minId > 0 && e.start.isEqual(min) && e.id <= minId)) return false;
            return max == null || !e.start.isAfter(max) && !(maxId > 0 && e.start.isEqual(max) && e.id >= maxId) && e.id != maxId;
        }).sorted(Comparator.comparing((Event e) -> e.start).thenComparingInt(e -> e.id)).collect(Collectors.toList());
        if (descending) java.util.Collections.reverse(list);
        return page(r, list, e -> eventJson(e, r));
    }

    private Object calendarEvents(Req r) {
        ZoneId zone = zone(r.user);
        OffsetDateTime from = parseDate(r.q("min_start_date"), zone), to = parseDate(r.q("max_start_date"), zone);
        LocalDate min = from == null ? null : from.toLocalDate(), max = to == null ? null : to.toLocalDate();
        List<Event> list = events.values().stream().filter(e -> visible(e, r.user)
                && (max == null || !e.start.atZoneSameInstant(zone).toLocalDate().isAfter(max))
                && (min == null || !e.end.atZoneSameInstant(zone).toLocalDate().isBefore(min)))
                .sorted(Comparator.comparing((Event e) -> e.start).thenComparingInt(e -> e.id)).collect(Collectors.toList());
        int limit = r.qInt("limit", 0);
        return array(limit > 0 && limit < list.size() ? list.subList(0, limit) : list, e -> eventJson(e, r));
    }

    private JsonObject eventJson(Event e, Req r) {
        JsonObject o = e.data.deepCopy();
        o.addProperty("id", e.id);
        o.addProperty("all_day", e.allDay);
        if (!e.allDay) {
            o.addProperty("datetime_start", e.start.format(ISO));
            o.addProperty("datetime_end", e.end.format(ISO));
        }
        o.addProperty("start_date", e.start.format(ISO));
        o.addProperty("end_date", e.end.format(ISO));
        o.addProperty("event_serie", e.serie);
        o.addProperty("user_is_subscribed", e.subscribers.contains(r.user.id));
        o.addProperty("limited_set", false);
        o.addProperty("is_user_and_creator_in_one_family", e.creator != r.user.id && sameFamily(e.creator, r.user.id));
        Group g = e.group == null ? null : groups.get(e.group);
        if (g != null) {
            o.addProperty("group_id", String.valueOf(g.id));
            o.addProperty("group_user_role", role(g, r.user));
            o.add("group", groupEventJson(g, r));
        }
        User creator = users.get(e.creator), modifier = users.get(e.modifiedBy);
        if (creator != null) o.add("creator", creatorJson(creator, "creator", r));
        if (modifier != null) o.add("modified_by", creatorJson(modifier, null, r));
        o.addProperty("created_at", e.created);
        o.addProperty("modified_at", e.modified);
        o.addProperty("comments_count", comments.values().stream().filter(c -> c.event == e.id).count());
        o.add("comments", array(comments.values().stream().filter(c -> c.event == e.id).collect(Collectors.toList()), c -> commentJson(c, r)));
        o.add("files", array(e.files, f -> fileJson(f, r)));
        o.add("participants", array(e.participants, p -> participantJson(p, r)));
        o.add("users", array(members(e.users), m -> memberJson(m, r)));
        o.add("shares", array(e.shares, s -> shareJson(s, r)));
        if (e.shares.stream().anyMatch(s -> "link".equals(s.type))) o.addProperty("public_url", r.base + "/api/events/" + e.id + "/");
        return o;
    }

    private JsonObject groupEventJson(Group g, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("city", g.city);
        o.addProperty("image", g.image);
        o.addProperty("owner", g.owner);
        o.addProperty("users_role", role(g, r.user));
        o.addProperty("lastUpdate", g.lastUpdate);
        o.addProperty("acl_edit_events", g.aclEvents);
        o.addProperty("acl_edit_group_info", g.aclInfo);
        o.addProperty("invitation_code", g.code);
        JsonArray members = new JsonArray();
        for (Integer id : g.members.keySet()) members.add(id);
        o.add("members", members);
        return o;
    }

    private JsonObject fileJson(FileRec f, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("event_id", String.valueOf(f.event));
        o.addProperty("file", url(f.upload, r));
        o.addProperty("mime_type", f.upload.type);
        o.addProperty("created_at", f.created);
        o.addProperty("modified_at", f.created);
        return o;
    }

    private JsonObject participantJson(Participant p, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("display_name", p.name);
        o.addProperty("avatar", p.avatar);
        o.addProperty("added_by_you", p.addedBy == r.user.id);
        return o;
    }

    private JsonObject shareJson(Share s, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("type", s.type);
        o.addProperty("ref_id", s.ref);
        o.addProperty("mobile_phone", s.phone);
        o.addProperty("first_name", s.first);
        o.addProperty("last_name", s.last);
        Group g = "group".equals(s.type) ? groups.get(number(s.ref)) : null;
        o.addProperty("title", g != null ? g.name : ((s.first == null ? "" : s.first) + " " + (s.last == null ? "" : s.last)).trim());
        o.addProperty("image", g != null ? g.image : null);
        User by = users.get(s.by);
        if (by != null) o.add("creator", creatorJson(by, null, r));
        String role = role(g, r.user);
        o.addProperty("is_tagged", g != null && g.members.containsKey(r.user.id) && !g.members.get(r.user.id).tagged.isEmpty());
        o.addProperty("is_public", g != null && g.isPublic);
        o.addProperty("is_member", role != null);
        o.addProperty("is_admin", "admin".equals(role) || "creator".equals(role));
        return o;
    }

    private Object subscribeEvent(Req r) {
        Event e = visibleEvent(r);
        boolean on = r.bool("subscribe");
        if (on) e.subscribers.add(r.user.id); else e.subscribers.remove(r.user.id);
        JsonObject o = status(on ? "subscribed" : "unsubscribed");
        o.addProperty("is_subscribed", on);
        return o;
    }

    private Object eventReminder(Req r) {
        Event e = editableEvent(r);
        for (Event x : targets(e, r.bool("update_all"), r.bool("update_future"))) x.data.add("reminder", r.el("reminder"));
        return null;
    }

    private Object tagEventUsers(Req r) {
        Event e = editableEvent(r);
        e.users.clear();
        e.users.addAll(memberIds(r.list("users")));
        return eventJson(e, r);
    }

    /** Shares (or unshares) with groups, contacts or a link; each share's ref_id is the group, the user or the phone. */
    private Object share(Req r, Event e, boolean add) {
        JsonArray data = r.el("data") != null && r.el("data").isJsonArray() ? r.el("data").getAsJsonArray() : new JsonArray();
        List<Share> wanted = new ArrayList<>();
        for (JsonElement d : data) {
            JsonObject o = d.getAsJsonObject();
            Share s = new Share();
            s.type = str(o, "type") == null ? "contact" : str(o, "type");
            s.by = r.user.id;
            if ("group".equals(s.type)) {
                Group g = groups.get(number(str(o, "ref_id")));
                if (g == null) throw invalid("ref_id", "Unknown group.");
                if (add && role(g, r.user) == null) throw error(403, "You are not a member of this group.");
                s.ref = String.valueOf(g.id);
            } else if ("contact".equals(s.type)) {
                s.phone = norm(str(o, "mobile_phone"));
                if (s.phone == null && str(o, "ref_id") != null && users.containsKey(number(str(o, "ref_id")))) s.phone = users.get(number(str(o, "ref_id"))).phone;
                if (s.phone == null) throw invalid("mobile_phone", "A phone number is required.");
                User known = userByPhone(s.phone);
                s.ref = known != null ? String.valueOf(known.id) : s.phone;
                s.first = str(o, "first_name"); s.last = str(o, "last_name");
            } else {
                s.ref = String.valueOf(e.id);
            }
            wanted.add(s);
        }
        for (Event x : targets(e, r.bool("update_all"), r.bool("update_future"))) {
            for (Share s : wanted) {
                x.shares.removeIf(old -> old.type.equals(s.type) && old.ref.equals(s.ref));
                if (!add) continue;
                x.shares.add(s);
                if ("group".equals(s.type) && x.group == null) x.group = number(s.ref);
                if ("contact".equals(s.type) && x == e) {
                    User to = userByPhone(s.phone);
                    if (to != null) addNews(to.id, r.user.id, "person_event_shared", r.user.name() + " shared " + str(e.data, "name"), e.id, null);
                    else sms(s.phone, r.user.name() + " shared an event with you: " + str(e.data, "name"));
                }
                if ("group".equals(s.type)) {
                    Group g = groups.get(number(s.ref));
                    g.lastUpdate = now();
                    for (Map.Entry<Integer, Membership> m : g.members.entrySet()) if (m.getKey() != r.user.id) m.getValue().isNew = true;
                }
            }
            if (!add && x.group != null && x.shares.stream().noneMatch(s -> "group".equals(s.type) && s.ref.equals(String.valueOf(x.group)))) x.group = null;
        }
        return add ? array(e.shares, s -> shareJson(s, r)) : null;
    }

    private Object shareMany(Req r) {
        JsonArray out = new JsonArray();
        for (String id : r.list("ids")) {
            Event e = events.get(number(id));
            if (e == null || !canEdit(e, r.user)) throw error(404, "Event " + id + " not found.");
            out.addAll((JsonArray) share(r, e, true));
        }
        return out;
    }

    private Object uploadFiles(Req r) {
        Event e = editableEvent(r);
        if (r.files.isEmpty()) throw invalid("file", "No file was submitted.");
        JsonArray out = new JsonArray();
        for (Event x : targets(e, false, r.bool("update_future")))
            for (Upload u : r.files) {
                FileRec f = new FileRec();
                f.id = next("file"); f.event = x.id; f.upload = u; f.created = now();
                x.files.add(f);
                if (x == e) out.add(fileJson(f, r));
            }
        return out;
    }

    private Object deleteFile(Req r) {
        Event e = editableEvent(r);
        int id = r.intId(1);
        FileRec f = e.files.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> error(404, "Not found."));
        for (Event x : targets(e, false, r.bool("update_future"))) x.files.removeIf(y -> y.upload == f.upload);
        return null;
    }

    private Object deleteFileById(Req r) {
        int id = r.intId(0);
        for (Event e : events.values())
            for (FileRec f : e.files)
                if (f.id == id) {
                    if (!canEdit(e, r.user)) throw error(403, "You may not change this event.");
                    e.files.remove(f);
                    return null;
                }
        throw error(404, "Not found.");
    }

    private Participant newParticipant(Event e, User by, String name) {
        if (name == null || name.trim().isEmpty()) throw invalid("first_name", "This field is required.");
        Participant p = new Participant();
        p.id = next("participant"); p.addedBy = by.id; p.name = name.trim();
        e.participants.add(p);
        return p;
    }

    private Object addFamilyParticipant(Req r) {
        Event e = visibleEvent(r);
        String id = r.s("user") != null ? r.s("user") : r.s("user_id");
        Member m = families.values().stream().flatMap(f -> f.members.stream()).filter(x -> String.valueOf(x.id).equals(id))
                .findFirst().orElseThrow(() -> invalid("user", "Unknown family member."));
        if (e.participants.stream().anyMatch(p -> p.member == m.id)) throw invalid("user", "Already a participant.");
        Participant p = newParticipant(e, r.user, m.name());
        p.member = m.id; p.avatar = m.avatar;
        return participantJson(p, r);
    }

    private Object addParticipant(Req r, String phone) {
        Event e = visibleEvent(r);
        String last = r.s("last_name");
        Participant p = newParticipant(e, r.user, r.s("first_name") + (last == null ? "" : " " + last));
        p.phone = norm(phone);
        return participantJson(p, r);
    }

    private Object removeParticipant(Req r) {
        Event e = visibleEvent(r);
        int id = number(r.s("user"));
        Participant p = e.participants.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> error(404, "Not a participant."));
        if (p.addedBy != r.user.id && !canEdit(e, r.user)) throw error(403, "You may not remove this participant.");
        e.participants.remove(p);
        return status("Participant removed.");
    }

    // ---------------------------------------------------------------- comments

    private JsonObject commentJson(Comment c, Req r) {
        User a = users.get(c.author);
        JsonObject author = new JsonObject();
        author.addProperty("id", a.id);
        author.addProperty("first_name", a.firstName);
        author.addProperty("last_name", a.lastName);
        author.addProperty("display_name", a.name());
        author.addProperty("avatar", a.avatar);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("event", String.valueOf(c.event));
        o.addProperty("text", c.text);
        o.addProperty("created_at", c.created);
        o.add("author", author);
        return o;
    }

    private Object listComments(Req r) {
        Event e = events.get(number(r.q("event_id")));
        if (e == null || !visible(e, r.user)) throw error(404, "Not found.");
        return array(comments.values().stream().filter(c -> c.event == e.id).collect(Collectors.toList()), c -> commentJson(c, r));
    }

    private Object createComment(Req r) {
        Event e = events.get(number(r.s("event")));
        if (e == null || !visible(e, r.user)) throw invalid("event", "Unknown event.");
        Group g = e.group == null ? null : groups.get(e.group);
        if (g != null && g.members.containsKey(r.user.id) && "guest".equals(role(g, r.user))) throw error(403, "Guests may not comment.");
        if (r.s("text") == null || r.s("text").trim().isEmpty()) throw invalid("text", "This field may not be blank.");
        Comment c = new Comment();
        c.id = next("comment"); c.event = e.id; c.author = r.user.id; c.text = r.s("text"); c.created = now();
        comments.put(c.id, c);
        if (e.creator != r.user.id) addNews(e.creator, r.user.id, "comment_added_to_event", r.user.name() + ": " + c.text, e.id, null);
        return commentJson(c, r);
    }

    private Comment ownComment(Req r) {
        Comment c = comments.get(r.intId(0));
        if (c == null) throw error(404, "Not found.");
        if (c.author != r.user.id) throw error(403, "You may only change your own comments.");
        return c;
    }

    private Object editComment(Req r) {
        Comment c = ownComment(r);
        if (r.s("text") != null) c.text = r.s("text");
        return commentJson(c, r);
    }

    private Object deleteComment(Req r) {
        comments.remove(ownComment(r).id);
        return null;
    }

    // ---------------------------------------------------------------- groups

    private Group newGroup(String name, int owner) {
        Group g = new Group();
        g.id = next("group"); g.name = name; g.owner = owner; g.lastUpdate = now();
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
            g.code = b.toString();
        } while (groups.values().stream().anyMatch(x -> x.code.equals(g.code)));
        groups.put(g.id, g);
        return g;
    }

    private Group group(Req r, boolean admin) {
        Group g = groups.get(r.intId(0));
        if (g == null) throw error(404, "Not found.");
        String role = role(g, r.user);
        if (role == null && !g.isPublic) throw error(403, "You are not a member of this group.");
        if (admin && !"admin".equals(role) && !"creator".equals(role)) throw error(403, "Only admins may do this.");
        return g;
    }

    private JsonObject groupJson(Group g, Req r, Double distance) {
        Membership mine = g.members.get(r.user.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("city", g.city);
        o.addProperty("note", g.note);
        o.addProperty("owner", g.owner == 0 ? null : String.valueOf(g.owner));
        o.addProperty("image", g.image);
        o.addProperty("invitation_code", g.code);
        o.addProperty("is_public", g.isPublic);
        o.addProperty("is_new", mine != null && mine.isNew);
        o.addProperty("user_is_subscribed", mine != null && mine.subscribed);
        o.addProperty("users_role", mine == null ? null : mine.role);
        o.addProperty("acl_edit_events", g.aclEvents);
        o.addProperty("acl_edit_group_info", g.aclInfo);
        o.addProperty("members_count", g.members.size());
        o.addProperty("events_count", events.values().stream().filter(e -> e.shares.stream()
                .anyMatch(s -> "group".equals(s.type) && s.ref.equals(String.valueOf(g.id)))).count());
        o.addProperty("last_update", g.lastUpdate);
        o.addProperty("location_lat", g.lat);
        o.addProperty("location_lng", g.lng);
        o.addProperty("location_place_id", g.placeId);
        o.addProperty("disable_notifications", mine != null && !mine.subscribed);
        o.addProperty("disable_comments", false);
        if (distance != null) o.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", distance));
        o.add("members", array(g.members.entrySet(), m -> creatorJson(users.get(m.getKey()), m.getValue().role, r)));
        o.add("users", array(mine == null ? new ArrayList<>() : members(mine.tagged), m -> memberJson(m, r)));
        return o;
    }

    private List<Group> myGroups(Req r) {
        String text = r.q("search_text") == null ? null : r.q("search_text").toLowerCase();
        String only = r.q("group_id");
        return groups.values().stream().filter(g -> g.members.containsKey(r.user.id)
                && (only == null || String.valueOf(g.id).equals(only))
                && (text == null || g.name.toLowerCase().contains(text))).collect(Collectors.toList());
    }

    /** limit=0 asks for the whole list as a bare array; anything else gets a page. */
    private Object listGroups(Req r) {
        if ("0".equals(r.q("limit"))) return array(myGroups(r), g -> groupJson(g, r, null));
        return page(r, myGroups(r), g -> groupJson(g, r, null));
    }

    private void editGroupFields(Group g, Req r) {
        if (r.has("name")) {
            if (r.s("name") == null || r.s("name").trim().isEmpty()) throw invalid("name", "This field may not be blank.");
            g.name = r.s("name").trim();
        }
        if (r.has("city")) g.city = r.s("city");
        if (r.has("note")) g.note = r.s("note");
        if (r.has("is_public")) g.isPublic = r.bool("is_public");
        if (r.has("location_lat")) g.lat = r.s("location_lat");
        if (r.has("location_lng")) g.lng = r.s("location_lng");
        if (r.has("location_place_id")) g.placeId = r.s("location_place_id");
        if (r.s("acl_edit_events") != null) g.aclEvents = r.s("acl_edit_events");
        if (r.s("acl_edit_group_info") != null) g.aclInfo = r.s("acl_edit_group_info");
        if (!r.files.isEmpty()) g.image = url(r.files.get(0), r);
        g.lastUpdate = now();
    }

    private Object createGroup(Req r) {
        if (r.s("name") == null || r.s("name").trim().isEmpty()) throw invalid("name", "This field may not be blank.");
        Group g = newGroup(r.s("name").trim(), r.user.id);
        editGroupFields(g, r);
        Membership m = new Membership();
        m.role = "creator";
        m.tagged.addAll(memberIds(r.list("users")));
        g.members.put(r.user.id, m);
        return groupJson(g, r, null);
    }

    private Object updateGroup(Req r) {
        Group g = group(r, false);
        String role = role(g, r.user);
        if (role == null || "guest".equals(role) || "admin".equals(g.aclInfo) && "member".equals(role))
            throw error(403, "You may not edit this group.");
        if (r.files.isEmpty() && r.parts.isEmpty()) g.image = null;   // the JSON body that removes the image
        editGroupFields(g, r);
        return groupJson(g, r, null);
    }

    private Object deleteGroup(Req r) {
        Group g = group(r, true);
        removeGroup(g);
        return null;
    }

    private void removeGroup(Group g) {
        groups.remove(g.id);
        for (Event e : events.values()) {
            e.shares.removeIf(s -> "group".equals(s.type) && s.ref.equals(String.valueOf(g.id)));
            if (g.id == (e.group == null ? 0 : e.group)) e.group = null;
        }
    }

    private Object publicGroups(Req r) {
        String text = r.q("search_text") == null ? null : r.q("search_text").toLowerCase();
        boolean located = r.q("lat") != null && r.q("lng") != null;
        Map<Group, Double> distance = new HashMap<>();
        for (Group g : groups.values())
            if (located && g.lat != null && g.lng != null)
                distance.put(g, metres(Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lng")), Double.parseDouble(g.lat), Double.parseDouble(g.lng)));
        List<Group> list = groups.values().stream().filter(g -> g.isPublic
                && (text == null || (g.name + " " + g.city).toLowerCase().contains(text))
                && (!"true".equalsIgnoreCase(r.q("is_nearby")) || distance.getOrDefault(g, Double.MAX_VALUE) <= 50_000))
                .sorted(Comparator.comparing(g -> distance.getOrDefault(g, Double.MAX_VALUE))).collect(Collectors.toList());
        return page(r, list, g -> groupJson(g, r, distance.get(g)));
    }

    /** The distance in metres, as the app's DistanceFormatter reads it. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object join(Group g, Req r) {
        if (!g.members.containsKey(r.user.id)) {
            Membership m = new Membership();
            m.role = "member";
            g.members.put(r.user.id, m);
            if (g.owner != 0) addNews(g.owner, r.user.id, "user_joined", r.user.name() + " joined " + g.name, null, g.id);
        }
        return groupJson(g, r, null);
    }

    private Object joinByCode(Req r) {
        String code = r.s("invitation_code");
        Group g = groups.values().stream().filter(x -> code != null && x.code.equalsIgnoreCase(code.trim())).findFirst()
                .orElseThrow(() -> new HttpError(404, "invitation_code", "Unknown invitation code."));
        return join(g, r);
    }

    private Object joinPublic(Req r) {
        Group g = groups.get(r.intId(0));
        if (g == null || !g.isPublic) throw error(404, "Not found.");
        return join(g, r);
    }

    private Object leaveGroup(Req r) {
        Group g = group(r, false);
        Membership m = g.members.remove(r.user.id);
        if (m == null) throw error(403, "You are not a member of this group.");
        if (r.bool("remove_group_and_events_tagging"))
            for (Event e : events.values()) if (g.id == (e.group == null ? 0 : e.group)) e.users.removeAll(m.tagged);
        if (g.members.isEmpty() && g.owner != 0) removeGroup(g);
        else if ("creator".equals(m.role) && g.members.values().stream().noneMatch(x -> "admin".equals(x.role)))
            g.members.values().iterator().next().role = "admin";
        return null;
    }

    private Object inviteGroup(Req r) {
        Group g = group(r, false);
        List<String> phones = r.list("invitees");
        for (String p : phones) {
            g.invitees.add(norm(p));
            User to = userByPhone(p);
            if (to != null) addNews(to.id, r.user.id, "generic", r.user.name() + " invites you to " + g.name + " (code " + g.code + ")", null, g.id);
            else sms(p, r.user.name() + " invites you to " + g.name + ", code " + g.code);
        }
        return status(phones.size() + " invitations sent.");
    }

    private Object pdfInvite(Req r) {
        Group g = group(r, false);
        String email = r.s("email");
        if (email == null || !email.contains("@")) throw invalid("email", "Enter a valid email address.");
        if (r.bool("save_email")) r.user.email = email;
        System.out.println("[backend] mail to " + email + ": invitation PDF for " + g.name + " (code " + g.code + ")");
        return null;
    }

    private Object groupRole(Req r) {
        Group g = group(r, true);
        String role = r.s("role");
        if (!Arrays.asList("admin", "member", "guest").contains(role)) throw invalid("role", "Unknown role.");
        Membership m = g.members.get(number(r.s("user_id")));
        if (m == null) throw invalid("user_id", "Not a member of this group.");
        if ("creator".equals(m.role)) throw error(403, "The creator's role can't be changed.");
        m.role = role;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", r.s("user_id"));
        o.addProperty("role", role);
        return o;
    }

    private Object removeGroupUser(Req r) {
        Group g = group(r, true);
        Membership m = g.members.get(number(r.s("user")));
        if (m == null) throw invalid("user", "Not a member of this group.");
        if ("creator".equals(m.role)) throw error(403, "The creator can't be removed.");
        g.members.remove(number(r.s("user")));
        return status("removed");
    }

    private List<Member> tagGroupMembers(Req r) {
        Group g = group(r, false);
        Membership m = g.members.get(r.user.id);
        if (m == null) throw error(403, "You are not a member of this group.");
        m.tagged.clear();
        m.tagged.addAll(memberIds(r.list("users")));
        return members(m.tagged);
    }

    private Object untag(Req r) {
        Group g = group(r, false);
        Set<Integer> mine = families.values().stream().flatMap(f -> f.members.stream()).filter(x -> x.user == r.user.id)
                .map(x -> x.id).collect(Collectors.toSet());
        for (Membership m : g.members.values()) m.tagged.removeAll(mine);
        for (Event e : events.values()) if (g.id == (e.group == null ? 0 : e.group)) e.users.removeAll(mine);
        return null;
    }

    private Object subscribeGroup(Req r) {
        Group g = group(r, false);
        Membership m = g.members.get(r.user.id);
        if (m == null) throw error(403, "You are not a member of this group.");
        m.subscribed = r.bool("subscribe");
        JsonObject o = status(m.subscribed ? "subscribed" : "unsubscribed");
        o.addProperty("is_subscribed", m.subscribed);
        return o;
    }

    private Object groupUserData(Req r) {
        Group g = group(r, false);
        Membership m = g.members.get(r.user.id);
        if (m == null) throw error(403, "You are not a member of this group.");
        if (r.has("is_new")) m.isNew = r.bool("is_new");
        JsonObject o = new JsonObject();
        o.addProperty("is_new", m.isNew);
        return o;
    }

    private Object groupParticipants(Req r) {
        Group g = groups.get(number(r.q("group_id")));
        if (g == null) throw error(404, "Not found.");
        if (role(g, r.user) == null && !g.isPublic) throw error(403, "You are not a member of this group.");
        String text = r.q("search_text") == null ? null : r.q("search_text").toLowerCase();
        List<Map.Entry<Integer, Membership>> list = g.members.entrySet().stream()
                .filter(m -> text == null || users.get(m.getKey()).name().toLowerCase().contains(text)).collect(Collectors.toList());
        return page(r, list, m -> creatorJson(users.get(m.getKey()), m.getValue().role, r));
    }

    // ---------------------------------------------------------------- news

    private News addNews(int to, int actor, String type, String text, Integer event, Integer group) {
        News n = new News();
        n.id = next("news"); n.user = to; n.actor = actor; n.type = type; n.text = text; n.event = event; n.group = group; n.created = now();
        if (event != null) n.params.addProperty("event_id", String.valueOf(event));
        if (group != null) n.params.addProperty("group_id", String.valueOf(group));
        if (actor != 0) n.params.addProperty("user", String.valueOf(actor));
        news.put(n.id, n);
        return n;
    }

    private JsonObject newsJson(News n, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("type", n.type);
        o.addProperty("text", n.text);
        User actor = users.get(n.actor);
        o.addProperty("icon", actor == null ? null : actor.avatar);
        o.addProperty("created_at", n.created);
        if (n.event != null && events.containsKey(n.event)) o.add("event", eventJson(events.get(n.event), r));
        if (n.group != null && groups.containsKey(n.group)) o.add("group", groupEventJson(groups.get(n.group), r));
        if (actor != null) o.add("user", userJson(actor, r));
        JsonObject params = n.params.deepCopy();
        for (String k : new String[]{"accept_url", "decline_url"}) if (params.has(k)) params.addProperty(k, r.base + str(params, k));
        o.add("params", params);
        return o;
    }

    private List<News> newsOf(User u) {
        List<News> list = news.values().stream().filter(n -> n.user == u.id).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private Object listNews(Req r) {
        String group = r.q("group_id");
        return page(r, newsOf(r.user).stream().filter(n -> group == null || group.equals(String.valueOf(n.group)))
                .collect(Collectors.toList()), n -> newsJson(n, r));
    }

    private Object unreadNews(Req r) {
        OffsetDateTime seen = parseDate(r.user.newsViewTime, zone(r.user));
        JsonObject o = new JsonObject();
        o.addProperty("unread_news", newsOf(r.user).stream().filter(n -> seen == null || parseDate(n.created, ZoneOffset.UTC).isAfter(seen)).count());
        return o;
    }

    // ---------------------------------------------------------------- documents

    private Document document(Req r) {
        Document d = documents.get(r.intId(0));
        if (d == null || d.user != r.user.id) throw error(404, "Not found.");
        return d;
    }

    private JsonObject documentJson(Document d, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("file", url(d.file, r));
        o.addProperty("marker_file", url(d.marker, r));
        o.addProperty("name", d.name);
        o.addProperty("group_id", d.group == null ? null : String.valueOf(d.group));
        o.addProperty("status", d.status);
        o.addProperty("text", d.drafts.stream().map(e -> str(e.data, "name")).collect(Collectors.joining("\n")));
        o.addProperty("added_by", String.valueOf(d.user));
        o.addProperty("structured_by", "structured".equals(d.status) ? "parser" : null);
        o.addProperty("created_at", d.created);
        return o;
    }

    /** A scan costs one credit; the parser then reads the events queued by seed().scanResult, or rejects the page. */
    private Object scan(Req r) {
        User u = r.user;
        Upload file = r.files.stream().filter(f -> !"marker_file".equals(f.field)).findFirst().orElse(null);
        if (file == null) throw invalid("file", "No file was submitted.");
        if (u.credits <= 0) throw error(402, "Not enough credits.");
        u.credits--;
        JsonObject t = new JsonObject();
        t.addProperty("id", next("transaction"));
        t.addProperty("transaction_id", "scan-" + t.get("id").getAsInt());
        t.addProperty("product_id", "docscan");
        t.addProperty("credits", -1);
        t.addProperty("created_at", now());
        t.addProperty("modified_at", now());
        t.addProperty("user", u.id);
        u.transactions.add(0, t);
        Document d = new Document();
        d.id = next("document"); d.user = u.id; d.file = file; d.created = now();
        d.marker = r.files.stream().filter(f -> "marker_file".equals(f.field)).findFirst().orElse(null);
        d.name = r.s("name") == null ? file.name : r.s("name");
        d.group = r.s("group_id") == null || r.s("group_id").isEmpty() ? null : number(r.s("group_id"));
        documents.put(d.id, d);
        JsonObject answer = documentJson(d, r);
        for (Event e : u.scanQueue) { e.id = next("event"); e.creator = u.id; e.modifiedBy = u.id; e.created = now(); e.modified = e.created; d.drafts.add(e); }
        u.scanQueue.clear();
        d.status = d.drafts.isEmpty() ? "error" : "structured";
        News n = addNews(u.id, 0, d.drafts.isEmpty() ? "document_rejected" : "document_parsed",
                d.drafts.isEmpty() ? "No events were found in " + d.name : d.drafts.size() + " events found in " + d.name, null, null);
        n.params.addProperty("doc_id", String.valueOf(d.id));
        return answer;
    }

    private Object docStatus(Req r) {
        JsonObject o = new JsonObject();
        documents.values().stream().filter(d -> d.user == r.user.id && "structured".equals(d.status) && !d.acknowledged)
                .reduce((a, b) -> b).ifPresent(d -> {
                    o.addProperty("id", String.valueOf(d.id));
                    o.addProperty("name", d.name);
                    o.addProperty("new_events_count", d.drafts.size());
                });
        return o;
    }

    private Object ackDocStatus(Req r) {
        Document d = documents.get(number(r.s("doc_id")));
        if (d == null || d.user != r.user.id) throw invalid("doc_id", "Unknown document.");
        d.acknowledged = true;
        return status("ok");
    }

    private Object documentFeedback(Req r) {
        Document d = document(r);
        if (r.has("group_id")) d.group = r.s("group_id").isEmpty() ? null : number(r.s("group_id"));
        if (r.has("feedback_stars")) d.stars = number(r.s("feedback_stars"));
        if (r.has("feedback_text")) d.feedbackText = r.s("feedback_text");
        return documentJson(d, r);
    }

    /** Creates the chosen extracted events (tagged with the given members, shared with the document's group). */
    private Object commitDocument(Req r) {
        Document d = document(r);
        List<String> chosen = r.list("ids");
        List<Integer> tagged = memberIds(r.list("users"));
        Group g = d.group == null ? null : groups.get(d.group);
        JsonArray created = new JsonArray();
        for (Event draft : new ArrayList<>(d.drafts)) {
            if (!chosen.contains(String.valueOf(draft.id))) continue;
            Event e = newEvent(r.user);
            e.data = draft.data.deepCopy(); e.start = draft.start; e.end = draft.end; e.allDay = draft.allDay;
            e.users.addAll(tagged);
            if (g != null && g.members.containsKey(r.user.id)) {
                Share s = new Share();
                s.type = "group"; s.ref = String.valueOf(g.id); s.by = r.user.id;
                e.shares.add(s);
                e.group = g.id;
            }
            d.drafts.remove(draft);
            created.add(String.valueOf(e.id));
            notifyChange(e, r.user, "created");
        }
        int discarded = d.drafts.size();
        d.drafts.clear();
        JsonObject o = status("ok");
        o.addProperty("deleted", discarded);
        o.addProperty("created", created.size());
        o.add("event_ids", created);
        return o;
    }

    // ---------------------------------------------------------------- credits, subscriptions, partners, contest, sync

    private Object credits(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("credits", r.user.credits);
        o.addProperty("credits_type", r.user.creditsType);
        o.addProperty("credits_type_description", "P".equals(r.user.creditsType) ? "Purchased credits" : "Free credits");
        return o;
    }

    private Object validatePurchase(Req r) {
        String product = r.s("product_id"), token = r.s("token");
        Integer credits = product == null ? null : creditPacks.get(product);
        if (credits == null) throw invalid("product_id", "Unknown product.");
        if (token == null || token.isEmpty()) throw invalid("token", "A purchase token is required.");
        if (r.user.transactions.stream().anyMatch(t -> token.equals(str(t, "transaction_id")))) throw invalid("token", "This purchase was already used.");
        r.user.credits += credits;
        r.user.creditsType = "P";
        JsonObject t = new JsonObject();
        t.addProperty("id", next("transaction"));
        t.addProperty("transaction_id", token);
        t.addProperty("product_id", product);
        t.addProperty("credits", credits);
        t.addProperty("created_at", now());
        t.addProperty("modified_at", now());
        t.addProperty("user", r.user.id);
        r.user.transactions.add(0, t);
        JsonObject o = t.deepCopy();
        o.remove("user");
        o.addProperty("expiration_date", (String) null);
        return o;
    }

    private JsonObject productJson(String id) {
        return products.stream().filter(p -> id.equals(str(p, "id"))).findFirst().orElseGet(() -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", id); p.addProperty("name", id);
            return p;
        });
    }

    private Object subscribe(Req r) {
        String product = r.s("product");
        if (product == null || product.isEmpty()) throw invalid("product", "This field is required.");
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(next("subscription")));
        s.addProperty("transaction_id", r.s("transaction_id"));
        s.addProperty("expiration_date", r.s("expiration_date"));
        s.add("product", productJson(product));
        r.user.subscription = s;
        JsonObject o = s.deepCopy();
        o.addProperty("product", product);
        return o;
    }

    private Object updateSubscription(Req r) {
        JsonObject s = r.user.subscription;
        if (s == null) throw error(404, "No subscription.");
        if (r.s("product") != null) s.add("product", productJson(r.s("product")));
        if (r.s("transaction_id") != null) s.addProperty("transaction_id", r.s("transaction_id"));
        if (r.s("expiration_date") != null) s.addProperty("expiration_date", r.s("expiration_date"));
        return s.deepCopy();
    }

    private Object unsubscribe(Req r) {
        if (r.user.subscription == null) throw error(404, "No subscription.");
        r.user.subscription = null;
        return status("Subscription cancelled.");
    }

    private static JsonObject partnerJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("code");
        return o;
    }

    private Object redeemPartnerCode(Req r) {
        String code = r.s("code");
        JsonObject p = partners.stream().filter(x -> code != null && str(x, "code").equalsIgnoreCase(code.trim())).findFirst()
                .orElseThrow(() -> new HttpError(400, "code", "Invalid partner code."));
        if (r.user.partnerProducts.stream().noneMatch(x -> x.get("id").equals(p.get("id")))) {
            JsonObject owned = new JsonObject();   // the app reads the partner's name and code from partner_detail
            owned.add("id", p.get("id"));
            owned.add("partner_detail", p.deepCopy());
            r.user.partnerProducts.add(owned);
        }
        return status("Partner code redeemed: " + str(p, "name"));
    }

    private Object removePartnerCode(Req r) {
        if (r.user.partnerProducts.isEmpty()) throw error(404, "No partner code to remove.");
        r.user.partnerProducts.clear();
        JsonObject o = status("removed");
        o.addProperty("details", "Partner code removed.");
        return o;
    }

    private Object contest(Req r) {
        if (r.user.contest != null) return r.user.contest;
        JsonObject o = new JsonObject();
        o.addProperty("rank", 0); o.addProperty("points", 0); o.addProperty("contest_visible", 0);
        return o;
    }

    private Object googleSync(Req r, boolean on) {
        if (on && (r.s("auth_code") == null || r.s("auth_code").isEmpty())) throw invalid("auth_code", "This field is required.");
        r.user.googleBothWay = on;
        r.user.googleCredentials = on ? "connected" : null;
        return status(on ? "authorized" : "unauthorized");
    }

    private Object track(Req r) {
        JsonObject o = r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
        o.addProperty("path", r.path);
        tracked.add(o);
        return null;
    }
}
