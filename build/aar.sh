#!/bin/bash
# Unpacks each AAR that Maven copied to $1/aar: its classes (and libs/*.jar) into $1/classes, its res to
# aapt. aapt then makes R for the app and every AAR, and the resource APK that Robolectric reads.
set -e
T="$1"; FW="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  [ -f "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    # constraintlayout 2.x redeclares android:alpha and the like with a format, which aapt refuses
    case "$d" in */constraintlayout-2*) sed -i -E 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' "$d/res/values/values.xml";; esac
    touch "$d/.unpacked"; JETIFY=1
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ -n "$JETIFY" ] && python3 "$ROOT/build/jetify.py" "$T/classes"
# The AMap location 1.x member that the served AMapLocation ($3, the jar) lacks.
python3 "$ROOT/build/amap-location.py" "$3" "$T/classes"
# Vendor code in src/main/java that reads its own R: build/r-packages, one package a line.
[ -f "$ROOT/build/r-packages" ] && PKGS+=($(cat "$ROOT/build/r-packages"))
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
# A placeholder tone for each sound clip that the app's players open by name (build/voice-clips), a second assets dir.
python3 "$ROOT/build/voice-clips.py" "$ROOT/build/voice-clips" "$T/voice-clips"; ASSETS+=(-A "$T/voice-clips")
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" \
  "${RES[@]}" -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" "${ASSETS[@]}" "${EXTRA[@]}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.lorrevex.marathonappforandroid
PROPS
# The app's AIDL interfaces (src/main/aidl; files that declare only a parcelable make no Java).
rm -rf "$T/generated-sources/aidl"; mkdir -p "$T/generated-sources/aidl"
for a in $(grep -L '^parcelable' $(find "$ROOT/src/main/aidl" -name '*.aidl' 2>/dev/null) 2>/dev/null); do
  aidl -I"$ROOT/src/main/aidl" -o"$T/generated-sources/aidl" "$a"
done
# Kotlin sees the Java sources through a tree of links to the .java files alone (kotlinc would compile
# every .kt file under a Java source root; only the .kt files listed in the pom are in the build).
rm -rf "$T/java-roots"; mkdir -p "$T/java-roots"
for src in "$ROOT/src/main/java" "$ROOT/stubs/java" "$T/generated-sources/r" "$T/generated-sources/aidl"; do
  [ -d "$src" ] && (cp -rs "$src/." "$T/java-roots/" 2>/dev/null || true)
done
find "$T/java-roots" -type l ! -name '*.java' -delete
