#!/usr/bin/env bash
# Stand-in for the e-signature smart card: makes a SoftHSM2 token under target/card (its own
# softhsm2.conf, label, user PIN, and the SO PIN equal to the PUK on record) holding one certificate
# made with openssl: subject SERIALNUMBER (the TC no on record), CN, O and C=TR, key usage
# nonRepudiation, serial as on record. The values come from the first customer of
# stubs/standin/customers.txt. Each run makes the card anew.
# Needs Debian's softhsm2, opensc (pkcs11-tool) and openssl.
set -euo pipefail
cd "$(dirname "$0")/.."
IFS=';' read -r _ TC _ SERIAL _ PUK _ < <(grep '^customer;' stubs/standin/customers.txt | head -n 1)
USER_PIN=1111
LIB=/usr/lib/softhsm/libsofthsm2.so
CARD=$PWD/target/card
rm -rf "$CARD"
mkdir -p "$CARD/tokens"
printf 'directories.tokendir = %s/tokens\nobjectstore.backend = file\nlog.level = ERROR\n' "$CARD" > "$CARD/softhsm2.conf"
export SOFTHSM2_CONF=$CARD/softhsm2.conf
softhsm2-util --init-token --free --label "E-Imza Test" --pin "$USER_PIN" --so-pin "$PUK" >/dev/null
openssl req -x509 -new -newkey rsa:2048 -nodes -keyout "$CARD/key.pem" -out "$CARD/cert.der" -outform DER \
  -days 730 -set_serial "0x$SERIAL" -utf8 -subj "/C=TR/O=Test Bilişim A.Ş./CN=Ali Veli/serialNumber=$TC" \
  -addext "keyUsage=critical,digitalSignature,nonRepudiation" 2>/dev/null
pkcs11-tool --module "$LIB" --login --pin "$USER_PIN" --write-object "$CARD/cert.der" --type cert \
  --id 01 --label "Imza Sertifikasi" >/dev/null
echo "Test card made in $CARD (user PIN $USER_PIN)"
