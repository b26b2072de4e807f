#!/usr/bin/env python3
"""Dev helper (not run by the build): computes one coherent, flat dependency list
for the Android part of the pom, the way Gradle would (highest requested version
wins, unless pinned below), using Maven's own resolver (dependency:tree) to read
the POMs.  Why flat: AndroidX POMs (written by Gradle) often name AAR-only
artifacts without <type>aar</type>, so Maven looks for a .jar that does not exist;
KMP 'root' artifacts carry only metadata.  The flat list names every artifact
with its real type and excludes *:* so Maven follows no transitive edge.

usage: python3 tools/aar-closure.py [pom.xml]   (prints the list, or rewrites it in pom.xml
       between the BEGIN/END generated dependencies markers; edit TOP/GROUPS/PINS first)
"""
import subprocess, re, sys, os, zipfile, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
KOTLIN = '2.4.21'; COROUTINES = '1.10.2'; SERIALIZATION = '1.9.0'
COMPOSE_BOM = ('androidx.compose', 'compose-bom', '2024.12.01')
GROUPS = {   # group -> version for every artifact of that group
  'androidx.activity': '1.9.3', 'androidx.lifecycle': '2.8.7', 'androidx.navigation': '2.8.5',
  'androidx.hilt': '1.2.0', 'androidx.savedstate': '1.2.1', 'androidx.fragment': '1.8.5',
  'androidx.core': '1.13.1', 'androidx.datastore': '1.1.1', 'io.coil-kt': '2.7.0',
  'com.google.dagger': '2.52', 'org.robolectric': '4.18.1',
}
PINS = {     # exact pins, win over everything
  'org.jetbrains.kotlin:kotlin-stdlib': KOTLIN, 'org.jetbrains.kotlin:kotlin-stdlib-jdk7': KOTLIN,
  'org.jetbrains.kotlin:kotlin-stdlib-jdk8': KOTLIN, 'org.jetbrains.kotlin:kotlin-stdlib-common': KOTLIN,
  'org.jetbrains.kotlinx:kotlinx-coroutines-core': COROUTINES, 'org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm': COROUTINES,
  'org.jetbrains.kotlinx:kotlinx-coroutines-android': COROUTINES, 'org.jetbrains.kotlinx:kotlinx-coroutines-test': COROUTINES,
  'org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm': COROUTINES, 'org.jetbrains.kotlinx:kotlinx-coroutines-bom': COROUTINES,
  'org.jetbrains.kotlinx:kotlinx-serialization-core': SERIALIZATION, 'org.jetbrains.kotlinx:kotlinx-serialization-core-jvm': SERIALIZATION,
  'org.jetbrains.kotlinx:kotlinx-serialization-json': SERIALIZATION, 'org.jetbrains.kotlinx:kotlinx-serialization-json-jvm': SERIALIZATION,
  'org.jetbrains.kotlinx:kotlinx-serialization-bom': SERIALIZATION,
  'com.squareup.okhttp3:okhttp': '4.12.0',
  'org.robolectric:nativeruntime-dist-compat': '1.0.19',
  'org.robolectric:android-all': '15-robolectric-14663667-2',
  'androidx.annotation:annotation': '1.8.1', 'androidx.annotation:annotation-jvm': '1.8.1',
}
# (group:artifact[:version], type, scope)
TOP = [
  ('androidx.compose.runtime:runtime-android', 'aar', 'compile'),
  ('androidx.compose.ui:ui-android', 'aar', 'compile'),
  ('androidx.compose.foundation:foundation-android', 'aar', 'compile'),
  ('androidx.compose.animation:animation-android', 'aar', 'compile'),
  ('androidx.compose.material3:material3-android', 'aar', 'compile'),
  ('androidx.compose.material:material-icons-extended-android', 'aar', 'compile'),
  ('androidx.activity:activity-compose', 'aar', 'compile'),
  ('androidx.lifecycle:lifecycle-viewmodel-compose-android', 'aar', 'compile'),
  ('androidx.lifecycle:lifecycle-runtime-compose-android', 'aar', 'compile'),
  ('androidx.navigation:navigation-compose', 'aar', 'compile'),
  ('androidx.hilt:hilt-navigation-compose', 'aar', 'compile'),
  ('com.google.dagger:hilt-android', 'aar', 'compile'),
  ('io.coil-kt:coil-compose', 'aar', 'compile'),
  ('androidx.datastore:datastore-preferences-android', 'aar', 'compile'),
  ('androidx.security:security-crypto:1.1.0-alpha06', 'aar', 'compile'),
  ('androidx.biometric:biometric:1.1.0', 'aar', 'compile'),
  ('androidx.room:room-runtime:2.6.1', 'aar', 'compile'),
  ('com.journeyapps:zxing-android-embedded:4.3.0', 'aar', 'compile'),
  ('androidx.appcompat:appcompat:1.6.1', 'aar', 'compile'),
  ('androidx.fragment:fragment-ktx', 'aar', 'compile'),
  ('com.squareup.retrofit2:retrofit:2.11.0', 'jar', 'compile'),
  ('com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0', 'jar', 'compile'),
  ('org.jetbrains.kotlinx:kotlinx-serialization-json-jvm', 'jar', 'compile'),
  ('org.jetbrains.kotlinx:kotlinx-coroutines-android', 'jar', 'compile'),
  ('org.jetbrains.kotlin:kotlin-stdlib', 'jar', 'compile'),
  ('org.robolectric:android-all', 'jar', 'provided'),
  ('junit:junit:4.13.2', 'jar', 'test'),
  ('org.robolectric:robolectric', 'jar', 'test'),
  ('androidx.compose.ui:ui-test-junit4-android', 'aar', 'test'),
  ('androidx.compose.ui:ui-test-manifest', 'aar', 'test'),
]
LEAVE_TRANSITIVE = {'org.robolectric:android-all'}

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def bom(g, a, v):
    subprocess.run(['mvn', '-q', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:pom'], capture_output=True)
    out = {}
    for d in ET.parse(pom_path(g, a, v)).getroot().findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        out[d.find('m:groupId', NS).text + ':' + d.find('m:artifactId', NS).text] = d.find('m:version', NS).text
    return out
BOM = bom(*COMPOSE_BOM)

def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        if p.isdigit(): key.append((2, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)$', p)
            key.append((1, {'alpha': 0, 'beta': 1, 'rc': 2}[m.group(1)] * 1000 + int(m.group(2) or 0), '') if m else (0, 0, p))
    return key

def pinned(ga):
    if ga in PINS: return PINS[ga]
    if ga in BOM: return BOM[ga]
    return GROUPS.get(ga.split(':')[0])

def declared(g, a, v):
    """deps a POM declares (compile/runtime), version ranges reduced to their bound"""
    p = pom_path(g, a, v)
    if not os.path.exists(p): return []
    r = ET.parse(p).getroot()
    res = []
    for d in r.findall('m:dependencies/m:dependency', NS):
        f = lambda k: (d.find('m:' + k, NS).text if d.find('m:' + k, NS) is not None else '')
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        ver = f('version').strip('[]()').split(',')[0]
        if not ver or '$' in ver: continue
        res.append((f('groupId') + ':' + f('artifactId'), ver))
    return res

def constraints(g, a, v):
    """Gradle writes its dependency constraints as the POM's dependencyManagement"""
    p = pom_path(g, a, v)
    if not os.path.exists(p): return []
    res = []
    for d in ET.parse(p).getroot().findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        f = lambda k: (d.find('m:' + k, NS).text if d.find('m:' + k, NS) is not None else '')
        ver = f('version').strip('[]()').split(',')[0]
        if f('scope') == 'import' or not ver or '$' in ver: continue
        res.append((f('groupId') + ':' + f('artifactId'), ver))
    return res

def probe_pom(chosen):
    mg = []
    for ga, v in sorted(chosen.items()):
        g, a = ga.split(':')
        for t in ('jar', 'aar'):
            mg.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>')
    ds = []
    for spec, t, s in TOP:
        p = spec.split(':'); ga = p[0] + ':' + p[1]
        v = p[2] if len(p) > 2 else chosen.get(ga) or pinned(ga)
        ds.append(f'<dependency><groupId>{p[0]}</groupId><artifactId>{p[1]}</artifactId><version>{v}</version><type>{t}</type><scope>{s}</scope></dependency>')
    return ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>p</groupId><artifactId>probe</artifactId><version>1</version>'
            '<dependencyManagement><dependencies>' + '\n'.join(mg) + '</dependencies></dependencyManagement><dependencies>' + '\n'.join(ds) + '</dependencies></project>')

work = tempfile.mkdtemp()
chosen = {}
for ga in list(PINS): chosen[ga] = PINS[ga]
for ga in BOM: chosen.setdefault(ga, BOM[ga])
for it in range(60):
    open(work + '/pom.xml', 'w').write(probe_pom(chosen))
    r = subprocess.run(['mvn', '-B', '-f', work + '/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                        '-DoutputFile=' + work + '/tree.txt', '-DappendOutput=false'], capture_output=True, text=True)
    if r.returncode != 0:
        m = re.search(r'Could not resolve version conflict among \[(.*)\]', r.stdout)
        m2 = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):(?:jar|aar):\[([\w.\-]+)', r.stdout)
        if m2 and (m2.group(1) + ':' + m2.group(2)) not in chosen:
            ga = m2.group(1) + ':' + m2.group(2); chosen[ga] = pinned(ga) or m2.group(3); continue
        if not m: sys.exit(r.stdout[-4000:])
        conf = {x[0] + ':' + x[1] for x in re.findall(r'([\w.\-]+):([\w.\-]+):(?:jar|aar):', m.group(1))}
        new = {ga for ga in conf if ga not in chosen}
        if not new: sys.exit('unresolvable conflict: ' + m.group(0))
        for ga in new:  # take the highest version mentioned in the conflict message
            vs = [x for x in re.findall(re.escape(ga) + r':(?:jar|aar):\[?([\w.\-]+)', m.group(1))]
            chosen[ga] = pinned(ga) or max(vs, key=vkey)
        continue
    nodes = re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-]+):(\w+)', open(work + '/tree.txt').read())
    nodes = [n for n in nodes if n[0] != 'p']
    want = {}
    for g, a, t, v, s in nodes:
        want.setdefault(g + ':' + a, set()).add(v)
        for dga, dv in declared(g, a, v): want.setdefault(dga, set()).add(dv)
    present = set(want)
    for g, a, t, v, s in nodes:
        for cga, cv in constraints(g, a, v):
            if cga in present: want[cga].add(cv)
    changed = False
    for ga, vs in want.items():
        v = pinned(ga) or max(vs, key=vkey)
        if chosen.get(ga) != v:
            chosen[ga] = v; changed = True
    print(f'iteration {it}: {len(nodes)} nodes, changed={changed}', file=sys.stderr)
    if not changed: break

# classify each selected node: aar / jar / metadata-only (dropped)
final = {}
for g, a, t, v, s in nodes:
    ga = g + ':' + a
    prev = final.get(ga)
    scope = s if not prev else ('compile' if 'compile' in (s, prev[1]) else prev[1] if prev[1] != 'test' else s)
    final[ga] = (chosen.get(ga, v), scope)
def fetch(g, a, v, ext):
    f = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{ext}'], capture_output=True)
    return f if os.path.exists(f) else None
rows = []
for ga, (v, s) in sorted(final.items()):
    g, a = ga.split(':')
    if (aar := fetch(g, a, v, 'aar')):
        names = zipfile.ZipFile(aar).namelist()
        kind = 'aar' if any(n == 'classes.jar' or n.startswith('res/') for n in names) else None
    elif (j := fetch(g, a, v, 'jar')):
        names = zipfile.ZipFile(j).namelist()
        kind = None if ('META-INF/kotlin-project-structure-metadata.json' in names or all(n.startswith('META-INF/') for n in names)) else 'jar'
    else: kind = None
    if kind is None:
        print(f'dropped (no classes): {ga}:{v}', file=sys.stderr); continue
    rows.append((s, g, a, v, kind))
order = {'compile': 0, 'runtime': 0, 'api': 0, 'provided': 1, 'test': 2}
lines = []
for s, g, a, v, kind in sorted(rows, key=lambda r: (order[r[0]], r[1], r[2])):
    scope = {'compile': '', 'runtime': '', 'api': ''}.get(s, f'<scope>{s}</scope>')
    typ = '<type>aar</type>' if kind == 'aar' else ''
    excl = '' if f'{g}:{a}' in LEAVE_TRANSITIVE else '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{scope}{excl}</dependency>')
if len(sys.argv) > 1:
    text = open(sys.argv[1]).read()
    b, e = '<!-- BEGIN generated dependencies -->', '    <!-- END generated dependencies -->'
    text = text[:text.index(b) + len(b)] + '\n' + '\n'.join(lines) + '\n' + text[text.index(e):]
    open(sys.argv[1], 'w').write(text)
    print(f'{len(lines)} dependencies written to {sys.argv[1]}', file=sys.stderr)
else:
    print('\n'.join(lines))
