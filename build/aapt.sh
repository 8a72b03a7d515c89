#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied into target/aars, puts their
# classes into target/classes, and links the app's and the libraries' resources with aapt into
# target/resources.ap_ and the R classes under target/generated-sources/r.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
packages=(com.id.mpunch)
for aar in "$target"/aars/*/*.aar; do
  dir="${aar%.aar}"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 can't read a few forms newer library resources use: rewrite them in the copies.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    case "$aar" in *support-compat*) ;; *) res_args+=(-S "$dir/res") ;; esac
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
app_id=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' src/main/java/com/id/ess/BuildConfig.java)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --rename-manifest-package "$app_id" --extra-packages "$extra"
