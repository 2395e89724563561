/*
 * Stand-in for the app's two servers, run on this machine in their place:
 * - the course server that BaseAsyncTask posts to (POST /spuif/<suffix>, form-encoded), and
 * - the product server under Protocol.URL_HEAD, mapped here to /hile/app/ (product scan, 3D lookup).
 * It also serves the media files its data names (GET /files/<name>), generated at start.
 * Replies use the envelope {"status":"ok"|"error","message":...,"object":...}.
 * State lives in memory and starts from stubs/server/seed.json (read relative to the working
 * directory, which is the project root). JDK 17 only, no libraries.
 *
 * Start: java stubs/server/src/stubserver/StubServer.java 8787   (0 = any free port)
 * Tests: StubServer s = StubServer.start(0); ... s.url() ... s.stop();
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class StubServer {

    private static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;

    private final HttpServer server;
    private final String base;
    private final List<Map<String, Object>> users, courses, books, papers, products, discuss;
    private final List<Map<String, Object>> records = new ArrayList<>(), scores = new ArrayList<>(),
            feedback = new ArrayList<>();
    private final List<String> follows = new ArrayList<>();            // "userId|sub1", oldest first
    private final Map<String, String> codes = new HashMap<>();         // "telephone|codeType" -> code
    private final Set<String> verified = new HashSet<>();              // accounts that passed check
    private final Map<String, Map<String, Object>> attempts = new HashMap<>(); // "userId|tId" -> last
    private final Map<String, Map<String, Object>> resources = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("StubServer listening on " + s.url());
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed data. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF8)
                .replace("{base}", base);
        Map<String, Object> seed = map(new Json(text).value());
        users = list(seed, "users");
        courses = list(seed, "courses");
        books = list(seed, "books");
        papers = list(seed, "papers");
        products = list(seed, "products");
        discuss = list(seed, "discuss");
        // ids of chapters, sections, resources and questions follow the seed order
        int ppt = 0, question = 0;
        for (Map<String, Object> c : courses) {
            int i = 0;
            for (Map<String, Object> ch : list(c, "chapters")) {
                String chId = c.get("sub1") + "-" + (++i);
                ch.putAll(obj("subId", chId, "parantId", c.get("sub1")));
                int j = 0;
                for (Map<String, Object> se : list(ch, "sections")) {
                    String seId = chId + "-" + (++j);
                    se.putAll(obj("subId", seId, "parantId", chId));
                    for (Map<String, Object> r : list(se, "res")) {
                        r.putAll(obj("id", "r" + (resources.size() + 1), "sub", seId, "subType", "3"));
                        resources.put((String) r.get("id"), r);
                    }
                    for (Map<String, Object> r : list(se, "ppt")) {
                        r.putAll(obj("id", "ppt" + (++ppt), "sub", seId));
                    }
                }
            }
        }
        for (Map<String, Object> p : papers) {
            double total = 0;
            int count = 0, d = 0;
            for (Map<String, Object> rd : list(p, "ruleDetails")) {
                List<Map<String, Object>> qs = list(rd, "questions");
                rd.putAll(obj("id", p.get("ruleId") + "-" + (++d), "ruleId", p.get("ruleId"), "qCompare", ">=",
                        "qNumber", String.valueOf(qs.size()),
                        "qTotal", num(qs.size() * Double.parseDouble((String) rd.get("qScore")))));
                for (Map<String, Object> q : qs) {
                    q.putAll(obj("qId", "q" + (++question), "qType", rd.get("qType")));
                }
                total += Double.parseDouble((String) rd.get("qTotal"));
                count += qs.size();
            }
            p.putAll(obj("qTotal", num(total), "qNumber", String.valueOf(count)));
        }
        Matcher m = Pattern.compile(Pattern.quote(base) + "/files/([\\w.-]+)").matcher(text);
        while (m.find()) {
            files.computeIfAbsent(m.group(1), StubServer::media);
        }
        server.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] b = files.get(name);
                if (b == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(UTF8));
                } else {
                    send(ex, 200, contentType(name), b);
                }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, Object> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (ctype.startsWith("multipart/")) {
                multipart(body, ctype, p);
            } else {
                form(new String(body, UTF8), p);
            }
            Map<String, Object> reply = obj("status", "ok", "message", "成功", "object", null);
            try {
                Object result;
                if (path.startsWith("/spuif/")) {
                    result = course(path.substring(7), p);
                } else if (path.startsWith("/hile/app/")) {
                    result = product(path.substring(10), p);
                } else {
                    throw no("接口不存在");
                }
                reply.put("object", result);
            } catch (Refused r) {
                reply.put("status", "error");
                reply.put("message", r.getMessage());
            }
            send(ex, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void form(String s, Map<String, Object> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF8);
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF8));
        }
    }

    /** Text parts become Strings, file parts byte[]. */
    private static void multipart(byte[] body, String ctype, Map<String, Object> p) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!bm.find()) {
            return;
        }
        byte[] boundary = ("--" + bm.group(1)).getBytes(UTF8);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;             // skip CRLF (or "--" at the end)
            int next = indexOf(body, boundary, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, UTF8);
            Matcher nm = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (nm.find()) {
                p.put(nm.group(1), head.contains("filename=") ? data : new String(data, UTF8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- course server

    private Object course(String s, Map<String, Object> p) {
        switch (s) {
            case "validatecode/send": {
                String tel = need(p, "telephone", "请输入手机号");
                String type = opt(p, "codeType", "2");
                boolean known = userByAny(tel) != null;
                refuse("2".equals(type) && known, "该手机号已注册");
                refuse(!"2".equals(type) && !known, "用户不存在");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel + "|" + type, code);
                return code;
            }
            case "validatecode/check": {
                String tel = need(p, "telephone", "请输入手机号");
                String code = need(p, "code", "请输入验证码");
                for (Map.Entry<String, String> e : codes.entrySet()) {
                    if (e.getKey().startsWith(tel + "|") && e.getValue().equals(code)) {
                        verified.add(tel);
                        return null;
                    }
                }
                throw no("验证码错误");
            }
            case "user/register": {
                String tel = need(p, "telephone", "请输入手机号");
                String name = need(p, "name", "请输入姓名");
                String pwd = need(p, "password", "请输入密码");
                refuse(userByAny(tel) != null, "该手机号已注册");
                refuse(!verified.remove(tel), "请先验证手机号");
                codes.keySet().removeIf(k -> k.startsWith(tel + "|"));
                users.add(obj("userId", "u" + (++seq), "telephone", tel, "email", null, "userAccount", tel,
                        "password", pwd, "name", name, "sex", opt(p, "sex", "1"), "imgUrl", null,
                        "createDate", now()));
                return null;
            }
            case "user/login": {
                Map<String, Object> u = account(p);
                refuse(!u.get("password").equals(need(p, "password", "请输入密码")), "密码错误");
                return userView(u);
            }
            case "user/resetPwd": {
                Map<String, Object> u = account(p);
                String pwd = need(p, "password", "请输入密码");
                String id = opt(p, "telephone", opt(p, "email", opt(p, "userAccount", "")));
                refuse(!verified.remove(id), "请先验证手机号");
                u.put("password", pwd);
                return null;
            }
            case "userCentral/getUserInfo":
                return userView(user(p));
            case "userset/modifyInfo": {
                Map<String, Object> u = user(p);
                String name = opt(p, "name", null), sex = opt(p, "sex", null);
                refuse(name != null && name.isEmpty(), "姓名不能为空");
                refuse(sex != null && !sex.equals("1") && !sex.equals("2"), "性别错误");
                u.put("name", name != null ? name : u.get("name"));
                u.put("sex", sex != null ? sex : u.get("sex"));
                return null;
            }
            case "userCentral/uploadImg": {
                Map<String, Object> u = user(p);
                refuse(!(p.get("file") instanceof byte[]) || ((byte[]) p.get("file")).length == 0, "请选择图片");
                String name = "avatar-" + u.get("userId") + "-" + (++seq) + ".jpg";
                files.put(name, (byte[]) p.get("file"));
                u.put("imgUrl", base + "/files/" + name);
                return u.get("imgUrl");
            }
            case "shiPin/queryShiPinListByPage": {
                String fuzzy = opt(p, "fuzzy", "");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> c : courses) {
                    if (((String) c.get("fileName")).contains(fuzzy)) {
                        rows.add(courseRow(c));
                    }
                }
                if ("numbers".equals(opt(p, "sidx", ""))) {
                    rows.sort(Comparator.comparingLong(r -> -((Number) map(r).get("numbers")).longValue()));
                }
                return page(rows, p);
            }
            case "video/querySub1Detail": {
                Map<String, Object> c = course(p, "sub1Id");
                String uid = opt(p, "userId", null);
                boolean gz = uid != null && follows.contains(uid + "|" + c.get("sub1"));
                return obj("shiPinSub1", courseRow(c), "hasGZ", gz ? "1" : "");
            }
            case "userCentral/addGuanZhu":
            case "userCentral/removeGuanZhu": {
                String key = user(p).get("userId") + "|" + course(p, "sub1Id").get("sub1");
                follows.remove(key);
                if (s.contains("/add")) {
                    follows.add(key);
                }
                return null;
            }
            case "userCentral/getGuanZhu": {
                String uid = (String) user(p).get("userId");
                List<Object> rows = new ArrayList<>();
                for (int i = follows.size() - 1; i >= 0; i--) {
                    String[] f = follows.get(i).split("\\|");
                    if (f[0].equals(uid)) {
                        rows.add(courseRow(find(courses, "sub1", f[1])));
                    }
                }
                return page(rows, p);
            }
            case "video/querySub2List": {
                List<Object> chapters = new ArrayList<>();
                for (Map<String, Object> ch : list(course(p, "sub1Id"), "chapters")) {
                    List<Object> secs = new ArrayList<>();
                    for (Map<String, Object> se : list(ch, "sections")) {
                        secs.add(pick(se, "name", "subId", "parantId"));
                    }
                    Map<String, Object> row = pick(ch, "name", "subId", "parantId");
                    row.put("subjects", secs);
                    chapters.add(row);
                }
                return obj("subjects", chapters);
            }
            case "video/querySub2ResList": {
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> se : sections(need(p, "sub2Id", "请选择章节"))) {
                    List<Object> res = new ArrayList<>();
                    for (Map<String, Object> r : list(se, "res")) {
                        res.add(new LinkedHashMap<>(r));
                    }
                    groups.add(obj("name", se.get("name"), "subres", res));
                }
                return groups;
            }
            case "video/querySub2PPT": {
                List<Object> ppts = new ArrayList<>();
                for (Map<String, Object> se : sections(need(p, "sub2Id", "请选择章节"))) {
                    for (Map<String, Object> r : list(se, "ppt")) {
                        ppts.add(new LinkedHashMap<>(r));
                    }
                }
                return ppts;
            }
            case "video/queryBookDetail":
                return must(find(books, "id", need(p, "bookId", "该课程暂无教材")), "教材不存在");
            case "discuss/saveDiscuss": {
                String content = need(p, "content", "请输入评论内容");
                Map<String, Object> c = course(p, "sub1Id"), u = user(p);
                Map<String, Object> d = obj("id", "d" + (++seq), "sub1Id", c.get("sub1"),
                        "userId", u.get("userId"), "content", content, "createTime", now(),
                        "replyId", null, "replyName", null, "replyContent", null);
                String replyId = opt(p, "replyId", null);
                if (replyId != null) {
                    Map<String, Object> to = must(find(discuss, "id", replyId), "评论不存在");
                    d.putAll(obj("replyId", replyId, "replyContent", to.get("content"),
                            "replyName", find(users, "userId", to.get("userId")).get("name")));
                }
                discuss.add(d);
                return null;
            }
            case "video/queryDiscussList": {
                Object sub1 = course(p, "sub1Id").get("sub1");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> d : newestFirst(discuss)) {
                    if (d.get("sub1Id").equals(sub1)) {
                        Map<String, Object> u = find(users, "userId", d.get("userId"));
                        rows.add(obj("name", u.get("name"), "imgUrl", u.get("imgUrl"), "discuss", d));
                    }
                }
                return page(rows, p);
            }
            case "video/myDiscussList": {
                Map<String, Object> u = user(p);
                Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> d : newestFirst(discuss)) {
                    if (d.get("userId").equals(u.get("userId"))) {
                        Map<String, Object> g = groups.computeIfAbsent(d.get("sub1Id"), k -> obj(
                                "fileName", find(courses, "sub1", k).get("fileName"), "name", u.get("name"),
                                "sub1Id", k, "discussList", new ArrayList<>()));
                        list(g, "discussList").add(pick(d, "id", "createTime", "replyId", "replyName", "content"));
                    }
                }
                return page(new ArrayList<>(groups.values()), p);
            }
            case "discuss/delDiscuss": {
                Map<String, Object> u = user(p);
                Map<String, Object> d = must(find(discuss, "id", need(p, "discussId", "评论不存在")), "评论不存在");
                refuse(!d.get("userId").equals(u.get("userId")), "只能删除自己的评论");
                discuss.remove(d);
                return null;
            }
            case "main/saveFeedback":
                feedback.add(obj("content", need(p, "content", "请输入反馈内容"), "userId", opt(p, "userId", null),
                        "createTime", now()));
                return null;
            case "res/saveRecord": {
                Object uid = user(p).get("userId");
                String resId = need(p, "resId", "资源不存在");
                refuse(!resources.containsKey(resId), "资源不存在");
                records.removeIf(r -> r.get("userId").equals(uid) && r.get("resId").equals(resId));
                records.add(obj("id", "rec" + (++seq), "userId", uid, "resId", resId, "createDate", now()));
                return null;
            }
            case "userCentral/getDownloadList": {
                Object uid = user(p).get("userId");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> r : newestFirst(records)) {
                    if (r.get("userId").equals(uid)) {
                        rows.add(obj("userRes", r, "subRes", resources.get(r.get("resId"))));
                    }
                }
                return page(rows, p);
            }
            case "userCentral/delDownload": {
                Object uid = user(p).get("userId");
                String resId = need(p, "resId", "记录不存在");
                refuse(!records.removeIf(r -> r.get("userId").equals(uid) && r.get("resId").equals(resId)), "记录不存在");
                return null;
            }
            case "mooc/mpaper/getpaper":
                return paperView(paperFor(need(p, "sub1Id", "请选择课程")), null);
            case "mooc/mpaper/checkScore": {
                Map<String, Object> paper = paper(p), u = user(p);
                Map<String, String> answers = new HashMap<>();
                String answer = need(p, "answer", "习题尚未完成");
                try {
                    for (Object o : (List<?>) new Json(answer).value()) {
                        Object a = map(o).get("answer");
                        answers.put(String.valueOf(map(o).get("qId")), a == null ? null : a.toString());
                    }
                } catch (RuntimeException e) {
                    throw no("答案格式错误");
                }
                double score = 0;
                for (Map<String, Object> rd : list(paper, "ruleDetails")) {
                    for (Map<String, Object> q : list(rd, "questions")) {
                        String a = answers.get(q.get("qId"));
                        refuse(a == null || a.trim().isEmpty(), "习题尚未完成");
                        if (letters(a).equals(letters((String) q.get("qAnswer")))) {
                            score += Double.parseDouble((String) rd.get("qScore"));
                        }
                    }
                }
                attempts.put(u.get("userId") + "|" + paper.get("tId"), obj("score", num(score), "answers", answers,
                        "subId", opt(p, "subId", null), "sub2Id", opt(p, "sub2Id", null),
                        "sub3Id", opt(p, "sub3Id", null), "type", opt(p, "type", "1"), "saved", false));
                return null;
            }
            case "mooc/mpaper/analysis":
                return paperView(paper(p), attempt(p));
            case "mooc/mpaper/saveScore": {
                Map<String, Object> a = attempt(p), paper = paper(p);
                refuse(Boolean.TRUE.equals(a.get("saved")), "成绩已保存");
                Map<String, Object> c = courseOf((String) a.get("subId"));
                if (c == null) {
                    c = find(courses, "sub1", ((List<?>) paper.get("courses")).get(0));
                }
                Map<String, Object> node = node((String) a.get("sub3Id"));
                a.put("saved", true);
                scores.add(obj("id", "s" + (++seq), "name", node != null ? node.get("name") : paper.get("name"),
                        "userId", user(p).get("userId"), "score", a.get("score"), "createTime", now(),
                        "subId", c.get("sub1"), "sub2Id", a.get("sub2Id"), "sub3Id", a.get("sub3Id"),
                        "type", a.get("type"), "s2", paper.get("tId")));
                return null;
            }
            case "userCentral/getTestSubList": {
                Object uid = user(p).get("userId");
                Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
                for (Map<String, Object> sc : newestFirst(scores)) {
                    if (sc.get("userId").equals(uid)) {
                        list(rows.computeIfAbsent(sc.get("subId"), k -> obj("subId", k, "subName",
                                find(courses, "sub1", k).get("fileName"), "scoresList", new ArrayList<>())),
                                "scoresList").add(sc);
                    }
                }
                return page(new ArrayList<>(rows.values()), p);
            }
            case "userCentral/getTestList": {
                Map<String, Object> c = course(p, "sub1Id");
                Object uid = user(p).get("userId");
                // one row per chapter (then one for the course exam), sections below it
                Map<String, Map<String, Object>> chapters = new LinkedHashMap<>();
                for (Map<String, Object> ch : list(c, "chapters")) {
                    chapters.put((String) ch.get("subId"), obj("subId", ch.get("subId"), "name", ch.get("name"),
                            "sub3List", new ArrayList<>()));
                }
                chapters.put("", obj("subId", c.get("sub1"), "name", "课程考试", "sub3List", new ArrayList<>()));
                for (Map<String, Object> sc : newestFirst(scores)) {
                    if (!sc.get("userId").equals(uid) || !sc.get("subId").equals(c.get("sub1"))) {
                        continue;
                    }
                    Map<String, Object> sec = node((String) sc.get("sub3Id"));
                    if (sec != null && !chapters.containsKey(sec.get("parantId"))) {
                        sec = null;    // a chapter id, not a section
                    }
                    Object chKey = sec != null ? sec.get("parantId") : sc.get("sub2Id");
                    String chId = chapters.containsKey(chKey) ? (String) chKey : "";
                    Object secId = sec != null ? sec.get("subId") : chapters.get(chId).get("subId");
                    List<Map<String, Object>> s3 = list(chapters.get(chId), "sub3List");
                    Map<String, Object> row = find(s3, "subId", secId);
                    if (row == null) {
                        row = obj("subId", secId, "name", sec != null ? sec.get("name") : chapters.get(chId).get("name"),
                                "scoresList", new ArrayList<>());
                        s3.add(row);
                    }
                    list(row, "scoresList").add(sc);
                }
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> ch : chapters.values()) {
                    if (!list(ch, "sub3List").isEmpty()) {
                        out.add(obj("subId", c.get("sub1"), "subName", c.get("fileName"),
                                "sub2List", new ArrayList<>(List.of(ch))));
                    }
                }
                return out;
            }
            case "mooc/mpaper/getAnLis": {
                int n = intOf(p, "num", 10);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> rd : list(paperFor(need(p, "subId", "请选择章节")), "ruleDetails")) {
                    for (Map<String, Object> q : list(rd, "questions")) {
                        if (out.size() < n) {
                            out.add(pick(q, "title", "analysis"));
                        }
                    }
                }
                return out;
            }
            default:
                throw no("接口不存在");
        }
    }

    // ---------------------------------------------------------------- product server

    private Object product(String s, Map<String, Object> p) {
        switch (s) {
            case "product/scan": {
                Map<String, Object> pr = must(find(products, "code", need(p, "code", "请扫描产品二维码")), "产品不存在");
                Map<String, Object> out = new LinkedHashMap<>(pr);
                out.keySet().removeAll(List.of("tdTitleMultiUrl", "tdName"));
                return out;
            }
            case "product/threeD": {
                Map<String, Object> pr = must(find(products, "id", need(p, "id", "产品不存在")), "产品不存在");
                return pick(pr, "tdTitleMultiUrl", "tdName");
            }
            default:
                throw no("接口不存在");
        }
    }

    // ---------------------------------------------------------------- lookups

    private Map<String, Object> userByAny(String id) {
        for (Map<String, Object> u : users) {
            if (id.equals(u.get("telephone")) || id.equals(u.get("email")) || id.equals(u.get("userAccount"))) {
                return u;
            }
        }
        return null;
    }

    /** The user named by whichever of telephone, email or userAccount was sent. */
    private Map<String, Object> account(Map<String, Object> p) {
        for (String key : new String[]{"telephone", "email", "userAccount"}) {
            String id = opt(p, key, null);
            if (id != null) {
                return must(find(users, key, id), "用户不存在");
            }
        }
        throw no("请输入账号");
    }

    private Map<String, Object> user(Map<String, Object> p) {
        return must(find(users, "userId", need(p, "userId", "请先登录")), "用户不存在");
    }

    private static Map<String, Object> userView(Map<String, Object> u) {
        return pick(u, "userId", "name", "imgUrl", "sex", "createDate", "telephone", "email", "userAccount");
    }

    private Map<String, Object> course(Map<String, Object> p, String key) {
        return must(find(courses, "sub1", need(p, key, "请选择课程")), "课程不存在");
    }

    private static Map<String, Object> courseRow(Map<String, Object> c) {
        return pick(c, "sub1", "sub0", "fileName", "remark", "numbers", "imgUrl", "brief", "videoUrl", "bookId");
    }

    /** The course a course, chapter or section id belongs to. */
    private Map<String, Object> courseOf(String id) {
        for (Map<String, Object> c : courses) {
            if (id != null && (id.equals(c.get("sub1")) || id.startsWith(c.get("sub1") + "-"))) {
                return c;
            }
        }
        return null;
    }

    /** The chapter or section with this id. */
    private Map<String, Object> node(String id) {
        Map<String, Object> c = courseOf(id);
        if (c != null) {
            for (Map<String, Object> ch : list(c, "chapters")) {
                if (id.equals(ch.get("subId"))) {
                    return ch;
                }
                Map<String, Object> se = find(list(ch, "sections"), "subId", id);
                if (se != null) {
                    return se;
                }
            }
        }
        return null;
    }

    /** The sections under a course, chapter or section id. */
    private List<Map<String, Object>> sections(String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> c = courseOf(id);
        if (c != null) {
            for (Map<String, Object> ch : list(c, "chapters")) {
                for (Map<String, Object> se : list(ch, "sections")) {
                    if (id.equals(c.get("sub1")) || id.equals(ch.get("subId")) || id.equals(se.get("subId"))) {
                        out.add(se);
                    }
                }
            }
        }
        refuse(out.isEmpty(), "章节不存在");
        return out;
    }

    /** The paper of the course that a course, chapter or section id belongs to; else the first. */
    private Map<String, Object> paperFor(String id) {
        Map<String, Object> c = courseOf(id);
        for (Map<String, Object> paper : papers) {
            if (c != null && ((List<?>) paper.get("courses")).contains(c.get("sub1"))) {
                return paper;
            }
        }
        return papers.get(0);
    }

    private Map<String, Object> paper(Map<String, Object> p) {
        return must(find(papers, "tId", need(p, "tId", "试卷不存在")), "试卷不存在");
    }

    private Map<String, Object> attempt(Map<String, Object> p) {
        return must(attempts.get(user(p).get("userId") + "|" + paper(p).get("tId")), "尚未提交该试卷");
    }

    /** The paper as TestBean; with an attempt, each question also carries qAnswer, uAnswer, analysis. */
    private static Map<String, Object> paperView(Map<String, Object> paper, Map<String, Object> attempt) {
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> rd : list(paper, "ruleDetails")) {
            List<Object> qs = new ArrayList<>();
            for (Map<String, Object> q : list(rd, "questions")) {
                Map<String, Object> v = pick(q, "qId", "qType", "title", "options");
                if (attempt != null) {
                    v.putAll(obj("qAnswer", q.get("qAnswer"), "analysis", q.get("analysis"),
                            "uAnswer", map(attempt.get("answers")).get(q.get("qId"))));
                }
                qs.add(v);
            }
            Map<String, Object> d = pick(rd, "id", "ruleId", "qType", "qTypeName", "qNumber", "qScore", "qCompare",
                    "qTotal");
            d.put("questions", qs);
            details.add(d);
        }
        return obj("tId", paper.get("tId"), "ruleId", paper.get("ruleId"), "ruleCode", paper.get("ruleId"),
                "uScore", attempt == null ? "" : attempt.get("score"), "qTotal", paper.get("qTotal"),
                "qCompare", ">=", "qNumber", paper.get("qNumber"), "ruleDetails", details);
    }

    /** "A,C", "CA" and "c, a" all give [A, C]; "Y" gives [Y]. */
    private static Set<Character> letters(String s) {
        Set<Character> out = new TreeSet<>();
        for (char ch : String.valueOf(s).toUpperCase().toCharArray()) {
            if (Character.isLetterOrDigit(ch)) {
                out.add(ch);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message, null, false, false);
        }
    }

    private static Refused no(String message) {
        return new Refused(message);
    }

    private static void refuse(boolean condition, String message) {
        if (condition) {
            throw no(message);
        }
    }

    private static <T> T must(T value, String message) {
        refuse(value == null, message);
        return value;
    }

    /** The trimmed parameter; absent, empty or "null" (String.valueOf of a null value) gives def. */
    private static String opt(Map<String, Object> p, String key, String def) {
        Object v = p.get(key);
        String s = v instanceof String ? ((String) v).trim() : null;
        return s == null || s.isEmpty() || s.equals("null") ? def : s;
    }

    private static String need(Map<String, Object> p, String key, String message) {
        String s = opt(p, key, null);
        if (s == null) {
            throw no(message);
        }
        return s;
    }

    private static int intOf(Map<String, Object> p, String key, int def) {
        try {
            return Math.max(1, Integer.parseInt(opt(p, key, String.valueOf(def))));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page of rows (all rows when pageSize is absent). */
    private static Map<String, Object> page(List<Object> rows, Map<String, Object> p) {
        int size = intOf(p, "pageSize", Math.max(1, rows.size()));
        int page = intOf(p, "page", 1);
        int from = Math.min(rows.size(), (page - 1) * size);
        return obj("page", page, "pageSize", size, "total", rows.size(),
                "totalPage", (rows.size() + size - 1) / size,
                "rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> items) {
        List<Map<String, Object>> out = new ArrayList<>(items);
        Collections.reverse(out);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, m.get(k));
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> m : items) {
            if (value != null && value.equals(m.get(key))) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    // ---------------------------------------------------------------- media

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    /** Generates the file a seed URL names, by its extension. */
    private static byte[] media(String name) {
        String stem = name.substring(0, name.lastIndexOf('.'));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            switch (name.substring(name.lastIndexOf('.') + 1)) {
                case "png": {
                    // one solid colour per name, so different pictures tell apart
                    BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.85f));
                    g.fillRect(0, 0, 320, 200);
                    g.dispose();
                    ImageIO.write(img, "png", out);
                    return out.toByteArray();
                }
                case "pdf":
                    return pdf(stem);
                case "mp4": {
                    // an ftyp box and an empty free box: a tiny file with an MP4 signature
                    out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                            'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'f', 'r', 'e', 'e'});
                    return out.toByteArray();
                }
                case "zip": {
                    // a 3D model bundle: unpacks to <name>/<name>.unity3d
                    try (ZipOutputStream zip = new ZipOutputStream(out)) {
                        zip.putNextEntry(new ZipEntry(stem + "/" + stem + ".unity3d"));
                        zip.write(("UnityFS model " + stem + "\n").getBytes(UTF8));
                        zip.closeEntry();
                    }
                    return out.toByteArray();
                }
                default:
                    return name.getBytes(UTF8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A one-page PDF that shows the given ASCII title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 28 Tf 72 700 Td (" + title + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- JSON

    /** A small JSON reader (objects are LinkedHashMaps, arrays ArrayLists) and writer. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (ws() == '}') {
                    i++;
                    return m;
                }
                do {
                    ws();
                    String key = (String) value();
                    if (ws() != ':') {
                        throw new IllegalArgumentException("':' expected at " + i);
                    }
                    i++;
                    m.put(key, value());
                } while (end('}'));
                return m;
            }
            if (c == '[') {
                List<Object> a = new ArrayList<>();
                i++;
                if (ws() == ']') {
                    i++;
                    return a;
                }
                do {
                    a.add(value());
                } while (end(']'));
                return a;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            }
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private char ws() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        /** After a member: true on ',', false on the closing bracket. */
        private boolean end(char close) {
            char c = ws();
            i++;
            if (c == ',') {
                return true;
            }
            if (c != close) {
                throw new IllegalArgumentException("'" + close + "' expected at " + (i - 1));
            }
            return false;
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v instanceof String) {
                sb.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        sb.append('\\').append(c);
                    } else if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                }
                sb.append('"');
            } else if (v instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    sb.append(sep);
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                    sep = ",";
                }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                String sep = "";
                for (Object o : (Collection<?>) v) {
                    sb.append(sep);
                    write(sb, o);
                    sep = ",";
                }
                sb.append(']');
            } else {
                sb.append(v);    // numbers, booleans, null
            }
        }
    }
}
