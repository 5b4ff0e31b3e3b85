#!/usr/bin/env python3
"""Links every file of src/main/java into OUT, less those that excluded-sources.txt names.
included-sources.py ROOT OUT"""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
excluded = set()
for line in open(os.path.join(root, 'excluded-sources.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel in excluded or not f.endswith(('.kt', '.java')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(d, f)), os.path.join(out, rel))
        n += 1
print(f'{n} source files in the build, {len(excluded)} left out')
