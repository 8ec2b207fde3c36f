#!/bin/bash
# Builds each stand-in native library of stubs/native (one C file a library) into $1 with gcc.
set -e
OUT="$1"; JH="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
[ -f "$JH/include/jni.h" ] || JH="$(dirname "$JH")"
mkdir -p "$OUT"
for c in "$ROOT"/stubs/native/*.c; do
  lib="$OUT/lib$(basename "${c%.c}").so"
  if [ ! -f "$lib" ] || [ "$c" -nt "$lib" ]; then
    gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$lib" "$c" -lm
  fi
done
