/*
 * Checks a start/end date pair: the two dates must be filled together or left empty together, and
 * the end must not precede the start. DatePeriodoImposta extends this class and calls this check
 * from its own liquidaComponente.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class Date extends Sezione {
	protected String dataInizio;
	protected String dataFine;

	public Date(Trace d,ContenutoDocumento doc,String quadro,String dataInizio,String datafine) {
		super(d,doc,quadro);
	    this.dataInizio=dataInizio;
		this.dataFine=datafine;
	}

	protected void liquidaComponente() {
		 // When only one date is filled, the empty one triggers DIA with 1352.
		 if (L(dataInizio)!= 0 || L(dataFine)!= 0){
		  if (L(dataInizio)==0)
		   DIA(d.getInf().BLOCCANTE_NO_BP,"1352",restituisciCodiceCampo("XX"+dataInizio),"","");
		  if (L(dataFine)==0)
		   DIA(d.getInf().BLOCCANTE_NO_BP,"1352",restituisciCodiceCampo("XX"+dataFine),"","");
		 }
		 if (L(dataInizio)!= 0 && L(dataFine)!= 0){
		  if (!isDateCongruenti(S(dataInizio),S(dataFine)))
		   DIA(d.getInf().BLOCCANTE_NO_BP,"1361","XX"+dataInizio,"","");
		 }
	}

	/* date ggmmaaaa confrontate come aaaammgg */
	private boolean isDateCongruenti(String data1,String data2){
		// A value that is not eight characters long stays 0. An unusable start therefore always
		// passes, while an unusable end after a valid start fails. Non-digit characters make
		// parseInt throw.
		int dataInizio=0;
		int dataFine=0;
		if (data1.length()==8)
		 dataInizio=(Integer.parseInt(data1.substring(4,8)+data1.substring(2,4)+data1.substring(0,2)));
	    if (data2.length()==8)
	      dataFine=(Integer.parseInt(data2.substring(4,8)+data2.substring(2,4)+data2.substring(0,2)));
		if (dataFine>=dataInizio) return (true);
			else return (false);
	}
}
