package it.zallavo.entrate.sco.mod7702012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Checks the SS-present box against whether quadro SS actually exists, setting it when empty and
 * raising a blocking error when it disagrees.
 */
public class QuadriCompilatiSS extends Sezione {
	
	private int prog_invio;

	private int num_invio;

	private String casella_integrativa;

	private String quadro_maschera; // MX per default
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String nomeSezione, int primoCampo, int ultimoCampo, int prog_invio, int num_invio) {
		this(d, doc, nomeSezione, primoCampo, ultimoCampo, prog_invio, num_invio, "");
		
	}
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String nomeSezione, int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_int) {
		this(d, doc, nomeSezione, primoCampo, ultimoCampo, prog_invio, num_invio, casella_int, "MX");
	}
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String nomeSezione, int primoCampo, int ultimoCampo, 
			int prog_invio, int num_invio, String casella_int, String quadro_maschera) {
		super(d, doc, nomeSezione, primoCampo, ultimoCampo);
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_integrativa = casella_int;
		this.quadro_maschera = quadro_maschera;
	}
	
	protected void liquidaComponente() {
		// Runs only on the last submission, when prog_invio equals num_invio; earlier submissions
		// leave the field untouched.
		if(prog_invio == num_invio) {
			
			String codice = "B"+primaRiga;	
			
			// in assistenza, con casella integrativa = 1, il codice è preso dal quadro maschera
			if(d.getInf().ASSISTENZA && L(casella_integrativa) == 1) {
				// The assistance code is the mask quadro, primaRiga padded to six digits, then the
				// fixed suffix "00000001".
				codice = quadro_maschera + Util.formNum(6,primaRiga) + "00000001";
			}
			
			boolean quadro_presente = false;
			if(doc.esisteQuadro("SS")) {
				quadro_presente = true;
			}
			
			/* se presente il quadro, allora il rigo sarà sempre = 1 o 2 */
			if(quadro_presente && L(codice)!=2)
				inserisciCampo(codice, "1");
			
			/* se assente il quadro allora il rigo sarà sempre = 0 o 3 */
			if(!quadro_presente && L(codice)!=3)
				inserisciCampo(codice, "0");
			
			// The defaults above are written only when BaseTelem.currentSystem is 0; in the control
			// programs inserisciCampo skips record-B fields, so these checks read the declared value.
			if(L(codice)!=1 && L(codice)!=2 && quadro_presente)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX" + codice), S(codice));
			
			if((L(codice)==1 || L(codice)==2) && !quadro_presente)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX" + codice), S(codice));
			
		}
	}
}
