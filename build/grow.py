#!/usr/bin/env python3
"""Finds the largest set of sources that compiles and writes it to build/sources.txt.

Starts from every source file (src/main/java + stubs/android), compiles (Kotlin with only the set's Java files
visible, then javac over only the set's Java files), drops every file that has an error, and repeats until the
set compiles cleanly. Each file is written on its own line, so a file that later lands in a listed folder waits
outside until a grow takes it in.
Run it after a change that brings files in: `python3 build/grow.py` (needs `mvn -q generate-sources` first;
build/grow.sh does both). `build/grow.sh PATH...` starts instead from the listed set plus the given folders or
files: quicker, but it finds only what those bring in.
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
    if len(sys.argv) > 1:
        # quicker: start from the listed set plus the given folders or files
        current = set(c.read_list(c.LIST)) | {f for path in sys.argv[1:] for f in c.sources_under(path)}
        current &= set(everything)
    kotlin_out = os.path.join(c.T, "grow/kotlin-classes")
    java_out = os.path.join(c.T, "grow/java-classes")
    work = os.path.join(c.T, "grow/work")
    started = time.time()
    round_no = 0
    checked_against = None  # the Java files Kotlin last compiled cleanly with
    java_clean = True
    while True:
        round_no += 1
        java = sorted(f for f in current if f.endswith(".java"))
        if checked_against is None or (java_clean and checked_against != set(java)):
            # Kotlin sees only the set's Java files, so it is checked again whenever Java files were dropped
            stage = "Kotlin"
            shutil.rmtree(kotlin_out, ignore_errors=True)
            errors, _ = c.compile_set(sorted(current), kotlin_out, work, kotlin_only=True)
            if not errors:
                checked_against = set(java)
        else:
            stage = "Java"
            shutil.rmtree(java_out, ignore_errors=True)
            os.makedirs(java_out)
            errors = c.compile_java(java, java_out, kotlin_out, work)
        bad = {f for f, _, _ in errors}
        if any(f not in current for f in bad):
            strays = sorted(f for f in bad if f not in current)[:5]
            sys.exit("errors outside the set (see %s): %s" % (work, strays))
        print("[grow] round %d (%s): %d files, %d with errors, %.0f s"
              % (round_no, stage, len(current), len(bad), time.time() - started), flush=True)
        if stage == "Java":
            java_clean = not bad
            if java_clean and checked_against == set(java):
                break
        current -= bad
    lines = sorted(os.path.relpath(f, c.ROOT) for f in current)
    with open(c.LIST, "w") as f:
        f.write("# The listed set: the sources the normal build compiles (one file a line, relative to the project\n"
                "# root). Written by build/grow.py; everything else waits in place until it compiles.\n")
        f.write("".join(line + "\n" for line in lines))
    kt = sum(1 for f in current if f.endswith(".kt"))
    print("[grow] %d of %d files compile (%d Kotlin, %d Java); %d lines written to %s"
          % (len(current), len(everything), kt, len(current) - kt, len(lines), os.path.relpath(c.LIST, c.ROOT)))


if __name__ == "__main__":
    main()
