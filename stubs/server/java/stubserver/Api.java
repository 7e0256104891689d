/*
 * Stand-in for the app's backend, written for this project's runs and tests (not the real service): the endpoints, one
 * map from path to handler, over the data held in memory (the parsed seed.json as Gson objects), as shared/notes/api.md
 * describes them. StubServer carries them over HTTP.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

abstract class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> s(o, "createDate"))
            .thenComparingLong(o -> Long.parseLong(s(o, "id"))).reversed();
    static final String[] COUNTS = {"classCnt", "studentCnt", "staffCnt", "schoolbusCnt"};

    /** An endpoint: returns the envelope's data (null = absent) or throws Fail. */
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** An answer with code -1 (or -2) and a message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form (urlencoded or multipart), the uploaded file, the session's user and the base URL it came to. */
    static class Call {
        final Map<String, String> form = new HashMap<>();
        HttpExchange ex;
        JsonObject user;
        String sid, base, fileName;
        byte[] file;

        String p(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        String uid() {
            return s(user, "id");
        }
    }

    final JsonObject db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>(); // JSESSIONID -> user id
    final Map<String, byte[]> files = new HashMap<>();    // path -> uploaded bytes

    Api(JsonObject db) {
        this.db = db;
        routes();
    }

    void on(String path, Handler h) {
        routes.put(path.startsWith("/") ? path : "/api/v1.0/" + path, h);
    }

    static void need(boolean ok, String message) {
        if (!ok) throw new Fail(-1, message);
    }

    private void routes() {
        // ---- login, version, common (api.md 2.1, 2.2) ----
        on("/a/login", c -> {
            String name = c.p("username").trim(), password = c.p("password");
            List<JsonObject> l = rows("users", u -> s(u, "loginName").equals(name) && s(u, "password").equals(password));
            need(!l.isEmpty(), "用户名或密码错误");
            JsonObject u = l.get(0);
            String sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, s(u, "id"));
            c.ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/; HttpOnly");
            List<JsonObject> schools = linked(u);
            JsonObject p = schools.isEmpty() ? null : schools.get(0);
            return obj("id", s(u, "id"), "loginName", s(u, "loginName"), "name", s(u, "name"), "sessionid", sid, "mobileLogin", true,
                    "app", true, "user", obj("userType", s(u, "userType"), "photo", s(u, "photo"), "school", p == null ? null
                            : obj("id", s(p, "id"), "name", s(p, "name"), "categoryLable", label("user_school_category", s(p, "category")),
                            "natureLable", label("user_school_nature", s(p, "nature")))));
        });
        on("/web/android_update_version", c -> {
            JsonObject conf = db.getAsJsonObject("config");
            return obj("newVersion", s(conf, "newVersion"), "updateContent", s(conf, "updateContent"), "isCheck", "0", "isMust", "0");
        });
        on("common/logout", c -> {
            sessions.remove(c.sid);
            return "";
        });
        on("common/uploadFile", c -> {
            need(c.file != null, "请选择上传文件");
            int dot = c.fileName.lastIndexOf('.');
            String ext = dot < 0 ? "" : c.fileName.substring(dot).toLowerCase();
            String path = "/static/upload/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                    + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
            files.put(path, c.file);
            return path;
        });
        on("common/get_province", c -> areas("0"));
        on("common/get_city_by_provinceId", c -> areas(c.p("provinceId")));
        on("common/get_country_by_cityId", c -> areas(c.p("cityId")));
        on("common/get_dict_list", c -> {
            JsonObject o = new JsonObject();
            for (String k : c.p("type").split(",")) {
                if (!k.trim().isEmpty()) o.add(k.trim(), k.trim().equals("get_my_school") ? schoolItems(c.user) : items(k.trim()));
            }
            return o;
        });
        on("common/get_my_school", c -> schoolItems(c.user));

        // ---- profile and schools (api.md 2.3, 2.4) ----
        on("center", c -> obj("userName", s(c.user, "name"), "mesReadcnt", rows("messages", m -> !read(m, c)).size(),
                "picCnt", pending("pics", c), "surveyCnt", pending("surveys", c), "reportCnt", pending("reports", c),
                "askReplyCnt", rows("asks", a -> mine(a, c) && s(a, "status").equals("2")).size()));
        on("center/person_info", c -> {
            List<JsonObject> l = auditor(c.user) ? List.of() : linked(c.user);
            JsonObject p = l.isEmpty() ? null : l.get(0);
            return obj("userName", s(c.user, "name"), "phone", s(c.user, "phone"), "email", s(c.user, "email"),
                    "schoolId", s(p, "id"), "schoolName", s(p, "name"), "userSchoolInfoList",
                    map(l.subList(Math.min(1, l.size()), l.size()), o -> obj("id", s(o, "id"), "name", s(o, "name"))));
        });
        on("center/person_info_update", c -> {
            String email = c.p("email").trim();
            need(email.isEmpty() || email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"), "邮箱格式不正确");
            c.user.addProperty("email", email);
            return "";
        });
        on("center/save_password", c -> {
            need(s(c.user, "password").equals(c.p("oldPassword")), "原密码错误");
            String p = c.p("newPassword");
            need(p.length() >= 6 && p.length() <= 16, "新密码长度应为6-16位");
            c.user.addProperty("password", p);
            return "";
        });
        on("center/change_pic", c -> {
            need(c.p("path").startsWith("/static/upload/") && files.containsKey(c.p("path")), "头像文件不存在");
            c.user.addProperty("photo", c.p("path"));
            return "";
        });
        on("center/schoolInfo_view", c -> school(mySchool(c, c.p("schoolId")), true));
        on("center/schoolInfo_page", c -> obj("userSchoolInfo", school(mySchool(c, c.p("schoolId")), false)));
        on("center/schoolInfo_update", c -> {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"name", "address", "province", "city", "country", "nature", "category", "phone"}) {
                v.addProperty(k, c.p(k).trim());
            }
            need(!s(v, "name").isEmpty() && s(v, "name").length() <= 20, "请输入学校名称（不超过20字）");
            need(!s(v, "address").isEmpty() && s(v, "address").length() <= 100, "请输入学校地址（不超过100字）");
            JsonObject pr = find("areas", s(v, "province")), ci = find("areas", s(v, "city")), co = find("areas", s(v, "country"));
            need(pr != null && ci != null && co != null && s(pr, "parent").equals("0") && s(ci, "parent").equals(s(pr, "id"))
                    && s(co, "parent").equals(s(ci, "id")), "请选择所在地区");
            need(dict("user_school_nature").has(s(v, "nature")), "请选择学校性质");
            need(dict("user_school_category").has(s(v, "category")), "请选择学校类别");
            for (String k : COUNTS) {
                String n = c.p(k).trim();
                need(n.matches("\\d{0,9}"), "请输入正确的数量");
                v.addProperty(k, n.isEmpty() ? 0 : Integer.parseInt(n));
            }
            if (c.p("id").isEmpty()) {
                String id = add("schools", v);
                c.user.getAsJsonArray("schools").add(id);
                return id;
            }
            JsonObject school = linked(c.user).stream().filter(o -> s(o, "id").equals(c.p("id"))).findFirst().orElse(null);
            need(school != null, "学校不存在");
            for (String k : v.keySet()) school.add(k, v.get(k));
            return s(school, "id");
        });
        on("center/schoolInfo_delete", c -> {
            JsonArray ids = c.user.getAsJsonArray("schools");
            JsonPrimitive id = new JsonPrimitive(c.p("schoolId"));
            need(ids.contains(id), "学校不存在");
            need(!ids.get(0).equals(id), "不能删除当前学校");
            ids.remove(id);
            return "";
        });

        // ---- records, details, audits (api.md 2.5) ----
        on("center/survey_list", c -> page(c, visible("surveys", c), r -> obj("id", s(r, "id"), "createDate", s(r, "createDate"),
                "status", s(r, "status"), "paper", obj("title", s(find("papers", s(r, "paperId")), "title")))));
        on("center/survey_detail", c -> {
            JsonObject r = record("surveys", c), paper = find("papers", s(r, "paperId"));
            JsonArray qs = paper.getAsJsonArray("questions"), answers = r.getAsJsonArray("answers"), info = new JsonArray();
            for (int i = 0; i < qs.size(); i++) {
                JsonArray a = i < answers.size() ? answers.get(i).getAsJsonArray() : new JsonArray();
                info.add(obj("question", qs.get(i), "answerName_radio", a.size() > 0 ? a.get(0) : null,
                        "answerName_remark", a.size() > 1 ? a.get(1) : null));
            }
            return obj("title", s(paper, "title"), "schoolName", schoolName(r), "createDate", s(r, "createDate"),
                    "status", s(r, "status"), "view", s(r, "view"), "surveyInfo", info);
        });
        on("center/save_survey", audit("surveys"));
        on("center/pic_list", c -> page(c, visible("pics", c), r -> obj("id", s(r, "id"), "content", s(r, "content"),
                "createDate", s(r, "createDate"), "school", obj("name", schoolName(r)), "status", s(r, "status"))));
        on("center/pic_detail", c -> {
            JsonObject r = record("pics", c);
            return obj("id", s(r, "id"), "adress", label("picture_adress", s(r, "adress")), "content", s(r, "content"),
                    "createDate", s(r, "createDate"), "school", obj("name", schoolName(r)), "status", s(r, "status"),
                    "uploadimages", r.get("uploadimages"), "view", s(r, "view"));
        });
        on("center/save_pic", audit("pics"));
        on("center/report_list", c -> page(c, visible("reports", c), r -> obj("id", s(r, "id"), "name", s(r, "name"),
                "school", obj("name", schoolName(r)), "status", s(r, "status"))));
        on("center/report_detail", c -> {
            JsonObject r = record("reports", c);
            JsonObject o = obj("id", s(r, "id"), "name", s(r, "name"), "school", obj("id", s(r, "schoolId"), "isNewRecord", false,
                    "name", schoolName(r)), "caseTime", s(r, "caseTime"), "caseDescription", s(r, "caseDescription"),
                    "reportTel", obj("name", s(find("insurers", s(r, "reportTel")), "name")), "reporterName", s(r, "reporterName"),
                    "reporterPhone", s(r, "reporterPhone"), "uploadimages", r.get("uploadimages"), "status", s(r, "status"),
                    "view", s(r, "view"));
            for (String[] f : REPORT_DICTS) o.addProperty(f[0], label(f[1], s(r, f[0])));
            return o;
        });
        on("center/save_report", audit("reports"));
        on("center/ask_list", c -> page(c, rows("asks", a -> mine(a, c)), a -> obj("id", s(a, "id"), "content", s(a, "content"),
                "createDate", s(a, "createDate"), "status", s(a, "status"))));
        on("center/ask_detail", c -> {
            JsonObject a = find("asks", c.p("id"));
            need(a != null && mine(a, c), "记录不存在");
            if (s(a, "status").equals("2")) a.addProperty("status", "1");
            return obj("content", s(a, "content"), "replyContent", s(a, "replyContent"));
        });

        // ---- messages, knowledge base (api.md 2.6, 2.7) ----
        on("mes/index", c -> {
            JsonObject o = new JsonObject();
            for (String t : new String[]{"1", "2", "3"}) {
                o.addProperty("t" + t + "Cnt", rows("messages", m -> s(m, "type").equals(t) && !read(m, c)).size());
            }
            return o;
        });
        on("mes/list", c -> {
            List<JsonObject> l = rows("messages", m -> s(m, "type").equals(c.p("type")));
            l.sort(NEWEST);
            return obj("type", c.p("type"), "mes", map(l, m -> obj("id", s(m, "id"), "title", s(m, "title"),
                    "createDate", s(m, "createDate"), "userId", read(m, c) ? c.uid() : "")));
        });
        on("mes/detail", c -> {
            JsonObject m = find("messages", c.p("id"));
            need(m != null, "消息不存在");
            if (!read(m, c)) m.getAsJsonArray("readBy").add(c.uid());
            return obj("id", s(m, "id"), "title", s(m, "title"), "content", s(m, "content"), "createDate", s(m, "createDate"),
                    "userId", c.uid());
        });
        on("inf/get_findInf", c -> map(rows("inf", o -> s(o, "parent").equals(c.p("id"))), this::knowledge));
        on("inf/get_detail", c -> {
            JsonObject o = find("inf", c.p("id"));
            need(o != null, "内容不存在");
            return obj("content", s(o, "content").replace("src='/", "src='" + c.base + "/").replace("src=\"/", "src=\"" + c.base + "/"));
        });
        on("inf/search_inf", c -> {
            String word = c.p("title").trim().toLowerCase();
            return map(rows("inf", o -> !word.isEmpty() && s(o, "title").toLowerCase().contains(word)), this::knowledge);
        });

        // ---- risk: banners, tips, QR codes, surveys, collections, asks (api.md 2.8) ----
        on("risk/get_front_pic", c -> map(rows("banners", o -> true), o -> obj("id", s(o, "id"), "pictures", s(o, "pictures"),
                "imgType", s(o, "imgType"), "imgLink", (s(o, "imgLink").startsWith("/") ? c.base : "") + s(o, "imgLink"))));
        on("risk/risk_tip", c -> map(rows("tips", o -> s(o, "parent").equals(c.p("id"))), o -> obj("id", s(o, "id"),
                "isType", b(o, "isType"), "title", s(o, "title"), "userType", "", "shareMore", b(o, "shareMore"))));
        on("risk/risk_tip_detail_url", c -> {
            JsonObject t = tip(c.p("id"));
            return obj("id", s(t, "id"), "title", s(t, "title"), "content", c.base + "/static/tip/" + s(t, "id") + ".html",
                    "shareMore", b(t, "shareMore"));
        });
        on("risk/share", c -> {
            JsonObject t = tip(c.p("tipId"));
            need(c.p("qrcId").isEmpty() || own("qrcs", c, c.p("qrcId")) != null, "二维码不存在");
            return "/static/share/" + add("shares", obj("tipId", s(t, "id"), "qrcId", c.p("qrcId"), "userId", c.uid(),
                    "createDate", now())) + ".html";
        });
        on("risk/qrc_group_page", c -> {
            List<JsonObject> l = rows("groups", g -> mine(g, c));
            return l.isEmpty() ? null : map(l, g -> obj("id", s(g, "id"), "name", s(g, "name")));
        });
        on("risk/save_risk_qrc_type", c -> {
            String name = c.p("name").trim();
            need(!name.isEmpty(), "请输入分组名称");
            if (c.p("id").isEmpty()) return add("groups", obj("userId", c.uid(), "name", name));
            JsonObject g = own("groups", c, c.p("id"));
            need(g != null, "分组不存在");
            g.addProperty("name", name);
            return s(g, "id");
        });
        on("risk/delete_risk_qrc_type", c -> {
            JsonObject g = own("groups", c, c.p("id"));
            need(g != null, "分组不存在");
            table("groups").remove(g);
            for (JsonObject q : rows("qrcs", q -> s(q, "groupId").equals(s(g, "id")))) table("qrcs").remove(q);
            return "2";
        });
        on("risk/group_person_page", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : rows("groups", g -> mine(g, c))) {
                JsonArray qs = map(rows("qrcs", q -> s(q, "groupId").equals(s(g, "id"))), q -> obj("id", s(q, "id"),
                        "name", s(q, "name"), "phone", s(q, "phone"), "qrc", "/static/qrc/" + s(q, "id") + ".png",
                        "qrcType", s(g, "id"), "selectStatus", false, "shareQrc", "/static/qrc/" + s(q, "id") + ".html"));
                if (qs.size() > 0) a.add(obj("id", s(g, "id"), "name", s(g, "name"), "qrcs", qs));
            }
            return a.size() == 0 ? null : a;
        });
        on("risk/save_risk_qrc", c -> {
            need(own("groups", c, c.p("qrcType")) != null, "请选择分组");
            String name = c.p("name").trim(), phone = c.p("phone").trim();
            need(!name.isEmpty(), "请输入姓名");
            need(phone.matches("1\\d{10}"), "请输入正确的手机号");
            return add("qrcs", obj("userId", c.uid(), "groupId", c.p("qrcType"), "name", name, "phone", phone));
        });
        on("risk/detele_qrc", c -> {
            JsonObject q = own("qrcs", c, c.p("id"));
            need(q != null, "二维码不存在");
            table("qrcs").remove(q);
            return "";
        });
        on("risk/get_survey", c -> map(rows("papers", o -> true), o -> obj("id", s(o, "id"), "title", s(o, "title"))));
        on("risk/get_fill_info", c -> {
            JsonObject paper = find("papers", c.p("paperId"));
            need(paper != null, "问卷不存在");
            JsonArray a = new JsonArray();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                a.add(obj("name", q, "item1", "是", "item2", "否", "answer", "", "remarks", ""));
            }
            return a;
        });
        on("risk/save_riskpaper_record", c -> {
            JsonObject paper = find("papers", c.p("paper.id"));
            need(paper != null, "问卷不存在");
            mySchool(c, c.p("school.id"));
            JsonArray answers = new JsonArray();
            for (int i = 0; i < paper.getAsJsonArray("questions").size(); i++) {
                JsonArray a = new JsonArray();
                a.add(c.form.get("r_" + i));
                a.add(c.form.get("t_" + i));
                answers.add(a);
            }
            return add("surveys", obj("paperId", s(paper, "id"), "schoolId", c.p("school.id"), "createdBy", c.uid(),
                    "fillPersonName", c.p("fillPersonName"), "createDate", now(), "status", "0", "view", "", "answers", answers));
        });
        on("risk/save_pic", c -> {
            mySchool(c, c.p("school.id"));
            need(dict("picture_adress").has(c.p("adress")), "请选择采集地点");
            JsonArray images = images(c.p("uploadimages"));
            need(images.size() > 0, "请上传图片");
            return add("pics", obj("schoolId", c.p("school.id"), "createdBy", c.uid(), "createDate", now(), "status", "0",
                    "view", "", "content", c.p("content"), "adress", c.p("adress"), "uploadimages", images));
        });
        on("risk/save_ask_info", c -> {
            String content = c.p("content").trim();
            need(!content.isEmpty() && content.length() <= 100, "请输入咨询内容（不超过100字）");
            return add("asks", obj("userId", c.uid(), "createDate", now(), "status", "0", "content", content, "replyContent", ""));
        });

        // ---- case reports (api.md 2.9) ----
        on("report/get_case_info", c -> {
            JsonObject info = new JsonObject();
            for (String k : new String[]{"sex", "report_case_time_range", "report_case_adress", "report_case_reason",
                    "report_case_body_part", "report_case_result", "report_risk_type", "report_relation", "user_school_category"}) {
                info.add(k, items(k));
            }
            JsonArray schools = map(mySchools(c.user), o -> obj("id", s(o, "id"), "name", s(o, "name"), "schooltype",
                    map(List.of(o), x -> item("user_school_category", s(x, "category")))));
            info.add("school", schools);
            info.add("defaultData", obj("schoolDefault", schools.size() > 0 ? schools.get(0) : null));
            return info;
        });
        on("report/get_report_company", c -> map(rows("insurers", o -> true), o -> obj("id", s(o, "id"), "name", s(o, "name"))));
        on("report/get_report_phone", c -> map(rows("insurers", o -> true), o -> obj("id", s(o, "id"), "name", s(o, "name"),
                "tel", s(o, "tel"), "logo", s(o, "logo"))));
        on("report/save_report", c -> {
            need(!c.p("name").trim().isEmpty(), "请输入出险人姓名");
            mySchool(c, c.p("school.id"));
            JsonObject r = obj("schoolId", c.p("school.id"), "createdBy", c.uid(), "createDate", now(), "status", "0", "view", "",
                    "name", c.p("name").trim(), "reportTel", c.p("reportTel.id"));
            for (String[] f : REPORT_DICTS) {
                need(dict(f[1]).has(c.p(f[0])), "请选择" + f[2]);
                r.addProperty(f[0], c.p(f[0]));
            }
            LocalDate day;
            try {
                day = LocalDate.parse(c.p("caseTime").trim());
            } catch (RuntimeException e) {
                throw new Fail(-1, "请选择出险日期");
            }
            need(!day.isAfter(LocalDate.now()), "出险日期不能晚于今天");
            need(c.p("caseDescription").length() <= 100, "出险情况不超过100字");
            JsonObject insurer = find("insurers", c.p("reportTel.id"));
            need(insurer != null, "请选择承保公司");
            need(!c.p("reporterName").trim().isEmpty(), "请输入报案人姓名");
            need(!c.p("reporterPhone").trim().isEmpty(), "请输入联系电话");
            r.addProperty("caseTime", day + " 00:00:00");
            for (String k : new String[]{"caseDescription", "reporterName", "reporterPhone"}) r.addProperty(k, c.p(k).trim());
            r.add("uploadimages", images(c.p("uploadimages")));
            return obj("url", "/static/claim/" + add("reports", r) + ".html", "titleDetail", s(insurer, "name") + "理赔材料清单");
        });
    }

    /** Report fields stored as dictionary values and shown as labels: field, dictionary, name in messages. */
    static final String[][] REPORT_DICTS = {{"sex", "sex", "性别"}, {"educationalPhase", "user_school_category", "学段"},
            {"caseTimeRange", "report_case_time_range", "出险时段"}, {"caseAdress", "report_case_adress", "出险地点"},
            {"caseReason", "report_case_reason", "事故原因"}, {"caseBodyPart", "report_case_body_part", "受伤部位"},
            {"caseResult", "report_case_result", "受伤程度"}, {"riskName", "report_risk_type", "险种"},
            {"reporterType", "report_relation", "报案人身份"}};

    /** center/save_survey, save_pic, save_report: an auditor sets status 1 or 2 and the opinion of a record not yet audited. */
    private Handler audit(String table) {
        return c -> {
            need(auditor(c.user), "无审核权限");
            JsonObject r = record(table, c);
            need(s(r, "status").equals("0"), "该记录已审核");
            need(c.p("status").equals("1") || c.p("status").equals("2"), "请选择审核状态");
            r.addProperty("status", c.p("status"));
            r.addProperty("view", c.p("view"));
            r.addProperty("auditedBy", c.uid());
            r.addProperty("auditDate", now());
            return "";
        };
    }

    // ---- rules over the data (api.md 3) ----

    static boolean auditor(JsonObject u) {
        return s(u, "userType").equals("5");
    }

    /** The schools linked to the user, primary first. */
    List<JsonObject> linked(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : u.getAsJsonArray("schools")) l.add(find("schools", id.getAsString()));
        return l;
    }

    /** The schools the user may report for and view: its own, or all for an auditor. */
    List<JsonObject> mySchools(JsonObject u) {
        return auditor(u) ? rows("schools", o -> true) : linked(u);
    }

    JsonObject mySchool(Call c, String id) {
        JsonObject school = mySchools(c.user).stream().filter(o -> s(o, "id").equals(id)).findFirst().orElse(null);
        need(school != null, "学校不存在");
        return school;
    }

    JsonArray schoolItems(JsonObject u) {
        return map(mySchools(u), o -> obj("id", s(o, "id"), "name", s(o, "name")));
    }

    /** A school as UserSchoolInfoBean; with labels, nature and category carry the labels (they are shown verbatim). */
    JsonObject school(JsonObject o, boolean labels) {
        String nature = label("user_school_nature", s(o, "nature")), category = label("user_school_category", s(o, "category"));
        JsonObject r = obj("id", s(o, "id"), "name", s(o, "name"), "nature", labels ? nature : s(o, "nature"), "natureLable", nature,
                "category", labels ? category : s(o, "category"), "categoryLable", category, "address", s(o, "address"),
                "phone", s(o, "phone"));
        for (String k : new String[]{"province", "city", "country"}) r.add(k, obj("id", s(o, k), "name", s(find("areas", s(o, k)), "name")));
        for (String k : COUNTS) r.add(k, o.get(k));
        return r;
    }

    String schoolName(JsonObject r) {
        return s(find("schools", s(r, "schoolId")), "name");
    }

    JsonArray areas(String parent) {
        return map(rows("areas", a -> s(a, "parent").equals(parent)), a -> obj("id", s(a, "id"), "name", s(a, "name")));
    }

    /** Survey, collection and case records: the user's own, or all for an auditor. */
    List<JsonObject> visible(String table, Call c) {
        return rows(table, r -> auditor(c.user) || s(r, "createdBy").equals(c.uid()));
    }

    JsonObject record(String table, Call c) {
        JsonObject r = find(table, c.p("id"));
        need(r != null && (auditor(c.user) || s(r, "createdBy").equals(c.uid())), "记录不存在");
        return r;
    }

    int pending(String table, Call c) {
        return auditor(c.user) ? (int) visible(table, c).stream().filter(r -> s(r, "status").equals("0")).count() : 0;
    }

    static boolean mine(JsonObject o, Call c) {
        return s(o, "userId").equals(c.uid());
    }

    JsonObject own(String table, Call c, String id) {
        JsonObject o = find(table, id);
        return o != null && mine(o, c) ? o : null;
    }

    static boolean read(JsonObject message, Call c) {
        return message.getAsJsonArray("readBy").contains(new JsonPrimitive(c.uid()));
    }

    JsonObject tip(String id) {
        JsonObject t = find("tips", id);
        need(t != null && !b(t, "isType"), "风险提示不存在");
        return t;
    }

    JsonObject knowledge(JsonObject o) {
        return obj("id", s(o, "id"), "title", s(o, "title"), "imageUrl", s(o, "imageUrl"), "infPath", infPath(o),
                "isType", b(o, "isType"));
    }

    /** The titles of the categories holding the item (and the item itself when it is a category), joined by "/". */
    String infPath(JsonObject o) {
        String path = "";
        for (JsonObject p = b(o, "isType") ? o : find("inf", s(o, "parent")); p != null; p = find("inf", s(p, "parent"))) {
            path = s(p, "title") + (path.isEmpty() ? "" : "/" + path);
        }
        return path;
    }

    /** "p1|p2" of uploads this server stored; "" gives []. */
    JsonArray images(String list) {
        JsonArray a = new JsonArray();
        for (String p : list.split("\\|")) {
            if (p.isEmpty()) continue;
            need(files.containsKey(p), "图片上传失败，请重新上传");
            a.add(p);
        }
        return a;
    }

    // ---- data helpers ----

    /** A string field, "" when the object or the field is missing or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.getAsBoolean();
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** An object from key, value pairs; null values are left out of the JSON. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(name)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String id) {
        List<JsonObject> l = rows(name, o -> s(o, "id").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Stores a new row under the next free id and returns the id. */
    String add(String name, JsonObject o) {
        long max = 0;
        for (JsonObject r : rows(name, r -> true)) max = Math.max(max, Long.parseLong(s(r, "id")));
        o.addProperty("id", String.valueOf(max + 1));
        table(name).add(o);
        return s(o, "id");
    }

    static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    /** One page of the rows, newest first, after pageNo/pageSize (1/30 by default). */
    static JsonObject page(Call c, List<JsonObject> rows, Function<JsonObject, JsonElement> f) {
        int no = num(c.p("pageNo"), 1), size = num(c.p("pageSize"), 30), from = Math.min((no - 1) * size, rows.size());
        rows.sort(NEWEST);
        return obj("pageNo", no, "pageSize", size, "count", rows.size(), "lastPage", (long) no * size >= rows.size(),
                "list", map(rows.subList(from, Math.min(from + size, rows.size())), f));
    }

    static int num(String s, int def) {
        try {
            int v = Integer.parseInt(s.trim());
            return v > 0 ? v : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JsonObject dict(String key) {
        JsonObject d = db.getAsJsonObject("dicts").getAsJsonObject(key);
        return d == null ? new JsonObject() : d;
    }

    String label(String key, String value) {
        return dict(key).has(value) ? s(dict(key), value) : value;
    }

    JsonObject item(String key, String value) {
        return obj("label", label(key, value), "value", value, "type", key);
    }

    JsonArray items(String key) {
        JsonArray a = new JsonArray();
        for (String v : dict(key).keySet()) a.add(item(key, v));
        return a;
    }
}
