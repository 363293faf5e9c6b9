#!/bin/sh -e
# Builds the app, packs its resources with aapt at the ids R.java holds, and starts it under Robolectric.
mvn -B test-compile
rm -rf target/res && cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"}/class/{t=$5}/int/{n=$4;sub(";","",$6);if(t=="style")gsub("_",".",n);print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}END{print "</resources>"}' src/main/java/studio/lanvito/travelcommunitygo/R.java > target/res/values/public.xml
m=~/.m2/repository
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/res.apk
unzip -o -q -d target $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
unzip -o -q -d target/test-classes target/classes.jar
mvn -B surefire:test
