/*
 * Computes the expected amount of one credit field from totals in other quadri and checks the
 * declared amount against it. The constructor builds the field code from quadro, row and column,
 * and stores the amount already claimed in another quadro, a cap and a severity. liquidaComponente
 * sums four fixed fields and per-module RS and RL values, then subtracts the amount claimed
 * elsewhere. It floors the result at zero, caps it under quadro CM, stores it and compares the
 * declared value with it.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaAltriCrediti extends Riga {	
	private String codice;
	private long credito_altro_quadro;
	private long tetto;
	int rc;
	/**
	 * Without a cap tetto is 0, so under quadro CM any positive total is cut to 0.
	 */
	public RigaAltriCrediti(ContenutoDocumento doc, String quadro, int riga, int colonna, long credito_altro_quadro, int rc) {
		this(doc, quadro, riga, colonna, credito_altro_quadro, rc, 0);
	}
	public RigaAltriCrediti(ContenutoDocumento doc, String quadro, int riga, int colonna, long credito_altro_quadro, int rc, long tetto) {
		super(doc, quadro, riga);
		codice = quadro+Util.formNum(3, riga)+Util.formNum(3, colonna)+"00000001";
		this.credito_altro_quadro = credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}
	protected void liquidaComponente() {
		long calcolato= L("CR00800100000001")+L("RH02000200000001")+
				L("RF05200400000001")+L("RG03500400000001")-credito_altro_quadro;
		// somma i crediti dei moduli RS
		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
		// Each RS module adds columns 011 and 012 of rows 021 and 022, with the module number as
		// the eight-character suffix.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			calcolato = calcolato + 
					L("RS021011" + modulo) + 
					L("RS021012" + modulo) + 
					L("RS022011" + modulo) + 
					L("RS022012" + modulo);
		}
		// somma i valori dei moduli RL
		numMaxMod = doc.dich.maxModuliDaQuadro("RL");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			calcolato = calcolato + 
					L("RL004007" + modulo); 
		}
		String diagn= "4250";
		if(quadro.equals("CM")){
			diagn="4251";
		}	
		// The zero floor comes before the CM cap. Example: fixed fields totalling 1000 with
		// credito_altro_quadro 1200 give -200, which becomes 0.
		if (calcolato < 0) {
			calcolato = 0;
		}
		if(quadro.equals("CM")){
			if(!Costanti.ASSISTENZA){
				// Only when Costanti.ASSISTENZA is false, and before capping, the declared value
				// is compared with the cap; diagnostic 1027 reports the uncapped calcolato.
				if(D(codice)>tetto){
					// attenzione bloccante_no_bp
					DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
				}
			}
			if (calcolato>tetto){
				calcolato=tetto;// al massimo si usa il tetto
			}
		}
		inserisciCampo(codice, calcolato);

		// Uses the severity rc from the constructor, and code 4251 rather than 4250 for quadro CM.
		if (L(codice) > calcolato) {
			DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
		}	
	}	

}
