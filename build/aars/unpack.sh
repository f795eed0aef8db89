#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes go into this project's jar,
# its res/ and manifest to target/aars/<name>/ for aapt2 (build/prepare.sh).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars classes && mkdir -p aars classes
for a in aar-files/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "aars/$n" 2>/dev/null || true
  [ -f "aars/$n/classes.jar" ] && unzip -qo "aars/$n/classes.jar" -x 'META-INF/*' -d classes
done
