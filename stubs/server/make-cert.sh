#!/usr/bin/env bash
# Makes the stand-in server's key and a truststore that holds its certificate, once per build
# directory, and again when stubs/hosts changes. The certificate names every host in stubs/hosts.
set -euo pipefail
dir=$1
san=$(awk '!/^#/ && NF > 1 { printf "%sdns:%s", (n++ ? "," : ""), $2 }' "$(dirname "$0")/../hosts")
[ -f "$dir/truststore.p12" ] && [ "$(cat "$dir/san")" = "$san" ] && exit 0
rm -rf "$dir"
mkdir -p "$dir"
echo "$san" > "$dir/san"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
    -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass standin -file "$dir/standin.cer"
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass standin
