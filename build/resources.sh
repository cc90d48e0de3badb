#!/bin/bash
# Makes R.java for the app and every library, and the resource apk that Robolectric reads.
# $1 unpacked AARs (build/android-libs/target/aars), $2 the app's src/main, $3 the app's target dir.
set -e
aars=$1 main=$2 target=$3
work=$target/aapt; gen=$target/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen"
args=(); packages=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$work/$name.zip"
    args+=(-R "$work/$name.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$main/res" -o "$work/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt2 link -o "$target/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$main/AndroidManifest.xml" "${assets[@]}" --java "$gen" --auto-add-overlay \
  --stable-ids "$main/../../build/stable-ids.txt" --extra-packages "$extra" "${args[@]}" -R "$work/app.zip"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.quadavik
PROPS
