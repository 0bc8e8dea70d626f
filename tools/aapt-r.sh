#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes) and makes R for the app, its module packages and every AAR with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKGS="com.cybevia.android.lib_common:com.pelnotro.learnbetter.module_main:com.pelnotro.better.module_home"
for m in module_word module_literacy module_textbook module_follow module_mine lib_middle_audio lib_middle_video; do
  PKGS="$PKGS:com.pelnotro.better.$m"
done
# unzip exits 1 on an empty zip and 11 when nothing matched the exclusion: both are fine here
unz() { local r=0; unzip -qqo "$@" || r=$?; [ $r -le 1 ] || [ $r -eq 11 ] || [ $r -eq 9 ] || return $r; }
shopt -s nullglob
RES=()
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$T/aar-x/$name"
  mkdir -p "$d"
  unz "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do unz "$j" -d "$T/classes" -x 'META-INF/*'; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  # the old support library is there for ARouter's classes only; its resources clash with AndroidX
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $name != support-* ]]; then
    RES+=(-S "$d/res")
  fi
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
# ARouter 1.5.2 names the old support library: rewrite its runtime and its compiler to AndroidX as
# Android builds do, and hand the compiler the processor path with the rewritten compiler.
IFS=: read -ra CP <<< "$PLUGIN_CP"
COMPILER=$(printf '%s\n' "${CP[@]}" | grep '/arouter-compiler-')
mkdir -p "$T/jetified"
java -cp "$PLUGIN_CP" tools/Jetify.java "$T/jetified" "$COMPILER" "$T/aar-x/arouter-api-1.5.2/classes.jar"
unz "$T/jetified/classes.jar" -d "$T/classes" -x 'META-INF/*'
printf '%s\n' "${CP[@]}" | sed "s#^$COMPILER\$#$PWD/$T/jetified/$(basename "$COMPILER")#" | paste -sd: - | tr -d '\n' > "$T/processor.path"

aapt package -f -m --debug-mode --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
