#!/usr/bin/env python3
"""Android side of the build, run by Maven in generate-sources (after the AARs are copied to target/aars/).

- explodes each AAR's classes.jar and libs/*.jar into target/aar-classes (kept as the libraries' class folder)
  and links them into target/classes; test AARs go into target/test-classes;
- rewrites the app's and the AARs' res/ into what Debian's aapt v1 (API-29 framework) accepts;
- runs aapt: the app's R.java, R.txt and the packaged resources (target/resources.ap_) for Robolectric;
- writes each library package's R from its AAR's R.txt with the final ids, and the app's BuildConfig (the fields the code reads);
- writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.yandex.dalveto.androidapp"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_SDK = 29
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FALLBACK_MANIFEST = os.path.join(ROOT, "build/AndroidManifest.xml")
SKIP = re.compile(r"^META-INF/(.*\.(MF|SF|RSA|DSA)|versions/.*)$|^module-info\.class$")


def log(msg):
    print("[prepare] " + msg, flush=True)


def explode_jar(zf_or_path, dest):
    with zipfile.ZipFile(zf_or_path) as z:
        for info in z.infolist():
            if info.is_dir() or SKIP.match(info.filename):
                continue
            target = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, "wb") as out:
                shutil.copyfileobj(src, out)


def explode_aar(aar, dest):
    import io
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                explode_jar(io.BytesIO(z.read(name)), dest)


def link_tree(src, dest):
    for folder, _, files in os.walk(src):
        out = os.path.join(dest, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            target = os.path.join(out, f)
            if not os.path.exists(target):
                os.link(os.path.join(folder, f), target)


def stamp_matches(path, content):
    return os.path.exists(path) and open(path).read() == content


def explode_all():
    main_aars = sorted(glob.glob(os.path.join(T, "aars/main/*.aar")))
    test_aars = sorted(glob.glob(os.path.join(T, "aars/test/*.aar")))
    lib_classes = os.path.join(T, "aar-classes")
    stamp = os.path.join(T, "aar-classes.stamp")
    listing = "\n".join(os.path.basename(a) for a in main_aars + test_aars)
    if not stamp_matches(stamp, listing):
        shutil.rmtree(lib_classes, ignore_errors=True)
        for aar in main_aars:
            explode_aar(aar, lib_classes)
        for aar in test_aars:
            explode_aar(aar, os.path.join(T, "test-classes"))
        open(stamp, "w").write(listing)
        log("exploded %d AARs (+%d for tests)" % (len(main_aars), len(test_aars)))
    link_tree(lib_classes, os.path.join(T, "classes"))
    return main_aars


def framework_public():
    """Public android: resources of the framework aapt links against, as {type: {name}}."""
    cache = os.path.join(T, "framework-public.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = re.findall(r"spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000", out)
        os.makedirs(T, exist_ok=True)
        open(cache, "w").write("\n".join("%s/%s" % n for n in names))
    public = {}
    for line in open(cache).read().split():
        kind, name = line.split("/", 1)
        public.setdefault(kind, set()).add(name)
    return public


class ResRewriter:
    """Rewrites aapt2-era resource syntax into what aapt v1 accepts (see shared build facts, section 3)."""

    def __init__(self, public):
        self.attrs = public.get("attr", set())
        self.public = public
        self.macros = {}
        self.ids = set()
        self.renamed_attrs = {}
        self.dropped = set()

    @staticmethod
    def folder_kept(folder):
        m = re.search(r"-v(\d+)(-|$)", folder)
        return not m or int(m.group(1)) <= FRAMEWORK_SDK

    def collect_macros(self, res):
        for f in glob.glob(os.path.join(res, "values*/*.xml")):
            text = open(f, encoding="utf-8").read()
            for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", text, re.S):
                self.macros[name] = value.strip()

    def inline_macros(self, text):
        for _ in range(10):
            new = re.sub(r"@macro/([\w.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    def android_attr_known(self, name):
        return name in self.attrs

    def rewrite_values(self, text):
        text = re.sub(r"\s*<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)\s*</dimen>", r'<item type="dimen" name="\1">\2</item>', text)

        def attr_decl(m):
            name, rest = m.group(2), m.group(1) + " " + m.group(3)
            fmt = re.search(r"format=\"([^\"]*)\"", rest)
            rest = re.sub(r"\s*format=\"[^\"]*\"", "", rest).strip()
            rest = (" " + rest) if rest not in (">", "/>") else rest
            if self.android_attr_known(name):
                return "<attr name=\"android:%s\"%s" % (name, rest)
            self.renamed_attrs.setdefault("android_" + name, fmt.group(1) if fmt else None)
            return "<attr name=\"android_%s\"%s" % (name, rest)
        text = re.sub(r"<attr\s+([^>]*?)name=\"android:(\w+)\"([^>]*>)", attr_decl, text)

        def style_item(m):
            if self.android_attr_known(m.group(1)):
                return m.group(0)
            self.dropped.add("android:" + m.group(1))
            return ""
        text = re.sub(r"\s*<item\s+name=\"android:(\w+)\"\s*(/>|>.*?</item>)", style_item, text, flags=re.S)
        return text

    def rewrite_xml(self, text):
        def attribute(m):
            if self.android_attr_known(m.group(1)):
                return m.group(0)
            self.dropped.add("android:" + m.group(1))
            return ""
        return re.sub(r"\s+android:(\w+)\s*=\s*\"[^\"]*\"", attribute, text)

    def rewrite(self, res, dest):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for folder in sorted(os.listdir(res)):
            src_folder = os.path.join(res, folder)
            if not os.path.isdir(src_folder) or not self.folder_kept(folder):
                continue
            out_folder = os.path.join(dest, folder)
            os.makedirs(out_folder, exist_ok=True)
            for f in os.listdir(src_folder):
                src, out = os.path.join(src_folder, f), os.path.join(out_folder, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(src, out)
                    continue
                text = open(src, encoding="utf-8").read()
                text = self.inline_macros(text)
                self.ids.update(re.findall(r"@\+id/([\w.]+)", text))
                text = self.rewrite_values(text) if folder.startswith("values") else self.rewrite_xml(text)
                open(out, "w", encoding="utf-8").write(text)

    def write_generated(self, dest):
        values = os.path.join(dest, "values")
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(values)
        with open(os.path.join(values, "ids.xml"), "w") as f:
            f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
            for name in sorted(self.ids):
                f.write("    <item type=\"id\" name=\"%s\"/>\n" % name)
            f.write("</resources>\n")
        with open(os.path.join(values, "attrs.xml"), "w") as f:
            f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
            for name, fmt in sorted(self.renamed_attrs.items()):
                f.write("    <attr name=\"%s\" format=\"%s\"/>\n" % (name, fmt or "reference|string|integer|float|boolean|color|dimension"))
            f.write("</resources>\n")


def aar_manifest_package(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r"package=\"([\w.]+)\"", open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def unpack_res(aars):
    """Takes res/, R.txt and the manifest out of each AAR into target/aar-res/<name>/ (once per AAR set)."""
    base = os.path.join(T, "aar-res")
    stamp = os.path.join(T, "aar-res.stamp")
    listing = "\n".join(os.path.basename(a) for a in aars)
    if not stamp_matches(stamp, listing):
        shutil.rmtree(base, ignore_errors=True)
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                        z.extract(entry, os.path.join(base, name))
        open(stamp, "w").write(listing)
    return [os.path.join(base, os.path.basename(a)[:-4]) for a in aars]


def read_r_txt(path):
    """R.txt lines as [(java type, kind, name, value)]."""
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def write_library_rs(aar_dirs, app_r_txt, out_root):
    final = {(kind, name): (jtype, value) for jtype, kind, name, value in read_r_txt(app_r_txt)}
    packages = {}
    for d in aar_dirs:
        pkg, r_txt = aar_manifest_package(d), os.path.join(d, "R.txt")
        if pkg and pkg != APP_PACKAGE and os.path.exists(r_txt):
            for jtype, kind, name, _ in read_r_txt(r_txt):
                packages.setdefault(pkg, {}).setdefault(kind, {})[name] = jtype
    missing = 0
    for pkg, kinds in sorted(packages.items()):
        lines = ["package %s;" % pkg, "", "public final class R {"]
        for kind in sorted(kinds):
            lines.append("    public static final class %s {" % kind)
            for name, jtype in sorted(kinds[kind].items()):
                jtype_final, value = final.get((kind, name), (jtype, None))
                if value is None:
                    missing += 1
                    value = "{ }" if jtype == "int[]" else "0"
                lines.append("        public static final %s %s = %s;" % (jtype, name, value))
            lines.append("    }")
        lines.append("}")
        out = os.path.join(out_root, pkg.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "w").write("\n".join(lines) + "\n")
    log("library R classes: %d packages, %d symbols missing from the final R.txt (set to 0)" % (len(packages), missing))


def main():
    aars = explode_all()
    aar_dirs = unpack_res(aars)
    rewriter = ResRewriter(framework_public())
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, "res")):
            rewriter.collect_macros(os.path.join(d, "res"))
    app_res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(app_res):
        rewriter.collect_macros(app_res)

    rewritten = os.path.join(T, "res-rewritten")
    res_args = []
    if os.path.isdir(app_res):
        rewriter.rewrite(app_res, os.path.join(rewritten, "_app"))
        res_args += ["-S", os.path.join(rewritten, "_app")]
    with_res = [d for d in aar_dirs if os.path.isdir(os.path.join(d, "res"))]
    with_res.sort(key=lambda d: (aar_manifest_package(d) != "com.google.android.material", os.path.basename(d)))
    for d in with_res:
        out = os.path.join(rewritten, os.path.basename(d))
        rewriter.rewrite(os.path.join(d, "res"), out)
        res_args += ["-S", out]
    rewriter.write_generated(os.path.join(rewritten, "_generated"))
    res_args += ["-S", os.path.join(rewritten, "_generated")]
    if rewriter.dropped:
        log("android: attributes the API-%d framework lacks, dropped: %s" % (FRAMEWORK_SDK, " ".join(sorted(rewriter.dropped))))

    manifest = MANIFEST if os.path.exists(MANIFEST) else FALLBACK_MANIFEST
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    r_dir = os.path.join(T, "r")
    os.makedirs(r_dir, exist_ok=True)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "--output-text-symbols", r_dir] + res_args
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    log("aapt: R and %s from %s, %d resource folders" % (os.path.relpath(apk, ROOT), os.path.relpath(manifest, ROOT), len(res_args) // 2))
    write_library_rs(aar_dirs, os.path.join(r_dir, "R.txt"), gen)
    with open(os.path.join(gen, APP_PACKAGE.replace(".", "/"), "BuildConfig.java"), "w") as f:
        f.write("package %s;\n\npublic final class BuildConfig {\n    public static final int PASSPORT_ENVIRONMENT = 1;\n}\n" % APP_PACKAGE)

    config = os.path.join(T, "generated-test-resources/config/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
