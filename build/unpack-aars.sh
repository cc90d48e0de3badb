#!/bin/bash
# Unpacks each AAR of $1 into $2/<name>/ and its classes (and any jars it carries) into $3.
set -e
src=$1 out=$2 classes=$3
rm -rf "$out"; mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$out/$name"
  (cd "$out/$name" && jar xf "$aar")
  for j in "$out/$name/classes.jar" "$out/$name"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
rm -rf "$classes/META-INF/"*.SF "$classes/META-INF/"*.RSA "$classes/META-INF/"*.DSA "$classes/META-INF/MANIFEST.MF"
