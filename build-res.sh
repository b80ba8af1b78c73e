#!/usr/bin/env bash
# Unpacks the AARs in target/aar/zip, puts their classes into target/classes and has aapt make R (target/gen)
# and target/resources.ap_ from the app's res and theirs.
set -e
cd target/aar
mkdir -p ../classes ../gen
res=() packages=()
for aar in $(cd zip && find . -name '*.aar'); do
    dir=x/${aar%.aar}
    mkdir -p "$dir"
    unzip -qo "zip/$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d ../classes -x 'META-INF/*'
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "target/aar/$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
cd ../..
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_
