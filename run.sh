#!/usr/bin/env bash
# Builds the program and starts PlayerActivity under Robolectric; input lines come from stdin.
set -e
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never -DskipTests process-test-classes
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$(cat target/local-repo.txt)" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.player.activity.Launcher
