"""Stand-in handlers for the app's account, profile and farmer-profile calls (survey A).

Registration and password reset (sendCode, checkCode, register, forgotPwd); head pictures (updateAgricultureLogo,
addMemberImages_1 type 0); the farmer profile's tabs (getMember, getUserLand, getuserProperty, getUserJoinGuarantee)
and the images uploaded to it (addMemberImages_1 types 1-3, createOtherImages_1, addMemberOtherImages_1); the
message list (msgList) and the older home page's figures (mainFour).

Verification codes: sendCode stores a random 6-digit code and answers its id; the code goes to the phone, which here is
the stand-in's SMS outbox, readable at GET /debug/codes (optionally ?mobile=...&codeId=...): a JSON list, newest first,
of {codeId, mobile, type, code, createDate, expireDate, used}. A code lives 10 minutes; register and forgotPwd use it up.

Farmer profile: the farmers themselves are the "farmers" records; this module keeps what the profile adds beside them
(farmerProfiles: personal and spouse details, grade, image lists; farmerLands; farmerProperties with kind
house / jd / nj / livestock; jointGuarantees), each linked by farmerId. The upload calls carry no farmer id, so they go
to the farmer whose profile the same session (mobileToken) opened last. Images are stored as keys of the file store
(or full URLs) and answered as full URLs of the stand-in.
"""

import hashlib
import json
import random
import re
import struct
import zlib

import server
from server import api, ApiError, find_by, paginate, now_ms, public_user, web_page

CODE_LIFETIME_MS = 10 * 60 * 1000
MOBILE_RE = re.compile(r"^1[3-9]\d{9}$")

# mobileToken -> id of the farmer whose profile that session opened last
CURRENT_FARMER = {}


# ---------------------------------------------------------------- files and URLs

def png_bytes(key, size=48):
    """A small solid PNG whose colour comes from the key (a placeholder picture for seed data)."""
    rgb = hashlib.md5(key.encode("utf-8")).digest()[:3]
    raw = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def seed_files(value):
    """Puts a placeholder picture in the file store for every "seed/....png" key in value (walked recursively)."""
    if isinstance(value, dict):
        for v in value.values():
            seed_files(v)
    elif isinstance(value, list):
        for v in value:
            seed_files(v)
    elif isinstance(value, str) and value.startswith("seed/") and value.endswith(".png"):
        if value not in server.STORE.files:
            server.store_file(value, png_bytes(value), "image/png")


def url_of(req, key):
    """A stored image (file-store key or full URL) as a full URL; "" for none."""
    if not key:
        return ""
    return key if "://" in key else req.file_url(key)


def images_of(req, keys, prefix):
    """Image beans {id, image} for a list of image keys."""
    return [{"id": "%s-%d" % (prefix, i), "image": url_of(req, k)} for i, k in enumerate(keys or []) if k]


def image_list(req, name="images"):
    """The uploaded images a call sends (a JSON array of URLs), required to be non-empty."""
    images = req.json(name, [])
    if not isinstance(images, list):
        raise ApiError(300, "参数格式错误: " + name)
    images = [str(i) for i in images if i]
    if not images:
        raise ApiError(300, "请添加图片")
    return images


# ---------------------------------------------------------------- verification codes, register, password reset

def code_record(req, code_id):
    return find_by(req.store.table("smsCodes"), "id", code_id)


def check_code(req, code_id, code, mobile=None, code_type=None):
    """The code record if code_id and code match a live code (of that mobile and type when given); else ApiError."""
    rec = code_record(req, code_id)
    if rec is None or (mobile is not None and rec["mobile"] != mobile) or (code_type is not None and rec["type"] != code_type):
        raise ApiError(300, "验证码无效")
    if rec["used"] or rec["expireDate"] < now_ms():
        raise ApiError(300, "验证码已失效,请重新获取")
    if rec["code"] != code.strip():
        raise ApiError(300, "验证码错误")
    return rec


@api
def sendCode(req):
    """type 1: registering (the mobile must be new), 2: forgotten password (the mobile must belong to a user)."""
    mobile, code_type = req.require("mobile", "type")
    mobile = mobile.strip()
    if not MOBILE_RE.match(mobile):
        raise ApiError(300, "请输入正确手机号")
    user = find_by(req.store.table("users"), "mobile", mobile)
    if code_type == "1" and user is not None:
        raise ApiError(300, "该手机号已注册")
    if code_type == "2" and user is None:
        raise ApiError(300, "该手机号未注册")
    if code_type not in ("1", "2"):
        raise ApiError(300, "验证码类型错误")
    now = now_ms()
    rec = {"id": req.store.new_id("smsCodes"), "mobile": mobile, "type": code_type,
           "code": "%06d" % random.SystemRandom().randrange(1000000),
           "createDate": now, "expireDate": now + CODE_LIFETIME_MS, "used": False}
    req.store.table("smsCodes").append(rec)
    return server.Answer(rec["id"], msg="验证码已发送")


@web_page("debug/codes")
def sent_codes(req):
    """The SMS outbox of the stand-in (JSON text): the codes sent, newest first."""
    mobile = req.get("mobile")
    code_id = req.get("codeId")
    out = [{"codeId": r["id"], "mobile": r["mobile"], "type": r["type"], "code": r["code"], "createDate": r["createDate"],
            "expireDate": r["expireDate"], "used": r["used"]}
           for r in reversed(req.store.table("smsCodes"))
           if (not mobile or r["mobile"] == mobile) and (not code_id or r["id"] == code_id)]
    return json.dumps(out, ensure_ascii=False)


@api
def checkCode(req):
    code_id, code = req.require("codeId", "code")
    check_code(req, code_id, code)
    return True


@api
def register(req):
    """Creates the user with the code sent for registering, and logs the user in (answer as login's)."""
    mobile, password, code_id, code = req.require("mobile", "password", "codeId", "code")
    mobile = mobile.strip()
    if len(password) < 6:
        raise ApiError(300, "请输入6位以上密码")
    users = req.store.table("users")
    if find_by(users, "mobile", mobile) is not None or find_by(users, "username", mobile) is not None:
        raise ApiError(300, "该手机号已注册")
    rec = check_code(req, code_id, code, mobile, "1")
    rec["used"] = True
    now = now_ms()
    user = {"id": req.store.new_id("users"), "username": mobile, "password": password, "name": "", "nickName": mobile,
            "mobile": mobile, "email": "", "type": "0", "post": "", "department": "", "institution": "",
            "institutionName": "", "abbreviation": "", "headPortrait": "", "logo": "", "sex": "", "isSender": False,
            "isReviewer": False, "hasData": "1", "departMentId": "", "createDate": now, "modifyDate": now}
    users.append(user)
    return server.login(server.Request(req.store, {"mobile": mobile, "password": password}, req.base_url))


@api
def forgotPwd(req):
    mobile, password, code_id, code = req.require("mobile", "password", "codeId", "code")
    mobile = mobile.strip()
    if len(password) < 6:
        raise ApiError(300, "请输入6位以上密码")
    user = find_by(req.store.table("users"), "mobile", mobile)
    if user is None:
        raise ApiError(300, "该手机号未注册")
    rec = check_code(req, code_id, code, mobile, "2")
    rec["used"] = True
    user["password"] = password
    user["modifyDate"] = now_ms()
    return True


# ---------------------------------------------------------------- the user's own pictures

@api
def updateAgricultureLogo(req):
    user = req.need_user()
    user["headPortrait"] = req.require("url")
    user["modifyDate"] = now_ms()
    return True


@api
def addMemberImages_1(req):
    """type 0: the user's head picture (first image); 1: the farmer's ID card, 2: the spouse's ID card,
    3: the marriage certificate (images added to the current farmer's profile)."""
    user = req.need_user()
    kind = req.require("type")
    images = image_list(req)
    if kind == "0":
        user["headPortrait"] = images[0]
        user["modifyDate"] = now_ms()
        return True
    field = {"1": "idCardImages", "2": "spouseIdCardImages", "3": "marryImages"}.get(kind)
    if field is None:
        raise ApiError(300, "图片类型错误")
    profile = farmer_profile(req, current_farmer(req)["id"])
    profile.setdefault(field, []).extend(images)
    return True


# ---------------------------------------------------------------- farmer profile

def farmer_of(req, farmer_id):
    """The farmer with that id (and the session's current farmer from now on); ApiError when unknown."""
    if not farmer_id:
        raise ApiError(300, "缺少参数: farmerId")
    farmer = find_by(req.store.table("farmers"), "id", farmer_id)
    if farmer is None:
        raise ApiError(300, "农户不存在")
    CURRENT_FARMER[req.params.get("mobileToken", "")] = str(farmer["id"])
    return farmer


def current_farmer(req):
    farmer_id = CURRENT_FARMER.get(req.params.get("mobileToken", ""))
    farmer = find_by(req.store.table("farmers"), "id", farmer_id) if farmer_id else None
    if farmer is None:
        raise ApiError(300, "请先打开农户档案")
    return farmer


def farmer_profile(req, farmer_id):
    """The profile record beside the farmer (created empty when there is none)."""
    profiles = req.store.table("farmerProfiles")
    profile = find_by(profiles, "farmerId", farmer_id)
    if profile is None:
        profile = {"farmerId": str(farmer_id)}
        profiles.append(profile)
    return profile


PROFILE_LISTS = ("logos", "idCardImages", "spouseIdCardImages", "marryImages")
PROFILE_GRADE = ("memberRankImg", "memberRankName", "memberRankGvImg", "memberRankGvName")


def farmer_lands(req, farmer_id):
    return sorted([l for l in req.store.table("farmerLands") if str(l.get("farmerId")) == str(farmer_id)],
                  key=lambda l: l.get("createDate", 0))


def farmer_properties(req, farmer_id, kind):
    return sorted([p for p in req.store.table("farmerProperties")
                   if str(p.get("farmerId")) == str(farmer_id) and p.get("kind") == kind],
                  key=lambda p: p.get("createDate", 0))


def farmer_guarantees(req, farmer_id):
    return [g for g in req.store.table("jointGuarantees") if str(g.get("farmerId")) == str(farmer_id)]


@api
def getMember(req):
    """{user, numberInfo, gradeInfo, logos, marryImages, idCardImages, spouseIdCardImages} of one farmer."""
    req.need_user()
    farmer = farmer_of(req, req.get("farmerId"))
    fid = str(farmer["id"])
    profile = find_by(req.store.table("farmerProfiles"), "farmerId", fid) or {}
    user = dict(farmer)
    user.update({k: v for k, v in profile.items() if k not in PROFILE_LISTS + PROFILE_GRADE + ("farmerId",)})
    user.pop("password", None)
    user.pop("mobileToken", None)
    lands = farmer_lands(req, fid)
    number_info = {
        "selfLandNum": sum(1 for l in lands if str(l.get("type", "")).startswith("自")),
        "contractLandNum": sum(1 for l in lands if not str(l.get("type", "")).startswith("自")),
        "houseNum": len(farmer_properties(req, fid, "house")),
        "njNum": len(farmer_properties(req, fid, "nj")) + len(farmer_properties(req, fid, "jd")),
        "livestockNum": len(farmer_properties(req, fid, "livestock")),
        "jointGuaranteeNum": len(farmer_guarantees(req, fid)),
    }
    grade = {k: (url_of(req, profile.get(k)) if k.endswith("Img") else profile.get(k, "")) for k in PROFILE_GRADE}
    answer = {"user": user, "numberInfo": number_info, "gradeInfo": grade}
    for name in PROFILE_LISTS:
        answer[name] = images_of(req, profile.get(name), "%s-%s" % (fid, name))
    return answer


def with_images(req, record, prefix):
    out = {k: v for k, v in record.items() if k not in ("farmerId", "kind")}
    out["profScanImages"] = images_of(req, record.get("profScanImages"), "%s-%s" % (prefix, record["id"]))
    return out


@api
def getUserLand(req):
    """The farmer's lands (List<Land>), oldest first."""
    req.need_user()
    farmer = farmer_of(req, req.get("farmerId"))
    return [with_images(req, l, "land") for l in farmer_lands(req, farmer["id"])]


@api
def getuserProperty(req):
    """The farmer's houses, equipment (jd / nj) and livestock."""
    req.need_user()
    fid = farmer_of(req, req.get("farmerId"))["id"]
    return {"houseList": [with_images(req, p, "property") for p in farmer_properties(req, fid, "house")],
            "jdEquipMentList": [with_images(req, p, "property") for p in farmer_properties(req, fid, "jd")],
            "njEquipMentList": [with_images(req, p, "property") for p in farmer_properties(req, fid, "nj")],
            "livestockList": [with_images(req, p, "property") for p in farmer_properties(req, fid, "livestock")]}


@api
def getUserJoinGuarantee(req):
    """The farmer's joint guarantors (List<JointGuarantee>)."""
    req.need_user()
    fid = farmer_of(req, req.get("farmerId"))["id"]
    return [{k: v for k, v in g.items() if k != "farmerId"} for g in farmer_guarantees(req, fid)]


# createOtherImages_1 type (the upload screen's 自有土地 / 承包土地 / 房产 / 设备 / 禽畜, 1-5) -> new record
CREATE_TYPES = {"1": ("farmerLands", None, "自有土地"), "2": ("farmerLands", None, "承包土地"),
                "3": ("farmerProperties", "house", "房产"), "4": ("farmerProperties", "nj", "设备"),
                "5": ("farmerProperties", "livestock", "禽畜")}


@api
def createOtherImages_1(req):
    """A new land or property record of the current farmer holding the uploaded images."""
    req.need_user()
    kind = req.require("type")
    images = image_list(req)
    if kind not in CREATE_TYPES:
        raise ApiError(300, "图片类型错误")
    farmer = current_farmer(req)
    table, prop_kind, label = CREATE_TYPES[kind]
    now = now_ms()
    record = {"id": req.store.new_id(table), "farmerId": str(farmer["id"]), "createDate": now, "type": label,
              "profScanImages": images}
    if prop_kind:
        record["kind"] = prop_kind
        record["modifyDate"] = now
    req.store.table(table).append(record)
    return True


# addMemberOtherImages_1 type -> (table, kinds the record may have)
OTHER_TYPES = {"3": ("farmerLands", None), "0": ("farmerProperties", ("house",)),
               "1": ("farmerProperties", ("jd", "nj")), "2": ("farmerProperties", ("livestock",))}


@api
def addMemberOtherImages_1(req):
    """Adds the uploaded images to one land (type 3) or house (0) / equipment (1) / livestock (2) record."""
    req.need_user()
    record_id, kind = req.require("id", "type")
    images = image_list(req)
    if kind not in OTHER_TYPES:
        raise ApiError(300, "图片类型错误")
    table, kinds = OTHER_TYPES[kind]
    record = find_by(req.store.table(table), "id", record_id)
    if record is None or (kinds is not None and record.get("kind") not in kinds):
        raise ApiError(300, "记录不存在")
    record.setdefault("profScanImages", []).extend(images)
    record["modifyDate"] = now_ms()
    return True


# ---------------------------------------------------------------- messages

# msgList type -> how far back (hours); 0 or anything else: all
MSG_RANGES = {1: 24, 2: 72, 3: 24 * 7, 4: 24 * 30}


@api
def msgList(req):
    """The user's messages (List<Msg>), newest first; type 1-4 keeps those of the last day / 3 days / week / month."""
    user = req.need_user()
    hours = MSG_RANGES.get(req.int("type", 0))
    since = now_ms() - hours * 3600 * 1000 if hours else None
    items = [m for m in req.store.table("memberMessages")
             if str(m.get("userId", user["id"])) == str(user["id"]) and (since is None or m.get("createDate", 0) >= since)]
    items.sort(key=lambda m: m.get("createDate", 0), reverse=True)
    fields = ("id", "institutionId", "institutionName", "createDate", "sendPeople", "content")
    return [{k: m.get(k) for k in fields} for m in paginate(items, req)]


# ---------------------------------------------------------------- the older home page's figures

def contracts_of(req, user):
    """The contracts the user looks after (adminId), or all of them for a user who sees all data (hasData 3)."""
    items = req.db.get("contracts", [])
    if str(user.get("hasData", "")) == "3":
        return items
    return [c for c in items if str(c.get("adminId", "")) == str(user["id"])]


def task_row(req, log, contract):
    """A task log as the FieldTask rows show it."""
    farmer = find_by(req.db.get("farmers", []), "id", contract.get("farmerId")) or {}
    cycle = find_by(req.db.get("taskCycles", []), "id", log.get("cycleId")) or {}
    kind = find_by(req.db.get("taskTypes", []), "id", log.get("typeId")) or {}
    strips = [find_by(req.db.get("strips", []), "id", s) for s in contract.get("stripIds", [])]
    return {"id": log["id"], "taskLogId": log["id"], "name": log.get("name", ""), "taskName": log.get("name", ""),
            "status": log.get("status", ""), "createDate": log.get("createDate", 0),
            "contractNumber": contract.get("contractNumber", ""),
            "stripNumber": ",".join(s["stripNumber"] for s in strips if s and s.get("stripNumber")),
            "farmerName": farmer.get("name", ""), "cyele": cycle.get("name", ""), "taskType": kind.get("name", "")}


@api
def mainFour(req):
    """contractTotal (the user's contracts), taskTotal / taskAllTotal (completed / all task logs of those contracts)
    and taskLogList (the logs not completed, newest first)."""
    user = req.need_user()
    contracts = {str(c.get("id")): c for c in contracts_of(req, user)}
    logs = [t for t in req.db.get("taskLogs", []) if str(t.get("contractId")) in contracts]
    done = [t for t in logs if t.get("status") == "complete"]
    pending = sorted([t for t in logs if t.get("status") != "complete"], key=lambda t: t.get("createDate", 0), reverse=True)
    return {"contractTotal": len(contracts), "taskTotal": len(done), "taskAllTotal": len(logs),
            "taskLogList": [task_row(req, t, contracts[str(t.get("contractId"))]) for t in pending]}


# ---------------------------------------------------------------- start

def _start():
    db = server.STORE.data
    now = now_ms()
    for m in db.get("memberMessages", []):
        if "createDate" not in m:  # seed messages give their age, so the time filters have something to keep
            m["createDate"] = now - int(m.pop("hoursAgo", 0)) * 3600 * 1000
    for key in ("farmerProfiles", "farmerLands", "farmerProperties"):
        seed_files(db.get(key, []))


_start()
