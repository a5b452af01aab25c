#!/usr/bin/env bash
# Stand-in for the Authorization service, which is not part of this project: prints an HS256 JWT
# for the claims given as JSON, signed with renvazo.auth.secret (from RENVAZO_AUTH_SECRET, else
# from src/main/resources/application.properties). The token expires in an hour unless the claims
# carry their own "exp".
# Usage: stubs/auth-token.sh '{"userId":"u1","businessId":7,"roles":["ROLE_ADDRESS_ADMIN"],"privileges":[]}'
set -euo pipefail
claims=${1:?claims JSON}
secret=${RENVAZO_AUTH_SECRET:-$(sed -n 's/^renvazo\.auth\.secret=//p' "$(dirname "$0")/../src/main/resources/application.properties")}
b64url() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
now=$(date +%s)
case "$claims" in *'"exp"'*) ;; *) claims="{\"iat\":$now,\"exp\":$((now + 3600)),${claims#\{}";; esac
header=$(printf '%s' '{"alg":"HS256","typ":"JWT"}' | b64url)
payload=$(printf '%s' "$claims" | b64url)
signature=$(printf '%s' "$header.$payload" | openssl dgst -sha256 -hmac "$secret" -binary | b64url)
printf '%s.%s.%s\n' "$header" "$payload" "$signature"
