#!/usr/bin/env bash
# Run by Maven (initialize): lays the source tree that is built, and links the resources with aapt2 into R.java and target/resources.ap_ (read by Robolectric).
# The AARs come unpacked from build/aars (installed first, see README).
# $1: the build directory; $2: the pom's list of first-commit files not yet in the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
shift
mkdir -p $T

# 1. Sources in the build: every file under src/main/java but the excluded ones, as symlinks.
rm -rf $T/src-in-build
printf '%s\n' ${1:-} | sed '/^$/d' | sort > $T/excluded.txt
(cd src/main/java && find . -name '*.java' -o -name '*.kt' | sed 's|^\./||' | sort) > $T/all-sources.txt
comm -23 $T/all-sources.txt $T/excluded.txt | while IFS= read -r f; do
  mkdir -p "$T/src-in-build/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/src-in-build/$f"
done


# 2. Resources: compile each AAR's res once, the app's each time, then link.
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/res-flat
overlays=() packages=()
for d in build/aars/target/aars/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] || continue
  [ -f $T/res-flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
  overlays+=(-R $T/res-flat/$n.zip)
done
rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.fenvovel.videoeditor$' | paste -sd: -)
extra="$extra:app.photo.text.sticker:app.photo.editor" # two packages of the app's own code read R under these names
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R $T/res-flat/app.zip "${assets[@]}" \
  --java $T/generated-sources/r --extra-packages "$extra" -o $T/resources.ap_
