#!/usr/bin/env python3
"""Runs Debian's aapt over the app's resources and the libraries' (unpacked by android-libs):
R.java for the app's packages and every library package, and the resource APK; then writes the
config Robolectric reads from the test class path.  aapt.py ROOT AAR_DIR TARGET"""
import os, re, subprocess, sys

root, aar, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['pl.velvenix.wfppit.productiontest', 'pl.velvenix.wfppit', 'pl.velvenix.disbursement']
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
r_dir, apk = os.path.join(target, 'generated-sources', 'r'), os.path.join(target, 'resources.ap_')
libs = [os.path.join(aar, d, 'res') for d in sorted(os.listdir(aar)) if os.path.isdir(os.path.join(aar, d, 'res'))]
owners = {}
for line in open(os.path.join(aar, 'packages.txt')):
    if line.strip():
        pkg, art = line.split()
        owners.setdefault(pkg, []).append(art)
packages = sorted(owners)
extra = [p for p in APP_PACKAGES[1:] + packages if p != APP_PACKAGES[0]]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-S', os.path.join(root, 'src', 'main', 'res')]
for lib in libs:
    cmd += ['-S', lib]
cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-J', r_dir, '-F', apk]
os.makedirs(r_dir, exist_ok=True)
subprocess.run(cmd, check=True)

# aapt v1 does not know android:lStar (API 31): it was taken out of core's ColorStateListItem;
# put its id back, sorted into the array, as the library code reads it.
LSTAR = 0x0101063d
for d, _, files in os.walk(r_dir):
    for f in files:
        p = os.path.join(d, f)
        text = open(p).read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        at = sum(1 for i in ids if i < LSTAR)
        ids.insert(at, LSTAR)
        text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + text[m.end(2):]
        text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);',
                      lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= at)) + ';', text)
        text = text.replace('public static final int[] ColorStateListItem = {',
                            'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % at, 1)
        open(p, 'w').write(text)

# A library's R class holds only the symbols of its own R.txt (as Android's build makes it).
def symbols(pkg):
    out = set()
    for art in owners[pkg]:
        for line in open(os.path.join(aar, art, 'R.txt')):
            f = line.split()
            if len(f) >= 3:
                out.add((f[1], f[2]))
    return out


for pkg in packages:
    if pkg in APP_PACKAGES:
        continue
    p = os.path.join(r_dir, *pkg.split('.'), 'R.java')
    keep, out, typ, skipping = symbols(pkg), [], None, False
    text = re.sub(r'\s*/\*\*.*?\*/', '', open(p).read(), flags=re.S)
    for line in text.split('\n'):
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            typ = m.group(1)
        f = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=', line)
        if f:
            skipping = (typ, f.group(1)) not in keep
        if not skipping:
            out.append(line)
        if f is None and skipping and '};' in line or f and skipping and line.rstrip().endswith(';'):
            skipping = False
    open(p, 'w').write('\n'.join(out))

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
            f'android_custom_package={APP_PACKAGES[0]}\n')
