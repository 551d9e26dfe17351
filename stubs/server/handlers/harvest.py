"""Stand-in handlers for the 农机 tab (survey C): harvest operations, harvesters, broken machines, totals, weather.

Data (data.json):
  departments  the company's departments (shared); factories (shared) link to one by departMentId and carry the
               two-letter code that starts their harvesters' numbers ("CJ-A1-001").
  harvesters   the harvester archive: id, harvesterNum, factoryId, type (companyOwn / companySub / sociologyOwn /
               sociologySub), driver, mobile, status (enable / disable / fault: the state of the newest work log, or the
               one given when the harvester was added), explains, taskRegion, plannedHarvest (亩, its season's plan),
               createDate (ms).
  recoveryLogs work logs, one per harvester and day: id, harvesterId, recoveryDate (ms, local noon of the day),
               recoveryArea (亩), taskRegion, status, explains, images [{id, code "1" picture / "2" video, path,
               videoTime}], createDate, modifyDate. Seed logs give "daysAgo" instead of recoveryDate, so that the seed
               always has work of today and of the days before; it becomes recoveryDate when the server first reads it.
  weather      weather stations: city, aliases, now {tmp, hum, cond {txt}, wind {sc, dir}}, daily [...] (today first).

Units as the screens show them: areas of one harvester or one day in 亩; the dashboard's and the archive's season
totals and plans in 万亩; completion rates in percent.

A season is a calendar year. Calls that send a year (getRecoveryOperationHome, getDepartOrFactories, optionally
getRecoveryTotail) use it, "" meaning this year; calls that send isShow (the dashboard's rows and a harvester's
record list) mean this year with true and the year before with false, as the dashboard's year picker offers.
Logged-in users of type "5" (现场管理专员) may look but not add, edit or delete; a factory head (type "4") sees the
harvesters of his own factory (his institution) alone.
"""

import json
import re
import time

from server import api, ApiError, Answer, find_by, paginate, now_ms

TYPES = ("companyOwn", "companySub", "sociologyOwn", "sociologySub")
TYPE_NAMES = {"companyOwn": "公司自走", "companySub": "公司分段", "sociologyOwn": "社会自走", "sociologySub": "社会分段"}
STATUSES = ("enable", "disable", "fault")
STATUS_NAMES = {"enable": "启用", "disable": "停用", "fault": "故障"}
DAY_MS = 24 * 3600 * 1000
MOBILE_RE = re.compile(r"^1\d{10}$")


# ---------------------------------------------------------------- helpers

def prepare(db):
    """Turns the seed logs' daysAgo into dates (once) and gives every log its fields."""
    today_noon = day_start(now_ms()) + 12 * 3600 * 1000
    for log in db.setdefault("recoveryLogs", []):
        if "recoveryDate" not in log:
            days = int(log.pop("daysAgo", 0))
            # whole days back from today's noon, computed on the calendar so that DST changes don't shift the day
            t = time.localtime(today_noon / 1000)
            log["recoveryDate"] = int(time.mktime((t.tm_year, t.tm_mon, t.tm_mday - days, 12, 0, 0, 0, 0, -1)) * 1000)
            log.setdefault("createDate", log["recoveryDate"] + 6 * 3600 * 1000)
            log.setdefault("modifyDate", log["createDate"])
        log.setdefault("images", [])


def day_start(ms):
    t = time.localtime(ms / 1000)
    return int(time.mktime((t.tm_year, t.tm_mon, t.tm_mday, 0, 0, 0, 0, 0, -1)) * 1000)


def year_of(ms):
    return time.localtime(ms / 1000).tm_year


def this_year():
    return time.localtime().tm_year


def parse_year(text):
    """A year field ("2018", or a date starting with it); "" means this year."""
    text = (text or "").strip()
    if not text:
        return this_year()
    try:
        return int(text[:4])
    except ValueError:
        raise ApiError(300, "年份格式错误: " + text)


def season_of(req):
    """The season an isShow call means: this year (true, the default) or the one before (false)."""
    return this_year() if req.bool("isShow", True) else this_year() - 1


def parse_day(text):
    """'yyyy-MM-dd' -> ms of local noon that day."""
    try:
        t = time.strptime((text or "").strip()[:10], "%Y-%m-%d")
    except ValueError:
        raise ApiError(300, "请选择正确时间")
    return int(time.mktime((t.tm_year, t.tm_mon, t.tm_mday, 12, 0, 0, 0, 0, -1)) * 1000)


def fmt_day(ms):
    return time.strftime("%Y-%m-%d", time.localtime(ms / 1000))


def number(text, name):
    try:
        value = float(text)
    except (TypeError, ValueError):
        raise ApiError(300, "%s须为数字" % name)
    if value < 0:
        raise ApiError(300, "%s不能为负数" % name)
    return value


def rnd(x, digits=4):
    return round(x + 0.0, digits)


def percent(done, plan):
    return rnd(done * 100.0 / plan, 2) if plan > 0 else 0.0


def url_of(req, path):
    """A stored path (a file-store key, or already a full URL) as the full URL the app loads."""
    if not path or "://" in path:
        return path or ""
    return req.file_url(path.lstrip("/"))


def key_of(req, path):
    """What to store for a path the app sends: a URL of this server becomes its key again."""
    path = (path or "").strip()
    return path[len(req.base_url):] if path.startswith(req.base_url) else path


def need_operator(req):
    user = req.need_user()
    if str(user.get("type")) == "5":
        raise ApiError(300, "无操作权限")
    return user


def departments(db):
    return db.get("departments", [])


def factories(db):
    return db.get("factories", [])


def factory_of(db, harvester):
    return find_by(factories(db), "id", harvester.get("factoryId")) or {}


def scope_factory_ids(req, dep_field="departMentId", fac_field="factoryId"):
    """The factories a call asks about: one factory, a department's factories, or all (None); a factory head's
    (type "4") own factory, his institution, whatever the call sends."""
    user = req.need_user()
    if str(user.get("type")) == "4":
        return {str(user.get("institution"))}
    db = req.db
    fac = (req.get(fac_field) or "").strip()
    dep = (req.get(dep_field) or "").strip()
    if fac:
        if find_by(factories(db), "id", fac) is None:
            raise ApiError(300, "工厂不存在")
        return {fac}
    if dep:
        if find_by(departments(db), "id", dep) is None:
            raise ApiError(300, "部门不存在")
        return {str(f["id"]) for f in factories(db) if str(f.get("departMentId")) == dep}
    return None


def harvesters_in(req, factory_ids, year=None):
    """The harvesters of those factories (all when None); with a year, those that existed in it."""
    out = []
    for h in req.db.setdefault("harvesters", []):
        if factory_ids is not None and str(h.get("factoryId")) not in factory_ids:
            continue
        if year is not None and h.get("createDate") and year_of(h["createDate"]) > year:
            continue
        out.append(h)
    return out


def logs_of(db, harvester_id=None):
    logs = db["recoveryLogs"]
    if harvester_id is not None:
        logs = [l for l in logs if str(l.get("harvesterId")) == str(harvester_id)]
    return logs


def find_harvester(req, hid):
    h = find_by(req.db.setdefault("harvesters", []), "id", hid)
    if h is None:
        raise ApiError(300, "采收机不存在")
    return h


def refresh_status(db, harvester):
    """A harvester's status follows its newest work log."""
    logs = logs_of(db, harvester["id"])
    if logs:
        newest = max(logs, key=lambda l: (l["recoveryDate"], int(l["id"]) if str(l["id"]).isdigit() else 0))
        harvester["status"] = newest["status"]


def area_sum(logs):
    return sum(float(l.get("recoveryArea", 0)) for l in logs)


def today_logs(logs):
    start = day_start(now_ms())
    return [l for l in logs if start <= l["recoveryDate"] < start + DAY_MS]


def season_logs(logs, year):
    return [l for l in logs if year_of(l["recoveryDate"]) == year]


def image_list(req, log):
    return [{"id": str(m.get("id", "")), "code": str(m.get("code", "1")), "path": url_of(req, m.get("path")),
             "videoTime": m.get("videoTime", "")} for m in log.get("images", [])]


def next_media_id(db):
    """One more than the largest id of a log's picture or video."""
    ids = [int(m["id"]) for l in db["recoveryLogs"] for m in l.get("images", []) if str(m.get("id", "")).isdigit()]
    return max(ids, default=0) + 1


def parse_media(req, field):
    """The media list PictureHelper.loadList sends: [{path, code "1"/"2", videoTime}]."""
    items = req.json(field, []) or []
    if not isinstance(items, list):
        raise ApiError(400, "参数格式错误: " + field)
    media = []
    first_id = next_media_id(req.db)
    for item in items:
        if isinstance(item, str):
            item = {"path": item, "code": "1"}
        path = key_of(req, str(item.get("path") or ""))
        if not path:
            continue
        media.append({"id": str(first_id + len(media)), "code": str(item.get("code") or "1"),
                      "path": path, "videoTime": str(item.get("videoTime") or "")})
    return media


def ok(msg="操作成功", **extra):
    """The answer the SuccessBean-style callers read: status "200" inside data."""
    answer = {"status": "200", "msg": msg}
    answer.update(extra)
    return answer


# ---------------------------------------------------------------- departments and factories

@api
def getDepartOrFactories(req):
    """departId "" lists the departments; a department's id lists its factories. The year doesn't change either."""
    req.need_user()
    parse_year(req.get("year"))
    dep = (req.get("departId") or "").strip()
    if not dep:
        return {"departMents": [{"id": d["id"], "name": d.get("name", ""), "abbreviation": d.get("abbreviation", "")}
                                for d in departments(req.db)], "factorys": []}
    if find_by(departments(req.db), "id", dep) is None:
        raise ApiError(300, "部门不存在")
    return {"departMents": [],
            "factorys": [{"id": f["id"], "name": f.get("name", ""), "abbreviation": f.get("abbreviation", "")}
                         for f in factories(req.db) if str(f.get("departMentId")) == dep]}


@api
def getZFactories(req):
    req.need_user()
    return {"factorys": [{"id": f["id"], "name": f.get("name", "")} for f in factories(req.db)]}


# ---------------------------------------------------------------- dashboard

@api
def getRecoveryOperationHome(req):
    """The dashboard's figures for a season and a department/factory, overall and per category."""
    req.need_user()
    prepare(req.db)
    year = parse_year(req.get("year"))
    machines = harvesters_in(req, scope_factory_ids(req), year)
    answer = {"status": "200", "msg": "success"}
    all_logs, all_plan = [], 0.0
    for t in TYPES:
        group = [h for h in machines if h.get("type") == t]
        ids = {str(h["id"]) for h in group}
        logs = season_logs([l for l in req.db["recoveryLogs"] if str(l.get("harvesterId")) in ids], year)
        plan = sum(float(h.get("plannedHarvest", 0)) for h in group)
        total = area_sum(logs)
        all_logs += logs
        all_plan += plan
        answer[t] = {"todayRecoveryArea": rnd(area_sum(today_logs(logs)), 2), "recoveryTotal": rnd(total / 10000),
                     "plannedHarvest": rnd(plan / 10000), "compleRate": "%.2f%%" % percent(total, plan),
                     "total": len(group), "type": t}
    total = area_sum(all_logs)
    answer.update({
        "harvesterNum": len(machines),
        "faultNum": sum(1 for h in machines if h.get("status") == "fault"),
        "recoveryTotal": rnd(total / 10000),
        "recoveryToday": rnd(area_sum(today_logs(all_logs)), 2),
        "plantRecovery": rnd(all_plan / 10000),
        "completionRate": percent(total, all_plan),
    })
    return answer


@api
def getTypeChildList(req):
    """One category's harvesters on the dashboard, with today's and the season's area of each."""
    req.need_user()
    prepare(req.db)
    kind = req.require("type")
    if kind not in TYPES:
        raise ApiError(300, "分类错误: " + kind)
    year = season_of(req)
    rows, done, plan = [], 0.0, 0.0
    for h in harvesters_in(req, scope_factory_ids(req), year):
        if h.get("type") != kind:
            continue
        logs = season_logs(logs_of(req.db, h["id"]), year)
        total = area_sum(logs)
        done += total
        plan += float(h.get("plannedHarvest", 0))
        rows.append({"id": int(h["id"]), "harvesterNum": h.get("harvesterNum", ""), "driver": h.get("driver", ""),
                     "mobile": h.get("mobile", ""), "factoryName": factory_of(req.db, h).get("name", ""),
                     "status": h.get("status", "enable"), "isEnable": "否" if h.get("status") == "disable" else "是",
                     "todayRecoveryArea": rnd(area_sum(today_logs(logs)), 2), "recoveryTotal": rnd(total, 2),
                     "plannedHarvest": h.get("plannedHarvest", 0), "explains": h.get("explains", ""),
                     "type": kind, "total": len(logs)})
    return {"status": "200", "msg": "success", "harvesterList": rows,
            "plantRecovery": rnd(plan / 10000), "completionRate": percent(done, plan)}


# ---------------------------------------------------------------- work logs

def archive_of(req, h, year):
    """A harvester as RecoveryRecordBean.HarvesterArchivesBean reads it (recoveryTotal: the season's 亩)."""
    logs = season_logs(logs_of(req.db, h["id"]), year)
    return {"id": int(h["id"]), "harvesterNum": h.get("harvesterNum", ""), "type": h.get("type", ""),
            "driver": h.get("driver", ""), "mobile": h.get("mobile", ""), "taskRegion": h.get("taskRegion", ""),
            "describes": h.get("explains", ""), "isEnable": h.get("status") != "disable", "status": h.get("status"),
            "recoveryTotal": rnd(area_sum(logs), 2), "createDate": h.get("createDate", 0),
            "modifyDate": h.get("modifyDate", h.get("createDate", 0))}


def log_row(req, log, h):
    return {"id": int(log["id"]), "recoveryDateq": log["recoveryDate"], "todayRecoveryArea": float(log["recoveryArea"]),
            "taskRegion": log.get("taskRegion", ""), "status": log.get("status", "enable"),
            "explains": log.get("explains", ""), "type": h.get("type", ""), "driver": h.get("driver", ""),
            "imageList": image_list(req, log), "createDate": log.get("createDate", 0),
            "modifyDate": log.get("modifyDate", 0)}


@api
def getRecoveryRecordList(req):
    """One harvester's work logs of the season (isShow), newest first, a page at a time, with its archive entry."""
    req.need_user()
    prepare(req.db)
    h = find_harvester(req, req.require("machineId"))
    year = season_of(req)
    logs = season_logs(logs_of(req.db, h["id"]), year)
    logs.sort(key=lambda l: (l["recoveryDate"], int(l["id"])), reverse=True)
    return {"status": "200", "msg": "success", "harvesterArchives": archive_of(req, h, year),
            "recoveryLogs": [log_row(req, l, h) for l in paginate(logs, req)]}


@api
def deleteRecordList(req):
    need_operator(req)
    prepare(req.db)
    log = find_by(req.db["recoveryLogs"], "id", req.require("id"))
    if log is None:
        raise ApiError(300, "作业记录不存在")
    req.db["recoveryLogs"].remove(log)
    h = find_by(req.db.get("harvesters", []), "id", log.get("harvesterId"))
    if h is not None:
        refresh_status(req.db, h)
    return ok("删除成功")


def logged_on(db, harvester_id, day_ms, except_id=None):
    start = day_start(day_ms)
    for l in logs_of(db, harvester_id):
        if start <= l["recoveryDate"] < start + DAY_MS and str(l["id"]) != str(except_id):
            return l
    return None


@api
def Checklog(req):
    """Whether the harvester (id) may get a log for the day: status "2001" with the reason when it has one already."""
    req.need_user()
    prepare(req.db)
    h = find_harvester(req, req.require("id"))
    day = parse_day(req.require("date"))
    if day > day_start(now_ms()) + DAY_MS:
        return {"status": "2001", "msg": "请选择正确时间"}
    if logged_on(req.db, h["id"], day) is not None:
        return {"status": "2001", "msg": "%s 在 %s 已有作业记录" % (h.get("harvesterNum", ""), fmt_day(day))}
    return ok("可以添加")


def log_fields(req):
    """The fields addlog and UpdataLog share, checked."""
    area = number(req.require("recoveryArea"), "采收亩数")
    region = req.require("taskRegion")
    status = req.require("status")
    if status not in STATUSES:
        raise ApiError(300, "状态错误: " + status)
    explains = (req.get("explains") or "").strip()
    if status != "enable" and not explains:
        raise ApiError(300, "请填写说明")
    day = parse_day(req.require("date"))
    if day > day_start(now_ms()) + DAY_MS:
        raise ApiError(300, "请选择正确时间")
    return area, region, status, explains, day


@api
def addlog(req):
    """A new work log of a harvester for a day (one per day)."""
    need_operator(req)
    prepare(req.db)
    h = find_harvester(req, req.require("harvesterId"))
    area, region, status, explains, day = log_fields(req)
    if logged_on(req.db, h["id"], day) is not None:
        raise ApiError(300, "%s 在 %s 已有作业记录" % (h.get("harvesterNum", ""), fmt_day(day)))
    t = now_ms()
    log = {"id": req.store.new_id("recoveryLogs"), "harvesterId": str(h["id"]), "recoveryDate": day,
           "recoveryArea": area, "taskRegion": region, "status": status, "explains": explains,
           "images": parse_media(req, "images"), "createDate": t, "modifyDate": t}
    req.db["recoveryLogs"].append(log)
    refresh_status(req.db, h)
    return ok("提交成功", id=int(log["id"]))


@api
def UpdataLog(req):
    """Changes a work log (id = the log's id)."""
    need_operator(req)
    prepare(req.db)
    log = find_by(req.db["recoveryLogs"], "id", req.require("id"))
    if log is None:
        raise ApiError(300, "作业记录不存在")
    area, region, status, explains, day = log_fields(req)
    other = logged_on(req.db, log["harvesterId"], day, except_id=log["id"])
    if other is not None:
        raise ApiError(300, "%s 已有作业记录" % fmt_day(day))
    log.update({"recoveryDate": day, "recoveryArea": area, "taskRegion": region, "status": status,
                "explains": explains, "images": parse_media(req, "images"), "modifyDate": now_ms()})
    h = find_by(req.db.get("harvesters", []), "id", log["harvesterId"])
    if h is not None:
        refresh_status(req.db, h)
    return ok("提交成功")


@api
def add_log_get_harvester(req):
    """The harvesters a work log can be written for: of a factory and a category (each optional)."""
    req.need_user()
    fac = (req.get("factoryId") or "").strip()
    kind = (req.get("type") or "").strip()
    if fac and find_by(factories(req.db), "id", fac) is None:
        raise ApiError(300, "工厂不存在")
    rows = [{"id": int(h["id"]), "harvesterNum": h.get("harvesterNum", ""), "driver": h.get("driver", ""),
             "mobile": h.get("mobile", ""), "taskRegion": h.get("taskRegion", "")}
            for h in req.db.setdefault("harvesters", [])
            if (not fac or str(h.get("factoryId")) == fac) and (not kind or h.get("type") == kind)]
    return {"harvesterList": rows}


@api
def getRecoveryLog(req):
    """A harvester's newest work log (id = the harvester's id, as the broken-machine list gives it) with the
    harvester's data: the log that gave it its present status. A harvester without logs shows its archive entry."""
    req.need_user()
    prepare(req.db)
    h = find_harvester(req, req.require("id"))
    logs = sorted(logs_of(req.db, h["id"]), key=lambda l: (l["recoveryDate"], int(l["id"])), reverse=True)
    log = next((l for l in logs if l.get("status") == h.get("status")), logs[0] if logs else None)
    answer = {"harvesterId": int(h["id"]), "driver": h.get("driver", ""), "mobile": h.get("mobile", ""),
              "harvesterNum": h.get("harvesterNum", ""), "factoryName": factory_of(req.db, h).get("name", ""),
              "type": h.get("type", ""), "status": h.get("status", "enable"), "explains": h.get("explains", ""),
              "taskRegion": h.get("taskRegion", ""), "imageList": []}
    if log is not None:
        answer.update({"id": int(log["id"]), "status": log.get("status", "enable"),
                       "explains": log.get("explains", "") or h.get("explains", ""),
                       "taskRegion": log.get("taskRegion", ""), "recoveryDate": log["recoveryDate"],
                       "recoveryArea": float(log["recoveryArea"]), "imageList": image_list(req, log)})
    return {"recoveryLog": answer}


# ---------------------------------------------------------------- harvester archive

@api
def getHarvesterList(req):
    """The archive of a department/factory: the harvesters of each category and the category's plan (万亩)."""
    req.need_user()
    machines = harvesters_in(req, scope_factory_ids(req))
    answer = {}
    for t in TYPES:
        group = [h for h in machines if h.get("type") == t]
        answer[t + "Vo"] = {
            "plannedHarvest": rnd(sum(float(h.get("plannedHarvest", 0)) for h in group) / 10000),
            "total": len(group),
            "recoveryList": [{"id": int(h["id"]), "harvesterNum": h.get("harvesterNum", ""),
                              "driver": h.get("driver", ""), "mobile": h.get("mobile", ""),
                              "status": h.get("status", "enable")} for h in group]}
    return answer


@api
def getHarvester(req):
    req.need_user()
    h = find_harvester(req, req.require("id"))
    return {"harvester": {"id": int(h["id"]), "type": h.get("type", ""), "driver": h.get("driver", ""),
                          "factoryName": factory_of(req.db, h).get("name", ""),
                          "harvesterNum": h.get("harvesterNum", ""), "mobile": h.get("mobile", ""),
                          "isEnable": STATUS_NAMES.get(h.get("status"), h.get("status", "")),
                          "status": h.get("status", "enable"), "explains": h.get("explains", ""),
                          "taskRegion": h.get("taskRegion", ""), "plannedHarvest": h.get("plannedHarvest", 0)}}


@api
def getAddHarvester(req):
    """Adds a harvester to the archive: status "1" 启动 (enable) or "2" 停机入库 (disable, with a description)."""
    need_operator(req)
    fac, kind, driver, mobile, num = req.require("factoryId", "type", "driver", "mobile", "harvesterNum")
    factory = find_by(factories(req.db), "id", fac)
    if factory is None:
        raise ApiError(300, "工厂不存在")
    if kind not in TYPES:
        raise ApiError(300, "分类错误: " + kind)
    if not MOBILE_RE.match(mobile):
        raise ApiError(300, "手机号格式错误")
    status = {"1": "enable", "2": "disable"}.get((req.get("status") or "1").strip())
    if status is None:
        raise ApiError(300, "状态错误")
    explains = (req.get("explains") or "").strip()
    if status == "disable" and not explains:
        raise ApiError(300, "请填写说明")
    harvesters = req.db.setdefault("harvesters", [])
    if any(h.get("harvesterNum", "").lower() == num.lower() for h in harvesters):
        raise ApiError(300, "采收机编号已存在")
    t = now_ms()
    h = {"id": req.store.new_id("harvesters"), "harvesterNum": num, "factoryId": str(factory["id"]), "type": kind,
         "driver": driver, "mobile": mobile, "status": status, "explains": explains, "taskRegion": "",
         "plannedHarvest": 0, "createDate": t, "modifyDate": t}
    harvesters.append(h)
    return ok("添加成功", id=int(h["id"]))


# ---------------------------------------------------------------- broken machines and totals

@api
def getBrokenMachineList(req):
    """The harvesters of a department/factory whose status is fault, a page at a time."""
    req.need_user()
    broken = [h for h in harvesters_in(req, scope_factory_ids(req)) if h.get("status") == "fault"]
    return {"harvesterList": [{"id": int(h["id"]), "harvesterNum": h.get("harvesterNum", ""),
                               "driver": h.get("driver", ""), "mobile": h.get("mobile", ""),
                               "factoryName": factory_of(req.db, h).get("name", ""), "type": h.get("type", ""),
                               "status": h.get("status")} for h in paginate(broken, req)]}


@api
def getRecoveryTotail(req):
    """Recovery per day, newest day first, a page of days at a time: data holds the 亩 of the four categories
    (companyOwn, companySub, sociologyOwn, sociologySub). A year, when sent, keeps to that season."""
    req.need_user()
    prepare(req.db)
    machines = {str(h["id"]): h for h in harvesters_in(req, scope_factory_ids(req))}
    year = (req.get("year") or req.get("time") or "").strip()
    days = {}
    for log in req.db["recoveryLogs"]:
        h = machines.get(str(log.get("harvesterId")))
        if h is None or (year and year_of(log["recoveryDate"]) != parse_year(year)):
            continue
        row = days.setdefault(day_start(log["recoveryDate"]), [0.0, 0.0, 0.0, 0.0])
        if h.get("type") in TYPES:
            row[TYPES.index(h["type"])] += float(log.get("recoveryArea", 0))
    # each day as its local noon, which reads as the same date in any nearby time zone
    rows = [{"date": d + 12 * 3600 * 1000, "data": [rnd(x, 2) for x in days[d]]} for d in sorted(days, reverse=True)]
    return {"list2": paginate(rows, req), "total": len(rows)}


# ---------------------------------------------------------------- weather (HeWeather v5 shape, whole envelope)

def station(req):
    """The weather station of the city asked for (a district, a city or one of its aliases; "" = the first)."""
    if not (req.get("key") or "").strip():
        raise ApiError(300, "invalid key")
    stations = req.db.get("weather", [])
    if not stations:
        raise ApiError(300, "no weather data")
    city = (req.get("city") or "").strip()
    if not city:
        return stations[0]
    short = city.rstrip("市区县")
    for s in stations:
        names = [s.get("city", "")] + s.get("aliases", [])
        if city in names or any(short and n.rstrip("市区县") == short for n in names):
            return s
    raise ApiError(300, "unknown city: " + city)


def basic(s):
    return {"city": s.get("city", ""), "cnty": "中国", "id": s.get("id", ""), "prov": s.get("prov", ""),
            "update": {"loc": time.strftime("%Y-%m-%d %H:%M")}}


@api
def getWeatherDataList(req):
    """The forecast of the station's days, dated from today on."""
    s = station(req)
    today = day_start(now_ms()) + 12 * 3600 * 1000
    t = time.localtime(today / 1000)
    daily = []
    for i, d in enumerate(s.get("daily", [])):
        day = time.mktime((t.tm_year, t.tm_mon, t.tm_mday + i, 12, 0, 0, 0, 0, -1))
        entry = json.loads(json.dumps(d))
        entry["date"] = time.strftime("%Y-%m-%d", time.localtime(day))
        daily.append(entry)
    return Answer(None, HeWeather5=[{"basic": basic(s), "status": "ok", "daily_forecast": daily}])


@api
def getWeatherNow(req):
    s = station(req)
    return Answer(None, HeWeather5=[{"basic": basic(s), "status": "ok", "now": s.get("now", {})}])
