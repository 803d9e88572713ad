#!/bin/bash
# Maven puts no AAR on a class path: this unpacks each AAR that the build copied, puts its classes
# in the output folder (androidx.test's monitor, for Robolectric, in the test output folder), then
# links the app's resources with those of the AARs (the app's first) using Debian's aapt, and
# writes R for the app, for com.evtenor.lib and for each library package.
# usage: link-res.sh AAR_DIR CLASSES_DIR TEST_CLASSES_DIR R_DIR RESOURCE_APK
set -e
aars=$1; classes=$2; testclasses=$3; rdir=$4; apk=$5
cd "$(dirname "$0")/.."
res="-S src/main/res"; pkgs="com.evtenor.lib"
mkdir -p "$classes" "$testclasses"
for f in "$aars"/*.aar; do
  d="${f%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" || true
    out="$classes"; case "$(basename "$d")" in monitor-*|espresso-*) out="$testclasses";; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$out"
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
rm -rf "$rdir"; mkdir -p "$rdir" "$(dirname "$apk")"
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m -J "$rdir" -M src/main/AndroidManifest.xml $res $assets --auto-add-overlay \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
