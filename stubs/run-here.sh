#!/usr/bin/env bash
# Starts the program here on the stand-ins of stubs/: makes the test card if it is missing, starts
# the service stand-in (its SMS codes print on this terminal), runs EtugramAktivasyon against the
# card (stubs/drivers/aetpkss1.dll links to SoftHSM) and the stand-in, and stops the stand-in again.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${LORLETIA_PORT:-8089}
[ -f target/card/softhsm2.conf ] || bash stubs/make-card.sh
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=target/classes:$(cat target/classpath.txt)
java -cp "$CP" -Dlorletia.port="$PORT" standin.LorleTiaStandIn stubs/standin/customers.txt &
STANDIN=$!
trap 'kill $STANDIN 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  sleep 0.2
done
SOFTHSM2_CONF=$PWD/target/card/softhsm2.conf LD_LIBRARY_PATH=$PWD/stubs/drivers${LD_LIBRARY_PATH:+:$LD_LIBRARY_PATH} \
  java -cp "$CP" -Dlorletia.wsdl="http://127.0.0.1:$PORT/LorleTia?wsdl" EtugramAktivasyon
