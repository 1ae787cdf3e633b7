#!/usr/bin/env python3
"""Build step run by Maven before the compilers (generate-sources).

1. Unpacks each AAR that Maven copied to target/deps: its classes.jar (and libs/*.jar) into
   target/classes, where javac, kotlinc and surefire see them; its res/ for aapt.
2. Copies src/main/java, less the paths in build/excluded.txt, to target/app-sources: the
   sources that the build compiles.
3. Pins the resource ids that the code holds as numbers (the int tables of app.resources and the
   other ResourceIds/StringIds classes) in a public.xml, so that R and those numbers agree.
4. Links src/main/res and the AARs' res/ with Debian's aapt into R.java for the app's package and
   for each package whose R the code or a library reads, and into target/resources.ap_, which
   Robolectric loads through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, zipfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# packages whose R the code imports, besides the manifest's package and the AARs' packages
CODE_R_PACKAGES = ["com.ixmerex.fan", "com.cynetor.vncore", "com.selrodor.live", "com.cynetor.vnorderui",
                   "com.zenritor.android.androidexperiencesdk"]
# type ids of the numbers in the code (0x7fTTEEEE). Attributes (type 0x04 in the code) are not
# pinned: aapt 1 must give them the first type, 0x01.
TYPE_IDS = {0x03: "array", 0x05: "bool", 0x06: "color", 0x07: "dimen", 0x08: "drawable",
            0x0a: "id", 0x0b: "integer", 0x0d: "layout", 0x11: "plurals", 0x13: "string", 0x14: "style"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "attr": "attr", "plurals": "plurals", "array": "array",
              "string-array": "array", "integer-array": "array", "drawable": "drawable", "fraction": "fraction"}


def unpack_aars():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    aars = []
    deps = os.path.join(T, "deps")
    for name in sorted(os.listdir(deps)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(T, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(deps, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            # Kotlin finds top-level functions through META-INF/*.kotlin_module
                            if not entry.endswith("/") and (not entry.startswith("META-INF/")
                                                            or entry.endswith(".kotlin_module")):
                                z.extract(entry, classes)
            # aapt 1 knows no <id name=".."/> element, which newer AARs use
            for root, _, files in os.walk(os.path.join(out, "res")):
                for f in files:
                    if root.split(os.sep)[-1].startswith("values") and f.endswith(".xml"):
                        path = os.path.join(root, f)
                        text = open(path, encoding="utf-8").read()
                        fixed = text.replace("<id ", '<item type="id" ')
                        if fixed != text:
                            open(path, "w", encoding="utf-8").write(fixed)
        package = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
        res = os.path.join(out, "res")
        # the old support library lends classes alone: its res would define androidx's again
        if package.startswith("android.support"):
            res = None
        aars.append((package, res if res and os.path.isdir(res) and os.listdir(res) else None))
    return aars


def copy_sources():
    excluded = []
    with open(os.path.join(ROOT, "build", "excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip().rstrip("/")
            if line:
                excluded.append(line)
    out = os.path.join(T, "app-sources")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(SRC):
        for name in files:
            path = os.path.relpath(os.path.join(root, name), SRC)
            if any(path == e or path.startswith(e + "/") for e in excluded):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            shutil.copy2(os.path.join(SRC, path), os.path.join(out, path))


def defined_resources(res_dirs):
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if kind != "values":
                    found.add((kind, name.split(".")[0]))
                if not name.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8", errors="replace").read()
                found.update(("id", i) for i in re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', text))
                if kind == "values":
                    for el in ET.parse(path).getroot().iter():
                        n = el.get("name")
                        if el.tag == "item" and el.get("type"):
                            found.add((el.get("type"), n))
                        elif el.tag in VALUE_TAGS and n:
                            found.add((VALUE_TAGS[el.tag], n))
    return {(k, n.replace(".", "_")): n for k, n in found if n}


def binding_ids(taken):
    """The ids that ButterKnife's committed X_ViewBinding classes hold as numbers, under the names
    that X's @BindView annotations give the same fields, so that the annotations and the bindings
    agree. A number that a table already pins keeps the table's name."""
    numbers = {}
    for root, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith("_ViewBinding.java"):
                continue
            target = os.path.join(root, name.replace("_ViewBinding", ""))
            if not os.path.isfile(target):
                continue
            binding = open(os.path.join(root, name), encoding="utf-8").read()
            source = open(target, encoding="utf-8").read()
            names = dict((f, n) for n, f in re.findall(
                r"@BindView\(R\.id\.(\w+)\)\s*(?:@\w+\s*)*[\w.<>]+\s+(\w+)\s*;", source))
            for v, f in re.findall(r"Utils\.\w+\(source, (21\d{8}), \"field '(\w+)'", binding):
                v = int(v)
                if f in names and v not in taken and ("id", names[f]) not in numbers:
                    numbers[("id", names[f])] = v
                    taken.add(v)
    return numbers


def pin_ids(res_dirs, out_res):
    numbers = {}
    for root, _, files in os.walk(SRC):
        for name in files:
            text = open(os.path.join(root, name), encoding="utf-8", errors="replace").read()
            found = re.findall(r"static final int\s+([A-Za-z0-9_]+)\s*=\s*(21\d{8});", text)
            # blank finals given their number in a static block
            blank = set(re.findall(r"static final int\s+([A-Za-z0-9_]+)\s*;", text))
            found += [(n, v) for n, v in re.findall(r"^\s*([A-Za-z0-9_]+)\s*=\s*(21\d{8});", text, re.M) if n in blank]
            for n, v in found:
                v = int(v)
                kind = TYPE_IDS.get((v >> 16) & 0xff)
                if kind:
                    numbers[(kind, n)] = v
    numbers.update(binding_ids(set(numbers.values())))
    defined = defined_resources(res_dirs)
    head, ids, pins = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"], [], []
    for (kind, n), v in sorted(numbers.items()):
        if (kind, n) in defined:
            pins.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, n)], v))
            if kind == "id":  # aapt 1 wants a pinned id declared in the base package
                ids.append('    <item type="id" name="%s"/>' % n)
    os.makedirs(os.path.join(out_res, "values"), exist_ok=True)
    for name, lines in (("public.xml", pins), ("pinned_ids.xml", ids)):
        with open(os.path.join(out_res, "values", name), "w") as f:
            f.write("\n".join(head + lines + ["</resources>"]) + "\n")


def link(aars):
    app_res = os.path.join(T, "res-app")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(RES, app_res)
    lib_res = [r for _, r in aars if r]
    pin_ids([app_res] + lib_res, app_res)
    r_out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    manifest_package = ET.parse(MANIFEST).getroot().get("package")
    packages = sorted(({p for p, _ in aars if p} | set(CODE_R_PACKAGES)) - {manifest_package})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", r_out, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(packages), "-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(T, "resources.ap_"), manifest_package))


if __name__ == "__main__":
    aars = unpack_aars()
    copy_sources()
    link(aars)
