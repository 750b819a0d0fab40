#!/usr/bin/env bash
# Unpacks the AARs copied to $1/aar, links their resources with the app's through Debian's aapt,
# writes the R classes of every package, puts the AARs' classes and the R classes into
# $1/aar-classes.jar and writes Robolectric's test_config.properties.
set -euo pipefail
T=$(cd "$1" && pwd); ROOT=$(cd "$2" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/unpacked" "$T/r-src" "$T/r-classes" "$T/merged" "$T/test-config"
mkdir -p "$T/unpacked" "$T/r-src" "$T/r-classes" "$T/merged" "$T/test-config/com/android/tools"
res_args=(-S "$ROOT/src/main/res")
packages=(io.legado.app com.umeng.umzid com.wellelor.verify)
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt of Debian reads neither <id name=".."/> nor the API 31 attribute android:lStar
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d'
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  [ -f "$dir/classes.jar" ] && (cd "$T/merged" && unzip -q -o "$dir/classes.jar")
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$T/merged" && unzip -q -o "$lib"); done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/r-src" -F "$T/app.apk" --extra-packages "$extra" --output-text-symbols "$T"
# the first commit's R$color and R$dimen stand for the app's R.color and R.dimen
perl -0pi -e 's/    public static final class (color|dimen) \{.*?\n    \}\n//sg' "$T/r-src/com/wellelor/book/R.java"
# android:lStar (dropped above) is read where the library's own lStar sits
find "$T/r-src" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*)(public static final int ColorStateListItem_)lStar(\s*=\s*\d+;)/$1$2lStar$3\n$1$2android_lStar$3/'
find "$T/r-src" -name R.java > "$T/r-sources.txt"
javac -nowarn -d "$T/r-classes" @"$T/r-sources.txt"
cp -r "$T/r-classes/." "$T/merged/"
rm -f "$T/aar-classes.jar"
(cd "$T/merged" && jar cf "$T/aar-classes.jar" .)
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.wellelor.book
PROPS
# the test backup server's key and certificate for backup.example, which the tests trust (app/pom.xml)
rm -f "$T/backup.p12"
keytool -genkeypair -noprompt -alias backup -keyalg RSA -keysize 2048 -dname CN=backup.example \
  -ext SAN=dns:backup.example -validity 3650 -storetype PKCS12 -storepass changeit -keystore "$T/backup.p12"
