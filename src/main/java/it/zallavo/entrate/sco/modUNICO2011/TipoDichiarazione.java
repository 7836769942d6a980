/*
 * Sets and checks a declaration-type box according to whether any listed quadro exists in module
 * 00000001, with the same 1, 0, 2 and 3 handling as the studi and parametri boxes. It runs only
 * when prog_invio and num_invio are both 0. Subclasses reuse it either by overriding
 * verificaEsistenzaQuadri or by calling liquidaComponente first and adding their own checks.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class TipoDichiarazione extends Sezione {

	private String[] quadri;

	protected int prog_invio;
	protected int num_invio;
	
	protected String casella_tipo_dichiarazione;
	protected String casella_integrativa;
	
	boolean quadro_presente = false;
	
	public TipoDichiarazione(ContenutoDocumento doc, String quadro, String quadri[], 
			int prog_invio, int num_invio, 
			String casella_tipo_dichiarazione) {
		this(doc,quadro,quadri,prog_invio,num_invio,casella_tipo_dichiarazione,"");
	}
		

	public TipoDichiarazione(ContenutoDocumento doc, String quadro, String quadri[], 
		int prog_invio, int num_invio, 
		String casella_tipo_dichiarazione, String casella_integrativa) {

		super(doc, quadro);
		this.quadri = quadri;
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_tipo_dichiarazione = casella_tipo_dichiarazione;
		this.casella_integrativa = casella_integrativa;
	}

	protected void liquidaComponente() {
		if( prog_invio == 0 && num_invio == 0 ) {
			String codice = casella_tipo_dichiarazione;
			if(Costanti.ASSISTENZA) {
				if(L(casella_integrativa)==1) 
					codice = "MX" + Util.formNum(6, casella_tipo_dichiarazione.substring(1,casella_tipo_dichiarazione.length())) + "00000001";
			}
			quadro_presente = verificaEsistenzaQuadri();
			if(quadro_presente && L(codice)!=2) 
				inserisciCampo(codice,"1");
			if(!quadro_presente && L(codice)!=3) 
				inserisciCampo(codice,"0");
			if( (L(codice)==1||L(codice)==2) && !quadro_presente) 
				DIA(Costanti.BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
			// Unlike the missing-quadro case, any value other than 1 or 2 counts here, so 0, 3 or
			// any other value gives code 1313 when a quadro exists.
			if( L(codice)!=1 && L(codice)!=2 && quadro_presente) 
				DIA(Costanti.BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
		}
	}

	protected boolean verificaEsistenzaQuadri() {

		// An empty quadri array returns false, so the box is handled as having no quadro.
		for(int i = 0; i < quadri.length; i++) {
			// i quadri da verificare vengono cercati nel primo modulo
			if(doc.dich.esisteQuadroModulo(quadri[i], "00000001")) return true;
		}

		return false;
	}

}
