package it.zallavo.entrate.sco.modSCE;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloSCE12 extends ModelloLiquidazione implements Assistenza {

	public boolean banchePoste = false; // true se il tipo fornitore è 7 o 8

	private boolean verificaAssistenza = false;

	public String getVersione() {
		return "1.0.0";
	}

	/**
	 * Controllo del protocollo di registrazione nel caso in cui il fornitore sia
	 * Banche e Poste
	 * 
	 * @param protocollo
	 * @param pacco
	 * @param sequenza
	 * @param modello
	 * @param fornitore
	 * @param altricasi2
	 * @param Cab
	 * @param annoCorrente
	 * @return Stringa[5] con i codici di controllo del protocollo
	 */

	public static String[] controlloProtocolloBanchePoste(String protocollo, String pacco, double sequenza,
			String modello, int fornitore, int altricasi2, int Cab, int annoCorrente) {

		// Slots: [0] protocol error 1070, [1] model-type mismatch 1071, [2] parcel error 1072, [3]
		// sequence error 1073. Slot [4] is never set here, so it stays "0" and the caller's check
		// of it for 1095 never fires from this method.
		String[] rc = new String[] { "0", "0", "0", "0", "0" };

		String abi = "";
		String cab = "";
		String tipo = "";
		String data8 = "";
		String progr = "";
		String dataPoste = "";
		String agenzia = "";

		/* Controllo su esistenza numero di protocollo */
		if (protocollo.trim().length() == 25) {

			// A 25-character protocol splits as ABI 0-4, CAB 5-9, model type 10-12, date ddMMyyyy
			// 13-20 and progressive 21-24. Checks do not stop at the first failure; each one only
			// overwrites rc[0] with the same code.
			abi = protocollo.substring(0, 5);
			cab = protocollo.substring(5, 10);
			tipo = protocollo.substring(10, 13);
			data8 = protocollo.substring(13, 21);
			progr = protocollo.substring(21, 25);

			/*
			 * Protocollo bancario: ammesso solo per il fornitore 8
			 */
			if (fornitore != 8) {
				rc[0] = "1070";
			}

			if (!Util.isNumericoAssoluto(abi) || abi.equals("00000")) {
				rc[0] = "1070";
			}

			if (!Util.isNumericoAssoluto(cab) || cab.equals("00000")) {
				rc[0] = "1070";
			}

			/*
			 * Valori ammessi per il tipo modello indicato nel protocollo
			 */

			if (!tipo.equals("UNI") && !tipo.equals("SCE") && !tipo.equals("SCS") && !tipo.equals("IVA")
					&& !tipo.equals("730") && !tipo.equals("U50") && !tipo.equals("U60") && !tipo.equals("U61")
					&& !tipo.equals("770") && !tipo.equals("77S")) {
				rc[0] = "1070";
			}

			/*
			 * Confronto col tipo modello: se i primi tre caratteri del modello sono
			 * diversi dal tipo indicato nel protocollo si segnala un warning; se inoltre
			 * altricasi2 non vale 1 il protocollo è errato.
			 */

			if (!tipo.equals(modello.substring(0, 3))) {
				rc[1] = "1071";
			}
			if (!tipo.equals(modello.substring(0, 3)) && altricasi2 != 1) {
				rc[0] = "1070";
			}

			/*
			 * Anno della data di registrazione del protocollo: deve essere compreso tra
			 * l'anno precedente e i quattro anni successivi all'anno corrente
			 */
			if (!Util.isNumericoAssoluto(data8) || !Util.controlloData(data8) || data8.equals("00000000")) {
				rc[0] = "1070";
			} else {
				// The year is read from positions 4-7 of ddMMyyyy. With annoCorrente 2010, the
				// years 2009 to 2014 are accepted.
				if (Util.valoreDouble(data8.substring(4, 8)) != annoCorrente
						&& Util.valoreDouble(data8.substring(4, 8)) != annoCorrente - 1
						&& Util.valoreDouble(data8.substring(4, 8)) != annoCorrente + 1
						&& Util.valoreDouble(data8.substring(4, 8)) != annoCorrente + 2
						&& Util.valoreDouble(data8.substring(4, 8)) != annoCorrente + 3
						&& Util.valoreDouble(data8.substring(4, 8)) != annoCorrente + 4) {
					rc[0] = "1070";
				}
			}

			/* Progressivo di iscrizione */
			if (!Util.isNumericoAssoluto(progr)) {
				rc[0] = "1070";
			}

		}
		// controllo protocollo poste (fornitore 7)
		else if (protocollo.trim().length() == 18) {

			// An 18-character protocol splits as agency 0-4, progressive 5-9 and date ddMMyyyy
			// 10-17. Unlike the 25-character layout, it carries no model type, so rc[1] is never
			// set on this path.
			agenzia = protocollo.substring(0, 5);
			progr = protocollo.substring(5, 10);
			dataPoste = protocollo.substring(10, 18);

			if (fornitore != 7) {
				rc[0] = "1070";
			}

			if (!Util.isNumericoAssoluto(agenzia) || agenzia.equals("00000")) {
				rc[0] = "1070";
			}

			if (!Util.isNumericoAssoluto(progr)) {
				rc[0] = "1070";
			}

			if (!Util.isNumericoAssoluto(dataPoste) || !Util.controlloData(dataPoste)
					|| dataPoste.equals("00000000")) {
				rc[0] = "1070";
			}

			else {
				if (Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente - 1
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente + 1
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente + 2
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente + 3
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != annoCorrente + 4) {
					rc[0] = "1070";
				}
			}

		}

		else {
			// Any other trimmed length, including blank, is a protocol error. The length test uses
			// trim() but the substrings do not, so surrounding blanks shift the fields.
			rc[0] = "1070";
		}

		/* Controllo sul pacco */
		pacco = pacco.replace(' ', '0');

		if (pacco.equals("0000000") || pacco.length() != 7) {
			rc[2] = "1072";

		} else if (fornitore == 7 && (Util.valoreDouble(pacco.substring(0, 2)) == 0
				|| Util.valoreDouble(pacco.substring(0, 2)) > 12)) {
			// questa condizione solo per Poste fornitore 7
			rc[2] = "1072";

		}
		// Controllo sulla sequenza di pacco
		if (sequenza == 0 || sequenza > 100) {
			rc[3] = "1073";
		}

		return rc;
	}

	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	/**
	 * Metodo di liquidazione della fornitura
	 */
	public int liquida() {

		/* Tipo fornitore 7 e 8: controlli per Banche e Poste */
		if (AI(4) == 7 || AI(4) == 8) {
			banchePoste = true;
		}
		return Util.aggRc(0, liquidaTRecB());

	}

	/* Predispozione per l'assistenza */

	public void liquidaAssistenza(String quadro, String modulo) {
		// A fresh Inf is installed before each assistance run. impostaCostanti later writes its
		// flags and severities into it.
		d.newIstance(new Inf());
		if (quadro.equals("AN")) {
			// This flag must be set before liquidaTRecB, because it changes the ASSISTENZA flag,
			// the sections checked and the warning severity.
			this.verificaAssistenza = true;
			liquidaTRecB();
		}
		if (quadro.equals("TT")) {
			liquidaTT();
		}
	}

	public int liquidaTT() {
		return 0;
	}

	/**
	 * Prepara i campi del quadro TT con i dati del dichiarante e del coniuge
	 * 
	 * @return
	 */

	public int liquidaTTprepara() {
		int rc = 0;

		String ottoPerMilleScelto = "";
		String ottoPerMilleSceltoCon = "";
		String Selezione = "";

		// The three 5x1000 lines are blanked first, so they end up empty when no signature box is
		// ticked.
		inserisciCampo("TX00300100000001", "");
		inserisciCampo("TX00400100000001", "");
		inserisciCampo("TX00500100000001", "");

		inserisciCampo("TC00300100000001", "");
		inserisciCampo("TC00400100000001", "");
		inserisciCampo("TC00500100000001", "");

		// When more than one 8x1000 box is ticked, the last ticked one wins.
		for (int i = 17; i < 25; i++) {
			if (BI(i) == 1) {
				ottoPerMilleScelto = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, i));
			}
		}

		for (int i = 45; i < 53; i++) {
			if (BI(i) == 1) {
				ottoPerMilleSceltoCon = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, i));
			}
		}

		inserisciCampo("TX00100100000001", BS(10));
		inserisciCampo("TX00100200000001", BS(11));
		inserisciCampo("TX00100300000001", BS(12));
		inserisciCampo("TX00200100000001", ottoPerMilleScelto.toUpperCase());
		inserisciCampo("TC00100100000001", BS(38));
		inserisciCampo("TC00100200000001", BS(39));
		inserisciCampo("TC00100300000001", BS(40));
		inserisciCampo("TC00200100000001", ottoPerMilleSceltoCon.toUpperCase());

		// When more than one 5x1000 box is ticked, the last one processed overwrites the text
		// fields.
		int[] caselleFirma = new int[] { 26, 28, 30, 32, 33, 34, 36 };

		for (int j = 0; j < caselleFirma.length; j++) {
			if (BI(caselleFirma[j]) == 1) {
				Selezione = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, caselleFirma[j]));

				// la descrizione viene spezzata su più righe; il testo si ferma all'ultimo ':'
				String cinquePerMille = Util.accapo(107, Selezione);
				// The line split uses the first newline position. Ends are cut at the last ':' of
				// the unwrapped description, so the text must contain ':' past the cut start, or
				// substring throws.
				int indice = cinquePerMille.indexOf('\n');

				// When indice equals exactly 105, neither of the first two branches applies and
				// the else branch is taken.
				if (indice > 105) {
					inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
					// The second line takes 102 characters after the newline. The third starts at
					// 103 + indice.
					inserisciCampo("TX00400100000001", cinquePerMille.toUpperCase().substring(1 + indice, indice + 103));
					inserisciCampo("TX00500100000001", cinquePerMille.toUpperCase()
							.substring(103 + indice, Selezione.lastIndexOf(":")));
				} else if (indice > 0 && indice < 105) {
					inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
					inserisciCampo("TX00400100000001",
							cinquePerMille.toUpperCase().substring(1 + indice, Selezione.lastIndexOf(":")));
					inserisciCampo("TX00500100000001", "");
				} else {
					// For box 36 the whole wrapped text is kept, because no ':' cut is applied.
					if (BI(36) != 1) {
						inserisciCampo("TX00300100000001",
								cinquePerMille.toUpperCase().substring(0, Selezione.lastIndexOf(":")));
					} else {
						inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase());
					}
					inserisciCampo("TX00400100000001", "");
					inserisciCampo("TX00500100000001", "");
				}
			}
		}

		int[] caselleFirmaCon = new int[] { 54, 56, 58, 60, 61, 62, 64 };

		for (int j = 0; j < caselleFirmaCon.length; j++) {
			if (BI(caselleFirmaCon[j]) == 1) {

				Selezione = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, caselleFirmaCon[j]));
				String cinquePerMille = Util.accapo(107, Selezione);
				int indice = cinquePerMille.indexOf('\n');

				if (indice > 105) {
					inserisciCampo("TC00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
					inserisciCampo("TC00400100000001", cinquePerMille.toUpperCase().substring(1 + indice, indice + 103));
					inserisciCampo("TC00500100000001", cinquePerMille.toUpperCase()
							.substring(103 + indice, Selezione.lastIndexOf(":")));
				} else if (indice > 0 && indice < 105) {
					inserisciCampo("TC00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
					inserisciCampo("TC00400100000001",
							cinquePerMille.toUpperCase().substring(1 + indice, Selezione.lastIndexOf(":")));
					inserisciCampo("TC00500100000001", "");
				} else {
					if (BI(64) != 1) {
						inserisciCampo("TC00300100000001",
								cinquePerMille.toUpperCase().substring(0, Selezione.lastIndexOf(":")));
					} else {
						inserisciCampo("TC00300100000001", cinquePerMille.toUpperCase());
					}
					inserisciCampo("TC00400100000001", "");
					inserisciCampo("TC00500100000001", "");
				}
			}
		}
		return rc;

	}

	/**
	 * Scrive il valore del campo nella dichiarazione. Se il sistema corrente non
	 * è 0 vengono scritti solo i campi con codice che inizia per X, Y o Z.
	 */

	public void inserisciCampo(String codice, String valore) {
		// With system 0 every field is written. Otherwise only codes starting with X, Y or Z are
		// written, so the TX and TC fields of liquidaTTprepara are dropped.
		if (BaseTelem.currentSystem == 0) {
			dich.scriviValoreCampo(codice, valore);

		} else if ((codice.charAt(0) == 'X') || (codice.charAt(0) == 'Y') || (codice.charAt(0) == 'Z')) {
			dich.scriviValoreCampo(codice, valore);

		}

	}

	private int liquidaProtocolli( ) {
		
		int rc = 0;
		
		codFiscDichiarante = BS(2).trim();
		String[] rcProt = new String[5];

		
		/*
		 * Controllo sul protocollo in caso di fornitore Banche e Poste; negli altri
		 * casi il protocollo non deve essere valorizzato
		 */
		int tipoFornitore = 0;

		tipoFornitore = AI(4);

		if (banchePoste) {
			// The year is passed as the constant 2010, so accepted protocol years are 2009 to 2014
			// regardless of the ANNO field.
			rcProt = controlloProtocolloBanchePoste(BS(5), BS(66), BD(67), AS(3), tipoFornitore, BI(73), BI(64),
					2010);
			if (rcProt[0].equals("1070")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, rcProt[0], "XXB05", "", "");
			}

			// A model mismatch is raised as a warning using code 1070, and only when rcProt[0] is
			// not already a blocking 1070, so the same field is not reported twice.
			if (rcProt[1].equals("1071")) {
				if (!rcProt[0].equals("1070")) {
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1070", "XXB05", "", "");
				}
			}

			if (rcProt[2].equals("1072")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, rcProt[2], "XXB65", "", "");
			}

			if (rcProt[3].equals("1073")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, rcProt[3], "XXB66", "", "");
			}

			if (rcProt[4].equals("1095")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, rcProt[4], "XXB63", "", "");
			}

			// controllo su campo 69 ; solo I o N
			if (!BS(69).equals("I") && !BS(69).equals("N")) {
				// ERRORE:
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012", "XXB69", BS(69), "");
			}

		} else {
			// fornitore diverso da Banche e Poste
			if (BS(5).trim().length() != 0) { // non devo avere protocollo
				// ERRORE:
				rc = d.DIA(rc, 16, codFiscDichiarante, "1300", "XXB05", "", "");
			}

		}

		return rc;

	}

	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
	}

	@Override
	public int liquidaTRecA() {
		int rc = 0;
		int CODGRAV24=24;

		String cfRecA = "";

		// When currentSystem is not 2, a fixed placeholder replaces the record A code in the
		// diagnostic.
		cfRecA = (BaseTelem.currentSystem == 2) ? AS(5) : "AAAAAAAAAAAAAAAA";

		// i campi 11 e 12 del record A devono essere a zero
		if (AI(11) != 0 || AI(12) != 0) {
			// This is a global flag that marks the whole supply as incorrect, not just this
			// record.
			MainGen.fornituraCorretta = false;
			rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
		}

		return rc;
	}

	public int liquidaTRecB() {
		int rc = 0;

		// impostaCostanti resets the return codes held by d and sets ASSISTENZA, so it must run
		// before any d.DIA call in this record.
		impostaCostanti("", tipoFornitore);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		/*
		 * Controllo sul protocollo
		 */
		rc = Util.aggRc(rc, liquidaProtocolli());

		rc = Util.aggRc(rc, liquidaBusta());
		if (!verificaAssistenza) {
			// Outside assistance, the filer's personal data is checked only when some filer choice
			// field (17-36) is filled. In assistance it is always checked.
			if (Util.esisteAlmenoUnCampo(recordB, 17, 25) || Util.esisteAlmenoUnCampo(recordB, 26, 37)) {
				rc = Util.aggRc(rc, liquidaAnagrafica('D'));
			}
		} else {
			rc = Util.aggRc(rc, liquidaAnagrafica('D'));
		}
		if (Util.esisteAlmenoUnCampo(recordB, 45, 53) || Util.esisteAlmenoUnCampo(recordB, 54, 65)) {
			rc = Util.aggRc(rc, liquidaAnagrafica('C'));
		}
		
		// In assistance the filer's sections always run, and the spouse's run when field 38 is
		// filled. The spouse checks after this block also run when their fields exist, so a spouse
		// section can be processed twice.
		if (verificaAssistenza) {
			Sezione sez;
			sez = new Scelte(d, doc, 17);
			sez.liquida();
			sez = new ScelteCinque(d, doc, "SCE12_CinquePerMille_Dic");
			sez.liquida();
			if (recordB.prendiValore(38).trim().length() != 0) { // SE DIC. CONGIUNTA
				sez = new Scelte(d, doc, 45);
				sez.liquida();
				sez = new ScelteCinque(d, doc, "SCE12_CinquePerMille_Con");
				sez.liquida();
			}
		} else {
			if (Util.esisteAlmenoUnCampo(recordB, 17, 25)) {
				Sezione sez = new Scelte(d, doc, 17);
				sez.liquida();
			}
			if (Util.esisteAlmenoUnCampo(recordB, 26, 36)) {
				Sezione sez = new ScelteCinque(d, true, doc, "SCE12_CinquePerMille_Dic");
				sez.liquida();
			}
		}
		if (Util.esisteAlmenoUnCampo(recordB, 45, 53)) {
			Sezione sez = new Scelte(d, doc, 45);
			sez.liquida();
		}
		if (Util.esisteAlmenoUnCampo(recordB, 54, 65)) {
			Sezione sez = new ScelteCinque(d, true, doc, "SCE12_CinquePerMille_Con");
			sez.liquida();
		}
 

		// casella 9 barrata con i codici fiscali delle scelte assenti o validi
		if (  
				((BS(27).trim().length()==0)||Util.controlloCF(BS(27))) &&
				((BS(29).trim().length()==0)||Util.controlloCF(BS(29))) &&
				((BS(31).trim().length()==0)||Util.controlloCF(BS(31))) &&
				((BS(34).trim().length()==0)||Util.controlloCF(BS(34))) &&
				((BS(54).trim().length()==0)||Util.controlloCF(BS(54))) &&
				((BS(56).trim().length()==0)||Util.controlloCF(BS(56))) &&
				((BS(58).trim().length()==0)||Util.controlloCF(BS(58))) &&
				((BS(61).trim().length()==0)||Util.controlloCF(BS(61))) &&
				(BI(9) == 1)) {

			rc = d.DIA(rc, 16, BS(2), "1432", "XXB09", BI(9), "");
		}
		// The local rc is merged with the codes accumulated in d since impostaCostanti reset them.
		return Util.aggRc(rc, d.restituisciRC());

	}

	
	public int liquidaTRecZ(int [] ctrRecords) {
 
		int rc = 0;
		
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";

		// The count in record Z must equal ctrRecords[0]. A mismatch is only a warning.
		if (ZD(3) != ctrRecords[0])

			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[0]);
		

		return rc;
	}  

	
	

	private int liquidaBusta() {
		int rc = 0;
		String CF10busta = "";
		String CFbusta = BS(2).trim();
		// The first 10 characters are taken only when the code has at least 10. Shorter codes
		// leave CF10busta empty, so the "PROG REC N" tests treat them as ordinary codes.
		if (CFbusta.length() > 9) {
			CF10busta = CFbusta.substring(0, 10);
		}

		/*
		 * controllo sulla validità del CF della busta, escluso il caso "PROG REC N"
		 */
		if (!CF10busta.equals("PROG REC N")) {
			if (!Util.controlloCF(CFbusta)) {
				rc = d.DIA(rc, 4, BS(2), "2213", "XXB02", BS(2), "");
			}
		}

		if (CF10busta.equals("PROG REC N")) {
			rc = d.DIA(rc, 4, BS(2), "2212", "XXB02", "", "");
		}

		/*
		 * CF della busta diverso da quello del dichiarante e del coniuge
		 */
		if (!CF10busta.equals("PROG REC N") && BS(10).trim().length() != 0) { // NON CONTROLLO SE CF PROG REC
			if (!CFbusta.equals(BS(10).trim())) {
				if (BS(37).trim().length() != 0) {
					if (!CFbusta.equals(BS(37).trim())) {
//						ERRORE
						rc = d.DIA(rc, 4, BS(2), "2214", "XXB02", "", "");
					}
				}
			} // end if CF busta e CF dichiarante diversi
		}

//		 La casella 8 deve essere barrata se non è compilato alcun campo
//		 relativo al dichiarante.

		if (!Util.esisteAlmenoUnCampo(recordB, 10, 63) && BI(8) != 1) {
			// ERRORE	
			rc = d.DIA(rc, 16, BS(2), "2207", "XXB08", BI(8), "");
		}

//		 
//		 La casella 8 non può essere barrata se c’è almeno un quadro compilato
//				 
		if (Util.esisteAlmenoUnCampo(recordB, 10, 63) && BI(8) == 1) {
//			 ERRORE 
			rc = d.DIA(rc, 16, BS(2), "2208", "XXB08", BI(8), "");
		}

		/*
		 * Controllo cf dichiarante
		 */
		boolean anomalia = false;
		if (BS(10).trim().length() != 0 && !Util.controlloCF(BS(10))) {
			anomalia = true;
		}

		if (BS(37).trim().length() != 0 && !Util.controlloCF(BS(37))) {
			anomalia = true;
		}

		/*
		 * Controllo coerenza tra scelte effettuate e presenza del codice fiscale
		 */
		if (!anomalia && ((BI(17) + BI(18) + BI(19) + BI(20) + BI(21) + BI(22) + BI(23) > 0 && BS(10).trim().length() == 0)
				|| (BI(50) + BI(44) + BI(45) + BI(46) + BI(47) + BI(48) + BI(49) > 0 && BS(36).trim().length() == 0)
				|| (BI(26) + BI(28) + BI(30) + BI(32) + BI(33) > 0 && BS(10).trim().length() == 0)
				|| (BI(53) + BI(55) + BI(57) + BI(59) + BI(60) > 0 && BS(37).trim().length() == 0))) {
			anomalia = true;
		}
		if (!anomalia && BI(8) == 2) {
//			-- ERRORE
			rc = d.DIA(rc, 16, BS(2), "2209", "XXB08", BI(8), "");
		}
//		fine controllo casella intermediario

		return rc;

	}

	/*
	 * Controlli sui dati anagrafici del dichiarante (D) o del coniuge della
	 * dichiarazione congiunta (C)
	 */
	private int liquidaAnagrafica(char sezione) {

		// Filer data starts at field 10, spouse data at 38. Each has seven consecutive fields:
		// code, surname, name, sex, birth date, town, province.
		int primoCampo = (sezione == 'D') ? 10 : 38;
		int CF = primoCampo;
		int cognome = primoCampo + 1;
		int nome = primoCampo + 2;
		int sesso = primoCampo + 3;
		int dataNascita = primoCampo + 4;
		int comune = primoCampo + 5;
		int provincia = primoCampo + 6;

		boolean presenteScelta = false;
		int comodo = 0;
		String rcAppo = "";
		if (sezione == 'D') {
			comodo = BI(17) + BI(18) + BI(19) + BI(20) + BI(21) + BI(22) + BI(23) + BI(26) + BI(28) + BI(30) + BI(32)
					+ BI(33) + BI(34) + BI(35);
			if (comodo > 0) {
				presenteScelta = true;
			}
			rcAppo = "2201";
		}
		if (sezione == 'C') {
			comodo = BI(45) + BI(46) + BI(47) + BI(48) + BI(49) + BI(50) + BI(53)
					+ BI(55) + BI(57) + BI(59) + BI(60) + BI(61) + BI(62) + BI(63);
			if (comodo > 0) {
				presenteScelta = true;
			}
			rcAppo = "2202";
		}

		String campo = "";
		int rc = 0;
		String CFbusta = BS(2).trim();

		String CFcontribuente = BS(CF).trim();
		campo = "XXB" + Util.formNum(2, primoCampo);

		// codice fiscale formalmente errato
		if (BS(CF).trim().length() != 0 && !Util.controlloCF(CFcontribuente)) {
			// When box 8 equals 2, code errors 2205 and 1016 are suppressed.
			if (BI(8) != 2) {
				rc = d.DIA(rc, 16, CFbusta, "2205", campo, CFcontribuente, "");
			}
		}

		// codice fiscale mancante in presenza di scelte
		if (BS(CF).trim().length() == 0) {
			if (presenteScelta) {
				if (BI(8) != 2) {
					rc = d.DIA(rc, 16, CFbusta, "1016", campo, "", "");
				}
			}
		}
		if (banchePoste) {
			// For provider 7 a single combined warning is raised, per rcAppo (2201 filer, 2202
			// spouse), instead of separate field errors. It applies only when the code is invalid
			// or missing and some other datum is invalid.
			boolean errore = (Util.esistenzaTuttiCampi(recordB, cognome, provincia, true) && (BS(sesso).equals("M")
					|| BS(sesso).equals("F")) && Util.controlloData(BS(dataNascita))) ? false : true;
			campo = "XXB" + Util.formNum(2, primoCampo);
			if (BS(primoCampo).trim().length() != 0 && !Util.controlloCF(CFcontribuente)) {
				if (errore) {
					rc = d.DIA(rc, CODWARNING, CFbusta, rcAppo, campo, CFcontribuente, "");
				}
			}
			if (BS(primoCampo).trim().length() == 0) {
				if (errore) {
					rc = d.DIA(rc, CODWARNING, CFbusta, rcAppo, campo, "", "");
				}
			}

		} else {
			// in assistenza le anomalie diventano bloccanti
			if (verificaAssistenza) {
				// This overwrites the shared CODWARNING for the rest of the run, not just this
				// section.
				CODWARNING = 16;
			}

			// cognome obbligatorio
			campo = "XXB" + Util.formNum(2, cognome);
			if (BS(cognome).trim().length() == 0) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
			}

			// nome obbligatorio
			campo = "XXB" + Util.formNum(2, nome);
			if (BS(nome).trim().length() == 0) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
			}

			// sesso obbligatorio
			campo = "XXB" + Util.formNum(2, sesso);
			if (BS(sesso).trim().length() == 0) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
			}

			// sesso accettabile
			campo = "XXB" + Util.formNum(2, sesso);
			if (BS(sesso).trim().length() != 0) {
				if (!BS(sesso).equals("M") && !BS(sesso).equals("F")) {
					rc = d.DIA(rc, CODWARNING, CFbusta, "1012", campo, BS(sesso), "");
				}
			}

			// data nascita obbligatoria
			campo = "XXB" + Util.formNum(2, dataNascita);
			// BI is used so that a blank or all-zero date counts as missing.
			if (BI(dataNascita) == 0) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
			}

			// data nascita accettabile
			campo = "XXB" + Util.formNum(2, dataNascita);
			if (BI(dataNascita) != 0) {
				if (!Util.controlloData(BS(dataNascita))) {
					rc = d.DIA(rc, CODWARNING, CFbusta, "1015", campo, BS(dataNascita), "");
				}
			}

			// comune nascita obbligatorio
			campo = "XXB" + Util.formNum(2, comune);
			if (BS(comune).trim().length() == 0) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
			}

			// provincia consentita
			campo = "XXB" + Util.formNum(2, provincia);
			// "EE" is accepted as a province value without a table lookup.
			if (BS(provincia).trim().length() != 0 && !BS(provincia).trim().equals("EE") &&
					!Util.esisteProvinciaNascita(BS(provincia).trim())) {
				rc = d.DIA(rc, CODWARNING, CFbusta, "1012", campo, BS(provincia), "");
			}

			// This always checks filer fields 10-16, even when the spouse section is being
			// checked. Its result is not added to rc.
			controllaCongruenzaCF();

		}

		return rc;

	}

	/*
	 * Controlli sul codice CF
	 */

	private void controllaCongruenzaCF() {

		int rc = 0;
		if (verificaAssistenza) { 
			CODWARNING = 16;
		} 
		
		// The check runs only for a 16-character envelope code and when field 14 is a numeric
		// 8-character ddMMyyyy value.
		if (this.BS(2).trim().length() == 16 && BS(14).length() == 8 && Util.isNumericoAssoluto(BS(14))) {
			CF c = new CF(BS(10), BS(11), BS(12), BS(14).substring(4, 8), Integer.parseInt(BS(14).substring(2, 4)),
					Integer.parseInt(BS(14).substring(0, 2)), BS(13), BS(15).trim(), BS(16));

			// The CF return codes map to fields as follows: 1-4 code (1013), 5 surname, 6 name, 7
			// date, 8 sex, 10 town, 11 province.
			if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1013", "XXB10", "", "");
			}
			if (c.getCfCodiceRitorno() == 5) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1385", "XXB11", "", "");
			}
			if (c.getCfCodiceRitorno() == 6) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1383", "XXB12", "", "");
			}
			if (c.getCfCodiceRitorno() == 7) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1384", "XXB14", "", "");
			}
			if (c.getCfCodiceRitorno() == 8) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1384", "XXB13", "", "");
			}
			if (c.getCfCodiceRitorno() == 10) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1386", "XXB15", "", "");
			}
			if (c.getCfCodiceRitorno() == 11) {
				// ERRORE!
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1387", "XXB16", "", "");
			}
		}
	}

	/*
	 * Impostazione di valori costanti
	 */
	private void impostaCostanti(String quadroDaLiquidare, int tipo_fornitore) {
		if (verificaAssistenza) {
			d.getInf().ASSISTENZA = true;
		} else {
			d.getInf().ASSISTENZA = false;
		}

		d.azzeraRC();

		// Confirmation and inconsistent-data severities are both set to blocking (16). Control
		// warnings are set to 4.
		d.getInf().CONFERMA = 16;
		d.getInf().BLOCCANTE_NO_BP = 16;
		d.getInf().WARNING_CONTROLLI = 4;

		codGravConferma = d.getInf().CONFERMA;
		codGravDatiIncoerenti = d.getInf().BLOCCANTE_NO_BP;
		codFiscDichiarante = BS(2).trim();
	}

	public void updateAnno() {
		// ANNO is read as a two-digit year, so "12" gives presentation year 2012 and reference
		// year 2011.
		d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt(ANNO);
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
	}

}
