/*
 * Keeps two attachment boxes, one for studi and one for parametri, consistent with whether each
 * attachment exists. The loop first writes 1 when the attachment exists, unless the box holds 2.
 * It writes 0 when the attachment is absent, unless the box holds 3. It then raises a blocking
 * message when a 1 or 2 sits on an absent attachment, or a 0 or 3 on a present one.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class StudiParametri extends Sezione {
	
	//Variabili
	private String casellaStudi;
	private String casellaParametri;
	
	private boolean studi;
	private boolean parametri;
	
	boolean is_integrativa;
	
	public StudiParametri(Trace d, ContenutoDocumento doc, String quadro, String casellaStudi,String casellaParametri,
				boolean studi,boolean parametri,boolean is_integrativa){
		super(d, doc, quadro);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.studi = studi;
		this.parametri = parametri;
		this.is_integrativa = is_integrativa;
	}
	
	protected void liquidaComponente(){
		
		// The two arrays are paired by index: 0 is studi and 1 is parametri.
		boolean esiste_allegato[] = new boolean[] {studi, parametri};
		String allegato[] = new String[] {casellaStudi, casellaParametri};
		
		String codice;
		for(int i = 0;i <= 1; i++){
			codice = allegato[i];
			
			if(d.getInf().ASSISTENZA && is_integrativa){
				// In assistance mode for an integrativa, the box code is rebuilt as MX plus the
				// number after the first character, formatted to six digits, plus module 00000001.
				codice = "MX" + Util.formNum(6,Integer.parseInt(codice.substring(1, codice.length()))) + "00000001";
			}
			
			if(esiste_allegato[i] && L(codice) != 2){
				inserisciCampo(codice, "1");
			}
			
			if(!esiste_allegato[i] && L(codice) != 3){
				inserisciCampo(codice, "0");
			}
			
			// The message field code is looked up from the box code prefixed with XX.
			if((L(codice) == 1 || L(codice) == 2) && !esiste_allegato[i]){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1329",restituisciCodiceCampo("XX"+codice),S(codice));
			}
			if((L(codice) == 0 || L(codice) == 3) && esiste_allegato[i]){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1313",restituisciCodiceCampo("XX"+codice),S(codice));
			}
			
		}		
	}
}
