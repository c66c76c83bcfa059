#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies
# put in $1, merges their classes.jar and libs/*.jar into $2 (javac's -Xbootclasspath/a and the test
# class path), and lets Debian's aapt write R for the app, the framework, Umeng and every AAR that
# refers to its own R into $3, with the packaged resources in $4 (read by Robolectric).
set -euo pipefail
aars=$1 classes=$2 gen=$3 apk=$4
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$gen"
res=() packages=(net.duohuo.core com.umeng)
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        rm -rf "$classes/META-INF"
        touch "$dir"
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    -J "$gen" -F "$apk" --extra-packages "$extra"
