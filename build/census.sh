#!/usr/bin/env bash
# Compiles EVERYTHING (src/main/java + stubs/android + generated R), not only the listed set, going on past
# errors, and writes the census into target/census/: summary.txt (totals), errors-per-file.txt,
# clean-files.txt (files with zero errors), errors.txt, kotlinc.log, javac.log. Not part of CI.
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx1g"
start=$(date +%s)
mvn -q -B generate-sources
rm -rf target/census
python3 build/compile.py --all --out target/census/classes --report target/census --keep-going
echo "census took $(( $(date +%s) - start )) s; see target/census/"
