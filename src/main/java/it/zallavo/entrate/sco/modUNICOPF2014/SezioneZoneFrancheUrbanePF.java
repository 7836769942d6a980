/*
 * Checks and recomputes the personal-income version of the urban free zone section, RS rows 280 to
 * 343, against the RN, RF, RG, RH, RU, LM, CR and RP quadri. liquidaComponente drives the work. It
 * stops at once when that row range is absent, runs the inherited logic, then goes through the
 * section row by row. Along the way it writes derived values with inserisciCampo, confirms them
 * with controllaUguaglianza and raises diagnostics through DIA at various severities. Later steps
 * read back rows written earlier, so the order matters: rows 305 and 284 column 005 feed row 322,
 * which feeds rows 325 and 326. The per-row columns 009 and 011 are filled last, by
 * calcolaAgevolazioneRiga.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.ImpostaLorda;
import it.zallavo.entrate.sco.modUNICO2014.SezioneZoneFrancheUrbane;

/**
 * Beyond the inherited state, it keeps two values fixed in the constructor: a confirmation
 * severity and the totals-row code.
 */
public class SezioneZoneFrancheUrbanePF extends
		SezioneZoneFrancheUrbane {
	/**
	 * Severity passed to DIA for diagnostic 5902, for the 1027 on row 334 and for every
	 * controllaUguaglianza call in liquidaComponente.
	 */
	int rc_conferma = 0;
	/**
	 * Three-digit code of the totals row, four rows below the first detail row. With primaRiga 280
	 * it is 284, giving field codes such as RS284001 followed by the eight-digit module.
	 */
	String nRigaTotali = Util.formNum(3, primaRiga + 4);

	public SezioneZoneFrancheUrbanePF(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int n_max_periodi,
			String colonna_totale_reddito_esente, int rc_bloccante, int rc_conferma) {
		super(d, doc, quadro, numMaxMod, primaRiga, n_max_periodi,
				colonna_totale_reddito_esente, rc_bloccante);
		this.rc_conferma = rc_conferma;
		// Recomputed from the constructor argument, because the field initializer ran before this
		// body with whatever primaRiga held at that point.
		nRigaTotali = Util.formNum(3, primaRiga + 4);
		// Assigned after the superclass constructor returns, so it replaces any value that
		// constructor set.
		codice_fiscale = "008";
	}

	/**
	 * Runs the section checks and writes the derived RS rows, finishing with the per-row
	 * computation. Nothing happens at all when the document has no RS rows 280 to 343.
	 */
	@Override
	protected void liquidaComponente() {
		String codice = null;
		// diagnostici eseguiti solo se compilata la sezione RS280-RS343
		if (!doc.esisteSezione("RS", 280, 343))
			return;

		// The inherited checks run only once the section is known to exist, before the checks
		// specific to this class.
		super.liquidaComponente();

		// Diagnostico	5886 - colonna 001 della riga totali compilata in assenza del quadro RF
		codice = quadro + nRigaTotali + "001" + "00000001";
		// Each totals-row column belongs to one quadro: 001 and 006 to RF, 002 and 007 to RG, and
		// 003, 008 and 009 to RH. Filling that column while its quadro is absent is blocking.
		if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5886", codice, S(codice));

		// Diagnostico	5887 - colonna 002 della riga totali compilata in assenza del quadro RG
		codice = quadro + nRigaTotali + "002" + "00000001";
		if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5887", codice, S(codice));

		// Diagnostico	5888 - colonna 003 della riga totali compilata in assenza del quadro RH
		codice = quadro + nRigaTotali + "003" + "00000001";
		if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5888", codice, S(codice));

		// Diagnostico	5886 - colonna 006 della riga totali compilata in assenza del quadro RF
		codice = quadro + nRigaTotali + "006" + "00000001";
		if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5886", codice, S(codice));

		// Diagnostico	5887 - colonna 007 della riga totali compilata in assenza del quadro RG
		codice = quadro + nRigaTotali + "007" + "00000001";
		if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5887", codice, S(codice));

		// Diagnostico	5888 - colonna 008 della riga totali compilata in assenza del quadro RH
		codice = quadro + nRigaTotali + "008" + "00000001";
		if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5888", codice, S(codice));

		// Diagnostico	5888 - colonna 009 della riga totali compilata in assenza del quadro RH
		codice = quadro + nRigaTotali + "009" + "00000001";
		if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5888", codice, S(codice));
		
		// True when column 007 or 009 of RS284 in module 1 is filled. It disables every 5909
		// lower-bound check and the 5904 check on row 303, and it selects the reduced bound for
		// row 301.
		boolean presenza_perdite_semplificata = doc.esisteCampo("RS284007" + "00000001")
				|| doc.esisteCampo("RS284009" + "00000001");
		// 301001
		codice = quadro + "301001" + "00000001";
		// Without those columns, row 301 must be at least RN001 column 005; a shortfall raises
		// blocking 5909.
		long calcolato = L("RN001005" + "00000001");
		if (!presenza_perdite_semplificata && L(codice) < calcolato)
			DIA(rc_bloccante, "5909", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5889");		
		// Reduced bound, for example: RN001 column 005 of 10000 minus 3000 and 8000 in RS284
		// columns 007 and 009 gives -1000, clamped to 0, so any row 301 value passes.
		calcolato = L("RN001005" + "00000001") - L("RS284007" + "00000001") - L("RS284009" + "00000001");
		if (calcolato < 0) calcolato = 0;
		if (presenza_perdite_semplificata && L(codice) < calcolato){
			DIA(rc_conferma, "5902", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5882");		
		}			

		// Oneri deducibili RS303
		codice = quadro + "303001" + "00000001";
		// Deductible charges are capped by the income outside the zone. For example, RN002 1000
		// and RN003 500 give 1500, while RS301 20000 minus RS284 column 004 19000 leaves 1000, so
		// row 303 is set to 1000.
		long totale_deduzioni = (L("RN002001" + "00000001") + L("RN003001" + "00000001")) ;
		long reddito_noZFU = L("RS301001" + "00000001") - L("RS284004" + "00000001");
		if (reddito_noZFU < 0)
			reddito_noZFU = 0;
		long Oneri_deducibili = Math.min(totale_deduzioni, reddito_noZFU);
		inserisciCampo(codice, Oneri_deducibili);
		controllaUguaglianza(codice, Oneri_deducibili, rc_conferma);
		//Diagnostico	5904 - Se RS303 è maggiore della somma (RN002+RN003)
		if (!presenza_perdite_semplificata &&  L(codice) > totale_deduzioni)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(totale_deduzioni),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");

		// 304001 Reddito imponibile comprensivo di ZFU
		long Reddito_Imponibile_Con_ZFU = L("RS301001" + "00000001") + L("RN001002" + "00000001") - Oneri_deducibili;
		// Calcolo imposta sul reddito comprensivo di ZFU
		ImpostaLorda il;
		// Income including the relief is RS301 plus RN001 column 002 minus the capped charges. Tax
		// on the brackets is taken only when that income is positive; otherwise it stays 0.
		il = new ImpostaLorda(d, doc, quadro);
		long Imposta_Lorda_Complessiva = 0;		
		if (Reddito_Imponibile_Con_ZFU > 0)
			Imposta_Lorda_Complessiva = Math.round(il
					.liquidaImpostaDaScaglioni2007(Reddito_Imponibile_Con_ZFU));
		// Calcolo imposta sul reddito complessivo netto non comprensivo della Zona Franca Urbana
		long Reddito_Imponibile_Senza_ZFU = reddito_noZFU - totale_deduzioni;
		// The income without the relief subtracts the full RN002 plus RN003 total, not the capped
		// charges, so it can fall below zero and then yields 0 tax. A fresh ImpostaLorda is built
		// for this second call.
		il = new ImpostaLorda(d, doc, quadro);
		long Imposta_Lorda_Senza_ZFU = 0;		
		if (Reddito_Imponibile_Senza_ZFU > 0)
			Imposta_Lorda_Senza_ZFU = Math.round(il
					.liquidaImpostaDaScaglioni2007(Reddito_Imponibile_Senza_ZFU));		
		// 284005
		codice = quadro + "284005" + "00000001";
     	// Row 284 column 005 is the tax difference with no floor at 0, unlike most amounts below.
     	// It is read again when row 322 is computed.
     	calcolato = Imposta_Lorda_Complessiva - Imposta_Lorda_Senza_ZFU;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
		//  304001
	     codice = quadro + "304001" + "00000001";
	     inserisciCampo(codice, Reddito_Imponibile_Con_ZFU);
	     controllaUguaglianza(codice, Reddito_Imponibile_Con_ZFU, rc_conferma);
    	 calcolato = L("RN004001" + "00000001");
     	 if (! presenza_perdite_semplificata && L(codice) < calcolato)
			DIA(rc_bloccante, "5909", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5889");		
		//305001
		codice = quadro + "305001" + "00000001";
		inserisciCampo(codice, Imposta_Lorda_Complessiva);
		controllaUguaglianza(codice, Imposta_Lorda_Complessiva, rc_conferma);
	    calcolato = L("RN005001" + "00000001");
     	if (! presenza_perdite_semplificata && L(codice) < calcolato)
			DIA(rc_bloccante, "5909", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5889");	
		//308001
		codice = quadro + "308001" + "00000001";
    	 // Row 308 is not recomputed, only bounded from above by RN008 and by RS322. RS322 is
    	 // taken as it stands here, before row 322 is written further down.
    	 calcolato = L("RN008001" + "00000001");
	     if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
     	 calcolato = L("RS322001" + "00000001");
	     if (L(codice) > calcolato)
			DIA(rc_bloccante, "5883", codice, S(codice), calcolato);

		//322001
		codice = quadro + "322001" + "00000001";
		// Rows 305 and 284 column 005 are read back after being written above. After the floor at
		// 0, both branches leave calcolato no larger than capienza1.
		long capienza1 = L(quadro + "305001" + "00000001")
		- L(quadro + "284005" + "00000001");		
		if (capienza1 < 0)
			capienza1 = 0;
		if (capienza1 >= L("RN022001"))
			calcolato = Math.min(L("RN022001" + "00000001"), capienza1);
		else
			calcolato = capienza1;
		inserisciCampo(codice, calcolato);		
		controllaUguaglianza(codice, calcolato, rc_conferma);
	    calcolato = L("RN022001" + "00000001");
	    if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
	    //325001
		codice = quadro + "325001" + "00000001";		
		// Subtracts RN022 column 001 itself, not the value written to row 322. For example,
		// capienza1 8000 and RN022 3000 leave 5000 as the ceiling for row 325.
		long  capienza2 = capienza1 - L("RN022001" + "00000001");
		if (capienza2 < 0)
			capienza2 = 0;
		if (capienza2 >= L("RN025001"))
			calcolato = Math.min(L("RN025001" + "00000001"), capienza2);
		else
			calcolato = capienza2;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
	    calcolato = L("RN025001" + "00000001");
	    if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
		 //326001
		codice = quadro + "326001" + "00000001";					
		// Row 326 is the tax net of the two rows just written, floored at 0, and it must be at
		// least RN026 column 002.
		calcolato  = L(quadro + "305001" + "00000001")
		- L(quadro + "322001" + "00000001") 
		- L(quadro + "325001" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rc_conferma);
        calcolato = L("RN026002" + "00000001");
     	if (! presenza_perdite_semplificata && L(codice) < calcolato)
			DIA(rc_bloccante, "5909", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5889");
    	 //333001
    	codice = quadro + "333001" + "00000001";
    	// Row 333 takes its lower bound from getDifferenza of a QuadroRN built on quadro RN. Its
    	// upper bound is row 326, and exceeding that raises only a warning.
    	QuadroRN qr = new QuadroRN(d, doc, "RN", "RN");
    	calcolato = qr.getDifferenza();
    	qr = null;
		if (! presenza_perdite_semplificata && L(codice) < calcolato)
			DIA(rc_bloccante, "5909", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5889");
    	 calcolato = L(quadro + "326001" + "00000001");
    	 if (L(codice) > calcolato)
    		 DIA(d.getInf().WARNING_CONTROLLI, "1027", codice,
                 S(codice), calcolato);
		//334001
    	codice = quadro + "334001" + "00000001";
	    // Row 334 is bounded by the tax without the relief, net of rows 322 and 325 and RN032
	    // column 004, floored at 0. Filling row 334 without an RU quadro is blocking whatever its
	    // value.
	    calcolato = Imposta_Lorda_Senza_ZFU - L(quadro + "322001" + "00000001") - L(quadro + "325001" + "00000001") - L("RN032004" + "00000001");
	    if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)    	 
    		 DIA(rc_conferma, "1027", codice, S(codice), calcolato);
        if ( !doc.esisteQuadro("RU") && doc.esisteCampo(codice) ){
			DIA(rc_bloccante, "5905", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5885");
        }
    	//343001
    	codice = quadro + "343001"+ "00000001";    	
    	// Rows 343001 to 343005 and 343007 are each capped by a single RN field, and exceeding the
    	// cap raises 5904.
    	calcolato = L("RN023001" + "00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343002
    	codice = quadro + "343002" + "00000001";
    	calcolato = L("RN024001" + "00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343003
    	codice = quadro + "343003" + "00000001";
    	calcolato = L("RN024002" + "00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343004
    	codice = quadro + "343004" + "00000001";
    	calcolato = L("RN024003" + "00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343005
    	codice = quadro + "343005" + "00000001";
    	calcolato = L("RN024004" + "00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343006
    	codice = quadro + "343006" + "00000001";
    	// The bound for 343006 starts from minus LM012 column 005 and adds CR010 columns 005 and
    	// 004 of every CR module. For example, LM 200 with CR modules holding 300+100 and 50+0
    	// gives 250.
    	calcolato = -L("LM012005" + "00000001");
     	for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CR"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
    	calcolato = calcolato + L("CR010005" + mioModello) + L("CR010004" + mioModello);
     	}
     	// Rows 343006, 343008 and 343009 report an excess with the generic 1027 at blocking
     	// severity rather than 5904.
     	if (L(codice) > calcolato)
     		DIA(rc_bloccante, "1027", codice,
					S(codice), calcolato);

   	 	//343007
    	codice = quadro + "343007" + "00000001";
    	calcolato = L("RN021001" +"00000001");
     	if (L(codice) > calcolato)
			DIA(rc_bloccante, "5904", codice,
					S(codice), Util.format(calcolato),
					d.getInf().getNomeModello(), new String[] { codice },
					"5884");
    	//343008
    	codice = quadro + "343008" + "00000001";
    	calcolato = 0;
    	long casella5 = 0;
     	// One pass over the RP modules builds two bounds. It sums RP032 column 002 for row 343008,
     	// and for row 343009 it sums RP026 column 002 over the modules whose RP026 column 001
     	// equals 5.
     	for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			calcolato = calcolato + L("RP032002" + mioModello);
			if (L("RP026001" + mioModello) == 5)
				casella5 = casella5 + L("RP026002" + mioModello);
     	}
     	if (L(codice) > calcolato)
     		DIA(rc_bloccante, "1027", codice,
					S(codice), calcolato);    	 
    	//343009
    	codice = quadro + "343009" + "00000001";
    	calcolato = casella5;
     	if (L(codice) > calcolato)
     		DIA(rc_bloccante, "1027", codice,
					S(codice), calcolato); 

		// CALCOLO DELL'AGEVOLAZIONE PER SINGOLA RIGA
		calcolaAgevolazioneRiga();
	}

  /**
   * Makes column 008 of a detail row mandatory whenever its column 006 or 007 is non-zero in the
   * given module.
   */
  protected void controlliParticolari(String nRiga,String modulo){
	 String codiceCampo = quadro + nRiga + "008" + modulo;
	  if (L(quadro + nRiga + "006" + modulo) != 0 ||
		  L(quadro + nRiga + "007" + modulo) != 0 )	  
		  controllaCampoObbligatorio (codiceCampo);
  }

  /**
   * Fills columns 009 and 011 of the four detail rows, primaRiga to primaRiga+3, in every module
   * up to getNumMaxMod. It uses the totals row of the same module, so row primaRiga+4 itself is
   * never written here.
   */
  void calcolaAgevolazioneRiga(){
	for (int indmod = 1; indmod <= getNumMaxMod(); indmod++){
		String modulo = Util.formNum(8, indmod);
		for (int indriga = 0; indriga < 4; indriga++){
			String nRiga = Util.formNum(3, primaRiga + indriga);
			String codiceCampo = quadro + nRiga + "009"  + modulo;
			// Column 009 = this row's column 005 / totals-row column 004 * totals-row column 005,
			// rounded. The divisor comes from L, and a zero total in column 004 gives 0.
			long totale004 = L(quadro + nRigaTotali + "004" + modulo);
			long calcolato = 0;
			if (totale004 != 0)
				calcolato = Math.round((D(quadro + nRiga + "005" + modulo) 
				/ totale004 
			    * D(quadro + nRigaTotali + "005" + modulo)));
			inserisciCampo(codiceCampo,calcolato);
			// Both per-row results are checked with BLOCCANTE_NO_BP rather than the configurable
			// rc_bloccante or rc_conferma.
			controllaMoltiplicazione(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// colonna 011: colonna 010 meno colonna 009, se positiva
			codiceCampo = quadro + nRiga + "011"  + modulo;
			calcolato = getValoreSePositivo
			(L(quadro + nRiga + "010" + modulo) 
			- L (quadro + nRiga + "009" + modulo));
			inserisciCampo(codiceCampo,calcolato);
			controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);						
		}
	}
  }  


}
