#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every AAR of the dependency tree to target/aar/.
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (and libs/*.jar)
#     into target/classes, so they are on the compile and test class path;
#  2. compiles src/main/res plus every AAR's res/ with aapt into
#     target/resources.ap_ (assets included) and R.java for the app package
#     and every AAR package that has resources, in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r"

res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$T/classes" && jar xf "$j"); fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets \
  --custom-package com.app.bigspin --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
