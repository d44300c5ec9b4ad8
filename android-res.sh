#!/bin/sh
# Android resources and AAR classes for a plain Maven build; run by exec-maven-plugin in `initialize`
# (cwd = ${basedir}), after maven-dependency-plugin copied every AAR dependency to target/aar/.
#  1. unpacks each AAR and its classes.jar into target/classes (so Kotlin, kapt* and surefire see them)
#  2. aapt: R.java for our package and for every AAR package, plus target/resources.ap_ (resources.arsc,
#     binary manifest, res/, assets/) that Robolectric loads (src/test/resources/com/android/tools/test_config.properties)
#  3. javac R.java into target/classes
set -eu
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: installing Debian packages aapt android-framework-res unzip" >&2
  apt-get install -y -q aapt android-framework-res unzip >/dev/null ||
    { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null; }
fi
T=$PWD/target
mkdir -p "$T/classes" "$T/r"
RES="" PKGS=""
for aar in "$T"/aar/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# -m: one R.java per package dir; later -S dirs are overlays (needs --auto-add-overlay)
aapt package -f -m --auto-add-overlay -I "$FW" -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -A src/main/assets --extra-packages "${PKGS#:}" -J "$T/r" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
