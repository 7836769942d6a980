/*
 * Only when prog_invio equals num_invio, this writes to an indicator field whether quadro SS is in
 * the document. It then raises a blocking diagnostic if the indicator disagrees with that
 * presence.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * 
 * classe che controlla se e' stato compilato il quadro ss
 *
 */
public class QuadriCompilatiSS extends Sezione {
	
	//Attributi
	
	private int prog_invio;
	private int num_invio;
	private String casella_integrativa;
	private String quadro_maschera;
	
	//Costruttori

	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, 
			int prog_invio, int num_invio) {
		// The shorter constructors default casella_integrativa to an empty string and
		// quadro_maschera to MX.
		this(d, doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio,"");
	}
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, 
			int prog_invio, int num_invio, String casella_integrativa) {
		this(d, doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio, casella_integrativa,"MX");
	}

	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro,
			int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_integrativa, String quadro_maschera) {
		super(d, doc, quadro, primoCampo, ultimoCampo);
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_integrativa = casella_integrativa;
		this.quadro_maschera = quadro_maschera;
	}

	//Metodi
	
	/**
	 * controlla che nel record b esista un campo con il seguente carattere:
	 * 0 - Quadro non compilato
	 * 1 - Quadro compilato
	 * 2 - Il quadro è da compilare
	 * 3 - Quadro non compilato
	 */
	protected void liquidaComponente() {
		if(prog_invio == num_invio) {
			String codice = "B" + primaRiga;
			// In assistance mode with the integrativa box at 1, the indicator is addressed by
			// quadro_maschera, primaRiga formatted to six places and a fixed suffix, rather than
			// by a record B field.
			if(d.getInf().ASSISTENZA && L(casella_integrativa) == 1) {
				codice = quadro_maschera + Util.formNum(6,primaRiga) + "00000001";
			}
			boolean quadro_presente;
			if(doc.esisteQuadro("SS")) {
				quadro_presente = true;
			} else {
				quadro_presente = false;
			}
			//controlla che esista almeno il quadro SS
			if(quadro_presente && (L(codice) != 2)) {
				inserisciCampo(codice, "1");
			}
			if(!quadro_presente && (L(codice) != 3)) {
				inserisciCampo(codice, "0");
			}
			if(!(L(codice) == 1 || L(codice) == 2) && quadro_presente) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1322",
						restituisciCodiceCampo("XX"+codice), S(codice));
				
			}
			if((L(codice) == 1 || L(codice) == 2) && !quadro_presente) { 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1321",
						restituisciCodiceCampo("XX"+codice), S(codice));
			}
		}
		return;
	}
}
