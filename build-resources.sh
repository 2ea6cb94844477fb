#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, packages src/main/res over their resources
# with Debian's aapt (API 29 framework) and writes the R classes and Robolectric's test config.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

res=()
# material first: the first -S after the app's own wins, the others are overlays
for f in $(ls $T/aars/material-*.aar) $(ls $T/aars/*.aar | grep -v /material-); do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'
  done
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither <id name=.../> nor a format on android: attrs, nor @id/ before its @+id/
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res "${res[@]}" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.swiperefreshlayout:androidx.transition:androidx.viewpager2:com.google.android.material \
  -J $T/generated-sources/r -F $T/resources.ap_
# the committed R classes of these two packages keep their ids (res/values/public.xml)
rm -f $T/generated-sources/r/cc/solrotia/referee/R.java $T/generated-sources/r/androidx/recyclerview/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cc.solrotia.referee
EOF
