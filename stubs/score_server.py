#!/usr/bin/env python3
"""Stand-in for the scoring server at BuildConfig.API_BASE, which cannot be had here.

A small working replacement (Python 3 standard library only) answering exactly the requests that
cc.solrotia.referee.api.ApiClient makes, under any path prefix such as /api:
  POST /login                      {username, password} -> {token, user: {username, display_name}}
  GET  /events/<event>/matches     -> {matches: [...]}   (the form Match.cloneFrom reads)
  GET  /events/<event>/teams       -> {teams: [...]}     (registered teams: club + players)
  POST /matches/<id>/actions       {event, action, payload, state}: keeps the action and stores
                                   the posted state as that match, so a refresh shows it
Every request but login needs the "Authorization: Bearer <token>" that login gave.
Users, teams and matches come from the data file (default: score_data.json beside this script);
changes live in memory for as long as the server runs.

Usage: python3 stubs/score_server.py [--port 8765] [--data FILE]
It prints "listening on <port>" once it is ready (--port 0 takes a free port), then
"action <match id> <action>" for each action it keeps.
"""
import argparse
import json
import os
import re
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class Store:
    def __init__(self, data):
        self.lock = threading.Lock()
        self.users = {u["username"]: u for u in data["users"]}
        self.events = data["events"]
        self.tokens = {}
        self.actions = []

    def login(self, username, password):
        u = self.users.get(username)
        if u is None or u["password"] != password:
            return None
        token = secrets.token_hex(16)
        with self.lock:
            self.tokens[token] = username
        return token, {"username": u["username"], "display_name": u["display_name"]}

    def post_action(self, match_id, body):
        event = self.events.get(body.get("event"))
        if event is None:
            return False
        with self.lock:
            for i, m in enumerate(event["matches"]):
                if m.get("id") == match_id:
                    self.actions.append({"match": match_id, "action": body.get("action"), "payload": body.get("payload")})
                    if isinstance(body.get("state"), dict):
                        event["matches"][i] = body["state"]
                    return True
        return False


class Handler(BaseHTTPRequestHandler):
    store = None

    def log_message(self, *args):
        pass

    def reply(self, code, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        try:
            return json.loads(self.rfile.read(n) or b"{}")
        except ValueError:
            return None

    def authorized(self):
        auth = self.headers.get("Authorization", "")
        if auth.startswith("Bearer ") and auth[7:] in self.store.tokens:
            return True
        self.reply(401, {"error": "未登录或登录已过期"})
        return False

    def do_POST(self):
        body = self.body()
        if not isinstance(body, dict):
            return self.reply(400, {"error": "请求格式错误"})
        if self.path.endswith("/login"):
            r = self.store.login(body.get("username", ""), body.get("password", ""))
            if r is None:
                return self.reply(401, {"error": "账号或密码错误"})
            return self.reply(200, {"token": r[0], "user": r[1]})
        m = re.search(r"/matches/([^/]+)/actions$", self.path)
        if m is None:
            return self.reply(404, {"error": "not found"})
        if self.authorized():
            if self.store.post_action(m.group(1), body):
                print("action %s %s" % (m.group(1), body.get("action")), flush=True)
                self.reply(200, {"ok": True})
            else:
                self.reply(404, {"error": "没有这场比赛"})

    def do_GET(self):
        m = re.search(r"/events/([^/]+)/(matches|teams)$", self.path)
        if m is None:
            return self.reply(404, {"error": "not found"})
        if self.authorized():
            event = self.store.events.get(m.group(1))
            if event is None:
                return self.reply(404, {"error": "没有这个赛事"})
            with self.store.lock:
                self.reply(200, {m.group(2): event[m.group(2)]})


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "score_data.json"))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        Handler.store = Store(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
