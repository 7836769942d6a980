/*
 * Builds one ProbabilitaAssegnazioneMobOutputBean from a VariabileBean. It copies the telematic
 * code, the description, the raw value and the telematic type. It also derives two things: a "MoB
 * n" label from the code, and a formatted value chosen by the telematic type.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.probabilitamob;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.ProbabilitaAssegnazioneMobOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility.ConversionUtility;

/**
 * Converter classe VariabileBean --> bean di output ProbabilitaAssegnazioneMob
 */
public class ConverterVariabileBean2ProbabilitaMobBean {


	public ProbabilitaAssegnazioneMobOutputBean convert(VariabileBean variabileBean){
		
		ProbabilitaAssegnazioneMobOutputBean probabilita = new ProbabilitaAssegnazioneMobOutputBean();
		probabilita.setCodice(variabileBean.getDatiTelematico().getCodiceTelematico());
		// Drops the first three characters of the code and parses the rest as an int, so leading
		// zeros disappear. For example, a code of "XYZ007" gives "MoB 7". A code shorter than
		// three characters throws StringIndexOutOfBoundsException. A remainder that is not an
		// integer throws NumberFormatException.
		probabilita.setProgressivo("MoB " + Integer.parseInt((variabileBean.getDatiTelematico().getCodiceTelematico()).substring(3)));
		probabilita.setDescrizione(variabileBean.getDescrizione());
		probabilita.setValore(variabileBean.getValore());
		// The formatting follows the telematic type, so the same raw value can come out
		// differently for variables of different types.
		probabilita.setValoreFormattato(ConversionUtility.formattaValore(variabileBean.getValore(), variabileBean.getDatiTelematico().getTipoTelematico()));
		probabilita.setTipoTelematico(variabileBean.getDatiTelematico().getTipoTelematico());
	
		return probabilita;
	}
}
