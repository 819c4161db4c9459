#!/usr/bin/env bash
# Run by the pom before compiling: does the Android build steps Maven has no plugin for here.
# Unpacks each aar library's classes onto the compile (or test) classpath, makes R and the
# resource apk with aapt from the app's and the libraries' resources, and writes the
# test_config.properties that Robolectric reads.
# Arguments: the target directory, then the compile and the test aars, each ':'-separated.
set -euo pipefail
target=$1
res=(-S src/main/res)
packages=()

unpack() { # aar, classes directory
    local dir=$target/aar/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
}

IFS=: read -ra aars <<< "$2"
for aar in "${aars[@]}"; do unpack "$aar" "$target/classes"; done
IFS=: read -ra aars <<< "${3:-}"
for aar in "${aars[@]}"; do unpack "$aar" "$target/test-classes"; done

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dialers.phoneasus
EOF
