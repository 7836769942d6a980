package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/******************************************************************************
 Nome          : SezioneSpeseEdificiZoneSismiche
 Utilizzato da : Quadro RS
 *****************************************************************************/
public class SezioneSpeseEdificiZoneSismiche extends LiquidazioneGenerale {

	public SezioneSpeseEdificiZoneSismiche(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	@Override
	protected void preliquidaComponente() {

	}

	@Override
	protected void liquidaComponente() {
		// calcolato, codComune and codice are redeclared or unused in parts of this method. Each
		// check builds its own keys.
		long calcolato = 0;
		long valoreCampo = 0;

		String condominio = null;
		String codComune = null;
		String numOrdineImmobile = null;
		String[] arrayCodColonne = null;
		String[] arrayCodCampiConduttore = null;
		String[] arrayCodCampiObbligatori = null;
		String codice = null;

		// Row layout is relative to primaRiga. Rows +0 and +1 are "interventi", +2 holds the
		// total, +3 and +4 are sismabonus rows, and +5 is the tenant row.
		String nRiga = Util.formNum(3, primaRiga);
		String nRiga1 = Util.formNum(3, primaRiga + 1);
		String nRiga2 = Util.formNum(3, primaRiga + 2);
		String nRiga3 = Util.formNum(3, primaRiga + 3);
		String nRiga5 = Util.formNum(3, primaRiga + 5);

		String codiceQR = null;
		boolean esiteCodImmobile = false;
		String annoPrecedente = String.valueOf(d.getInf().getAnnoRiferimento());

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// ciclo sui moduli
			String modulo = Util.formNum(8, indmod);

			/* controlli relativi alla sezione relativa a “interventi” */
			controllaEdificiInZoneSismiche(modulo);

			/**
			 * controlli relativi alla sezione relativa alle “spese per la ristrutturazione
			 * edilizia (SISMABONUS)” ai quali le colonne e i relativi righi sono impegnati
			 * in quanto fruitrici della medesima detrazione.
			 */
			for (int i = 3; i < 5; i++) {
				// i runs 3..4, so the rows checked are primaRiga+3 and primaRiga+4.
				controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga + i), modulo);
			}

			/**
			 * presenza del numero d'ordine dell'immobile e formale congruenza dello stesso:
			 */
			numOrdineImmobile = quadro + nRiga5 + "001" + modulo;
			if (isPresenteDatoNelRigo(quadro + nRiga5, modulo)) {
				if (!doc.dich.esisteCampo(numOrdineImmobile))
					// CONFERMA - Manca il numero d'ordine dell'immobile
					DIA(d.getInf().CONFERMA, "1811", numOrdineImmobile, "", "");
				// Controllo che il numero d'ordine dell'immobile coincida con uno di quelli
				// della sezione "interventi" di un qualsiasi modulo.
				valoreCampo = L(numOrdineImmobile);
				esiteCodImmobile = false;
				// The order number may match column 009 of either "interventi" row in any module,
				// not just the current one.
				for (int indmodulo = 1; indmodulo <= getNumMaxMod(); indmodulo++) {
					// ciclo sui moduli
					String mod = Util.formNum(8, indmodulo);
					if (L(quadro + nRiga + "009" + mod) == valoreCampo
							|| L(quadro + nRiga1 + "009" + mod) == valoreCampo) {
						esiteCodImmobile = true;
					}
				}
				if (!esiteCodImmobile)
					// CONFERMA - Il numero d'ordine dell'immobile non coincide con quelli della
					// sezione "interventi"
					DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
			}

			/**
			 * se è barrata la casella condominio, le altre colonne del rigo non devono
			 * essere compilate
			 */
			condominio = quadro + nRiga5 + "002" + modulo;
			// The column codes are appended to the first five characters of the condominio key,
			// meaning quadro plus row.
			arrayCodColonne = new String[] { "003", "004", "A05", "B05", "006", "007", "008", "009" };
			controllaCasellaCondominio(condominio, modulo, arrayCodColonne);

			// se è compilato almeno uno dei campi del conduttore, i campi 3-4-A05-6
			// devono essere compilati obbligatoriamente
			codiceQR = quadro + nRiga5;
			arrayCodCampiConduttore = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "B05", codiceQR + "006" };
			// B05 counts for presence but is not mandatory.
			arrayCodCampiObbligatori = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "006" };
			controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);

			// Verifico che i campi 7,8,9 nel caso uno di essi non sia vuoto, siano
			// compilati anche gli altri
			arrayCodColonne = new String[] { codiceQR + "007", codiceQR + "008", codiceQR + "009" };
			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);
		}

		/* ======================================================== */
		/* totale delle rate (colonna 8) dei righi "interventi" di tutti i moduli */
		/* ======================================================== */
		codice = quadro + nRiga2 + "001" + "00000001";
		// The total of column 008 across all modules is always written into module 00000001 of row
		// +2. A mismatch is blocking.
		String[] campiDaSommare = { quadro + nRiga + "008", quadro + nRiga1 + "008" };
		long somma = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * controlli relativi alla sezione relativa alle “spese per la ristrutturazione
	 * edilizia (SISMABONUS)” ai quali le colonne e i relativi righi sono impegnati
	 * in quanto fruitrici della medesima detrazione.
	 */
	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo) {

		// se il rigo è compilato si eseguono i controlli altrimenti no
		if (!isPresenteDatoNelRigo(quadro + nRiga3, modulo))
			return;

		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3 + "001", quadro + nRiga3, modulo);

		/**
		 * Il campo deve contenere lo stesso “num. d'ordine” di uno degli immobili
		 * indicati nella sezione “interventi” del presente quadro.
		 */
		String numOrdineImmobile = quadro + nRiga3 + "001" + modulo;
		long valoreCampo = L(numOrdineImmobile);
		if (valoreCampo != 0) {
			// Unlike the tenant row, this only matches the "interventi" rows of the same module.
			if (L(quadro + nRiga + "009" + modulo) != valoreCampo && L(quadro + nRiga1 + "009" + modulo) != valoreCampo)
				// Il Num. d'ordine dell'immobile deve coincidere con uno di quelli della
				// sezione "interventi"
				DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");
		}

		/**
		 * se è barrata la casella condominio, le altre colonne del rigo non devono
		 * essere compilate
		 */
		String condominio = quadro + nRiga3 + "002" + modulo;
		String[] arrayCodColonne = { "003", "004", "005", "006", "007", "A08", "B08", "009" };
		controllaCasellaCondominio(condominio, modulo, arrayCodColonne);

		String codComune = quadro + nRiga3 + "003" + modulo;
		// A condominio value of 0, or an absent field, means the box is not ticked.
		if (L(condominio) == 0) {
			// Senza casella condominio il codice comune è obbligatorio e deve essere valido
			controllaCampoObbligatorio(codComune);
			controllaCodiceComune(codComune);
		}
		/**
		 * I campi 4, 7 e A08 devono essere compilati qualora non sia barrata la
		 * casella condominio
		 */
		String[] codiciCampo = { quadro + nRiga3 + "004" + modulo, quadro + nRiga3 + "007" + modulo,
				quadro + nRiga3 + "A08" + modulo };
		controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);

	}

	/**
	 * Controlli relativi alla sezione relativa a “interventi”
	 */
	private void controllaEdificiInZoneSismiche(String modulo) {

		// The cast assumes d.getInf() is an InfRedditi.
		int annoModello = ((InfRedditi) d.getInf()).ANNO_MODELLO;

		/* controlli sui righi RS150 e RS151 */
		rigaI = 150;
		// Rows 150 and 151 are fixed here regardless of quadro and primaRiga. rigaI, riga and
		// codiceCampo are inherited fields shared with other checks.
		while (rigaI <= 151) {
			riga = getRiga(rigaI);

			/** Campo 1 */
			/** Indicare il periodo d'imposta, espresso con l'anno, in cui iniziano i lavori */
			codiceCampo = "RS" + riga + "001" + modulo;
			if (isPresenteDatoNelRigo("RS" + riga + "", modulo)) {
				double calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			// Se la data in B63 è il 31 dicembre dell'anno precedente a quello del modello,
			// il campo 1 viene confrontato con l'anno del modello
			if (data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				// When B63 is the last day of the previous year, field 1 must equal the model
				// year, for example 2020 for a B63 of 31/12/2019.
				double calcolato = annoModello;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}

			/** Campo 2 */
			/** Individuare il tipo di sisma bonus */
			/*
			 * • Se il periodo d'imposta indicato al campo 1 è anteriore al 2017 deve
			 * essere 0; se è uguale a 2017 deve essere codificato 0 - 1 - 2 - 3 - 4 - 5 - 6
			 */
			codiceCampo = "RS" + riga + "002" + modulo;
			// An empty field 1 reads as 0, which is below 2017, so field 2 must then be 0.
			if (L("RS" + riga + "001" + modulo) < 2017) {
				double calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS" + riga + "001" + modulo) == 2017) {
				// controlla l'inclusione
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 0, 1, 2, 3,
						4, 5, 6);
			}

			/**
			 * Campo 5 Deve essere compilato qualora sia compilato il rigo
			 */
			codiceCampo = "RS" + riga + "005" + modulo;

			/** L'importo del campo 5 non può superare quello del campo 4 */
			if (isPresenteDatoNelRigo("RS" + riga + "", modulo)) {
				double calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("RS" + riga + "004" + modulo))) {
				double calcolato = round(sePositivo(D("RS" + riga + "004" + modulo)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3612", d.getInf().BLOCCANTE_NO_BP);
			}

			/**
			 * Campo 6 La % da applicare dipende dall'anno di inizio lavori (campo 1) e dal
			 * codice del campo 2: - 0.65 per i lavori iniziati prima del 2017; dal 2017: -
			 * 0.5 se il campo 2 non è compilato; - 0.7 per il codice 1; - 0.75 per i
			 * codici 2 e 5; - 0.8 per i codici 3 e 7; - 0.85 per i codici 4, 6 e 8. Per i
			 * codici 0, 1, 3, 5 e 6 la spesa è limitata a 96.000 euro, rapportati al campo
			 * 4 se presente.
			 */
			codiceCampo = "RS" + riga + "006" + modulo;

			// The rate defaults to 0.65 and is kept for years before 2017 or for codes not listed.
			// Code 0 from 2017 onward stays 0.65.
			ALIQUOTA = 0.65;
			if (L("RS" + riga + "001" + modulo) >= 2017 && checkAssente(D("RS" + riga + "002" + modulo))) {
				ALIQUOTA = 0.5;
			} else if (L("RS" + riga + "001" + modulo) >= 2017 && D("RS" + riga + "002" + modulo) == 1) {
				ALIQUOTA = 0.7;
			} else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 2 || D("RS" + riga + "002" + modulo) == 5)) {
				ALIQUOTA = 0.75;
			} else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 3 || D("RS" + riga + "002" + modulo) == 7)) {
				ALIQUOTA = 0.8;
			} else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 4 || D("RS" + riga + "002" + modulo) == 6
							|| D("RS" + riga + "002" + modulo) == 8)) {
				ALIQUOTA = 0.85;
			}

			if (isInclusoNelRange("RS" + riga + "002" + modulo, 2, 4, 7, 8)) {
				double calcolato = round(sePositivo(D("RS" + riga + "005" + modulo) * ALIQUOTA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (isInclusoNelRange("RS" + riga + "002" + modulo, 0, 1, 3, 5, 6)
					&& checkPresente(D("RS" + riga + "004" + modulo))) {
				// The spending cap of 96,000 is prorated by field 5 over field 4. For example,
				// field 4 = 200,000 and field 5 = 100,000 give min(100,000, 48,000) × rate.
				double calcolato = round(sePositivo(min(D("RS" + riga + "005" + modulo),
						96000 * D("RS" + riga + "005" + modulo) / D("RS" + riga + "004" + modulo)) * ALIQUOTA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (isInclusoNelRange("RS" + riga + "002" + modulo, 0, 1, 3, 5, 6)
					&& !checkPresente(D("RS" + riga + "004" + modulo))) {
				// Without field 4, the plain 96,000 cap applies.
				double calcolato = round(
						sePositivo(min(D("RS" + riga + "005" + modulo), 96000) * ALIQUOTA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			/**
			 * Campo 7 Il numero della rata dipende dall'anno in cui iniziano i lavori, dato
			 * dal campo 1, e dalla data indicata in B63.
			 */
			codiceCampo = "RS" + riga + "007" + modulo;
			/*
			 * ● deve essere 7 o 8 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2013 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente a quello del modello
			 */
			if (L("RS" + riga + "001" + modulo) == 2013
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				// The branches are tried in order and the first match wins. Each start year maps
				// to an installment number that falls by one per later year.
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 7, 8);
			}
			// ● deve essere 7 se: il periodo d'imposta indicato al campo 1 è uguale a 2013
			// e la data indicata nel quadro B è uguale al 31 dicembre dell'anno precedente
			else if (L("RS" + riga + "001" + modulo) == 2013
					&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				double calcolato = 7;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 6 o 7 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2014 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2014
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 6, 7);
			}
			// ● deve essere 6 se: il periodo d'imposta indicato al campo 1 è uguale a 2014
			// e la data indicata nel quadro B è uguale al 31 dicembre dell'anno precedente
			else if (L("RS" + riga + "001" + modulo) == 2014
					&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				double calcolato = 6;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 5 o 6 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2015 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2015
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 5, 6);
			}
			// ● deve essere 5 se: il periodo d'imposta indicato al campo 1 è uguale a 2015
			// e la data indicata nel quadro B è uguale al 31 dicembre dell'anno precedente
			else if (L("RS" + riga + "001" + modulo) == 2015
					&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				double calcolato = 5;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 4 o 5 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2016 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2016
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 4, 5);
			}
			// ● deve essere 4 se: il periodo d'imposta indicato al campo 1 è uguale a 2016
			// e la data indicata nel quadro B è uguale al 31 dicembre dell'anno precedente
			else if (L("RS" + riga + "001" + modulo) == 2016
					&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				double calcolato = 4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 3 o 4 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2017 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2017
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 3, 4);
			}
			// ● deve essere 3 se: il periodo d'imposta indicato al campo 1 è uguale a 2017
			// e la data indicata nel quadro B è uguale al 31 dicembre dell'anno precedente
			else if (L("RS" + riga + "001" + modulo) == 2017
					&& data1UgualeAData2(S("B63"), "31/12/" + (annoModello - 1))) {
				double calcolato = 3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 2 o 3 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2018 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2018
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 2, 3);
			}
			// ● deve essere 2 negli altri casi con periodo d'imposta indicato al campo 1
			// uguale al 2018
			else if (L("RS" + riga + "001" + modulo) == 2018) {
				double calcolato = 2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			 * ● deve essere 1 o 2 se il periodo d'imposta indicato al campo 1 è uguale a
			 * 2019 e la data indicata nel quadro B è successiva al 31 dicembre dell'anno
			 * precedente
			 */
			else if (L("RS" + riga + "001" + modulo) == 2019
					&& data1MaggioreDiData2(S("B63"), "31/12/" + (annoModello - 1))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 1, 2);
			}
			/*
			 * ● deve essere 1 negli altri casi con periodo d'imposta indicato al campo 1
			 * uguale o superiore al 2019
			 */
			else if (L("RS" + riga + "001" + modulo) >= 2019) {
				double calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020",
						d.getInf().BLOCCANTE_NO_BP);
			}

			/** Campo 8 */
			/*
			 * NUM_RATE vale 10 se l'anno in cui iniziano i lavori (campo 1) è anteriore al
			 * 2017, oppure se è successivo al 2017 e nel campo 2 è indicato il codice 7 o
			 * 8; negli altri casi vale 5.
			 */
			codiceCampo = "RS" + riga + "008" + modulo;
			double NUM_RATE = 5;
			// && binds tighter than ||, so this reads as "before 2017, or after 2017 with code 7
			// or 8". A year of exactly 2017 always gives 5.
			if (L("RS" + riga + "001" + modulo) < 2017 || L("RS" + riga + "001" + modulo) > 2017
					&& isInclusoNelRange("RS" + riga + "002" + modulo, 7, 8)) {
				NUM_RATE = 10;
			}

			// The installment is the deduction divided by the number of installments. For example,
			// 85,000 / 5 = 17,000.
			double calcolato = round(sePositivo(D("RS" + riga + "006" + modulo) / NUM_RATE));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP, true);

			rigaI++;
		}
	}

	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String... codiciCampi) {
		if (L(codiceCasella) == 0) {
			for (String codiceCampo : codiciCampi)
				controllaCampoObbligatorio(codiceCampo);
		}
	}

	protected void controllaCasellaCondominio(String condominio, String modulo, String... arrayCodiciColonne) {

		String codice = null;
		// This assumes a 2-character quadro plus a 3-digit row as the prefix.
		String quadroRiga = condominio.substring(0, 5);

		/*
		 * • qualora sia barrata la casella condominio, le colonne indicate non devono
		 * essere compilate
		 */
		if (doc.dich.esisteCampo(condominio)) {
			for (int c = 0; c < arrayCodiciColonne.length; c++) {
				codice = quadroRiga + arrayCodiciColonne[c] + modulo;
				if (doc.dich.esisteCampo(codice))
					// BLOCCANTE_NO_BP - Presenza del dato nonostante sia stata compilata la casella
					// condominio
					DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
			}
		}
	}

	protected void controllaDatiConduttore(String modulo, String[] arrayDatiObbligatori,
			String... arrayCodiciCampoConduttore) {
		// se almeno un campo di quelli che concorrono è valorizzato allora controllo
		// che siano presenti tutti i campi obbligatori
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);
		if (esisteCampo)
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
	}
}
