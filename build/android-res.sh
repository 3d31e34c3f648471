#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources) from the project folder:
# unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar (target/aar-test for
# test-only ones), puts their classes on the class path, and makes R and target/resources.ap_ for the app
# and every library with Debian's aapt. Then it writes the test config that Robolectric reads.
set -euo pipefail
t=target app=com/ralleren/statusdownload
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  out=$t/classes; case "$aar" in $t/aar-test/*) out=$t/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt1 knows only the long form of an id item
    find "$d/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
# Every library R names the same ids as the app's R: its inner classes become empty subclasses of the
# app's, whose inner classes lose their final.
sed -i 's/public static final class/public static class/' $t/generated-sources/r/$app/R.java
find $t/generated-sources/r -name R.java ! -path "*/$app/R.java" | while read -r r; do
  { sed -n '/^package /p' "$r"; echo 'public final class R {'
    grep -o 'public static final class [A-Za-z_]*' "$r" |
      awk '{print "  public static final class " $5 " extends com.ralleren.statusdownload.R." $5 " {}"}'
    echo '}'; } > "$r.new"
  mv "$r.new" "$r"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ralleren.statusdownload
PROPS
