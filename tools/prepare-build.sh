#!/usr/bin/env bash
# Runs at generate-sources (pom.xml). Puts the AARs' classes on the class paths, links the Android
# resources with aapt2 into the R classes and the resource apk that Robolectric loads, and stages
# the first-commit sources less those on exclusion-list.txt.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
cd "$root"

# 1. AAR classes: classes.jar and libs/*.jar of each AAR, unpacked once.
unpack() { # aar dest
  local name stamp work
  name=$(basename "$1" .aar); stamp=$t/aars/unpacked/$name; work=$t/aars/x/$name
  [ -e "$stamp" ] && return 0
  rm -rf "$work"; mkdir -p "$work" "$2" "$t/aars/unpacked"
  unzip -q -o "$1" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'module-info.class' 'META-INF/versions/*' 2>&1 | { grep -v '^caution: excluded filename not matched' || true; }
  done
  touch "$stamp"
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do unpack "$aar" "$t/test-classes"; done

# 2. Resources: each AAR's res/ and the app's compiled, then linked against android-all 14.
mkdir -p "$t/res"
zips=() assets=() packages=(com.brirolor.diadoc ru.brirolor.pinlock ru.brirolor.updater)
for aar in "$t"/aars/main/*.aar; do
  work=$t/aars/x/$(basename "$aar" .aar)
  if [ -d "$work/res" ]; then
    zip=$t/res/$(basename "$aar" .aar).zip
    [ -f "$zip" ] || aapt2 compile --dir "$work/res" -o "$zip"
    zips+=(-R "$zip")
  fi
  [ -d "$work/assets" ] && assets+=(-A "$work/assets")
  if [ -s "$work/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n1)")
  fi
done
rm -f "$t/res/app.zip"
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$t/res/app.zip"
  zips+=(-R "$t/res/app.zip")
fi
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -I "$t/tools/android-all-14.jar" --manifest src/main/AndroidManifest.xml \
  -o "$t/resources.ap_" --auto-add-overlay --non-final-ids --stable-ids src/main/stable-ids.txt \
  --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" "${assets[@]}" "${zips[@]}"

# Robolectric's binary resources mode reads these from the test class path.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.brirolor.diadoc2
PROPS

# 3. The staged build: every first-commit source except those listed.
rm -rf "$t/staged"; mkdir -p "$t/staged"
cp -al src/main/java "$t/staged/java" 2>/dev/null || cp -a src/main/java "$t/staged/java"
{ grep -v -e '^#' -e '^$' exclusion-list.txt || true; } | while IFS= read -r f; do rm -f "$t/staged/java/$f"; done
