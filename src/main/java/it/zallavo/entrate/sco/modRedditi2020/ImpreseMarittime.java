/*
 * Validates and computes a tonnage-based flat-rate income section. For each module, rows 2 to 7
 * each describe a vessel: required fields and mutually exclusive columns are checked, income is
 * derived from tonnage bands, and the net amount is accumulated into row 8 column 1. Depending on
 * tipoModello, that total then either goes through prior-loss and ACE checks into row 15 column 2,
 * or is summed straight into row 15 column 1. Rows 16 to 18 hold a percentage split and rows 19 to
 * 21 hold carried-forward residuals. preliquidaComponente seeds computed fields with 0.0, and the
 * constructor-set fields dataI, dataF, tipoModello and rc steer the checks.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Each constructor sets only some of dataI, dataF, tipoModello and rc; the rest keep "" or 0.
 */
public class ImpreseMarittime extends Quadro{

	/*
	 * Parametri per il quadro: rispettivamente data di inizio e data di fine esercizio
	 */

	String dataI="";
	/**
	 * dataI and dataF bound the day count that caps column 9 of each vessel row.
	 */
	String dataF="";
	/**
	 * Only the value "RSC" selects the shorter income path; any other value, including "", takes
	 * the loss and ACE path.
	 */
	String tipoModello="";
	/**
	 * Severity for the ACE equality check and the limited prior-loss check.
	 */
	int rc;
	
	protected void preliquidaComponente() {

		// Seeds the totals and the rows 18 to 21 computed columns with 0.0 before
		// liquidaComponente recomputes them.
		inserisciCampo(quadro+"008"+"001" + "00000001",0.0,this.d.getInf().CONFERMA);
 	
		inserisciCampo(quadro + "013" + "003" + "00000001",0.0);

		inserisciCampo(quadro + "015" + "002" + "00000001",0.0,this.d.getInf().CONFERMA);

		inserisciCampo(quadro + "015" + "002" + "00000001",0.0);

		inserisciCampo(quadro + Util.formNum(3, 18)+"002" + "00000001",0.0,this.d.getInf().CONFERMA);

		inserisciCampo(quadro + Util.formNum(3, 18)+"003" + "00000001",0.0,this.d.getInf().CONFERMA);

		for (int rr = 19; rr <= 21; rr++) {
			inserisciCampo(quadro + Util.formNum(3, rr)+"004" + "00000001",0.0,this.d.getInf().CONFERMA);
			inserisciCampo(quadro + Util.formNum(3, rr)+"008" + "00000001",0.0,this.d.getInf().CONFERMA);
		}
	}

	protected void liquidaComponente() {		
		double calcolato = 0;

		// imprese marittime

		long totale = 0;

		// Modules run from 1 to getNumMaxMod; the formatted module number becomes the last eight
		// characters of every field code.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			for (int r = 2; r <= 7; r++) {
				String riga = Util.formNum(3, r);

				// Columns 16 and 18 are seeded even for rows the declaration lacks, before the
				// existence check below.
				inserisciCampo(quadro + riga + "016" + modulo,0.0);;
				inserisciCampo(quadro + riga + "018" + modulo,0.0);;
								
				// Controlli preliminari codici e campi obbligatori
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					// 1: tipologia navi
					String codice = quadro + riga + "001" + modulo; 
					if (!doc.dich.esisteCampo(codice)) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					}
					// 4: tipologia armatura
					codice = quadro + riga + "004" + modulo;
					if (L(codice) == 0) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					}
					// SE 005 presente allora non possono esserlo 002 e 003	
					codice = quadro + riga + "005" + modulo;
					// Column 5 excludes columns 2 and 3: with 5 empty both must be filled, with 5
					// filled both must be empty.
					if (L(codice) == 0) {
						// 002:e 003
						codice = quadro + riga + "002" + modulo;
						if (L(codice) == 0) {
							DIA(this.d.getInf().CONFERMA, "3421", codice, "");
						}
						codice = quadro + riga + "003" + modulo;
						if (L(codice) == 0) {
							DIA(this.d.getInf().CONFERMA, "3421", codice, "");
						}
					}else {
						// 002:e 003
						codice = quadro + riga + "002" + modulo;	
						if (L(codice) != 0) {
							DIA(this.d.getInf().CONFERMA, "3422", codice, "");
						}
						codice = quadro + riga + "003" + modulo;
						if (L(codice) != 0) {
							DIA(this.d.getInf().CONFERMA, "3422", codice, "");
						}					
					}

					// 6: masse 
					codice = quadro + riga + "006" + modulo;
					if (!doc.dich.esisteCampo(codice)) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					}

					// 7: scia
					codice = quadro + riga + "007" + modulo;
					if (!doc.dich.esisteCampo(codice)) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					} else {
						// The value in column 7 is limited to 13 characters.
						if (S(codice).length() > 13) {
							DIA(this.d.getInf().CONFERMA, "3423", codice, S(codice));
						}
					}

					// 009 : Giorni esercizio attività
					codice = quadro + riga + "009" + modulo;
					// Column 9 may not exceed the number of days between dataI and dataF.
					int numGG = Util.countDays(dataI, dataF);
					if (I(codice) > numGG) {
						DIA(this.d.getInf().CONFERMA, "3424", codice, S(codice), numGG);
					}

					// 012: quota non idonea, richiesta se 013 presente
					codice = quadro + riga + "012" + modulo; 	
					if (!doc.dich.esisteCampo(codice)) {
						// Column 12 is only required when column 13 is present.
						if (doc.dich.esisteCampo(quadro + riga + "013" + modulo)) {
							DIA(this.d.getInf().CONFERMA, "1300", quadro+riga+"013" + modulo, "");
						}				
					}

					// 014: tonn.lord
					codice = quadro + riga + "014" + modulo;	
					if (!doc.dich.esisteCampo(codice)) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					}
					
					// 015: Tonnellate stazza lorda
					codice = quadro + riga + "015" + modulo; // _tonn_stazza_lorda
					if (!doc.dich.esisteCampo(codice)) {
						DIA(this.d.getInf().CONFERMA, "1016", codice, "");
					} else {
						// Column 15 above column 14 only raises a warning and does not ask for
						// confirmation.
						if (L(codice)>L(quadro+riga+"014" + modulo)) {
							DIA(this.d.getInf().WARNING_CONTROLLI, "3425", codice, S(codice),L(quadro+riga+"014" + modulo));
						}
					}

					// 016: reddito determinato forfetariamente
					codice = quadro + riga + "016" + modulo;		
					// Must run before column 18, which multiplies the column 16 value computed
					// here.
					verificaReddito(riga,modulo);

					// 018: importo netto
					codice = quadro + riga + "018" + modulo; // _importo_netto
					// Column 18 is column 16 times column 17, rounded: 37 * 2 = 74.
					calcolato = Math.round(D(quadro+riga+"016" + modulo) * D(quadro+riga+"017" + modulo));
					inserisciCampo(codice, calcolato, this.d.getInf().CONFERMA);
					controllaUguaglianza(codice, calcolato, this.d.getInf().CONFERMA);
					// Adds the declared column 18, not calcolato, so a mismatched entry still
					// counts toward the total.
					totale += L(codice);

					// 019:Data di iscrizione al tonnage tax
					codice = quadro + riga + "019" + modulo; 	
					// Columns 19 and 20 must be both present or both absent; each direction has
					// its own message.
					if (!doc.dich.esisteCampo(codice)) {
						if ( doc.dich.esisteCampo( quadro + riga + "020" + modulo)) {
							DIA(this.d.getInf().CONFERMA, "3426", codice, "");
						}
					}
					// 020: Data revoca al regime
					codice = quadro + riga + "020" + modulo; 	
					if (!doc.dich.esisteCampo(codice)) {
						if (doc.dich.esisteCampo(quadro + riga + "019" + modulo)) {
							DIA(this.d.getInf().CONFERMA, "3427", codice, "");
						}
					}
				}
			}	
		}

		// totale quadro
		// Importo netto determ. forfetariamente
		String codice = quadro+"008"+"001" + "00000001";

		// The per-vessel total goes into row 8 of module 1 only.
		inserisciCampo(codice, totale, this.d.getInf().CONFERMA);
		controllaUguaglianza(codice, totale, this.d.getInf().CONFERMA);

		if (!tipoModello.equals("RSC")) {
			// perdite esercizi precedenti
			codice = quadro+"014"+"001" + "00000001";
			// Income before losses is row 8 plus row 9 column 3, rows 10 and 11 column 1, minus
			// row 12.
			calcolato = L(quadro + "008"+"001" + "00000001")
					+ L(quadro + "009"+"003" + "00000001")
					+ L(quadro + "010"+"001" + "00000001")
					+ L(quadro + "011"+"001" + "00000001")
					- L(quadro + "012"+"001" + "00000001");

			//// perdite esercizi precedenti anteriori all'opzione
			controllaPerditePrecedenti(quadro+"014"+"001" + "00000001",quadro+"014"+"002" + "00000001",calcolato, rc);

			//// totale perdite
			calcolato -= L(quadro+"014"+"003" + "00000001");

			controllaACE(calcolato, quadro+"015"+"001" + "00000001", rc);

		//	reddito meno deduzione ACE
			codice = quadro+"015"+"002" + "00000001";
			calcolato -= L(quadro+"015"+"001" + "00000001");

			inserisciCampo(codice, calcolato, this.d.getInf().CONFERMA);
			controllaUguaglianza(codice, calcolato, this.d.getInf().CONFERMA);
		} else {
			if (tipoModello.equals("RSC")) {
				codice = quadro+"015"+"001" + "00000001";
				// Same sum but with row 11 column 2, stored in row 15 column 1 with no loss or ACE
				// step.
				calcolato = L(quadro + "008"+"001" + "00000001")
						+ L(quadro + "009"+"003" + "00000001")
						+ L(quadro + "010"+"001" + "00000001")
						+ L(quadro + "011"+"002" + "00000001")
						- L(quadro + "012"+"001" + "00000001");

				inserisciCampo(codice, calcolato, this.d.getInf().CONFERMA);
				controllaUguaglianza(codice, calcolato, this.d.getInf().CONFERMA);
			}
		}

		int prima_riga_sezione = 16;
		codice = quadro + Util.formNum(3, (prima_riga_sezione + 1))
				+ "001" + "00000001";
		// Row 17 column 1 must be at least row 16 column 1.
		if (L(codice) < L(quadro + Util.formNum(3, (prima_riga_sezione))
				+ "001" + "00000001")) {
			DIA(this.d.getInf().CONFERMA, "3428", codice, "");
		}
		codice = quadro + Util.formNum(3, (prima_riga_sezione + 2))
				+ "002" + "00000001";
		if (D(quadro + Util.formNum(3, (prima_riga_sezione + 1))
				+ "001" + "00000001") != 0) {
			// Row 16 as a percentage of row 17, rounded to two decimals: 30 / 120 * 100 = 25.00; a
			// zero row 17 gives 0. The declared value may differ by up to 1.
			calcolato = D(quadro + Util.formNum(3, (prima_riga_sezione))
					+ "001" + "00000001")
					/ D(quadro + Util.formNum(3, (prima_riga_sezione + 1))
							+ "001" + "00000001") * 100;
		} else {
			calcolato = 0;
		}
		calcolato = Util.arrotondaDecimali(calcolato, 2);
		inserisciCampo(codice,  Util.format(calcolato), this.d.getInf().CONFERMA);
		if ((Math.abs(D(codice) - calcolato)) > 1) {
			DIA(this.d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		codice = quadro + Util.formNum(3, (prima_riga_sezione+2))
				+ "003" + "00000001";
		// Applies that percentage to row 18 column 1: 1000 * 25 / 100 = 250.
		calcolato = D(quadro + Util.formNum(3, (prima_riga_sezione + 2))
				+ "001" + "00000001")
				* D(quadro + Util.formNum(3, (prima_riga_sezione + 2))
						+ "002" + "00000001") / 100;
		inserisciCampo(codice, calcolato, this.d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, this.d.getInf().CONFERMA);


		// non imp prec
		prima_riga_sezione = 19;
		for (int r = prima_riga_sezione; r <= prima_riga_sezione+2; r++) {
			String riga = Util.formNum(3, r);

			inserisciCampo(quadro+riga+"004" + "00000001",0.0,this.d.getInf().CONFERMA);
			inserisciCampo(quadro+riga+"008" + "00000001",0.0,this.d.getInf().CONFERMA);

			codice = quadro+riga+"003" + "00000001";
			// In rows 19 to 21, column 3 may not exceed columns 1 plus 2.
			calcolato = L(quadro+riga+"001" + "00000001")+L(quadro+riga+"002" + "00000001");

			if (D(codice)>calcolato) {
				DIA(this.d.getInf().CONFERMA, "1027", codice, S(codice),calcolato);
			}
			
		
			codice = quadro+riga+"004" + "00000001";
			calcolato = L(quadro+riga+"001" + "00000001")+L(quadro+riga+"002" + "00000001")-L(quadro+riga+"003" + "00000001");
			// Residuals never go negative: 100 + 50 - 200 = -50 becomes 0.
			if (calcolato<0) {
				calcolato=0;
			}
			inserisciCampo(codice, calcolato,this.d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato,this.d.getInf().CONFERMA,3);
			
			codice = quadro+riga+"007" + "00000001";
			calcolato = L(quadro+riga+"005" + "00000001")+L(quadro+riga+"006" + "00000001");

			if (D(codice)>calcolato) {
				DIA(this.d.getInf().CONFERMA, "1027", codice, S(codice),calcolato);
			}
			
			codice = quadro+riga+"008" + "00000001";
			// Columns 5 to 8 repeat the same rule as columns 1 to 4.
			calcolato = L(quadro+riga+"005" + "00000001")+L(quadro+riga+"006" + "00000001")-L(quadro+riga+"007" + "00000001");
			if (calcolato<0) {
				calcolato=0;
			}
			inserisciCampo(codice, calcolato,this.d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato,this.d.getInf().CONFERMA,3);
		}
		
	}

	/* Controllo perdite esercizi precedenti anteriori all'opzione
	 *      perdite limitate: non possono essere maggiori dell'80% del reddito,
	 *      				oppure del 100% se B66 = 3 o se TR00100100000001 presente e TR00000000000001 assente<br>
	 *      perdite piene: non possono superare il reddito residuo<br>
	 *      colonna 3:   realizza inserimento e contabilizzazioni
	 */
	private void controllaPerditePrecedenti(String perdite_limitate,String perdite_piene,double reddito, int rc) {
		// Uses 80% unless B66 is 3, or TR00100100000001 is set while TR00000000000001 is zero, in
		// which case it uses 100%.
		double percentuale = (I("B66") != 3 && (L("TR00100100000001") == 0 || (L("TR00000000000001") != 0)))?0.8:1;
		
		//	perdite limitate anteriori all'opzione
		double limite = Math.round(reddito*percentuale);
		String codice = perdite_limitate; 
		if (limite>0 && L(codice)>limite) {
			DIA(rc, "3480", codice, S(codice),limite );
		}

		//	perdite anteriori integrali/post opzione
		limite = reddito - L(perdite_limitate);

		codice = perdite_piene;
		if (L(codice) > 0 && limite <= 0) {
			DIA(((InfRedditi) this.d.getInf()).CONFERMA, "3476", codice, S(codice), limite);

		} else if (limite > 0 && (L(codice) > limite)) {
			DIA(((InfRedditi) this.d.getInf()).CONFERMA, "3480", codice, S(codice), limite);
		}

		// The row number is taken from characters 2 to 4 of the code, e.g. "014" for row 14.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, Integer.parseInt(perdite_limitate.substring(2,5)), 1, 3,
				((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();

		codice = quadro+"014"+"003" + "00000001"; // totale perdite
		inserisciCampo(codice, L(perdite_limitate) + L(perdite_piene) );
		controllaUguaglianza(codice, L(perdite_limitate) + L(perdite_piene), this.d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Colonna1: - impo max riportabile quota concorrente formazione reddito
	 *         - deduzione ACE
	 * Colonna2: ACE dei periodi successivi (riportare eventuale eccedente ace)                
	 * 
	 * @param reddito_imponibile
	 * @param ACE
	 * @param rc
	 */
	private void controllaACE(double reddito_imponibile, String ACE,int rc) {		
		String codice = ACE; 
		// An ACE deduction with no positive income is blocked.
		if (L(ACE) > 0 && reddito_imponibile <= 0) {
			DIA(((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP, "3475", codice, S(codice));
		}

		if (reddito_imponibile > 0) {
			// The cap is the lesser of income and RS04501100000001: income 5000 against 3000 gives
			// 3000.
			double calcolato = Math.min(reddito_imponibile, L("RS04501100000001"));
			if (L(ACE) > calcolato) {
				DIA(((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP, "3474", codice, S(codice), calcolato);
			}
			// Without an RF section the ACE deduction must equal the cap exactly, with severity
			// rc.
			if (!doc.esisteQuadro("RF")){
				if (L(ACE) != calcolato) {
					DIA(rc, "3473", codice, S(codice), calcolato);
				}
			}
		}

	}

	/*
	 * Reddito determinato forfetariamente: <br>
	 *     fino 1.000 tonnellate: 0,900 per 100 ton.<br>
	 *     Eccedenza compresa tra 1.001 e 10.000: 0,700 per 100 ton.<br>
	 *     Eccedenza compresa tra 10.001 e 25.000: 0,400 per 100 ton.<br>
	 *     Eccedenza superiore a 25.000: 0,200 per 100 ton.<br>
	 * 
	 *    @param riga
	 *    @param modulo
	 */
	private void verificaReddito(String riga,String modulo) {
		// Bands are continuous: 1000 tons gives 9, 10000 gives 72 and 25000 gives 132. For
		// example, 5000 tons gives 9 + 0.007 * 4000 = 37.
		long stazza = L(quadro+riga+"015" + modulo);
		long reddito = 0;

		if(stazza <= 1000){
			reddito = Math.round(0.009*stazza);
		} else if (stazza > 1000 && stazza <=10000) {
			reddito = Math.round((9+ (0.007 * (stazza-1000))));
		} else if (stazza > 10000 && stazza <=25000) {
			reddito = Math.round((72+ (0.004 * (stazza-10000))));
		} else if (stazza > 25000) {
			reddito = Math.round((132+ (0.002 * (stazza-25000))));	
		}

		String codice = quadro+riga+"016" + modulo; 
		inserisciCampo(codice, reddito, this.d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, reddito, this.d.getInf().CONFERMA);

	}

	/* Costruttori */	
	public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,String dataI,String dataF) {
		// With this constructor tipoModello stays "" and rc stays 0.
		super(d, doc, quadro,quadroDaLiquidare);
		this.dataI = dataI;
		this.dataF = dataF;	
	}

	public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,
			String dataI, String dataF, String tipoModello) {
		super(d, doc, quadro,quadroDaLiquidare);
		this.dataI = dataI;
		this.dataF = dataF;
		this.tipoModello = tipoModello;
	}

	public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,
			String dataI, String dataF, int rc) {
		super(d, doc, quadro,quadroDaLiquidare);
		this.dataI = dataI;
		this.dataF = dataF;
		this.rc=rc;
	}
}
