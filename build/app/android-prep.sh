#!/usr/bin/env bash
# Android build steps Maven has no plugin for: links the app's manifest, res/ and assets with the
# libraries' resources by aapt2 into R classes and a resources apk, unzips the test-only AARs' classes,
# and tells Robolectric where the manifest and the resources apk are.
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$root/src/main/AndroidManifest.xml
work=$target/aar-unpacked
rm -rf "$work" "$target/aapt2" "$target/generated-sources/r"
mkdir -p "$work" "$target/aapt2" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

packages=()
libzips=()
for aar in "$target"/aar-files/main/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" 'AndroidManifest.xml' 'res/*' -d "$work/$name" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
    aapt2 compile --dir "$work/$name/res" -o "$target/aapt2/$name.zip"
    libzips+=(-R "$target/aapt2/$name.zip")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$target/aapt2/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -I "$framework" --manifest "$manifest" -o "$target/resources.ap_" \
  --java "$target/generated-sources/r" --extra-packages "$extra" --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  "${assets[@]}" "${libzips[@]}" -R "$target/aapt2/app.zip"

# Test-only AARs (Robolectric's androidx.test ones): their classes go on the test class path.
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$work/test-$name"
  unzip -qqo "$work/test-$name/classes.jar" -x 'META-INF/*.kotlin_module' -d "$target/test-classes"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.valnolia.move
PROPS

