#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes into target/classes (Maven puts no AAR on a class path), and runs
# Debian's aapt to make com.daldemex.hskj.R, every library's R and the resources apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
X=$T/aar-unpacked
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # What aapt1 rejects in newer AARs: <id name=".."/>, format= on re-declared android: attrs,
    # and forward @id/ references in layouts.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=("[^"]*")[ ]*\/>/<item type="id" name=\1\/>/g' \
      -e 's/(<attr name="android:[^"]*")[ ]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # androidx.cardview.R is committed in src/main/java; res/values/public.xml pins its ids.
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done

# The test libraries' AARs (target/aar-test) add their classes to the tests' class path only.
for aar in "$T"/aar-test/*.aar; do
  unzip -qo "$aar" classes.jar -d "$X/test"
  unzip -qo "$X/test/classes.jar" -d "$T/test-classes"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"

# The R files are mostly javadoc; without it javac is much faster.
find "$T/generated-sources/r" -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\//d' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.daldemex.hskj
EOF
