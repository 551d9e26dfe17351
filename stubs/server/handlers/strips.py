"""Stand-in handlers for area B of the app's back end: contracts, strips (条田) and their season records (plant
situation, soil tests, fertilizer, plan work, yield estimation, evaluations, GIS measurements), field tasks, the
filter lists of the 部门/工厂/片区/农务员 cascade, and the web pages of this area (report page, GIS pages).

Data (data.json keys of this module):
  factories       id, name, abbreviation, code, departMentId (departments: the shared "departments" key)
  zones           id (the dwdm code), name, factoryId
  officers        农务员: id (= the user id where the officer has an account), name, mobile, userId, zoneIds
  farmers         the growers (User bean fields); the farmer profile helpers read them too
  contracts       one a farmer and season: year, farmerId, adminId (officer), zoneId, factoryId, stripIds, flags...
  strips          land parcels, lasting over seasons: stripNumber, massifNumber, acreage, location, lng/lat, zoneId
  plantings       the plant situation of a strip in one season (stripId, year)
  soilTests, fertilizerRecords, planWorks, estimations, cycleEstimations (older per-cycle estimates),
  evaluations     (大户测评, kept as the codes the detail screens switch on), gisMaps (measured outlines; area,
                  perimeter and centre are computed from the points)
  taskCycles, taskTypes (with their items), taskLogs (field tasks: inHand -> peeding -> complete)
  stripSeedYear   the season the seed was written for: at start every date and year of these records moves by
                  the years passed since, so the seed always holds this season and the last one.

Who sees what (as the other modules read it): a user with hasData "3" sees all contracts, "2" those of the
factory of his institution, any other value those he looks after as officer (contracts.adminId = user id).
Seasons: "time" (and "year") are season years such as "2026"; an empty one means the current season.
"""

import copy
import datetime
import html
import math
import time
from urllib.parse import quote

import server
from server import ApiError, api, find_by, paginate, web_page, now_ms

DATE_KEYS = ("contractDate", "createDate", "modifyDate", "samplingTime", "applyTime", "machineryTime", "plantTime",
             "waterTime", "estTime", "testTime")
SEED_TABLES = ("contracts", "strips", "plantings", "soilTests", "fertilizerRecords", "planWorks", "estimations",
               "cycleEstimations", "evaluations", "gisMaps", "taskLogs")

PLANTING_FIELDS = ("type", "beetArea", "plantPattern", "otherCropOen", "otherCropOenArea", "otherCropTow",
                   "otherCropTowArea", "otherCropThree", "otherCropThreeArea", "frontCropOne", "frontCropTow",
                   "frontCropThree", "plantAcreage", "beetVarieties", "yield", "brix", "sugary", "sugarTestDate",
                   "areaCost", "muProfit")

REPORT_LINK = "app://nongxintong/startActivity"
GIS_LINK = "app://gis/strip"
MU_M2 = 666.6667  # square metres in one mu


# ---------------------------------------------------------------- small helpers

def this_year():
    return datetime.date.today().year


def year_of(ms):
    try:
        ms = int(ms)
    except (TypeError, ValueError):
        return None
    return datetime.datetime.fromtimestamp(ms / 1000.0).year if ms > 0 else None


def shift_ms(ms, years):
    t = datetime.datetime.fromtimestamp(ms / 1000.0)
    try:
        t = t.replace(year=t.year + years)
    except ValueError:  # 29 February
        t = t.replace(year=t.year + years, day=28)
    return int(time.mktime(t.timetuple()) * 1000)


def age_seed(db):
    """Moves the seeded dates and seasons by the years passed since stripSeedYear (once)."""
    seed_year = db.get("stripSeedYear")
    if not isinstance(seed_year, int):
        return
    delta = this_year() - seed_year
    db["stripSeedYear"] = this_year()
    if delta == 0:
        return
    for name in SEED_TABLES:
        for r in db.get(name, []):
            for k in DATE_KEYS:
                if isinstance(r.get(k), int) and r[k] > 0:
                    r[k] = shift_ms(r[k], delta)
            if isinstance(r.get("year"), int):
                r["year"] += delta
            text = r.get("sugarTestDate")
            if isinstance(text, str) and len(text) >= 4 and text[:4].isdigit():
                r["sugarTestDate"] = str(int(text[:4]) + delta) + text[4:]


def strips_api(fn):
    """@api, after bringing the seed up to date."""
    def handler(req):
        age_seed(req.db)
        return fn(req)
    handler.__name__ = fn.__name__
    return api(handler, name=fn.__name__)


def num(v, default=0.0):
    try:
        return float(str(v).strip().rstrip("分%"))
    except (TypeError, ValueError):
        return default


def fmt(x):
    """A number as the screens show it: 12.0 -> "12", 3.456 -> "3.46"."""
    x = round(float(x), 2)
    return str(int(x)) if x == int(x) else ("%.2f" % x).rstrip("0").rstrip(".")


def check_number(req, *names):
    """Fields that, when given, must be numbers."""
    for n in names:
        v = req.get(n, "").strip()
        if v and v != "-":
            try:
                float(v)
            except ValueError:
                raise ApiError(300, "数值格式不正确: " + n)


def season(req, *names):
    """The first of the fields that holds a year (e.g. "2026" or "2026-05-01"), else the current season."""
    for n in names:
        v = req.get(n, "").strip()[:4]
        if len(v) == 4 and v.isdigit():
            return int(v)
    return this_year()


def given_season(req, name):
    """The year in the field, or None when the field holds none."""
    v = req.get(name, "").strip()[:4]
    return int(v) if len(v) == 4 and v.isdigit() else None


def need_ms(req, name, msg="请选择日期"):
    try:
        ms = int(float(req.get(name, "0") or "0"))
    except ValueError:
        ms = 0
    if ms <= 0:
        raise ApiError(300, msg)
    return ms


def table(req, name):
    return req.store.table(name)


def need(req, name, rid, what):
    """The record of the table with this id; else an error naming the record."""
    rec = find_by(table(req, name), "id", rid) if str(rid or "").strip() else None
    if rec is None:
        raise ApiError(300, "%s不存在" % what)
    return rec


def media_url(req, path):
    """An uploaded key as the URL the app loads it from; a full URL stays as it is."""
    path = str(path or "")
    return path if path.startswith("http://") or path.startswith("https://") or not path else req.file_url(path)


def images_in(req, name="images"):
    items = req.json(name, []) or []
    if not isinstance(items, list):
        raise ApiError(400, "参数格式错误: " + name)
    return [media_url(req, i.get("path") if isinstance(i, dict) else i) for i in items if i]


def videos_in(req, name="videos"):
    items = req.json(name, []) or []
    if not isinstance(items, list):
        raise ApiError(400, "参数格式错误: " + name)
    out = []
    for i, v in enumerate(x for x in items if isinstance(x, dict) and x.get("path")):
        out.append({"id": str(i + 1), "path": media_url(req, v.get("path")), "code": str(v.get("code") or "2"),
                    "videoTime": str(v.get("videoTime") or "")})
    return out


def deleted(msg="删除成功"):
    return {"status": "200", "msg": msg}


def newest(items, key):
    return sorted(items, key=lambda r: (r.get(key) or 0, int(r["id"]) if str(r.get("id", "")).isdigit() else 0),
                  reverse=True)


# ---------------------------------------------------------------- who sees what, names

def scope_contracts(req, user):
    items = table(req, "contracts")
    level = str(user.get("hasData", ""))
    if level == "3":
        return list(items)
    if level == "2":
        return [c for c in items if str(c.get("factoryId")) == str(user.get("institution"))]
    return [c for c in items if str(c.get("adminId")) == str(user.get("id"))]


def farmer_of(req, c):
    return find_by(table(req, "farmers"), "id", c.get("farmerId")) or {}


def officer_of(req, c):
    return find_by(table(req, "officers"), "id", c.get("adminId")) or {}


def zone_of(req, zone_id):
    return find_by(table(req, "zones"), "id", zone_id) or {}


def factory_of(req, c):
    return find_by(table(req, "factories"), "id", c.get("factoryId")) or {}


def strips_of(req, c):
    strips = table(req, "strips")
    return [s for s in (find_by(strips, "id", i) for i in c.get("stripIds", [])) if s is not None]


def contract_of_strip(req, strip_id, year=None, contract_id=None):
    """The contract the strip is grown under: the one named, else the one of the season, else its latest."""
    if contract_id:
        c = find_by(table(req, "contracts"), "id", contract_id)
        if c is not None and str(strip_id) in [str(i) for i in c.get("stripIds", [])]:
            return c
    mine = [c for c in table(req, "contracts") if str(strip_id) in [str(i) for i in c.get("stripIds", [])]]
    if year is not None:
        of_year = [c for c in mine if c.get("year") == year]
        if of_year:
            return of_year[0]
        return None
    return max(mine, key=lambda c: c.get("year", 0)) if mine else None


def planting_of(req, strip_id, year):
    for p in table(req, "plantings"):
        if str(p.get("stripId")) == str(strip_id) and p.get("year") == year:
            return p
    return None


def strip_estimate(req, c, s):
    """The strip's latest 测产测糖 estimate under the contract (None without one)."""
    ests = [e for e in table(req, "estimations") if str(e.get("stripId")) == str(s["id"])
            and str(e.get("contractId")) == str(c["id"]) and e.get("estimateMethods") == "survey"]
    return newest(ests, "estTime")[0] if ests else None


def contract_out(req, c):
    """A contract as the Contract bean reads it."""
    f, fac, strips = farmer_of(req, c), factory_of(req, c), strips_of(req, c)
    return {"id": c["id"], "contractNumber": c.get("contractNumber"), "contractDate": c.get("contractDate", 0),
            "contractCode": c.get("contractCode"), "farmer": f.get("name", ""), "farmerLog": f.get("logo", ""),
            "farmerId": int(c["farmerId"]) if str(c.get("farmerId", "")).isdigit() else 0,
            "memberCode": f.get("memberCode", ""), "processorsCode": fac.get("code", ""),
            "institutionName": fac.get("name", ""), "category": c.get("category", ""),
            "adminName": officer_of(req, c).get("name", ""), "contractYield": c.get("contractYield", ""),
            "contractAcreage": c.get("contractAcreage", ""), "sownArea": c.get("sownArea", ""),
            "seedArea": c.get("seedArea", ""), "stripNumber": ",".join(s.get("stripNumber", "") for s in strips),
            "stripAddress": strips[0].get("location", "") if strips else "",
            "zone": zone_of(req, c.get("zoneId")).get("name", ""), "year": c.get("year")}


def strip_row(req, c, s):
    """One strip of a contract as the PlantingStrip bean of the archive lists reads it (id = the contract's)."""
    f = farmer_of(req, c)
    p = planting_of(req, s["id"], c.get("year"))
    est = strip_estimate(req, c, s)
    return {"id": c["id"], "contractId": c["id"], "stripId": s["id"], "contractNumber": c.get("contractNumber"),
            "stripNumber": s.get("stripNumber"), "massifNumber": s.get("massifNumber"), "acreage": s.get("acreage"),
            "location": s.get("location"), "stripAddress": s.get("location"),
            "zone": zone_of(req, s.get("zoneId") or c.get("zoneId")).get("name", ""), "zoneNumber": s.get("zoneId"),
            "farmer": f.get("name", ""), "farmerId": c.get("farmerId"), "contractAcreage": c.get("contractAcreage"),
            "category": c.get("category"), "season": str(c.get("year", "")),
            "estYield": fmt(est["estYield"]) if est else "",
            "brix": fmt(est["brix"]) if est and est.get("brix") else (p or {}).get("brix", ""),
            "type": (p or {}).get("plantPattern", ""), "longitude": s.get("longitude", ""),
            "latitude": s.get("latitude", ""), "createDate": str(s.get("createDate", "")),
            "modifyDate": str(s.get("modifyDate", ""))}


def strip_out(req, s, c=None):
    """A strip as PlantingStrip (id = the strip's)."""
    row = strip_row(req, c, s) if c else {}
    row.update({"id": s["id"], "stripId": s["id"], "stripNumber": s.get("stripNumber"),
                "massifNumber": s.get("massifNumber"), "acreage": s.get("acreage"), "location": s.get("location"),
                "stripAddress": s.get("location"), "zone": zone_of(req, s.get("zoneId")).get("name", ""),
                "longitude": s.get("longitude", ""), "latitude": s.get("latitude", "")})
    if c:
        row["contractId"] = c["id"]
    return row


# ---------------------------------------------------------------- filters: 部门 / 工厂 / 片区 / 农务员, search

def filter_lists(req, contracts):
    """The four cascading choice lists (CommMD id, name) for the user's contracts and the levels chosen, and the
    ids in force (a level with a single choice counts as chosen, as the screens then fix it)."""
    factories = table(req, "factories")
    seen_fac = {str(c.get("factoryId")) for c in contracts}
    user = req.user or {}
    if str(user.get("hasData", "")) == "3":
        deps = list(table(req, "departments"))
    else:
        dep_ids = {str(f.get("departMentId")) for f in factories if str(f["id"]) in seen_fac}
        deps = [d for d in table(req, "departments") if str(d["id"]) in dep_ids]
    out = {"maxDepartMents": [{"id": str(d["id"]), "name": d.get("name", "")} for d in deps]}

    def pick(field, options):
        v = req.get(field, "").strip()
        if not v and len(options) == 1:
            v = options[0]["id"]
        return v

    dep = pick("oneDepartMentId", out["maxDepartMents"])
    facs = [f for f in factories if dep and str(f.get("departMentId")) == dep
            and (str(user.get("hasData", "")) == "3" or str(f["id"]) in seen_fac)]
    out["factory"] = [{"id": str(f["id"]), "name": f.get("name", "")} for f in facs]
    fac = pick("towDepartMentId", out["factory"])
    seen_zone = {str(c.get("zoneId")) for c in contracts}
    zones = [z for z in table(req, "zones") if fac and str(z.get("factoryId")) == fac
             and (str(user.get("hasData", "")) == "3" or str(z["id"]) in seen_zone)]
    out["areaManages"] = [{"id": str(z["id"]), "name": z.get("name", "")} for z in zones]
    zone = pick("dwdm", out["areaManages"])
    seen_admin = {str(c.get("adminId")) for c in contracts}
    admins = [o for o in table(req, "officers") if zone and zone in [str(z) for z in o.get("zoneIds", [])]
              and (str(user.get("hasData", "")) in ("3", "2") or str(o["id"]) in seen_admin)]
    out["admins"] = [{"id": str(o["id"]), "name": o.get("name", "")} for o in admins]
    admin = pick("adminId", out["admins"])
    return out, (dep, fac, zone, admin)


def in_cascade(req, c, chosen):
    dep, fac, zone, admin = chosen
    if dep and str(factory_of(req, c).get("departMentId")) != dep:
        return False
    if fac and str(c.get("factoryId")) != fac:
        return False
    if zone and str(c.get("zoneId")) != zone:
        return False
    if admin and str(c.get("adminId")) != admin:
        return False
    return True


AREA_BUCKETS = {1: (None, 100), 2: (100, 300), 3: (300, 500), 4: (500, 1000), 5: (1000, None)}


def in_bucket(acreage, bucket):
    lo, hi = AREA_BUCKETS.get(bucket, (None, None))
    if lo is None and hi is None:
        return True
    a = num(acreage)
    return (lo is None or a > lo) and (hi is None or a <= hi)


def matches_search(req, c, acreage):
    """The search bar: type 0 = 条田面积 bucket (areaType 1..5), 1 = officer name, 2 = farmer name, 3 = all."""
    kind = req.int("searchType", 3)
    text = req.get("searchSymbal", "").strip()
    if kind == 0:
        return in_bucket(acreage, req.int("areaType", 0))
    if kind == 1 and text:
        return text in officer_of(req, c).get("name", "")
    if kind == 2 and text:
        return text in farmer_of(req, c).get("name", "")
    return True


def season_contracts(req, user, year):
    return [c for c in scope_contracts(req, user) if c.get("year") == year]


# ---------------------------------------------------------------- 大户档案 / 大户测评 / 农务

@strips_api
def getStrip(req):
    """Strip archive of a season: totals over all matching strips, one page of rows, the filter lists."""
    user = req.need_user()
    contracts = season_contracts(req, user, season(req, "time"))
    lists, chosen = filter_lists(req, contracts)
    rows = []
    for c in sorted(contracts, key=lambda c: int(c["id"])):
        if not in_cascade(req, c, chosen):
            continue
        for s in strips_of(req, c):
            if matches_search(req, c, s.get("acreage")):
                rows.append(strip_row(req, c, s))
    area = 0.0
    for r in rows:
        p = planting_of(req, r["stripId"], season(req, "time"))
        area += num(p.get("plantAcreage")) if p and p.get("plantAcreage") else num(r["acreage"])
    answer = {"contractTotal": len({r["contractId"] for r in rows}), "archivesNum": len(rows),
              "seedlingArea": round(area, 2), "estYields": fmt(sum(num(r["estYield"]) for r in rows)),
              "contractList": paginate(rows, req)}
    answer.update(lists)
    return answer


def latest_evaluation(req, contract_id):
    evs = [e for e in table(req, "evaluations") if str(e.get("contractId")) == str(contract_id)]
    return newest(evs, "testTime")[0] if evs else None


@strips_api
def getEvaluating(req):
    """大户测评 of a season: one row a contract, the number evaluated and the share that passed (%)."""
    user = req.need_user()
    contracts = season_contracts(req, user, season(req, "time"))
    lists, chosen = filter_lists(req, contracts)
    number = req.get("stripNumber", "").strip()
    rows, evaluated, passed = [], 0, 0
    for c in sorted(contracts, key=lambda c: int(c["id"])):
        out = contract_out(req, c)
        if not in_cascade(req, c, chosen) or not matches_search(req, c, c.get("contractAcreage")):
            continue
        if number and number not in out["stripNumber"]:
            continue
        ev = latest_evaluation(req, c["id"])
        if ev is not None:
            evaluated += 1
            passed += ev.get("standard") != "unqualified"
        rows.append({"id": c["id"], "contractId": c["id"], "farmer": out["farmer"], "farmerId": c.get("farmerId"),
                     "stripNumber": out["stripNumber"], "zone": out["zone"], "contractNumber": out["contractNumber"],
                     "acreage": c.get("contractAcreage"), "stripAddress": out["stripAddress"]})
    answer = {"seasonStripEvaluation": evaluated,
              "seasonStripEvaluationPassRate": round(100.0 * passed / evaluated, 2) if evaluated else 0,
              "contractList": paginate(rows, req)}
    answer.update(lists)
    return answer


def task_out(req, t, full=False):
    """A task log as the FieldTask bean reads it."""
    c = find_by(table(req, "contracts"), "id", t.get("contractId")) or {}
    cycle = find_by(table(req, "taskCycles"), "id", t.get("cycleId")) or {}
    ttype = find_by(table(req, "taskTypes"), "id", t.get("typeId")) or {}
    out = {"id": t["id"], "taskLogId": t["id"], "name": t.get("name", ""), "taskName": t.get("name", ""),
           "status": t.get("status"), "createDate": t.get("createDate", 0), "contractId": t.get("contractId"),
           "contractNumber": c.get("contractNumber", ""), "farmerName": farmer_of(req, c).get("name", "") if c else "",
           "stripNumber": ",".join(s.get("stripNumber", "") for s in strips_of(req, c)) if c else "",
           "cyele": cycle.get("name", ""), "taskType": ttype.get("name", ""), "images": list(t.get("images", []))}
    if full:
        values = {str(v.get("id")): v.get("itemValue", "") for v in t.get("itemValues", [])}
        items = [dict(i, itemValue=values.get(str(i["id"]), "")) for i in ttype.get("items", [])]
        out["taskTypeItem"] = [dict(i) for i in ttype.get("items", [])]
        out["taskTypeItemValues"] = items
    return out


@strips_api
def agriculture(req):
    """农务 overview: the task logs of the chosen 部门/工厂/片区/农务员, ongoing and done, with the filter lists."""
    user = req.need_user()
    contracts = season_contracts(req, user, this_year())
    lists, chosen = filter_lists(req, contracts)
    ids = {str(c["id"]) for c in contracts if in_cascade(req, c, chosen)}
    logs = newest([t for t in table(req, "taskLogs") if str(t.get("contractId")) in ids], "createDate")
    answer = {"taskLogOngoingList": [task_out(req, t) for t in logs if t.get("status") != "complete"],
              "taskLogCompleteList": [task_out(req, t) for t in logs if t.get("status") == "complete"],
              "contractList": [strip_row(req, c, s) for c in contracts if str(c["id"]) in ids
                               for s in strips_of(req, c)]}
    answer.update(lists)
    return answer


# ---------------------------------------------------------------- contracts

@strips_api
def contractDetail(req):
    """A contract by id; without a known id, the farmer's latest contract (the report links send id "0")."""
    req.need_user()
    c = find_by(table(req, "contracts"), "id", req.get("id", "").strip())
    farmer_id = req.get("farmerId", "").strip()
    if c is None and farmer_id:
        mine = [x for x in table(req, "contracts") if str(x.get("farmerId")) == farmer_id]
        c = max(mine, key=lambda x: (x.get("year", 0), int(x["id"]))) if mine else None
    if c is None:
        raise ApiError(300, "合同不存在")
    return contract_out(req, c)


@strips_api
def AgricultureStrips(req):
    """The strips of a contract (种植条田 tab)."""
    req.need_user()
    c = need(req, "contracts", req.require("id"), "合同")
    return [strip_out(req, s, c) for s in strips_of(req, c)]


def contract_rows(req, user, searched):
    items = sorted(scope_contracts(req, user), key=lambda c: (-c.get("year", 0), int(c["id"])))
    if searched:
        items = [c for c in items if matches_search(req, c, c.get("contractAcreage"))]
    return [contract_out(req, c) for c in paginate(items, req)]


@strips_api
def contractList(req):
    return contract_rows(req, req.need_user(), False)


@strips_api
def contractListUser(req):
    return contract_rows(req, req.need_user(), True)


@strips_api
def contractListFarmer(req):
    return contract_rows(req, req.need_user(), True)


@strips_api
def stripList(req):
    """My strips this season, by strip number, farmer, contract and the search bar."""
    user = req.need_user()
    number, farmer, contract = (req.get(n, "").strip() for n in ("stripNumber", "farmerId", "contractId"))
    rows = []
    for c in sorted(season_contracts(req, user, this_year()), key=lambda c: int(c["id"])):
        if farmer and str(c.get("farmerId")) != farmer or contract and str(c["id"]) != contract:
            continue
        for s in strips_of(req, c):
            if number and number not in s.get("stripNumber", "") or not matches_search(req, c, s.get("acreage")):
                continue
            rows.append(strip_out(req, s, c))
    return {"stripList": paginate(rows, req), "total": len(rows)}


@strips_api
def plantingStripListUser(req):
    """The user's strips this season (older list)."""
    user = req.need_user()
    rows = [strip_out(req, s, c) for c in sorted(season_contracts(req, user, this_year()), key=lambda c: int(c["id"]))
            for s in strips_of(req, c)]
    return paginate(rows, req)


@strips_api
def getFarmer(req):
    """The growers' contracts of this season to send a task to; type = 合同面积 range 1 <50, 2 <100, 3 100-300,
    4 >300 亩."""
    user = req.need_user()
    ranges = {"1": lambda a: a < 50, "2": lambda a: a < 100, "3": lambda a: 100 <= a <= 300, "4": lambda a: a > 300}
    fits = ranges.get(req.get("type", "").strip(), lambda a: True)
    items = [contract_out(req, c) for c in sorted(season_contracts(req, user, this_year()), key=lambda c: int(c["id"]))
             if fits(num(c.get("contractAcreage")))]
    return paginate(items, req)


# ---------------------------------------------------------------- strip detail: 种植情况

def situation_out(req, s, c, p):
    """A strip and its season's planting as the PlantingSituation bean reads it; what the season has not recorded
    (or has no planting at all) comes as "", which the screen shows as an empty value."""
    out = dict.fromkeys(PLANTING_FIELDS, "")
    out.update(p or {})
    out.pop("images", None)
    out.update({"id": int(p["id"]) if p else 0, "stripId": int(s["id"]), "contractId": int(c["id"]) if c else 0,
                "massifNumber": s.get("massifNumber"), "stripNumber": s.get("stripNumber"),
                "acreage": s.get("acreage"), "location": s.get("location"), "longitude": s.get("longitude", ""),
                "latitude": s.get("latitude", ""), "zone": zone_of(req, s.get("zoneId")).get("name", ""),
                "zoneNumber": s.get("zoneId")})
    if c:
        f = farmer_of(req, c)
        out.update({"farmmer": f.get("name", ""), "faremerMobile": f.get("mobile", ""), "idCard": f.get("idCard", "")})
    return out


@strips_api
def plantingStripDetail(req):
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    c = contract_of_strip(req, s["id"], given_season(req, "time"), req.get("contractId", "").strip())
    return strip_out(req, s, c)


@strips_api
def plantSituation(req):
    """种植情况 of a strip in a season: the contract's flags, grower, officer, strip and planting."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    c = contract_of_strip(req, s["id"], given_season(req, "time"), req.get("contractId", "").strip())
    year = c.get("year") if c else season(req, "time")
    p = planting_of(req, s["id"], year)
    f = farmer_of(req, c) if c else find_by(table(req, "farmers"), "id", s.get("farmerId")) or {}
    o = officer_of(req, c) if c else {}
    return {"contract": {"id": c["id"], "contractNumber": c.get("contractNumber"), "loan": bool(c.get("loan")),
                         "seedsOfCredit": bool(c.get("seedsOfCredit")),
                         "sugarPricing": bool(c.get("sugarPricing"))} if c else None,
            "memberVo": {"id": f.get("id"), "name": f.get("name", ""), "mobile": f.get("mobile", ""),
                         "idCard": f.get("idCard", "")},
            "agriculture": {"id": o.get("id"), "name": o.get("name", ""), "mobile": o.get("mobile", "")},
            "strip": situation_out(req, s, c, None), "plantSituation": situation_out(req, s, c, p)}


def planting_to_update(req):
    """(strip, planting) of an update: plantId names the planting; an empty or 0 one starts this season's."""
    s = need(req, "strips", req.require("id"), "条田")
    pid = req.get("plantId", "").strip()
    if pid and pid != "0":
        p = need(req, "plantings", pid, "种植情况")
        if str(p.get("stripId")) != str(s["id"]):
            raise ApiError(300, "种植情况不属于该条田")
        return s, p
    year = this_year()
    p = planting_of(req, s["id"], year)
    if p is None:
        p = {"id": req.store.new_id("plantings"), "stripId": s["id"], "year": year, "createDate": now_ms()}
        table(req, "plantings").append(p)
    return s, p


@strips_api
def updatePlantSituation0(req):
    """地块信息: the strip's number, area, place and centre, its nature, the grower's and the officer's contacts."""
    req.need_user()
    check_number(req, "acreage", "longitude", "latitude")
    s, p = planting_to_update(req)
    for k in ("massifNumber", "acreage", "location", "longitude", "latitude"):
        if req.get(k) is not None:
            s[k] = req.get(k).strip()
    s["modifyDate"] = now_ms()
    p["type"] = req.get("type", p.get("type", "")).strip()
    p["modifyDate"] = now_ms()
    c = contract_of_strip(req, s["id"], p.get("year"))
    farmer = farmer_of(req, c) if c else find_by(table(req, "farmers"), "id", s.get("farmerId"))
    if farmer:
        for key, field in (("name", "farmerName"), ("mobile", "farmerMobile"), ("idCard", "idCard")):
            if req.get(field, "").strip():
                farmer[key] = req.get(field).strip()
        farmer["nickName"] = farmer.get("name")
    officer = officer_of(req, c) if c else None
    if officer:
        for key, field in (("name", "agricultureName"), ("mobile", "agricultureMobile")):
            if req.get(field, "").strip():
                officer[key] = req.get(field).strip()
    return True


@strips_api
def updatePlantSituation1(req):
    """种植信息: beet area, irrigation, other crops and their areas, the crops of the last three years."""
    req.need_user()
    check_number(req, "beetArea", "otherCropOenArea", "otherCropTowArea", "otherCropThreeArea")
    s, p = planting_to_update(req)
    for k in ("beetArea", "plantPattern", "otherCropOen", "otherCropOenArea", "otherCropTow", "otherCropTowArea",
              "otherCropThree", "otherCropThreeArea", "frontCropOne", "frontCropTow", "frontCropThree"):
        p[k] = req.get(k, "").strip()
    p["modifyDate"] = now_ms()
    return True


@strips_api
def updatePlantSituation2(req):
    """测糖信息: variety (required), yield, brix, sugar, cost and profit per mu, test date, 保苗面积 (kept when empty)."""
    req.need_user()
    req.require("beetVarieties")
    check_number(req, "yield", "brix", "sugary", "areaCost", "muProfit", "plantAcreage")
    if req.get("muProfit", "").strip() == "-":
        raise ApiError(300, "请正确填写亩利润")
    s, p = planting_to_update(req)
    for k in ("beetVarieties", "yield", "brix", "sugary", "areaCost", "muProfit", "sugarTestDate"):
        p[k] = req.get(k, "").strip()
    if req.get("plantAcreage", "").strip():
        p["plantAcreage"] = req.get("plantAcreage").strip()
    p["modifyDate"] = now_ms()
    return True


@strips_api
def sortingIndex(req):
    """The contract's three marks: 1 贷款, 2 赊销种子, 3 糖价."""
    req.need_user()
    c = need(req, "contracts", req.require("contractId"), "合同")
    key = {"1": "loan", "2": "seedsOfCredit", "3": "sugarPricing"}.get(req.require("type"))
    if key is None:
        raise ApiError(300, "类型不正确")
    c[key] = req.bool("flag")
    return {"id": c["id"], "loan": bool(c.get("loan")), "seedsOfCredit": bool(c.get("seedsOfCredit")),
            "sugarPricing": bool(c.get("sugarPricing"))}


# ---------------------------------------------------------------- 测土及施肥

def soil_out(r):
    out = {k: v for k, v in r.items() if k not in ("images", "videos")}
    out["imageStrList"] = list(r.get("images", []))
    out["VideoList"] = [dict(v) for v in r.get("videos", [])]
    out["fertilizerdProjects"] = [dict(i) for i in r.get("fertilizerdProjects", [])]
    return out


def fertilizer_out(r):
    out = {k: v for k, v in r.items() if k not in ("images", "videos")}
    out["season"] = out.get("mode")
    out["imageStrList"] = list(r.get("images", []))
    out["VideoList"] = [dict(v) for v in r.get("videos", [])]
    return out


def fertilizer_total(records):
    return {k: fmt(sum(num(r.get(k)) for r in records)) for k in ("nitrogen", "phosphorus", "potassium", "other")}


@strips_api
def testFertilizeList(req):
    """Soil tests and fertilizer records of a strip in a season (time, else year), with the N/P/K/other totals."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    year = season(req, "time", "year")
    tests = [r for r in table(req, "soilTests") if str(r.get("stripId")) == str(s["id"])
             and year_of(r.get("samplingTime")) == year]
    ferts = [r for r in table(req, "fertilizerRecords") if str(r.get("stripId")) == str(s["id"])
             and year_of(r.get("applyTime")) == year]
    return {"fertilizerTotal": fertilizer_total(ferts), "testRecordList": [soil_out(r) for r in newest(tests, "samplingTime")],
            "fertilizerRecordList": [fertilizer_out(r) for r in newest(ferts, "applyTime")]}


SOIL_FIELDS = (("samplesNumber", "请填写样品编号"), ("samplPeople", "请填写取样人"), ("soilType", "请填写土壤类型"),
               ("beforeCrop", "请填写前茬作物"), ("testPeople", "请填写检测人"), ("organicCompound", "请填写有机质"),
               ("pHValue", "请填写PH值"))
SOIL_PROJECTS = (("D", "氮"), ("L", "磷"), ("J", "钾"))


def soil_values(req, r):
    r["samplingTime"] = need_ms(req, "samplingTime")
    for k, msg in SOIL_FIELDS:
        v = req.get(k, "").strip()
        if not v:
            raise ApiError(300, msg)
        r[k] = v
    check_number(req, "organicCompound", "pHValue", "dContent", "lContent", "jContent", "dAmount", "lAmount", "jAmount")
    r["isAutumnPlow"] = req.get("isAutumnPlow", "0").strip() in ("1", "true")
    r["images"] = images_in(req)
    r["videos"] = videos_in(req)
    r["modifyDate"] = now_ms()


@strips_api
def saveTestRecordList(req):
    """A new soil test of a strip (id) with its N/P/K content and the suggested fertilizer."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    r = {"stripId": s["id"], "createDate": now_ms()}
    soil_values(req, r)
    r["id"] = req.store.new_id("soilTests")
    r["fertilizerdProjects"] = [{"id": "%s-%d" % (r["id"], i + 1), "name": name,
                                 "content": req.get(x.lower() + "Content", "").strip(),
                                 "proAppfeRtType": req.get(x.lower() + "Type", "").strip(),
                                 "fertilizationAmount": req.get(x.lower() + "Amount", "").strip()}
                                for i, (x, name) in enumerate(SOIL_PROJECTS)]
    table(req, "soilTests").append(r)
    return True


@strips_api
def updateTestRecordList(req):
    """Changes a soil test (id = the record's); idD/idL/idJ name its three items."""
    req.need_user()
    stored = need(req, "soilTests", req.require("id"), "检测记录")
    r = copy.deepcopy(stored)
    soil_values(req, r)
    items = {str(i["id"]): i for i in r.get("fertilizerdProjects", [])}
    for x, name in SOIL_PROJECTS:
        item_id = req.get("id" + x, "").strip()
        item = items.get(item_id) if item_id else next((i for i in r["fertilizerdProjects"] if i.get("name") == name), None)
        if item is None:
            raise ApiError(300, "检测项不存在: " + name)
        item.update({"content": req.get(x.lower() + "Content", "").strip(),
                     "proAppfeRtType": req.get(x.lower() + "Type", "").strip(),
                     "fertilizationAmount": req.get(x.lower() + "Amount", "").strip()})
    stored.update(r)
    return True


@strips_api
def deleteEvaluateField(req):
    """Deletes a soil test."""
    req.need_user()
    r = need(req, "soilTests", req.require("id"), "检测记录")
    table(req, "soilTests").remove(r)
    return deleted()


FERT_SEASONS = ("底肥", "种肥", "追肥")


def fertilizer_values(req, r):
    r["applyTime"] = need_ms(req, "applyTime")
    mode = req.get("season", "").strip()
    if mode not in FERT_SEASONS:
        raise ApiError(300, "请选择施肥方式")
    r["mode"] = mode
    if not req.get("type", "").strip():
        raise ApiError(300, "请填写品种1")
    check_number(req, "nitrogen", "phosphorus", "potassium", "other", "useaccount", "useaccount2", "useaccount3",
                 "useaccount4")
    for k in ("nitrogen", "phosphorus", "potassium", "other", "type", "type2", "type3", "type4", "useaccount",
              "useaccount2", "useaccount3", "useaccount4"):
        r[k] = req.get(k, "").strip()
    r["images"] = images_in(req)
    r["videos"] = videos_in(req)
    r["modifyDate"] = now_ms()


@strips_api
def saveFertilizerRecord(req):
    """A new fertilizer record of a strip (id); its season is the year of applyTime."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    r = {"stripId": s["id"], "createDate": now_ms()}
    fertilizer_values(req, r)
    r["id"] = req.store.new_id("fertilizerRecords")
    table(req, "fertilizerRecords").append(r)
    return True


@strips_api
def updateFertilizerRecord(req):
    req.need_user()
    stored = need(req, "fertilizerRecords", req.require("id"), "施肥记录")
    r = dict(stored)
    fertilizer_values(req, r)
    stored.update(r)
    return True


@strips_api
def deleteFertilizationField(req):
    """Deletes a fertilizer record (of the strip stripId, when given)."""
    req.need_user()
    r = need(req, "fertilizerRecords", req.require("id"), "施肥记录")
    strip_id = req.get("stripId", "").strip()
    if strip_id and str(r.get("stripId")) != strip_id:
        raise ApiError(300, "施肥记录不属于该条田")
    table(req, "fertilizerRecords").remove(r)
    return deleted()


@strips_api
def plantingStripFertilizerList(req):
    """Fertilizer records (of a strip, else of all the user's strips): totals a season, one season's records."""
    user = req.need_user()
    strip_id = req.get("id", "").strip()
    if strip_id:
        ids = {need(req, "strips", strip_id, "条田")["id"]}
    else:
        ids = {str(i) for c in scope_contracts(req, user) for i in c.get("stripIds", [])}
    records = [r for r in table(req, "fertilizerRecords") if str(r.get("stripId")) in ids]
    years = sorted({year_of(r.get("applyTime")) for r in records if year_of(r.get("applyTime"))}, reverse=True)
    totals = [dict(fertilizer_total([r for r in records if year_of(r.get("applyTime")) == y]), season=str(y))
              for y in years]
    year = given_season(req, "year")
    if year is not None:
        records = [r for r in records if year_of(r.get("applyTime")) == year]
    return {"fertilizerTotal": totals,
            "fertilizerRecordList": [fertilizer_out(r) for r in paginate(newest(records, "applyTime"), req)]}


# ---------------------------------------------------------------- 田间作业 (plan work)

WORK_DATE = {1: "machineryTime", 2: "plantTime", 3: "waterTime"}
WORK_MODE = {1: "workMode", 2: "plantMode", 3: "waterMode"}
WORK_FIELDS = {1: ("workMode", "name", "machineryInstruction"),
               2: ("plantMode", "yw", "plantProtection", "mode", "other"),
               3: ("waterMode", "waterMount", "waterInstruction")}


def work_out(w):
    out = {k: v for k, v in w.items() if k not in ("images", "videos")}
    out["images"] = [{"id": str(i + 1), "path": p} for i, p in enumerate(w.get("images", []))]
    out["VideoList"] = [dict(v) for v in w.get("videos", [])]
    return out


@strips_api
def fieldTask(req):
    """田间作业 of a strip in a season: 机械 (1), 植保 (2), 灌水 (3)."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    year = season(req, "time")
    lists = {}
    for kind, key in ((1, "fieldTaskList"), (2, "fieldTaskPlantList"), (3, "fieldTaskWaterList")):
        works = [w for w in table(req, "planWorks") if str(w.get("stripId")) == str(s["id"])
                 and w.get("workType") == kind and year_of(w.get(WORK_DATE[kind])) == year]
        lists[key] = [work_out(w) for w in newest(works, WORK_DATE[kind])]
    return lists


@strips_api
def savePlanWork(req):
    """Adds (no id) or changes (id) a plan work of the given type; its mode is required."""
    req.need_user()
    kind = req.int("type", 0)
    if kind not in WORK_DATE:
        raise ApiError(300, "作业类型不正确")
    if not req.get(WORK_MODE[kind], "").strip():
        raise ApiError(300, "请选择作业模式")
    if kind == 2:
        check_number(req, "plantProtection")
    if kind == 3:
        check_number(req, "waterMount")
    wid = req.get("id", "").strip()
    if wid:
        w = need(req, "planWorks", wid, "作业记录")
        if w.get("workType") != kind:
            raise ApiError(300, "作业类型不正确")
    else:
        s = need(req, "strips", req.require("stripId"), "条田")
        w = {"stripId": s["id"], "workType": kind, "createDate": now_ms()}
    when, images, videos = need_ms(req, WORK_DATE[kind]), images_in(req), videos_in(req)
    w[WORK_DATE[kind]] = when
    for k in WORK_FIELDS[kind]:
        w[k] = req.get(k, "").strip()
    w["images"], w["videos"], w["modifyDate"] = images, videos, now_ms()
    if not wid:
        w["id"] = req.store.new_id("planWorks")
        table(req, "planWorks").append(w)
    return True


@strips_api
def deleteFieldTask(req):
    """Deletes a plan work (of the strip stripId, when given)."""
    req.need_user()
    w = need(req, "planWorks", req.require("id"), "作业记录")
    strip_id = req.get("stripId", "").strip()
    if strip_id and str(w.get("stripId")) != strip_id:
        raise ApiError(300, "作业记录不属于该条田")
    table(req, "planWorks").remove(w)
    return deleted()


# ---------------------------------------------------------------- 估产记录 (yield estimation)

EST_NUMBERS = ("linewidth", "spacing", "estYield", "plantAcreage", "singleYield", "yield", "brix", "accuracy",
               "survivalRateInSpring")


def estimation_out(e):
    out = {k: v for k, v in e.items() if k not in ("images", "videos", "stripId", "contractId")}
    out["id"] = int(e["id"])
    for k in EST_NUMBERS:
        out[k] = num(e.get(k))
    out["plantMNumber"] = str(e.get("plantMNumber", ""))
    out["plantMuNumber"] = str(e.get("plantMuNumber", ""))
    out["imageList"] = list(e.get("images", []))
    out["VideoList"] = [dict(v) for v in e.get("videos", [])]
    out["stripId"], out["contractId"] = e.get("stripId"), e.get("contractId")
    return out


@strips_api
def estimationList(req):
    """The estimations of a strip (of the contract, and of the season time when given), newest first."""
    req.need_user()
    s = need(req, "strips", req.require("id"), "条田")
    contract = req.get("contractId", "").strip()
    year = given_season(req, "time")
    items = [e for e in table(req, "estimations") if str(e.get("stripId")) == str(s["id"])
             and (not contract or str(e.get("contractId")) == contract)
             and (year is None or year_of(e.get("estTime")) == year)]
    return [estimation_out(e) for e in paginate(newest(items, "estTime"), req)]


def estimation_values(req, e):
    method = req.get("estimateMethods", "").strip()
    if method not in ("check", "survey"):
        raise ApiError(300, "估产方式不正确")
    e["estimateMethods"] = method
    e["estTime"] = need_ms(req, "estTime")
    required = [("linewidth", "请填写行距"), ("spacing", "请填写株距"), ("plantMNumber", "请填写每米株数"),
                ("plantMuNumber", "请填写亩株数")]
    required += [("plantAcreage", "请填写保苗面积")] if method == "check" else \
        [("singleYield", "请填写单株重"), ("yield", "请填写亩产"), ("brix", "请填写糖度")]
    for k, msg in required:
        if not req.get(k, "").strip():
            raise ApiError(300, msg)
    check_number(req, *EST_NUMBERS + ("plantMNumber", "plantMuNumber"))
    for k in EST_NUMBERS:
        e[k] = num(req.get(k, ""))
    e["plantMNumber"] = req.get("plantMNumber", "").strip()
    e["plantMuNumber"] = req.get("plantMuNumber", "").strip()
    e["estName"] = req.get("estName", "").strip()
    e["images"] = images_in(req)
    e["videos"] = videos_in(req)
    e["modifyDate"] = now_ms()


@strips_api
def saveEstimation(req):
    """保苗核查 / 测产测糖 of a strip (id, contractId, estimateMethods...); the older form (contract id, cycle,
    cycleId, counterpoise...) adds a per-cycle estimate of a contract."""
    req.need_user()
    if req.get("estimateMethods") is None and (req.get("cycleId") is not None or req.get("cycle") is not None):
        c = need(req, "contracts", req.require("id"), "合同")
        cycle = need(req, "taskCycles", req.require("cycleId"), "周期")
        check_number(req, "estYield", "plantMuNumber", "plantMNumber", "counterpoise", "yield", "accuracy", "brix")
        if not req.get("estYield", "").strip():
            raise ApiError(300, "请填写预计产量")
        table(req, "cycleEstimations").append({
            "id": req.store.new_id("cycleEstimations"), "contractId": c["id"], "cycleId": cycle["id"],
            "cycle": cycle.get("name"), "estTime": now_ms(), "estYield": req.get("estYield").strip(),
            "plantMuNumber": int(num(req.get("plantMuNumber"))), "plantMNumber": int(num(req.get("plantMNumber"))),
            "counterpoise": req.get("counterpoise", "").strip(), "yield": req.get("yield", "").strip(),
            "accuracy": req.get("accuracy", "").strip(), "brix": req.get("brix", "").strip(),
            "estName": req.get("estName", "").strip(), "images": images_in(req)})
        return True
    s = need(req, "strips", req.require("id"), "条田")
    contract = req.get("contractId", "").strip()
    c = contract_of_strip(req, s["id"], None, contract) if contract else contract_of_strip(req, s["id"], this_year())
    if contract and (c is None or str(c["id"]) != contract):
        raise ApiError(300, "合同不存在")
    e = {"stripId": s["id"], "contractId": c["id"] if c else ""}
    estimation_values(req, e)
    e["id"] = req.store.new_id("estimations")
    table(req, "estimations").append(e)
    return True


@strips_api
def updateEstimation(req):
    req.need_user()
    stored = need(req, "estimations", req.require("id"), "估产记录")
    e = dict(stored)
    estimation_values(req, e)
    stored.update(e)
    return True


@strips_api
def deleteEstimation(req):
    req.need_user()
    e = need(req, "estimations", req.require("id"), "估产记录")
    table(req, "estimations").remove(e)
    return deleted()


def contract_header(req, c):
    out = contract_out(req, c)
    est = [strip_estimate(req, c, s) for s in strips_of(req, c)]
    return {"stripNumber": out["stripNumber"], "contractAcreage": c.get("contractAcreage"),
            "estYields": fmt(sum(num(e["estYield"]) for e in est if e)), "zone": out["zone"] or None,
            "contractNumber": out["contractNumber"], "category": out["category"], "farmerName": out["farmer"]}


def cycle_estimation_out(e):
    out = {k: v for k, v in e.items() if k != "contractId"}
    out["id"] = int(e["id"])
    out["estTime"] = str(e.get("estTime", ""))
    return out


@strips_api
def stripEstimation(req):
    """The per-cycle estimates of a contract (older screen)."""
    req.need_user()
    c = need(req, "contracts", req.require("id"), "合同")
    answer = contract_header(req, c)
    items = [e for e in table(req, "cycleEstimations") if str(e.get("contractId")) == str(c["id"])]
    answer["estimations"] = [cycle_estimation_out(e) for e in newest(items, "estTime")]
    return answer


@strips_api
def estimationReport(req):
    req.need_user()
    c = need(req, "contracts", req.require("id"), "合同")
    e = need(req, "cycleEstimations", req.require("estimationId"), "估产记录")
    if str(e.get("contractId")) != str(c["id"]):
        raise ApiError(300, "估产记录不属于该合同")
    answer = contract_header(req, c)
    answer["estimations"] = cycle_estimation_out(e)
    return answer


@strips_api
def findCycle(req):
    req.need_user()
    return {"cycles": [{"id": x["id"], "name": x["name"]} for x in table(req, "taskCycles")]}


# ---------------------------------------------------------------- 其他信息 / GIS

def gis_figures(m):
    """Area (mu), perimeter (m) and centre of a measured outline (lng/lat points), on a local flat projection."""
    pts = m.get("points") or []
    if len(pts) < 3:
        return 0.0, 0.0, "", ""
    lat0 = sum(p[1] for p in pts) / len(pts)
    kx, ky = 111320 * math.cos(math.radians(lat0)), 110540
    xy = [((p[0]) * kx, p[1] * ky) for p in pts]
    area2 = sum(xy[i][0] * xy[(i + 1) % len(xy)][1] - xy[(i + 1) % len(xy)][0] * xy[i][1] for i in range(len(xy)))
    perimeter = sum(math.hypot(xy[(i + 1) % len(xy)][0] - xy[i][0], xy[(i + 1) % len(xy)][1] - xy[i][1])
                    for i in range(len(xy)))
    lng = sum(p[0] for p in pts) / len(pts)
    return round(abs(area2) / 2 / MU_M2, 2), round(perimeter, 1), "%.6f" % lng, "%.6f" % lat0


@strips_api
def getStripPlantGisInfo(req):
    """The strip's GIS measurements that stand in the season (measured in it or before), newest first."""
    req.need_user()
    s = need(req, "strips", req.require("stripId"), "条田")
    year = given_season(req, "time")
    maps = [m for m in table(req, "gisMaps") if str(m.get("stripId")) == str(s["id"])
            and (year is None or (year_of(m.get("modifyDate")) or 0) <= year)]
    out = []
    for m in newest(maps, "modifyDate"):
        area, perimeter, lng, lat = gis_figures(m)
        out.append({"id": m["id"], "stripId": s["id"], "modifyDate": m.get("modifyDate", 0), "acreage": area,
                    "circumference": perimeter, "measurementMode": m.get("measurementMode", ""),
                    "centryLng": lng, "centryLat": lat})
    return {"stripMaps": out}


# ---------------------------------------------------------------- evaluations (条田评测)

# per item of the 13: (field, value field, form name, [(label, code)...]), in saveEvaluating2's order
EVAL_ITEMS = (
    ("plantarea", "plantareaValue", "oc3", (("高糖区域", "hSugar"), ("中糖区域", "zSugar"), ("低糖区域", "dSugar"))),
    ("landType", "typeValue", "oc4", (("壤土、沙壤土", "firstLand"), ("粘质壤土", "secondLand"), ("粘土、盐碱土", "thirdLand"))),
    ("landcharacteristic", "landcharacteristicValue", "oc5", (("自有", "zy"), ("租赁", "zl"), ("其它", "qt"))),
    ("crop", "cropValue", "oc6", (("麦类、谷类", "mgl"), ("棉花、油葵、番茄", "myf"), ("玉米、瓜类及其他", "qt"))),
    ("irrigation", "irrigationValue", "oc7", (("好", "best"), ("较好", "good"), ("一般", "commonly"))),
    ("varieties", "varietiesValue", "oc8", (("公司推荐品种", "standard"), ("自购品种", "highSugar"), ("其它", "highYield"))),
    ("cooperative", "cooperativeValue", "sc1", (("≥3年", "three"), ("1-3年", "two"), ("≤1年", "one"))),
    ("contractRate", "rateValue", "sc2", (("≥85%", "best"), ("70—85%", "good"), ("≤70%", "bad"))),
    ("economiccapability", "economiccapabilityValue", "sc3", (("自有资金", "zy"), ("需要贷款", "dk"), ("有债务违约", "wy"))),
    ("scale", "scaleValue", "sc4", (("300-1000亩", "aboveTenTon"), ("100-300亩", "fiveEightTon"), ("≤100亩或≥1000亩", "oneTen"))),
    ("sugarylevel", "sugarylevelValue", "sc6", (("16%以上", "sd"), ("13-16%", "zd"), ("13%以下", "xd"))),
    ("level", "levelValue", "sc7", (("4-5吨", "abovefourTon"), ("3—4吨", "threefourTon"), ("≤3吨或≥5吨", "threeTonOnce"))),
    ("tianguan", "tianguanValue", "sc5", (("完全按公司要求管理", "wq"), ("有选择性地听从公司指导", "yxz"), ("完全按照自己的方式管理", "zj"))),
)
GRADES = (("优", "best"), ("良好", "good"), ("合格", "qualified"), ("不合格", "unqualified"))


def grade_code(label, total):
    for name, code in GRADES:
        if label in (name, code):
            return code
    return "best" if total > 90 else "good" if total > 80 else "qualified" if total > 60 else "unqualified"


def evaluation_values(req, ev):
    """The 13 scored choices (labels as shown, or their codes), total, grade, tester, date and result."""
    ev["testTime"] = need_ms(req, "testTime")
    name = req.get("testName", "").strip()
    if not name:
        raise ApiError(300, "请填写评测人")
    total = 0
    for field, value_field, form, options in EVAL_ITEMS:
        label = req.get(form, "").strip()
        code = next((c for l, c in options if label in (l, c)), None)
        if code is None:
            raise ApiError(300, "请选择评测项: " + form)
        score = req.get(form + "Score", "").strip()
        if not score.lstrip("-").isdigit():
            raise ApiError(300, "评测项分数不正确: " + form)
        ev[field], ev[value_field] = code, str(int(score))
        total += int(score)
    ev["testName"] = name
    ev["totalScore"] = str(total)
    ev["standard"] = grade_code(req.get("grade", "").strip(), total)
    ev["result"] = req.get("result", "").strip()
    ev["modifyDate"] = now_ms()


@strips_api
def getEvaluatingRecord(req):
    """The evaluations of a contract (id), newest first, under the contract's strip header."""
    req.need_user()
    c = need(req, "contracts", req.require("id"), "合同")
    out = contract_out(req, c)
    evs = [e for e in table(req, "evaluations") if str(e.get("contractId")) == str(c["id"])]
    rows = [{"id": int(e["id"]), "testTime": str(e.get("testTime", "")), "testName": e.get("testName", ""),
             "totalScore": e.get("totalScore", ""), "standard": e.get("standard", ""), "result": e.get("result", "")}
            for e in paginate(newest(evs, "testTime"), req)]
    return {"stripNumber": out["stripNumber"], "acreage": c.get("contractAcreage"), "zone": out["zone"],
            "stripAddress": out["stripAddress"], "lnadValuats": rows}


@strips_api
def saveEvaluating2(req):
    """A new evaluation of a contract's strip."""
    req.need_user()
    c = need(req, "contracts", req.require("contractId"), "合同")
    ev = {"contractId": c["id"], "createDate": now_ms(),
          "stripNumber": req.get("stripNumber", "").strip() or contract_out(req, c)["stripNumber"]}
    evaluation_values(req, ev)
    ev["id"] = req.store.new_id("evaluations")
    table(req, "evaluations").append(ev)
    return True


@strips_api
def updateEvaluating(req):
    req.need_user()
    stored = need(req, "evaluations", req.require("evaluationId"), "评测记录")
    ev = dict(stored)
    evaluation_values(req, ev)
    stored.update(ev)
    return True


@strips_api
def getEvaluatingDetails2(req):
    req.need_user()
    ev = need(req, "evaluations", req.require("evaluationId"), "评测记录")
    out = {"id": int(ev["id"]), "testTime": ev.get("testTime", 0), "testName": ev.get("testName", ""),
           "totalScore": ev.get("totalScore", ""), "standard": ev.get("standard", ""), "result": ev.get("result", "")}
    for field, value_field, form, options in EVAL_ITEMS:
        out[field] = ev.get(field) or ""
        out[value_field] = ev.get(value_field) or "0"
    return {"status": "200", "msg": "success", "lnadValuats": out}


@strips_api
def deleteStripEvaluate(req):
    req.need_user()
    ev = need(req, "evaluations", req.require("id"), "评测记录")
    table(req, "evaluations").remove(ev)
    return deleted()


# the older six-item evaluation: (field, value field, form name, [(label, code)...])
OLD_EVAL_ITEMS = (
    ("landType", "typeValue", "land", (("一类地", "firstLand"), ("二类地", "secondLand"), ("三类地", "thirdLand"))),
    ("varieties", "varietiesValue", "varieties", (("标准型", "standard"), ("偏高糖", "highSugar"), ("丰产型", "highYield"))),
    ("contractRate", "rateValue", "contract", (("80%以上", "best"), ("75%-80%", "good"), ("70%-75%", "bad"))),
    ("scale", "scaleValue", "scale", (("1000吨以上", "aboveTenTon"), ("500吨-800吨", "fiveEightTon"), ("500吨以下", "fiveTonOnce"))),
    ("level", "levelValue", "level", (("单亩4吨以上", "abovefourTon"), ("3-4吨", "threefourTon"), ("3吨以下", "threeTonOnce"))),
    ("irrigation", "irrigationValue", "irrigation", (("好", "best"), ("较好", "good"), ("一般", "commonly"))),
)


@strips_api
def saveEvaluating(req):
    """The older six-item evaluation of a contract: id is the contract's, or the strip number its screen is opened
    with (goPlantEstimateNew's "id"), naming this season's contract of that strip."""
    user = req.need_user()
    rid = req.require("id").strip()
    c = find_by(table(req, "contracts"), "id", rid)
    if c is None:
        mine = [x for x in season_contracts(req, user, this_year())
                if rid == contract_out(req, x)["stripNumber"] or rid in [s.get("stripNumber") for s in strips_of(req, x)]]
        c = mine[0] if mine else need(req, "contracts", rid, "合同")
    ev = {"contractId": c["id"],
          "stripNumber": contract_out(req, c)["stripNumber"], "testTime": need_ms(req, "testTime"),
          "testName": req.get("testName", "").strip(), "createDate": now_ms(), "modifyDate": now_ms()}
    total = 0
    for field, value_field, form, options in OLD_EVAL_ITEMS:
        label = req.get(form, "").strip()
        code = next((cd for l, cd in options if label in (l, cd)), None)
        if code is None:
            raise ApiError(300, "请选择评测项: " + form)
        score = int(num(req.get(form + "Score"), 0))
        ev[field], ev[value_field] = code, str(score)
        total += score
    ev["totalScore"] = str(total)
    ev["standard"] = grade_code(req.get("standard", "").strip(), total)
    ev["result"] = req.get("result", "").strip()
    ev["id"] = req.store.new_id("evaluations")
    table(req, "evaluations").append(ev)
    return True


@strips_api
def getEvaluatingDetails(req):
    """An evaluation as the older PlantingEstimation bean reads it."""
    req.need_user()
    ev = need(req, "evaluations", req.require("id"), "评测记录")
    out = {"id": int(ev["id"]), "testTime": str(ev.get("testTime", "")), "testName": ev.get("testName", ""),
           "totalScore": ev.get("totalScore", ""), "standard": ev.get("standard", ""), "result": ev.get("result", "")}
    for field, value_field, form, options in OLD_EVAL_ITEMS:
        out[field] = ev.get(field) or ""
        out[value_field] = ev.get(value_field) or "0"
    return out


# ---------------------------------------------------------------- field tasks

@strips_api
def fieldDetail(req):
    """The task logs of a contract, one tab a task period, grouped as pending review, in hand and done."""
    req.need_user()
    c = need(req, "contracts", req.require("id"), "合同")
    logs = newest([t for t in table(req, "taskLogs") if str(t.get("contractId")) == str(c["id"])], "createDate")
    fields = []
    for cycle in table(req, "taskCycles"):
        mine = [t for t in logs if str(t.get("cycleId")) == str(cycle["id"])]
        fields.append({"name": cycle["name"], "days": cycle.get("days", ""),
                       "peedTasks": [task_out(req, t) for t in mine if t.get("status") == "peeding"],
                       "inHandTasks": [task_out(req, t) for t in mine if t.get("status") == "inHand"],
                       "complateTasks": [task_out(req, t) for t in mine if t.get("status") == "complete"]})
    return fields


def cycles_and_types(req):
    return {"cycles": [{"id": x["id"], "name": x["name"]} for x in table(req, "taskCycles")],
            "taskTypes": [{"id": x["id"], "name": x["name"]} for x in table(req, "taskTypes")]}


@strips_api
def getCycleTaskType(req):
    req.need_user()
    need(req, "contracts", req.require("contractId"), "合同")
    return cycles_and_types(req)


@strips_api
def getCycleTaskTypeNw(req):
    req.need_user()
    return cycles_and_types(req)


@strips_api
def getTaskTypeItems(req):
    req.need_user()
    t = need(req, "taskTypes", req.require("typeId"), "任务类型")
    return [dict(i, itemValue="") for i in t.get("items", [])]


def task_values(req, ttype, old=None):
    """The item values of a task: the items of its type, with the values given by id (others kept)."""
    items = req.json("items", []) or []
    if not isinstance(items, list):
        raise ApiError(400, "参数格式错误: items")
    given = {str(i.get("id")): str(i.get("itemValue") or "").strip() for i in items if isinstance(i, dict)}
    known = {str(i["id"]) for i in ttype.get("items", [])}
    unknown = set(given) - known
    if unknown:
        raise ApiError(300, "任务明细不存在: " + ",".join(sorted(unknown)))
    before = {str(v.get("id")): v.get("itemValue", "") for v in (old or [])}
    return [{"id": i["id"], "itemValue": given.get(str(i["id"]), before.get(str(i["id"]), ""))}
            for i in ttype.get("items", [])]


def new_task(req, c, cycle, ttype, name):
    values = task_values(req, ttype)
    t = {"id": req.store.new_id("taskLogs"), "contractId": c["id"], "cycleId": cycle["id"], "typeId": ttype["id"],
         "name": name, "status": "inHand", "createDate": now_ms(), "modifyDate": now_ms(), "images": [],
         "itemValues": values, "createdBy": str((req.user or {}).get("id", ""))}
    table(req, "taskLogs").append(t)
    return t


def task_head(req):
    if not req.get("cycleId", "").strip():
        raise ApiError(300, "请选择任务时期")
    cycle = need(req, "taskCycles", req.get("cycleId").strip(), "任务时期")
    if not req.get("typeId", "").strip():
        raise ApiError(300, "请选择任务类型")
    ttype = need(req, "taskTypes", req.get("typeId").strip(), "任务类型")
    name = req.get("name", "").strip()
    if not name:
        raise ApiError(300, "请填写任务名称")
    return cycle, ttype, name


@strips_api
def saveTaskLog(req):
    """A new task (in hand) for a contract."""
    req.need_user()
    c = need(req, "contracts", req.require("contractId"), "合同")
    cycle, ttype, name = task_head(req)
    new_task(req, c, cycle, ttype, name)
    return True


@strips_api
def saveTaskLogMany(req):
    """The same new task for several growers: their contracts (contractIds), else their contracts this season."""
    user = req.need_user()
    cycle, ttype, name = task_head(req)
    contract_ids = req.json("contractIds", []) or []
    farmer_ids = req.json("farmerIds", []) or []
    contracts = []
    if contract_ids:
        contracts = [need(req, "contracts", str(i), "合同") for i in contract_ids]
    else:
        this = season_contracts(req, user, this_year())
        for fid in farmer_ids:
            mine = [c for c in this if str(c.get("farmerId")) == str(fid)]
            if not mine:
                raise ApiError(300, "农户没有本季合同: %s" % fid)
            contracts.append(mine[0])
    if not contracts:
        raise ApiError(300, "请选择农户")
    for c in contracts:
        new_task(req, c, cycle, ttype, name)
    return True


@strips_api
def fieldTaskDetail(req):
    req.need_user()
    t = need(req, "taskLogs", req.require("id"), "任务")
    return task_out(req, t, full=True)


@strips_api
def fieldTaskConfirm(req):
    """Records a task's values and site photos: handed in for review (confirm "") or confirmed done ("ok")."""
    req.need_user()
    t = need(req, "taskLogs", req.require("id"), "任务")
    ttype = find_by(table(req, "taskTypes"), "id", t.get("typeId")) or {"items": []}
    images = images_in(req)
    if not images:
        raise ApiError(300, "请上传现场照片")
    values = task_values(req, ttype, t.get("itemValues"))
    missing = [i["name"] for i in ttype.get("items", []) if i.get("isRequired")
               and not next((v["itemValue"] for v in values if str(v["id"]) == str(i["id"])), "")]
    if missing:
        raise ApiError(300, "请完善要填写或要选择的内容: " + "、".join(missing))
    t["itemValues"] = values
    t["images"] = images
    t["status"] = "complete" if req.get("confirm", "").strip() == "ok" else "peeding"
    t["modifyDate"] = now_ms()
    return task_out(req, t, full=True)


@strips_api
def fieldTasks(req):
    """The task logs of the user's contracts by state."""
    user = req.need_user()
    ids = {str(c["id"]) for c in scope_contracts(req, user)}
    logs = newest([t for t in table(req, "taskLogs") if str(t.get("contractId")) in ids], "createDate")
    return {"taskLogPeedingList": [task_out(req, t) for t in logs if t.get("status") == "peeding"],
            "taskLogInHandList": [task_out(req, t) for t in logs if t.get("status") == "inHand"],
            "taskLogCompleteList": [task_out(req, t) for t in logs if t.get("status") == "complete"]}


# ---------------------------------------------------------------- web pages

PAGE_HEAD = ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
             "<meta name='viewport' content='width=device-width,initial-scale=1'><title>%s</title>"
             "<style>body{font-family:sans-serif;margin:0;padding:8px;background:#f4f4f4}"
             "h3{margin:8px 0}section{background:#fff;margin:8px 0;padding:8px}"
             "a{display:block;padding:6px 0;color:#1a7f37;text-decoration:none}"
             ".sum span{display:inline-block;margin-right:12px}.small{color:#888;font-size:12px}</style></head><body>")


def esc(text):
    return html.escape(str(text if text is not None else ""), quote=True)


def page_user(req):
    age_seed(req.db)
    return req.user


@web_page("h5/index/index.jhtml")
def report_page(req):
    """报告 tab: this season's figures of the user's contracts, and links to strips, growers and contracts."""
    user = page_user(req)
    if user is None:
        return PAGE_HEAD % "报告" + "<h3>登录已失效,请重新登录</h3></body></html>"
    year = this_year()
    level = {"1": "农务员", "2": "工厂", "3": "公司"}.get(req.get("type", str(user.get("hasData", ""))), "个人")
    contracts = sorted(season_contracts(req, user, year), key=lambda c: int(c["id"]))
    rows = [strip_row(req, c, s) for c in contracts for s in strips_of(req, c)]
    acreage = sum(num(c.get("contractAcreage")) for c in contracts)
    parts = [PAGE_HEAD % "报告", "<h3>%s年%s报告</h3>" % (year, esc(level)),
             "<section class='sum'><span>合同 %d 份</span><span>条田 %d 块</span><span>面积 %s 亩</span>"
             "<span>预估产量 %s t</span></section>" % (len(contracts), len(rows), fmt(acreage),
                                                   fmt(sum(num(r["estYield"]) for r in rows)))]
    parts.append("<section><h3>条田</h3>")
    for r in rows[:5]:
        parts.append("<a class='strip' href='%s?type=0&id=%s&hetongId=%s&season=%s'>%s %s（%s）</a>" % (
            REPORT_LINK, quote(r["contractId"]), quote(r["stripId"]), year, esc(r["stripNumber"]), esc(r["farmer"]),
            esc(r["zone"])))
    parts.append("</section><section><h3>农户</h3>")
    seen = []
    for c in contracts:
        if c["farmerId"] not in seen and len(seen) < 5:
            seen.append(c["farmerId"])
            parts.append("<a class='farmer' href='%s?type=1&id=%s'>%s</a>" % (
                REPORT_LINK, quote(str(c["farmerId"])), esc(farmer_of(req, c).get("name", ""))))
    parts.append("</section><section><h3>合同</h3>")
    for c in contracts[:5]:
        parts.append("<a class='contract' href='%s?type=2&id=%s&hetongId=%s'>%s %s 亩</a>" % (
            REPORT_LINK, quote(str(c["farmerId"])), quote(c["id"]), esc(c.get("contractNumber")),
            esc(c.get("contractAcreage"))))
    parts.append("</section><script>function getUrlFromAndroid(u){var a=document.getElementsByTagName('a');"
                 "for(var i=0;i<a.length;i++){var h=a[i].getAttribute('href');var q=h.indexOf('?');"
                 "a[i].setAttribute('href',u+h.substring(q));}}</script></body></html>")
    return "".join(parts)


def gis_links(req, s, c):
    lng, lat = s.get("longitude", ""), s.get("latitude", "")
    base = "%s?contractId=%s&stripId=%s&longitude=%s&latitude=%s" % (GIS_LINK, quote(c["id"] if c else ""),
                                                                      quote(s["id"]), quote(lng), quote(lat))
    return ("<a class='t0' href='%s&type=0'>估产记录</a><a class='t1' href='%s&type=1'>评测记录</a>"
            "<a class='t2' href='%s&type=2'>条田详情</a><a class='t3' href='%s&type=3'>导航</a>" % (base, base, base, base))


def gis_strip_section(req, s, c):
    m = newest([m for m in table(req, "gisMaps") if str(m.get("stripId")) == str(s["id"])], "modifyDate")
    area, perimeter, _, _ = gis_figures(m[0]) if m else (0, 0, "", "")
    f = farmer_of(req, c) if c else {}
    return ("<section class='strip' data-lng='%s' data-lat='%s'><b>%s</b> %s<div class='small'>%s · 测量面积 %s 亩"
            " · 周长 %s 米</div>%s</section>" % (esc(s.get("longitude")), esc(s.get("latitude")), esc(s.get("stripNumber")),
                                               esc(f.get("name", "")), esc(s.get("location")), fmt(area), fmt(perimeter),
                                               gis_links(req, s, c)))


GIS_SCRIPT = ("<script>"
              "function locate(){var t=document.getElementById('here');"
              "if(window.getLocation&&getLocation.JsCallAndroid){var p=String(getLocation.JsCallAndroid()).split(',');"
              "t.innerHTML='当前位置: '+p[0]+', '+p[1];}else{t.innerHTML='无法获取位置';}}"
              "function closeGis(){if(window.closegis&&closegis.closegis){closegis.closegis();}}"
              "</script>")


def distance(lng1, lat1, lng2, lat2):
    kx = 111320 * math.cos(math.radians((lat1 + lat2) / 2))
    return math.hypot((lng2 - lng1) * kx, (lat2 - lat1) * 110540)


@web_page("resources/gis/map/center_msg.html")
def gis_center_page(req):
    """GIS management: the user's strips of this season, nearest to the given location first."""
    user = page_user(req)
    if user is None:
        return PAGE_HEAD % "GIS" + "<h3>登录已失效,请重新登录</h3></body></html>"
    here = (num(req.get("longtitude")), num(req.get("latitude")))
    pairs = [(s, c) for c in season_contracts(req, user, this_year()) for s in strips_of(req, c)]

    def far(pair):
        s = pair[0]
        if not s.get("longitude") or not s.get("latitude") or (here[0] == 0 and here[1] == 0):
            return float("inf") if not s.get("longitude") else 0
        return distance(here[0], here[1], num(s["longitude"]), num(s["latitude"]))
    pairs.sort(key=lambda p: (far(p), int(p[0]["id"])))
    parts = [PAGE_HEAD % "GIS管理", GIS_SCRIPT,
             "<h3>条田分布</h3><div><button onclick='locate()'>定位</button> <button onclick='closeGis()'>关闭</button>"
             " <span id='here'>中心: %s, %s</span></div>" % (esc(req.get("longtitude", "")), esc(req.get("latitude", "")))]
    parts += [gis_strip_section(req, s, c) for s, c in pairs]
    parts.append("</body></html>")
    return "".join(parts)


@web_page("resources/gis/map/strip_msg.html")
def gis_strip_page(req):
    """GIS page of the strips whose numbers are given (comma separated), with their links."""
    user = page_user(req)
    if user is None:
        return PAGE_HEAD % "GIS" + "<h3>登录已失效,请重新登录</h3></body></html>"
    numbers = [n.strip() for n in req.get("stripNumbers", "").split(",") if n.strip()]
    parts = [PAGE_HEAD % "条田GIS", GIS_SCRIPT,
             "<h3>条田GIS</h3><div><button onclick='locate()'>定位</button> <button onclick='closeGis()'>关闭</button>"
             " <span id='here'>中心: %s, %s</span></div>" % (esc(req.get("longtitude", "")), esc(req.get("latitude", "")))]
    found = 0
    for s in table(req, "strips"):
        if s.get("stripNumber") in numbers:
            found += 1
            parts.append(gis_strip_section(req, s, contract_of_strip(req, s["id"])))
    if not found:
        parts.append("<section>没有找到条田</section>")
    parts.append("</body></html>")
    return "".join(parts)


if server.STORE is not None:
    age_seed(server.STORE.data)
