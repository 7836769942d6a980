/*
 * Abstract base for the validation and settlement of the sections of quadro RU: handleSezione
 * checks whether any row of the section's range is present and, only then, runs
 * preliquidaComponente followed by the subclass's liquidaComponente. Subclasses use the helpers
 * here to build field codes (quadro, three-digit row, three-digit column, eight-digit module), to
 * scan every module for credit codes in the received, transferred and ceded rows, and to sum the
 * amounts that match. Computed totals are either written back with inserisciCampo or compared with
 * declared values, and a mismatch is reported through DIA with a blocking error code. The prefix
 * of tipoMod selects the model family, which changes error codes, the quadro that receives
 * transferred credits and how the reference year is found.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Superclasse delle sezioni del quadro RU.
 */
public abstract class SezioneRU extends Sezione {

	// Colonne delle righe dei crediti d'imposta
	public enum MappingRigaCreditiImposta {

		/**
		 * Each constant carries the column number of one field in a tax-credit row, so code,
		 * cession type, year, fiscal code and amount sit in columns 1 to 5.
		 */
		CODICE_CREDITO(1), NATURA_CESSIONE(2), ANNO_RIFERIMENTO(3), CODICE_FISCALE_SOGGETTO(
				4), IMPORTO(5);

		/**
		 * The -1 default is always replaced, because every constant passes its column to the
		 * constructor.
		 */
		private int colonna = -1;

		/**
		 * Costruttore privato
		 */
		private MappingRigaCreditiImposta(int colonna) {
			this.colonna = colonna;
		}

		/**
		 * Restituisce il codice del campo a partire da quadro, riga, colonna e modulo
		 */
		public String getCodiceCampo(String quadro, int numRiga, String mod) {
			// Example: IMPORTO.getCodiceCampo("RU", 501, "00000001") gives "RU" + "501" + "005" +
			// "00000001", the amount of row 501 in module 1.
			String codice = quadro + Util.formNum(3, numRiga) + Util.formNum(3, colonna)
					+ mod;
			return codice;
		}

		/**
		 * Restituisce la colonna
		 */
		public int getColonna() {
			return colonna;
		}
	}

	/**
	 * Received credits occupy rows 501 to 505, because the loops use start + 4. liquidaCIRicevuto
	 * ends that range at primaRigaTrasferitiRU - 1, so changing either field shifts the other
	 * range.
	 */
	protected int primaRigaRicevutiRU = 501;
	/**
	 * Transferred or ceded credits are read from rows 506 to 510. getMapTrasferiti also uses this
	 * row as the destination for USP models.
	 */
	protected int primaRigaTrasferitiRU = 506;
	/**
	 * Row whose columns 1 to 4 liquidaTotaliDaUtilizzare fills with the credit totals.
	 */
	protected int rigaTotaleCreditiCompensazione = 522;

	protected String tipoMod; // Tipo del modello di dichiarazione

	/**
	 * Same four codes that esisteCodiceCreditoRU checks through fixed row ranges instead of
	 * through module scans.
	 */
	protected String[] codiciCreditoMonomodulo = { "23", "62", "76", "99" };

	// Codici errore bloccanti
	protected final String codiceErroreRicevutiCapitaleInteressi = "4873";
	protected final String codiceErroreResidui = "4836";
	/**
	 * Not final, because the constructor replaces this code for the "U50" model.
	 */
	protected String codiceErroreTrasferiti = "4876";
	
	/**
	 * Both tables come from the caller. esiste_almeno_un_codice tests only the keys of
	 * codiciSezioniPresenti and treats a null table as empty.
	 */
	protected Hashtable<String, String> codiciRic;
	protected Hashtable<String, String> codiciSezioniPresenti;
	protected int confermaRC;

	/**
	 * costruttore
	 */
	public SezioneRU(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti,
			int confermaRC, Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String tipoMod) {
		// The superclass receives the row range that esisteSezione scans and the module limit that
		// getNumMaxMod exposes.
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.codiciRic = codiciRic;
		this.codiciSezioniPresenti = codiciSezioniPresenti;
		this.confermaRC = confermaRC;
		this.tipoMod = tipoMod;
		// Se il modello run time è USP deve valorizzare il codice errore dei trasferiti sul valore 5203, altrimenti lo lascia come di default (4876)
		if (tipoMod.equals("U50")) {
			codiceErroreTrasferiti = "5203";
		}
	}

	/**
	 * Effettua la liquidazione della sezione.
	 */
	protected abstract void liquidaComponente();

	/**
	 * When no row of the range exists nothing runs at all. preliquidaComponente runs before
	 * liquidaComponente, so whatever it prepares is there when the settlement starts.
	 */
	public void handleSezione() {

		boolean esisteSezione = esisteSezione();
		if (esisteSezione) {

			preliquidaComponente();
			liquidaComponente();

		}
	}

	/**
	 * Restituisce la mappa delle righe e dei quadri dove vanno trasferiti i crediti inutilizzati
	 */
	protected HashMap<String, Integer> getMapTrasferiti() {
		// -1 and null mean that no destination was found. The quadri are tried in the order GC,
		// GN, TN, PN and the first one present wins. A USP model then overrides any result with RU
		// at row 506.
		int primaRigaTrasferiti = -1;
		String quadroTrasferiti = null;
		if (doc.esisteQuadro("GC")) {
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GC";
		} else if (doc.esisteQuadro("GN")) {
			primaRigaTrasferiti = 23;
			quadroTrasferiti = "GN";
		} else if (doc.esisteQuadro("TN")) {
			primaRigaTrasferiti = 18;
			quadroTrasferiti = "TN";
		} else if (doc.esisteQuadro("PN")) {
			primaRigaTrasferiti = 15;
			quadroTrasferiti = "PN";
		}
		if (isModelloUSP()) {
			primaRigaTrasferiti = primaRigaTrasferitiRU;
			quadroTrasferiti = "RU";
		}
		// The map always holds exactly one entry. When no quadro matches and the model is not USP,
		// that entry is null mapped to -1.
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put(quadroTrasferiti, primaRigaTrasferiti);
		return map;
	}

	/**
	 * Restituisce la riga del primo quadro dove vanno trasferiti i crediti inutilizzati
	 */
	protected int getPrimaRigaQuadroTrasferiti() {
		try {
			// This looks up the row of the single map entry. Both -1 and any exception become 0,
			// which callers such as liquidaRUCreditiTrasferiti read as "no destination".
			int risultato = getMapTrasferiti().get(getQuadroTrasferiti());
			if (risultato == -1)
				risultato = 0;
			return risultato;
		} catch (Exception e) {
			return 0;
		}
	}

	protected String getQuadroTrasferiti() {
		try {
			// Restituisce il primo quadro della mappa
			HashMap<String, Integer> map = getMapTrasferiti();
			// With a single entry the first key is the only key. A null key becomes "" and so does
			// any failure.
			String primoQuadro = map.keySet().toArray(new String[map.size()])[0];
			if (primoQuadro == null)
				primoQuadro = "";
			return primoQuadro;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Ritorna il valore del campo alla riga riga e colonna colonna del primo modulo, preso dal
	 * Quadro quadro
	 */
	protected long getValore(int riga, int colonna) {
		// This always reads module 1. Example: row 522 and column 4 in quadro RU give "RU522004" +
		// "00000001".
		String codice = quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";
		return L(codice);
	}

	protected String getCodice(int riga, int colonna) {
		return getCodice(quadro, riga, colonna, "00000001");
	}

	protected String getCodice(String quadro, int riga, int colonna, String modulo) {
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
	}

	protected String getCodice(String codiceCampo, String modulo) {
		// Eight characters are quadro plus row plus column. A longer code keeps only that prefix
		// and swaps in the module, so "RU501005" + "00000001" with module "00000003" becomes
		// "RU501005" + "00000003".
		if (codiceCampo.length() == 8) { // Il modulo non fa parte del campo
			return codiceCampo + modulo;
		} else {
			return codiceCampo.substring(0, 8) + modulo;
		}
	}

	/**
	 * Ritorna la somma delle CELLE della colonna colonna del primo modulo,
	 * prendendo le righe da inizio a fine
	 */
	protected long somma(int inizio, int fine, int colonna) {

		// Converto il range in un array
		ArrayList<Integer> lista = new ArrayList<Integer>();
		// The range is inclusive. When inizio is greater than fine the array is empty and the sum
		// is 0.
		for (int i = inizio; i <= fine; i++) {
			lista.add(i);
		}
		int[] listaInt = new int[lista.size()];
		for (int i = 0; i < lista.size(); i++) {
			listaInt[i] = lista.get(i);
		}

		return somma(listaInt, colonna, quadro, "00000001");
	}

	/**
	 * Ritorna la somma delle CELLE della colonna colonna del modulo mod, preso dal
	 * Quadro quadro
	 */
	protected long somma(int[] campi, int colonna, String quadro, String mod) {

		String[] campiStr = new String[campi.length];
		for (int i = 0; i < campi.length; i++) {
			campiStr[i] = quadro + Util.formNum(3, campi[i]) + Util.formNum(3, colonna) + mod;
		}
		return somma(campiStr);
	}

	/**
	 * Somma tutti i valori rappresentati da quel vettore di codici Ritorna il valore della SOMMA
	 */
	protected long somma(String[] campi) {
		// The total starts at zero, so an empty array gives 0.
		long controllo = 0L;
		for (int i = 0; i < campi.length; i++) {
			long campo = L(campi[i]);
			controllo = controllo + campo;
		}
		return controllo;
	}

	/**
	 * Sottrae da zero i valori delle CELLE della colonna colonna del primo modulo del
	 * presente Quadro
	 */
	protected long sottrai(int[] campi, int colonna) {

		String[] campiStr = new String[campi.length];
		for (int i = 0; i < campi.length; i++) {
			campiStr[i] = quadro + Util.formNum(3, campi[i]) + Util.formNum(3, colonna) + "00000001";
		}

		return sottrai(campiStr);
	}

	/**
	 * Sottrae da zero tutti i valori dei codici indicati Ritorna il valore della
	 * differenza
	 */
	protected long sottrai(String[] campi) {
		// The result is the negated sum of the fields. Example: fields worth 10 and 5 give -15.
		long controllo = 0L;

		for (int i = 0; i < campi.length; i++) {
			long campo = L(campi[i]);
			controllo = controllo - campo;
		}
		return controllo;
	}

	/**
	 * The model family comes from the prefix of tipoMod: U60 for USC, U61 for ENC, U50 for USP and
	 * UNI for UPF.
	 */
	protected boolean isModelloUSC() {
		return tipoMod.startsWith("U60");
	}

	protected boolean isModelloENC() {
		return tipoMod.startsWith("U61");
	}
	
	protected boolean isModelloUSP() {
		return tipoMod.startsWith("U50");
	}

	protected boolean isModelloUPF() {
		return tipoMod.startsWith("UNI");
	}

	/**
	 * metodo che verifica se esiste sezione
	 */
	public boolean esisteSezione() {
		String riga = "";
		int rigaInt = 0;
		// This returns true as soon as any row of primaRiga..ultimaRiga exists in RU, in any
		// module. The prefix is always "RU", not the quadro field.
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			// (no dipendenze da moduli)
			if (doc.dich.esisteQuadroRiga("RU" + riga))
				return true;
		}

		return esisteSezioneRU(primaRiga, ultimaRiga);
	}

	/**
	 * metodo che verifica se esiste sezione
	 */
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga) {
		String riga = "";
		int rigaInt = 0;
		// This is the same row test over any range, so callers can probe fixed ranges such as the
		// ones in esisteCodiceCreditoRU.
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			// (no dipendenze da moduli)
			if (doc.dich.esisteQuadroRiga("RU" + riga))
				return true;
		}
		return false;
	}

	/**
	 * metodo che verifica se esiste sezione
	 */
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String mod) {
		String riga = "";
		int rigaInt = 0;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			// Like the variant above, but the row must exist in the given module.
			if (doc.dich.esisteQuadroRigaModello("RU", riga, mod)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Verifica se nel quadro è presente il codice credito indicato
	 */
	protected boolean esisteCodiceCreditoRU(String codiceCredito) {
		String codiceCreditoSezI = null;
		// prima controllo se esiste un ru monomodulo, cioè uno dei codici
		// particolari
		if (codiceCredito.equals("23")) {
			// For the four monomodule codes, presence means that any row of their fixed range
			// exists, and the code field itself is not read.
			return esisteSezioneRU(21, 28);
		} else if (codiceCredito.equals("62")) {
			return esisteSezioneRU(41, 53);
		} else if (codiceCredito.equals("76")) {
			return esisteSezioneRU(31, 37);
		} else if (codiceCredito.equals("99")) {
			return esisteSezioneRU(401, 407);
		}
		// negli altri casi scandisco ogni modulo ....
		else {
			// Every other code is searched in row 1, column 1 of each module of the quadro.
			// Example: code "17" in module 2 matches when S("RU001001" + "00000002") equals "17".
			for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(quadro); numMod++) {
				String modello1 = Util.formNum(8, numMod);
				codiceCreditoSezI = getCodice(quadro, 1, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(),
						modello1);
				// se trovo il codice esco con esito true
				if (codiceCredito.equals(S(codiceCreditoSezI)))
					return true;
			}
			// nessun modulo contiene il codice richiesto
			return false;
		}
	}

	/**
	 * Controlla se i codici elementi in un array esistono fra i codici sezione entrati
	 */
	protected boolean esiste_almeno_un_codice(String[] elenco_codici) {
		for (int i = 0; i < elenco_codici.length; i++) {
			// A null table never matches. Keys are compared exactly, without trimming.
			if (codiciSezioniPresenti != null) {
				if (codiciSezioniPresenti.containsKey(elenco_codici[i]))
					return true;
			}
		}
		return false;
	}

	/**
	 * Controlla se il codice codiceSezione esiste tra i codici dell'elenco
	 */
	protected boolean esiste_almeno_un_codice(String[] elenco_codici, String codiceSezione) {
		// Controllo se viene passata una stringa vuota
		if (codiceSezione == null || codiceSezione.equals("")) {
			return false;
		}
		for (int i = 0; i < elenco_codici.length; i++) {
			if (elenco_codici[i].trim().equals(codiceSezione.trim()))
				return true;
		}
		return false;
	}

	/**
	 * Cerca un credito in eccedenza nelle RU
	 */
	protected boolean esistono_codici_in_eccedenze(String codice1, String codice2, String codice3,
			int prima_riga_eccedenze, int ultima_riga_eccedenze) {
		// This scans every module and every row of the range, looking at column 1 only, and
		// returns true on the first value that equals any of the three codes.
		for (int numMod = 1; numMod <= getNumMaxMod(); numMod++) {
			String mod = Util.formNum(8, numMod);
			for (int ind_riga = prima_riga_eccedenze; ind_riga <= ultima_riga_eccedenze; ind_riga++) {
				// The row number is not padded here, so the key is correct only for three-digit
				// rows.
				String codiceRiga = S("RU" + ind_riga + "001" + mod).trim();
				if (codiceRiga.equals(codice1) || codiceRiga.equals(codice2) || codiceRiga.equals(codice3)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Ritorna l'elenco dei possibili valori della sezione
	 */
	protected String[] getValoriPossibili(String codice) {
		// The constraints are always read for row 1, column 1 of module 1 of this quadro.
		return Util.getVincoli(getCodice(1, 1));
	}

	protected String[] getValoriPossibiliDaRisorseDiscr(String code, String fileRisorse) {

		// Istanza dell'oggetto utilizzaRisorseDiscr
		UtilizzaRisorsaDiscr urd = new UtilizzaRisorsaDiscr(fileRisorse);
		Map<String, String> map = urd.getValori(S(code));
		return map.keySet().toArray(new String[map.size()]);
	}

	// Somma gli importi dei crediti trasferiti per il codice indicato
	protected long liquidaRUCreditiTrasferiti(String codiceCredito) {
		// A null year means that rows of any year count.
		return liquidaRUCreditiTrasferiti(codiceCredito, null);
	}

	protected long getSommaCreditiCeduti(String codiceCredito) {
		return getSommaCreditiCeduti(codiceCredito, null, null);
	}
	
	protected long getSommaCreditiCeduti(String codiceCredito, String natura) {
		return getSommaCreditiCeduti(codiceCredito, null, natura);
	}
	
	protected long getSommaCreditiCeduti(String codiceCredito, String anno, String natura) {
		
		String miaRiga = "";
		long importo = 0L;
		String modello1 = "";
		// Columns 1, 2 and 3 are the defaults. In quadro RU they become 1, 3 and 5 from
		// MappingRigaCreditiImposta, because column 2 there holds the cession type.
		String colonna_codice_credito = "001";
		String colonna_anno = "002";
		String colonna_importo = "003";

		int primaRigaTrasferiti = primaRigaTrasferitiRU;
		
		if (quadro.equals("RU")) {
			colonna_codice_credito = Util.formNum(3, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna());
			colonna_anno = Util.formNum(3, MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna());
			colonna_importo = Util.formNum(3, MappingRigaCreditiImposta.IMPORTO.getColonna());
		}

		if (primaRigaTrasferiti == 0) {
			return 0L;
		}

		// This covers rows 506 to 510 of every module up to getNumMaxMod, all in the current
		// quadro.
		for (int numMod = 1; numMod <= this.getNumMaxMod(); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				// With anno null every row passes. Otherwise the year field must equal anno after
				// trimming.
				boolean checkAnno = anno == null
						|| S(quadro + miaRiga + colonna_anno + modello1).trim().equals(anno.trim());
				
				String codiceCampoCredito = quadro + miaRiga + colonna_codice_credito + modello1;
				String codiceValue = S(codiceCampoCredito);
				
				// In ENC models a credit-code field that does not exist counts as code "68", so
				// the amounts of such rows add up under that code.
				if (isModelloENC() && !doc.dich.esisteCampo(codiceCampoCredito))
					codiceValue = "68";
				
				boolean naturaOK = true;
				if (natura != null) {
					// Both the requested type and the field value go through Util.formNum(2, …)
					// before the comparison, so the same formatting applies to each side.
					String normalizedNatura = Util.formNum(2, natura);
					String value = Util.formNum(2, S(MappingRigaCreditiImposta.NATURA_CESSIONE.getCodiceCampo(quadro, ind, modello1)));
					naturaOK =  normalizedNatura.equals(value);
				}
				if (
					codiceValue.trim().equals(codiceCredito.trim()) &&
					checkAnno &&
					naturaOK
				) {
					// A row adds its amount only when code, year and cession type all match.
					importo += L(quadro + miaRiga + colonna_importo + modello1);
				}
			}
		}

		return importo;
	}
	
	protected long getSommaCreditiCedutiUSC(String codiceCredito, String anno, String natura, int colonna) {
		
		// Codici da controllare per i crediti che fanno riferimento sia alla colonna 1 che 2
		String[] codiciNatura_1 = { "88", "89", "A1" };

		long ceduti = 0L;
		
		if (esiste_almeno_un_codice(codiciNatura_1, codiceCredito)) {
			
			ceduti = getSommaCreditiCeduti(codiceCredito, anno, natura);
			
		}
		// Se è la colonna [1] cerco solamente in questa colonna
		// Cerco su quadro i codici da controllare per i crediti che fanno riferimento alla colonna 1
		else if (colonna == 1) {
			String[] codiciSenzaNatura = { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69",
					"70", "71", "72", "73", "85", "A4" };
			if (esiste_almeno_un_codice(codiciSenzaNatura, codiceCredito)) {

				ceduti = getSommaCreditiCeduti(codiceCredito, anno, null);
				
			}
		}
		// Se è la colonna [2] cerco solamente in questa colonna
		// Cerco su quadro i codici da controllare per i crediti che fanno riferimento alla colonna 2
		else if (colonna == 2) {
			// Column 2 accepts only code "80", again without the type filter.
			String[] codiciSenzaNatura = { "80" };
			if (esiste_almeno_un_codice(codiciSenzaNatura, codiceCredito)) {

				ceduti = getSommaCreditiCeduti(codiceCredito, anno, null);
			}
		}
		
		return ceduti;
	}

	protected long liquidaRUCreditiTrasferiti(String codiceCredito, String anno) {

		// Amounts are summed in the destination quadro chosen by getMapTrasferiti, not in this
		// section's quadro.
		String quadroTrasferiti = getQuadroTrasferiti();
		String miaRiga = "";
		long importo = 0L;
		String modello1 = "";
		String colonna_codice = "001";
		String colonna_anno = "002";
		String colonna_importo = "003";

		int primaRigaTrasferiti = getPrimaRigaQuadroTrasferiti();
		// In RU the code, year and amount sit in columns 1, 3 and 5. In GC, GN, TN or PN they sit
		// in 1, 2 and 3.
		if (quadroTrasferiti.equals("RU")) {
			colonna_codice = Util.formNum(3, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna());
			colonna_anno = Util.formNum(3, MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna());
			colonna_importo = Util.formNum(3, MappingRigaCreditiImposta.IMPORTO.getColonna());
		}

		if (primaRigaTrasferiti == 0) {
			return 0L;
		}

		// Modules are counted for the destination quadro. Example: with GC present this reads rows
		// 23 to 27 of each GC module.
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(quadroTrasferiti); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = primaRigaTrasferiti; ind <= primaRigaTrasferiti + 4; ind++) {
				miaRiga = Util.formNum(3, ind);
				boolean checkAnno = anno == null
						|| S(quadroTrasferiti + miaRiga + colonna_anno + modello1).trim().equals(anno.trim());
				if (S(quadroTrasferiti + miaRiga + colonna_codice + modello1).trim().equals(codiceCredito.trim())
						&& checkAnno) {
					importo = importo + L(quadroTrasferiti + miaRiga + colonna_importo + modello1);
				}
			}
		}

		return importo;
	}

	/**
	 * This sums column colonna_importo over rows inizio..fine of every module whose code column
	 * matches codiceCredito.
	 */
	protected long liquidaRUImportoCrediti(int inizio, int fine, int colonna_importo, int colonna_codice,
			int colonna_anno, String codiceCredito, String anno) {
		String miaRiga = "";
		long importo = 0L;
		String modello1 = "";

		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro(quadro); numMod++) {
			modello1 = Util.formNum(8, numMod);

			for (int ind = inizio; ind <= fine; ind++) {
				miaRiga = Util.formNum(3, ind);
				// Passing a null anno or -1 as colonna_anno turns off the year filter.
				boolean checkAnno = anno == null || colonna_anno == -1 || S(quadro + miaRiga + Util.formNum(3, colonna_anno) + modello1).trim().equals(anno.trim());
				if (S(quadro + miaRiga + Util.formNum(3, colonna_codice) + modello1).trim().equals(codiceCredito.trim()) && checkAnno) {
					importo = importo + L(quadro + miaRiga + Util.formNum(3, colonna_importo) + modello1);
				}
			}

		}

		return importo;
	}

	protected long liquidaRUCreditiRicevuti(String codiceCrediti) {
		return liquidaRUCreditiRicevuti(codiceCrediti, null);
	}
	
	protected long liquidaRUCreditiRicevuti(String codiceCrediti, String anno) {
		String codiceCampoCodiceCredito;
		String codiceCampoImporto;
		String codiceCampoAnno;
		long importo = 0L;
		String modello1 = "";

		for (int numMod = 1; numMod <= getNumMaxMod(); numMod++) {
			modello1 = Util.formNum(8, numMod);

			// Rows 501 to 505 are the received credits. The field codes come from the column
			// mapping, so the amount is read from column 5.
			for (int ind_riga = primaRigaRicevutiRU; ind_riga <= (primaRigaRicevutiRU + 4); ind_riga++) {
				codiceCampoCodiceCredito = MappingRigaCreditiImposta.CODICE_CREDITO.getCodiceCampo(quadro, ind_riga,
						modello1);
				codiceCampoAnno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, ind_riga, modello1);
				codiceCampoImporto = MappingRigaCreditiImposta.IMPORTO.getCodiceCampo(quadro, ind_riga, modello1);
				boolean checkAnno = anno == null || S(codiceCampoAnno).trim().equals(anno.trim());
				if (S(codiceCampoCodiceCredito).trim().equals(codiceCrediti.trim()) && checkAnno) {
					importo = importo + L(codiceCampoImporto);
				}
			}
		}

		return importo;
	}

	protected void liquidaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore, String codiceCredito) {

		// This range gives the same received rows as liquidaRUCreditiRicevuti, but with the year
		// filter off.
		int inizio = primaRigaRicevutiRU;
		int fine = primaRigaTrasferitiRU - 1;
		int colonna_codice = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonna_anno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		int colonna_importo = MappingRigaCreditiImposta.IMPORTO.getColonna();

		long controllo_crediti_ricevuti = liquidaRUImportoCrediti(inizio, fine, colonna_importo, colonna_codice,
				colonna_anno, codiceCredito, null);

		// The declared value must equal the computed sum exactly, otherwise codiceErrore is raised
		// on campoFocus.
		valoreUgualeRispettoAlControllo(valore_campo, controllo_crediti_ricevuti, campoFocus, codiceErrore);
	}

	protected void controllaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore, String codiceCredito) {

		int inizio = primaRigaRicevutiRU;
		int fine = primaRigaTrasferitiRU - 1;
		int colonna_codice = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonna_anno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		int colonna_importo = MappingRigaCreditiImposta.IMPORTO.getColonna();

		long controllo_crediti_ricevuti = liquidaRUImportoCrediti(inizio, fine, colonna_importo, colonna_codice,
				colonna_anno, codiceCredito, null);

		// Setto il campo
		inserisciCampo(campoFocus, controllo_crediti_ricevuti);

		valoreUgualeRispettoAlControllo(L(campoFocus), controllo_crediti_ricevuti, campoFocus, codiceErrore);
	}

	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus) {
		// An equal value passes, and only a value above the limit raises 1709.
		String codiceErrore = "1709";
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErrore) {
		if (valore_campo > valore_controllo) {
			DIA(d.getInf().BLOCCANTE_NO_BP, codiceErrore, campoFocus, String.valueOf(valore_campo), valore_controllo);
		}
	}

	protected void valoreDeveEssereInferioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErroreParam, String[] args) {
		if (valore_campo > valore_controllo) {
			// 1709 goes along with the caller's code, the model name and the arguments, all passed
			// to DIA together.
			String codiceErroreNonParam = "1709";
			DIA(d.getInf().BLOCCANTE_NO_BP, codiceErroreParam, campoFocus,
					String.valueOf(valore_campo), String.valueOf(valore_controllo), d.getInf().getNomeModello(), args, codiceErroreNonParam);
		}
	}

	protected void valoreDeveEssereSuperioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus) {
		// An equal value passes, and only a value below the limit raises 1710.
		String codiceErrore = "1710";
		valoreDeveEssereSuperioreRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreDeveEssereSuperioreRispettoAlControllo(long valore_campo, long valore_controllo,
			String campoFocus, String codiceErrore) {
		if (valore_campo < valore_controllo) {
			DIA(d.getInf().BLOCCANTE_NO_BP, codiceErrore, campoFocus, String.valueOf(valore_campo), valore_controllo);
		}
	}

	protected void valoreUgualeRispettoAlControllo(long valore_campo, long valore_controllo, String campoFocus) {
		// 1018 is the error raised for a mismatch.
		String codiceErrore = "1018";
		valoreUgualeRispettoAlControllo(valore_campo, valore_controllo, campoFocus, codiceErrore);
	}

	protected void valoreUgualeRispettoAlControllo(long valore_campo, long valore_controllo, String campoFocus,
			String codiceErrore) {
		// BLOCCANTE_NO_BP is the default severity. The int overload lets callers choose another.
		valoreUgualeRispettoAlControllo(d.getInf().BLOCCANTE_NO_BP, valore_campo, valore_controllo, campoFocus,
				codiceErrore);
	}

	protected void valoreUgualeRispettoAlControllo(int rc, long valore_campo, long valore_controllo, String campoFocus,
			String codiceErrore) {
		if (valore_campo != valore_controllo) {
			DIA(rc, codiceErrore, campoFocus, String.valueOf(valore_campo), valore_controllo);
		}
	}

	protected String getCampoFocusValorizzato(String...arg){
		// This returns the argument whose value from L is largest. A later argument replaces the
		// current one only when its value is strictly greater, so ties keep the earlier one. With
		// no arguments it returns "".
		String focus = "";
		for(int i=0;i<arg.length;i++){
			String col = arg[i];
			if(focus.equals("") || L(focus) < L(col)){
				focus = col;
			}
		}
		return focus;
	}

	protected void controllaPresenzaCodiceCredito(String valoreCampo, String focus) {
		boolean found = esisteCodiceCreditoRU(valoreCampo);
		if (!found) {
			// Error 4789 is raised on focus when esisteCodiceCreditoRU finds no section or module
			// for the code.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4789", focus, valoreCampo);
		}
	}

	protected void controllaPresenzaCodiciCredito(String[] arrayValoriCampo, String focus, String codiceCredito) {
		boolean found = false;
		// The loop stops at the first code found. The error reports the value of the codiceCredito
		// field, not the searched codes.
		for (String valoreCampo : arrayValoriCampo) {
			found = esisteCodiceCreditoRU(valoreCampo);
			if (found) {
				break;
			}
		}
		if (!found) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4789", focus, S(codiceCredito));
		}
	}

	protected void controllaPresenzaCodiceCredito(String campo) {
		// The field is read with S, and the field code itself is used as the focus.
		controllaPresenzaCodiceCredito(S(campo), campo);
	}

	protected void liquidaTotaliDaUtilizzare() {

		long totaleCrediti = 0L;
		int colonnaSezI;
		int colonnaAltreImposte;
		String codice;
		long totale;

		// Columns 5, 3 and 6 are summed into columns 1, 2 and 3 of row 522, and column 4 takes the
		// grand total. Each value is written and then checked with CONFERMA severity.
		colonnaSezI = 5;
		colonnaAltreImposte = 5;
		totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte);
		codice = getCodice(rigaTotaleCreditiCompensazione, 1);
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
		totaleCrediti += totale;

		colonnaSezI = 3;
		colonnaAltreImposte = 3;
		totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte);
		codice = getCodice(rigaTotaleCreditiCompensazione, 2);
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
		totaleCrediti += totale;
		
		colonnaSezI = 6;
		colonnaAltreImposte = 6;
		totale = getTotaleCreditiAiFini(colonnaSezI, colonnaAltreImposte);
		codice = getCodice(rigaTotaleCreditiCompensazione, 3);
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
		totaleCrediti += totale;
		
		codice = getCodice(rigaTotaleCreditiCompensazione, 4);
		inserisciCampo(codice, totaleCrediti);
		controllaUguaglianza(codice, totaleCrediti, d.getInf().CONFERMA);
	}

	private long getTotaleCreditiAiFini(int colonnaSezI, int colonna99) {
		// Only modules whose row 1, column 1 holds "17" or "B1" add row 7 of column colonnaSezI.
		// Code "02" also counts, but only when the column is 3.
		long totale = 0;
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
			boolean colonna3RU007 = colonnaSezI == 3 && codiceCredito.equals("02");
			if (codiceCredito.equals("17") || codiceCredito.equals("B1") || colonna3RU007) {
				long valore = L(getCodice(quadro, 7, colonnaSezI, modulo));
				totale += valore;
			}
		}
		// Row 404 is added once, from module 1, after all modules. Example: with column 3, one
		// module with "02" worth 100 and row 404 worth 50, the total is 150.
		long valore = L(getCodice(404, colonna99));
		totale += valore;
		return totale;
	}

	protected Riga getRigaCreditoAnno(int riga, int modulo, int colonnaCredito, int colonnaAnno) {
		return getRigaCreditoAnno(riga, modulo, null, colonnaCredito, colonnaAnno);
	}
	
	protected Riga getRigaCreditoAnno(int riga, int modulo, String overrideCodiceCredito, int colonnaCredito, int colonnaAnno) {
		// The reference year defaults to d.getInf().getAnnoRiferimento().
		int anno_riferimento = d.getInf().getAnnoRiferimento();
		
		// Se il modello dichiarativo run time corrente è USC o ENC l'anno imposta
		// è ricavato dal campo B63
		if (isModelloUSC() || isModelloENC())
			anno_riferimento = Integer.parseInt(S("B63").substring(4, 8)); // Ricavo l'anno imposta dal campo B63
		
		// The 4-argument overload passes a null override, so RigaCreditoAnno receives the credit
		// code only when a caller supplies one.
		return new RigaCreditoAnno(d, doc, quadro, riga, modulo, anno_riferimento, colonnaCredito, colonnaAnno, overrideCodiceCredito);
	}
	
	protected boolean esisteIVA() {
		// This is true when B11 reads as 1 through I, or when quadro VA exists.
		return I("B11") == 1 || doc.dich.esisteQuadro("VA");
	}
	public String getAnnoImpostaYYYY() {
		// Each getter builds a new ModelloInfo from d and tipoMod on every call, so nothing is
		// cached between calls.
		return new ModelloInfo(d, tipoMod).getAnnoImpostaYYYY();
	}

	public String getCodiceModelloCCC() {
		return new ModelloInfo(d, tipoMod).getCodiceModelloCCC();
	}

	public String getAnnoImpostaYY() {
		return new ModelloInfo(d, tipoMod).getAnnoImpostaYY();
	}
	
	public String getCodiceModelloCCCYY() {
		return new ModelloInfo(d, tipoMod).getCodiceModelloCCCYY();
	}
}
