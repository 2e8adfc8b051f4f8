#!/usr/bin/env bash
# Builds the app's resources as an Android build would hand them over, with Debian's aapt:
# R.java for the app and for each library package, and the resources file that Robolectric loads.
# Each AAR's classes go beside the app's classes, as they would in one APK; the test AARs are
# unpacked for the tests' class path.
# Usage: aapt.sh AAR_DIR TEST_AAR_DIR TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
aars=$1 test_aars=$2 target=$3 framework=$4
cd "$(dirname "$0")/../main"
resources=(-S res) packages=
for aar in "$aars"/*.aar "$test_aars"/*.aar; do
  rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
mkdir -p "$target/generated-sources/r" "$target/classes"
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  packages+=${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M AndroidManifest.xml "${resources[@]}" \
  -A assets -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
