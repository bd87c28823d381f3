#!/bin/bash
# Packages the app's resources with Debian's aapt (v1), as the Android Gradle plugin would:
# unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
# links src/main/res with the AARs' res into target/resources.ap_ keeping the ids of
# src/main/java/cards/davno/R.java (a public.xml made from it), writes the library R classes to
# target/generated-sources/r and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/public-res
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/public-res/values $T/test-classes/com/android/tools

resdirs=() packages=()
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects parts of current AAR resources: mend the unpacked copies.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# public.xml: every resource of R.java that src/main/res defines keeps R.java's id.
python3 - <<'PY'
import re, os, glob
res = 'src/main/res'
defined = {}
def add(t, n): defined.setdefault(t, set()).add(n)
for path in glob.glob(res + '/*/*'):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path).split('.')[0]
    if folder != 'values':
        add(folder, name)
    text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
    for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
        add('id', n)
    if folder == 'values':
        for tag, n in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', text):
            if tag == 'item':
                m = re.search(r'<item\s[^>]*?type="(\w+)"[^>]*?name="%s"' % re.escape(n), text) or \
                    re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"' % re.escape(n), text)
                if m: add(m.group(1), n)
            elif tag == 'string-array' or tag == 'integer-array':
                add('array', n)
            elif tag in ('declare-styleable', 'public', 'attr') :
                continue
            else:
                add(tag, n)
src = open('src/main/java/cards/davno/R.java').read()
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for cls, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', src, re.S):
    names = {n.replace('.', '_'): n for n in defined.get(cls, ())}
    for name, rid in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+);', body):
        if name in names:
            out.append('  <public type="%s" name="%s" id="%s"/>' % (cls, names[name], rid))
out.append('</resources>')
open('target/public-res/values/public.xml', 'w').write('\n'.join(out) + '\n')
PY

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res -S $T/public-res "${resdirs[@]}" \
  -I $FRAMEWORK --custom-package cards.davno -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# The app's own R (and Manifest) are checked in under src/main/java.
rm -f $T/generated-sources/r/cards/davno/R.java $T/generated-sources/r/cards/davno/Manifest.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cards.davno
PROPS
