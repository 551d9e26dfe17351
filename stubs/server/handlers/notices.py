"""Stand-in handlers for notices (通告管理), management rules, technical training, common problems and the
advance-payment page (survey D, and E's J12/J13).

Files: every file of the folder files/ beside server.py goes into the file store at start under the key
"files/<name>" (so it is served at <server URL>files/<name>, GET and HEAD); notices' attachments and the rules'
documents point there. Stored paths are keys of the file store (or full URLs); answers give full URLs.

Notices (data.json "notices"): id, title, content (HTML), adminId (the sender), createDate, modifyDate, status,
targetIds (what the sender chose: department ids, "0" = the whole company), receivingRange (their names),
files [{name, filePath, code "1" picture / "2" file}], reviewerId, reviewDate, and once delivered: receiverIds (user
ids), receiveDate, receiptIds {user id: receiveNoticeId}, readBy (user ids), readDates {user id: ms}.
Life of a notice: sendAnnunicate makes it "waitRead" (waiting for review); a reviewer (isReviewer) approves it
("success": it is delivered to the users of the chosen departments, sender excluded, who see it as unread) or rejects
it ("reject"); the sender may withdraw it while it waits ("withdraw") and edit and resubmit a rejected or withdrawn
one (back to "waitRead"). A sender whose type is above 3 can't choose receivers (the app sends the sender's own id):
the notice goes to the sender's own department. server.py's getreceviveNum counts the same receiverIds/readBy.

Management rules ("controlRules", classes in "controlClasses"), technical training ("technicals", classes in
"technicalClasses"), the filter menus' titles ("selectData", by the type control_apigetSelectData sends), common
problems ("articles"), advance payments ("advanceCharges", shown by the page h5/advance_charge/advance_charge.jhtml).
"""

import os
import uuid
from html import escape

import server
from server import api, ApiError, find_by, paginate, now_ms, web_page

FILES_DIR = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "files")


# ---------------------------------------------------------------- seed files

def load_seed_files():
    """Puts the files of files/ into the file store (once per store)."""
    store = server.STORE
    if store is None or getattr(store, "seed_files_loaded", False):
        return
    store.seed_files_loaded = True
    if not os.path.isdir(FILES_DIR):
        return
    for name in sorted(os.listdir(FILES_DIR)):
        path = os.path.join(FILES_DIR, name)
        if os.path.isfile(path):
            with open(path, "rb") as f:
                data = f.read()
            # text files are UTF-8 (Chinese); say so, as the file store would only say text/plain
            ctype = "text/plain; charset=utf-8" if name.lower().endswith(".txt") else None
            server.store_file("files/" + name, data, ctype)


load_seed_files()


def url_of(req, path):
    if not path or "://" in path:
        return path or ""
    return req.file_url(path.lstrip("/"))


def key_of(req, path):
    path = (path or "").strip()
    return path[len(req.base_url):] if path.startswith(req.base_url) else path


# ---------------------------------------------------------------- notices: helpers

def notices(db):
    return db.setdefault("notices", [])


def users(db):
    return db.get("users", [])


def uid_of(user):
    return str(user["id"])


def user_name(db, uid):
    u = find_by(users(db), "id", uid)
    return (u.get("name") or u.get("nickName") or u.get("username") or "") if u else ""


def flag(user, name):
    v = user.get(name)
    return v is True or str(v).lower() in ("true", "1")


def find_notice(req, nid):
    n = find_by(notices(req.db), "id", nid)
    if n is None:
        raise ApiError(300, "通告不存在")
    return n


def int_id(v):
    try:
        return int(v)
    except (TypeError, ValueError):
        return 0


def is_receiver(n, uid):
    return uid in [str(r) for r in n.get("receiverIds", [])]


def department_ids_under(db, dep_ids):
    """The departments given and those below them (parentId)."""
    found = set(dep_ids)
    changed = True
    while changed:
        changed = False
        for d in db.get("departments", []):
            if str(d.get("parentId", "")) in found and str(d["id"]) not in found:
                found.add(str(d["id"]))
                changed = True
    return found


def company_name(db):
    for u in users(db):
        if str(u.get("institution")) == "1" and u.get("institutionName"):
            return u["institutionName"]
    return "公司"


def resolve_targets(req, sender, select_ids):
    """(targetIds, receivingRange) of what the sender chose."""
    db = req.db
    if int_id(sender.get("type")) > 3:
        dep = find_by(db.get("departments", []), "id", sender.get("departMentId"))
        if dep is None:
            raise ApiError(300, "发送人没有所属部门")
        return [str(dep["id"])], dep.get("name", "")
    ids = [s.strip() for s in (select_ids or "").replace("，", ",").split(",") if s.strip()]
    if not ids:
        raise ApiError(300, "请选择通告接收人")
    names = []
    for i in ids:
        if i == "0":
            names.append(company_name(db))
            continue
        dep = find_by(db.get("departments", []), "id", i)
        if dep is None:
            raise ApiError(300, "接收部门不存在: " + i)
        names.append(dep.get("name", ""))
    return ids, "、".join(names)


def receivers_of(db, n):
    """The users the notice goes to: those of the target departments (all for "0"), without the sender."""
    targets = [str(t) for t in n.get("targetIds", [])]
    everyone = "0" in targets
    deps = department_ids_under(db, targets)
    return [uid_of(u) for u in users(db)
            if uid_of(u) != str(n.get("adminId")) and (everyone or str(u.get("departMentId")) in deps)]


def next_receipt_id(db):
    ids = [int_id(r) for n in notices(db) for r in n.get("receiptIds", {}).values()]
    return max(ids, default=0) + 1


def deliver(req, n):
    n["receiverIds"] = receivers_of(req.db, n)
    n["receiveDate"] = now_ms()
    first = next_receipt_id(req.db)
    n["receiptIds"] = {uid: first + i for i, uid in enumerate(n["receiverIds"])}
    n["readBy"] = []
    n["readDates"] = {}


def files_of(req, n):
    return [{"name": f.get("name", ""), "filePath": url_of(req, f.get("filePath")), "code": str(f.get("code", "2"))}
            for f in n.get("files", [])]


def parse_files(req):
    """The fileJson the app sends ([{code, downloadPath, fileName, path}]); files whose upload failed are left out."""
    items = req.json("fileJson", []) or []
    if not isinstance(items, list):
        raise ApiError(400, "参数格式错误: fileJson")
    files = []
    for item in items:
        if not isinstance(item, dict):
            continue
        path = key_of(req, str(item.get("downloadPath") or ""))
        if not path:
            continue
        name = str(item.get("fileName") or "") or os.path.basename(path)
        files.append({"name": name, "filePath": path, "code": str(item.get("code") or "2")})
    return files


def list_row(req, n, uid=None):
    row = {"noticeId": int_id(n["id"]), "receiveNoticeId": 0, "title": n.get("title", ""),
           "admin": user_name(req.db, n.get("adminId")), "status": n.get("status", ""),
           "createDate": n.get("createDate", 0)}
    if uid is not None:
        row["receiveNoticeId"] = int_id(n.get("receiptIds", {}).get(uid))
        row["receiveDate"] = n.get("receiveDate", 0)
        row["readDate"] = n.get("readDates", {}).get(uid, 0)
    return row


def done(msg):
    return {"status": "200", "msg": msg}


def need_reviewer(req):
    user = req.need_user()
    if not flag(user, "isReviewer"):
        raise ApiError(300, "没有审核通告的权限")
    return user


def need_sender(req):
    user = req.need_user()
    if not flag(user, "isSender"):
        raise ApiError(300, "没有发送通告的权限")
    return user


# ---------------------------------------------------------------- notices: lists

@api
def getUnreadedListData(req):
    """The notices delivered to the user: type "0" unread, "1" read; newest first, a page at a time."""
    user = req.need_user()
    kind = req.require("type")
    if kind not in ("0", "1"):
        raise ApiError(300, "类型错误: " + kind)
    uid = uid_of(user)
    mine = [n for n in notices(req.db) if is_receiver(n, uid)
            and ((uid in [str(r) for r in n.get("readBy", [])]) == (kind == "1"))]
    mine.sort(key=lambda n: (n.get("receiveDate", 0), int_id(n["id"])), reverse=True)
    return {"unreadNotices": [list_row(req, n, uid=uid) for n in paginate(mine, req)]}


@api
def getAnnunicatePendingList(req):
    """For reviewers: the notices submitted for review (waiting, rejected, approved), newest first. The app asks for
    this list for every user (AnnunicatePendingFragment loads both lists); one who is no reviewer gets an empty one."""
    if not flag(req.need_user(), "isReviewer"):
        return {"pendingNotice": []}
    rows = [n for n in notices(req.db) if n.get("status") in ("waitRead", "reject", "success")]
    rows.sort(key=lambda n: (n.get("modifyDate", n.get("createDate", 0)), int_id(n["id"])), reverse=True)
    return {"pendingNotice": [list_row(req, n) for n in paginate(rows, req)]}


@api
def getSentAnnunicateList(req):
    """The user's own notices in every state, newest first."""
    user = req.need_user()
    rows = [n for n in notices(req.db) if str(n.get("adminId")) == uid_of(user)]
    rows.sort(key=lambda n: (n.get("modifyDate", n.get("createDate", 0)), int_id(n["id"])), reverse=True)
    return {"sendingNotice": [list_row(req, n) for n in paginate(rows, req)]}


# ---------------------------------------------------------------- notices: one notice

@api
def getAnnunicateDetail(req):
    """One notice for its sender, a reviewer or a receiver; a receiver's reading marks it read."""
    user = req.need_user()
    uid = uid_of(user)
    n = find_notice(req, req.require("id"))
    receiver = is_receiver(n, uid)
    if not (receiver or str(n.get("adminId")) == uid or flag(user, "isReviewer")):
        raise ApiError(300, "无权查看该通告")
    if receiver and uid not in [str(r) for r in n.get("readBy", [])]:
        n.setdefault("readBy", []).append(uid)
        n.setdefault("readDates", {})[uid] = now_ms()
    files = files_of(req, n)
    return {"status": "200", "notice": {
        "id": int_id(n["id"]), "title": n.get("title", ""), "admin": user_name(req.db, n.get("adminId")),
        "createDate": n.get("createDate", 0), "receiveDate": n.get("receiveDate", 0) if receiver else 0,
        "fileSize": str(len(files)), "content": n.get("content", ""), "receivingRange": n.get("receivingRange", ""),
        "status": n.get("status", ""), "files": files}}


@api
def operateAnnunicate(req):
    """A reviewer's decision on a waiting notice: type "1" approves (and delivers it), "0" rejects it."""
    user = need_reviewer(req)
    n = find_notice(req, req.require("id"))
    op = req.require("type")
    if op not in ("0", "1"):
        raise ApiError(300, "操作类型错误: " + op)
    if n.get("status") != "waitRead":
        raise ApiError(300, "该通告不在待审核状态")
    n["reviewerId"] = uid_of(user)
    n["reviewDate"] = now_ms()
    if op == "1":
        n["status"] = "success"
        deliver(req, n)
        return done("已通过")
    n["status"] = "reject"
    return done("驳回成功")


@api
def deleteAnnunicate(req):
    """Deletes a notice (a reviewer, or its sender); its receivers lose it too."""
    user = req.need_user()
    n = find_notice(req, req.require("noticeId"))
    if not (flag(user, "isReviewer") or str(n.get("adminId")) == uid_of(user)):
        raise ApiError(300, "无权删除该通告")
    notices(req.db).remove(n)
    return done("删除成功")


@api
def WithdrawAnnunicate(req):
    """The sender takes back a notice that still waits for review."""
    user = req.need_user()
    n = find_notice(req, req.require("id"))
    if str(n.get("adminId")) != uid_of(user):
        raise ApiError(300, "只能撤回自己发送的通告")
    if n.get("status") != "waitRead":
        raise ApiError(300, "该通告已审核，不能撤回")
    n["status"] = "withdraw"
    n["modifyDate"] = now_ms()
    return done("撤回成功")


@api
def sendAnnunicate(req):
    """A new notice, waiting for review."""
    user = need_sender(req)
    title = req.require("title")
    content = req.require("content")
    targets, scope = resolve_targets(req, user, req.get("selectIds"))
    t = now_ms()
    n = {"id": req.store.new_id("notices"), "title": title, "content": content, "adminId": uid_of(user),
         "createDate": t, "modifyDate": t, "status": "waitRead", "targetIds": targets, "receivingRange": scope,
         "files": parse_files(req)}
    notices(req.db).append(n)
    return {"status": "200", "msg": "发送成功", "id": int_id(n["id"])}


@api
def updateAnnunicate(req):
    """The sender's edit of a rejected or withdrawn notice, submitted again for review. The notice's id comes in
    selectIds (EditAnnunicateActivity passes it there; the receivers stay as they were)."""
    user = req.need_user()
    nid = (req.get("noticeId") or req.get("id") or req.get("selectIds") or "").strip().rstrip(",")
    if not nid:
        raise ApiError(300, "缺少参数: selectIds")
    n = find_notice(req, nid)
    if str(n.get("adminId")) != uid_of(user):
        raise ApiError(300, "只能编辑自己发送的通告")
    if n.get("status") not in ("reject", "withdraw"):
        raise ApiError(300, "只有被驳回或已撤回的通告可以编辑")
    n.update({"title": req.require("title"), "content": req.require("content"), "files": parse_files(req),
              "status": "waitRead", "modifyDate": now_ms()})
    return {"status": "200", "msg": "提交成功", "id": int_id(n["id"])}


# ---------------------------------------------------------------- receivers

def department_tree(db, depth):
    """The company (id 0) with its departments below it (parentId), at most depth levels; every node has
    id, name, selected and departMents."""
    deps = db.get("departments", [])

    def children(parent, level):
        if level >= depth:
            return []
        return [{"id": int_id(d["id"]), "name": d.get("name", ""), "selected": False, "select": False,
                 "departMents": children(str(d["id"]), level + 1)}
                for d in deps if str(d.get("parentId", "")) == parent]

    return {"id": 0, "name": company_name(db), "selected": False, "select": False, "departMents": children("", 1)}


@api
def getAnnunicateReceiverAdminnew(req):
    """The receiver picker's tree (SelectReceiverNewActivity reads status 200 and departMent)."""
    need_sender(req)
    return {"status": 200, "msg": "success", "departMent": department_tree(req.db, 10)}


# The older pickers read the same tree through beans nested 5, 4, 3 and 2 levels deep.
@api
def getAnnunicateReceiverAdmin(req):
    need_sender(req)
    return {"departMent": department_tree(req.db, 5)}


@api
def getAnnunicateReceiverLowerAdmin(req):
    need_sender(req)
    return {"departMent": department_tree(req.db, 4)}


@api
def getAnnunicateReceiverNormalDepartment(req):
    need_sender(req)
    return {"departMent": department_tree(req.db, 3)}


@api
def getAnnunicateReceiverRawMaterial(req):
    need_sender(req)
    return {"status": "200", "msg": "success", "departMent": department_tree(req.db, 2)}


# ---------------------------------------------------------------- filter menus, management rules, training

SELECT_KEYS = {"1": "controlClasslList", "2": "technicalClassificationList", "3": "curriculumCategoryList"}


@api
def control_apigetSelectData(req):
    """The titles of a filter menu: type "1" management rules, "2" technical training, "3" video courses."""
    req.need_user()
    kind = req.require("type")
    if kind not in SELECT_KEYS:
        raise ApiError(300, "类型错误: " + kind)
    entries = req.db.get("selectData", {}).get(kind, [])
    return {SELECT_KEYS[kind]: [{"name": e.get("name", ""), "order": int_id(e.get("order"))} for e in entries]}


def class_lists(classes, keys):
    return {k: [{"id": c["id"], "name": c.get("name", "")} for c in classes.get(k, [])] for k in keys}


def with_class(items, class_id):
    """Items carrying the class (classIds); no class ("", "all" or none) keeps all."""
    class_id = (class_id or "").strip()
    if not class_id or class_id in ("all", "null"):
        return items
    return [i for i in items if class_id in [str(c) for c in i.get("classIds", [])]]


def vos(req, item):
    return [{"id": str(v.get("id", "")), "code": v.get("code", ""), "path": url_of(req, v.get("path"))}
            for v in item.get("imageVos", [])]


@api
def getfindControlClass(req):
    """The management rules' filter columns (zwList, zyList, tjList, apList) of {id, name}."""
    req.need_user()
    return class_lists(req.db.get("controlClasses", {}), ("zwList", "zyList", "tjList", "apList"))


@api
def getfindControl(req):
    req.need_user()
    rules = with_class(req.db.get("controlRules", []), req.get("classId"))
    return {"controlList": [{"id": int_id(r["id"]), "name": r.get("name", ""), "introduce": r.get("introduce", ""),
                             "curriculumCategory3": r.get("curriculumCategory3", ""),
                             "curriculumCategory4": r.get("curriculumCategory4", ""),
                             "technicalClassification": r.get("technicalClassification", ""),
                             "imageVos": vos(req, r)} for r in paginate(rules, req)]}


@api
def findControlClass(req):
    """Technical training's filter columns (zwList, zyList, tjList, aqList)."""
    req.need_user()
    return class_lists(req.db.get("technicalClasses", {}), ("zwList", "zyList", "tjList", "aqList"))


@api
def expertList(req):
    req.need_user()
    items = with_class(req.db.get("technicals", []), req.get("classId"))
    return {"technical": [{"id": int_id(t["id"]), "name": t.get("name", ""),
                           "curriculumCategory3": t.get("curriculumCategory3", ""),
                           "technicalClassification": t.get("technicalClassification", ""),
                           "imageVos": vos(req, t)} for t in paginate(items, req)]}


# ---------------------------------------------------------------- common problems

@api
def getarticleList(req):
    req.need_user()
    items = sorted(req.db.get("articles", []), key=lambda a: (a.get("releaseDate", 0), int_id(a["id"])), reverse=True)
    return {"articles": [{"id": int_id(a["id"]), "title": a.get("title", ""), "releaseDate": a.get("releaseDate", 0)}
                         for a in paginate(items, req)]}


@api
def getarticle(req):
    req.need_user()
    a = find_by(req.db.get("articles", []), "id", req.require("id"))
    if a is None:
        raise ApiError(300, "文章不存在")
    return {"article": {"id": int_id(a["id"]), "title": a.get("title", ""), "content": a.get("content", ""),
                        "releaseDate": a.get("releaseDate", 0)}}


# ---------------------------------------------------------------- advance payment (web pages under NET_URL)

PAY_PAGE = "h5/advance_charge/advance_charge.jhtml"
LOGIN_PAGE = "h5/login/login.jhtml"


@api
def loginforTC(req):
    """A token for the advance-payment pages, signed in as the user."""
    user = req.need_user()
    token = uuid.uuid4().hex
    req.store.tokens[token] = user["id"]
    return {"mobileToken": token, "url": req.base_url + PAY_PAGE + "?mobileToken=" + token}


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
            "<meta name='viewport' content='width=device-width,initial-scale=1'><title>%s</title></head>"
            "<body><h3>%s</h3>%s</body></html>" % (escape(title), escape(title), body))


@web_page(PAY_PAGE)
def advance_charge_page(req):
    """The advance payments of the signed-in user's department (all for the head office, department 1)."""
    user = req.user
    if user is None:
        return page("预付款", "<p>登录已失效，请<a href='../login/login.jhtml'>重新登录</a>。</p>")
    dep = str(user.get("departMentId", ""))
    rows = [r for r in req.db.get("advanceCharges", []) if dep == "1" or str(r.get("departMentId")) == dep]
    rows.sort(key=lambda r: r.get("payDate", ""), reverse=True)
    total = sum(float(r.get("amount", 0)) for r in rows)
    paid = sum(float(r.get("amount", 0)) for r in rows if r.get("status") == "已发放")
    body = ["<p>%s（%s）</p>" % (escape(user.get("name", "")), escape(user.get("department", ""))),
            "<p>预付款合计：%.2f 元，已发放：%.2f 元，待发放：%.2f 元</p>" % (total, paid, total - paid),
            "<table border='1' cellspacing='0' cellpadding='4'><tr><th>日期</th><th>农户</th><th>合同号</th>"
            "<th>金额(元)</th><th>状态</th></tr>"]
    for r in rows:
        body.append("<tr><td>%s</td><td>%s</td><td>%s</td><td>%.2f</td><td>%s</td></tr>" % (
            escape(r.get("payDate", "")), escape(r.get("farmerName", "")), escape(r.get("contractNo", "")),
            float(r.get("amount", 0)), escape(r.get("status", ""))))
    if not rows:
        body.append("<tr><td colspan='5'>暂无预付款记录</td></tr>")
    body.append("</table>")
    return page("预付款", "".join(body))


@web_page(LOGIN_PAGE)
def advance_login_page(req):
    """Sign-in to the advance-payment pages: a form (username given), which on the right password leads on."""
    username = (req.get("username") or "").strip()
    password = req.get("password")
    note = ""
    if username and password is not None:
        db_users = users(req.db)
        user = find_by(db_users, "username", username) or find_by(db_users, "mobile", username)
        if user is not None and str(user.get("password", "")) == password:
            token = uuid.uuid4().hex
            req.store.tokens[token] = user["id"]
            target = "../advance_charge/advance_charge.jhtml?mobileToken=" + token
            return ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
                    "<meta http-equiv='refresh' content='0;url=%s'><title>登录</title></head>"
                    "<body><a href='%s'>进入预付款</a></body></html>" % (target, target))
        note = "<p>账号或密码错误</p>"
    return page("登录", note + "<form method='get' action='login.jhtml'>"
                "<p>账号 <input name='username' value='%s'></p>"
                "<p>密码 <input name='password' type='password'></p>"
                "<p><button type='submit'>登录</button></p></form>" % escape(username, quote=True))
