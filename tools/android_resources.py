#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources): puts the AARs' classes on the class path, links the
app's and the libraries' resources with Debian's aapt, and writes the R classes that the tree lacks.

Usage: android_resources.py TARGET_DIR

- TARGET/aar/all and TARGET/aar/main hold the AARs copied by maven-dependency-plugin (all scopes / runtime).
  Their jars are expanded into TARGET/classes (runtime AARs) or TARGET/test-classes (test-only AARs).
- src/main/res, Capacitor's res (node_modules) and the AARs' res are linked into TARGET/resources.ap_.
  res/values/public.xml is generated into the linked copy from the committed R.java files, so every
  resource the project writes keeps the id its committed R classes give it.
- R classes are generated only for packages that have none in the tree: com.pelbelio.fabric,
  com.pelbelio.device, Capacitor and each library; library R classes hold that library's own symbols.
- TARGET/test-classes/com/android/tools/test_config.properties tells Robolectric where the resources are.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
SRC = os.path.join(ROOT, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.pelbelio.app"
# packages whose R the aapt output serves in full (they have no R.java in the tree)
PROJECT_R_PACKAGES = ["com.pelbelio.fabric", "com.pelbelio.device"]
# resource links go in this order: the app first, then these, then the other AARs
FIRST_AARS = ["material", "appcompat", "appcompat-resources", "constraintlayout"]
CAPACITOR_RES = [os.path.join(ROOT, "node_modules", "@capacitor", "android", "capacitor", "src", "main", "res")]


def aar_name(path):
    base = os.path.basename(path)[:-4]
    return re.sub(r"-\d[\w.\-]*$", "", base)


def extract(aar, dest):
    stamp = os.path.join(dest, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith("lint.jar"):
                continue
            if n.endswith(".jar") or n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                z.extract(n, dest)
    open(stamp, "w").close()


def expand_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/versions/") or n.endswith("module-info.class"):
                continue
            if n.startswith("META-INF/") and not n.endswith(".kotlin_module") and not n.startswith("META-INF/services/"):
                continue
            out = os.path.join(into, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def rewrite_res(name, src, dest):
    """Copies an AAR's res, rewritten where Debian's aapt (Android 10's framework) rejects it."""
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    if name == "material":
        for vf in glob.glob(os.path.join(src, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    for folder in sorted(os.listdir(src)):
        if re.search(r"-v(3[1-9])\b", folder):  # needs a newer framework than aapt's
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fn in os.listdir(os.path.join(src, folder)):
            sp, dp = os.path.join(src, folder, fn), os.path.join(dest, folder, fn)
            if not fn.endswith(".xml"):
                shutil.copyfile(sp, dp)
                continue
            text = open(sp, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            if folder.startswith("layout") and name == "material":
                text = text.replace('"@id/', '"@+id/')
            if macros:
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            with open(dp, "w", encoding="utf-8") as f:
                f.write(text)


def committed_ids():
    """(type, name) -> id from the R.java files in the tree."""
    ids = {}
    for f in glob.glob(os.path.join(SRC, "java", "com", "pelbelio", "*", "R.java")):
        cur = None
        for line in open(f, encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m:
                cur = m.group(1)
            m = re.search(r"public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and cur != "styleable":
                ids[(cur, m.group(1))] = "0x%08x" % int(m.group(2), 0)
    return ids


def declared_resources(res):
    """(type, name) of each resource that res declares (files and values)."""
    found = set()
    for folder in os.listdir(res):
        rtype = folder.split("-")[0]
        for fn in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, fn)
            if rtype != "values":
                found.add((rtype, fn.split(".")[0]))
            if fn.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r"@\+id/([\w.]+)", text):
                    found.add(("id", m.group(1)))
                if rtype == "values":
                    for m in re.finditer(r"<(\w[\w-]*)\s+name=\"([^\"]+)\"([^>]*)>", text):
                        tag, name, rest = m.groups()
                        t = re.search(r'type="(\w+)"', rest)
                        tag = t.group(1) if t else {"string-array": "array", "integer-array": "array",
                                                    "declare-styleable": "styleable"}.get(tag, tag)
                        if tag in ("attr", "color", "dimen", "string", "style", "array", "bool", "integer",
                                   "id", "drawable", "plurals"):
                            found.add((tag, name.replace(".", "_")))
    return found


def app_res(dest):
    shutil.rmtree(dest, ignore_errors=True)
    src = os.path.join(SRC, "res")
    if os.path.isdir(src):
        shutil.copytree(src, dest)
    else:
        os.makedirs(dest)
    ids = committed_ids()
    declared = declared_resources(dest)
    names = {key: key[1] for key in declared}
    # style names in R use '_' where the resource uses '.'
    for folder in os.listdir(dest):
        if folder.startswith("values"):
            for fn in os.listdir(os.path.join(dest, folder)):
                for m in re.finditer(r'<style\s+name="([^"]+)"', open(os.path.join(dest, folder, fn), encoding="utf-8").read()):
                    names[("style", m.group(1).replace(".", "_"))] = m.group(1)
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    ids_decl, lines = [], []
    # Debian's aapt wants attr as the package's first type: attrs are linked at type 1 and an anim at
    # type 3, and swap_attr_type() then swaps the two type ids in the linked output.
    lines.append('  <public type="anim" name="abc_fade_in" id="0x7f030000"/>')
    for (rtype, rname), value in sorted(ids.items()):
        if (rtype, rname) in declared:
            value = swap_id(int(value, 16))
            lines.append(f'  <public type="{rtype}" name="{names[(rtype, rname)]}" id="0x{value:08x}"/>')
            if rtype == "id":
                ids_decl.append(f'  <item type="id" name="{rname}"/>')
    with open(os.path.join(dest, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(dest, "values", "zz_pinned_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(ids_decl) + "\n</resources>\n")


ATTR_TYPE, SWAP_TYPE = 0x7f03, 0x7f01


def swap_id(value):
    """Swaps resource type ids 1 and 3 of the app's package (see app_res)."""
    high = value >> 16
    if high == ATTR_TYPE:
        return (SWAP_TYPE << 16) | (value & 0xFFFF)
    if high == SWAP_TYPE:
        return (ATTR_TYPE << 16) | (value & 0xFFFF)
    return value


REFERENCE_TYPES = (1, 2, 7, 8)  # reference, attribute, dynamic reference, dynamic attribute


def _swap_word(buf, offset):
    word = struct.unpack_from("<I", buf, offset)[0]
    struct.pack_into("<I", buf, offset, swap_id(word))


def _swap_value(buf, offset):
    """A Res_value at offset: size(2) res0(1) dataType(1) data(4)."""
    if buf[offset + 3] in REFERENCE_TYPES:
        _swap_word(buf, offset + 4)


def swap_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from("<H", buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:  # package
            type_strings = pos + struct.unpack_from("<I", buf, pos + 268)[0]
            pool_head = struct.unpack_from("<H", buf, type_strings + 2)[0]
            first = type_strings + pool_head
            a, b = struct.unpack_from("<II", buf, first)[0], struct.unpack_from("<I", buf, first + 8)[0]
            struct.pack_into("<I", buf, first, b)
            struct.pack_into("<I", buf, first + 8, a)
            sub = pos + chead
            while sub < pos + csize:
                stype, shead, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype in (0x0201, 0x0202) and buf[sub + 8] in (1, 3):
                    buf[sub + 8] = 4 - buf[sub + 8]
                if stype == 0x0201:
                    count, entries_start = struct.unpack_from("<II", buf, sub + 12)
                    for i in range(count):
                        off = struct.unpack_from("<I", buf, sub + shead + 4 * i)[0]
                        if off == 0xFFFFFFFF:
                            continue
                        entry = sub + entries_start + off
                        esize, eflags = struct.unpack_from("<HH", buf, entry)
                        if eflags & 0x0001:  # a bag: parent, count, then (name, value) pairs
                            _swap_word(buf, entry + 8)
                            n = struct.unpack_from("<I", buf, entry + 12)[0]
                            for j in range(n):
                                m = entry + esize + 12 * j
                                _swap_word(buf, m)
                                _swap_value(buf, m + 4)
                        else:
                            _swap_value(buf, entry + esize)
                sub += ssize
        pos += csize
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:  # resource map: attribute name -> attr id
            for off in range(pos + chead, pos + csize, 4):
                _swap_word(buf, off)
        elif ctype == 0x0102:  # start element
            ext = pos + chead
            start, size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                _swap_value(buf, ext + start + size * i + 12)
        pos += csize
    return bytes(buf)


def swap_attr_type(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)


def parse_rtxt(path):
    """R.txt lines -> list of (kind, type, name, value)."""
    out = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            out.append(tuple(parts))
    return out


def write_r(package, entries, values, dest):
    by_type = {}
    for kind, rtype, name, value in entries:
        key = (rtype, name)
        v = values.get(key)
        if v is None:
            if rtype == "styleable" and name == "ColorStateListItem_android_lStar":
                v = values.get(("styleable", "ColorStateListItem_lStar"), "0")
            else:
                v = "{ }" if kind == "int[]" else "0"
        by_type.setdefault(rtype, []).append(f"    public static {kind} {name} = {v};")
    body = [f"package {package};", "", "public final class R {", "  private R() {}"]
    for rtype in sorted(by_type):
        body.append(f"  public static final class {rtype} {{")
        body.append(f"    private {rtype}() {{}}")
        body.extend(by_type[rtype])
        body.append("  }")
    body.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(body) + "\n")


def manifest_package(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = {os.path.basename(p) for p in glob.glob(os.path.join(TARGET, "aar", "main", "*.aar"))}
    extracted = {}
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "all", "*.aar"))):
        dest = os.path.join(TARGET, "aar", "x", os.path.basename(aar)[:-4])
        fresh = not os.path.exists(os.path.join(dest, ".stamp"))
        extract(aar, dest)
        is_main = os.path.basename(aar) in main_aars
        into = classes if is_main else test_classes
        stamp = os.path.join(into, ".aar-" + os.path.basename(aar))
        if fresh or not os.path.exists(stamp):
            for jar in glob.glob(os.path.join(dest, "**", "*.jar"), recursive=True):
                expand_jar(jar, into)
            os.makedirs(into, exist_ok=True)
            open(stamp, "w").close()
        if is_main:
            extracted[aar_name(aar)] = dest

    res_root = os.path.join(TARGET, "res")
    app_res(os.path.join(res_root, "app"))
    res_dirs = [os.path.join(res_root, "app")]
    for d in CAPACITOR_RES:
        if os.path.isdir(d):
            res_dirs.append(d)
    order = FIRST_AARS + sorted(n for n in extracted if n not in FIRST_AARS)
    for name in order:
        src = os.path.join(extracted.get(name, ""), "res")
        if name in extracted and os.path.isdir(src):
            dest = os.path.join(res_root, name)
            rewrite_res(name, src, dest)
            res_dirs.append(dest)

    gen = os.path.join(TARGET, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(SRC, "AndroidManifest.xml")
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-F", apk, "-J", gen, "--output-text-symbols", gen]
    assets = os.path.join(SRC, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    capacitor_assets = os.path.join(ROOT, "node_modules", "@capacitor", "android", "capacitor", "src", "main", "assets")
    if os.path.isdir(capacitor_assets):
        cmd += ["-A", capacitor_assets]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)

    swap_attr_type(apk)
    entries = parse_rtxt(os.path.join(gen, "R.txt"))
    values = {(t, n): re.sub(r"0x[0-9a-f]{8}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), v)
              for _, t, n, v in entries}
    rsrc = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(rsrc, ignore_errors=True)
    for package in PROJECT_R_PACKAGES:
        write_r(package, entries, values, rsrc)
    done = set(PROJECT_R_PACKAGES)
    libraries = [(manifest_package(os.path.join(d, "AndroidManifest.xml")), os.path.join(d, "R.txt"))
                 for d in extracted.values()]
    for d in CAPACITOR_RES:
        if os.path.isdir(d):
            libraries.append(("com.getcapacitor.android", None))
    for package, rtxt in libraries:
        if not package or package in done:
            continue
        if rtxt is None:
            write_r(package, entries, values, rsrc)
        elif os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            write_r(package, parse_rtxt(rtxt), values, rsrc)
        else:
            continue
        done.add(package)

    tools = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
