#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven cannot put on a class path, and builds R and the compiled
# resources with Debian's aapt.
# Usage: aar.sh <target dir> <framework-res.apk> <runtime AARs, ':'-joined> <test-only AARs, ':'-joined>
set -euo pipefail
target=$1 framework=$2 runtime=${3:-} testonly=${4:-}
root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

res_args=() packages=()
unpack() { # <aar> <class dir>
    local aar=$1 classes=$2 dir
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads no <id name="x"/> in values
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        res_args+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}
IFS=: read -ra aars <<< "$runtime"
for aar in "${aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done
IFS=: read -ra aars <<< "$testonly"
for aar in "${aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/test-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} \
    -F "$target/app-resources.ap_"
