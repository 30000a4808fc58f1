#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and packages the app's resources with Debian's aapt.
# Called by the build (pom.xml): android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
app=$(cd "$(dirname "$0")" && pwd)
unpacked=$target/aars/unpacked
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=() packages=()
for kind in main test; do
  out=$target/classes; [ "$kind" = test ] && out=$target/test-classes
  for aar in "$target/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$jar")
    done
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$app/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The app's own R.java is kept by hand in src/main/java.
rm -f "$target/generated-sources/r/com/altafen/iitb/judgement/R.java"
