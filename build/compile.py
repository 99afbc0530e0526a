#!/usr/bin/env python3
"""Compiles the app: Kotlin first (K2JVMCompiler of kotlin-compiler-embeddable run directly, with the parcelize and
kotlinx-serialization plugins, the Java sources visible to it), then javac with Kotlin's output on the class path.
The generated R classes (target/generated-sources/r) are always compiled.

  build/compile.py                      the listed set (build/sources.txt) into target/classes (Maven's compile phase)
  build/compile.py --all --out DIR      everything (src/main/java + stubs/android), going on past errors
  build/compile.py --list FILE --out DIR
  build/compile.py --tests              the Kotlin tests (src/test/java) into target/test-classes, before Maven's
                                        javac compiles the Java tests

With --report DIR it writes the errors per file (see census.sh). Exits 1 on errors unless --keep-going.
Needs target/ prepared by Maven (`mvn -q generate-sources`: class path, AARs, R).
"""
import argparse
import collections
import glob
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
ALL_ROOTS = ["src/main/java", "stubs/android"]
LIST = os.path.join(ROOT, "build/sources.txt")
HEAP = os.environ.get("DALVETO_COMPILER_HEAP", "4g")
CRASH = re.compile(r"^File being compiled: (\S+\.kt)")
ERROR = re.compile(r"^(?:e: )?(?:file://)?([^:\s][^:]*\.(?:kt|java))(?::(\d+))?(?::(\d+))?: error: (.*)$")


def sources_under(path):
    full = os.path.join(ROOT, path)
    if os.path.isfile(full):
        return [full]
    found = []
    for folder, _, files in os.walk(full):
        found += [os.path.join(folder, f) for f in files if f.endswith((".kt", ".java"))]
    return found


def read_list(path):
    """The listed set: one folder or file a line, relative to the project root; '#' starts a comment."""
    files = set()
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            files.update(sources_under(line))
    return sorted(files)


def all_sources():
    files = []
    for root in ALL_ROOTS:
        if os.path.isdir(os.path.join(ROOT, root)):
            files += sources_under(root)
    return sorted(files)


def class_path(extra, listing="classpath.txt"):
    jars = open(os.path.join(T, listing)).read().strip().split(os.pathsep)
    return os.pathsep.join([p for p in jars if p] + [os.path.join(T, "aar-classes")] + extra)


def generated_r():
    return sorted(glob.glob(os.path.join(T, "generated-sources/r/**/*.java"), recursive=True))


def write_args(path, args):
    with open(path, "w") as f:
        for a in args:
            f.write('"%s"\n' % a.replace("\\", "\\\\").replace('"', '\\"'))


def run(cmd, log):
    with open(log, "w") as out:
        return subprocess.run(cmd, stdout=out, stderr=subprocess.STDOUT, cwd=ROOT).returncode


def errors_in(log):
    found = []
    for line in open(log, encoding="utf-8", errors="replace"):
        m = ERROR.match(line.rstrip("\n"))
        if m:
            found.append((os.path.join(ROOT, m.group(1)), int(m.group(2) or 0), m.group(4)))
        m = CRASH.match(line)
        if m:
            found.append((os.path.join(ROOT, m.group(1)), 0, "the Kotlin compiler's back end failed on this file"))
    return found


def compile_kotlin(kt, java, out, work, tests=False):
    """Returns the list of (file, line, message) errors."""
    if not kt:
        return []
    plugins = sorted(glob.glob(os.path.join(T, "kotlinc-plugins/*.jar")))
    if tests:
        main = os.path.join(T, "classes")
        cp = class_path([main, out], "test-classpath.txt")
        extra = ["-module-name", "dalveto_test", "-Xfriend-paths=" + main]
    else:
        cp = class_path([])
        extra = ["-module-name", "dalveto"]
    args = ["-d", out, "-classpath", cp, "-jvm-target", "17", "-Xjvm-default=all",
            "-no-stdlib", "-no-reflect", "-nowarn",
            # android-all marks the framework with android.annotation.Nullable, which the SDK's android.jar
            # gives Kotlin as "recently nullable" (a warning): read it the same way.
            "-Xnullability-annotations=@android.annotation:warn"] + extra
    args += ["-Xplugin=" + p for p in plugins]
    args += kt + java + ([] if tests else generated_r())
    argfile = os.path.join(work, "kotlinc.args")
    write_args(argfile, args)
    compiler = os.pathsep.join(sorted(glob.glob(os.path.join(T, "kotlinc/*.jar"))))
    log = os.path.join(work, "kotlinc.log")
    code = run(["java", "-Xmx" + HEAP, "-Xss8m", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile], log)
    errors = errors_in(log)
    if code != 0 and not errors:
        sys.stdout.write(open(log, errors="replace").read()[-5000:])
        errors = [("<kotlinc>", 0, "kotlinc failed, see %s" % log)]
    return errors


def compile_java(java, out, kotlin_out, work):
    files = java + generated_r()
    args = ["-d", out, "-cp", class_path([kotlin_out, out]), "--release", "17", "-encoding", "UTF-8",
            "-nowarn", "-Xmaxerrs", "1000000", "-Xmaxwarns", "0", "-XDshould-stop.ifError=FLOW",
            "-implicit:none"] + files
    argfile = os.path.join(work, "javac.args")
    with open(argfile, "w") as f:
        f.write("\n".join('"%s"' % a for a in args))
    log = os.path.join(work, "javac.log")
    code = run(["javac", "-J-Xmx" + HEAP, "@" + argfile], log)
    errors = errors_in(log)
    if code != 0 and not errors:
        sys.stdout.write(open(log, errors="replace").read()[-5000:])
        errors = [("<javac>", 0, "javac failed, see %s" % log)]
    return errors


def compile_set(files, out, work, kotlin_only=False):
    """Compiles files (Kotlin, then Java) into out; returns (kotlin errors, java errors)."""
    os.makedirs(out, exist_ok=True)
    os.makedirs(work, exist_ok=True)
    kt = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    kotlin_errors = compile_kotlin(kt, java, out, work)
    if kotlin_only:
        return kotlin_errors, []
    java_errors = compile_java(java, out, out, work)
    return kotlin_errors, java_errors


def report(files, kotlin_errors, java_errors, folder):
    os.makedirs(folder, exist_ok=True)
    per_file = collections.Counter(f for f, _, _ in kotlin_errors + java_errors)
    rel = lambda p: os.path.relpath(p, ROOT) if p.startswith("/") else p
    with open(os.path.join(folder, "errors-per-file.txt"), "w") as f:
        for path, n in per_file.most_common():
            f.write("%d\t%s\n" % (n, rel(path)))
    clean = [p for p in files if per_file[p] == 0]
    with open(os.path.join(folder, "clean-files.txt"), "w") as f:
        f.write("".join(rel(p) + "\n" for p in clean))
    with open(os.path.join(folder, "errors.txt"), "w") as f:
        for path, line, msg in kotlin_errors + java_errors:
            f.write("%s:%d: %s\n" % (rel(path), line, msg))
    kt = [p for p in files if p.endswith(".kt")]
    java = [p for p in files if p.endswith(".java")]
    summary = [
        "Kotlin errors: %d in %d of %d .kt files" % (len(kotlin_errors), len({f for f, _, _ in kotlin_errors}), len(kt)),
        "Java errors: %d in %d of %d .java files" % (len(java_errors), len({f for f, _, _ in java_errors}), len(java)),
        "Files with zero errors: %d of %d" % (len(clean), len(files)),
    ]
    open(os.path.join(folder, "summary.txt"), "w").write("\n".join(summary) + "\n")
    print("\n".join(summary))


def main():
    p = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    p.add_argument("--all", action="store_true", help="compile every source file")
    p.add_argument("--list", default=LIST, help="the listed set to compile (default build/sources.txt)")
    p.add_argument("--out", default=os.path.join(T, "classes"))
    p.add_argument("--report", help="write the error census into this folder")
    p.add_argument("--keep-going", action="store_true", help="exit 0 even with errors")
    p.add_argument("--tests", action="store_true", help="compile the Kotlin tests")
    a = p.parse_args()
    if a.tests:
        tests = sources_under("src/test/java") if os.path.isdir(os.path.join(ROOT, "src/test/java")) else []
        kt = [f for f in tests if f.endswith(".kt")]
        work = os.path.join(T, "compile-work", "test-classes")
        os.makedirs(work, exist_ok=True)
        errors = compile_kotlin(kt, [f for f in tests if f.endswith(".java")], os.path.join(T, "test-classes"), work, tests=True)
        for path, line, msg in errors[:200]:
            print("%s:%d: error: %s" % (path, line, msg))
        if errors:
            sys.exit("%d Kotlin test errors" % len(errors))
        print("[compile] %d Kotlin test sources compiled" % len(kt))
        return
    files = all_sources() if a.all else read_list(a.list)
    work = os.path.join(T, "compile-work", os.path.basename(os.path.abspath(a.out)))
    kotlin_errors, java_errors = compile_set(files, a.out, work)
    if a.report:
        report(files, kotlin_errors, java_errors, a.report)
        for name in ("kotlinc.log", "javac.log"):
            if os.path.exists(os.path.join(work, name)):
                shutil.copyfile(os.path.join(work, name), os.path.join(a.report, name))
    elif kotlin_errors or java_errors:
        for path, line, msg in (kotlin_errors + java_errors)[:200]:
            print("%s:%d: error: %s" % (path, line, msg))
        print("%d Kotlin and %d Java errors" % (len(kotlin_errors), len(java_errors)))
    else:
        print("[compile] %d sources compiled" % len(files))
    if (kotlin_errors or java_errors) and not a.keep_going:
        sys.exit(1)


if __name__ == "__main__":
    main()
