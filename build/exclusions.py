#!/usr/bin/env python3
"""Finds which of the first commit's Java files compile and writes the rest into pom.xml's
list of files left out of the build (between the two marker comments). Run from the repo top
after `mvn -q generate-sources` (it needs the AAR classes and aapt's R)."""
import os, re, subprocess, sys, glob

first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                       text=True, check=True).stdout.split()[-1]
tracked = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'],
                         capture_output=True, text=True, check=True).stdout.split()
original = {f for f in tracked if f.endswith('.java') and not os.path.basename(f).startswith('R$')}
sources = {f for f in glob.glob('src/main/java/**/*.java', recursive=True)
           if not os.path.basename(f).startswith('R$')}
sources |= set(glob.glob('stubs/java/**/*.java', recursive=True))
sources |= set(glob.glob('target/generated-sources/aapt/**/*.java', recursive=True))
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt',
                '-Dmdep.includeScope=compile'], check=True)
classpath = 'target/classes:' + open('target/classpath.txt').read().strip()
building = set(sources)
while True:
    with open('target/exclusions.args', 'w') as args:
        args.write('\n'.join(sorted(building)))
    result = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                             '-d', 'target/exclusions-classes', '-cp', classpath,
                             '@target/exclusions.args'], capture_output=True, text=True)
    failed = set(re.findall(r'^(\S+\.java):\d+: error', result.stderr, re.M)) & building
    if result.returncode == 0 or not failed:
        break
    building -= failed
out = sorted(f for f in sources - building if f in original)
new = sorted(f for f in sources - building if f not in original)
pom = open('pom.xml').read()
lines = ''.join('                        <exclude>%s</exclude>\n' % f[len('src/main/java/'):]
                for f in out)
pom = re.sub(r'(<!-- The first commit\'s files still out of the build -->\n)(.*?)(\s*</excludes>)',
             lambda m: m.group(1) + lines + m.group(3).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of the first commit\'s %d files in the tree compile, %d left out' % (
    len(original & building), len(original & sources), len(out)))
if new:
    print('added files that do not compile:\n  ' + '\n  '.join(new))
    sys.exit(1)
