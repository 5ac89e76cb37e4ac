#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks each AAR that Maven copied, puts its classes
# on the class path (<build>/classes) and makes R and the resource package with Debian's aapt.
set -euo pipefail
aars="$1"; apk="$2"; build="${3:-target}"
cd "$(dirname "$0")"
out="$build/aar-unpacked"; gen="$build/generated-sources/r"
mkdir -p "$out" "$gen" "$build/classes"
res=(); pkgs=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" '*.class' -d "$build/classes" || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$apk"
