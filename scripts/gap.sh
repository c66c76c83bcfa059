#!/usr/bin/env bash
# Compiles every source file, those on the pom's exclude list too, and prints the errors that are
# left and their count: the gap still to close. Errors are kept in target/gap.txt.
cd "$(dirname "$0")/.." || exit 1
mvn -B -Pgap compile > target/gap.log 2>&1 || { tail -n 40 target/gap.log; exit 1; }
grep '^\[ERROR\] /' target/gap.log | sed "s|^\[ERROR\] $PWD/||" > target/gap.txt
echo "files not yet compiled: $(sed -n "/BEGIN not yet compiled/,/END not yet compiled/p" pom.xml | grep -c "<exclude>")"
echo "new files waiting: $(sed -n "/BEGIN new files waiting/,/END new files waiting/p" pom.xml | grep -c "<exclude>")"
echo "errors left: $(wc -l < target/gap.txt) (listed in target/gap.txt)"
