#!/bin/sh
# Rebuilds the binary database assets from their SQL sources (needs sqlite3).
# To change the days in islamic360.db: ./gen_islamic360.py FIRST LAST > islamic360.sql first.
set -e
cd "$(dirname "$0")"
for name in dua_azkar islamic360; do
  rm -f "../assets/$name.db"
  sqlite3 "../assets/$name.db" < "$name.sql"
done
