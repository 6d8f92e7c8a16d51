#!/bin/bash
# Installs (if missing) and starts PostgreSQL and MariaDB on loopback, and creates the test
# user/database "vspague" (password "vspague") in each. Idempotent: safe to run again.
# Tests read VSPAGUE_DB_HOST / VSPAGUE_PG_PORT / VSPAGUE_MYSQL_PORT / VSPAGUE_DB_USER /
# VSPAGUE_DB_PASSWORD (or the system properties of the same names in lower case with dots),
# defaulting to 127.0.0.1, 5432, 3306, vspague, vspague.
set -euo pipefail

DB=vspague

if ! command -v pg_ctlcluster >/dev/null || ! command -v mariadbd >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql mariadb-server >/dev/null
fi

# PostgreSQL: the newest installed version, its "main" cluster, listening on loopback only
PG_VERSION=$(ls /usr/lib/postgresql | sort -V | tail -1)
if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -qx "$PG_VERSION main"; then
    pg_createcluster "$PG_VERSION" main >/dev/null
fi
if ! pg_lsclusters -h | awk -v v="$PG_VERSION" '$1==v && $2=="main" {print $4}' | grep -q online; then
    pg_ctlcluster "$PG_VERSION" main start -- -o "-c listen_addresses=127.0.0.1 -c port=5432"
fi
for ln in $(seq 30); do pg_isready -q -h 127.0.0.1 -p 5432 && break; sleep 1; done
su postgres -c "psql -q -p 5432 -v ON_ERROR_STOP=1" <<EOF
select 'create role $DB login password ''$DB''' where not exists (select from pg_roles where rolname = '$DB')\gexec
select 'create database $DB owner $DB' where not exists (select from pg_database where datname = '$DB')\gexec
EOF

# MariaDB: bound to 127.0.0.1 (Debian default, forced again here), port 3306
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (setsid mysqld_safe --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &)
    for ln in $(seq 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -u root <<EOF
create database if not exists $DB;
create user if not exists '$DB'@'localhost' identified by '$DB';
create user if not exists '$DB'@'127.0.0.1' identified by '$DB';
grant all privileges on $DB.* to '$DB'@'localhost';
grant all privileges on $DB.* to '$DB'@'127.0.0.1';
EOF
echo "databases: PostgreSQL $PG_VERSION on 127.0.0.1:5432, MariaDB on 127.0.0.1:3306, user/db $DB"
