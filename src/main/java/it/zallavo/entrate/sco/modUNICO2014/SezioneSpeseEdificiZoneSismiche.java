package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneSpeseEdificiZoneSismiche extends Sezione {

	public SezioneSpeseEdificiZoneSismiche(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	protected void liquidaComponente() {
		
		long calcolato = 0;	
		long valoreCampo = 0;
		String condominio = null;
		String codComune = null;
		String numOrdineImmobile = null;
		String[] arrayCodColonne = null;
		String[] arrayCodCampiConduttore = null;
		String[] arrayCodCampiObbligatori = null;
		String codice = null;

		// Le costanti 'nRigaN' stanno per 'numero riga (N)', N può essere 1,2,3...
		final String nRiga = Util.formNum(3, primaRiga);
		final String nRiga1 = Util.formNum(3, primaRiga + 1);
		final String nRiga2 = Util.formNum(3, primaRiga + 2);
		final String nRiga3= Util.formNum(3, primaRiga + 3);
		final String nRiga5 = Util.formNum(3, primaRiga + 5);
		
		String codiceQR = null;
		final String annoDiRiferimento = String.valueOf(d.getInf().getAnnoRiferimento()); 
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);

			// controlli edifici in zone sismiche (prime due righe)
			for (int i = 0; i < 2; i++) {
				// This checks the two building rows primaRiga and primaRiga+1, whose 005 columns
				// are summed at the end of the method.
				controllaEdificiInZoneSismiche(getRiga(primaRiga + i), annoDiRiferimento, modulo);
			}
			
			// controlli ristrutturazione edilizia
			for (int i = 3; i < 5; i++) {
				// This checks rows primaRiga+3 and primaRiga+4. Their order numbers are matched
				// against column 006 of the first two rows.
				controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga + i), modulo);
			}
	
			// campo numero d'ordine immobile
			numOrdineImmobile = quadro + nRiga5 + "001" + modulo;
			if (isPresenteDatoNelRigo(quadro + nRiga5, modulo)) {
				if (!doc.dich.esisteCampo(numOrdineImmobile)) DIA(d.getInf().CONFERMA, "1811", numOrdineImmobile, "", "");
				valoreCampo = L(numOrdineImmobile);
				// The order number has to match column 006 of one of the first two rows of the
				// same module.
				if (L(quadro + nRiga + "006" + modulo) != valoreCampo && 
				    L(quadro + nRiga1 + "006" + modulo) != valoreCampo) {
					DIA(d.getInf().CONFERMA, "5900", numOrdineImmobile, "", "");
				}
			}
			// Controllo la casella del condominio
			condominio = quadro + nRiga5 + "002" + modulo;
			arrayCodColonne = new String[] {"003", "004", "A05", "B05", "006", "007", "008", "009"};
			controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
			
			// Controllo i dati del conduttore
			codiceQR = quadro + nRiga5;
			arrayCodCampiConduttore = new String[] { codiceQR + "003", codiceQR + "004",
											 codiceQR + "A05", codiceQR + "B05", 
											 codiceQR + "006" };
			arrayCodCampiObbligatori = new String[] { codiceQR + "003", codiceQR + "004",
											 codiceQR + "A05", codiceQR + "006" };
			controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);
			
			// Controllo i campi obbligatori se ne è presente almeno uno
			arrayCodColonne = new String[] { codiceQR + "007", codiceQR + "008", codiceQR + "009" };
			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);
		
		} // fine ciclo sui moduli
		
		// somma dei campi '005' delle prime due righe su tutti i moduli
		codice=quadro+nRiga2+"005"+"00000001"; // unico modulo
		final String[] campiDaSommare = { 
										quadro+nRiga+"005", 
										quadro+nRiga1+"005",  
										};
		calcolato = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo) {
		long valoreCampo;
		String [] codiciCampo;
		String codComune;
		
		// An empty row gets no checks at all, including the required-field checks.
		if (!isPresenteDatoNelRigo(quadro + nRiga3, modulo)) return;
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3 + "001", quadro + nRiga3, modulo);
		
		// Se è presente un codice nel campo '001' cerco l'uguaglianza con il campo '006' delle righe nRiga o nRiga1
		String numOrdineImmobile = quadro + nRiga3 + "001" + modulo;
		valoreCampo = L(numOrdineImmobile);
		// A value of 0 means no order number is given, so the match against rows nRiga and nRiga1
		// is skipped.
		if (valoreCampo != 0) {
			if (L(quadro + nRiga + "006" + modulo) != valoreCampo && 
			    L(quadro + nRiga1 + "006" + modulo) != valoreCampo) {
				DIA(d.getInf().CONFERMA, "5900", numOrdineImmobile, "", "");
			} 
		}
		
		// Controllo la casella del condominio
		String condominio = quadro + nRiga3 + "002" + modulo;
		String [] arrayCodColonne = { "003", "004", "005", "006", "007", "A08", "B08", "009" };
		controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
		
		//Controllo il codice comune (se non c'e' condominio)
		codComune = quadro + nRiga3 + "003" + modulo;
		// Municipality and property data are required only when the condominium box is not ticked,
		// meaning L reads 0.
		if (L(condominio) == 0) {
			controllaCampoObbligatorio(codComune);
			controllaCodiceComune(codComune);
		}
		
		// Controllo i dati dell'immobile se non è barrata la casella del condominio
		codiciCampo = new String[] { 
										quadro + nRiga3 + "004" + modulo,
										quadro + nRiga3 + "005" + modulo,
										quadro + nRiga3 + "007" + modulo,
										quadro + nRiga3 + "A08" + modulo
									};
		controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);
	}

	private void controllaEdificiInZoneSismiche(String nRiga, String annoDiRiferimento, String modulo) {
		String codice;
		long calcolato;
		
		if (!isPresenteDatoNelRigo(quadro + nRiga, modulo)) return;
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga + "001", quadro + nRiga, modulo);
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga + "003", quadro + nRiga, modulo);
		// Column 003 is capped at 96000, so the 10% in 005 is at most 9600.
		controllaMinoreUguale(quadro + nRiga + "003" + modulo, 96000.0, d.getInf().BLOCCANTE_NO_BP);
		
		// Se nella casella '001' è indicato l'anno di riferimento: se la data di fine periodo d'imposta
		// supera il 31/12 dell'anno il campo '004' deve valere 1 o 2, altrimenti si imposta a 1
		codice = quadro + nRiga + "004" + modulo;
		// Column 004 is checked only when column 001 equals the reference year.
		if (L(quadro + nRiga + "001" + modulo) == d.getInf().getAnnoRiferimento()) {
			// The deadline is built as ddMMyyyy from the reference year, for example "3112"
			// followed by the year. It is compared with the end date of the tax period in field
			// B63.
			if (isDataFinePeriodoImpostaMaggioreDi("31" + "12" + annoDiRiferimento, S("B63"))) {
				controllaCampoUgualeAUnoDeiValori(codice, new String[]{"1", "2"}, d.getInf().BLOCCANTE_NO_BP, d.getInf().getNomeModello());	
			} else {
				inserisciCampo(codice, 1.0);
				controllaUguaglianza(codice, 1.0, d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		// Long division drops the remainder. For example, 96005/10 gives 9600, not 9601.
		calcolato = (L(quadro + nRiga + "003" + modulo)) / 10; // divisione intera, senza arrotondamento

		// Assegno il 10% dell'importo
		inserisciCampo(quadro + nRiga + "005" + modulo, calcolato);
		controllaUguaglianza(quadro + nRiga + "005" + modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Controlla che i campi indicati siano compilati se la casella non è barrata
	 *
	 * @param codiceCasella casella su cui fare controlli <br>
	 * 
	 * @param codiciCampi array di codici dei campi che devono contenere informazioni
	 */
	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String ...codiciCampi) {
		if (L(codiceCasella) == 0) {
			for (String codiceCampo : codiciCampi) {
				controllaCampoObbligatorio(codiceCampo);
			}
		}
	}
	
	/**
	 * Se è presente la casella del condominio segnala le colonne compilate
	 *
	 * @param condominio codice della casella condominio
	 * 
	 * @param modulo modulo della casella del condominio
	 * 
	 * @param arrayCodiciColonne array di codici delle colonne che non devono essere compilate in presenza del condominio
	 */
	protected void controllaCasellaCondominio(String condominio, String modulo, String ...arrayCodiciColonne) {
		String codice = null;
		// This assumes the code starts with a 5-character quadro+riga prefix, that is, a
		// 2-character quadro and a 3-digit row.
		String quadroRiga = condominio.substring(0,5);
		
		// Here a ticked box means the field exists, whatever its value. Every listed column that
		// exists is then reported.
		if (doc.dich.esisteCampo(condominio)) {	
			for (int c = 0; c < arrayCodiciColonne.length; c++) {
				codice = quadroRiga + arrayCodiciColonne[c] + modulo;	
				if (doc.dich.esisteCampo(codice)) {	
					DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
				}
			} 
		}
	}
	
	/**
	 * Controllo i dati del conduttore
	 *
	 * @param modulo modulo
	 * 
	 * @param arrayDatiObbligatori array di codici dei campi obbligatori per il conduttore
	 * 
	 * @param arrayCodiciCampoConduttore array di codici dei campi interni al conduttore
	 */
	protected void controllaDatiConduttore(String modulo, String[] arrayDatiObbligatori, String ...arrayCodiciCampoConduttore) {
		// Required fields are checked only if at least one tenant field in that module is filled.
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);
		
		if (esisteCampo) {
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
		}
	}

} // fine classe
