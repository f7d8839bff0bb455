#!/usr/bin/env bash
# Starts the stand-ins the service talks to on this machine, each only when it is not running yet,
# and returns once both answer:
# - Redis: Debian's redis-server, TLS only on REDIS_PORT, with a self-signed certificate made here,
#   the password "<REDIS_KEY>=" that RedisConfig sends, and stubs/run/truststore.jks for the JVM.
# - hudini_stub.py: the stand-in for Hudini's GraphQL API and the SEB system, on HUDINI_STUB_PORT.
# The defaults are those of src/main/resources/application.conf.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
run="$here/run"
mkdir -p "$run"
REDIS_PORT=${REDIS_PORT:-6390}
REDIS_KEY=${REDIS_KEY:-hudini-local}
HUDINI_STUB_PORT=${HUDINI_STUB_PORT:-8765}

redis() {
  redis-cli --tls --cacert "$run/redis.crt" -h 127.0.0.1 -p "$REDIS_PORT" -a "$REDIS_KEY=" --no-auth-warning "$@"
}
listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if ! redis ping 2>/dev/null | grep -q PONG; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj /CN=localhost \
    -addext "subjectAltName=IP:127.0.0.1,DNS:localhost" -keyout "$run/redis.key" -out "$run/redis.crt" 2>/dev/null
  rm -f "$run/truststore.jks"
  keytool -importcert -noprompt -alias redis-stand-in -file "$run/redis.crt" \
    -keystore "$run/truststore.jks" -storepass changeit >/dev/null 2>&1
  redis-server --port 0 --tls-port "$REDIS_PORT" --bind 127.0.0.1 --tls-cert-file "$run/redis.crt" \
    --tls-key-file "$run/redis.key" --tls-ca-cert-file "$run/redis.crt" --tls-auth-clients no \
    --requirepass "$REDIS_KEY=" --save '' --appendonly no --dir "$run" --logfile "$run/redis.log" --daemonize yes
fi
if ! listening "$HUDINI_STUB_PORT"; then
  nohup python3 "$here/hudini_stub.py" >"$run/hudini_stub.log" 2>&1 &
  started_stub=1
fi
for _ in $(seq 50); do
  if redis ping 2>/dev/null | grep -q PONG && listening "$HUDINI_STUB_PORT"; then
    # A new Hudini stand-in knows no token yet: drop the one Redis may still hold.
    [ -z "${started_stub:-}" ] || redis del HUDINITOKEN >/dev/null
    exit 0
  fi
  sleep 0.2
done
echo "stand-ins did not start: see $run" >&2
exit 1
