#!/usr/bin/env python3
"""Stand-in for the app's back end (the server net.Http talks to) and for the Qiniu upload server.

Python 3 standard library only. Listens on 127.0.0.1, port from the first argument, else the environment variable
APP_SERVER_PORT, else 8899. The app finds it through its one setting, the Java system property "app.server"
(AppConstants.getBaseUrl(), default http://127.0.0.1:8899/).

Data lives in memory, seeded at start from data.json beside this file (never written back).

Back-end calls: POST /app/<method>, form fields named as the parameters of the Java method Http.<method>
("mobileToken" = token of the logged-in user, when there is one). Each answer is the envelope that HttpCallBack
reads: {"status": 200, "msg": "...", "data": ...}; any other status is an error whose msg the app shows
(unknown method: 404, no or bad token: 401, refused: 300, a bug here: 500).

Adding calls: write a function taking a Request and returning the data (or an Answer, or raising ApiError), and
register it with the @api decorator, either below or in a module handlers/<area>.py beside this file (all such
modules are loaded at start; they import what they need with `from server import api, ApiError, Answer, ...`).
Seed data for it goes in data.json under a key of its own. Helpers: Request.get/int/bool/json/require/need_user,
paginate(items, req) (fields page, pageSize), find_by, Store.table/new_id. A page the app's web views load under
AppConstants.NET_URL is added the same way with @web_page("path") returning HTML.

Qiniu stand-in (the served Qiniu SDK is pointed here by AppConstants' server URL):
  getQiniuToken gives an upload token "<ak>:<sign>:<policy>" in Qiniu's format; POST / (multipart form: token, key,
  file) stores the file under its key and answers {"key", "hash"}, for a video (an MP4 file) also its "avinfo" with
  the duration of its format in seconds; the SDK's block upload (mkblk / bput / mkfile) works too. A stored file is served back by GET (and HEAD) /<key>, i.e. at <server URL> + key; deleteQNiuFile
  removes files by URL.
"""

import base64
import glob
import hashlib
import hmac
import importlib.util
import json
import mimetypes
import os
import struct
import sys
import threading
import time
import traceback
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_FILE = os.path.join(HERE, "data.json")

# Handler modules import this file as "server", also when it runs as __main__.
sys.modules.setdefault("server", sys.modules[__name__])


# ---------------------------------------------------------------- store

class Store:
    """Everything the server knows, in memory. `data` is the content of data.json; one lock guards it all."""

    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            self.data = json.load(f)
        self.lock = threading.RLock()
        self.tokens = {}    # mobileToken -> user id
        self.files = {}     # upload key -> (bytes, content type)
        self.blocks = {}    # block-upload ctx -> bytearray
        self.next_ids = {}  # table name -> next numeric id

    def table(self, name):
        """A list in data (created empty when the data file has none)."""
        return self.data.setdefault(name, [])

    def new_id(self, name):
        """A fresh string id for a record of the list `name` (one more than the largest numeric id in it)."""
        if name not in self.next_ids:
            ids = [int(r["id"]) for r in self.table(name) if str(r.get("id", "")).isdigit()]
            self.next_ids[name] = max(ids, default=0) + 1
        n = self.next_ids[name]
        self.next_ids[name] = n + 1
        return str(n)


STORE = None


# ---------------------------------------------------------------- handler table

HANDLERS = {}


def api(fn=None, name=None):
    """Registers fn as the handler of POST /app/<name> (default: the function's name)."""
    def register(f):
        key = name or f.__name__
        if key in HANDLERS:
            sys.stderr.write("[server] warning: %s registered twice, %s replaces %s\n" % (key, f.__module__, HANDLERS[key].__module__))
        HANDLERS[key] = f
        return f
    return register(fn) if fn is not None else register


class ApiError(Exception):
    """Ends a call with an error envelope: status (not 200) and msg, which the app shows."""

    def __init__(self, status, msg):
        super().__init__(msg)
        self.status = status
        self.msg = msg


class Answer:
    """A success answer with extra keys at the envelope's top level (for callbacks built with dataKey "")."""

    def __init__(self, data=None, msg="success", **top):
        self.data = data
        self.msg = msg
        self.top = top


class Request:
    """One call: its form fields (strings), the store and the logged-in user (None without a valid token)."""

    def __init__(self, store, params, base_url):
        self.store = store
        self.db = store.data
        self.params = params
        self.base_url = base_url  # e.g. http://127.0.0.1:8899/
        uid = store.tokens.get(params.get("mobileToken", ""))
        self.user = find_by(store.table("users"), "id", uid) if uid else None

    def get(self, name, default=None):
        v = self.params.get(name)
        return default if v is None else v

    def int(self, name, default=0):
        try:
            return int(float(self.params.get(name, "")))
        except ValueError:
            return default

    def bool(self, name, default=False):
        v = self.params.get(name)
        return default if v is None else v.strip().lower() in ("true", "1", "yes")

    def json(self, name, default=None):
        """A field holding JSON text (lists of images etc.)."""
        v = self.params.get(name)
        if v is None or v.strip() == "":
            return default
        try:
            return json.loads(v)
        except ValueError:
            raise ApiError(400, "参数格式错误: " + name)

    def require(self, *names):
        """The fields, each required to be non-empty."""
        values = []
        for n in names:
            v = self.params.get(n, "").strip()
            if not v:
                raise ApiError(300, "缺少参数: " + n)
            values.append(v)
        return values[0] if len(values) == 1 else values

    def need_user(self):
        """The logged-in user; a call without a valid mobileToken ends with status 401."""
        if self.user is None:
            raise ApiError(401, "登录已失效,请重新登录")
        return self.user

    def file_url(self, key):
        return self.base_url + key


def find_by(items, field, value):
    for item in items:
        if str(item.get(field)) == str(value):
            return item
    return None


def paginate(items, req, page_field="page", size_field="pageSize", default_size=10):
    """The page of items the call asks for (page counts from 1)."""
    page = max(req.int(page_field, 1), 1)
    size = req.int(size_field, default_size)
    if size <= 0:
        size = default_size
    return items[(page - 1) * size: page * size]


def now_ms():
    return int(time.time() * 1000)


# ---------------------------------------------------------------- users and login

def public_user(user):
    """The user as the app's User bean sees it (no password)."""
    return {k: v for k, v in user.items() if k != "password"}


@api
def login(req):
    mobile, password = req.require("mobile", "password")
    users = req.store.table("users")
    user = find_by(users, "mobile", mobile) or find_by(users, "username", mobile)
    if user is None or str(user.get("password", "")) != password:
        raise ApiError(300, "账号或密码错误")
    token = uuid.uuid4().hex
    req.store.tokens[token] = user["id"]
    answer = public_user(user)
    answer["mobileToken"] = token
    return answer


@api
def getAgrMessage(req):
    answer = public_user(req.need_user())
    answer["mobileToken"] = req.params.get("mobileToken")
    return answer


@api
def modifyPassword(req):
    user = req.need_user()
    old, new = req.require("oldPassword", "newPassword")
    if str(user.get("password", "")) != old:
        return {"status": "300", "msg": "原密码错误"}
    user["password"] = new
    return {"status": "200", "msg": "修改成功"}


@api
def updatePersonalInformation(req):
    user = req.need_user()
    mobile = req.require("mobile")
    other = find_by(req.store.table("users"), "mobile", mobile)
    if other is not None and other is not user:
        raise ApiError(300, "该手机号已被使用")
    user["mobile"] = mobile
    user["email"] = req.get("email", "")
    return public_user(user)


def unread_notice_count(db, user):
    """Notices addressed to the user (receiverIds) that the user has not read (readBy)."""
    uid = str(user["id"])
    return sum(1 for n in db.get("notices", [])
               if uid in [str(r) for r in n.get("receiverIds", [])] and uid not in [str(r) for r in n.get("readBy", [])])


@api
def getreceviveNum(req):
    return {"receviveNum": str(unread_notice_count(req.db, req.need_user()))}


@api
def departMentList(req):
    """The departments (contacts screen): Persion beans id, name, abbreviation, content, createDate, modifyDate."""
    req.need_user()
    return req.store.table("departments")


@api
def queryAdmins(req):
    """The users of one department (departMentId = id), as Admin beans."""
    req.need_user()
    dep = req.require("id")
    fields = ("id", "name", "username", "mobile", "headPortrait", "grade", "departMentId", "createDate",
              "modifyDate", "isSender", "isReviewer", "hasData", "institutionName")
    return [{k: u[k] for k in fields if k in u} for u in req.store.table("users") if str(u.get("departMentId")) == dep]


# ---------------------------------------------------------------- Qiniu stand-in

QINIU_ACCESS_KEY = "standin-ak"
QINIU_SECRET_KEY = b"standin-sk"
TOKEN_LIFETIME_MS = 3600 * 1000
BLOCK_SIZE = 4 * 1024 * 1024


def b64(data):
    return base64.urlsafe_b64encode(data).decode("ascii")


def unb64(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


def make_upload_token(bucket, deadline_s):
    policy = b64(json.dumps({"scope": bucket, "deadline": deadline_s}).encode("utf-8"))
    sign = b64(hmac.new(QINIU_SECRET_KEY, policy.encode("ascii"), hashlib.sha1).digest())
    return "%s:%s:%s" % (QINIU_ACCESS_KEY, sign, policy)


def check_upload_token(token):
    """The token's policy if it is one of ours and not expired; else ApiError."""
    try:
        ak, sign, policy = (token or "").split(":")
        good = b64(hmac.new(QINIU_SECRET_KEY, policy.encode("ascii"), hashlib.sha1).digest())
        body = json.loads(unb64(policy))
    except (ValueError, TypeError):
        raise ApiError(401, "bad token")
    if ak != QINIU_ACCESS_KEY or not hmac.compare_digest(sign, good):
        raise ApiError(401, "bad token")
    if body.get("deadline", 0) < time.time():
        raise ApiError(401, "expired token")
    return body


def qiniu_etag(data):
    """Qiniu's file hash: sha1 of the file (of the 4 MB blocks' sha1s for bigger files), prefixed, base64."""
    if len(data) <= BLOCK_SIZE:
        return b64(b"\x16" + hashlib.sha1(data).digest())
    sha1s = b"".join(hashlib.sha1(data[i:i + BLOCK_SIZE]).digest() for i in range(0, len(data), BLOCK_SIZE))
    return b64(b"\x96" + hashlib.sha1(sha1s).digest())


@api
def getQiniuToken(req):
    req.need_user()
    bucket = req.get("bucket") or "default"
    expiration = now_ms() + TOKEN_LIFETIME_MS
    token = make_upload_token(bucket, expiration // 1000)
    info = {"token": token, "expirationTime": expiration, "bucket": bucket}
    return Answer(info, **info)


@api
def deleteQNiuFile(req):
    req.need_user()
    items = req.json("files", [])
    deleted = 0
    for item in items if isinstance(items, list) else []:
        url = item.get("url", "") if isinstance(item, dict) else str(item)
        key = unquote(urlparse(url).path.lstrip("/")) if "://" in url else url
        if req.store.files.pop(key, None) is not None:
            deleted += 1
    return {"deleted": deleted}


def mp4_duration(data):
    """Seconds of an MP4 file, from the movie header (moov/mvhd) of its container; None for any other file."""
    i, end = 0, len(data)
    while i + 8 <= end:
        size, kind = struct.unpack(">I4s", data[i:i + 8])
        if size == 1:
            size = struct.unpack(">Q", data[i + 8:i + 16])[0]
        elif size == 0:
            size = end - i
        if size < 8:
            return None
        if kind == b"moov":
            i, end = i + 8, min(end, i + size)
            continue
        if kind == b"mvhd":
            scale, length = (struct.unpack(">IQ", data[i + 28:i + 40]) if data[i + 8] == 1
                             else struct.unpack(">II", data[i + 20:i + 28]))
            return length / scale if scale else None
        i += size
    return None


def store_file(key, data, content_type=None):
    if not content_type or content_type == "application/octet-stream":
        content_type = mimetypes.guess_type(key)[0] or "application/octet-stream"
    STORE.files[key] = (bytes(data), content_type)
    answer = {"key": key, "hash": qiniu_etag(bytes(data))}
    duration = mp4_duration(bytes(data))
    if duration is not None:
        answer["avinfo"] = {"format": {"duration": "%.6f" % duration}}
    return answer


def parse_multipart(body, content_type):
    """Form fields of a multipart/form-data body: name -> (bytes, filename, content type)."""
    boundary = None
    for part in content_type.split(";"):
        part = part.strip()
        if part.startswith("boundary="):
            boundary = part[len("boundary="):].strip('"')
    if not boundary:
        raise ApiError(400, "no multipart boundary")
    fields = {}
    delimiter = b"--" + boundary.encode("latin-1")
    for chunk in body.split(delimiter)[1:]:
        if chunk.startswith(b"--"):
            break
        chunk = chunk[2:] if chunk.startswith(b"\r\n") else chunk
        head, _, value = chunk.partition(b"\r\n\r\n")
        if value.endswith(b"\r\n"):
            value = value[:-2]
        name = filename = ctype = None
        for line in head.decode("utf-8", "replace").split("\r\n"):
            lower = line.lower()
            if lower.startswith("content-disposition:"):
                for item in line.split(";")[1:]:
                    k, _, v = item.strip().partition("=")
                    if k == "name":
                        name = v.strip('"')
                    elif k == "filename":
                        filename = v.strip('"')
            elif lower.startswith("content-type:"):
                ctype = line.split(":", 1)[1].strip()
        if name:
            fields[name] = (value, filename, ctype)
    return fields


def qiniu_form_upload(handler, body):
    fields = parse_multipart(body, handler.headers.get("Content-Type", ""))
    token = fields.get("token", (b"",))[0].decode("utf-8")
    check_upload_token(token)
    if "file" not in fields:
        raise ApiError(400, "no file")
    data, filename, ctype = fields["file"]
    key = fields["key"][0].decode("utf-8") if "key" in fields else ""
    if not key:
        key = qiniu_etag(data)
    with STORE.lock:
        return store_file(key, data, ctype)


def qiniu_block_upload(handler, path, body):
    """The SDK's resumable upload: /mkblk/<size>, /bput/<ctx>/<offset>, /mkfile/<size>[/key/<b64>]..."""
    auth = handler.headers.get("Authorization", "")
    check_upload_token(auth[len("UpToken "):] if auth.startswith("UpToken ") else "")
    parts = path.strip("/").split("/")
    with STORE.lock:
        if parts[0] == "mkblk":
            ctx = uuid.uuid4().hex
            STORE.blocks[ctx] = bytearray(body)
        elif parts[0] == "bput":
            ctx = parts[1]
            block = STORE.blocks.get(ctx)
            if block is None or int(parts[2]) != len(block):
                raise ApiError(701, "bad block context")
            block.extend(body)
        else:  # mkfile
            size = int(parts[1])
            options = dict(zip(parts[2::2], parts[3::2]))
            key = unb64(options["key"]).decode("utf-8") if "key" in options else None
            ctype = unb64(options["mimeType"]).decode("utf-8") if "mimeType" in options else None
            ctxs = [c for c in body.decode("ascii").split(",") if c]
            if any(c not in STORE.blocks for c in ctxs):
                raise ApiError(701, "bad block context")
            data = b"".join(bytes(STORE.blocks.pop(c)) for c in ctxs)
            if len(data) != size:
                raise ApiError(400, "size mismatch")
            return store_file(key or qiniu_etag(data), data, ctype)
    return {"ctx": ctx, "checksum": "", "crc32": zlib.crc32(body) & 0xffffffff, "offset": len(STORE.blocks[ctx]),
            "host": handler.base_url().rstrip("/"), "expired_at": int(time.time()) + 86400}


# ---------------------------------------------------------------- pages under NET_URL (GET)

PAGES = {}


def web_page(path):
    """Registers fn(req) -> HTML text as the page GET /<path>."""
    def register(f):
        PAGES[path] = f
        return f
    return register


@web_page("h5/download.html")
def download_page(req):
    return "<html><head><meta charset='utf-8'><title>下载</title></head><body><h3>下载应用</h3></body></html>"


# ---------------------------------------------------------------- HTTP

def envelope(status, msg, data=None, **top):
    answer = {"status": status, "msg": msg, "data": data}
    answer.update(top)
    return answer


def call(method, params, base_url):
    fn = HANDLERS.get(method)
    if fn is None:
        return envelope(404, "unknown method: " + method)
    try:
        with STORE.lock:
            result = fn(Request(STORE, params, base_url))
    except ApiError as e:
        return envelope(e.status, e.msg)
    except Exception as e:  # a bug here: report it to the app as an error answer
        traceback.print_exc()
        return envelope(500, "server error: %s" % e)
    if isinstance(result, Answer):
        return envelope(200, result.msg, result.data, **result.top)
    return envelope(200, "success", result)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "AppServerStandIn/1.0"

    def log_message(self, fmt, *args):
        if os.environ.get("APP_SERVER_QUIET") != "1":
            sys.stderr.write("[server] %s\n" % (fmt % args))

    def base_url(self):
        return "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            body = bytearray()
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return bytes(body)
                body.extend(self.rfile.read(size))
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def send(self, code, body, content_type, head_only=False):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("X-Reqid", uuid.uuid4().hex[:16])
        self.end_headers()
        if not head_only:
            self.wfile.write(body)

    def send_json(self, obj, code=200):
        self.send(code, json.dumps(obj, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def params(self, url, body):
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        if body and "application/x-www-form-urlencoded" in self.headers.get("Content-Type", ""):
            text = body.decode("utf-8", "replace")
            params.update({k: v[-1] for k, v in parse_qs(text, keep_blank_values=True).items()})
        return params

    def do_POST(self):
        url = urlparse(self.path)
        body = self.read_body()
        path = url.path
        try:
            if path.startswith("/app/"):
                self.send_json(call(path[len("/app/"):], self.params(url, body), self.base_url()))
            elif path == "/" and "multipart/form-data" in self.headers.get("Content-Type", ""):
                self.send_json(qiniu_form_upload(self, body))
            elif path.split("/")[1] in ("mkblk", "bput", "mkfile"):
                self.send_json(qiniu_block_upload(self, path, body))
            else:
                self.send_json(envelope(404, "not found: " + path), 404)
        except ApiError as e:  # Qiniu-style error answer
            self.send_json({"error": e.msg}, e.status if 400 <= e.status < 800 else 400)
        except Exception as e:
            traceback.print_exc()
            self.send_json({"error": str(e)}, 500)

    def do_GET(self, head_only=False):
        url = urlparse(self.path)
        path = unquote(url.path.lstrip("/"))
        if path.startswith("app/"):
            self.send_json(call(path[len("app/"):], self.params(url, b""), self.base_url()))
            return
        with STORE.lock:
            stored = STORE.files.get(path)
        if stored is not None:
            self.send(200, stored[0], stored[1], head_only)
        elif path in PAGES:
            with STORE.lock:
                html = PAGES[path](Request(STORE, self.params(url, b""), self.base_url()))
            self.send(200, html.encode("utf-8"), "text/html; charset=utf-8", head_only)
        else:
            self.send(404, b"not found", "text/plain", head_only)

    def do_HEAD(self):
        self.do_GET(head_only=True)


def load_handler_modules():
    for path in sorted(glob.glob(os.path.join(HERE, "handlers", "*.py"))):
        name = "server_handlers_" + os.path.splitext(os.path.basename(path))[0]
        spec = importlib.util.spec_from_file_location(name, path)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)


def main():
    global STORE
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("APP_SERVER_PORT", "8899"))
    STORE = Store(DATA_FILE)
    load_handler_modules()
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    httpd.daemon_threads = True
    print("server stand-in listening on http://127.0.0.1:%d/ (%d calls)" % (port, len(HANDLERS)), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
