/*
 * Pairs a text with two optional VariabileOutputBean values, datiTelematico and
 * datiTelematicoValore, each carrying a code, a value and a formatted value. The indicator detail
 * uses it for its alert, history and suggestion texts.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

public class TestoCondizionaleOutputBean {
	
	String testo;
	VariabileOutputBean datiTelematico;
	VariabileOutputBean datiTelematicoValore;
	
	public String getTesto() {
		return testo;
	}
	public void setTesto(String testo) {
		this.testo = testo;
	}
	public VariabileOutputBean getDatiTelematico() {
		return datiTelematico;
	}
	public void setDatiTelematico(VariabileOutputBean datiTelematico) {
		this.datiTelematico = datiTelematico;
	}
	
	public VariabileOutputBean getDatiTelematicoValore() {
		return datiTelematicoValore;
	}
	public void setDatiTelematicoValore(VariabileOutputBean datiTelematicoValore) {
		this.datiTelematicoValore = datiTelematicoValore;
	}
	
	@Override
	public String toString() {
		// Builds one line and checks each variable for null first, so an unset bean still prints
		// as TestoCondizionaleOutputBean [testo= null datiTelematico=null datiTelematicoValore=
		// null].
		StringBuffer sb = new StringBuffer("TestoCondizionaleOutputBean [");
		sb.append("testo= ");
		sb.append(testo);
		sb.append(" datiTelematico=");
		if(datiTelematico != null){
			sb.append(datiTelematico.toString());
		}else{
			sb.append("null");
		}
		sb.append( " datiTelematicoValore= ");
		if(datiTelematicoValore != null){
			sb.append(datiTelematicoValore.toString());
		}else{
			sb.append("null");
		}
		sb.append("]");
		
		return sb.toString();
	}
	
	

}
