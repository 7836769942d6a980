/*
 * Computes and checks the RQ amounts of a declaration. preliquidaComponente zeroes the computed
 * fields and deletes some row/column entries. liquidaComponente then recomputes rows 003–009
 * inline and checks each against the stored value or against figures from the RU, RN, TN, GN and
 * GC sections. It then hands the later rows to section and row objects in ascending order of their
 * integer argument. Mismatches are reported through DIA or the controlla helpers, with severity
 * taken from InfUnico flags or from the rc given at construction.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2012.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRivalutazioneTerreni;

public class QuadroRQ  extends Quadro {

	/**
	 * Severity passed to DIA for diagnostics 5054–5057, and handed to the Ires surcharge and
	 * non-operating surcharge sections; comparing it with CONFERMA selects the alternate
	 * diagnostic code when ASSISTENZA is set.
	 */
	int rc;

	protected void preliquidaComponente() {

		/* azzera i campi calcolati */
		inserisciCampo("RQ00300100000001", 0d) ;
		inserisciCampo("RQ00400100000001", 0d) ;
		inserisciCampo("RQ00800100000001", 0d) ;
		inserisciCampo("RQ00900300000001", 0d) ;
		inserisciCampo("RQ00900500000001", 0d) ;
		inserisciCampo("RQ00900600000001", 0d) ;
		inserisciCampo("RQ01300100000001", 0d) ;
		inserisciCampo("RQ01300200000001", 0d) ;
		inserisciCampo("RQ01500700000001", 0d) ;
		inserisciCampo("RQ01600700000001", 0d) ;
		inserisciCampo("RQ01700700000001", 0d) ;
		inserisciCampo("RQ01800100000001", 0d) ;
		inserisciCampo("RQ01800300000001", 0d) ;
		inserisciCampo("RQ01900100000001", 0d) ;
		inserisciCampo("RQ02000200000001", 0d) ;
		inserisciCampo("RQ02100300000001", 0d) ;
		inserisciCampo("RQ02100500000001", 0d) ;
		inserisciCampo("RQ02200300000001", 0d) ;
		inserisciCampo("RQ02200500000001", 0d) ;
		inserisciCampo("RQ02300500000001", 0d) ;
		inserisciCampo("RQ02400100000001", 0d) ;
		inserisciCampo("RQ02500400000001", 0d) ;
		inserisciCampo("RQ02500600000001", 0d) ;
		inserisciCampo("RQ02800200000001", 0d) ;
		inserisciCampo("RQ02800400000001", 0d) ;
		inserisciCampo("RQ02800700000001", 0d) ;
		inserisciCampo("RQ02800900000001", 0d) ;
		inserisciCampo("RQ02801000000001", 0d) ;
		inserisciCampo("RQ02900200000001", 0d) ;
		inserisciCampo("RQ03000200000001", 0d) ;
		inserisciCampo("RQ03100200000001", 0d) ;
		inserisciCampo("RQ03200200000001", 0d) ;
		inserisciCampo("RQ03300200000001", 0d) ;
		inserisciCampo("RQ03400200000001", 0d) ;
		inserisciCampo("RQ03500200000001", 0d) ;
		inserisciCampo("RQ03700200000001", 0d) ;
		// Columns 004, 007 and 009 of row 038 are removed outright, while column 010 of the same
		// row is set to zero.
		doc.dich.eliminaQuadroRigaColonna(quadro, "038","004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "038","007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "038","009");
		inserisciCampo("RQ03801000000001", 0d);

		inserisciCampo("RQ04200100000001", 0d) ;
		inserisciCampo("RQ04200200000001", 0d) ;
		inserisciCampo("RQ04300100000001", 0d) ;
		inserisciCampo("RQ04300300000001", 0d) ;
		inserisciCampo("RQ04300500000001", 0d) ;
		inserisciCampo("RQ04300600000001", 0d) ;
		inserisciCampo("RQ04300900000001", 0d) ;
		inserisciCampo("RQ04301000000001", 0d) ;
		inserisciCampo("RQ04301100000001", 0d) ;
		inserisciCampo("RQ04301800000001", 0d) ;
		inserisciCampo("RQ04301900000001", 0d) ;
		inserisciCampo("RQ04400300000001", 0d) ;
		inserisciCampo("RQ04400400000001", 0d) ;
		inserisciCampo("RQ04400600000001", 0d) ;
		inserisciCampo("RQ04400700000001", 0d) ;
		inserisciCampo("RQ04401100000001", 0d) ;
		inserisciCampo("RQ04401200000001", 0d) ;
		inserisciCampo("RQ04500200000001", 0d) ;
		inserisciCampo("RQ04500600000001", 0d) ;
		inserisciCampo("RQ04500700000001", 0d) ;
		inserisciCampo("RQ04600300000001", 0d) ;
		inserisciCampo("RQ04700300000001", 0d) ;
		inserisciCampo("RQ04800300000001", 0d) ;
		inserisciCampo("RQ04800400000001", 0d) ;
		inserisciCampo("RQ04900200000001", 0d) ;
		inserisciCampo("RQ05000200000001", 0d) ;
		// For rows 051–056 the listed columns are removed rather than zeroed.
		doc.dich.eliminaQuadroRigaColonna(quadro, "051","004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "052","004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "053","001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "054","004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "054","005");
		doc.dich.eliminaQuadroRigaColonna(quadro, "054","007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "055","004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "055","005");
		doc.dich.eliminaQuadroRigaColonna(quadro, "055","007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "056","001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "056","002");
	}

	protected void liquidaComponente() {

		double calcolato=0,calcolato2=0,calcolato3=0,calcolato4=0,calcolato5=0;
		String codice,diagn,mioModello;
		int numMaxModRU, indmod;
		Sezione sez;

		// Field codes are the section letters, a three-digit row, a three-digit column and an
		// eight-digit module number; row 003 is the sum of rows 001 and 002, e.g. 600 + 400 =
		// 1000.
		codice= "RQ00300100000001";
		calcolato = D("RQ00100100000001") + D("RQ00200100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		codice = "RQ00400100000001";
		// With row 003 = 1000 this gives Math.round(190.0) = 190, and the check accepts stored
		// values 189 to 191 because it tolerates a difference of 1.
		calcolato = Math.round(D("RQ00300100000001")* 0.19);
		inserisciCampo(codice,calcolato);
		if (Math.abs(D(codice)-calcolato)>1d)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice = "RQ00500100000001";
		calcolato = L("RQ00400100000001");
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);

		// Row 005 is checked a second time, now against the sum of column 006 of rows 053 and 111
		// over every RU module; codice still names row 005.
		calcolato = 0d;
		numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		for (indmod=1;indmod<= numMaxModRU;indmod++) {
			// Util.formNum produces the eight-character module suffix, so each key is a full
			// sixteen-character field code.
			mioModello = Util.formNum(8,indmod);
			calcolato += D("RU053006" + mioModello) + D("RU111006" + mioModello);
		}
		diagn = "5054";
		if (((InfUnico)d.getInf()).ASSISTENZA && rc == ((InfUnico)d.getInf()).CONFERMA)
			diagn = "5055";

		// A negative RU total is floored at zero, so a nonzero row 005 is then reported as
		// unequal.
		if (calcolato < 0d) calcolato = 0d;
		if (L(codice) != calcolato) DIA(rc,diagn,codice,S(codice),calcolato);

		codice = "RQ00600100000001";
		calcolato = L("RQ00400100000001") - L("RQ00500100000001");
		if (calcolato<0d) calcolato=0d;
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);

		// Row 007 may not exceed what remains after rows 005 and 006; e.g. 190 − 50 − 40 = 100.
		codice = "RQ00700100000001";
		calcolato = L("RQ00400100000001") - L("RQ00500100000001") -
		L("RQ00600100000001");
		if (calcolato<0d) calcolato=0d;
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);

		// Second ceiling for row 007, chosen by subject type. If both CONSOLIDATO and TRASPARENZA
		// are set, the TRASPARENZA branch wins. A consolidated subject uses GC row 011 only when a
		// GC section exists, otherwise GN row 011.
		if (!(((InfUnico)d.getInf()).CONSOLIDATO || ((InfUnico)d.getInf()).TRASPARENZA)) {
			calcolato = L("RN02400100000001") - L("RN02500100000001");
			if (calcolato<0d) calcolato=0d;
		} else if (((InfUnico)d.getInf()).TRASPARENZA) {
			calcolato = L("TN00900100000001");
		} else if (!doc.dich.esisteQuadro("GC")) {
			calcolato = L("GN01100100000001");
		} else {
			calcolato = L("GC01100100000001");
		}

		diagn = "5056";
		if (((InfUnico)d.getInf()).ASSISTENZA && rc==((InfUnico)d.getInf()).CONFERMA)
			diagn = "5057";
		if (L(codice)>calcolato) DIA(rc,diagn,codice,S(codice),calcolato);

		codice = "RQ00800100000001";
		// Row 008 is the residual after rows 005–007, floored at zero; e.g. 190 − 50 − 40 − 30 =
		// 70.
		calcolato = L("RQ00400100000001") - L("RQ00500100000001") -
		L("RQ00600100000001") - L("RQ00700100000001");
		if (calcolato<0d) calcolato=0d;
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice = "RQ00900300000001";
		calcolato = L("RQ00900100000001") - L("RQ00900200000001");
		if (calcolato<0d) calcolato=0d;
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice = "RQ00900400000001";
		calcolato = L("RQ00900300000001");
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);

		codice = "RQ00900500000001";
		calcolato = L("RQ00900300000001") - L("RQ00900400000001");
		if (calcolato<0d) calcolato=0d;
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		codice = "RQ00900600000001";
		// E.g. row 009 column 005 = 1234 gives 246.8, rounded to 247.
		calcolato = Math.round(L("RQ00900500000001")* 0.2);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		// la rata può essere l'intero importo o una sua frazione da 1/2 a 1/5
		codice = "RQ00900700000001";
		calcolato = L("RQ00900600000001");
		// Each fraction is rounded the same way before the ±1 comparison; with column 006 = 1000
		// the accepted values are about 1000, 500, 333, 250 and 200, so 400 is rejected.
		calcolato2 = Math.round(calcolato / 2d);
		calcolato3 = Math.round(calcolato / 3d);
		calcolato4 = Math.round(calcolato / 4d);
		calcolato5 = Math.round(calcolato / 5d);
		if (Math.abs(L(codice) - calcolato)>1d && Math.abs(L(codice) -
				calcolato2)>1d && Math.abs(L(codice) - calcolato3)>1d && Math.abs(L(codice) -
						calcolato4)>1d && Math.abs(L(codice) -
								calcolato5)>1d) DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),"");

		// The remaining rows are delegated in ascending order of the integer argument. Row 020 is
		// computed inline between the sections given 15 and 21.
		sez = new SezioneConferimentiSIIQ_SIINQ(d,doc,getNumMaxMod(),10);
		sez.liquida();

		sez = new SezioneImposteSostitutiveRiserveSospensione(d,doc,15, true);
		sez.liquida();

		codice = "RQ02000200000001";
		// E.g. row 020 column 001 = 5000 gives 800 in column 002.
		calcolato = Math.round(L("RQ02000100000001") * 0.16);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		sez = new SezioneImposteSostMaggioriValoriBilancio(d,doc,21);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d,doc,getNumMaxMod(),25, true);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaRiallineamentiCivileFiscale(d,doc,29);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaDaRecuperare(d,doc,33);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d,doc,37);
		sez.liquida();

		sez = new SezioneRiallineamentoIASIFRS(d,doc,getNumMaxMod(),38); 
		sez.liquida();
		
		sez = new SezioneAddizionaleIres(d,doc,43,rc); 
		sez.liquida(); 
		
		sez = new SezioneAddizionaleIdrocarburi(d,doc,44); 
		sez.liquida(); 

		// Row 045 is handled by a Riga bound to this section's code instead of a Sezione.
		Riga te = new RigaTassaEtica(d,doc,quadro,45);
		te.liquida();                     

		sez = new SezioneFondiRischi_RiserveMatematiche(d,doc,46);
		sez.liquida();

		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(d,doc,50);
		sez.liquida();

		sez = new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d,doc,quadro,getNumMaxMod(),51); 
		sez.liquida();

		sez = new SezioneImpostaRiorganizzazioneFondiComuniInvestimento(d,doc,getNumMaxMod(),54);
		sez.liquida();

		sez = new SezioneRivalutazioneTerreni(d,doc,quadro,getNumMaxMod(),57,58); 
		sez.liquida();

		sez = new SezionePartecipazioniRivalutate(d,doc,quadro,getNumMaxMod(),59,60); 
		sez.liquida();

		// The same section class already used with argument 51 is run again with 61.
		sez = new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d,doc,quadro,getNumMaxMod(),61);
		sez.liquida();

		sez = new SezioneMaggiorazioneSoggettiNonOperativi(d,doc,64,rc);
		sez.liquida();

	}

	/**
	 * The section code is fixed to "RQ"; rc is stored for use during liquidaComponente.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rc) {
		super(d, doc, "RQ", quadroDaLiquidare);
		this.rc = rc;
	}    
}
