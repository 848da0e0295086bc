#!/usr/bin/env python3
"""Maven runs this in generate-sources (see pom.xml): python3 tools/prepare.py BUILD_DIR "SOURCES".

1. Unpacks each AAR that Maven copied to BUILD_DIR/aars/{main,test}; its classes go into classes/ or test-classes/.
2. Rewrites <id name="x"/> as <item type="id" name="x"/> in the AARs' res/values*, which aapt v1 rejects.
3. Runs aapt on src/main/res and every AAR's res/ (--auto-add-overlay): the app's R.java (generated-sources/r)
   and the resource APK (resources.ap_), with the AARs' assets; then an R class for each AAR's package.
4. Writes com/android/tools/test_config.properties, where Robolectric finds the manifest and resources.
5. Links the listed sources (pom.xml's <compiled.sources>) into java-sources/ and kotlin-sources/.
After kotlinc (python3 tools/prepare.py kotlin-references BUILD_DIR): links the Java sources that the new
Kotlin classes use into java-sources/ too.
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCE_ROOTS = ('src/main/java', 'stubs')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.muehlemann.evveria.app'


def aar_dirs(build, kind):
    return sorted(f[:-4] for f in glob.glob(os.path.join(build, 'aars', kind, '*.aar')))


def unpack_aars(build):
    """Each AAR that Maven copied (or that changed) into its folder; its jars into the class output."""
    for kind, dest in (('main', 'classes'), ('test', 'test-classes')):
        for aar in aar_dirs(build, kind):
            digest = hashlib.md5(open(aar + '.aar', 'rb').read()).hexdigest()
            marker = os.path.join(aar, '.unpacked')
            if os.path.isfile(marker) and open(marker).read() == digest:
                continue
            shutil.rmtree(aar, ignore_errors=True)
            with zipfile.ZipFile(aar + '.aar') as z:
                z.extractall(aar)
            for jar in [os.path.join(aar, 'classes.jar')] + sorted(glob.glob(os.path.join(aar, 'libs/*.jar'))):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(build, dest))
            fix_ids(aar)
            open(marker, 'w').write(digest)


def fix_ids(aar):
    for path in glob.glob(os.path.join(aar, 'res/values*/*.xml')):
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


def merge_assets(build):
    assets = os.path.join(build, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [os.path.join(a, 'assets') for a in aar_dirs(build, 'main')] + [os.path.join(ROOT, 'src/main/assets')]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    return assets


def aar_package(aar):
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'\bpackage="([^"]+)"', manifest).group(1)


def resource_dirs(build, dirs):
    """The res/ folders in priority order (the app's first). A file resource that a folder before it already
    has (same folder and name, maybe another extension: aapt v1 stops on x.png beside x.xml) is left out
    through a copy of links to the folder's other files."""
    owner, result = {}, []
    for d in (d for d in dirs if os.path.isdir(d)):
        files = [(folder, f) for folder in sorted(os.listdir(d)) if not folder.startswith('values')
                 for f in sorted(os.listdir(os.path.join(d, folder)))]
        shadowed = set()
        for folder, f in files:
            key = (folder, f.split('.')[0])
            if owner.setdefault(key, d) != d:
                shadowed.add((folder, f))
        if shadowed:
            view = os.path.join(build, 'res-views', os.path.basename(os.path.dirname(d)))
            shutil.rmtree(view, ignore_errors=True)
            for folder in os.listdir(d):
                os.makedirs(os.path.join(view, folder))
                for f in os.listdir(os.path.join(d, folder)):
                    if (folder, f) not in shadowed:
                        os.symlink(os.path.join(d, folder, f), os.path.join(view, folder, f))
            d = view
        result.append(d)
    return result


def run_aapt(build, r_dir):
    """The app's R.java into r_dir, and the resource APK; returns aapt's exit code."""
    aars = aar_dirs(build, 'main')
    res = resource_dirs(build, [os.path.join(ROOT, 'src/main/res')] + [os.path.join(a, 'res') for a in aars])
    assets = merge_assets(build)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', r_dir, '--output-text-symbols', r_dir, '-F', os.path.join(build, 'resources.ap_')]
    for d in res:
        if os.path.isdir(d):
            cmd += ['-S', d]
    if os.listdir(assets):
        cmd += ['-A', assets]
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    return subprocess.run(cmd).returncode


def write_library_r(build, r_dir):
    """An R class for each AAR's package with the symbols of its R.txt and the ids aapt gave them
    (what aapt's --extra-packages would give, without a full copy of every resource in each package)."""
    ids = {}
    for line in open(os.path.join(r_dir, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        ids[typ, name] = (kind, value)
    for aar in aar_dirs(build, 'main'):
        rtxt, package = os.path.join(aar, 'R.txt'), aar_package(aar)
        if not os.path.isfile(rtxt) or package == PACKAGE:
            continue
        classes = {}
        for line in open(rtxt):
            typ, name = line.split()[1:3]
            if (typ, name) in ids:
                kind, value = ids[typ, name]
                classes.setdefault(typ, {})[name] = (kind, value)
        if not classes:
            continue
        folder = os.path.join(r_dir, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(f'/* Written by tools/prepare.py from the AAR\'s R.txt. */\npackage {package};\n\npublic final class R {{\n')
            for typ, fields in sorted(classes.items()):
                f.write(f'  public static final class {typ} {{\n')
                for name, (kind, value) in sorted(fields.items()):
                    f.write(f'    public static final {kind} {name} = {value};\n')
                f.write('  }\n')
            f.write('}\n')


def write_test_config(build):
    folder = os.path.join(build, 'test-classes/com/android/tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={build}/resources.ap_\n'
                f'android_merged_assets={build}/assets\n'
                f'android_custom_package={PACKAGE}\n')


def link_sources(build, sources):
    for kind in ('java', 'kotlin'):
        shutil.rmtree(os.path.join(build, kind + '-sources'), ignore_errors=True)
        os.makedirs(os.path.join(build, kind + '-sources'))
    missing = []
    for entry in sources.split():
        entry = entry.strip('/')
        found = False
        for root in SOURCE_ROOTS:
            top = os.path.join(ROOT, root)
            path = os.path.join(top, entry)
            if os.path.isfile(path):
                files = [path]
            elif os.path.isdir(path):
                files = [os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs]
            else:
                continue
            found = True
            for f in files:
                kind = 'java' if f.endswith('.java') else 'kotlin' if f.endswith('.kt') else None
                if kind and os.path.basename(f).count('.') == 1:  # not the pieces A.2.java of a folder
                    link = os.path.join(build, kind + '-sources', os.path.relpath(f, top))
                    os.makedirs(os.path.dirname(link), exist_ok=True)
                    if not os.path.lexists(link):
                        os.symlink(f, link)
        if not found:
            missing.append(entry)
    if missing:
        sys.exit('prepare.py: listed sources not found under src/main/java or stubs/: ' + ' '.join(missing))


def class_references(path):
    """The class names in a class file's constant pool."""
    data, names, classes = open(path, 'rb').read(), {}, []
    count, i, n = struct.unpack('>H', data[8:10])[0], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            names[n] = data[i + 3:i + 3 + size].decode('utf-8', 'replace')
            i += 3 + size
        else:
            if tag == 7:
                classes.append(struct.unpack('>H', data[i + 1:i + 3])[0])
            i += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            n += tag in (5, 6)
        n += 1
    return [names[c] for c in classes if c in names]


def link_kotlin_references(build):
    """Copies the Kotlin classes into the class output, and links the Java sources that they use into
    java-sources/, so that javac compiles them (it sees only what Java files reference)."""
    stamp = os.path.getmtime(os.path.join(build, 'sources-linked'))
    if os.path.isdir(os.path.join(build, 'kotlin-classes')):
        shutil.copytree(os.path.join(build, 'kotlin-classes'), os.path.join(build, 'classes'), dirs_exist_ok=True)
    for folder, _, files in os.walk(os.path.join(build, 'classes')):
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith('.class') or os.path.getmtime(path) < stamp:
                continue
            for name in class_references(path):
                if name.startswith('['):
                    name = name.lstrip('[').removeprefix('L').removesuffix(';')
                name = name.split('$')[0]
                for root in SOURCE_ROOTS:
                    source = os.path.join(ROOT, root, name + '.java')
                    link = os.path.join(build, 'java-sources', name + '.java')
                    if os.path.isfile(source) and not os.path.lexists(link):
                        os.makedirs(os.path.dirname(link), exist_ok=True)
                        os.symlink(source, link)


def main():
    if sys.argv[1] == 'kotlin-references':
        return link_kotlin_references(os.path.abspath(os.path.join(ROOT, sys.argv[2])))
    build, sources = os.path.abspath(os.path.join(ROOT, sys.argv[1])), sys.argv[2] if len(sys.argv) > 2 else ''
    unpack_aars(build)
    r_dir = os.path.join(build, 'generated-sources/r')
    if run_aapt(build, r_dir):
        sys.exit('prepare.py: aapt failed (see above)')
    write_library_r(build, r_dir)
    write_test_config(build)
    link_sources(build, sources)
    open(os.path.join(build, 'sources-linked'), 'w').close()


if __name__ == '__main__':
    main()
