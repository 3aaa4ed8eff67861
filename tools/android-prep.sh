#!/bin/bash
# Android build steps Maven has no plugin for, run at generate-sources:
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. put its classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. aapt: R.java for the app and every AAR package that has resources, and the
#     binary resource package target/resources.ap_ that Robolectric loads
# usage: android-prep.sh BASEDIR BUILDDIR
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
unpack() {  # $1 = main|test, $2 = class output dir
  mkdir -p "$out/aar/$1" "$2"
  shopt -s nullglob
  for f in "$out/aar-files/$1"/*.aar; do
    # a test-scope copy of an AAR the main code already has: skip it
    if [ "$1" = test ] && [ -f "$out/aar-files/main/$(basename "$f")" ]; then continue; fi
    d="$out/aar/$1/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
  done
  shopt -u nullglob
}
unpack main "$out/classes"
unpack test "$out/test-classes"

mkdir -p "$out/generated-sources/r"
res=(-S "$base/src/main/res")
# R classes that stand-ins in stubs/ import (libraries with no AAR here)
pkgs=(com.jcodecraeer.xrecyclerview)
for d in "$out"/aar/main/*/; do
  [ -d "${d}res" ] && res+=(-S "${d}res")
  if [ -s "${d}R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)")
  fi
done
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)")
fi
echo "aapt package -f -m --auto-add-overlay -M $base/src/main/AndroidManifest.xml -I $fw -A $base/src/main/assets ${res[*]} ${extra[*]} -J $out/generated-sources/r -F $out/resources.ap_" > "$out/aapt-command.txt"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -A "$base/src/main/assets" \
  "${res[@]}" \
  "${extra[@]}" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
