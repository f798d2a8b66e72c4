#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class paths and links
# the app's resources with theirs through Debian's aapt, which writes calisthenics.R.
# Usage: android-res.sh TARGET_DIR R_SOURCE_DIR
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")" && pwd)
res=(-S "$base/src/main/res")
pkgs=()
for kind in main test; do
    out=$target/classes
    [ "$kind" = test ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in "$target/aar/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$j" ] && (cd "$out" && jar xf "$j")
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ]; then
            # aapt 1 does not know <id name="x"/>.
            find "$dir/res" -path '*values*' -name '*.xml' \
                -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
            res+=(-S "$dir/res")
            if [ -s "$dir/R.txt" ]; then
                pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
done
mkdir -p "$rdir"
# The manifest's package has no dot, which Robolectric's parser refuses: the linked copy gets a
# dotted one, while R stays calisthenics.R.
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -A "$base/src/main/assets" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    --rename-manifest-package calisthenics.app \
    -J "$rdir" -F "$target/resources.ap_"
