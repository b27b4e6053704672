#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied, puts their
# classes where an APK would carry them, and packages the resources with Debian's aapt so that R
# classes are generated and Robolectric finds the packaged resources.
set -euo pipefail
cd "$(dirname "$0")"
target="$PWD/target"
aars="$target/aars"
framework=/usr/share/android-framework-res/framework-res.apk

# unpack_classes AAR DEST: the AAR's classes.jar and libs/*.jar into DEST, without META-INF.
unpack_classes() {
    local dir="${1%.aar}"
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>&1 | grep -v 'excluded filename not matched' || true
    done
}

resources=()
packages=()
for aar in "$aars"/app/*.aar; do
    unpack_classes "$aar" "$target/classes"
    dir="${aar%.aar}"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$aars"/classes/*.aar; do
    unpack_classes "$aar" "$target/classes"
done
for aar in "$aars"/test/*.aar; do
    unpack_classes "$aar" "$target/test-classes"
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/res.ap_" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/res.ap_
android_custom_package=jp.co.dorlaro
EOF
