#!/usr/bin/env bash
# Starts the app as a device would, under Robolectric, against the server stand-in serving the
# data folder DATA (default stubs/data), and reads the device shell's commands from standard
# input: bash scripts/start.sh [DATA]. See README, "Running the app".
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
data=$(cd "${1:-$base/stubs/data}" && pwd)
mvn -B -q -f "$base/pom.xml" test-compile dependency:build-classpath \
    -Dmdep.outputFile="$base/target/host.classpath" -Dmdep.includeScope=test </dev/null >&2
cp="$base/target/test-classes:$base/target/classes:$base/target/aar-classes:$(cat "$base/target/host.classpath")"
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED -Xmx3g -cp "$cp" host.DeviceShell "$data"
