#!/usr/bin/env python3
"""Stand-in for Hudini, the hotel reservation GraphQL API, and for the SEB system; not the real ones.

POST /graphql takes {"query": ..., "variables": ...} and answers the operations the aggregator sends:
auth.getToken, getHotelAvailability, getHotelLeadAvailability, createHotelBooking, getBookingDetails,
updateHotelBooking and cancelHotelBooking. Every other call needs a token that it issued (else 401).
Answers are computed from the arguments, its own small inventory below and the bookings it keeps in
memory; it returns all the fields it knows, whatever the query selects.
POST /seb/employee-bookings plays the SEB system: it records employee booking updates.
Standard library only. Port, username and password come from HUDINI_STUB_PORT, HUDINI_USERNAME and
HUDINI_PASSWORD, with the defaults of src/main/resources/application.conf.
"""
import datetime
import json
import os
import re
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(os.environ.get("HUDINI_STUB_PORT", "8765"))
USERNAME = os.environ.get("HUDINI_USERNAME", "aggregator")
PASSWORD = os.environ.get("HUDINI_PASSWORD", "local-secret")

# rooms: code -> (guests a room holds, rooms in inventory, sold-out nights)
# rates: (room, rate code, kind, price of one night for one room); kinds: standard, package,
# member (members only), offer, promotion. A member pays MEMBER_SHARE of a standard rate.
# closed: (first night, last night, status) when the hotel sells nothing.
HOTELS = {
    "TAJMUM": {"id": 101, "name": "Harbour Palace Mumbai", "currency": "INR", "tax": 0.18,
               "rooms": {"DLX": (3, 5, []), "STE": (4, 2, ["2027-03-11"])},
               "rates": [("DLX", "RACK", "standard", 9000), ("DLX", "BB", "standard", 10500),
                         ("STE", "RACK", "standard", 18000), ("DLX", "SPAPKG", "package", 14000),
                         ("STE", "HONEYMOON", "package", 21000), ("STE", "MEMSTE", "member", 15500),
                         ("DLX", "MEMDLX", "member", 7800), ("DLX", "STAY3", "offer", 8400),
                         ("STE", "STAY3", "offer", 16800), ("DLX", "PRM10", "promotion", 8100),
                         ("STE", "PRM10", "promotion", 16200), ("DLX", "PRM20", "promotion", 7200)],
               "closed": [("2027-04-01", "2027-04-03", "Sold Out"), ("2027-05-10", "2027-05-10", "Closed")]},
    "LAKEUDR": {"id": 102, "name": "Lake Palace Udaipur", "currency": "INR", "tax": 0.18,
                "rooms": {"LUX": (2, 4, [])},
                "rates": [("LUX", "RACK", "standard", 25000), ("LUX", "MEMLUX", "member", 21000)],
                "closed": [("2027-06-01", "2027-06-30", "Closed")]},
    "SEADXB": {"id": 201, "name": "Sea View Dubai", "currency": "AED", "tax": 0.1,
               "rooms": {"KNG": (2, 6, []), "FAM": (4, 2, [])},
               "rates": [("KNG", "RACK", "standard", 900), ("FAM", "RACK", "standard", 1400),
                         ("KNG", "BB", "standard", 1050)],
               "closed": [("2027-05-12", "2027-05-12", "No Sell")]},
}
MEMBER_SHARE = 0.9
PROMOS = {"SUMMER": ["PRM10"], "FLASH": ["PRM20"]}
COUPONS = {"SAVE10": {"rates": ["PRM10"], "share": 0.9, "used": False},
           "WELCOME": {"rates": ["PRM10"], "share": 0.85, "used": True}}

TOKENS = set()
BOOKINGS = {}
SEB_RECORDS = {}
LOCK = threading.Lock()


# ---------------------------------------------------------------- GraphQL reading
class Query:
    """Reads the root field of a GraphQL document and its arguments, with $variables filled in."""
    TOKEN = re.compile(r'"(?:[^"\\]|\\.)*"|-?\d+(?:\.\d+)?(?:[eE][+-]?\d+)?|\w+|[^\s,]')

    def __init__(self, text, variables):
        self.tokens, self.i, self.variables = self.TOKEN.findall(text), 0, variables or {}

    def take(self):
        self.i += 1
        return self.tokens[self.i - 1]

    def peek(self):
        return self.tokens[self.i] if self.i < len(self.tokens) else None

    def value(self):
        token = self.take()
        if token == "$":
            return self.variables.get(self.take())
        if token in "{[":
            items = {} if token == "{" else []
            while self.peek() not in "}]":
                if token == "{":
                    key = self.take()
                    self.take()
                    items[key] = self.value()
                else:
                    items.append(self.value())
            self.take()
            return items
        if token.startswith('"'):
            return json.loads(token)
        if re.match(r"-?\d", token):
            return json.loads(token)
        return {"true": True, "false": False, "null": None}.get(token, token)

    def field(self):
        name, args = self.take(), {}
        if self.peek() == "(":
            self.take()
            while self.peek() != ")":
                key = self.take()
                self.take()
                args[key] = self.value()
            self.take()
        return name, args

    def root(self):
        """The path to the first field with arguments (auth.getToken) or the root field, and its arguments."""
        if self.peek() in ("query", "mutation"):
            self.take()
            if self.peek() not in ("(", "{"):
                self.take()
            if self.peek() == "(":
                while self.take() != ")":
                    pass
        self.take()
        path, args = [], {}
        while True:
            name, args = self.field()
            path.append(name)
            if args or self.peek() != "{":
                return path, args
            self.take()


# ---------------------------------------------------------------- inventory
def dates(first, last):
    """ISO dates from first to last, both included."""
    day, end = datetime.date.fromisoformat(first), datetime.date.fromisoformat(last)
    while day <= end:
        yield day.isoformat()
        day += datetime.timedelta(days=1)


def nights(start, end):
    """The nights of a stay: from start up to the day before end."""
    return list(dates(start, (datetime.date.fromisoformat(end) - datetime.timedelta(days=1)).isoformat()))


def closure(hotel, night):
    return next((status for first, last, status in hotel["closed"] if first <= night <= last), None)


def price(hotel, amount):
    amount = round(amount, 2)
    tax = round(amount * hotel["tax"], 2)
    code = "GST" if hotel["currency"] == "INR" else "VAT"
    return {"amount": amount, "tax": {"amount": tax, "breakDown": [
        {"amount": tax, "code": code, "isInclusive": False, "isPayAtProperty": False, "isPerStay": True}]}}


def availability_failure(status, date, level, information):
    return {"additionalInformation": information, "productStatus": status, "date": date, "level": level}


def availability(products, failure=None, error_code=None, message=None):
    return {"products": products, "leastRestrictiveFailure": failure, "errorCode": error_code, "message": message}


def share_of(kind, rate_code, ask, coupon):
    """The share of the rate's price that the request pays, or None when it does not ask for the rate."""
    if ask.get("couponCode"):
        return coupon["share"] if kind == "promotion" and rate_code in coupon["rates"] else None
    if ask.get("promoCode"):
        return 1 if kind == "promotion" and rate_code in PROMOS.get(ask["promoCode"], []) else None
    if ask.get("rateCode"):
        return 1 if rate_code == ask["rateCode"] and kind != "member" else None
    if ask.get("rateFilter") == "MEMBER":
        return {"standard": MEMBER_SHARE, "member": 1}.get(kind)
    return 1 if kind in ("standard", "package") else None


def get_hotel_availability(args):
    ask = args["hotelAvailability"]
    hotel = HOTELS.get(ask.get("hotelId"))
    if hotel is None:
        return availability([], None, "HOTEL_NOT_FOUND", "No hotel %s" % ask.get("hotelId"))
    stay = nights(ask["startDate"], ask["endDate"])
    for night in stay:
        status = closure(hotel, night)
        if status:
            return availability([], availability_failure(status, night, "HOTEL", hotel["name"]))
    coupon = COUPONS.get(ask.get("couponCode"))
    if ask.get("couponCode") and coupon is None:
        return availability([], None, "INVALID_COUPON", "Unknown coupon %s" % ask["couponCode"])
    if coupon and coupon["used"]:
        return availability([], None, "COUPON_ALREADY_USED", "Coupon %s is used" % ask["couponCode"])
    rooms = ask.get("numRooms") or 1
    guests = (ask.get("adults") or 1) + (ask.get("children") or 0)
    products, failure = [], None
    for room_code, rate_code, kind, nightly in hotel["rates"]:
        holds, inventory, sold_out = hotel["rooms"][room_code]
        share = share_of(kind, rate_code, ask, coupon)
        if share is None or ask.get("roomCode") not in (None, room_code):
            continue
        sold = [night for night in stay if night in sold_out]
        if sold:
            failure = failure or availability_failure("Sold Out", sold[0], "ROOM", room_code)
        elif rooms > inventory or guests > holds * rooms:
            failure = failure or availability_failure("NoAvailableInventory", ask["startDate"], "ROOM", room_code)
        else:
            products.append({"roomCode": room_code, "rateCode": rate_code, "isPackage": kind == "package",
                             "price": price(hotel, nightly * share * rooms * len(stay))})
    return availability(products, None if products else failure)


def get_hotel_lead_availability(args):
    ask = args["input"]
    hotel = HOTELS.get(ask.get("hotelId"))
    if hotel is None:
        return {"leadAvailability": [], "errorCode": "HOTEL_NOT_FOUND", "message": "No hotel %s" % ask.get("hotelId")}
    rooms = ask.get("numRooms") or 1
    guests = (ask.get("adults") or 1) + (ask.get("children") or 0)
    leads = []
    for day in dates(ask["startDate"], ask["endDate"]):
        lead = {"date": day, "price": None, "leastRestrictiveFailure": None}
        prices = [nightly * rooms for room_code, _, kind, nightly in hotel["rates"]
                  if kind == "standard" and day not in hotel["rooms"][room_code][2]
                  and rooms <= hotel["rooms"][room_code][1] and guests <= hotel["rooms"][room_code][0] * rooms]
        closed = closure(hotel, day)
        if closed or not prices:
            lead["leastRestrictiveFailure"] = {"level": "HOTEL" if closed else "ROOM",
                                               "cause": closed or "Sold Out", "overrideAllowed": False}
        else:
            lead["price"] = float(min(prices))
            if hotel["currency"] == "INR":
                lead["tax"] = {"amount": price(hotel, min(prices))["tax"]["amount"]}
        leads.append(lead)
    return {"leadAvailability": leads, "errorCode": None, "message": None}


# ---------------------------------------------------------------- bookings
def booking_error(code, message):
    return {"errorCode": code, "message": message}


def rate_of(hotel, room_code, rate_code):
    return next((rate for rate in hotel["rates"] if rate[0] == room_code and rate[1] == rate_code), None)


def booking_price(hotel, amount, share=1.0):
    booked = price(hotel, amount * share)
    return dict(booked, fees={"amount": 0.0, "breakDown": []}, discounts=[],
                totalAmount=round(booked["amount"] + booked["tax"]["amount"], 2))


def create_hotel_booking(args):
    ask = args["input"]
    hotel = HOTELS.get(ask.get("hotelId"))
    if hotel is None or not ask.get("products"):
        return dict(booking_error("INVALID_BOOKING", "A hotel and at least one product are needed"), reservations=None)
    itinerary = str(secrets.randbelow(9 * 10 ** 7) + 10 ** 7)
    made = []
    for booked in ask["products"]:
        product, stay = booked.get("product") or {}, nights(booked["startDate"], booked["endDate"])
        rate = rate_of(hotel, product.get("roomCode"), product.get("rateCode"))
        if rate is None or not stay:
            return dict(booking_error("RATE_NOT_FOUND", "No rate %s for room %s" % (
                product.get("rateCode"), product.get("roomCode"))), reservations=None)
        made.append((booked, product, stay, rate))
    reservations = []
    for booked, product, stay, rate in made:
        number = "%s%06d" % (ask["hotelId"][:3], secrets.randbelow(10 ** 6))
        night, stay_price = booking_price(hotel, rate[3]), booking_price(hotel, rate[3], len(stay))
        notification = ask.get("notification") or {}
        with LOCK:
            BOOKINGS[number] = {
                "crsConfirmationNumber": number, "itineraryNumber": itinerary, "status": "Confirmed",
                "cancellationNumber": None, "hotel": {"code": ask["hotelId"], "id": hotel["id"], "name": hotel["name"]},
                "guests": [{"personName": {"firstName": ask.get("firstName"), "lastName": ask.get("lastName"),
                                           "prefix": None},
                            "emailAddress": [dict(email, default=i == 0)
                                             for i, email in enumerate(ask.get("emailAddress") or [])],
                            "contactNumbers": [], "payments": [], "marketingOptIn": False, "role": "Booker",
                            "startDate": booked["startDate"], "endDate": booked["endDate"]}],
                "roomStay": {"startDate": booked["startDate"], "endDate": booked["endDate"], "numRooms": 1,
                             "guestCount": [{"ageQualifyingCode": "ADULT", "numGuests": product.get("adults") or 1},
                                            {"ageQualifyingCode": "CHILD", "numGuests": product.get("children") or 0}],
                             "products": [{"roomCode": rate[0], "rateCode": rate[1], "startDate": booked["startDate"],
                                           "endDate": booked["endDate"],
                                           "depositFee": {"amount": night["totalAmount"], "dueDays": 7,
                                                          "dueType": "BeforeArrival", "taxInclusive": True,
                                                          "isPrePayment": False, "type": "FirstNight"},
                                           "noShowFeeAmount": {"taxInclusive": "true",
                                                               "value": int(night["totalAmount"])}}]},
                "roomPrices": {"averagePrice": {"price": night},
                               "totalPrice": {"price": stay_price},
                               "priceBreakdowns": [{"startDate": booked["startDate"], "endDate": booked["endDate"],
                                                    "price": stay_price}]},
                "notification": notification_of(notification),
                "deposit": {"dueDate": booked["startDate"], "amount": night["totalAmount"],
                            "amountWithoutTax": night["amount"], "status": "Due"},
                "noShowCharge": {"amount": night["totalAmount"]},
                "onPropertyInstructions": {"chargeRoutingList": []}}
        reservations.append({"crsConfirmationNumber": number, "itineraryNumber": itinerary})
    return {"reservations": reservations, "errorCode": None, "message": None}


def notification_of(notification):
    comments = notification.get("deliveryComments")
    return {"bookingComment": notification.get("bookingComment"),
            "deliveryComments": [comments] if isinstance(comments, dict) else comments or [],
            "sendBookerEmail": True, "sendGuestEmail": True}


def get_booking_details(args):
    ask = args["input"]
    booking = BOOKINGS.get(ask.get("crsConfirmationNumber"))
    if booking is None or booking["hotel"]["code"] != ask.get("hotelId"):
        return dict(booking_error("BOOKING_NOT_FOUND", "No booking %s at %s" % (
            ask.get("crsConfirmationNumber"), ask.get("hotelId"))), reservations=None)
    return {"reservations": [booking], "errorCode": None, "message": None}


def update_hotel_booking(args):
    ask = args["input"]
    number = ask.get("crsConfirmationNumber")
    with LOCK:
        booking = BOOKINGS.get(number)
        if booking is None or booking["status"] == "Cancelled":
            return dict(booking_error("BOOKING_NOT_FOUND", "No open booking %s" % number),
                        crsConfirmationNumber=number, status=None)
        guest, new = booking["guests"][0], ask.get("guest") or {}
        if new.get("personName"):
            guest["personName"] = new["personName"]
        if new.get("emailAddress"):
            guest["emailAddress"] = [dict(email, type="Primary", default=i == 0)
                                     for i, email in enumerate(new["emailAddress"])]
        if new.get("contactNumbers") is not None:
            guest["contactNumbers"] = new["contactNumbers"]
        if new.get("payments") is not None:
            guest["payments"] = [{"type": pay.get("type"), "paymentCard": {
                "cardCode": pay["paymentCard"].get("cardCode"), "cardHolder": pay["paymentCard"].get("cardHolder"),
                "cardNumber": "XXXX" + pay["paymentCard"].get("cardNumber", "")[-4:],
                "expireDate": pay["paymentCard"].get("expireDate")}} for pay in new["payments"]]
        if ask.get("notification"):
            booking["notification"] = notification_of(ask["notification"])
        booking["status"] = "Modified"
    return {"crsConfirmationNumber": number, "status": "Modified", "errorCode": None, "message": None}


def cancel_hotel_booking(args):
    ask = args["input"]
    number = ask.get("crsConfirmationNumber")
    with LOCK:
        booking = BOOKINGS.get(number)
        if booking is None or booking["hotel"]["code"] != ask.get("hotelId"):
            return 404, {"error": {"code": "BOOKING_NOT_FOUND", "message": "No booking %s" % number}}
        if booking["status"] == "Cancelled":
            return dict(booking_error("ALREADY_CANCELLED", "Booking %s is cancelled" % number),
                        cancellationNumber=booking["cancellationNumber"])
        booking["status"] = "Cancelled"
        booking["cancellationNumber"] = "CX" + number
    return {"cancellationNumber": booking["cancellationNumber"], "errorCode": None, "message": None}


OPERATIONS = {"getHotelAvailability": get_hotel_availability,
              "getHotelLeadAvailability": get_hotel_lead_availability,
              "createHotelBooking": create_hotel_booking, "getBookingDetails": get_booking_details,
              "updateHotelBooking": update_hotel_booking, "cancelHotelBooking": cancel_hotel_booking}


def get_token(args):
    if args.get("username") != USERNAME or args.get("password") != PASSWORD:
        return 200, {"data": None, "errors": [{"message": "Invalid credentials", "path": ["auth", "getToken"]}]}
    token = secrets.token_hex(16)
    with LOCK:
        TOKENS.add(token)
    return 200, {"data": {"auth": {"getToken": {"accessToken": token, "expiresIn": 3600, "tokenType": "Bearer"}}},
                 "errors": []}


def graphql(body, authorization):
    path, args = Query(body.get("query", ""), body.get("variables")).root()
    if path == ["auth", "getToken"]:
        return get_token(args)
    scheme, _, token = (authorization or "").partition(" ")
    if scheme != "Bearer" or token not in TOKENS:
        return 401, {"errors": [{"message": "Unauthorized", "path": path}]}
    operation = OPERATIONS.get(path[0])
    if operation is None:
        return 400, {"errors": [{"message": "Unknown field %s" % path[0], "path": path}]}
    result = operation(args)
    if isinstance(result, tuple):
        return result
    return 200, {"data": {path[0]: result}, "errors": []}


def seb_update(body):
    number = body.get("crsConfirmationNumber")
    if not number:
        return 400, {"status": "REJECTED", "message": "The update names no employee booking"}
    with LOCK:
        replaced = number in SEB_RECORDS
        SEB_RECORDS[number] = body
        count = len(SEB_RECORDS)
    return 200, {"status": "UPDATED" if replaced else "RECORDED",
                 "message": "Employee %s recorded for booking %s at %s; %d employee bookings on record" % (
                     body.get("employeeId"), number, body.get("hotelId"), count)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
            if self.path == "/graphql":
                status, answer = graphql(body, self.headers.get("Authorization"))
            elif self.path == "/seb/employee-bookings":
                status, answer = seb_update(body)
            else:
                status, answer = 404, {"errors": [{"message": "No such path"}]}
        except (ValueError, KeyError, TypeError, IndexError, AttributeError) as error:
            status, answer = 400, {"errors": [{"message": "Bad request: %r" % error}]}
        data = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
