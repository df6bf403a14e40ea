#!/bin/bash
# Build step: the resources of the AARs whose R classes Compose reads at run time (view tag ids,
# strings), unpacked from target/aar into target/aar-res for aapt. Prints aapt's extra arguments:
# one -S per library and --extra-packages with their packages, so aapt writes their R classes.
# aapt 1 knows no <id name=".."/> tag: it is rewritten as <item type="id" name=".."/>. Of core,
# whose attributes name newer platform attributes than aapt 1 knows, only the ids are taken.
set -e
target=$1
out=$target/aar-res
rm -rf "$out" && mkdir -p "$out"
args="--auto-add-overlay"
packages=""
for name in ui-android foundation-android ui-graphics-android activity lifecycle-runtime lifecycle-viewmodel savedstate customview-poolingcontainer; do
  aar=$(ls "$target"/aar/"$name"-[0-9]*.aar)
  mkdir "$out/$name"
  (cd "$out/$name" && jar xf "$aar" res AndroidManifest.xml)
  find "$out/$name/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  args="$args -S $out/$name/res"
  packages="$packages:$(grep -o 'package="[^"]*"' "$out/$name/AndroidManifest.xml" | cut -d'"' -f2)"
done
aar=$(ls "$target"/aar/core-1.[0-9]*.aar)
mkdir -p "$out/core/res/values"
(cd "$out/core" && jar xf "$aar" R.txt AndroidManifest.xml)
{ echo '<resources>'; awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' "$out/core/R.txt"; echo '</resources>'; } > "$out/core/res/values/ids.xml"
args="$args -S $out/core/res"
packages="$packages:androidx.core"
echo "$args --extra-packages ${packages#:}"
