/*
 * Stand-in for the club's servers, for local runs and tests: one HTTP server on 127.0.0.1 that plays
 *  - the club's web API: /web/<name>.php, answered alike for the api, app-admin and club-admin hosts, and
 *  - the member service: /memberservice/services/memberserviceusers.asmx/<Method>,
 * and serves the placeholder images of the "images" folder beside the data file under /images/.
 * Every reply is computed from the data file (see data.json beside this folder) and from what earlier
 * requests changed (OTPs, device registrations, read marks, receipts, payments), which lives in memory only.
 *
 * Start: java -cp <classes>:<gson.jar> com.fentalin.phoenixclub.backend.BackendServer <port> <data.json>
 * then run the app with -Dphoenixclub.server=http://127.0.0.1:<port>.
 * Tests: BackendServer s = BackendServer.start(0, "stubs/backend/data.json"); ... s.port() ... s.stop();
 */
package com.fentalin.phoenixclub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class BackendServer {

    static final String WEB = "/web/";
    static final String MEMBER_SERVICE = "/memberservice/services/memberserviceusers.asmx/";
    static final String IMAGES = "/images/";
    /** How ledger dates are written in the data file and in replies. */
    static final String LEDGER_DATE = "dd MMMM yyyy";
    /**
     * Date forms accepted in requests (sdate, edate, vdate), day before month where both are numbers;
     * the app sends yyyy-MM-dd for bills. A time after the date is ignored.
     */
    static final String[] REQUEST_DATES = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", LEDGER_DATE, "dd MMM yyyy", "dd-MMM-yyyy", "yyyy/MM/dd"};

    /*
     * Gson's default HTML-safe escaping writes < > & = ' as \\u003c and so on. Several screens run the
     * whole body through Html.fromHtml before parsing it; with no raw markup or entity in the body, that
     * leaves the JSON intact and the HTML inside the strings survives.
     */
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Path imageDir;
    private final SecureRandom random = new SecureRandom();

    // What requests change; guarded by this.
    private final List<JsonObject> ledger = new ArrayList<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    private final List<JsonObject> deliveries = new ArrayList<>();
    private final List<JsonObject> receipts = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private int nextUserId = 1, nextDeliveryId = 1, nextVoucher = 1;

    private BackendServer(int port, Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        Path dir = dataFile.toAbsolutePath().getParent();
        imageDir = dir.resolve("images").normalize();
        for (JsonElement e : data.getAsJsonArray("ledger")) ledger.add(e.getAsJsonObject().deepCopy());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "club-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- API for runs and tests

    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, Paths.get(dataFile));
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: BackendServer <port> <data.json>");
            System.exit(2);
        }
        BackendServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Club servers stand-in listening on " + s.baseUrl() + " (data " + args[1] + ")");
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port, the value for the app's phoenixclub.server property. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code issued (sendOtp.php or SendMemberOTP) to this mobile, or null. */
    public synchronized String lastOtp(String mobile) { return otps.get(mobileKey(mobile)); }

    /** Receipts recorded by ReceivePayment: custcode, vdate, amt, refno, VNum. */
    public synchronized List<JsonObject> receipts() { return copies(receipts); }

    /** Transactions recorded by payment.php, with every parameter as sent. */
    public synchronized List<JsonObject> payments() { return copies(payments); }

    /** Device registrations from register.php, with their user_id. */
    public synchronized List<JsonObject> registrations() { return copies(new ArrayList<>(registrations.values())); }

    /** The member's balance as GetMemberBalance computes it (debits minus credits). */
    public synchronized double balance(long memCode) { return balanceOf(String.valueOf(memCode)); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        try {
            if (path.startsWith(IMAGES)) {
                code = serveImage(ex, path.substring(IMAGES.length()));
                return;
            }
            Map<String, String> p = params(ex);
            JsonElement reply = null;
            synchronized (this) {
                if (path.startsWith(WEB) && path.endsWith(".php")) {
                    reply = web(path.substring(WEB.length(), path.length() - 4), p);
                } else if (path.startsWith(MEMBER_SERVICE)) {
                    reply = memberService(path.substring(MEMBER_SERVICE.length()), p);
                }
            }
            if (reply == null) {
                code = 404;
                send(ex, 404, "text/plain; charset=utf-8", ("No such page: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port());
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(reply, base)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            code = 500;
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private int serveImage(HttpExchange ex, String name) throws IOException {
        Path f = imageDir.resolve(name).normalize();
        if (!f.startsWith(imageDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", new byte[0]);
            return 404;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f));
        return 200;
    }

    /** Query parameters, then form fields of a POST body; names are matched without regard to case. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && type != null && type.startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            }
            parseForm(new String(b.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k.toLowerCase(Locale.ROOT), v);
        }
    }

    private static String arg(Map<String, String> p, String name) {
        String v = p.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v.trim();
    }

    /** Copies the reply, turning every image address stored as "/images/x.png" into base + that. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(IMAGES)) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---------------------------------------------------------------- member service (.asmx)

    private JsonElement memberService(String method, Map<String, String> p) {
        switch (method) {
            case "CheckLoginMobile": return checkLoginMobile(arg(p, "MobileNo"));
            case "CheckLoginStatus": return checkLoginStatus(arg(p, "custcode"), arg(p, "custpwd"));
            case "GetMemberDetails": return memberDetails(arg(p, "MemCode"));
            case "GetMemberBalance": return memberBalance(arg(p, "MemCode"));
            case "MembersLedger": return membersLedger(arg(p, "MemCode"), arg(p, "sdate"), arg(p, "edate"));
            case "LedgerShowDet": return ledgerShowDet(arg(p, "billnum"), arg(p, "actcode"), arg(p, "vdate"));
            case "SendMemberOTP": return sendMemberOtp(arg(p, "MemCode"), arg(p, "MobileNo"));
            case "GetAffiliatedClubDetails": return affiliatedClubDetails(arg(p, "type_"), arg(p, "CountryCode"), arg(p, "StateCode"));
            case "GetAffiliatedClubList": return affiliatedClubList(arg(p, "CityCode"));
            case "ReceivePayment": return receivePayment(arg(p, "custcode"), arg(p, "vdate"), arg(p, "amt"), arg(p, "refno"));
            case "ReSendLoginPassword": return resendLoginPassword(arg(p, "memcode"), arg(p, "mobileno"));
            default: return null;
        }
    }

    private static JsonObject failure(String message) {
        return obj("Status", false, "ErrMsg", message);
    }

    private JsonObject checkLoginMobile(String mobile) {
        JsonObject m = memberByMobile(mobile);
        if (m == null) return failure("Mobile number " + mobile + " is not registered with the club.");
        return obj("Status", true, "MemCode", m.get("code").getAsLong(), "ErrMsg", "");
    }

    private JsonObject checkLoginStatus(String code, String password) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        if (!str(m, "password").equals(password)) return failure("Invalid password.");
        return obj("Status", true, "MemCode", m.get("code").getAsLong(), "ErrMsg", "");
    }

    private JsonObject memberDetails(String code) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        return obj("Status", true, "ErrMsg", "",
                "MemCode", str(m, "code"),
                "MemberFirstName", str(m, "firstName"), "MemberMiddleName", str(m, "middleName"), "MemberLastName", str(m, "lastName"),
                "CategoryName", str(m, "category"), "CorporateName", str(m, "corporateName"),
                "MobileNo", str(m, "mobile"), "Phone1", str(m, "phone1"), "Phone2", str(m, "phone2"), "EmailID", str(m, "email"),
                "Address1", str(m, "address1"), "Address2", str(m, "address2"), "Address3", str(m, "address3"),
                "CityName", str(m, "city"), "StateName", str(m, "state"),
                "BirthDate", str(m, "birthDate"), "FatherName", str(m, "fatherName"),
                "CreditLimit", str(m, "creditLimit"), "PanNo", str(m, "panNo"),
                "ImageExists", !str(m, "image").isEmpty(), "ImagePath", str(m, "image"),
                "IsOutStation", m.has("outStation") && m.get("outStation").getAsBoolean(),
                "Remarks1", "", "Remarks2", "", "Remarks3", "");
    }

    private JsonObject memberBalance(String code) {
        if (member(code) == null) return failure("Invalid member code.");
        return obj("Status", true, "Balance", balanceOf(code), "ErrMsg", "");
    }

    /** Debits minus credits over the member's ledger, so a credit balance is negative. */
    private double balanceOf(String code) {
        double b = 0;
        for (JsonObject e : entriesOf(code)) b += num(e, "debit") - num(e, "credit");
        return round(b);
    }

    private List<JsonObject> entriesOf(String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : ledger) if (str(e, "member").equals(code)) out.add(e);
        Collections.sort(out, (a, b) -> ledgerDate(a).compareTo(ledgerDate(b)));
        return out;
    }

    private JsonObject membersLedger(String code, String sdate, String edate) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        Date from = null, to = null;
        if (!sdate.isEmpty() && (from = parseDate(sdate)) == null) return failure("Invalid start date " + sdate + ".");
        if (!edate.isEmpty() && (to = parseDate(edate)) == null) return failure("Invalid end date " + edate + ".");
        if (from != null && to != null && from.after(to)) return failure("The start date is after the end date.");
        JsonArray rows = new JsonArray();
        double running = 0, dr = 0, cr = 0;
        for (JsonObject e : entriesOf(code)) {
            Date when = ledgerDate(e);
            if (to != null && when.after(to)) break;
            double d = num(e, "debit"), c = num(e, "credit");
            running = round(running + d - c);
            if (from != null && when.before(from)) continue;
            dr += d;
            cr += c;
            rows.add(obj("BillDate", str(e, "date"), "BillNum", str(e, "billNum"), "Narration", str(e, "narration"),
                    "CompanyName", str(e, "company"), "ActCode", e.get("actCode").getAsLong(),
                    "DrAmount", d, "CrAmount", c, "Amount", d > 0 ? d : c, "CrDr", d > 0 ? "Dr" : "Cr"));
        }
        // The statement screen lists all rows but the last: the last one carries the totals, its
        // Amount and CrDr the closing balance at the end of the range.
        double closing = running;
        rows.add(obj("BillDate", "", "BillNum", "", "Narration", "Closing balance", "CompanyName", "", "ActCode", 0,
                "DrAmount", round(dr), "CrAmount", round(cr), "Amount", Math.abs(closing), "CrDr", closing < 0 ? "Cr" : "Dr"));
        return obj("Status", true, "ErrMsg", "", "LedDetails", rows);
    }

    private JsonObject ledgerShowDet(String billNum, String actCode, String vdate) {
        Date date = parseDate(vdate);
        JsonObject bill = null;
        for (JsonElement el : data.getAsJsonArray("bills")) {
            JsonObject b = el.getAsJsonObject();
            if (str(b, "billNum").equalsIgnoreCase(billNum) && str(b, "actCode").equals(actCode)
                    && date != null && date.equals(parseDate(str(b, "date")))) {
                bill = b;
            }
        }
        if (bill == null) return failure("No bill " + billNum + " for account " + actCode + " on " + vdate + ".");
        JsonArray items = new JsonArray(), led = new JsonArray(), taxes = new JsonArray();
        double sub = 0;
        int n = 0, qty = 0;
        for (JsonElement el : bill.getAsJsonArray("items")) {
            JsonObject it = el.getAsJsonObject();
            int q = it.get("qty").getAsInt();
            double rate = num(it, "rate"), amount = round(q * rate);
            sub += amount;
            qty += q;
            n++;
            items.add(obj("SrNo", String.valueOf(n), "ItemName", str(it, "name"), "Qty", q, "Rate", rate, "Amount", amount));
            led.add(obj("SrNo", n, "Details", str(it, "name"), "DrAmount", money(amount), "CrAmount", ""));
        }
        sub = round(sub);
        items.add(obj("SrNo", "", "ItemName", "Total", "Qty", qty, "Rate", 0, "Amount", sub));
        double disc = Math.round(num(bill, "discount"));
        double taxable = sub - disc;
        double tax1 = round(taxable * num(bill, "tax1Percent") / 100), tax2 = round(taxable * num(bill, "tax2Percent") / 100);
        double cess = round(taxable * num(bill, "cessPercent") / 100);
        if (disc != 0) taxes.add(obj("SrNo", 0, "Details", "Discount", "DrAmount", "", "CrAmount", money(disc)));
        if (tax1 != 0) taxes.add(obj("SrNo", 0, "Details", "CGST @ " + plain(num(bill, "tax1Percent")) + "%", "DrAmount", money(tax1), "CrAmount", ""));
        if (tax2 != 0) taxes.add(obj("SrNo", 0, "Details", "SGST @ " + plain(num(bill, "tax2Percent")) + "%", "DrAmount", money(tax2), "CrAmount", ""));
        if (cess != 0) taxes.add(obj("SrNo", 0, "Details", "Cess @ " + plain(num(bill, "cessPercent")) + "%", "DrAmount", money(cess), "CrAmount", ""));
        double total = round(taxable + tax1 + tax2 + cess);
        JsonObject company = data.getAsJsonObject("companies").getAsJsonObject(str(bill, "company"));
        JsonObject m = member(str(bill, "member"));
        String name = (str(m, "firstName") + " " + str(m, "middleName") + " " + str(m, "lastName")).replaceAll("\\s+", " ").trim();
        return obj("Status", true, "ErrMsg", "",
                "VoucherNo", str(bill, "billNum"), "VoucherDate", str(bill, "date"), "VoucherAmt", total,
                "TotalTax1", tax1, "TotalTax2", tax2, "TotalCess", cess, "TotalDisc", (long) disc,
                "BillDetails", items, "LedDetails", led, "LedTaxDetails", taxes,
                "CompDetails", obj("CompName", str(company, "name"), "CompAdress1", str(company, "address1"),
                        "CompAdress2", str(company, "address2"), "CompCity", str(company, "city"), "CompGSTNo", str(company, "gstNo")),
                "MemDetails", obj("MemberCode", str(m, "code"), "MemberName", name, "MemberAddress1", str(m, "address1"),
                        "MemberAddress2", str(m, "address2"), "MemberCity", str(m, "city")));
    }

    private JsonObject sendMemberOtp(String code, String mobile) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        if (!sameMobile(str(m, "mobile"), mobile)) return failure("This mobile number is not registered for member " + code + ".");
        String otp = issueOtp(mobile);
        return obj("Status", true, "MemCode", m.get("code").getAsLong(), "OTP", Integer.parseInt(otp), "ErrMsg", "");
    }

    private JsonObject resendLoginPassword(String code, String mobile) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        if (!sameMobile(str(m, "mobile"), mobile)) return failure("This mobile number is not registered for member " + code + ".");
        return obj("Status", true, "Pwd", str(m, "password"), "ErrMsg", "");
    }

    private JsonObject affiliatedClubDetails(String type, String country, String state) {
        JsonArray out = new JsonArray();
        JsonObject aff = data.getAsJsonObject("affiliations");
        String list, parentKey, parent;
        switch (type) {
            case "0": list = "countries"; parentKey = null; parent = null; break;
            case "1": list = "states"; parentKey = "country"; parent = country; break;
            case "2": list = "cities"; parentKey = "state"; parent = state; break;
            default: return failure("Unknown type_ " + type + ".");
        }
        for (JsonElement el : aff.getAsJsonArray(list)) {
            JsonObject o = el.getAsJsonObject();
            if (parentKey == null || str(o, parentKey).equals(parent)) out.add(obj("Code", str(o, "code"), "Desc", str(o, "name")));
        }
        if (out.size() == 0) return failure("No records found.");
        return obj("Status", true, "ErrMsg", "", "ClubDetails", out);
    }

    private JsonObject affiliatedClubList(String city) {
        JsonArray out = new JsonArray();
        for (JsonElement el : data.getAsJsonObject("affiliations").getAsJsonArray("clubs")) {
            JsonObject c = el.getAsJsonObject();
            if (str(c, "city").equals(city)) {
                out.add(obj("ClubName", str(c, "name"), "Address1", str(c, "address1"), "Address2", str(c, "address2"),
                        "ContactPerson", str(c, "contactPerson"), "EmailID", str(c, "email"), "MobileNo", str(c, "mobile")));
            }
        }
        if (out.size() == 0) return failure("No affiliated club in this city.");
        return obj("Status", true, "ErrMsg", "", "ClubList", out);
    }

    private JsonObject receivePayment(String code, String vdate, String amt, String refno) {
        JsonObject m = member(code);
        if (m == null) return failure("Invalid member code.");
        Date date = parseDate(vdate);
        if (date == null) return failure("Invalid date " + vdate + ".");
        double amount;
        try {
            amount = round(Double.parseDouble(amt));
        } catch (NumberFormatException e) {
            return failure("Invalid amount " + amt + ".");
        }
        if (amount <= 0) return failure("Invalid amount " + amt + ".");
        if (refno.isEmpty()) return failure("A payment reference is needed.");
        for (JsonObject r : receipts) {
            if (str(r, "refno").equals(refno)) return failure("Payment " + refno + " was already received as " + str(r, "VNum") + ".");
        }
        String vnum = String.format(Locale.ROOT, "RC%06d", nextVoucher++);
        String day = new SimpleDateFormat(LEDGER_DATE, Locale.US).format(date);
        ledger.add(obj("member", str(m, "code"), "date", day, "billNum", vnum, "narration", "Online payment, ref " + refno,
                "company", data.getAsJsonObject("companies").getAsJsonObject("club").get("name").getAsString(),
                "debit", 0, "credit", amount, "actCode", data.get("receiptAccount").getAsLong()));
        receipts.add(obj("custcode", str(m, "code"), "vdate", vdate, "amt", amount, "refno", refno, "VNum", vnum));
        return obj("Status", true, "VNum", vnum, "ErrMsg", "");
    }

    // ---------------------------------------------------------------- web API (*.php)

    private JsonElement web(String page, Map<String, String> p) {
        switch (page) {
            case "sendOtp": return sendOtp(arg(p, "MobileNumber"));
            case "checkOtp": return checkOtp(arg(p, "MobileNumber"), arg(p, "Otp"));
            case "register": return register(p);
            case "badge_count": return badgeCount(arg(p, "user_id"));
            case "getallnotification": return allNotifications(arg(p, "user_id"));
            case "read_notification": return readNotification(arg(p, "notification_id"));
            case "payuhash": return payuHash();
            case "payment": return payment(p);
            case "contact_us": return contactUs();
            case "web_gallery": return gallery();
            case "news": return news();
            case "notification_board": return noticeBoard();
            case "get_sports": return sports("sports", "sport_images");
            case "get_banquets": return sports("banquets", "banquet_images");
            case "founder_member_infolist": return people("pastLuminaries");
            case "management": return people("management");
            case "bar": return page("bar");
            case "health": return page("health");
            case "history_club": return page("history");
            case "swimmimg_pool_temp": return page("swimmingPool");
            case "childrens_corner": return page("childrensCorner");
            default: return null;
        }
    }

    private static JsonObject webReply(boolean ok, String message) {
        return obj("status", ok ? "true" : "false", "message", message);
    }

    private JsonObject sendOtp(String mobile) {
        if (mobileKey(mobile).length() < 10) return webReply(false, "Please enter a valid mobile number.");
        issueOtp(mobile);
        return webReply(true, "OTP sent to " + mobile + ".");
    }

    private JsonObject checkOtp(String mobile, String otp) {
        String key = mobileKey(mobile);
        String last = otps.get(key);
        if (last == null) return webReply(false, "No OTP was sent to " + mobile + ".");
        if (!last.equals(otp)) return webReply(false, "The OTP is wrong.");
        otps.remove(key);
        return webReply(true, "OTP verified.");
    }

    private String issueOtp(String mobile) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobileKey(mobile), otp);
        System.out.println("SMS to " + mobile + ": " + otp + " is your one time password for the Phoenix Club app.");
        return otp;
    }

    private JsonObject register(Map<String, String> p) {
        String phone = arg(p, "phone_number"), device = arg(p, "device_id"), android = arg(p, "android_id");
        if (phone.isEmpty() && device.isEmpty() && android.isEmpty()) return webReply(false, "Nothing to register.");
        String key = !android.isEmpty() ? "android:" + android : !device.isEmpty() ? "device:" + device : "phone:" + mobileKey(phone);
        JsonObject r = registrations.get(key);
        boolean isNew = r == null;
        if (isNew) {
            r = obj("user_id", String.valueOf(nextUserId++));
            registrations.put(key, r);
            for (JsonElement n : data.getAsJsonArray("notifications")) {
                deliveries.add(obj("id", nextDeliveryId++, "user_id", r.get("user_id").getAsString(),
                        "notification", n.getAsJsonObject().get("id").getAsInt(), "read", false));
            }
        }
        for (String k : new String[]{"phone_number", "device_id", "android_id", "member_code", "member_status", "category", "emailid", "name"}) {
            r.addProperty(k, arg(p, k));
        }
        JsonObject reply = webReply(true, isNew ? "Registered." : "Registration updated.");
        reply.addProperty("user_id", r.get("user_id").getAsString());
        return reply;
    }

    private List<JsonObject> deliveriesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : deliveries) if (str(d, "user_id").equals(userId)) out.add(d);
        return out;
    }

    private JsonObject badgeCount(String userId) {
        if (!knownUser(userId)) return obj("status", "false", "message", "Unknown user.", "count", 0);
        int unread = 0;
        for (JsonObject d : deliveriesOf(userId)) if (!d.get("read").getAsBoolean()) unread++;
        return obj("status", "true", "message", "", "count", unread);
    }

    private JsonObject allNotifications(String userId) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = deliveriesOf(userId);
        Collections.reverse(mine); // newest first
        for (JsonObject d : mine) {
            JsonObject n = notification(d.get("notification").getAsInt());
            out.add(obj("id", str(d, "id"), "subject", str(n, "subject"), "msg", str(n, "message"),
                    "sent_on", str(n, "sentOn"), "filename", n.get("images"), "status", d.get("read").getAsBoolean() ? "1" : "0"));
        }
        JsonObject reply = knownUser(userId) ? webReply(true, "") : webReply(false, "Unknown user.");
        reply.add("data", out);
        return reply;
    }

    private JsonObject readNotification(String id) {
        for (JsonObject d : deliveries) {
            if (str(d, "id").equals(id)) {
                d.addProperty("read", true);
                return webReply(true, "Notification read.");
            }
        }
        return webReply(false, "No notification " + id + ".");
    }

    private JsonObject payuHash() {
        String txn = "TXN" + System.currentTimeMillis() + (1000 + random.nextInt(9000));
        return obj("status", 1, "result", sha512(txn), "responseCode", "200", "transaction_id", txn);
    }

    private JsonObject payment(Map<String, String> p) {
        if (arg(p, "transaction_id").isEmpty()) return webReply(false, "transaction_id is missing.");
        for (JsonObject old : payments) {
            if (str(old, "transaction_id").equals(arg(p, "transaction_id"))) return webReply(false, "Transaction " + arg(p, "transaction_id") + " was already recorded.");
        }
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"transaction_id", "reciept", "card_type", "order_info", "amount", "message", "trans_ref", "created_date", "trans_code_desc"}) {
            rec.addProperty(k, arg(p, k));
        }
        payments.add(rec);
        return webReply(true, "Payment recorded, transaction " + arg(p, "transaction_id") + ".");
    }

    private JsonObject contactUs() {
        JsonObject c = data.getAsJsonObject("contact");
        JsonArray keys = new JsonArray(), values = new JsonArray();
        for (JsonElement el : c.getAsJsonArray("phones")) {
            keys.add(str(el.getAsJsonObject(), "label"));
            values.add(str(el.getAsJsonObject(), "number"));
        }
        return obj("status", "true", "address", str(c, "address"), "email", str(c, "email"),
                "phone_number", values.size() > 0 ? values.get(0).getAsString() : "", "phone_key", keys, "phone_value", values,
                "contact_person", str(c, "contactPerson"), "contact_person_number", str(c, "contactPersonNumber"),
                "latitude", str(c, "latitude"), "longitude", str(c, "longitude"));
    }

    private JsonObject gallery() {
        JsonArray images = data.getAsJsonArray("gallery");
        return obj("status", images.size() > 0 ? "true" : "false", "image", images);
    }

    private JsonObject news() {
        JsonArray out = new JsonArray();
        for (JsonElement el : data.getAsJsonArray("newsEvents")) {
            JsonObject n = el.getAsJsonObject();
            out.add(obj("name", str(n, "title"), "description", str(n, "text"), "image", n.get("images"), "type", str(n, "type")));
        }
        return withData(out);
    }

    private JsonObject noticeBoard() {
        JsonArray out = new JsonArray();
        for (JsonElement el : data.getAsJsonArray("notices")) {
            JsonObject n = el.getAsJsonObject();
            out.add(obj("name", str(n, "title"), "description", str(n, "text"), "image", str(n, "image")));
        }
        return withData(out);
    }

    /** get_sports.php and get_banquets.php: slider images and one entry per sport or hall. */
    private JsonObject sports(String key, String sliderKey) {
        JsonObject s = data.getAsJsonObject(key);
        JsonArray cats = new JsonArray();
        for (JsonElement el : s.getAsJsonArray("items")) {
            JsonObject c = el.getAsJsonObject();
            cats.add(obj("name", str(c, "name"), "description", str(c, "html"), "images", c.get("images")));
        }
        JsonObject d = obj(sliderKey, s.get("sliderImages"), "category_data", cats);
        return obj("status", cats.size() > 0 ? "true" : "false", "message", "", "data", d);
    }

    /** founder_member_infolist.php and management.php: an introduction (HTML) and the people. */
    private JsonObject people(String key) {
        JsonObject group = data.getAsJsonObject(key);
        JsonArray out = new JsonArray();
        for (JsonElement el : group.getAsJsonArray("people")) {
            JsonObject m = el.getAsJsonObject();
            out.add(obj("name", str(m, "name"), "position", str(m, "position"), "images", str(m, "image")));
        }
        return obj("status", out.size() > 0 ? "true" : "false", "message", "", "data", str(group, "html"), "members", out);
    }

    private JsonObject page(String key) {
        JsonObject pg = data.getAsJsonObject("pages").getAsJsonObject(key);
        return obj("status", pg == null ? "false" : "true", "message", "", "data", pg == null ? "" : str(pg, "html"),
                "image", pg == null ? new JsonArray() : pg.get("images"));
    }

    private static JsonObject withData(JsonArray rows) {
        JsonObject o = obj("status", rows.size() > 0 ? "true" : "false", "message", rows.size() > 0 ? "" : "No data.");
        o.add("data", rows);
        return o;
    }

    // ---------------------------------------------------------------- lookups and helpers

    private JsonObject member(String code) {
        for (JsonElement el : data.getAsJsonArray("members")) {
            if (str(el.getAsJsonObject(), "code").equals(code.trim())) return el.getAsJsonObject();
        }
        return null;
    }

    private JsonObject memberByMobile(String mobile) {
        for (JsonElement el : data.getAsJsonArray("members")) {
            if (sameMobile(str(el.getAsJsonObject(), "mobile"), mobile)) return el.getAsJsonObject();
        }
        return null;
    }

    private JsonObject notification(int id) {
        for (JsonElement el : data.getAsJsonArray("notifications")) {
            if (el.getAsJsonObject().get("id").getAsInt() == id) return el.getAsJsonObject();
        }
        throw new IllegalStateException("notification " + id);
    }

    private boolean knownUser(String userId) {
        for (JsonObject r : registrations.values()) if (str(r, "user_id").equals(userId)) return true;
        return false;
    }

    /** The national number: digits only, the last ten of them (so +91 98765 00001 and 9876500001 agree). */
    static String mobileKey(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static boolean sameMobile(String a, String b) {
        String ka = mobileKey(a);
        return ka.length() >= 10 && ka.equals(mobileKey(b));
    }

    static Date parseDate(String s) {
        if (s == null) return null;
        s = s.trim().replaceFirst("^(.+?)[ T]\\d{1,2}:\\d{2}(:\\d{2}(\\.\\d+)?)?( ?[AaPp][Mm])?$", "$1");
        for (String pattern : REQUEST_DATES) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        return null;
    }

    private static Date ledgerDate(JsonObject entry) {
        Date d = parseDate(str(entry, "date"));
        if (d == null) throw new IllegalStateException("bad ledger date in " + entry);
        return d;
    }

    private static String sha512(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** 9.0 as "9", 2.5 as "2.5". */
    static String plain(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A JSON object from key, value pairs; values may be strings, numbers, booleans or JSON elements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }
}
