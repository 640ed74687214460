#!/usr/bin/env bash
# Stand-in API server (stubs/server): compiles it (JDK 17 + Gson 2.8.9 from the local Maven
# repository) and runs it in the foreground. Prints its base URL and each SMS code it "sends".
# Options: --port N (default 0 = any free port), --data FILE (seed), --url-file FILE (writes the URL).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
gson="$repo/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
[ -f "$gson" ] || mvn -q -B dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 >/dev/null
out="$(mktemp -d "${TMPDIR:-/tmp}/stub-server.XXXXXX")"
javac -nowarn -d "$out" -cp "$gson" $(find "$here/java" -name '*.java')
exec java -Djava.awt.headless=true -cp "$out:$here/data:$gson" stubs.server.StubServer "$@"
