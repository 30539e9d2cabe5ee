#!/usr/bin/env bash
# generate-sources step of pom.xml: unpacks the AARs that Maven resolved (their classes go to
# target/classes, test-only ones to target/test-classes), runs Debian's aapt over src/main/res and
# the AARs' res to make R and the resources apk, writes Robolectric's test_config.properties, and
# turns the README's list of files left out of the build into the pattern file build/compile.xml reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/android $T/generated-sources/aapt

main_aars=$(tr ':' '\n' < $T/aars-main.txt | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < $T/aars-test.txt | grep -v '^$' || true)

unpack() { # aar, classes folder -> prints the unpacked folder
  local aar=$1 out=$2 dir
  dir=$T/aars/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dir/classes" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
  [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$out/"
  echo "$dir"
}

res_args=(-S src/main/res)
packages=()
for aar in $main_aars; do
  dir=$(unpack "$aar" $T/classes)
  case "$(basename "$aar")" in support-*) continue ;; esac # support library: classes only
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in $test_aars; do
  grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" $T/test-classes > /dev/null
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/aapt --output-text-symbols $T/android -F $T/android/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.union.xlc
EOF

# kotlinc 1.7 can't read the newer Kotlin metadata in android-all: give it a copy without it
android_all=$(cat $T/android-all.txt)
if [ ! -f $T/android-all-kotlinc.jar ]; then
  cp "$android_all" $T/android-all-kotlinc.jar
  zip -qd $T/android-all-kotlinc.jar 'META-INF/*.kotlin_module' || true
fi

# the files that do not compile yet: README's section "Left out of the build", one `path` a line
# (XLC_BUILD_ALL=1 builds them all, to see every error)
[ "${XLC_BUILD_ALL:-}" = 1 ] && : > $T/excluded-sources.txt || sed -n '/^## Left out of the build/,/^## /p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' \
  | sed 's/\$/$$/g' > $T/excluded-sources.txt # Ant expands $$ to $
