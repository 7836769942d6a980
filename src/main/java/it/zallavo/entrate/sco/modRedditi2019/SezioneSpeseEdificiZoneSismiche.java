/*
 * Checks and computes, one module at a time, a section of a return about building works and
 * seismic-area expenses. liquidaComponente walks each module from 1 to getNumMaxMod. For each one
 * it runs the seismic checks on rows 150 and 151 of RS, the renovation checks on rows primaRiga+3
 * and primaRiga+4, and the checks on row primaRiga+5. It then totals column 008 of the first two
 * rows over all modules. Field codes are built by joining the quadro, a three-character row, a
 * three-character column and an eight-character module code. Failed checks that this class reports
 * itself go through DIA with a severity and a numeric code.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Keeps no fields of its own: the row base primaRiga and the module count from getNumMaxMod come
 * through the superclass, which receives the constructor arguments.
 */
public class SezioneSpeseEdificiZoneSismiche extends LiquidazioneGenerale {

	/**
	 * Costruttore
	 * 
	 * @param dich
	 * @param doc
	 * @param quadro
	 * @param numMaxMod
	 * @param primaRiga
	 */
	public SezioneSpeseEdificiZoneSismiche(Trace dich, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(dich, doc, quadro, numMaxMod, primaRiga);

	}

	/**
	 * No preparatory step is needed, so all the work happens in liquidaComponente.
	 */
	@Override
	protected void preliquidaComponente() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.sco.liquidatori.v3.Riga#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente()  {
		long calcolato = 0;
		long valoreCampo = 0;

		String condominio = null;
		String codComune = null;
		String numOrdineImmobile = null;

		String[] arrayCodColonne = null;
		String[] arrayCodCampiConduttore = null;
		String[] arrayCodCampiObbligatori = null;
		String codice = null;
		String nRiga = Util.formNum(3, primaRiga);
		String nRiga1 = Util.formNum(3, primaRiga + 1);
		String nRiga2 = Util.formNum(3, primaRiga + 2);
		String nRiga3 = Util.formNum(3, primaRiga + 3);
		String nRiga5 = Util.formNum(3, primaRiga + 5);

		String codiceQR = null;

		boolean esiteCodImmobile = false;
		String annoDichiarazione = String.valueOf(d.getInf().getAnnoRiferimento());

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			// The eight-character module code is appended to every field code below, so each pass
			// checks only that module's fields.
			String modulo = Util.formNum(8, indmod);

			// The seismic checks use the fixed rows 150 and 151 of RS rather than primaRiga, and
			// they run once per module.
			controllaEdificiInZoneSismiche(modulo);

			// With i equal to 3 and then 4, rows primaRiga+3 and primaRiga+4 are checked; nRiga
			// and nRiga1 name the rows whose column 009 their order number must match.
			for (int i = 3; i < 5; i++) {
				controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga + i), modulo);
			}

			numOrdineImmobile = quadro + nRiga5 + "001" + modulo;

			// This runs only when row primaRiga+5 holds some data. A missing column 001 gives
			// warning 1811, and its value is then used for the match below.
			if (isPresenteDatoNelRigo(quadro + nRiga5, modulo)) {
				if (!doc.dich.esisteCampo(numOrdineImmobile)) {
					DIA(d.getInf().CONFERMA, "1811", numOrdineImmobile, "", "");
				}
				valoreCampo = L(numOrdineImmobile);

				esiteCodImmobile = false;
				// Unlike controllaRistrutturazioneEdilizia, the match is searched in column 009 of
				// rows nRiga and nRiga1 across every module, so order number 2 found in module 3
				// satisfies a row in module 1.
				for (int indmodulo = 1; indmodulo <= getNumMaxMod(); indmodulo++) {
					String mod = Util.formNum(8, indmodulo);
					if (L(quadro + nRiga + "009" + mod) == valoreCampo
							|| L(quadro + nRiga1 + "009" + mod) == valoreCampo) {
						esiteCodImmobile = true;
					}
				}
				if (!esiteCodImmobile) { // Se non esiste una figlia per l'immobile
					DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
				}
			}

			condominio = quadro + nRiga5 + "002" + modulo;

			// If the condominium box of row primaRiga+5 exists, each of these columns found in the
			// same row and module raises blocking error 1660.
			arrayCodColonne = new String[] { "003", "004", "A05", "B05", "006", "007", "008", "009" };

			controllaCasellaCondominio(condominio, modulo, arrayCodColonne);

			// controllo Tutti i casi La colonna 3, 4 e A + RQ.
			codiceQR = quadro + nRiga5;

			// If any one of these five fields is present, the four in arrayCodCampiObbligatori
			// become mandatory; B05 can trigger the check but is not itself required.
			arrayCodCampiConduttore = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "B05", codiceQR + "006" };
			arrayCodCampiObbligatori = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "006" };

			controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);

			// Controllo Tutti Casi Colonna 7 ,8 e 9 – RQ
			arrayCodColonne = new String[] { codiceQR + "007", codiceQR + "008", codiceQR + "009", };

			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);
		}

		// Totale delle colonne 8 delle prime due righe su tutti i moduli
		codice = quadro + nRiga2 + "001" + "00000001";
		String[] campiDaSommare = new String[] { quadro + nRiga + "008", quadro + nRiga1 + "008" };
		// For example, values of 300 and 200 in module 1 and 100 in module 2 give a total of 600.
		long somma = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);

		// The total is stored only in column 001 of row primaRiga+2 in module 1, and is then
		// checked with controllaUguaglianza at BLOCCANTE_NO_BP severity.
		inserisciCampo(codice, somma);

		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Checks one renovation row nRiga3 of a module and skips rows with no data entirely. Its order
	 * number in column 001 is mandatory. When that number is nonzero it must equal column 009 of
	 * row nRiga or nRiga1 in the same module, otherwise warning 3611 is raised.
	 */
	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo) {

		if (!isPresenteDatoNelRigo(quadro + nRiga3, modulo))
			return;

		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3 + "001", quadro + nRiga3, modulo);

		String numOrdineImmobile = quadro + nRiga3 + "001" + modulo;
		long valoreCampo = L(numOrdineImmobile);

		if (valoreCampo != 0 && L(quadro + nRiga + "009" + modulo) != valoreCampo && L(quadro + nRiga1 + "009" + modulo) != valoreCampo) {
			DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
		}

		String condominio = quadro + nRiga3 + "002" + modulo;

		// In these rows the split column is A08/B08, not A05/B05 as in row primaRiga+5.
		String[] arrayCodColonne = new String[] { "003", "004", "005", "006", "007", "A08", "B08", "009" };
		controllaCasellaCondominio(condominio, modulo, arrayCodColonne);

		String codComune = quadro + nRiga3 + "003" + modulo;
		// A condominium box value of 0 makes the municipality code in column 003 mandatory and
		// validated. Through controllaDatiObblSENonEBarrataLaCasella it also makes columns 004,
		// 007 and A08 mandatory.
		if (L(condominio) == 0) {
			controllaCampoObbligatorio(codComune);
			controllaCodiceComune(codComune);
		}

		String[] codiciCampo = new String[] { quadro + nRiga3 + "004" + modulo, quadro + nRiga3 + "007" + modulo,
				quadro + nRiga3 + "A08" + modulo };
		controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);

	}

	/**
	 * Checks rows 150 and 151 of RS for one module: the year in column 1, the code in column 2,
	 * and column 5 against column 4. It then computes columns 6, 7 and 8 through
	 * controllaUguaglianzaEIns. The loop writes the inherited fields rigaI, riga, codiceCampo and
	 * ALIQUOTA, so after return they hold row 151's values.
	 */
	private void controllaEdificiInZoneSismiche(String modulo)  {
		double calcolato = 0;
		int annoModello = ((InfRedditi)d.getInf()).ANNO_MODELLO;
		double NUM_RATE;

		// TODO GESTIONE ANOE DA RIFINIRE

		// Ciclo sulle 2 righe disponibili
		for (rigaI = 150; rigaI <= 151; rigaI++) {

			riga = getRiga(rigaI);
			codiceCampo = "RS" + riga + "001" + modulo;

			// CONTROLLI SU COLONNA 1 ANNO E ANNO REDDITO

			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {
				calcolato = 0;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			// This check runs even for rows with no data. When B63 equals 31/12 of the year before
			// annoModello (for example "31/12/2018" for 2019), column 1 is checked against
			// annoModello with code 1020.
			if (data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				calcolato = annoModello;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}

			// CONTROLLI SU COLONNA 2 Aliquota

			codiceCampo = "RS" + riga + "002" + modulo;

			// Years below 2017 require code 0 in column 2 (error 1812), year 2017 allows 0 to 6,
			// and later years are not checked here.
			if (L("RS" + riga + "001" + modulo) < 2017) {
				calcolato = 0;

				controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS" + riga + "001" + modulo) == 2017) {

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 0, 1, 2, 3, 4, 5, 6);

			}

			// CONTROLLI SU COLONNA 5 Importo Sostenuto
			codiceCampo = "RS" + riga + "005" + modulo;

			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {
				calcolato = 0;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			// When column 4 is present, column 5 must not exceed the rounded positive part of
			// column 4, otherwise error 3612.
			if (checkPresente(D("RS" + riga + "004" + modulo))) {

				calcolato = round(
						sePositivo(D("RS" + riga + "004" + modulo))
						);

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3612", d.getInf().BLOCCANTE_NO_BP);
			}

			// COLONNA 6
			codiceCampo = "RS" + riga + "006" + modulo;
			// The rate defaults to 0.65 and must be reset for each row because ALIQUOTA is a
			// field. For years from 2017 on, column 2 selects it: absent gives 0.5, 1 gives 0.7, 2
			// or 5 gives 0.75, 3 or 7 gives 0.8, and 4, 6 or 8 gives 0.85.
			ALIQUOTA = 0.65;

			if (   L("RS" + riga + "001" + modulo) >= 2017
					&& checkAssente(D("RS" + riga + "002" + modulo))
					) { // EX 50% + Esigenze abitative  

				ALIQUOTA = 0.5;

			}else if(   L("RS" + riga + "001" + modulo) >= 2017
					&& D("RS" + riga + "002" + modulo) == 1) { // Bonus 70%


				ALIQUOTA = 0.7;

			} else if (   L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 2 || 
					D("RS" + riga + "002" + modulo) ==  5 )) { // Bonus 75% 

				ALIQUOTA = 0.75;

			} else if (   L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 3 ||
					D("RS" + riga + "002" + modulo) == 7) ) { // Bonus 80%


				ALIQUOTA = 0.8;

			} else if (   L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 4 ||
					D("RS" + riga + "002" + modulo) == 6 ||
					D("RS" + riga + "002" + modulo) == 8) ) { // Bonus 85%


				ALIQUOTA = 0.85;


			}

		

				// Codes 2, 4, 7 and 8 apply the rate to the whole of column 5 with no cap; for
				// example, 100000 at code 4 in 2018 gives 85000.
				if (
						isInclusoNelRange("RS" + riga + "002" + modulo, 2, 4, 7, 8)) {

					calcolato = round(
							sePositivo(D("RS" + riga + "005" + modulo)*ALIQUOTA)
							);

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

				}else if (isInclusoNelRange("RS" + riga + "002" + modulo, 0, 1, 3, 5, 6)
						&& checkPresente(D("RS" + riga + "004" + modulo))) {

					// Limite di 96000 ripartito in proporzione
					calcolato = round(
							sePositivo(min(D("RS" + riga + "005" + modulo)  
									, 96000 * D("RS" + riga + "005" + modulo)
									/ D("RS" + riga + "004" + modulo)

									)*ALIQUOTA)
							);

					// The value computed above shares the 96000 cap in proportion. A column 5 of
					// 60000 over a column 4 of 120000 caps at 48000, and at code 5 in 2018 (rate
					// 0.75) column 6 becomes 36000.
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

				}else if (isInclusoNelRange("RS" + riga + "002" + modulo, 0, 1, 3, 5, 6)
						&& !checkPresente(D("RS" + riga + "004" + modulo))) {

					// Without column 4 the whole cap applies: 100000 at code 0 before 2017 (rate
					// 0.65) gives 96000 × 0.65 = 62400.
					calcolato = round(
							sePositivo(min(D("RS" + riga + "005" + modulo), 96000)*ALIQUOTA)
							);

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

				}

		
			// COLONNA 7
			codiceCampo = "RS" + riga + "007" + modulo;

			// A B63 later than 31/12 of the year before annoModello allows two values, from 6 or 7
			// for 2013 down to 1 or 2 for 2018. An equal B63 fixes the lower value, from 6 for
			// 2013 down to 2 for 2017. Any other year from 2018 on fixes 1. Years before 2013, and
			// 2013 to 2017 with an earlier B63, are not checked.
			if (L("RS" + riga + "001" + modulo) == 2013
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 6, 7);


			}else
				if (L("RS" + riga + "001" + modulo) == 2013
				&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1)) ) {

					calcolato = 6;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


				}else
					if (L("RS" + riga + "001" + modulo) == 2014
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 5, 6);


					}else
						if (L("RS" + riga + "001" + modulo) == 2014
						&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1)) ) {

							calcolato = 5;
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


						}else
							if (L("RS" + riga + "001" + modulo) == 2015
							&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


								controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 4, 5);


							}else
								if (L("RS" + riga + "001" + modulo) == 2015
								&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1)) ) {

									calcolato = 4;
									controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


								}else
									if (L("RS" + riga + "001" + modulo) == 2016
									&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


										controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 3, 4);


									}else
										if (L("RS" + riga + "001" + modulo) == 2016
										&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1)) ) {

											calcolato = 3;
											controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


										}else
											if (L("RS" + riga + "001" + modulo) == 2017
											&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


												controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 2, 3);


											}else
												if (L("RS" + riga + "001" + modulo) == 2017
												&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1)) ) {

													calcolato = 2;
													controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


												}else
													if (L("RS" + riga + "001" + modulo) == 2018
													&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1)) ) {


														controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 1, 2);


													}else
														if (L("RS" + riga + "001" + modulo) >= 2018 ) {

															calcolato = 1;
															controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);


														}

			// COLONNA 8 Rata
			codiceCampo = "RS" + riga + "008" + modulo;

			// Five instalments by default, ten for years before 2017 or for years after 2017 with
			// code 7 or 8, so 2017 always uses five. For example, a column 6 of 36000 gives 7200
			// at code 5 in 2018 and 3600 at code 7.
			NUM_RATE = 5;

			if (  	L("RS" + riga + "001" + modulo) < 2017
					||		( L("RS" + riga + "001" + modulo) > 2017 
							&& isInclusoNelRange("RS" + riga + "002" + modulo, 7,8)
							)
					) {

				NUM_RATE = 10; 

			}

			calcolato = round(
					sePositivo(D("RS" + riga + "006" + modulo)/NUM_RATE)
					);

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP, true);


		}
	}

	/**
	 * Controlla se una casella è barrata o se sono presenti i dati relativi alla
	 * casella
	 * 
	 * @param codiceCasella
	 * @param codiciCampi
	 */
	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String... codiciCampi) {
		// A box value of 0 makes every listed field mandatory, and any nonzero value skips them
		// all.
		if (L(codiceCasella) == 0) {
			for (String codiceCampo : codiciCampi) {
				controllaCampoObbligatorio(codiceCampo);
			}
		}
	}

	/**
	 * Controlla se sono compilati i campi successivi alla casella condominio
	 * 
	 * @param condominio
	 * @param modulo
	 * @param arrayCodiciColonne
	 */
	protected void controllaCasellaCondominio(String condominio, String modulo,
			String... arrayCodiciColonne) {
		String codice = null;
		// The first five characters are taken as quadro plus row, so the code must start with a
		// two-character quadro and a three-character row (RS and 151 give RS151). A shorter code
		// throws StringIndexOutOfBoundsException.
		String quadroRiga = condominio.substring(0, 5);

		// It is the presence of the box field, not its value, that triggers this check, unlike the
		// L(...) == 0 tests elsewhere; each listed column present then gets its own 1660.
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
	 * Controlla se un array di codici qr risulti compilato
	 * 
	 * @param modulo
	 * @param arrayDatiObbligatori
	 * @param arrayCodiciCampoConduttore
	 */
	protected void controllaDatiConduttore(String modulo, String[] arrayDatiObbligatori,
			String... arrayCodiciCampoConduttore) {
		// For example, if only B05 is filled, the mandatory check still runs on the obligatory
		// list, which in liquidaComponente leaves out B05.
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);
		if (esisteCampo) {
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
		}
	}

}
