#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (and target/test-aar), puts their classes on the
# class paths, and has Debian's aapt make R (for this app and each library package) and the
# resource package that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
res="" packages=""
for aar in aar/*.aar test-aar/*.aar; do
    dir=${aar%.aar}
    unzip -o -q "$aar" -d "$dir"
    case $aar in test-aar/*) out=test-classes ;; *) out=classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -o -q "$dir/classes.jar" -d "$out"
    [ "$out" = classes ] || continue
    [ -d "$dir/res" ] && res="$res -S target/$dir/res"
    packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "${packages#:}" -F target/resources.ap_
