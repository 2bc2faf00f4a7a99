#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the classes of the AARs that Maven copied
# into target/aar, and has Debian's aapt write R (constant ids) and the compiled resource package
# that Robolectric reads.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
unpack() { # aar, class folder
  local d="$T/aar/x/$(basename "$1" .aar)"
  rm -rf "$d" && unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' >/dev/null 2>&1
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do unpack "$a" "$T/test-classes"; done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 16 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The project keeps its own Manifest class (the permission names).
rm -f "$T/generated-sources/r/com/zallario/fapi/wcpredictor/Manifest.java"
