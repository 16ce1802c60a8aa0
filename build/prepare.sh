#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: unpacks the AARs that copy-dependencies fetched
# onto the class paths, runs Debian's aapt for the R classes and the resource apk that Robolectric
# loads, and copies the sources that the build compiles (src/main/java less excluded-sources.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/src-main $T/generated-sources/r $T/assets
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/assets $T/generated-sources/r $T/src-main

[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
res=(-S src/main/res)
pkgs=()
for kind in main test; do
  for a in $T/aars/$kind/*.aar; do
    name=$(basename "$a" .aar)
    if [ $kind = test ] && [ -e "$T/aars/main/$name.aar" ]; then continue; fi
    d=$T/aar/$name
    unzip -qo "$a" -d "$d"
    out=$T/classes; [ $kind = main ] || out=$T/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ $kind = main ] || continue
    [ -d "$d/assets" ] && cp -rn "$d/assets/." $T/assets/
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # What Debian's aapt (v1) refuses in newer AAR resources.
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*" (name="android:)}{<attr $1}g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
      res+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # An R class only for the libraries whose bytecode reads their own R.
    if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && [ -f "$d/classes.jar" ] &&
       unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R$" > /dev/null; then pkgs+=("$pkg"); fi
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $T/assets \
  -J $T/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=lt.garlenor.vat
PROPS

grep -v '^\s*\(#.*\)\?$' excluded-sources.txt > $T/excluded || true
tar -C src/main/java -cf - --exclude-from=$T/excluded . | tar -C $T/src-main -xf -
