/*
 * Payment data for the F77 form: extends DatiPagamento with three string fields that start empty
 * and a list of Record entries.
 */
package zallavo.BQJCB102.f77;

import zallavo.BQJCB102.strutture.DatiPagamento;

import java.util.ArrayList;

/**\class DatiPagamentoF77
 * Classe che eredita DatiPagamento e aggiunge alcuni dati
 */
public class DatiPagamentoF77 extends DatiPagamento{
	private String tipoOperazione="";
	private String protTelem="";
	private String progTelem="";
	/**
	 * Starts as an empty list, so getRecordsN does not return null unless setRecordsN was given
	 * null.
	 */
	private ArrayList<Record> recordsN=new ArrayList<Record>();
	
	public String getTipoOperazione() {
		return tipoOperazione;
	}
	public void setTipoOperazione(String tipoOperazione) {
		this.tipoOperazione = tipoOperazione;
	}
	public String getProtTelem() {
		return protTelem;
	}
	public void setProtTelem(String protTelem) {
		this.protTelem = protTelem;
	}
	public String getProgTelem() {
		return progTelem;
	}
	public void setProgTelem(String progTelem) {
		this.progTelem = progTelem;
	}
	public ArrayList<Record> getRecordsN() {
		return recordsN;
	}
	/**
	 * Stores the given list reference; getRecordsN returns that same list, so callers can add
	 * records through it.
	 */
	public void setRecordsN(ArrayList<Record> recordsN) {
		this.recordsN = recordsN;
	}
}//class DatiPagamentoF77
