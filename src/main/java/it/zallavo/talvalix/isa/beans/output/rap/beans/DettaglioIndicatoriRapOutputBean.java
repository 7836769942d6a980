/*
 * Holds the output data for one indicator, in rap form: code, name, family, where it is used, a
 * warning, a conditional suggestion and two detail texts. It reuses the variable list inherited
 * from AggregazioneBean. It only stores and returns values and does no computing.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.TestoCondizionaleOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.AggregazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.List;

public class DettaglioIndicatoriRapOutputBean extends AggregazioneBean{
	/**
	 * These fields have package access and start as null, so classes in the same package can read
	 * or write them without going through the accessors.
	 */
	String codiceIndicatore;
	String nomeIndicatore;
	String famigliaIndicatore;
	String utilizzatoIn;
	String warning;
	TestoCondizionaleOutputBean suggerimento;
	String testoDettaglioIndicatore; 
	String testoDettaglioCalcolo;
	
	
	public TestoCondizionaleOutputBean getSuggerimento() {
		return suggerimento;
	}
	public void setSuggerimento(TestoCondizionaleOutputBean suggerimento) {
		this.suggerimento = suggerimento;
	}

	/**
	 * Returns the inherited listaVariabili field itself, not a copy. The base constructor sets it
	 * to an empty ArrayList, so it is null only if a caller has passed null to the setter.
	 */
	@Override
	public List<VariabileBean> getListaVariabili() {
		return listaVariabili;
	}
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show through
	 * this bean.
	 */
	@Override
	public void setListaVariabili(List<VariabileBean> listaVariabili) {
		this.listaVariabili = listaVariabili;
	}


	public String getCodiceIndicatore() {
		return codiceIndicatore;
	}



	public void setCodiceIndicatore(String codiceIndicatore) {
		this.codiceIndicatore = codiceIndicatore;
	}



	public String getWarning() {
		return warning;
	}



	public void setWarning(String warning) {
		this.warning = warning;
	}



	
	public String getTestoDettaglioIndicatore() {
		return testoDettaglioIndicatore;
	}



	public void setTestoDettaglioIndicatore(String testoDettaglioIndicatore) {
		this.testoDettaglioIndicatore = testoDettaglioIndicatore;
	}



	public String getTestoDettaglioCalcolo() {
		return testoDettaglioCalcolo;
	}



	public void setTestoDettaglioCalcolo(String testoDettaglioCalcolo) {
		this.testoDettaglioCalcolo = testoDettaglioCalcolo;
	}



	public String getFamigliaIndicatore() {
		return famigliaIndicatore;
	}



	public void setFamigliaIndicatore(String famigliaIndicatore) {
		this.famigliaIndicatore = famigliaIndicatore;
	}



	public String getNomeIndicatore() {
		return nomeIndicatore;
	}



	public void setNomeIndicatore(String nomeIndicatore) {
		this.nomeIndicatore = nomeIndicatore;
	}



	public String getUtilizzatoIn() {
		return utilizzatoIn;
	}



	public void setUtilizzatoIn(String utilizzatoIn) {
		this.utilizzatoIn = utilizzatoIn;
	}


	
}
