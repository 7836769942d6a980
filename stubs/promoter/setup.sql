-- Stand-in of the promoter's database (exchange-data, connector promoter): the account and database that
-- stubs/promoter/schema.sql fills. Run once as the PostgreSQL superuser (.ci/run does):
--   runuser -u postgres -- psql -v ON_ERROR_STOP=1 < stubs/promoter/setup.sql
SELECT 'CREATE ROLE promoter LOGIN PASSWORD ''promoter''' WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'promoter')\gexec
SELECT 'CREATE DATABASE promoter OWNER promoter' WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = 'promoter')\gexec
