#!/usr/bin/env bash
# Called by the pom with the path of every AAR the build depends on: unzips each one, puts its
# classes in target/classes (on javac's and surefire's class paths) and links the app's resources
# with theirs through aapt into R.java (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
out=target/aar
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
res=() pkgs=()
for aar in "$@"; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads <id name="x"/> in values.xml as an error
        sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
