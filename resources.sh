#!/bin/sh
# Unpacks the AAR libraries into target/classes and compiles the app's resources with theirs.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-x
S=""; P=""; R=""; [ -d src/main/res ] && R="-S src/main/res"
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); rm -rf $T/aar-x/$n; unzip -qo $a -d $T/aar-x/$n
  [ -f $T/aar-x/$n/classes.jar ] && unzip -qo $T/aar-x/$n/classes.jar -d $T/classes -x 'META-INF/*' \
    && { unzip -qo $T/aar-x/$n/classes.jar 'META-INF/*.kotlin_module' -d $T/classes || [ $? = 11 ]; }
  [ -d $T/aar-x/$n/res ] && [ -n "$(ls $T/aar-x/$n/res)" ] && S="$S -S $T/aar-x/$n/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml)"
done
# aapt (version 1) reads <item type="id"/> where newer AARs write <id/>
find $T/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
mkdir -p $T/native && J=$(dirname $(dirname $(readlink -f $(which javac)))) && gcc -shared -fPIC -I$J/include -I$J/include/linux -o $T/native/libcocos2dcpp.so stubs/cocos2dcpp.c
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $R $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "${P#:}:kr.co.sysavan.ssgamelib" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=kr.co.sysavan.superphonics\n' "$(pwd)/src/main/AndroidManifest.xml" "$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
