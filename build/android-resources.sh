#!/usr/bin/env bash
# Puts the classes of each unpacked AAR into the classes folder (Maven puts no AAR on a class path), and
# links the app's resources with those of the unpacked AARs using Debian's aapt:
# writes R for the app and for every library package, the linked resources.ap_,
# and the test_config.properties through which Robolectric reads them.
# Usage: android-resources.sh AAR_DIR R_DIR BUILD_DIR
set -euo pipefail
aars=$1 r_dir=$2 out=$3
mkdir -p "$r_dir"
framework=/usr/share/android-framework-res/framework-res.apk
res_args=() packages=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  [ -f "$d/AndroidManifest.xml" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt (v1) reads no <id name=".."/> tag in values; the same entry as an item it reads.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework (API 29) has no android:lStar (API 31); the unset stand-in attribute keeps
    # the styleable index that androidx.core reads, as on a platform before API 31.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
    res_args+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
manifest=$PWD/src/main/AndroidManifest.xml
apk=$out/resources.ap_
aapt package -f -m -M "$manifest" -S src/main/res "${res_args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework" -J "$r_dir" -F "$apk"
config=$out/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valnevex.freevpn\n' \
  "$apk" "$manifest" > "$config/test_config.properties"
