#!/usr/bin/env bash
# Debian's aapt and the framework resources that the build compiles the app's resources against.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
