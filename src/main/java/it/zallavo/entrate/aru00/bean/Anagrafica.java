package it.zallavo.entrate.aru00.bean;

/**
 * Soggetto collegato al rapporto in lavorazione (record di tipo 2): numero del record, ruolo,
 * date di inizio e fine partecipazione (ddMMyyyy, null se assenti) e tipo di soggetto
 * (flagPfPg: 1 persona fisica, 2 persona giuridica). Il ruolo vale -1 finche' non e' stato
 * accettato un codice ruolo.
 */
public class Anagrafica {

	private int numRecord;
	private int codRuolo = -1;
	private String dataInizioPart;
	private String dataFinePart;
	private int flagPfPg;

	public int getNumRecord() {
		return numRecord;
	}

	public void setNumRecord(int numRecord) {
		this.numRecord = numRecord;
	}

	public int getCodRuolo() {
		return codRuolo;
	}

	public void setCodRuolo(int codRuolo) {
		this.codRuolo = codRuolo;
	}

	public String getDataInizioPart() {
		return dataInizioPart;
	}

	public void setDataInizioPart(String dataInizioPart) {
		this.dataInizioPart = dataInizioPart;
	}

	public String getDataFinePart() {
		return dataFinePart;
	}

	public void setDataFinePart(String dataFinePart) {
		this.dataFinePart = dataFinePart;
	}

	public int getFlagPfPg() {
		return flagPfPg;
	}

	public void setFlagPfPg(int flagPfPg) {
		this.flagPfPg = flagPfPg;
	}
}
