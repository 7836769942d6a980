package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats a variable value for display: CB flags as Si/No, everything else as a number with two
 * decimals.
 */
public class ConverterValoreFormattato {
	
	public String convert(VariabileBean variabileBean) {
		
		String vf = "";

		//	Variabili di tipo telematico CB (esclusi i codici III00)
		if (variabileBean.getDatiTelematico()!=null && variabileBean.getDatiTelematico().getTipoTelematico()!=null && variabileBean.getDatiTelematico().getTipoTelematico().equals("CB") && variabileBean.getDatiTelematico().getCodiceTelematico().startsWith("III00") == false) {
			
			//	Verifico che il valore non sia null e lo formatto con SI o NO
			if (variabileBean.getValore() != null && variabileBean.getValore().compareTo(new BigDecimal("1")) == 0) { 
				vf = "Si"; 
			} else {
				vf = "No";
			}
		} 
		//	altrimenti tutte le altre casistiche
		else {
			// A null value outside the CB rule leaves the result empty, never null.
			if (variabileBean.getValore() != null) {
				
				try {
					// Always two decimals, e.g. 1234.5 becomes "1234.50" (the decimal separator
					// follows the default locale).
					DecimalFormat df = new DecimalFormat("0.00");
					vf = df.format(variabileBean.getValore());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	
		return vf;
		
	}

}
