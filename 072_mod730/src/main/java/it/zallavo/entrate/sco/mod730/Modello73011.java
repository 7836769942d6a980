package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Dichiarazione;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.generale2011.Vincoli;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;
import java.util.Enumeration;
import java.util.Vector;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	private static final int IMP_NON_RIMBORSABILI = 1;
	private static final int CREDITO = 2;
	private static final int IMP_DA_NON_VERSARE = 5;
	private static final int IMP_DA_TRATTENERE = 6;
	private static final int DICHIARANTE = 1;
	private static final int CONIUGE = 2;
	private static final int PRIMA_RATA = 0;
	private static final int SECONDA_RATA = 1;
	
	public class ContenutoRecordM extends ContenutoDocumento {

		public ContenutoRecordM(RecordParser recB, Dichiarazione dich) {
			super(recB, dich);

		} // costruisci

		public boolean esisteCampoAN(String codiceCampo) {
			return dich.esisteCampo(codiceCampo);
		} // fine metodo

		public boolean esisteCampoNU(String codiceCampo) {
			return !isNonValorizzato(prendiValoreCampo(codiceCampo));
		} // fine metodo

	}// fine classe

	static int tolleranza_1 = 1;
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;

	/**
	 * Contiene l'indice dei nomi per il record B
	 */
	UtilizzaRisorsa nomiRecB;

	static int tolleranza_5 = 5;

	private UtilizzaRisorsa tabCatastali = null;

	float[] aliquote = { 45.5f, 45.5f, 45.5f, 45, 45, 45, 45, 43, 43, 43 };

	private int codGrav12 = 12;

	ContenutoDocumento doc;

	final int RIGHE_AGEV_QUADRO_B = 3;
	final int RIGHE_FAB_QUADRO_B = 8;
	final int RIGHE_TERRENI_QUADRO_A = 8;
	final String MONOMODULO = "00000001";

	/**
	 * Record di tipo M
	 */
	protected RecordParser recordM;

	UtilizzaRisorsa tabellaSostituti;

	public Modello73011() {
		super();
		nomiRecB = new UtilizzaRisorsa("73011_nomi_recb");
		
	}

	private void inserisciRecB(String valore, String nome) {
		if (Costanti.ASSISTENZA)
			recordB.impostaValore(valore, nomiRecB.getIndice(nome));
	}
	
	private int BI(String cod) {
		return BI(nomiRecB.getIndice(cod));
	}

	private String BS(String cod) {
		return BS(nomiRecB.getIndice(cod));
	}
	
	/**
	 * Restituisce il residuo di detrazione del rigo 32.
	 * La detrazione può essere risultata in tutto o in parte
	 * residua a seguito della capienza rispetto all'imposta lorda.
	 * @param indcol è la colonna da controllare (1=Dichiarante, 2=Coniuge)
	 * @return il vettore dei long dove:
	 * 			il primo elemento è il residuo di detrazione
	 * 			il secondo elemento è la detrazione usata
	 */
	private long[] calcolaResiduoDetrazioniRigo32(int indcol) {
		final String quadro = indcol == 1 ? "DD" : "DC";
		final String col = Util.formNum(3, indcol);
		
		/*
		 * Il calcolo si esegue solo se PL011 è valorizzato
		 * o se sono presenti sostituti d'imposta (righi 4 e 5 colonna 2)
		 */		
		boolean esisteSostituti = dich.ricavaValoreDaQuadroRigaCol(quadro + "004002").size() + dich.ricavaValoreDaQuadroRigaCol(quadro + "005002").size() > 0;
		// Both this method and calcolaResiduoDetrazioniRigoFigliAcarico use the same early exit.
		// Without a PL011 value for this column and with no withholding agent in rows 4 and 5
		// column 2 of DD/DC, nothing is computed and the result is zero.
		if (L("PL011" + col + MONOMODULO) == 0 && !esisteSostituti) {
			return new long[2]; //restituisco entrambi gli elementi a 0
		}
				
		/*
		 * NB per il calcolo del residuo va utilizzato il rigo PL016
		 */
		long totale_detrazione = 0;
		// Only the deductions of rows 21..27 are taken from PL016 to get the room left for row 32.
		// Rows 28..34 are not subtracted here.
		for (int r = 21; r <= 27; r++) {
			totale_detrazione += L("PL" + Util.formNum(3, r) + col + MONOMODULO);
		}

		long capienza = L("PL016" + Util.formNum(3, indcol) + MONOMODULO) - totale_detrazione;
		long residuo_spettante = 0;
		long detrazione_usata = 0;
		// Worked example: PL016=1000, rows 21..27 total 900, PL032=300. Then capienza=100, so the
		// residual is 200 and the used part is 100.
		if (capienza <= 0) {			
			//la detrazione è completamente non capiente
			residuo_spettante = L("PL032" + Util.formNum(3, indcol) + MONOMODULO);						
		}
		else {
			if (capienza >= L("PL032" + Util.formNum(3, indcol) + MONOMODULO) ) {
				//la detrazione è interamente capiente				
				detrazione_usata = L("PL032" + Util.formNum(3, indcol) + MONOMODULO);							
			}
			else {
				//la detrazione è parzialmente capiente				
				residuo_spettante = L("PL032" + Util.formNum(3, indcol) + MONOMODULO) - capienza ;				
				detrazione_usata = capienza;					
			}
		}									
		// Element 0 is the residual and element 1 is the used part. Their sum is always PL032 when
		// capienza is positive, and the used part is 0 when capienza is not positive.
		return new long[] {residuo_spettante,detrazione_usata};	
	}
		
	/**
	 * Restituisce il residuo di detrazione del rigo 23 nel quadro PL per i figli a carico. 
	 * La detrazione può essere risultata in tutto o in parte residua a seguito della capienza 
	 * rispetto all'imposta lorda.
	 * 
	 * @param indcol è la colonna da controllare (1=Dichiarante, 2=Coniuge)
	 */
	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol) {		
		final String quadro = indcol == 1 ? "DD" : "DC";
		final String col = Util.formNum(3, indcol);
		
		/*
		 * Il calcolo si esegue solo se PL011 è valorizzato
		 * o se sono presenti sostituti d'imposta (righi 4 e 5 colonna 2)
		 */		
		boolean esisteSostituti = dich.ricavaValoreDaQuadroRigaCol(quadro + "004002").size() + dich.ricavaValoreDaQuadroRigaCol(quadro + "005002").size() > 0;
		if (L("PL011" + col + MONOMODULO) == 0 && !esisteSostituti) {
			return 0; //restituisco 0
		}

		long totale_detrazione = 0;
		// This total includes PL032 itself. Line 173 removes it again, and line 171 adds back only
		// the used share of row 32 from calcolaResiduoDetrazioniRigo32.
		for (int r = 21; r <= 34; r++) {
			totale_detrazione += L("PL" + Util.formNum(3, r) + col + MONOMODULO);
		}

		//al posto di PL032 si considera la parte della detrazione del rigo 32 effettivamente usata
		totale_detrazione +=  calcolaResiduoDetrazioniRigo32(indcol)[1];
		
		totale_detrazione -= L("PL032" + col + MONOMODULO);
		// The sign is the reverse of calcolaResiduoDetrazioniRigo32. Here a positive value is the
		// amount by which the deductions exceed PL016, meaning they are not covered.
		long capienza = totale_detrazione - L("PL016" + Util.formNum(3, indcol) + MONOMODULO);

		long residuo_spettante = 0;
		
		// Worked example: the adjusted total is 1200 and PL016=1000, so the excess is 200. With
		// PL023=150 the residual is capped at 150. With PL023=300 it is 200.
		if (capienza <= 0) {			
			//la detrazione è interamente capiente
			residuo_spettante = 0;						
		}
		else {
			if (capienza >= L("PL023" + Util.formNum(3, indcol) + MONOMODULO) ) {
				//la detrazione è completamente non capiente
				residuo_spettante = L("PL023" + Util.formNum(3, indcol) + MONOMODULO);							
			}
			else {
				//la detrazione è parzialmente capiente				
				residuo_spettante = capienza;								
			}
		}									
		return residuo_spettante;	
	}
	
		
	/**
	 * Carica la tabella dei sostituti.
	 */
	public void caricaTabellaSostituti() {
		tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}
	
	
	/**
	 * Each element of recordM is written to the field FM001nnn, where nnn is its 1-based position.
	 * The field is written even when its value is later skipped. The worst return code from the
	 * diagnostics is returned.
	 */
	public int controllaCaricaFissaM() {
		int rc = 0;
		int i = 0;
		String valore;
		StringBuilder codice ;
		boolean errore = false;
		Vincoli vin = new Vincoli();
		Vector<String> istruzioni;
		Vector<String> diagn;
		Enumeration listaRecordM = recordM.elements();

		while (listaRecordM.hasMoreElements()) {
			errore = false;
			valore = ((String) listaRecordM.nextElement()).trim();
			codice = new StringBuilder("FM001");
			// The counter is incremented before use, so the first element maps to FM001001.
			codice.append(Util.formNum(3, ++i));
			dich.scriviValoreCampo(codice + "00000001", valore);
					int controllo = getControlli().getFormato(codice.toString());
					String vincolo = getControlli().getVincoli(codice.toString());
					int RcV = getControlli().getRcVincoli(codice.toString());
					// A constraint return code of 0 means "not configured", and falls back to
					// severity 16.
					if (RcV == 0)
						RcV = 16;
					int intValore = -1;
					String cfDic = "";
					// cfDic is read first. If that lookup throws, cfDic stays empty and intValore
					// stays -1, so the element is skipped.
					try {
						cfDic = BS("Codice fiscale del soggetto dichiarante");
						intValore = Integer.parseInt(valore);
					} catch (Exception exc) {
						// valore non numerico: il campo non viene controllato
					}
					// Blank values, non-numeric values and values that are zero or less are
					// written but never validated. This means the CF, date and province checks
					// below only ever see text that parses as a positive int.
					if (valore.length() == 0 || intValore <= 0)
						continue;
					// INIZIO STRATEGIA CONTROLLI XL
					if (!vincolo.equals("")) {
						// Any diagnostic returned by the XL interpreter sets errore. The format
						// check below still runs afterwards.
						istruzioni = vin.separaIstruzioni(vincolo);
						diagn = vin.interprete(codice + "00000001", valore, controllo, istruzioni,
								getDichiarazione());
						if (diagn.size() != 0) {
							scriviListaDiagnostici(cfDic, codice.toString(), diagn, RcV, "");
							// Util.aggRc merges RcV into the running return code instead of
							// overwriting it.
							rc = Util.aggRc(rc, RcV);
							errore = true;
						} // fine condizione istruzioni presenti
						istruzioni = null;
						diagn = null;
					} // fine condizione: se esistono istruzioni
					// FINE STRATEGIA CONTROLLI XL
					// =========== INIZIO 2 STRATEGIA CONTROLLI
					if (controllo == 2) { // controllo formale correttezza
															// del CF
						if (!Util.controlloCF(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1013", codice.toString(), valore, "", 0.0, "");
						} // if
					} else if (controllo == 12) { // controllo formale
																// correttezza del
																// CODICE NATURA
						if (!Util.controlloCN(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1013", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
					else if (controllo == 3) { // controllo formale della
																// partita IVA
						if (!Util.controlloPI(valore))
						{
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1096", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
						// data con anno tra 1980 e 2050
					else if (controllo == 11) {
						if (!Util.controlloData(valore, 1980, 2050)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if contr
						// data valida e non successiva alla data corrente
					else if (controllo == 200) {
						String data = valore;
						if (!Util.controlloData(data)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} else {
							if (!Util.isData1minoreUgualeData2(data, Util.getDataCorrente())) {
								errore = true;
								rc = Diagnostici.DIA(rc, RcV, cfDic, "1077", codice.toString(), valore, "",
										0.0, "");
							} // if
						} // if
					} // if controllo
						// anno
					else if (controllo == 5) {
						// Format 5 holds a year alone. It is checked as 1 January of that year.
						if (!Util.controlloData("0101" + valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
						// cod 204
					else if (controllo == 204) { // controllo formale
															// compatibilità della
															// data giorno mese
						if (!Util.controlloData(valore + "2000")) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if cod04
						// cod 206
					else if (controllo == 206) { // controllo formale
															// mese e prime due
															// cifre dell'anno
						int mm = Integer.parseInt(valore.substring(0, 2));
						int sec = Integer.parseInt(valore.substring(2, 4));
						if (mm <= 0 || mm > 12 || !(sec == 19 || sec == 20)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						}
					} // if cod04
					else if (controllo == 4) { // controllo della provincia
															// di residenza
						if (!Util.esisteProvinciaResidenza(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1012", codice.toString(), valore, "", 0.0, "");
						} // if
					} else if ((controllo == 15)) { // controllo della provincia
																// di nascita
						if (!Util.esisteProvinciaNascita(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1012", codice.toString(), valore, "", 0.0, "");
						} // if
					} 
					// =========== FINE 2 STRATEGIA CONTROLLI
					if (errore && RcV == 12) {
						varGlob.scriviImporto("FM", 12.0);
					}

				} // fine ciclo record M
			
			return rc;

	} // fine metodo

	private int controllaTD() {
		int rc = 0;
		int limite;
		int numCaratteri;
		int r;
		String codice;
		// All TD field codes refer to module 1 only.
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
		String numTelefono = "TD015001" + mod(1);
		String numCellulare = "TD016001" + mod(1);
		String email = "TD017001" + mod(1);
		// Each length check trims the value first and compares the trimmed length with the limit.
		// Longer values raise 1448 with the actual length and the limit. The phone number at
		// numTelefono has no length limit here.
		codice = cognome;
		limite = 24;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite

			);
		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		// controlli
		if (!dich.esisteCampo(CF))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1014", CF, "", "");
		if (!dich.esisteCampo(cognome))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", cognome, "", "");
		if (!dich.esisteCampo(nome))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", nome, "", "");
		if (!dich.esisteCampo(sesso))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", sesso, "", "");
		if (!dich.esisteCampo(dataNascita))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", dataNascita, "", "");
		if (!dich.esisteCampo(comuneNascita))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", comuneNascita, "", "");

		boolean esisteresidenza = false;
		// The loop stops at the first of rows 8..14 that is present in TD.
		for (r = 8; r <= 14 && !esisteresidenza; r++) {
			if ((dich.esisteQuadroRiga("TD", Util.formNum(3, r)))
					)
				esisteresidenza = true;
		}
		// i dati di residenza sono obbligatori solo se almeno uno dei
		// righi da 8 a 14 è presente
		if (esisteresidenza) {
			if (!dich.esisteCampo(comuneResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", comuneResidenza, "",
						"");
			if (!dich.esisteCampo(provResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", provResidenza, "", "");
			else {
				// "EE" is rejected as the residence province, with diagnostic 1012.
				if (S(provResidenza).equals("EE"))
					rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", provResidenza,
							S(provResidenza), "");
			}
			if (!dich.esisteCampo(CapResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", CapResidenza, "", "");
			if (!dich.esisteCampo(indirizzoResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", indirizzoResidenza, "", "");
		}
		// Phone numbers are checked only when present, and must be entirely numeric.
		if (dich.esisteCampo(numTelefono) && !Util.isNumericoAssoluto(S(numTelefono)))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1011", numTelefono, S(numTelefono), "");
		if (dich.esisteCampo(numCellulare) && !Util.isNumericoAssoluto(S(numCellulare)))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1011", numCellulare, S(numCellulare), "");
		return rc;
	}

}
