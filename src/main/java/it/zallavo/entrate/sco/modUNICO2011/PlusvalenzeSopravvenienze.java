package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Checks plusvalenze and sopravvenienze against the quotas from the quadro holding the prospetto,
 * which may be this quadro or another one that points to it.
 */
public class PlusvalenzeSopravvenienze extends Sezione {

	/* Componenti prospetto PlusvalenzeSopravvenienze */
	private String plusvalenze_col1 = "";
	private String plusvalenze_col2 = "";
	private String sopravvenienze = "";
	private String totale_plusvalenze_col1 = "";
	private String totale_plusvalenze_col2 = "";
	private String totale_sopravvenienze = "";
	
	/* Componenti sezioni richiamanti */
	private String plusvalenze_complessive_col1 = "";
	private String plusvalenze_complessive_col2 = "";
	private String sopravvenienze_complessive = "";
	private String quota_plusvalenze_col1 = "";
	private String quota_plusvalenze_col2 = "";
	private String quota_sopravvenienze = "";
	
	private int rc;


	public PlusvalenzeSopravvenienze (ContenutoDocumento doc, String quadro, 
					String plusvalenze_col1, String plusvalenze_col2, 
					String sopravvenienze, String quota_plusvalenze_col1,
					String quota_plusvalenze_col2, String quota_sopravvenienze,
					int rc) {
					
		// Short form with no totals or overall amounts; the empty totals keep the total checks
		// from running.
		this (doc, quadro, plusvalenze_col1, plusvalenze_col2,
			sopravvenienze, "", "", "", "", "", quota_plusvalenze_col1,
			quota_plusvalenze_col2, "", quota_sopravvenienze, rc);
	}
		
	public PlusvalenzeSopravvenienze (ContenutoDocumento doc, String quadro, 
					String plusvalenze_col1, String plusvalenze_col2, 
					String sopravvenienze, String tot_plusvalenze_col1,
					String tot_plusvalenze_col2, String tot_sopravvenienze,
					String plusvalenze_complessive_col1,
					String plusvalenze_complessive_col2,
					String quota_plusvalenze_col1, 
					String quota_plusvalenze_col2,
					String sopravvenienze_complessive,
					String quota_sopravvenienze, int rc) {
		
		super (doc, quadro);
		this.rc = rc;
		// Codes are given without a module, so the first module "00000001" is appended here.
		this.plusvalenze_col1 = plusvalenze_col1+"00000001";
		this.plusvalenze_col2 = plusvalenze_col2+"00000001";
		this.sopravvenienze = sopravvenienze+"00000001";
		// A total gets a module only when its code is exactly 8 characters long (2-letter quadro,
		// 3-digit row, 3-digit column); otherwise it stays empty and its checks are skipped.
		if (tot_plusvalenze_col1.length()==8)
			totale_plusvalenze_col1 = tot_plusvalenze_col1+"00000001";
		if (tot_plusvalenze_col2.length()==8)
			totale_plusvalenze_col2 = tot_plusvalenze_col2+"00000001";
		if (tot_sopravvenienze.length()==8)
			totale_sopravvenienze = tot_sopravvenienze+"00000001";
		this.plusvalenze_complessive_col1 = plusvalenze_complessive_col1;
		this.plusvalenze_complessive_col2 = plusvalenze_complessive_col2;
		this.quota_plusvalenze_col1=quota_plusvalenze_col1;
		this.quota_plusvalenze_col2=quota_plusvalenze_col2;
		this.sopravvenienze_complessive = sopravvenienze_complessive;
		this.quota_sopravvenienze = quota_sopravvenienze;
	}

	protected void liquidaComponente() {
		
		String modulo = "";
		// The first two characters of the quota code name the quadro with the prospetto, so that
		// code must hold at least 2 characters.
		String quadro_prospetto = quota_plusvalenze_col1.substring(0, 2);
		boolean trovato = false;
		
		// Verifico se sono nel quadro con prospetto
		if (!quadro_prospetto.equals(quadro)) {
			// Cerco il modulo del quadro con prospetto che richiama questo quadro
			int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto);
			for (int indmod=1; indmod<=numMaxMod; indmod++) {
				modulo = Util.formNum(8,indmod);
				// Column 001 of row 001 in each module of the prospetto quadro holds the name of
				// the quadro it refers to; the first match picks the module.
				if (S(quadro_prospetto+"001001"+modulo).equals(quadro)) {
					trovato = true;
					break;
				}
			}
		}
		else {
			trovato = true;
			modulo = "00000001";
		}
		
		// For RF the assistance codes move up by 4, so 4444 becomes 4448 and 4445 becomes 4449.
		int addendo = 0;
		if (quadro.equals("RF")) {
			addendo = 4;
		}
		
		if (trovato) {
			// Valutazioni per quadri con sezione e prospetto
			String diagn;
			// Assistance codes apply only with rc other than 4 and when the prospetto is in
			// another quadro; otherwise 5500 is used.
			if (Costanti.ASSISTENZA && rc!=4 && !quadro.equals(quadro_prospetto))
				diagn = "444"+(4+addendo);
			else
				diagn = "5500";
				
			// Deve essere COLONNA 2 maggiore uguale colonna 1
			if (D(plusvalenze_col2) < D(plusvalenze_col1))
				DIA(Costanti.BLOCCANTE_NO_BP, "4465" , plusvalenze_col2, S(plusvalenze_col2),
				D(plusvalenze_col1));
				
			// Deve essere COLONNA 1 maggiore uguale QUOTA_PLUSVALENZE_COL1
			if (D(plusvalenze_col1) < D(quota_plusvalenze_col1+ modulo))
				DIA(rc, diagn, plusvalenze_col1, S(plusvalenze_col1) ,
				D(quota_plusvalenze_col1+modulo));

			// Deve essere COLONNA 1 minore uguale COLONNA 2
			if (D(plusvalenze_col2) < D(plusvalenze_col1))
				DIA(Costanti.BLOCCANTE_NO_BP, "4465" , plusvalenze_col1, S(plusvalenze_col1),
				D(quota_plusvalenze_col1+modulo));

			// Deve essere COLONNA 2 maggiore uguale QUOTA_PLUSVALENZE_COL2
			if (D(plusvalenze_col2) < D(quota_plusvalenze_col1+modulo)+
				D(quota_plusvalenze_col2 + modulo))
					DIA(rc, diagn, plusvalenze_col2, S(plusvalenze_col2),
					D(quota_plusvalenze_col1+modulo)+
					D(quota_plusvalenze_col2+modulo));
				
			// Deve essere SOPRAVVENIENZE maggiore uguale a quella calcolata
			if (Costanti.ASSISTENZA && rc!=4 && !quadro.equals(quadro_prospetto))
				diagn = "444"+(5+addendo);
			else
				diagn = "5501";
			if (D(sopravvenienze) < D(quota_sopravvenienze + modulo))
					DIA(rc, diagn, sopravvenienze , S(sopravvenienze) ,
					D(quota_sopravvenienze + modulo));
			
			// Controllo totali dei prospetti (solo se esistono)
			// Non e' possibile blocco nel totale di riga se non esiste la singola
			// casella
			if (!totale_plusvalenze_col1.equals("")) {
				// 1017 is the default and is replaced by 4446 or 4447 only under the same
				// assistance condition.
				diagn = "1017";
				
				// Deve essere COLONNA 2 di TOTALE maggiore uguale a COLONNA 1
				if (D(totale_plusvalenze_col2) < D(totale_plusvalenze_col1))
					DIA(Costanti.BLOCCANTE_NO_BP, "4465" , totale_plusvalenze_col2,
					S(totale_plusvalenze_col2), D(totale_plusvalenze_col1));
					
				if (Costanti.ASSISTENZA && rc!=4 && !quadro.equals(quadro_prospetto))
					diagn = "4446";
					
				// Deve essere COLONNA 1 di TOTALE uguale a quella nei singoli
				// prospetti
				if (D(totale_plusvalenze_col1) != D(plusvalenze_complessive_col1 + modulo))
					DIA(rc, diagn, totale_plusvalenze_col1,
					S(totale_plusvalenze_col1), 
					D(plusvalenze_complessive_col1 + modulo));

				// Deve essere COLONNA 2 di TOTALE uguale definita da COLONNA1
                                // + COLONNA2					
				if (D(totale_plusvalenze_col2) !=
					D(plusvalenze_complessive_col1+modulo) +
					D(plusvalenze_complessive_col2+modulo))
						DIA(rc, diagn, totale_plusvalenze_col2,
						S(totale_plusvalenze_col2), 
						D(plusvalenze_complessive_col1+modulo) +
						D(plusvalenze_complessive_col2+modulo));
					
				if (Costanti.ASSISTENZA && rc!=4 && !quadro.equals(quadro_prospetto))
					diagn = "4447";
				// Deve essere SOPRAVVENIENZE di TOTALE uguale a quella nei
				// singoli prospetti
				if (D(totale_sopravvenienze) != D(sopravvenienze_complessive + modulo))
					DIA(rc, diagn, totale_sopravvenienze,
					S(totale_sopravvenienze),
					D(sopravvenienze_complessive + modulo));
			}
		}
		else {
			// Valutazioni per quadri SENZA SEZIONE
			// Se la sezione non esiste il totale non puo' essere presente.
			String diagn = "5537";
			// If no module points here, any total that is filled in is an error; only the first
			// one found is reported.
			if (Costanti.ASSISTENZA)
				diagn = "5538";
			if (L(totale_plusvalenze_col1) != 0)
				DIA(rc, diagn, totale_plusvalenze_col1, "");
			else if (L(totale_plusvalenze_col2) != 0)
				DIA(rc, diagn, totale_plusvalenze_col2, "");
			else if (L(totale_sopravvenienze) != 0)
				DIA(rc, diagn, totale_sopravvenienze, "");
		}
	}
}
