"""Stand-in handlers for the shop, orders, delivery addresses, finance, experts, courses and information calls (survey E).

Goods (goodsListTypes, goodsList, goodsMain, goodsDetail, goodsSeller) belong to sellers (sellerList, sellerTypes,
sellerDetail, sellerStoreList) and carry a type ("1" 农资 / "2" 农机), a class (goodsClasses), a purpose (goodsPurposes)
and a brand (goodsBrands). Orders (orderStart, orderSubmit, orderList, orderDetail, orderCancel, orderPay) and
delivery addresses (addressList, addressSave, addressDefault, addressDel) belong to the logged-in user. An order is
waitConfirm when placed, waitPayment once the seller has confirmed it (seed data), waitDeliver once paid, then waitGet,
complete; waitConfirm and waitPayment orders can be cancelled. Its total is count x unit price, plus the seller's
freight for delivery.

Finance products (homeFinance, financeDetail) with their banner ads; financeSubmit stores a loan application.
Experts (expertDetail, expertCourse, expertOrder_1: a booking; isOrder tells whether the user has one to come).
Courses (courseFilters, courseList, courseDetail): a course is tagged with ids of the crop / work / level lists and has
an expert; courseList keeps the courses carrying every id the call sends, whichever field it comes in.
Information (informationType, informationList, informationDetail).

Pictures and course videos are files of the stand-in's file store (seed data names them by key, "seed/...");
answers give full URLs. Pages: GET h5/ad.html?id= (a banner's page) and h5/information.html?id= (an article).
"""

import hashlib
import html
import json
import os
import re
import struct
import time
import zlib

import server
from server import api, ApiError, find_by, paginate, now_ms, web_page

MOBILE_RE = re.compile(r"^1[3-9]\d{9}$")
REGIONS_FILE = os.path.join(server.HERE, "..", "..", "src", "main", "res", "raw", "regions.json")


# ---------------------------------------------------------------- files and URLs

def png_bytes(key, size=48):
    """A small solid PNG whose colour comes from the key (a placeholder picture for seed data)."""
    rgb = hashlib.md5(key.encode("utf-8")).digest()[:3]
    raw = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def mp4_bytes():
    """An empty MP4 (ftyp and a movie header of duration 0, no tracks): a placeholder for a course video."""
    def box(kind, data):
        return struct.pack(">I", 8 + len(data)) + kind + data

    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    mvhd = (struct.pack(">IIIII", 0, 0, 0, 1000, 0) + struct.pack(">IH", 0x10000, 0x100) + b"\x00" * 10 + matrix
            + b"\x00" * 24 + struct.pack(">I", 1))
    return box(b"ftyp", b"isom" + struct.pack(">I", 512) + b"isomiso2mp41") + box(b"moov", box(b"mvhd", mvhd))


def seed_files(value):
    """Puts a placeholder file in the file store for every "seed/..." key (.png, .mp4) in value (walked recursively)."""
    if isinstance(value, dict):
        for v in value.values():
            seed_files(v)
    elif isinstance(value, list):
        for v in value:
            seed_files(v)
    elif isinstance(value, str) and value.startswith("seed/") and value not in server.STORE.files:
        if value.endswith(".png"):
            server.store_file(value, png_bytes(value), "image/png")
        elif value.endswith(".mp4"):
            server.store_file(value, mp4_bytes(), "video/mp4")


def url_of(req, key):
    """A stored file (file-store key or full URL) as a full URL; "" for none."""
    if not key:
        return ""
    return key if "://" in key else req.file_url(key)


def page_url(req, path):
    return req.base_url + path


def html_of(req, text):
    """HTML text of seed data, where {NET_URL} stands for the stand-in's base URL."""
    return (text or "").replace("{NET_URL}", req.base_url)


def newest_first(items):
    return sorted(items, key=lambda r: r.get("createDate", 0), reverse=True)


def must_find(req, table, value, what, param="id"):
    """The record of the table with that id; ApiError when the call sent none (param) or it is unknown."""
    if not value:
        raise ApiError(300, "缺少参数: " + param)
    item = find_by(req.store.table(table), "id", value)
    if item is None:
        raise ApiError(300, what + "不存在")
    return item


# ---------------------------------------------------------------- goods and sellers

def name_of(req, table, item_id):
    item = find_by(req.store.table(table), "id", item_id) if item_id else None
    return item["name"] if item else ""


def goods_out(req, g):
    out = dict(g)
    out["firstImage"] = url_of(req, g.get("firstImage"))
    out["brand"] = name_of(req, "goodsBrands", g.get("brandId"))
    return out


def seller_out(req, s):
    out = {k: v for k, v in s.items() if k != "freight"}
    out["logo"] = url_of(req, s.get("logo"))
    return out


def class_list(items):
    return [{"id": c["id"], "name": c["name"]} for c in items]


@api
def goodsListTypes(req):
    """The goods list's filter columns: purposes (commodityClasss2) and brands (commodityClasss3)."""
    return {"commodityClasss2": class_list(req.store.table("goodsPurposes")),
            "commodityClasss3": class_list(req.store.table("goodsBrands"))}


@api
def goodsList(req):
    """Goods of a type, purpose and brand (each left out when empty), newest first, paged."""
    wanted = {f: req.get(f, "").strip() for f in ("type", "purposeId", "brandId")}
    items = [g for g in req.store.table("goods") if all(not v or str(g.get(f)) == v for f, v in wanted.items())]
    return [goods_out(req, g) for g in paginate(newest_first(items), req)]


@api
def goodsMain(req):
    """The classes of a goods type (commodityClass) and the goods of one of them (commoditys; the first class when
    no id is sent)."""
    kind = req.require("type")
    classes = [c for c in req.store.table("goodsClasses") if str(c.get("type")) == kind]
    class_id = req.get("id", "").strip()
    if not class_id and classes:
        class_id = classes[0]["id"]
    if class_id and not any(str(c["id"]) == class_id for c in classes):
        raise ApiError(300, "分类不存在")
    goods = [g for g in req.store.table("goods") if str(g.get("type")) == kind and str(g.get("classId")) == class_id]
    return {"commoditys": [goods_out(req, g) for g in newest_first(goods)], "commodityClass": class_list(classes)}


@api
def goodsDetail(req):
    return goods_out(req, must_find(req, "goods", req.get("id"), "商品"))


@api
def sellerList(req):
    return [seller_out(req, s) for s in paginate(req.store.table("sellers"), req)]


@api
def sellerTypes(req):
    """The seller (institution) and the goods classes it sells (commodityClass)."""
    seller = must_find(req, "sellers", req.get("id"), "商家")
    class_ids = set(str(g.get("classId")) for g in req.store.table("goods") if str(g.get("sellerId")) == str(seller["id"]))
    classes = [c for c in req.store.table("goodsClasses") if str(c["id"]) in class_ids]
    return {"institution": seller_out(req, seller), "commodityClass": class_list(classes)}


@api
def goodsSeller(req):
    """A seller's goods, of one class when classId is sent, newest first, paged."""
    seller = must_find(req, "sellers", req.get("sellerId"), "商家", "sellerId")
    class_id = req.get("classId", "").strip()
    items = [g for g in req.store.table("goods")
             if str(g.get("sellerId")) == str(seller["id"]) and (not class_id or str(g.get("classId")) == class_id)]
    return [goods_out(req, g) for g in paginate(newest_first(items), req)]


@api
def sellerDetail(req):
    return seller_out(req, must_find(req, "sellers", req.get("id"), "商家"))


def stores_of(req, seller_id):
    return [s for s in req.store.table("sellerStores") if str(s.get("sellerId")) == str(seller_id)]


def store_out(s):
    return {k: s.get(k) for k in ("id", "name", "mobile", "address")}


@api
def sellerStoreList(req):
    seller = must_find(req, "sellers", req.get("sellerId"), "商家", "sellerId")
    return [store_out(s) for s in stores_of(req, seller["id"])]


# ---------------------------------------------------------------- delivery addresses

_REGIONS = None


def region_area(region_id):
    """The last two names of the region's path in the app's region file ("市 区"), or None when unknown."""
    global _REGIONS
    if _REGIONS is None:
        _REGIONS = {}
        try:
            with open(REGIONS_FILE, encoding="utf-8") as f:
                top = json.load(f)
        except (OSError, ValueError):
            top = []

        def walk(nodes, path):
            for n in nodes:
                names = path + [n.get("region_name", "")]
                _REGIONS[str(n.get("region_id"))] = " ".join(names[-2:])
                walk(n.get("children") or [], names)

        walk(top, [])
    return _REGIONS.get(str(region_id))


ADDRESS_FIELDS = ("id", "people", "mobile", "address", "area", "regionId", "isDefault")


def addresses_of(req, user):
    return [a for a in req.store.table("addresses") if str(a.get("userId")) == str(user["id"])]


def address_out(a):
    return {k: a.get(k) for k in ADDRESS_FIELDS}


def own_address(req, user, address_id):
    if not address_id:
        raise ApiError(300, "缺少参数: id")
    a = find_by(addresses_of(req, user), "id", address_id)
    if a is None:
        raise ApiError(300, "地址不存在")
    return a


@api
def addressList(req):
    """The user's addresses, the default one first."""
    user = req.need_user()
    return [address_out(a) for a in sorted(addresses_of(req, user), key=lambda a: not a.get("isDefault"))]


@api
def addressSave(req):
    """Adds (isAdd true) or changes (id) one of the user's addresses: people, mobile, regionId, address (area is
    taken from the region when the region file knows it)."""
    user = req.need_user()
    people, mobile, region_id, detail = req.require("people", "mobile", "regionId", "address")
    if not MOBILE_RE.match(mobile):
        raise ApiError(300, "请输入正确手机号")
    if len(detail.strip()) < 5:
        raise ApiError(300, "详细地址至少5个字")
    area = region_area(region_id) or req.get("area", "")
    mine = addresses_of(req, user)
    if req.bool("isAdd"):
        a = {"id": req.store.new_id("addresses"), "userId": str(user["id"]), "isDefault": not mine}
        req.store.table("addresses").append(a)
    else:
        a = own_address(req, user, req.get("id"))
    a.update(people=people, mobile=mobile, regionId=region_id, area=area, address=detail)
    return True


@api
def addressDefault(req):
    user = req.need_user()
    chosen = own_address(req, user, req.get("id"))
    for a in addresses_of(req, user):
        a["isDefault"] = a is chosen
    return True


@api
def addressDel(req):
    user = req.need_user()
    gone = own_address(req, user, req.get("id"))
    req.store.table("addresses").remove(gone)
    rest = addresses_of(req, user)
    if gone.get("isDefault") and rest:
        rest[0]["isDefault"] = True
    return True


# ---------------------------------------------------------------- orders

def order_out(req, o):
    out = {k: v for k, v in o.items() if k not in ("userId", "sellerId", "addressId", "storeId")}
    seller = find_by(req.store.table("sellers"), "id", o.get("sellerId"))
    out["institution"] = seller_out(req, seller) if seller else None
    out["commodityTrans"] = [dict(t, fullComImage=url_of(req, t.get("fullComImage"))) for t in o.get("commodityTrans", [])]
    return out


def own_order(req, user, order_id):
    if not order_id:
        raise ApiError(300, "缺少参数: id")
    o = find_by(req.store.table("orders"), "id", order_id)
    if o is None or str(o.get("userId")) != str(user["id"]):
        raise ApiError(300, "订单不存在")
    return o


def default_address(req, user):
    mine = addresses_of(req, user)
    return next((a for a in mine if a.get("isDefault")), mine[0] if mine else None)


@api
def orderStart(req):
    """What the order form needs: the goods (commodity), its seller (institution), the seller's first store and the
    user's default address (reAddress)."""
    user = req.need_user()
    goods = must_find(req, "goods", req.get("goodsId"), "商品", "goodsId")
    seller = find_by(req.store.table("sellers"), "id", goods.get("sellerId"))
    stores = stores_of(req, goods.get("sellerId"))
    address = default_address(req, user)
    return {"commodity": goods_out(req, goods), "institution": seller_out(req, seller) if seller else None,
            "store": store_out(stores[0]) if stores else None, "reAddress": address_out(address) if address else None}


@api
def orderSubmit(req):
    """Places an order for count pieces of the goods, delivered to addressId or picked up at storeId."""
    user = req.need_user()
    goods = must_find(req, "goods", req.get("goodsId"), "商品", "goodsId")
    count = req.int("count", 0)
    if count < 1:
        raise ApiError(300, "请选择购买数量")
    address_id = req.get("addressId", "").strip()
    store_id = req.get("storeId", "").strip()
    seller = find_by(req.store.table("sellers"), "id", goods.get("sellerId")) or {}
    now = now_ms()
    order = {"userId": str(user["id"]), "status": "waitConfirm", "count": count,
             "createDate": now, "modifyDate": now, "sellerId": str(goods.get("sellerId")), "price": goods["referencePrice"],
             "remark": req.get("desc", ""), "validTime": goods.get("validTime", ""),
             "commodityTrans": [{"goodsId": goods["id"], "fullComImage": goods.get("firstImage", ""), "name": goods["name"],
                                 "standard": goods.get("standard", ""), "univalent": str(goods["referencePrice"]),
                                 "conunt": str(count)}]}
    if store_id:
        if not goods.get("isStore"):
            raise ApiError(300, "此商品不支持自提")
        store = find_by(stores_of(req, goods.get("sellerId")), "id", store_id)
        if store is None:
            raise ApiError(300, "请选择自提门店")
        order.update(shippMethod="自提", storeId=store["id"], sName=store["name"], sMobile=store["mobile"],
                     sAddress=store["address"], cAddress=store["address"], people=user.get("name") or user.get("username"),
                     cMobile=user.get("mobile", ""), freight=0.0, stockTime=goods.get("sinceStockTime", ""))
    elif address_id:
        a = find_by(addresses_of(req, user), "id", address_id)
        if a is None:
            raise ApiError(300, "请选择配送地址")
        order.update(shippMethod="配送", addressId=a["id"], people=a["people"], cMobile=a["mobile"],
                     cAddress=("%s %s" % (a.get("area", ""), a["address"])).strip(), freight=float(seller.get("freight", 0.0)),
                     stockTime=goods.get("dcStockTime", ""))
    else:
        raise ApiError(300, "请选择配送地址")
    dis_time = req.int("disTime", 0)
    order["disTime"] = time.strftime("%Y-%m-%d", time.localtime(dis_time / 1000)) if dis_time > 0 else ""
    order["moneyTotle"] = round(count * float(goods["referencePrice"]) + order["freight"], 2)
    order["id"] = req.store.new_id("orders")
    order["orderNumber"] = "DD%s%04d" % (time.strftime("%Y%m%d", time.localtime(now / 1000)), int(order["id"]))
    req.store.table("orders").append(order)
    return order_out(req, order)


@api
def orderList(req):
    """The user's orders of one status (all for "" / "null"), newest first, paged."""
    user = req.need_user()
    status = req.get("status", "").strip()
    if status == "null":
        status = ""
    items = [o for o in req.store.table("orders")
             if str(o.get("userId")) == str(user["id"]) and (not status or o.get("status") == status)]
    return [order_out(req, o) for o in paginate(newest_first(items), req)]


@api
def orderDetail(req):
    user = req.need_user()
    return order_out(req, own_order(req, user, req.get("id")))


@api
def orderCancel(req):
    user = req.need_user()
    o = own_order(req, user, req.get("id"))
    if o.get("status") not in ("waitConfirm", "waitPayment"):
        raise ApiError(300, "该订单不能取消")
    o["status"] = "cancel"
    o["modifyDate"] = now_ms()
    return True


@api
def orderPay(req):
    """Pays a waitPayment order; only offline payment is taken here. The order then waits for delivery."""
    user = req.need_user()
    pay_type = req.require("type")
    o = own_order(req, user, req.get("id"))
    if pay_type != "offline":
        raise ApiError(300, "暂不支持该支付方式")
    if o.get("status") != "waitPayment":
        raise ApiError(300, "该订单不是待支付状态")
    o.update(status="waitDeliver", mode=pay_type, modifyDate=now_ms())
    return {"id": o["id"], "orderNumber": o["orderNumber"], "status": o["status"], "mode": pay_type,
            "moneyTotle": o["moneyTotle"]}


# ---------------------------------------------------------------- finance

def finance_out(req, f):
    out = {k: v for k, v in f.items() if k != "institutionId"}
    out["image"] = url_of(req, f.get("image"))
    inst = find_by(req.store.table("financeInstitutions"), "id", f.get("institutionId"))
    out["institution"] = dict(inst, image=url_of(req, inst.get("image"))) if inst else None
    out["applyNumber"] = str(sum(1 for a in req.store.table("financeApplications") if str(a.get("financeId")) == str(f["id"])))
    for key in ("basicDescription", "applicationInformation", "applicationProcess", "productDetails", "mettersAttention"):
        out[key] = html_of(req, f.get(key))
    return out


@api
def homeFinance(req):
    """The finance page: banner ads (adList) and a page of products (productList)."""
    ads = [{"id": a["id"], "image": url_of(req, a.get("image")), "url": page_url(req, a["url"]) if a.get("url") else ""}
           for a in req.store.table("financeAds")]
    products = paginate(newest_first(req.store.table("finances")), req)
    return {"adList": ads, "productList": [finance_out(req, f) for f in products]}


@api
def financeDetail(req):
    return finance_out(req, must_find(req, "finances", req.get("id"), "金融产品"))


@api
def financeSubmit(req):
    """Stores a loan application for the product id: crop (type), mu, money, name, mobile, address."""
    user = req.need_user()
    finance = must_find(req, "finances", req.get("id"), "金融产品")
    crop, mu, money, name, mobile, address = req.require("type", "mu", "money", "name", "mobile", "address")
    try:
        money_value = float(money)
    except ValueError:
        raise ApiError(300, "请填写申请金额")
    if money_value <= 0:
        raise ApiError(300, "请填写申请金额")
    req.store.table("financeApplications").append({
        "id": req.store.new_id("financeApplications"), "financeId": str(finance["id"]), "userId": str(user["id"]),
        "type": crop, "mu": mu, "money": money, "name": name, "mobile": mobile, "address": address,
        "status": "waitAudit", "createDate": now_ms()})
    return True


@web_page("h5/ad.html")
def ad_page(req):
    ad = find_by(req.store.table("financeAds"), "id", req.get("id", ""))
    if ad is None:
        return "<html><head><meta charset='utf-8'><title>未找到</title></head><body><p>页面不存在</p></body></html>"
    return ("<html><head><meta charset='utf-8'><title>%s</title></head><body><h3>%s</h3><img src='%s'/><p>%s</p>"
            "</body></html>" % (html.escape(ad.get("title", "")), html.escape(ad.get("title", "")),
                                url_of(req, ad.get("image")), html.escape(ad.get("content", ""))))


# ---------------------------------------------------------------- experts and courses

def expert_out(req, e):
    user = req.user
    now = now_ms()
    out = dict(e)
    out["image"] = url_of(req, e.get("image"))
    out["introduce"] = html_of(req, e.get("introduce"))
    out["successfulCase"] = html_of(req, e.get("successfulCase"))
    out["isOrder"] = bool(user) and any(
        str(b.get("expertId")) == str(e["id"]) and str(b.get("userId")) == str(user["id"]) and b.get("time", 0) > now
        for b in req.store.table("expertOrders"))
    return out


def course_out(req, c):
    out = {k: v for k, v in c.items() if k not in ("chapters", "tags", "expertId")}
    out["image"] = url_of(req, c.get("image"))
    out["introduce"] = html_of(req, c.get("introduce"))
    out["chapterNumber"] = str(len(c.get("chapters", [])))
    for key in ("playNumber", "collectionNumber", "likeNumber"):
        out[key] = str(c.get(key, 0))
    out["isRecommend"] = "1" if c.get("isRecommend") else "0"
    return out


@api
def expertDetail(req):
    return expert_out(req, must_find(req, "expertProfiles", req.get("id"), "专家"))


@api
def expertCourse(req):
    """The expert's courses (all courses for an empty expertId), newest first, paged."""
    expert_id = req.get("expertId", "").strip()
    if expert_id:
        must_find(req, "expertProfiles", expert_id, "专家", "expertId")
    items = [c for c in req.store.table("courses") if not expert_id or str(c.get("expertId")) == expert_id]
    return [course_out(req, c) for c in paginate(newest_first(items), req)]


@api
def expertOrder_1(req):
    """Books the expert id: name, mobile, time (ms, in the future), type (1 / 2), address, desc, images."""
    user = req.need_user()
    expert = must_find(req, "expertProfiles", req.get("id"), "专家")
    name, mobile, address, desc = req.require("name", "mobile", "address", "desc")
    when = req.int("time", 0)
    if when <= now_ms():
        raise ApiError(300, "请选择正确预约时间")
    kind = req.int("type", 0)
    if kind not in (1, 2):
        raise ApiError(300, "请选择预约方式")
    images = req.json("images", [])
    if not isinstance(images, list):
        raise ApiError(300, "参数格式错误: images")
    req.store.table("expertOrders").append({
        "id": req.store.new_id("expertOrders"), "expertId": str(expert["id"]), "userId": str(user["id"]), "name": name,
        "mobile": mobile, "time": when, "type": kind, "address": address, "desc": desc,
        "images": [str(i) for i in images], "createDate": now_ms()})
    return True


@api
def courseFilters(req):
    """The course list's filter columns: crops (zwList), farm work (nwList), experts (zjList), levels (yyList)."""
    filters = req.db.get("courseFilters", {})
    return {"zwList": filters.get("zwList", []), "nwList": filters.get("nwList", []),
            "zjList": [{"id": e["id"], "name": e["name"]} for e in req.store.table("expertProfiles")],
            "yyList": filters.get("yyList", [])}


@api
def courseList(req):
    """Courses carrying every filter id sent (nwId, nzId, nrId, fsId: ids of any of the four columns; an expert id
    matches the course's expert), newest first, paged."""
    wanted = [req.get(f, "").strip() for f in ("nwId", "nzId", "nrId", "fsId")]
    wanted = [w for w in wanted if w]
    items = [c for c in req.store.table("courses")
             if all(w in [str(t) for t in c.get("tags", [])] + [str(c.get("expertId"))] for w in wanted)]
    return [course_out(req, c) for c in paginate(newest_first(items), req)]


@api
def courseDetail(req):
    """One course (curriculum; counts a play), its expert, its chapters (chapterList) and other recommended courses."""
    course = must_find(req, "courses", req.get("id"), "课程")
    course["playNumber"] = int(course.get("playNumber", 0)) + 1
    expert = find_by(req.store.table("expertProfiles"), "id", course.get("expertId"))
    tags = set(course.get("tags", []))
    others = [c for c in newest_first(req.store.table("courses"))
              if c is not course and (c.get("isRecommend") or tags & set(c.get("tags", [])))]
    chapters = [dict(ch, url=url_of(req, ch.get("url")), image=url_of(req, ch.get("image"))) for ch in course.get("chapters", [])]
    return {"curriculum": course_out(req, course), "expert": expert_out(req, expert) if expert else None,
            "recommendList": [course_out(req, c) for c in others[:4]], "chapterList": chapters}


# ---------------------------------------------------------------- information

def information_out(req, i):
    out = {k: v for k, v in i.items() if k != "typeId"}
    out["image"] = url_of(req, i.get("image"))
    out["content"] = html_of(req, i.get("content"))
    return out


@api
def informationType(req):
    return [{k: t.get(k) for k in ("id", "name", "seoTitle")} for t in req.store.table("informationTypes")]


@api
def informationList(req):
    """Articles of one type (all for an empty typeId), newest first, paged."""
    type_id = req.get("typeId", "").strip()
    items = [i for i in req.store.table("informations") if not type_id or str(i.get("typeId")) == type_id]
    return [information_out(req, i) for i in paginate(newest_first(items), req)]


@api
def informationDetail(req):
    return information_out(req, must_find(req, "informations", req.get("id"), "资讯"))


@web_page("h5/information.html")
def information_page(req):
    info = find_by(req.store.table("informations"), "id", req.get("id", ""))
    if info is None:
        return "<html><head><meta charset='utf-8'><title>未找到</title></head><body><p>页面不存在</p></body></html>"
    return ("<html><head><meta charset='utf-8'><title>%s</title></head><body><h3>%s</h3><p>%s</p>%s</body></html>"
            % (html.escape(info["title"]), html.escape(info["title"]), html.escape(info.get("author", "")),
               html_of(req, info.get("content"))))


# ---------------------------------------------------------------- start

def _start():
    db = server.STORE.data
    for key in ("sellers", "goods", "orders", "financeInstitutions", "financeAds", "finances", "expertProfiles",
                "courses", "informations"):
        seed_files(db.get(key, []))


_start()
