-- Stand-in of the promoter's database (exchange-data, connector promoter) on this machine's PostgreSQL:
-- the tables that data/promoter/oracle.sql reads, and the DUAL view whose SYSTIMESTAMP column answers the
-- connector's own "SELECT SYSTIMESTAMP FROM DUAL" with the server's time, as the Oracle pseudo-column does.
-- Load it as the promoter account (stubs/promoter/setup.sql makes it):
--   PGPASSWORD=promoter psql -h localhost -U promoter promoter -f stubs/promoter/schema.sql
DROP VIEW IF EXISTS DUAL;
DROP TABLE IF EXISTS PERSONE_FISICHE, DITTE, PROMOTORI, COMUNI;

CREATE VIEW DUAL AS SELECT 'X'::varchar(1) AS DUMMY, current_timestamp AS SYSTIMESTAMP;

CREATE TABLE COMUNI (
  CODICE varchar(4) PRIMARY KEY,
  DESCRIZIONE varchar(60) NOT NULL,
  PROV_CODICE varchar(2)
);

CREATE TABLE PROMOTORI (
  CODICE varchar(10) PRIMARY KEY,
  CRD varchar(10) NOT NULL,
  DATA_ULT_MOD timestamp NOT NULL
);

CREATE TABLE PERSONE_FISICHE (
  CODICE_FISCALE varchar(16) PRIMARY KEY,
  PROM_CODICE varchar(10) NOT NULL REFERENCES PROMOTORI,
  PARTITA_IVA varchar(11),
  COGNOME varchar(60),
  NOME varchar(60),
  INDIRIZZO varchar(80),
  NRO_CIVICO varchar(10),
  CAP varchar(5),
  FRAZIONE varchar(60),
  COMU_CODICE varchar(4) REFERENCES COMUNI,
  DATA_ULT_MOD timestamp NOT NULL
);

CREATE TABLE DITTE (
  DITTA varchar(10) PRIMARY KEY,
  PROM_CODICE varchar(10) NOT NULL REFERENCES PROMOTORI,
  CODICE_FISCALE varchar(16),
  PARTITA_IVA varchar(11),
  RAGIONE_SOCIALE varchar(120) NOT NULL,
  LFGI_TIPO varchar(4),
  INDIRIZZO varchar(80),
  NRO_CIVICO varchar(10),
  CAP varchar(5),
  FRAZIONE varchar(60),
  COMU_CODICE varchar(4) REFERENCES COMUNI,
  DATA_ULT_MOD timestamp NOT NULL
);
