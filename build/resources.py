#!/usr/bin/env python3
"""Links src/main/res with the unzipped AARs' res through Debian's aapt v1 (framework-res.apk, API 29).

Rewrites each library's res into what aapt v1 accepts, keeps the first commit's numeric ids (R$*.java,
through a generated public.xml), and writes the resource apk, R.java for the app, the project's other
packages and each AAR package, and Robolectric's test_config.properties. Paths are relative to --root."""
import argparse, collections, glob, hashlib, json, os, re, shutil, subprocess, sys, time

ap = argparse.ArgumentParser()
ap.add_argument('--root', default=os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
ap.add_argument('--aars', default='build/libs/target/aar:build/libs-test/target/aar')
ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
ap.add_argument('--res', default='src/main/res')
ap.add_argument('--assets', default='src/main/assets')
ap.add_argument('--ids', default='src/main/java/com/lanvovo/android')
ap.add_argument('--out', default='build/app/target')
ap.add_argument('--packages', default='com.brisatra.core:com.brisatra.nfc:com.brisatra.liveness:'
                'com.lanvovo.tompoes:com.ixsafen.android.sdk.capture')
ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
a = ap.parse_args()
if not shutil.which('aapt') or not os.path.exists(a.framework):
    sys.exit('resources: aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res')
P = lambda p: os.path.abspath(os.path.join(a.root, p))
out, res, manifest, assets = P(a.out), P(a.res), P(a.manifest), P(a.assets)
assets = assets if os.path.isdir(assets) else out + '/assets'  # Robolectric wants an assets dir
os.makedirs(assets, exist_ok=True)
t0 = time.time()


def read(p):
    with open(p, encoding='utf-8', errors='surrogateescape') as f:
        return f.read()


def write(p, text):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8', errors='surrogateescape') as f:
        f.write(text)


def stamp(*paths):  # changes when any file under paths changes
    h = hashlib.sha1()
    for p in paths:
        for d, _, fs in sorted(os.walk(p)) if os.path.isdir(p) else [(os.path.dirname(p), 0, [os.path.basename(p)])]:
            for f in sorted(fs):
                if os.path.exists(os.path.join(d, f)):
                    s = os.stat(os.path.join(d, f))
                    h.update(f'{d}/{f} {s.st_size} {s.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def defined(r):  # (type, R field name) -> resource name, for every resource defined under res dir r
    s = {}
    for d in os.listdir(r):
        typ = d.split('-')[0]
        for f in os.listdir(os.path.join(r, d)):
            if typ != 'values':
                s[typ, f.split('.')[0]] = f.split('.')[0]
            if f.endswith('.xml'):
                t = re.sub(r'<!--.*?-->', '', read(os.path.join(r, d, f)), flags=re.S)
                s.update((('id', n), n) for n in re.findall(r'@\+id/([\w.]+)', t))
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*\bname="[^"]+"[^>]*)>', t) if typ == 'values' else []:
                    n, ty = re.search(r'\bname="([^"]+)"', attrs)[1], re.search(r'\btype="([^"]+)"', attrs)
                    ty = ty[1] if ty else {'item': None, 'enum': 'id', 'flag': 'id', 'string-array': 'array',
                                           'integer-array': 'array'}.get(tag, tag)
                    s[ty, n.replace('.', '_')] = n
    return s


# 1. The libraries: AAR dirs with package and R.txt, most dependent first (a bigger R.txt holds more
#    dependencies' symbols), since the first -S of aapt takes precedence.
libs = []
for i, root in enumerate(a.aars.split(':')):
    for d in sorted(glob.glob(P(root) + '/*/AndroidManifest.xml')):
        d = os.path.dirname(d)
        rtxt = read(d + '/R.txt').splitlines() if os.path.exists(d + '/R.txt') else []
        libs.append((-len(rtxt), f'{i}.{os.path.basename(d)}', d, re.search(r'package="([^"]+)"', read(d + '/AndroidManifest.xml'))[1], rtxt))
libs.sort()

# 2. Rewrite the libraries' res into target/res-libs/<n>/ (only when a library or this script changed).
libdir, gendir = out + '/res-libs', out + '/res-gen'
libsig = stamp(os.path.abspath(__file__), a.framework, *[d + p for _, _, d, _, _ in libs for p in ('/res', '/R.txt')])
if (read(libdir + '/.stamp') if os.path.exists(libdir + '/.stamp') else '') != libsig:
    shutil.rmtree(libdir, ignore_errors=True)
    fw = set(re.findall(r'spec resource 0x01\w+ android:(\w+/\w+)', subprocess.run(
        ['aapt', 'dump', 'resources', a.framework], capture_output=True, text=True).stdout))
    files = [(os.path.join(dp, f), f'{libdir}/{n}/{os.path.relpath(dp, d + "/res")}/{f}', os.path.basename(dp).startswith('values'))
             for _, n, d, _, _ in libs for dp, _, fs in os.walk(d + '/res') for f in fs
             if not any(int(v) >= 30 for v in re.findall(r'-v(\d+)\b', os.path.basename(dp)))]
    macros = dict(m for p, _, v in files if v for m in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', read(p), re.S))
    macro = lambda m: re.sub(r'@macro/([\w.]+)', macro, macros[m[1]])
    placeholders = set()

    def android(n, keep):  # a framework attribute the API 29 apk lacks becomes a local android_<n>
        if 'attr/' + n in fw:
            return keep
        placeholders.add(n)
        return None

    def styleable(m):
        seen = set()

        def attr(x):
            n = x[1]
            if n in seen:
                return ''
            seen.add(n)
            if n.startswith('android:'):
                return f'<attr name="{android(n[8:], n) or "android_" + n[8:]}"/>'
            return x[0]
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m[0], flags=re.S)

    for p, o, v in files:
        os.makedirs(os.path.dirname(o), exist_ok=True)
        if not p.endswith('.xml'):
            try:
                os.link(p, o)
            except OSError:
                shutil.copy(p, o)
            continue
        t = re.sub(r'@macro/([\w.]+)', macro, read(p))
        if v:
            t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
            t = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', t)
            t = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', t)
            t = re.sub(r'<declare-styleable[^>]*[^/]>.*?</declare-styleable>', styleable, t, flags=re.S)
            t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: android(m[1], m[0]) or '', t)
        else:
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: android(m[1], m[0]) or '', t).replace('"@id/', '"@+id/')
        write(o, t)
    write(gendir + '/values/placeholders.xml', '<resources>\n%s</resources>\n' % ''.join(
        f'    <attr name="android_{n}"/>\n' for n in sorted(placeholders)))
    write(libdir + '/.defined', json.dumps([[k[0], k[1], v] for n in os.listdir(libdir) for k, v in defined(libdir + '/' + n).items()]))
    write(libdir + '/.stamp', libsig)
    print(f'resources: rewrote {len(files)} library res files of {len(libs)} AARs ({time.time() - t0:.1f}s)')

# Robolectric's config; nothing more to do when no input changed.
app = re.search(r'package="([^"]+)"', read(manifest))[1]
write(out + '/classes/com/android/tools/test_config.properties', ''.join(f'{k}={v}\n' for k, v in [
    ('android_resource_apk', out + '/resources.ap_'), ('android_merged_manifest', manifest),
    ('android_merged_assets', assets), ('android_custom_package', app)]))
allsig = hashlib.sha1((libsig + stamp(manifest, res, assets, *glob.glob(P(a.ids) + '/R$*.java'))).encode()).hexdigest()
if all(map(os.path.exists, (out + '/resources.ap_', out + '/gen', out + '/.res-stamp'))) and read(out + '/.res-stamp') == allsig:
    print('resources: up to date')
    sys.exit(0)

# 3. public.xml: the first commit's ids for every name that is defined. Each type keeps its one type
#    byte; where two types claim the same byte, the one with more names keeps it; aapt v1 wants attr first.
#    aapt v1 checks public ids before it reads layouts' "@+id/", so public ids are declared here too.
have = {(t, f): n for t, f, n in json.loads(read(libdir + '/.defined'))}
have.update(defined(res) if os.path.isdir(res) else {})
ids, owner = {}, {0x7f01: 'attr'}
for f in glob.glob(P(a.ids) + '/R$*.java'):
    t = re.sub(r'/\*.*?\*/|//[^\n]*', '', read(f), flags=re.S)
    ids[f.split('$')[-1][:-5]] = {n: int(v, 0) for n, v in re.findall(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\w+)\s*;', t)}
for typ, d in sorted((x for x in ids.items() if x[1]), key=lambda x: -len(x[1])):
    b = collections.Counter(v >> 16 for v in d.values()).most_common(1)[0][0]
    if b in owner:
        print(f'resources: warning: R${typ} uses type id 0x{b & 0xff:02x} of {owner[b]}: its ids are not kept')
        continue
    owner[b] = typ
pub = [f'    <public type="{typ}" name="{have[typ, n]}" id="0x{v:08x}"/>\n' + (f'    <item type="id" name="{n}"/>\n' if typ == 'id' else '')
       for b, typ in sorted(owner.items()) for n, v in sorted(ids.get(typ, {}).items(), key=lambda x: x[1])
       if v >> 16 == b and (typ, n) in have]
write(gendir + '/values/public.xml', '<resources>\n%s</resources>\n' % ''.join(pub))

# 4. Link, then write each package's R.java from aapt's R.txt.
tmp = out + '/res-tmp'
shutil.rmtree(tmp, ignore_errors=True)
os.makedirs(tmp)
msdk = re.search(r'minSdkVersion="(\d+)"', read(manifest))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', a.framework, '-J', tmp, '--output-text-symbols', tmp, '-F', out + '/resources.ap_',
       '--min-sdk-version', msdk[1] if msdk else '24', '-S', gendir] + ['-S', res] * os.path.isdir(res) + \
      [x for _, n, _, _, _ in libs if os.path.isdir(libdir + '/' + n) for x in ('-S', libdir + '/' + n)] + \
      ['-A', assets]
r = subprocess.run(cmd, capture_output=True, text=True)
errs = [l for l in r.stderr.splitlines() if re.search(r'error|ERROR|not defined', l)]
if r.returncode:
    print(' '.join(cmd), *(errs or r.stderr.splitlines())[:200], f'resources: aapt failed, {len(errs)} errors', sep='\n', file=sys.stderr)
    sys.exit(1)
symbols = collections.defaultdict(dict)
for l in read(tmp + '/R.txt').splitlines():
    k, typ, n, v = l.split(' ', 3)
    symbols[typ][n] = f'        public static final {k} {n} = {v};\n'


def rjava(pkg, keep=None):  # an AAR package's R holds its R.txt's symbols; those not linked (-v30+ ...) are 0
    types = collections.defaultdict(list)
    for k, typ, n in ((0, t, n) for t in symbols for n in symbols[t]) if keep is None else keep:
        types[typ].append(symbols[typ].get(n) or f'        public static final {k} {n} = {"{}" if k == "int[]" else 0};\n')
    write(f'{out}/gen/{pkg.replace(".", "/")}/R.java', f'package {pkg};\n\npublic final class R {{\n' + ''.join(
        f'    public static final class {typ} {{\n' + ''.join(ls) + '    }\n' for typ, ls in types.items()) + '}\n')


shutil.rmtree(out + '/gen', ignore_errors=True)
pkgs = [app] + a.packages.split(':')
for pkg in pkgs:
    rjava(pkg)
keep = collections.defaultdict(set)
for _, _, _, pkg, rtxt in libs:
    keep[pkg].update(tuple(l.split(' ')[:3]) for l in rtxt)
for pkg in keep.keys() - set(pkgs):
    rjava(pkg, sorted(keep[pkg]))
missing = {(t, n) for s in keep.values() for _, t, n in s if n not in symbols[t]}
if missing:
    print(f'resources: {len(missing)} symbols of the AARs\' R.txt are not in the table (-v30+ only, or of older versions): 0 in their R')
shutil.rmtree(tmp)
write(out + '/.res-stamp', allsig)
print(f'resources: linked {len(libs)} AARs, {sum(map(len, symbols.values()))} symbols ({len(pub)} of the {sum(map(len, ids.values()))} '
      f'first-commit ids kept), R for {len(keep.keys() | set(pkgs))} packages '
      f'({len(r.stderr.splitlines()) - len(errs)} aapt warnings, {time.time() - t0:.1f}s)')
