package it.wki.sispac.carrier.bpsp;

/**
 * Dati di un'anagrafica con cui si decide se e' valida (partita IVA, oppure denominazione senza
 * cognome e nome).
 */
public interface AnagraficaInterface {

	String getPartitaIva();

	String getCognome();

	String getNome();

	String getDenominazione();
}
