package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.generale2013.Vincoli;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Enumeration;
import java.util.Vector;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	private static final int IMP_NON_RIMBORSABILI = 1;
	private static final int CREDITO = 2;
	private static final int IMP_DA_NON_VERSARE = 5;
    private static final int IMP_DA_TRATTENERE = 6;
	private static final int DICHIARANTE = 1;
	private static final int CONIUGE = 2;


	
	private static final int PRIMA_RATA = 0; 
	private static final int SECONDA_RATA = 1;

	static int tolleranza_1 = 1;
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;

	UtilizzaRisorsa nomiRecB;

	static int tolleranza_5 = 5;

	private UtilizzaRisorsa tabCatastali = null;

	float[] aliquote = {45.5F, 45.5F, 45.5F, 45.0F, 45.0F, 45.0F, 45.0F, 43.0F, 43.0F, 43.0F};

	private int codGrav12 = 12;

	ContenutoDocumento doc;

	final int RIGHE_AGEV_QUADRO_B = 3;
	final int RIGHE_FAB_QUADRO_B = 8;
	final int RIGHE_TERRENI_QUADRO_A = 8;
	/**
	 * Field keys are built as a two-letter section, a three-digit row, a three-digit column and
	 * this eight-digit module number, e.g. "PL" + "016" + "001" + MONOMODULO.
	 */
	final String MONOMODULO = "00000001";

	protected RecordParser recordM;

	UtilizzaRisorsa tabellaSostituti = null;

	public Modello73013() {
		nomiRecB  = new UtilizzaRisorsa("73013_nomi_recb");
	}
	
	/**
	 * Looks up the record B index for a field name in the "73013_nomi_recb" resource; BS does the
	 * same for string values.
	 */
	private int BI(String nome) {
		return BI(nomiRecB.getIndice(nome));
	}

	/**
	 * Writes to record B only when the ASSISTENZA flag is set; otherwise the value is dropped.
	 */
	private void inserisciRecB(String valore, String nome) {
		if (d.getInf().ASSISTENZA) {
			recordB.impostaValore(valore, nomiRecB.getIndice(nome));
		}
	}

	private String BS(String nome) {
		return BS(nomiRecB.getIndice(nome));
	}

	/**
	 * Splits row 031 of the PL (isSaldo) or PR prospect into rc[0], the part not covered, and
	 * rc[1], the part covered by the capacity left after rows 021-027. With row 016 = 1000, rows
	 * 021-027 = 600 and row 031 = 500, the capacity is 400, so rc = {100, 400}. Both stay 0 when
	 * no D section data is found.
	 */
	private long[] calcolaResiduoDetrazioniRigo31(int indcol, boolean isSaldo) {
		long[] rc = { 0, 0 };
		String quadroD = indcol == DICHIARANTE?"DD":"DC";
		String colonna = Util.formNum(3, indcol);
		String prospetto = isSaldo?"PL":"PR";
		// controllo se esiste un quadro D
		if (L(prospetto+"011" + colonna + MONOMODULO) != 0
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "004002").size() != 0 
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "005002").size() != 0) {
			long totale_detrazione_1 = 0;
			for (int r = 21; r <= 27; r++) {
				totale_detrazione_1 += L(prospetto + Util.formNum(3, r)
						+ colonna + MONOMODULO);
			}

			// calcolo la capienza delle detrazioni (rigo 16 del prospetto)
			long capienza = L(prospetto + "016" + Util.formNum(3, indcol)
					+ MONOMODULO)
					- totale_detrazione_1;

			// No capacity left, so all of row 031 is residual.
			if (capienza <= 0) {
				rc[0] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO);
			} else if (capienza >= L(prospetto + "031"
					+ Util.formNum(3, indcol) + MONOMODULO)) {
				rc[1] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO);
			} else {
				rc[0] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO)
						- capienza;
				rc[1] = capienza;
			}
		}
		return rc;
	}

	/**
	 * Returns how much of row 023 exceeds row 016, capped at row 023 itself. With a total of 1200
	 * and row 016 = 1000, the excess is 200; if row 023 = 150, the result is 150. It returns 0
	 * when there is no excess or no D section data.
	 */
	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol, boolean isSaldo) {
		long rc = 0;
		String quadroD = indcol == DICHIARANTE?"DD":"DC";
		String colonna = Util.formNum(3, indcol);
		String prospetto = isSaldo?"PL":"PR";
		// controllo se esiste un quadro D
		if (L(prospetto+"011" + colonna + MONOMODULO) != 0
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "004002").size() != 0 
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "005002").size() != 0) {
			long totale_detrazione_2 = 0;
			for (int r = 21; r <= 33; r++) {
				long value = L(prospetto + Util.formNum(3, r)+ colonna + MONOMODULO);
				// For rows 029, 030 and 033, a zero value falls back to the PL prospect, even when
				// prospetto is PR.
				if ((r==29 || r == 30 || r==33) && value == 0)
					value = L("PL" + Util.formNum(3, r)+ colonna + MONOMODULO);
				totale_detrazione_2 += value;
			}
			// Row 031 is counted only up to its covered part: the covered part is added and the
			// full row 031 is removed.
			totale_detrazione_2 += calcolaResiduoDetrazioniRigo31(indcol, isSaldo)[1];
			totale_detrazione_2 -= L(prospetto + "031" + colonna + MONOMODULO);
			long capienza = totale_detrazione_2 - L(prospetto + "016" + Util.formNum(3, indcol)+ MONOMODULO);
			if(capienza <= 0)
				return 0;
			if (capienza >= L(prospetto + "023"	+ Util.formNum(3, indcol) + MONOMODULO))
				return L(prospetto + "023" + Util.formNum(3, indcol) + MONOMODULO);
			return capienza;	
		}
		return rc;
	}

	// **********************************************************************
	// ###                     PUNTO 1 - Leggo tabelle                  ###
	// **********************************************************************

	public void caricaTabellaSostituti() {
		tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}

	// **********************************************************************
	// ###                     PUNTO 2 - Leggo record                   ###
	// **********************************************************************
	// Controllo e carica le sole sezioni M
	public int controllaCaricaFissaM() {
		int rc = 0, i = 0;
		boolean errore = false;
		Vincoli vin = new Vincoli();

		for (Enumeration<?> listaRecordM = recordM.elements(); listaRecordM.hasMoreElements();) {
			errore = false;
			String valore = ((String) listaRecordM.nextElement()).trim();
			String codice = "FM001" + Util.formNum(3, ++i);

			// The value is stored before any check, so it stays in the declaration even if a
			// diagnostic is raised.
			dich.scriviValoreCampo(codice + MONOMODULO, valore);

			int controllo = getControlli().getFormato(codice);
			String vincolo = getControlli().getVincoli(codice);
			int RcV = getControlli().getRcVincoli(codice);
			// A vincoli return code of 0 means none was configured, and 16 is used instead.
			if (RcV == 0) RcV = 16;

			int intValore = -1;	
			
			String cfDic = ""; 

			// If reading the declarant code fails, parseInt is never reached and intValore stays
			// -1, so the checks below are skipped.
			try {
				cfDic = BS("Codice fiscale del soggetto dichiarante");
				intValore = Integer.parseInt(valore);
			}
			catch (Exception e) {
			}
			
			// Values that are empty, not an integer, or not above zero skip every check below.
			if (valore.length() == 0 || intValore <=0)  
				continue;

			if (!vincolo.equals("")) {
				Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
				Vector<String> diagn = vin.interprete(codice + MONOMODULO, valore, controllo, istruzioni, getDichiarazione());
				if (diagn.size() != 0) {
					scriviListaDiagnostici(cfDic, codice, diagn, RcV, "");
					rc = Util.aggRc(rc, RcV);
					errore = true;
				}
				istruzioni = null;
				diagn = null;
			}

			if (controllo == 2) {
				if (!Util.controlloCF(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1013", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 12) {
				if (!Util.controlloCN(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1013", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 3) {
				if (!Util.controlloPI(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1096", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 11) {
				if (!Util.controlloData(valore, 1980, 2050)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 200) {
				String data = valore;
				if (!Util.controlloData(data)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				} else if (!Util.isData1minoreUgualeData2(data, Util.getDataCorrente())) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1077", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 5) {
				// The value is checked as a date of 1 January, with "0101" placed in front of it.
				if (!Util.controlloData("0101" + valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 204) {
				// The value is checked as day and month in 2000, a leap year, so 29 February
				// passes.
				if (!Util.controlloData(valore + "2000")) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 206) {
				int mm = Integer.parseInt(valore.substring(0, 2));
				int sec = Integer.parseInt(valore.substring(2, 4));
				// The first two digits must be a month from 1 to 12, and the next two must be 19
				// or 20.
				if (!(mm > 0 && mm <= 12) || !(sec == 19 || sec == 20)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 4) {
				if (!Util.esisteProvinciaResidenza(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1012", codice, valore, "", 0.0, "");
				}
			}  else if (controllo == 15) {
				if (!Util.esisteProvinciaNascita(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1012", codice, valore, "", 0.0, "");
				}
			} 
			// Only errors whose return code is 12 are recorded under "FM" in the global variables.
			if (errore && RcV == 12)
				varGlob.scriviImporto("FM", 12.0);
		}
		return rc;
	}

	private int controllaTD() {
		int rc = 0;
		String CF = "TD001001" + mod(1);
		String cognome = "TD002001" + mod(1);
		String nome = "TD003001" + mod(1);
		String sesso = "TD004001" + mod(1);
		String dataNascita = "TD005001" + mod(1);
		String comuneNascita = "TD006001" + mod(1);
		String comuneResidenza = "TD008001" + mod(1);
		String provResidenza = "TD009001" + mod(1);
		String CapResidenza = "TD010001" + mod(1);
		String tipologia = "TD011001" + mod(1);
		String indirizzoResidenza = "TD012001" + mod(1);
		String numCivico = "TD013001" + mod(1);
		String frazione = "TD014001" + mod(1);
		String suffisso = "TD015001" + mod(1);
		String numCellulare = "TD016001" + mod(1);
		String email = "TD017001" + mod(1);

		// controllo lunghezze campi:
		String codice = cognome;
		// Lengths are measured after trimming, so surrounding spaces never count toward the limit.
		int limite = 24;
		int numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);


		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		//		controllo che esistano i campi obbligatori
		if (!dich.esisteCampo(CF))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", CF, "", "");
		if (!dich.esisteCampo(cognome))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", cognome, "", "");
		if (!dich.esisteCampo(nome))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", nome, "", "");
		if (!dich.esisteCampo(sesso))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", sesso, "", "");
		if (!dich.esisteCampo(dataNascita))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", dataNascita, "", "");
		if (!dich.esisteCampo(comuneNascita))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneNascita, "", "");
		//		controllo che  per la residenza sia compilato almeno
		//		uno dei righi dal rigo 8 al rigo 14 del quadro TD.
		//		In caso affermativo, i campi Comune, Provincia, CAP e indirizzo
		//		della residenza anagrafica devono essere compilati.
		boolean esisteresidenza = false;
		// The loop stops at the first row found between 008 and 014.
		for (int r = 8; r <= 14; r++) {
			if (esisteresidenza)
				break;

			if (dich.esisteQuadroRiga("TD", Util.formNum(3, r)))
				esisteresidenza = true;
		}

		if (esisteresidenza) {
			if (!dich.esisteCampo(comuneResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneResidenza, "", "");

			if (!dich.esisteCampo(provResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", provResidenza, "", "");
			else
				if (S(provResidenza).equals("EE"))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1012", provResidenza, S(provResidenza), "");
			if (!dich.esisteCampo(CapResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", CapResidenza, "", "");

			if (!dich.esisteCampo(indirizzoResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", indirizzoResidenza, "", "");

		}
		return rc;
	}

}
