#!/bin/bash
# Unpacks the AARs, puts their classes on the class paths, runs Debian's aapt over the app's and the
# libraries' resources (R classes + resource apk) and writes Robolectric's build-system config.
set -euo pipefail
BASE=$(cd "$1" && pwd); APP_PACKAGE=$2; T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
# 0. unpack the .aar files
unpack_aars() { rm -rf "$2"; mkdir -p "$2"; [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do [ -f "$f" ] || continue; mkdir -p "$2/$(basename "$f" .aar)"; extract "$f" "$2/$(basename "$f" .aar)"; done; }
unpack_aars "$T/aar-files" "$T/aars"; unpack_aars "$T/aar-files-test" "$T/aars-test"
# 1. classes.jar (+ libs/*.jar) into the class output dirs
unpack_classes() { mkdir -p "$2"; [ -d "$1" ] || return 0
  for d in "$1"/*/; do for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done; done; return 0; }
unpack_classes "$T/aars" "$T/classes"; unpack_classes "$T/aars-test" "$T/test-classes"
# 2. library res: copy, note each library's manifest package, patch for aapt v1
RES=$T/aar-res; rm -rf "$RES"; mkdir -p "$RES"; S_ARGS=(); PKGS=(com.selviro.net)
for d in "$T"/aars/*/; do n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$RES/$n"; S_ARGS+=(-S "$RES/$n"); fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
done
find "$RES" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$RES" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
# 3. aapt: app R.java + resources.apk; app res first = highest priority
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -f "$T/resources.apk"; rc=0
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  "${APP_RES[@]}" "${S_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" -J "$GEN" \
  --output-text-symbols "$T" -F "$T/resources.apk" > "$T/aapt.log" 2>&1 || rc=$?
grep -v -E 'libpng warning|nothing matches overlay file|^[[:space:]]*$' "$T/aapt.log" || true
[ $rc -eq 0 ] || { echo "aapt failed with exit code $rc (log: $T/aapt.log)" >&2; exit $rc; }
#    library R classes = the app's R.java with another package line (what --extra-packages writes)
APP_R=$GEN/${APP_PACKAGE//.//}/R.java
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package ${APP_PACKAGE//./\\.};/package $pkg;/" "$APP_R" > "$GEN/${pkg//.//}/R.java"; done
# 4. Robolectric build-system config on the test class path
CFG=$T/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PACKAGE
PROPS
