#!/usr/bin/env bash
# Unzips the classes of every copied AAR (classes.jar and libs/*.jar) into target/classes.
# Kotlin metadata of libraries built with Kotlin 2.x can't be read by Kotlin 1.7: it is left out.
set -euo pipefail
target=$1
out=$target/classes
work=$target/aar-unpacked
rm -rf "$work"; mkdir -p "$out" "$work"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$work/$name"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$work/$name" 2>/dev/null || true
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$name" in
      room-rxjava2-*) unzip -qqo "$jar" -x 'META-INF/*' -d "$out" ;;
      *) unzip -qo "$jar" -d "$out" ;;
    esac
  done
done
