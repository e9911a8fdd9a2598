#!/usr/bin/env python3
"""Build helper: writes R.java for each AAR package and for the project's own packages that use R.

The ids come from aapt's target/R.txt, so every R agrees with the packaged resources.
usage: gen_r.py <target dir> <app package> <aar dir>... -- <source root>...
"""
import os, re, sys

target, app_pkg = sys.argv[1], sys.argv[2]
rest = sys.argv[3:]
split = rest.index('--')
aar_dirs, src_roots = rest[:split], rest[split + 1:]

def read_rtxt(path):
    rows = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3])
    return rows

table = read_rtxt(os.path.join(target, 'R.txt'))
out_root = os.path.join(target, 'generated-sources', 'r')

def write_r(pkg, keys):
    by_type = {}
    for (typ, name) in sorted(keys):
        if (typ, name) in table:
            by_type.setdefault(typ, []).append((name,) + table[(typ, name)])
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for typ, rows in by_type.items():
        lines.append('  public static final class %s {' % typ)
        for name, jtype, value in rows:
            lines.append('    public static final %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out_root, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')

done = {app_pkg}
for aar in aar_dirs:
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    rtxt = os.path.join(aar, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if not m or m.group(1) in done:
        continue
    keys = read_rtxt(rtxt).keys()
    if keys:
        write_r(m.group(1), keys)
        done.add(m.group(1))

# The project's own packages that name R without importing one get the app's R under their name.
uses_r = re.compile(r'(?<![\w.])R\.(id|layout|string|drawable|mipmap|color|dimen|style|anim|raw|array|attr|styleable|xml|font|integer|bool)\b')
for root in src_roots:
    for dirpath, _, files in os.walk(root):
        for fn in files:
            if not fn.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(dirpath, fn), encoding='utf-8', errors='replace').read()
            wanted = set(re.findall(r'^\s*import\s+([\w.]+)\.R(?:\$\w+)?\s*;?\s*$', text, re.M))
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            if m and not wanted and uses_r.search(text):
                wanted.add(m.group(1))
            for pkg in wanted - done - {'android'}:
                write_r(pkg, table.keys())
                done.add(pkg)
