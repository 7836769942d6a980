/*
 * Builds the full liquidator for the model from a document. First it resets the static state in
 * Inf and Costanti from document boxes, because most later steps read it. It then adds the front
 * page and the quadri in a fixed order: NF, NX, NI, MF, MX, the foreign-credit liquidator
 * (assistance only), CC, CK, CN, CS and CX (assistance only). One TabellaCreditiEsteriComma6 is
 * shared between the NX and MX assistance sections and CreditiImpostaEsteri. At the end, an "AN"
 * request rewrites the integration boxes, and a "CX" request adds the saved front-page sections.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2011.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2011.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2011.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2011.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazione;

public class ModelloCNM extends Liquidatore {
	
	/**
	 * These are box codes, not dates; impostaCostanti reads them to set the period, and the dates
	 * section and the NI and CN quadri receive them as codes.
	 */
	String dataInizio="B62";
	String dataFine="B63";
	
/**
	 * Costruttore per la liquidazione di un singolo quadro 
**/	
	public ModelloCNM (ContenutoDocumento doc, String quadroDaLiquidare) {
		// Supplier type 1 and a fixed fiscal code are used here; when the requested quadro is
		// non-empty, impostaCostanti switches to assistance mode.
		this (doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}

/**
	 * 
	 * Costruttore utilizzato quando è noto il fornitore
	 * 
**/	
	public ModelloCNM (ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
		// The empty quadro string selects the full, non-assistance run in impostaCostanti.
		this (doc, "", tipo_fornitore, cf_fornitore);
	}
	
/**
	 * Costruttore principale 
**/	
	private ModelloCNM (ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
		super (doc);
		// Both counters stay zero and are passed unchanged to TipoDichiarazione and
		// QuadriCompilati.
		int prog_invio=0, num_invio=0;
		String quadro_maschera_integrativa="MS";

		// Inizializza le costanti del modello
		this.impostaCostanti(quadroDaLiquidare);
		
		if (!S("B5").equals(""))
			this.DIA(16, "5720", "XXB", S("B5"));

		Frontespizio frontespizio = new Frontespizio (doc, quadroDaLiquidare);
		this.aggiungi(frontespizio);
		
		// Two declaration-type sections, one for the quadri of box B19 and one for those of box
		// B20; they are added to the front page only outside assistance.
		TipoDichiarazione dichiarazione = new TipoDichiarazione (doc, frontespizio.getQuadro(), new String[]{"NF", "NX", "NI", "NR", "NE", "NC"}, prog_invio, num_invio, "B19");
		TipoDichiarazione dichiarazione1 = new TipoDichiarazione (doc, frontespizio.getQuadro(), new String[]{"MF", "MX", "MR", "ME", "MC"}, prog_invio, num_invio, "B20");
		Sezione sezNazionaleMondiale = new NazionaleMondiale (doc, frontespizio.getQuadro(), "B19", "B20");
		// The fifteen codes "141" to "155" match the range 141-155 given to QuadriCompilati, and
		// the loop near the end turns them into box codes "B141" to "B155".
		String[] quadri_da_integrare = new String[]{"141", "142", "143", "144", "145", "146", "147", "148", "149", "150", "151", "152", "153", "154", "155"};
		
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa (doc, frontespizio.getQuadro(), "B21", "B22", "B23", S(dataFine), quadri_da_integrare, quadro_maschera_integrativa);
		// In assistance these four sections stay off the front page; for a "CX" request, compilati
		// and integrativa are added directly to this liquidator at the end.
		if (!Costanti.ASSISTENZA) {
				frontespizio.aggiungi(dichiarazione);
				frontespizio.aggiungi(dichiarazione1);
				frontespizio.aggiungi(sezNazionaleMondiale);
				frontespizio.aggiungi(integrativa);
		}
		
		frontespizio.aggiungi(new AnagraficaPNFContribuente (doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
		frontespizio.aggiungi(new ResidenzaPNFContribuente (doc, frontespizio.getQuadro(), "CNM11_ResidenzaPNFContribuente", false));
		frontespizio.aggiungi(new DatePeriodoImposta (doc, frontespizio.getQuadro(), dataInizio, dataFine, Inf.ANNO_MODELLO));
		// The last argument is true only when box B20 equals 1.
		frontespizio.aggiungi(new CodiciStatistici (doc, frontespizio.getQuadro(), "", "B65", "B66", "B75", L("B20")==1));
		frontespizio.aggiungi(new TelefonoFaxEmail (doc, frontespizio.getQuadro(), "U11_TelefonoFaxEmail"));
		frontespizio.aggiungi(new Rappresentante (doc, frontespizio.getQuadro(), tipo_fornitore, "U11_Rappresentante", true));
		frontespizio.aggiungi(new ImpegnoTrasmettere (doc, frontespizio.getQuadro(), "U11_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012010"));
		QuadriCompilati compilati = new QuadriCompilati (doc, frontespizio.getQuadro(), new String[]{"NF", "NX", "NI", "NR", "NE", "NC", "MF", "MX", "MR", "ME", "MC", "CC", "CN", "CK", "CS"}, 141, 155, prog_invio, num_invio, "B23", quadro_maschera_integrativa);
		frontespizio.aggiungi(compilati);

		frontespizio.aggiungi(new FirmaDichiarante (doc, frontespizio.getQuadro(), "B159"));
		this.aggiungi(new FirmaDichiarazione(doc, frontespizio.getQuadro(), 90));
		
		/*
		 *  ***********************************************************************************
		 *  INSERIRE QUESTE CHIAMATE SUCCESSIVAMENTE ALLA	creazione del "FRONTESPIZIO"
		 *  ***********************************************************************************
		 */
		
		// CREAZIONE DEI QUADRI
		// Livello delle RC: bloccante fuori dall'assistenza, 4 in assistenza
		
		boolean RC_BLOCCANTE=(BaseTelem.currentSystem==6);
		// The level starts at Costanti.BLOCCANTE_NO_BP and becomes 4 in assistance; both
		// TrasferimentoEccedenza rows, in NX and MX, receive it.
		int rcAppoBlok=Costanti.BLOCCANTE_NO_BP;
		
		if (Costanti.ASSISTENZA) rcAppoBlok=4;
		
		Sezione sez; 
		
		Quadro q = new Quadro (doc, "NF", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			
			sez = new SezioneIQuadroNF(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			sez = new SezioneIIIQuadroNF(doc);
			q.aggiungi(sez);
			
			sez = new SezioneIVQuadroNF(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			sez = new SezioneVQuadroNF(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			sez = new SezioneIIQuadroNF(doc);
			q.aggiungi(sez);
		}
		
		// The table is created before the NX check so that the MX section and CreditiImpostaEsteri
		// get a valid object even when NX is not added.
		TabellaCreditiEsteriComma6 tabellaEccedenze = new TabellaCreditiEsteriComma6();
		q = new Quadro (doc, "NX", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			
			sez = new SezioneIQuadroNX(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezioneConImportoObbligatorio(doc, q.getQuadro(), q.getNumMaxMod(), 8, 14, new int[]{2}, true);
			q.aggiungi(sez);
			sez = new SezioneConImportoObbligatorio(doc, q.getQuadro(), q.getNumMaxMod(), 15, 21, new int[]{2}, true);
			q.aggiungi(sez);
			
			sez = new SezioneIVQuadroNX(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezioneConImportoObbligatorio(doc, q.getQuadro(), q.getNumMaxMod(), 29, 35, new int[]{2}, true);
			q.aggiungi(sez);
			
			sez = new SezioneCreditiImpostaImpreseTrasferite(doc, q.getQuadro(), q.getNumMaxMod(), 36, 40, "001", "002", "003", "004");
			q.aggiungi(sez);
			
			sez = new SezioneConImportoObbligatorio(doc, q.getQuadro(), q.getNumMaxMod(), 41, 47, new int[]{2}, true);
			q.aggiungi(sez);
			
			sez = new SezioneConImportoObbligatorio(doc, q.getQuadro(), q.getNumMaxMod(), 48, 54, new int[]{2}, true);
			q.aggiungi(sez);
			
			Riga riga = new TrasferimentoEccedenza(doc, q.getQuadro(), 55, rcAppoBlok);
			q.aggiungi(riga);
			
			sez = new SezioneAccontiVersati(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			sez = new SezioneEccedenzeNoIres(doc, q.getQuadro(), q.getNumMaxMod(), 63, 68, "001", "002", "003");
			q.aggiungi(sez);
			
			// Elenco importi da imputare con pari quadro e modulo
			if (Costanti.ASSISTENZA)
				q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 69, 73, Costanti.CONFERMA, tabellaEccedenze, true));
		}
		
		q = new Quadro (doc, "NI", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			
			sez = new SezioneIQuadroNI(doc, q.getNumMaxMod(), dataInizio, dataFine);
			q.aggiungi(sez);
			
			sez = new SezioneConImportoObbligatorio(doc, "NI", q.getNumMaxMod(), 8, 13, new int[]{2}, false);
			q.aggiungi(sez);
			
			sez = new SezioneIIIQuadroNI(doc, q.getNumMaxMod());
			q.aggiungi(sez);
		}
		
		// MF, like CC, CN and CS below, is added without an isAggiungibile check here.
		q = new QuadroMF (doc, quadroDaLiquidare);
		this.aggiungi(q);

		
		//QUADRO MX ____________________________________________________________
		q = new Quadro (doc, "MX", quadroDaLiquidare);
		if (q.isAggiungibile) {
			// With both declaration flags set, an MX quadro raises "5710" unless the current
			// system is 6.
			if (Inf.NAZIONALE_MONDIALE && !RC_BLOCCANTE)
				this.DIA(Costanti.BLOCCANTE_NO_BP, "5710", q.getQuadro(), "");
			this.aggiungi(q);
			
			sez = new SezioneIQuadroMX(doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			Riga riga = new TrasferimentoEccedenza(doc, q.getQuadro(), 7, rcAppoBlok);
			q.aggiungi(riga);
			
			sez = new SezioneCreditiImpostaImpreseTrasferite(doc, q.getQuadro(), q.getNumMaxMod(), 9, 13, "001", "002", "", "003");
			q.aggiungi(sez);
			
			sez = new SezioneEccedenzeNoIres(doc, q.getQuadro(), q.getNumMaxMod(), 14, 18, "001", "", "002");
			q.aggiungi(sez);
			
			// Elenco importi da imputare con pari quadro e modulo
			if (Costanti.ASSISTENZA)
				q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(doc, q.getQuadro(), q.getNumMaxMod(), 19, 23, Costanti.CONFERMA, tabellaEccedenze));
		}
		
		if (Costanti.ASSISTENZA) {
			// Foreign credits are liquidated only in assistance, with eseguiControlloNetta false,
			// and they share tabellaEccedenze with the NX and MX sections.
			Liquidatore creditiEsteri = new CreditiImpostaEsteri (doc, quadroDaLiquidare, tabellaEccedenze, false);
			this.aggiungi(creditiEsteri);
		}
		
		// Recomputed with the same rule as rcAppoBlok: Costanti.BLOCCANTE_NO_BP, or 4 in
		// assistance.
		int rcAppoBloccante=Costanti.BLOCCANTE_NO_BP;
		if (Costanti.ASSISTENZA)
			rcAppoBloccante=4;
		q = new QuadroCC (doc, quadroDaLiquidare, rcAppoBloccante);
		this.aggiungi(q);
		
		q = new Quadro (doc, "CK", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			
			q.aggiungi(new ColonneSezioneTuttePresenti(doc, q.getQuadro(), q.getNumMaxMod(), 1, 20, new int[]{1,2}, Costanti.CONFERMA));
		}
		
		q = new QuadroCN (doc, quadroDaLiquidare, dataInizio, dataFine);
		this.aggiungi(q);
		
		q = new QuadroCS (doc, quadroDaLiquidare);
		this.aggiungi(q);
		
		if (Costanti.ASSISTENZA) {
			q = new QuadroCX (doc, quadroDaLiquidare);
			this.aggiungi(q);
		
		}
		
		//caso da assistenza: i quadri vanno integrati se
		//non compilati
		if (quadroDaLiquidare.equals("AN") && L("B23")==0) {
			// Runs only for an "AN" request when box B23 is zero. The two checks run in sequence:
			// a box holding 2 becomes 1 and then fails the second check, 3 becomes 0, and other
			// values stay. The value after remapping is then copied into the mask field built from
			// "MS", the code formatted by Util.formNum(6, ...) and "00000001". Example: B141 = 2
			// is stored as 1 in both places.
			for (int ind=0; ind<quadri_da_integrare.length; ind++) {
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				if (I(codice_casella_quadro)==2)
					inserisciCampo(codice_casella_quadro, "1");
				if (I(codice_casella_quadro)==3)
					inserisciCampo(codice_casella_quadro, "0");
				
				inserisciCampo(quadro_maschera_integrativa + Util.formNum(6, quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
			}
		}
		if (quadroDaLiquidare.equals("CX")){
			// compilati was already added to the front page, so for "CX" this object is referenced
			// twice.
			this.aggiungi(compilati);
			this.aggiungi(integrativa);
		}
	}
	
	/**
	 * Metodo che inizializza le informazioni base del modello
	 * e le variabili statiche utilizzate in diverse classi.
	 * Ne viene fatto il reset al fine di consentire una ulteriore esecuzione con altri dati
	 * 
	 * Resetto anche il livello di costanti per la parte assistenza
	 * 
	 */
	private void impostaCostanti (String quadroDaLiquidare) {
		// Inizializza tutti i valori
		Inf.ANNO_MODELLO=2011;
	
		// The flags are static and would keep the previous document's values, so all three are
		// cleared before exactly one is set again.
		Inf.NAZIONALE_MONDIALE=false;
		Inf.NAZIONALE=false;
		Inf.MONDIALE=false;
		
		// B19=1 with B20=1 gives NAZIONALE_MONDIALE and B19=1 alone gives NAZIONALE; any other
		// case, including neither box at 1, gives MONDIALE.
		if (L("B19")==1 && L("B20") == 1) Inf.NAZIONALE_MONDIALE=true;
		else
			if (L("B19")==1) Inf.NAZIONALE=true;
			else Inf.MONDIALE=true;
		
		// With ANNO_MODELLO 2011, empty boxes default to "01012010" and "31122010".
		if (L(dataInizio)==0) Inf.DATA_INIZIO=("0101" + (Inf.ANNO_MODELLO-1));
		else Inf.DATA_INIZIO=S(dataInizio);
		
		if (L(dataFine)==0) Inf.DATA_FINE=("3112" + (Inf.ANNO_MODELLO-1));
		else Inf.DATA_FINE=S(dataFine);

		// Reads the year at characters 4-8 of the ddmmyyyy start date, with a floor of 2010;
		// "01072011" gives reference year 2011 and presentation year 2012. A start value shorter
		// than eight characters or with non-digits there makes substring or parseInt throw.
		Costanti.ANNO_RIFERIMENTO=Math.max(
				2010, 
				Integer.parseInt(Inf.DATA_INIZIO.substring(4, 8)));
		
		Costanti.ANNO_PRESENTAZIONE=Costanti.ANNO_RIFERIMENTO+1;
		
		//Re-imposto le costanti
		Costanti.azzeraRC();
		
		// Definizione dei valori da assegnare quando si richiede assistenza o RC non bloccanti
		if (quadroDaLiquidare.equals("")) {
			// Full run: system 6 sets both levels to 14; otherwise CONFERMA is 8 when box B8 is 1
			// and 14 in all other cases, and WARNING_CONTROLLI is not set in that branch.
			if (BaseTelem.currentSystem == 6) {
				Costanti.CONFERMA=14;
				Costanti.WARNING_CONTROLLI=14;
			} else {
				if (L("B8")==1)
					Costanti.CONFERMA=8;
				else
					Costanti.CONFERMA=14;
			}
		} else {
			// Any non-empty request turns on assistance, with 16 for both levels.
			Costanti.ASSISTENZA=true;
			Costanti.WARNING_CONTROLLI=16;
			Costanti.CONFERMA=16;
		}
	}

	@Override
	protected void liquidaComponente() {
		// Raises "1649" when the text of box B181 equals that of box B2.
		if (S("B181").equals(S("B2"))) {
			DIA(16, "1649", restituisciCodiceCampo("XXB181"), "");
		}
	}

}
