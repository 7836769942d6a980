package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

/**
 * Quadro RX
 * 
 * Calcolo dell'imposta
 */

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

	/**
	 * Preliquidazione riporti
	 */
    
	protected void controllaRiporti() {
	    Quadro RX = new QuadroRXPrepara(d, doc, "RX");
	    RX.liquida();
	}

    @Override
	protected void controllaCongruenzeQuadri() {
		if ( doc.dich.esisteQuadro("RU") ) {
			Quadro RU = new QuadroRU(d, doc, "RU", "UNI");
			RU.liquida();
		}
	}

	/**
	 * Calcolo della differenza per la plusvalenze
	 * disinvestite e reinvestite
	 * 
	 */
	protected long calcolaDifferenzaRideterminata() {
		int n_rigo_tot = 10;		// numero righi tot
		// The totals row is the one after the last detail row: with 10 detail rows it is row 11.
		String rigo_tot = Util.formNum(3, n_rigo_tot+1);
		String[] colonne_imponibili = { "010", "011", "012" };

		// la sezione somma
		Sezione sez = new SezioneTerreni(d, doc, "RA", doc.dich.maxModuliDaQuadro("RA"), 1, n_rigo_tot, false);
		sez.liquida();

		// i totali dei singoli righi
		long totali[] = new long[3];
		
		// Each column total sums rows 1 to 10 across every RA module.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RA"); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= n_rigo_tot; indriga++) {
				String riga = Util.formNum(3, indriga);
				for (int c = 0; c < colonne_imponibili.length; c++)
					totali[c] += L("XA" + riga + colonne_imponibili[c] + modulo);
			}
		}
		
		// inserisco i totali dei singoli righi
		for (int c = 0; c < colonne_imponibili.length; c++) {
			// Totals go into module 1 only, however many RA modules exist.
			String codice = "XA" + rigo_tot + colonne_imponibili[c] + "00000001";
			inserisciCampo(codice, totali[c]);
		}

		// calcolo il reddito netto
		 QuadroRiepilogativo qr = new QuadroXN(d, doc, "XN");
		 // The totals are inserted before XN is liquidated, so they are already in the document
		 // when it runs.
		 qr.liquida();

		 System.out.println("RN033001 = " + Util.formStr(6, S("RN03300100000001"),'L') + " -----> " + L("XN03300100000001"));
		 
		 return L("XN03300100000001");
	}
    
    /** 
	 * Valori di default per la versione web
	 */
	protected void liquidaWeb() {
		// B28/B95/B97/B99/B103/B184/B208 se non valorizzati metto a zero
		String codici_recB[] = { "B28", "B95", "B97", "B99", "B103", "B184", "B208" }; 
		// Only blank or whitespace-only fields get eleven zeros; filled ones are kept, while B20
		// is always overwritten.
		for (int r = 0; r < codici_recB.length; r++)
			if (S(codici_recB[r]).trim().length() == 0)
				inserisciCampo(codici_recB[r], "00000000000");
		// B20 default a 0
		inserisciCampo("B20", "0");
	}

	/** 
	 * Inserisce i controlli relativi alle casellle del 
	 * modello F24.
	 */
	protected void liquidaComponente() {
		
		// The superclass runs and web defaults are set before the checks below read these fields.
		super.liquidaComponente();

		if (AltreCostanti.web)
			liquidaWeb();
		
		String CF_intermediario = "B201";
		String impegno = "B203";
		// B225 is 1 only when the internal MX field is 1, and that field is zeroed unless B201
		// holds exactly the code tested.
		String casella_uffici = "B225";
		
		// se l'intermediario non e' 06363391001 azzero la casella interna
		if ( !S(CF_intermediario).equals("06363391001") )
			inserisciCampo("MX00000000000001", "0");
		
		// calcola la casella uffici finanziari
		if (L("MX00000000000001") == 1)
			inserisciCampo(casella_uffici, "1");
		else 
			inserisciCampo(casella_uffici, "0");
		
		// controlla che se casella_uffici vale 1 impegno valga 2
		String codice = "MX00000000000001";
		if (!d.getInf().ASSISTENZA)		// se non si lavora con la procedure di ausilio non conosco la lista dei codici interni
			codice = restituisciCodiceCampo(casella_uffici);
		// Diagnostic 4139 flags B225 set to 1 while B203 is not 2.
		if ( L(casella_uffici) == 1 && I(impegno) != 2 )
			DIA(16, "4139", codice, "", "");			
		
		// controlla che se CF_intermediario.equals("06363391001")) && impegno=2 allora casella_uffici non sia 0
		if ( S(CF_intermediario).equals("06363391001") && L(casella_uffici) == 0 && I(impegno) == 2)
			DIA(16, "4141", codice, "", "");			
		
		// in assistenza, con CF_intermediario presente, impegno non puo' essere 0
		if ( d.getInf().ASSISTENZA && doc.esisteCampo(CF_intermediario) && I(impegno) == 0)
			DIA(16, "4142", "RX", "", "");

		// calcolo la differenza per la plusvalenze
		// disinvestite e reinvestite
		long differenza_rideterminata = 0;
		// Computed only in assistance mode with RA or RC005 col. 1 present; otherwise B174 gets 0.
		if ( d.getInf().ASSISTENZA && ( doc.esisteQuadro("RA") || doc.esisteCampo("RC00500100000001") ) )
			differenza_rideterminata = calcolaDifferenzaRideterminata();
		// A negative difference is stored as zero, written as a 10-digit number.
		if (differenza_rideterminata < 0)
			differenza_rideterminata = 0;
		inserisciCampo("B174", Util.formNum(10, differenza_rideterminata));

	}
		
	/** 
	 * Costruttore: inizializza la superclasse.
	 */
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 19, 20, 23, 26, new int[] {1,2,3,18,19}, 30, "UNI");
	}
}
