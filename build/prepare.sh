#!/usr/bin/env bash
# Makes what Maven can't make itself, before the compilers run:
#  - target/build-src: src/main/java less the files in build/excluded.txt, plus stubs/, plus R
#  - the classes of each AAR in target/classes (test-only AARs in target/test-classes)
#  - R for the app, each AAR and each R package the code uses, and target/resources.ap_ (aapt, with
#    the assets)
#  - the test_config.properties that points Robolectric at resources.ap_ and the manifest
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/build-src" "$T/aar"
mkdir -p "$T/build-src" "$T/aar" "$T/classes" "$T/test-classes/com/android/tools"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' ../../../build/excluded.txt) \
  | xargs cp --parents -t "$T/build-src")
cp -r stubs/. "$T/build-src/"

RES_ARGS=()
PACKAGES=(com.kf.universal.pay.onecar com.sdk.address com.didi.map.sug com.didi.safety.onesdk
  com.didi.map.hawiinavsdk com.didi.nav.sdk com.didichuxing.security.ocr com.didi.map.sdk.assistant
  com.didi.sdk.keyreport com.didi.sdk.business.core.statedetection com.didi.sdk.business.core.home
  com.didi.sdk.business.core.hotmap com.didi.sdk.business.core.modesettings com.didi.sdk.business.core.sfc
  com.didi.sdk.business.core.orderselector)
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  [ -d "$T/aar/$name" ] && continue
  unzip -q -o "$aar" -d "$T/aar/$name"
  if [[ $aar == */test-aars/* ]]; then dest=$T/test-classes; else dest=$T/classes; fi
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$dest" -x 'META-INF/*'
  # Kotlin finds an AAR's top-level functions (core-ktx) through its module file.
  [ -f "$T/aar/$name/classes.jar" ] && { unzip -q -o "$T/aar/$name/classes.jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
  if [[ $aar != */test-aars/* && -d "$T/aar/$name/res" ]]; then
    # Debian's aapt (v1) reads no <id name="x"/>: write it as <item type="id" name="x"/>.
    find "$T/aar/$name/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$T/aar/$name/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)")
  fi
done
# Kotlin files that use R of their own package without an import.
while read -r pkg; do PACKAGES+=("$pkg"); done < <(grep -rlE '(^|[^.[:alnum:]_])R\.(id|layout|string|color|drawable|dimen|style|array|anim|raw|mipmap|attr|styleable|integer|bool|xml|font)\.' "$T/build-src" --include='*.kt' \
  | xargs -r grep -L '^import .*\.R$' | xargs -r sed -n 's/^package[[:space:]]\+\([A-Za-z0-9_.]*\).*/\1/p' | sort -u)

aapt package -f -m --auto-add-overlay -J "$T/build-src" -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | grep -vx com.peltelin.driver | sort -u | paste -sd:)" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.peltelin.driver
PROPS
