set -e
mkdir -p target/res/values
awk -F'[ ;]+' 'BEGIN{print"<resources>"}/ class /{t=$6}/ int /{if(t=="style")gsub("_",".",$5);print"<public type=\""t"\" name=\""$5"\" id=\""$7"\"/>"}END{print"</resources>"}' src/main/java/com/obrizo/MarioSpin/R.java >target/res/values/ids.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res -I $1 -F target/app.apk
cd target
unzip -oq $2 classes.jar
unzip -oq classes.jar -d test-classes
