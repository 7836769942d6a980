package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *	Date.
 */
public class Date extends Sezione {

	/**
	 *	Data inizio 
	 */
	protected String dataInizio;
	
	/**
	 *	Data fine 
	 */
	protected String dataFine;
	
	/**
	 * Costrutore. 
	 * @param t					Trace
	 * @param contenuto			Contenuto del modulo
	 * @param quadro			Quadro
	 * @param dataInizio		Data inizio
	 * @param dataFine			Data fine
	 */
	public Date(final Trace t, final ContenutoDocumento contenuto, final String quadro, final String dataInizio, final String dataFine) {
		super(t,contenuto, quadro);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}
	
	/**
	 * Liquida componente.
	 */
	@Override
	protected void liquidaComponente() {
		if(L(dataInizio)!= 0 || L(dataFine)!= 0) {
			if(L(dataInizio) == 0) {
				// Only one of the two dates is filled in, so the empty one is reported as missing
				// with the same error 1352.
				DIA(d.getInf().BLOCCANTE_NO_BP,"1352",restituisciCodiceCampo("XX"+dataInizio),"","");
			}
			if(L(dataFine) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1352",restituisciCodiceCampo("XX"+dataFine),"","");
			}
		} 
		if(L(dataInizio)!=0 && L(dataFine)!=0) {
			// The order is checked only when both dates are present; a single missing date has
			// already been reported above.
			if(!isDateCongruenti(S(dataInizio), S(dataFine))) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1361","XX" + dataInizio, "", "");
			}
		}
	}
	
	/**
	 * Controllo se le date inizio e fine sono congruenti.
	 */
	private boolean isDateCongruenti(String data1,String data2) {
		int dataInizio = 0;
		int dataFine = 0;
		
		if(data1.length() == 8) {
			// The date is rearranged from ddmmyyyy to yyyymmdd so that comparing integers gives
			// calendar order, for example "31122024" becomes 20241231.
			dataInizio = Integer.parseInt(data1.substring(4,8) + data1.substring(2,4)+  data1.substring(0,2));
		}
		if(data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4,8) + data2.substring(2,4)+  data2.substring(0,2));
		}
		// A date that is not 8 characters long stays 0, so an end date of the wrong length fails
		// as soon as the start date is valid.
		return dataFine >= dataInizio;
	} 
}
