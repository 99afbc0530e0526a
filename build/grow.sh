#!/usr/bin/env bash
# Rewrites build/sources.txt with the largest set of sources that compiles (see build/grow.py).
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx1g"
start=$(date +%s)
mvn -q -B generate-sources
python3 build/grow.py "$@"
echo "grow took $(( $(date +%s) - start )) s"
