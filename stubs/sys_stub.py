# Stand-in on port 8090 for the sys service (pharmacy storages) and the reverse-geocoding API.
import json
from http.server import BaseHTTPRequestHandler, HTTPServer

# id, onLine, addrIdent, and the centre (latitude, longitude) of its area
STORAGES = [("2024042515142937970", "1", "Guangdong-Shenzhen-Futian", 22.54, 114.05),
            ("202401290919222322", "1", "Hunan-Changsha-Yuelu", 28.23, 112.94),
            ("4", "0", "Hubei-Wuhan-Hongshan", 30.5, 114.34)]


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())

    def do_POST(self):
        dto = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        records = [dict(zip(("id", "onLine", "addrIdent"), s)) for s in STORAGES]
        self.answer({"code": 200, "data": {"records": [r for r in records if all(
            v is None or r.get(k, v) == v for k, v in dto.items())]}})

    def do_GET(self):
        lat, lng = map(float, self.path.split("location=")[1].split(","))
        s = min(STORAGES, key=lambda s: (s[3] - lat) ** 2 + (s[4] - lng) ** 2)
        self.answer({"status": 0, "result": {"addressComponent": dict(zip(("province", "city", "district"), s[2].split("-")))}})


HTTPServer(("localhost", 8090), Handler).serve_forever()
