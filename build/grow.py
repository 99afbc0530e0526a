#!/usr/bin/env python3
"""Finds the largest set of sources that compiles and writes it to build/sources.txt.

Starts from every source file (src/main/java + stubs/android), compiles (Kotlin with only the set's Java files
visible, then javac over only the set's Java files), drops every file that has an error, and repeats until the
set compiles cleanly. Each file is written on its own line, so a file that later lands in a listed folder waits
outside until a grow takes it in.
Run it after a change that brings files in: `python3 build/grow.py` (needs `mvn -q generate-sources` first;
build/grow.sh does both).
"""
import os
import shutil
import sys
import time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import compile as c  # noqa: E402


def main():
    everything = c.all_sources()
    current = set(everything)
    out = os.path.join(c.T, "grow/classes")
    work = os.path.join(c.T, "grow/work")
    started = time.time()
    round_no = 0
    while True:
        round_no += 1
        shutil.rmtree(out, ignore_errors=True)
        files = sorted(current)
        kotlin_errors, java_errors = c.compile_set(files, out, work, kotlin_only=True)
        stage = "Kotlin"
        if not kotlin_errors:
            kotlin_errors, java_errors = [], c.compile_java([f for f in files if f.endswith(".java")], out, out, work)
            stage = "Java"
        bad = {f for f, _, _ in kotlin_errors + java_errors}
        if any(f not in current for f in bad):
            strays = sorted(f for f in bad if f not in current)[:5]
            sys.exit("errors outside the set (see %s): %s" % (work, strays))
        print("[grow] round %d (%s): %d files, %d with errors, %.0f s"
              % (round_no, stage, len(files), len(bad), time.time() - started), flush=True)
        if not bad:
            break
        current -= bad
    lines = sorted(os.path.relpath(f, c.ROOT) for f in current)
    with open(c.LIST, "w") as f:
        f.write("# The listed set: the sources the normal build compiles (one folder or file a line, relative to the\n"
                "# project root). Written by build/grow.py; everything else waits in place until it compiles.\n")
        f.write("".join(line + "\n" for line in lines))
    kt = sum(1 for f in current if f.endswith(".kt"))
    print("[grow] %d of %d files compile (%d Kotlin, %d Java); %d lines written to %s"
          % (len(current), len(everything), kt, len(current) - kt, len(lines), os.path.relpath(c.LIST, c.ROOT)))


if __name__ == "__main__":
    main()
