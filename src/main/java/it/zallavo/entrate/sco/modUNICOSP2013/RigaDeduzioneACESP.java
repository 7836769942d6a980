package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/****************************************************************************************************************************
 * Riga dei dati relativi alle deduzioni di Aiuto alla Crescita Economica 
 ****************************************************************************************************************************/
public class RigaDeduzioneACESP extends Riga {

	public RigaDeduzioneACESP(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod) {
		super(d, doc, quadro, n_riga, numMaxMod);
	}
	
	@Override
	protected void preliquidaComponente() {
		// Azzero i campi calcolati
		inserisciCampo(quadro + riga + "004" + "00000001", 0d);		
		inserisciCampo(quadro + riga + "007" + "00000001", 0d);
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		long   calcolato;
		long   totale_attribuiti = 0;
		String modulo;
		
		// Controllo colonna 003 <= colonna 001 - colonna 002
		codice = quadro + riga + "003" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5873",codice,S(codice), calcolato);
		
		// colonna 004 = 3% della colonna 003, non negativa
		codice = quadro + riga + "004" + "00000001";
		// 3% of column 003, rounded; e.g. 10 001 gives 300. A negative base yields 0.
		calcolato = Math.round(D(quadro + riga + "003" + "00000001") * 0.03);
		if (calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// Le colonne 005 e 006 di ogni modulo devono essere presenti insieme
		for (int indmod = 1; indmod <= nMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			
			// Se presente la colonna 006 deve essere presente la colonna 005
			if (doc.esisteCampo(quadro + riga + "006" + modulo)) {
 				codice = quadro + riga + "005" + modulo;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				}
				totale_attribuiti += L(quadro + riga + "006" + modulo);
			}
			
			// Se presente la colonna 005 deve essere presente la colonna 006
			if (doc.esisteCampo(quadro + riga + "005" + modulo)) {
 				codice = quadro + riga + "006" + modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");				
			}
			
		}
		
		// colonna 007 = colonna 004 + sommatoria colonna 006 + sommatoria RV046001
		codice = quadro + riga + "007" + "00000001";
		// Column 004 must already be written, since it is read back here.
		calcolato = L(quadro + riga + "004" + "00000001") + totale_attribuiti + calcoloRendimentiRV();
	
		inserisciCampo(codice, calcolato);						
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}
	private long calcoloRendimentiRV(){
		long rendimentoRV = 0;
		String modello;
		
		// Somma di RV046001 su tutti i moduli RV
		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		// Moduli are numbered from 1; the eight-digit suffix selects the module of RV046001.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modello = Util.formNum(8, indmod);
			rendimentoRV += D("RV046001" + modello);
		}
		return rendimentoRV;
	}
}
