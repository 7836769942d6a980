/*
 * Liquidates the RQ section. preliquidaComponente writes zero into the computed fields of module 1
 * and drops some columns from the declaration. liquidaComponente computes rows 3, 4, 5 and 8 of
 * module 1 directly, comparing each stored value with its computed one. Row 5 is matched against
 * credits totalled from the RU section. It then runs a fixed sequence of Sezione and Riga objects,
 * each through liquida(), for the remaining rows.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.RigaAdeguamentoStudi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends Quadro {

	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}
	
	@Override
	protected void preliquidaComponente() {
	    // These are the module-1 fields that the computations below, and presumably the sections,
	    // write into.
	    inserisciCampo("RQ00300100000001", 0.0);
	    inserisciCampo("RQ00400100000001", 0.0);
	    inserisciCampo("RQ00800100000001", 0.0);
	    
	    inserisciCampo("RQ01300100000001", 0.0);
	    inserisciCampo("RQ01300200000001", 0.0);
	    inserisciCampo("RQ01500700000001", 0.0);
	    inserisciCampo("RQ01600700000001", 0.0);
	    inserisciCampo("RQ01700700000001", 0.0);
	    
	    inserisciCampo("RQ01800100000001", 0.0);
	    inserisciCampo("RQ01800300000001", 0.0);
	    inserisciCampo("RQ01900100000001", 0.0);
	    
	    inserisciCampo("RQ02100300000001", 0.0);
	    inserisciCampo("RQ02100500000001", 0.0);
	    inserisciCampo("RQ02200300000001", 0.0);
	    inserisciCampo("RQ02200500000001", 0.0);
	    inserisciCampo("RQ02300100000001", 0.0);
	    inserisciCampo("RQ02400100000001", 0.0);
	    inserisciCampo("RQ02500400000001", 0.0);
	    inserisciCampo("RQ02500600000001", 0.0);
	    inserisciCampo("RQ02800400000001", 0.0);
	    inserisciCampo("RQ02800600000001", 0.0);
	    inserisciCampo("RQ02800700000001", 0.0);
	    inserisciCampo("RQ04900200000001", 0.0);
	    inserisciCampo("RQ07700100000001", 0.0);
	    inserisciCampo("RQ07700200000001", 0.0);
	   
	    // rimuove dalla dichiarazione le colonne dei righi 049, 067, 068 e 069
	    doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");
	    doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");
	    doc.dich.eliminaQuadroRigaColonna(quadro, "067", "009");
	    doc.dich.eliminaQuadroRigaColonna(quadro, "068", "009");
	    doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");

	  }
	
	@Override
	protected void liquidaComponente() {
		
		long RQ003001calc = 0;
		long RQ004001calc = 0;
		long RQ005001calc = 0;
		long RQ008001calc = 0;
			        
		// Row 3 is the sum of rows 1 and 2.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if (L("RQ00300100000001") != RQ003001calc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00300100000001", S("RQ00300100000001"), RQ003001calc);
		}
					
		// Row 4 is 19% of row 3, rounded: 10000 gives 1900. A gap of more than 1 is blocking.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo("RQ00400100000001", RQ004001calc);
		if (Math.abs(L("RQ00400100000001") - RQ004001calc) > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00400100000001", S("RQ00400100000001"), RQ004001calc);
			
		// Row 5 may not exceed row 4.
		if (L("RQ00500100000001")  > L("RQ00400100000001")) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "5123", "RQ00500100000001", S("RQ00500100000001"), "");
	    
		// The credit check below uses CONFERMA, or severity 4 when ASSISTENZA is set.
		int rcAppoggio = ((InfRedditi) d.getInf()).CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppoggio = 4;
		
		// Expected row 5 is the lower of the RU credit total and row 4. With credits of 2500 and
		// row 4 at 1900, 1900 is expected, but the diagnostic reports the uncapped 2500.
		RQ005001calc = abbinaCredito();
		if (L("RQ00500100000001") != Math.min(RQ005001calc, L("RQ00400100000001")) )
			DIA(rcAppoggio, "1018", "RQ00500100000001", S("RQ00500100000001"), RQ005001calc);
			
		// Row 8 is row 4 minus row 5, floored at zero: 1900 minus 2000 gives 0.
		RQ008001calc = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo("RQ00800100000001", RQ008001calc);
		if (L("RQ00800100000001") != RQ008001calc) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00800100000001", S("RQ00800100000001"), RQ008001calc);

		// Each section or row object is built and then liquidated at once, in this order; some of
		// them take the module count or the section code.
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 11);
		sez.liquida();
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();
		Riga r = new RigaTassaEtica(d, doc, quadro, 49, 4);
		r.liquida();
		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 67);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaAttivitaNoleggio(d, doc);
		sez.liquida();
		Riga riga = new RigaAdeguamentoStudi(d, doc, getQuadro(), 80);
		riga.liquida();
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();
		
	}
	
	// somma i crediti delle colonne RU007006 e RU404006 su tutti i moduli del quadro RU
	private long abbinaCredito(){
		
		String modulo = "00000001";
		// The module count comes from the RU section, not RQ. With no RU modules the loop never
		// runs and the total is 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		long totale = 0;
		
	    for (int numMod = 1; numMod <= numMaxMod; numMod++)	{
	    	
	    	modulo = Util.formNum(8, numMod);
	    	totale = totale + L("RU007006" + modulo) + L("RU404006" + modulo);
		}
	   
		return totale;
	}
}
