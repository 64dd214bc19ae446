#!/usr/bin/env bash
# Stand-in setup for tests and runs on this machine, not part of the program: installs Chromium and
# ChromeDriver when missing, starts PostgreSQL, creates the automate role and database and loads
# stubs/schema.sql, the stand-in of the application's tables. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"

missing=""
command -v chromium >/dev/null || missing="$missing chromium"
command -v chromedriver >/dev/null || missing="$missing chromium-driver"
command -v pg_ctlcluster >/dev/null || missing="$missing postgresql"
if [ -n "$missing" ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi

cluster=$(pg_lsclusters -h | head -n 1)
if [ -z "$cluster" ]; then
	pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -n 1)" main
	cluster=$(pg_lsclusters -h | head -n 1)
fi
set -- $cluster
if [ "$4" != online ]; then
	# a lock left by a server that is gone (a restored machine) would stop the start
	pg_isready -q -p "$3" || rm -f /var/run/postgresql/.s.PGSQL."$3".lock
	pg_ctlcluster "$1" "$2" start
fi

as_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qtA "$@"; }
[ "$(as_postgres -c "select 1 from pg_roles where rolname = 'automate'")" = 1 ] ||
	as_postgres -c "create role automate login password 'automate'"
[ "$(as_postgres -c "select 1 from pg_database where datname = 'automate'")" = 1 ] ||
	as_postgres -c "create database automate owner automate"
PGPASSWORD=automate PGOPTIONS="-c client_min_messages=warning" psql -v ON_ERROR_STOP=1 -q -h localhost -U automate -d automate -f schema.sql
