# Stand-in on port 8090 for the sys service (pharmacy storages).
import json
from http.server import BaseHTTPRequestHandler, HTTPServer

# id, onLine, addrIdent
STORAGES = [("2024042515142937970", "1", "Guangdong-Shenzhen-Futian"),
            ("202401290919222322", "1", "Hunan-Changsha-Yuelu"),
            ("4", "0", "Hubei-Wuhan-Hongshan")]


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
            v in (None, r.get(k, v)) for k, v in dto.items())]}})


HTTPServer(("localhost", 8090), Handler).serve_forever()
