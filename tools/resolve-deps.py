#!/usr/bin/env python3
"""Resolves the Android library closure the way Gradle does and writes it as a flat
dependency list into android-libs/pom.xml (between the RESOLVED markers).

Gradle module metadata (.module) first, the POM as fallback; the Android release runtime
variant; `available-at` followed; highest version wins; constraints count. Files are
fetched with Maven itself (dependency:get), into the local repository.
Run again only when ROOTS change:  python3 tools/resolve-deps.py
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOTS = """
androidx.appcompat:appcompat:1.7.0
androidx.fragment:fragment-ktx:1.8.5
androidx.activity:activity-ktx:1.9.3
androidx.activity:activity-compose:1.9.3
androidx.core:core-ktx:1.13.1
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7
androidx.lifecycle:lifecycle-livedata-ktx:2.8.7
androidx.lifecycle:lifecycle-runtime-ktx:2.8.7
androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-process:2.8.7
androidx.navigation:navigation-fragment:2.7.5
androidx.navigation:navigation-ui:2.7.5
androidx.constraintlayout:constraintlayout:2.1.4
androidx.recyclerview:recyclerview:1.3.2
androidx.drawerlayout:drawerlayout:1.2.0
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
com.google.android.material:material:1.12.0
androidx.compose.runtime:runtime:1.7.6
androidx.compose.ui:ui:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-core:1.7.6
androidx.compose.material3:material3:1.3.1
androidx.room:room-runtime:2.8.4
androidx.room:room-paging:2.8.4
androidx.work:work-runtime-ktx:2.10.0
androidx.paging:paging-runtime:3.4.0
androidx.camera:camera-core:1.5.3
androidx.camera:camera-camera2:1.5.3
androidx.camera:camera-lifecycle:1.5.3
androidx.camera:camera-view:1.5.3
com.google.mlkit:barcode-scanning:17.3.0
com.google.dagger:dagger:2.57.2
com.google.dagger:dagger-android:2.57.2
com.google.dagger:dagger-android-support:2.57.2
io.sentry:sentry-android:7.22.5
androidx.security:security-crypto:1.1.0-alpha06
org.jetbrains.kotlinx:kotlinx-serialization-json:1.8.1
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0
joda-time:joda-time:2.12.7
com.squareup.retrofit2:retrofit:2.11.0
com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0
com.squareup.okhttp3:okhttp:4.12.0
com.squareup.okhttp3:logging-interceptor:4.12.0
net.openid:appauth:0.11.1
org.slf4j:slf4j-api:2.0.16
com.google.android.flexbox:flexbox:3.0.0
androidx.biometric:biometric:1.1.0
com.googlecode.libphonenumber:libphonenumber:8.13.52
com.google.accompanist:accompanist-swiperefresh:0.36.0
androidx.compose.material:material-icons-extended:1.7.6
net.zetetic:sqlcipher-android:4.6.1
androidx.constraintlayout:constraintlayout-compose:1.1.1
androidx.camera:camera-video:1.5.3
androidx.concurrent:concurrent-futures-ktx:1.2.0
org.bouncycastle:bcprov-jdk18on:1.78.1
androidx.databinding:viewbinding:8.5.2
androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-idling-resource:3.7.0
androidx.test:core:1.7.0
"""
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib-common'}
M2 = os.path.expanduser('~/.m2/repository')
HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'android-libs', 'pom.xml')


def path(g, a, v, ext):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def fetch_all(items):
    """items: (g, a, v, ext); fetches the missing ones with Maven, 8 at a time."""
    todo = [i for i in set(items) if not os.path.exists(path(*i)) and not os.path.exists(path(*i) + '.none')]
    groups = {}
    for i in todo:
        groups.setdefault(i[:3], []).append(i)
    def get(items):
        for i in sorted(items, key=lambda i: i[3] != 'module'):
            g, a, v, ext = i
            for _ in range(2):
                r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{ext}'],
                                   capture_output=True, text=True, cwd='/')
                if r.returncode == 0:
                    break
            if r.returncode != 0 and ext == "module":
                os.makedirs(os.path.dirname(path(*i)), exist_ok=True)
                open(path(*i) + '.none', 'w').close()
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, groups.values()))


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((3, int(p), ''))
        else:
            q = {'dev': 0, 'alpha': 1, 'beta': 2, 'rc': 3, 'release': 5, 'final': 5}.get(re.sub(r'\d+$', '', p.lower()), 4)
            n = re.search(r'\d+$', p)
            out.append((1 if q < 5 else 3, q, int(n.group()) if n else 0))
    return out


def plain(v):
    return v.strip('[]()').split(',')[0].strip() if v else v


def module_variant(meta):
    best, score = None, -1
    for var in meta.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.category', 'library') != 'library':
            continue
        usage = at.get('org.gradle.usage', '')
        if usage not in ('java-runtime', 'java-api'):
            continue
        plat = at.get('org.jetbrains.kotlin.platform.type', 'jvm')
        if plat not in ('androidJvm', 'jvm'):
            continue
        bt = at.get('com.android.build.api.attributes.BuildTypeAttr', 'release')
        if bt != 'release':
            continue
        s = (2 if usage == 'java-runtime' else 0) + (1 if plat == 'androidJvm' else 0)
        if 'org.gradle.libraryelements' in at and at['org.gradle.libraryelements'] not in ('jar', 'aar'):
            s -= 5
        if s > score:
            best, score = var, s
    return best


def pom_info(g, a, v):
    """(packaging, [(g,a,v)]) from the POM, with parent properties and dependencyManagement."""
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    props, mgmt, chain = {}, {}, []
    cur = (g, a, v)
    while cur:
        fetch_all([(*cur, 'pom')])
        try:
            root = ET.parse(path(*cur, 'pom')).getroot()
        except Exception:
            break
        chain.append((cur, root))
        par = root.find('m:parent', ns)
        cur = (par.findtext('m:groupId', '', ns), par.findtext('m:artifactId', '', ns), par.findtext('m:version', '', ns)) if par is not None else None
    for (cg, ca, cv), root in reversed(chain):
        props.update({'project.version': cv, 'project.groupId': cg, 'pom.version': cv})
        pe = root.find('m:properties', ns)
        if pe is not None:
            for e in pe:
                props[e.tag.split('}')[1]] = (e.text or '').strip()
        for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', ns):
            mgmt[(d.findtext('m:groupId', '', ns), d.findtext('m:artifactId', '', ns))] = d.findtext('m:version', '', ns)
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    if not chain:
        print(f'not served: {g}:{a}:{v}', file=sys.stderr)
        return 'missing', []
    root = chain[0][1]
    deps = []
    for d in root.findall('m:dependencies/m:dependency', ns):
        if d.findtext('m:scope', 'compile', ns) not in ('compile', 'runtime') or d.findtext('m:optional', 'false', ns) == 'true':
            continue
        dg, da = sub(d.findtext('m:groupId', '', ns)), sub(d.findtext('m:artifactId', '', ns))
        dv = sub(d.findtext('m:version', '', ns) or mgmt.get((dg, da), ''))
        deps.append((dg, da, plain(sub(dv))))
    return root.findtext('m:packaging', 'jar', ns), deps


NODES = {}


def node(g, a, v):
    """(type, deps, constraints, redirect) for one module version."""
    k = (g, a, v)
    if k in NODES:
        return NODES[k]
    fetch_all([(g, a, v, 'module')])
    mp = path(g, a, v, 'module')
    res = None
    if os.path.exists(mp):
        var = module_variant(json.load(open(mp)))
        if var is not None:
            if 'available-at' in var:
                t = var['available-at']
                res = ('redirect', [(t['group'], t['module'], t['version'])], [], True)
            else:
                def ver(d):
                    vv = d.get('version', {})
                    return plain(vv.get('strictly') or vv.get('requires') or vv.get('prefer') or '')
                deps = [(d['group'], d['module'], ver(d)) for d in var.get('dependencies', []) if ver(d)]
                cons = [(d['group'], d['module'], ver(d)) for d in var.get('dependencyConstraints', []) if ver(d)]
                files = [f['name'] for f in var.get('files', [])]
                typ = 'aar' if any(f.endswith('.aar') for f in files) else ('jar' if files else 'pom')
                res = (typ, deps, cons, False)
    if res is None:
        pk, deps = pom_info(g, a, v)
        res = ('aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar'), deps, [], False)
    NODES[k] = res
    return res


def resolve():
    roots = [tuple(l.split(':')) for l in ROOTS.split() if l]
    sel = {}
    while True:
        req, cons, seen, queue = {}, {}, set(), []
        for g, a, v in roots:
            req.setdefault((g, a), []).append(v)
        level = [(g, a) for g, a, _ in roots]
        while level:
            level = [ga for ga in dict.fromkeys(level) if ga not in seen and f'{ga[0]}:{ga[1]}' not in SKIP]
            vers = {ga: sel.get(ga) or max(req[ga], key=vkey) for ga in level}
            fetch_all([(*ga, v, 'module') for ga, v in vers.items()] + [(*ga, v, 'pom') for ga, v in vers.items()])
            nxt = []
            for ga in level:
                seen.add(ga)
                typ, deps, cs, _ = node(*ga, vers[ga])
                for dg, da, dv in deps:
                    req.setdefault((dg, da), []).append(dv)
                    nxt.append((dg, da))
                for cg, ca, cv in cs:
                    cons.setdefault((cg, ca), []).append(cv)
            level = nxt
        new = {}
        for ga in seen:
            if f'{ga[0]}:{ga[1]}' in SKIP:
                continue
            new[ga] = max(req[ga] + cons.get(ga, []), key=vkey)
        if new == sel:
            return sel
        sel = new


def main():
    sel = resolve()
    lines = []
    for (g, a), v in sorted(sel.items()):
        typ, _, _, redirect = node(g, a, v)
        if redirect or typ in ('pom', 'missing'):
            continue
        t = '\n      <type>aar</type>\n      <optional>true</optional>' if typ == 'aar' else ''
        lines.append(f'    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n      <version>{v}</version>{t}\n'
                     '      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>')
    text = open(POM).read()
    text = re.sub(r'(<!-- RESOLVED -->).*(<!-- /RESOLVED -->)', lambda m: m.group(1) + '\n' + '\n'.join(lines) + '\n    ' + m.group(2), text, flags=re.S)
    open(POM, 'w').write(text)
    print(f'{len(lines)} artifacts, {sum("<type>aar" in l for l in lines)} AARs')


if __name__ == '__main__':
    main()
