#!/bin/bash
# Makes AARs usable without the Android SDK: their classes go into target/classes, their res are merged
# by aapt with the app's into target/app.ap_ (for Robolectric) and R.java for the app and every library package.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/target"
mkdir -p classes r
res=() pkgs=()
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d classes; done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 rejects a format on framework attrs inside declare-styleable (aapt2 accepts it): drop it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
javac -nowarn -d classes $(find r -name R.java)
