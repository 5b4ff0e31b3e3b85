#!/usr/bin/env python3
"""Unpacks the AARs in <target>/aars: classes.jar and libs/*.jar into <target>/classes,
res/ and AndroidManifest.xml into <target>/aar/<artifact>/, with the fixes Debian's aapt (v1)
needs in the library resources; writes <target>/aar/packages.txt (one R package per line)."""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, classes, out = os.path.join(target, 'aars'), os.path.join(target, 'classes'), os.path.join(target, 'aar')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def keep(name):
    if name.endswith('/') or name == 'module-info.class' or name.endswith('/module-info.class'):
        return False
    if name.startswith('META-INF/'):
        return name.endswith('.kotlin_module') or name.startswith('META-INF/services/')
    return True


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if keep(n):
                p = os.path.join(classes, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(z.read(n))


macros, packages = {}, []
for aar in sorted(os.listdir(aars)):
    name = aar[:-4]
    dest = os.path.join(out, name)
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unjar(z.read(n))
            elif n.startswith('res/') and not n.endswith('/') or n == 'AndroidManifest.xml':
                if re.search(r'-v(\d+)(/|-)', n) and int(re.search(r'-v(\d+)(/|-)', n).group(1)) > 29:
                    continue
                p = os.path.join(dest, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(z.read(n))
        rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
    man = os.path.join(dest, 'AndroidManifest.xml')
    if os.path.exists(man) and rtxt.strip():
        packages.append(re.search(r'package="([^"]+)"', open(man).read()).group(1) + ' ' + name)
        with open(os.path.join(dest, 'R.txt'), 'w') as f:
            f.write(rtxt)
    for root, _, files in os.walk(os.path.join(dest, 'res')):
        for fn in files:
            if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, fn), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()


def fix_styleables(text):
    def one(m):
        seen = set()
        def attr(a):
            nm = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if nm in seen or nm == 'android:lStar':
                return ''
            seen.add(nm)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if nm.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)


for root, _, files in os.walk(out):
    for fn in files:
        p = os.path.join(root, fn)
        if not fn.endswith('.xml') or '/res/' not in p:
            continue
        text = orig = open(p, encoding='utf-8').read()
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        folder = os.path.basename(root)
        if folder.startswith('values'):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = fix_styleables(text)
        elif folder.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            open(p, 'w', encoding='utf-8').write(text)

with open(os.path.join(out, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
print(f'unpacked {len(os.listdir(aars))} AARs, {len(packages)} with resources')
