#!/usr/bin/env bash
# Build step run by Maven at generate-sources (exec-maven-plugin): the part of the Android Gradle
# plugin this project needs. It unzips the AARs onto the class path, links the resources with aapt,
# writes the R classes and the merged manifest, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.rallebex.app.crazyvideo
JETIFY='^(arouter-api|refresh-layout-kernel)-'
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/aarres" "$T/generated-sources/r"

# 1. AARs: classes onto the class paths (main or test), resources kept apart for aapt.
if [ ! -f "$T/aar/.done" ] || [ pom.xml -nt "$T/aar/.done" ]; then
  rm -rf "$T/aar" "$T/aarres"; mkdir -p "$T/aar" "$T/aarres" "$T/aars-jet"
  for f in "$T"/aars-all/*.aar; do
    name=$(basename "$f" .aar)
    src=$f
    if [[ $name =~ $JETIFY ]]; then
      java -cp "$T/jetifier/*" build/Jetify.java "$f" "$T/aars-jet/$name.aar"
      src=$T/aars-jet/$name.aar
    fi
    dest=$T/classes
    [ -f "$T/aars-main/$name.aar" ] || dest=$T/test-classes
    mkdir -p "$T/aar/$name"
    unzip -q -o "$src" -d "$T/aar/$name"
    for jar in "$T/aar/$name/classes.jar" "$T"/aar/"$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$dest" 2>/dev/null || true
    done
    if [ "$dest" = "$T/classes" ] && [ -d "$T/aar/$name/res" ]; then
      cp -r "$T/aar/$name/res" "$T/aarres/$name"
    fi
  done
  # What Debian's aapt (API 29) refuses in newer AAR resources, rewritten in the copies only.
  find "$T/aarres" -path '*/values*/*.xml' -exec perl -0pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
    s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
    s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="fraction">$2</item>#g;' {} +
  find "$T/aarres" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  touch "$T/aar/.done"
fi

# The route-table processor (ARouter's compiler) names the support library's Fragment; kapt runs the jetified copy.
[ -f "$T/apt/arouter-compiler-androidx.jar" ] ||
  java -cp "$T/jetifier/*" build/Jetify.java "$T/apt/arouter-compiler-1.5.2.jar" "$T/apt/arouter-compiler-androidx.jar"

# 2. The merged manifest: what Gradle adds to the project's own.
perl -0pe 's#(<manifest\b[^>]*?)>#$1 android:versionCode="1" android:versionName="1.0">\n    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="30"/>#' \
  src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

# 3. aapt links the resources; R for the app package, then every other package from R.txt.
RES=(-S src/main/res)
for d in "$T"/aarres/*; do RES+=(-S "$d"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" -I "$FW" \
  "${RES[@]}" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_" \
  $( [ -d src/main/assets ] && echo -A src/main/assets )
python3 build/gen_r.py "$T" "$APP_PKG" "$T"/aar/* -- src/main/java stubs/sdk

# 4. Robolectric reads the packaged app from here.
B=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/$T/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PKG
PROPS
