package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi11;

public class Modello77S11 extends Modello77011 {

	/**
	 * This value is passed as the last argument of almost every diagnostic in this class. It stays
	 * empty unless it is set elsewhere.
	 */
	private String cfDip = "";

	/**
	 * This holds the highest row number of the DB quadro for the current modulo. liquidaDBFiscali
	 * writes it and esisteCFFamiliari reads it.
	 */
	int numMaxRighi = 0;

	/**
	 * This holds the running totals of 081 and 082 across all rows, stored under the key DB001076.
	 * It is rebuilt on every call to liquidaDBFiscali.
	 */
	protected TabellaRiassuntivi11 sommaDB77_76;

	/**
	 * Runs the DB quadro checks for one modulo and returns the combined return code. Every
	 * diagnostic is folded into rc through Diagnostici.DIA or Util.aggRc, so the order of the
	 * checks does not change the result, only the order in which the messages are added.
	 */
	private int liquidaDBFiscali(String modulo) {
		int rc = 0;
		String quadro = "DB";
		// usati per controllare troncamenti
		StringBuffer sommatoria113 = new StringBuffer(90);
		StringBuffer sommatoria114 = new StringBuffer(90);
		StringBuffer sommatoria115 = new StringBuffer(90);
		StringBuffer sommatoria116 = new StringBuffer(90);
		StringBuffer sommatoria117 = new StringBuffer(90);
		StringBuffer sommatoria127 = new StringBuffer(90);
		StringBuffer sommatoria128 = new StringBuffer(90);
		StringBuffer sommatoria129 = new StringBuffer(90);
		StringBuffer sommatoria130 = new StringBuffer(90);
		boolean esisteRigo1 = false;
		boolean conguagli = false;
		boolean tassazioneSeparata = false;
		boolean titoloImposta = false;
		boolean titoloImpostaAll = false;
		boolean redditoEstero = false;
		boolean conguagliAll = false;
		boolean tassazioneSeparataAll = false;
		boolean redditoEsteroAll = false;
		boolean straordinariAll = false;
		boolean straordinari = false;
		double somma127 = 0;
		double somma128 = 0;
		double somma129 = 0;
		double somma130 = 0;
		double somma113 = 0;
		double somma114 = 0;
		double somma115 = 0;
		double somma116 = 0;
		double somma117 = 0;
		Dichiarazione77S11 dichS = (Dichiarazione77S11) dich;
		// This stores the row count in a field because esisteCFFamiliari reads it later. It must
		// be set before the 6469 check calls that method, or that scan would use the count left
		// over from an earlier modulo.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		// The table is rebuilt on every call, so the 081/082 totals never carry over from one
		// modulo to the next.
		sommaDB77_76 = new TabellaRiassuntivi11();
		int tolleranza = 0;
		// numero massimo di righe per ciascuna colonna
		int numMaxRighiCol113 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "113", modulo);
		int numMaxRighiCol114 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "114", modulo);
		int numMaxRighiCol115 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "115", modulo);
		int numMaxRighiCol116 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "116", modulo);
		int numMaxRighiCol117 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "117", modulo);
		int numMaxRighiCol127 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "127", modulo);
		int numMaxRighiCol128 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "128", modulo);
		int numMaxRighiCol129 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "129", modulo);
		int numMaxRighiCol130 = dichS
				.maxRigaDaQuadroColonnaModulo(quadro, "130", modulo);
		// Field 057 of row 1 turns off check 6350 for every row. When it is present, field 058 may
		// be filled on any row without a message.
		boolean prevCompl = false;
		if (dich.esisteCampo(quadro, "001", "057", modulo))
			prevCompl = true;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			String quadroRiga = quadro + riga;
			// This is checked row by row, so each row with 058 gets its own 6350 message.
			if (!prevCompl) {
				if (dich.esisteCampo(quadro, riga, "058", modulo))
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"6350", "DB" + riga + "058" + modulo,
							S("DB" + riga + "058" + modulo), "", "", cfDip);
			}
			/* verifico esistenza indicatori */
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "048",
					"049","050" }, modulo)) {
				redditoEsteroAll = true;
				redditoEstero = true;
			} else {
				redditoEstero = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "078",
					"079", "080", "081", "082", "083", "084", "085", "086",
					"087", "088", "089", "090", "091", "092", }, modulo)) {
				conguagliAll = true;
				conguagli = true;
			} else {
				conguagli = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "102",
					"103", "104", "105", "106" }, modulo)) {
				straordinariAll = true;
				straordinari = true;
			} else {
				straordinari = false;
			}

			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "112",
					"113", "114", "115", "116", "117", "A18", "B18", "119" },
					modulo)) {
				titoloImpostaAll = true;
				titoloImposta = true;
			} else {
				titoloImposta = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "127",
					"128", "129", "130", "131", "132", "133", }, modulo)) {
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			} else {
				tassazioneSeparata = false;
			}
			// esisteRigo1 is decided only by row 1. If any later row fills a group but row 1 fills
			// none, the matching *All flag raises one of the messages at the end of the method.
			if (indriga == 1) {
				if (conguagli || tassazioneSeparata || straordinari
						|| redditoEstero || titoloImposta) {
					esisteRigo1 = true;
				}
			}
			/*
			 * 6348 Se e' stato compilato il campo 047 occorre indicare anche i
			 * campi 048, 049 e 050
			 */
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "048", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "048" + modulo, S("DB" + riga + "048"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "049", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "049" + modulo, S("DB" + riga + "049"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "047", modulo)) {
					if (!dich.esisteCampo(quadro, riga, "050", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga
										+ "050" + modulo, S("DB" + riga + "050"
										+ modulo), "", "", cfDip);
					}
				}
				/* 6351 Il campo 048 non puo' essere successivo al 2010 */
				if (L(quadro + riga + "048" + modulo) > 2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6351", "DB" + riga + "048"
									+ modulo, S("DB" + riga + "048" + modulo),
							"", "", cfDip);

				// superioreA compares the first field with the second using the given severity.
				// Its return code is merged into rc, not assigned over it.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "050" + modulo,
						quadroRiga + "049" + modulo, cfDip, codGravConferma));

				if (dich.esisteCampo(quadro, riga, "062", modulo)) {
					if (!dich.esisteCampo("DB001061" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6524", "DB" + riga + "062"
										+ modulo, S("DB" + riga + "062"
										+ modulo), "", "", cfDip);
					}
				}
				// Controllo 6491
				if (I(quadro + riga + "079" + modulo) == 8) {
					if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
							"078", "080", "081", "082", "083", "084", "085",
							"086", "087", "088", "089", "090", "091", "092" },
							modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6491", "DB" + riga + "079"
										+ modulo, S(quadro + riga + "079"
										+ modulo), "", "", cfDip);
					}
				}

				// CONTROLLO 6269
				// Se ci sono conguagli e' obbligatorio il codice fiscale
				if (conguagli && !dich.esisteCampo(quadro, riga, "078", modulo)) {
					if (I(quadro + riga + "079" + modulo) != 8) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6269", "DB" + riga + "078"
										+ modulo, S(quadro + riga + "078"
										+ modulo), "", "", cfDip);
					}
				}

				/*
				 * CONTROLLO 6272 Se presente e' obbligatorio contenere un CF di
				 * altro soggetto
				 */
				if (dich.esisteCampo(quadro, riga, "078", modulo)) {
					// Check 6272 compares the field exactly with the declarant's fiscal code, as a
					// plain string. Fields 102, 119 and 133 below get the same check.
					if (S(quadro + riga + "078" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6272", "DB" + riga + "078"
										+ modulo, S("DB" + riga + "078"
										+ modulo), "", "", cfDip);

				}

				rc = Util.aggRc(rc, superioreA(quadroRiga + "084" + modulo,
						quadroRiga + "083" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "086" + modulo,
						quadroRiga + "085" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "088" + modulo,
						quadroRiga + "087" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "091" + modulo,
						quadroRiga + "090" + modulo, cfDip, codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "092" + modulo,
						quadroRiga + "089" + modulo, cfDip, codGravConferma));
				if (straordinari) {
					if (!dich.esisteCampo(quadro, riga, "102", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6348", "DB" + riga + "102"
										+ modulo, S(quadro + riga + "102"
										+ modulo), "", "", cfDip);
					}
				}

				/*
				 * CONTROLLO 6272 Se presente e' obbligatorio contenere un CF di
				 * altro soggetto
				 */
				if (dich.esisteCampo(quadro, riga, "102", modulo)) {
					if (S(quadro + riga + "102" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6272", "DB" + riga + "102"
										+ modulo, S("DB" + riga + "102"
										+ modulo), "", "", cfDip);

				}

				// Fields 103, 104 and 105 on each row are compared with the totals in 093, 094 and
				// 095 of row 001, not with fields on their own row.
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "103" + modulo,
								quadro + "001" + "093" + modulo, cfDip,
								codGravConferma));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "104" + modulo,
								quadro + "001" + "094" + modulo, cfDip,
								codGravConferma));

				rc = Util.aggRc(rc, superioreA(quadroRiga + "105" + modulo,
						quadroRiga + "104" + modulo, cfDip, codGravConferma));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "105" + modulo,
								quadro + "001" + "095" + modulo, cfDip,
								codGravConferma));

				// The same 6000 ceiling applies to 093 of row 001 further down.
				if (L(quadroRiga + "103" + modulo) > 6000) {
					rc = Diagnostici.DIA(rc, codGravConferma,
							codFiscDichiarante, "6472", quadroRiga + "103"
									+ modulo, S(quadroRiga + "103" + modulo),
							"", "", cfDip);
				}
				// Fields 104 and 106 are mutually exclusive on a row. The message is attached to
				// 104.
				if (dich.esisteCampo(quadroRiga + "104" + modulo)) {
					if (dich.esisteCampo(quadroRiga + "106" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6473", quadroRiga + "104"
										+ modulo, S(quadroRiga + "104"
										+ modulo), "", "", cfDip);
					}
				}

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "116" + modulo,
								quadroRiga + "114" + modulo, cfDip,
								codGravDatiIncoerenti));

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "117" + modulo,
								quadroRiga + "115" + modulo, cfDip,
								codGravDatiIncoerenti));
				// 6320 Se il titolo (campo 112) e' "3" occorre compilare il
				// campo A18 o il campo B18
				if (I(quadroRiga + "112" + modulo) == 3) {
					if (!dich.esisteCampo(quadro, riga, "A18", modulo)
							&& !dich.esisteCampo(quadro, riga, "B18", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "6320", quadro + riga
										+ "A18" + modulo, S(quadro + riga
										+ "A18" + modulo), "", "", cfDip);
					}
				}
				// 6272 Il codice fiscale del campo 119 deve essere diverso da
				// quello del dichiarante
				if (dich.esisteCampo(quadro, riga, "119", modulo)) {
					if (S(quadro + riga + "119" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6272", "DB" + riga + "119"
										+ modulo, S("DB" + riga + "119"
										+ modulo), "", "", cfDip);
				}

				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "130" + modulo,
								quadroRiga + "129" + modulo, cfDip,
								codGravDatiIncoerenti));

				// A row that fills any separate-taxation field must fill at least one of 127 and
				// 128. The message is attached to 128.
				if (tassazioneSeparata) {
					if (!dich.esisteCampo(quadro, riga, "128", modulo)
							&& !dich.esisteCampo(quadro, riga, "127", modulo)) {
						rc = Diagnostici.DIA(rc, codGravConferma,
								codFiscDichiarante, "1012", "DB" + riga + "128"
										+ modulo, S("DB" + riga + "128"
										+ modulo), "", "", cfDip);
					}
				}
				if (dich.esisteCampo(quadro, riga, "133", modulo)) {
					if (S(quadro + riga + "133" + modulo).equals(
							codFiscDichiarante))
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6272", "DB" + riga + "133"
										+ modulo, S("DB" + riga + "133"
										+ modulo), "", "", cfDip);

				}

				// 6275
				// Il campo 131 non puo' superare la somma dei campi 127 e 128
				long sommaDetr = L(quadroRiga + "128" + modulo)
						+ L(quadroRiga + "127" + modulo);

				// One unit of rounding is allowed. For example, if 127 = 100 and 128 = 50, then
				// 131 = 151 passes and 131 = 152 raises 6275.
				if (L(quadroRiga + "131" + modulo) > sommaDetr + 1)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6275", quadroRiga + "131"
									+ modulo,
							S(quadroRiga + "131" + modulo), sommaDetr, "",
							cfDip);

				// Field 131 requires 132 on the same row. The year in 132 is then checked
				// separately below.
				if (dich.esisteCampo(quadroRiga + "131" + modulo)) {
					if (!dich.esisteCampo(quadroRiga + "132" + modulo)) {
						rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
								codFiscDichiarante, "6348", quadroRiga + "132"
										+ modulo, S(quadroRiga + "132"
										+ modulo), "", "", cfDip);
					}

				}

				// CONTROLLO 6353
				if (I(quadroRiga + "132" + modulo) >= 2010)
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6353", quadroRiga + "132"
									+ modulo, S(quadroRiga + "132" + modulo),
							"", "", cfDip);

				// The amounts in 081 and 082 are both added to the table under the key DB001076
				// with an empty CF. Each entry adds 1 to POSITIVI, which later tells the
				// truncation bounds how many terms were summed.
				if (dich.esisteCampo("DB" + riga + "081" + modulo)) {

					String codice_campo_DB77_76 = "DB001076";
					String CFSostituto = "";
					long[] valori = new long[TabellaRiassuntivi11.N_ELEM];
					valori[TabellaRiassuntivi11.IMPORTO] = L("DB" + riga + "081"
							+ modulo);
					valori[TabellaRiassuntivi11.POSITIVI] = 1;
					valori[TabellaRiassuntivi11.NEGATIVI] = 0;
					valori[TabellaRiassuntivi11.TROVATO_SS] = 0;

					sommaDB77_76.aggiornaValori(CFSostituto,
							codice_campo_DB77_76, valori);
				}

				if (dich.esisteCampo("DB" + riga + "082" + modulo)) {

					String codice_campo_DB77_76 = "DB001076";
					String CFSostituto = "";
					long[] valori = new long[TabellaRiassuntivi11.N_ELEM];
					valori[TabellaRiassuntivi11.IMPORTO] = L("DB" + riga + "082"
							+ modulo);
					valori[TabellaRiassuntivi11.POSITIVI] = 1;
					valori[TabellaRiassuntivi11.NEGATIVI] = 0;
					valori[TabellaRiassuntivi11.TROVATO_SS] = 0;

					sommaDB77_76.aggiornaValori(CFSostituto,
							codice_campo_DB77_76, valori);
				}

				// somma per controlli troncamento

				if (dich.esisteCampo(quadro, riga, "113", modulo)) {
					sommatoria113.append(quadro).append(riga).append("113");
					if (indriga <= numMaxRighiCol113)
						sommatoria113.append("+");
					somma113 += D("DB" + riga + "113" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "114", modulo)) {
					sommatoria114.append(quadro).append(riga).append("114");
					if (indriga <= numMaxRighiCol114)
						sommatoria114.append("+");
					somma114 += D("DB" + riga + "114" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "115", modulo)) {
					sommatoria115.append(quadro).append(riga).append("115");
					if (indriga <= numMaxRighiCol115)
						sommatoria115.append("+");
					somma115 += D("DB" + riga + "115" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "116", modulo)) {
					sommatoria116.append(quadro).append(riga).append("116");
					if (indriga <= numMaxRighiCol116)
						sommatoria116.append("+");
					somma116 += D("DB" + riga + "116" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "117", modulo)) {
					sommatoria117.append(quadro).append(riga).append("117");
					if (indriga <= numMaxRighiCol117)
						sommatoria117.append("+");
					somma117 += D("DB" + riga + "117" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "127", modulo)) {
					sommatoria127.append(quadro).append(riga).append("127");
					if (indriga <= numMaxRighiCol127)
						sommatoria127.append("+");
					somma127 += D("DB" + riga + "127" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "128", modulo)) {
					sommatoria128.append(quadro).append(riga).append("128");
					if (indriga < numMaxRighiCol128)
						sommatoria128.append("+");
					somma128 += D("DB" + riga + "128" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "129", modulo)) {
					sommatoria129.append(quadro).append(riga).append("129");
					if (indriga < numMaxRighiCol129)
						sommatoria129.append("+");
					somma129 += D("DB" + riga + "129" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "130", modulo)) {
					sommatoria130.append(quadro).append(riga).append("130");
					if (indriga < numMaxRighiCol130)
						sommatoria130.append("+");
					somma130 += D("DB" + riga + "130" + modulo);
				}
			}
		}
		// These messages use the fixed severity 16 and a blank-padded row position, because they
		// refer to the whole quadro rather than one field.
		if (!esisteRigo1) {
			if (conguagliAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6061", "DB      "
						+ modulo, "", "", "", cfDip);
			if (tassazioneSeparataAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6062", "DB      "
						+ modulo, "", "", "", cfDip);
			if (redditoEsteroAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6063", "DB      "
						+ modulo, "", "", "", cfDip);
			if (straordinariAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6471", "DB      "
						+ modulo, "", "", "", cfDip);

			if (titoloImpostaAll)
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "6470", "DB      "
						+ modulo, "", "", "", cfDip);
		}
		// 6208
		// La somma dei campi 003 e 004 non puo' essere maggiore di 365 giorni
		long sommaGG = L("DB" + "001" + "003" + modulo)
				+ L("DB" + "001" + "004" + modulo);

		// For example, 003 = 200 and 004 = 166 give 366, which raises 6208.
		if (sommaGG > 365)
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6208", "DB" + "001" + "003" + modulo, "", "", "", cfDip);
		// 6083 Il campo 008 non puo' essere superiore al campo 006
		if (dich.esisteCampo("DB" + "001" + "008" + modulo)) {
			if (L(quadro + "001" + "008" + modulo) > L(quadro + "001" + "006"
					+ modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6083", "DB" + "001" + "008" + modulo, "", "", "", cfDip);
			}
		}

		// 6081 Il campo 012 non puo' essere superiore al campo 011
		if (dich.esisteCampo("DB" + "001" + "012" + modulo)) {
			if (L(quadro + "001" + "012" + modulo) > L(quadro + "001" + "011"
					+ modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6081", "DB" + "001" + "012" + modulo, "", "", "", cfDip);
			}
		}

		// array gestione campi con controllo mesi

		String[] codiceCampo = { "001" + "014", "001" + "015", "001" + "017",
				"001" + "018", "001" + "020", "001" + "025" };

		// array gestione campi con controllo mesi
		String[] codiceCampoNonSuperiore = { "001" + "005", "001" + "006",
				"001" + "010", "001" + "011", "001" + "010", "001" + "024" };
		// array gestione campi con controllo mesi
		String[] codiceErrore = { "6036", "6038", "6046", "6050", "6067",
				"6069" };

		// CONTROLLO ogni campo non puo' essere superiore al campo corrispondente
		for (int i = 0; i < codiceCampo.length; i++) {
			if (L("DB" + codiceCampo[i] + modulo) > L("DB"
					+ codiceCampoNonSuperiore[i] + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						codiceErrore[i], "DB" + codiceCampo[i] + modulo, "",
						"", "", cfDip);
			}
		}

		/*
		 * Il campo 016 non puo' superare la somma dei campi 007 e 008
		 * maggiorata di 1
		 */
		long somma = L("DB" + "001" + "007" + modulo)
				+ L("DB" + "001" + "008" + modulo);
		if (L("DB" + "001" + "016" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6165", "DB" + "001" + "016" + modulo, S("DB" + "001" + "016"
							+ modulo), "", "", cfDip);

		/*
		 * Il campo 019 non puo' superare la somma dei campi 009 e 012
		 * maggiorata di 1
		 */
		somma = L("DB" + "001" + "009" + modulo) + L("DB" + "001" + "012" + modulo);
		if (L("DB" + "001" + "019" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6150", "DB" + "001" + "019" + modulo, S("DB" + "001" + "019"
							+ modulo), "", "", cfDip);

		/*
		 * Il campo 023 non puo' superare la somma dei campi 021 e 022
		 * maggiorata di 1
		 */
		somma = L("DB" + "001" + "021" + modulo) + L("DB" + "001" + "022" + modulo);
		if (L("DB" + "001" + "023" + modulo) > somma + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6008", "DB" + "001" + "023" + modulo, S("DB" + "001" + "023"
							+ modulo), "", "", cfDip);

		// The 43% limit on 034 is skipped when DA001010 is "Z" or "Z1".
		if (!S("DA" + "001" + "010" + modulo).equals("Z")
				&& !S("DA" + "001" + "010" + modulo)
						.equals("Z1")) {

			String codCampo01 = "DB" + "001" + "001" + modulo;
			String codCampo02 = "DB" + "001" + "002" + modulo;
			String codCampo34 = "DB" + "001" + "034" + modulo;

			// This uses integer arithmetic. With 001 = 1000 and 002 = 500 the limit is 1500 * 43 /
			// 100 = 645, and 034 is accepted up to 646.
			long operaz = ((L(codCampo01) + L(codCampo02)) * 43) / 100;
			if (L(codCampo34) > (operaz + 1))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6255", codCampo34, L(codCampo34), operaz, "", cfDip);
		}
		// 6469 Se esiste questo campo e' obbligatorio il codice fiscale di un
		// familiare
		if (L("DB" + "001" + "035" + modulo) > 0) {
			// The scan covers every row, not only the row that holds 035.
			if (!esisteCFFamiliari(modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6469", "DB" + "001" + "035" + modulo, L("DB" + "001"
								+ "035" + modulo), "", "", cfDip);
			}
		}

		// Field 036 without 312 is reported here. Fields 037 and 038 are reported in the block
		// below, so each of the three gets its own 6107 message.
		if (dich.esisteCampo("DB" + "001" + "036" + modulo)) {
			if (!dich.esisteCampo("DB" + "001" + "312" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "036" + modulo, L("DB" + "001"
								+ "036" + modulo), "", "", cfDip);
			}
		}

		if (dich.esisteCampo("DB" + "001" + "312" + modulo)) {
			// 6363 La somma dei campi 036, 037 e 038 non puo' superare 1.200
			// Euro rapportati alla percentuale del campo 312
			if ((D("DB" + "001" + "036" + modulo) + D("DB" + "001" + "037"
					+ modulo) + D("DB" + "001" + "038" + modulo)) > (1200 * D("DB"
					+ "001" + "312" + modulo)) / 100) {
				rc = Diagnostici
						.DIA(rc, codGravConferma, codFiscDichiarante, "6363",
								"DB" + "001" + "036" + modulo,
								(D("DB" + "001" + "036" + modulo)
										+ D("DB" + "001" + "037" + modulo) + D("DB"
										+ "001" + "038" + modulo)), "", "",
								cfDip);
			}
		}
		if (!dich.esisteCampo("DB" + "001" + "312" + modulo)) {
			// 6107 I campi 037 e 038 non possono essere compilati se non e'
			// stato compilato il campo 312
			if (dich.esisteCampo("DB" + "001" + "037" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "037" + modulo, L("DB" + "001"
								+ "037" + modulo), "", "", cfDip);
			}
			if (dich.esisteCampo("DB" + "001" + "038" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6107", "DB" + "001" + "038" + modulo, L("DB" + "001"
								+ "038" + modulo), "", "", cfDip);
			}
		}
		// CONTROLLI CAMPI CON %
		// 6384 Il campo 040 non puo' superare 1840
		if (L("DB" + "001" + "040" + modulo) > 1840) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6384", "DB" + "001" + "040" + modulo, "", "", "", cfDip);
		}
		// 6385 La somma degli elementi richiesti nei campi 42,43,44 non
		// possono essere superiori a 991
		long canoniLocazioni = L("DB" + "001" + "042" + modulo)
				+ L("DB" + "001" + "043" + modulo) + L("DB" + "001" + "044"
				+ modulo);
		// The three fees are added and compared with the fixed limit of 991. The message is
		// attached to 042.
		if (canoniLocazioni > 991) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6385", "DB" + "001" + "042" + modulo, canoniLocazioni, "",
					"", cfDip);
		}

		// If the listed detrazioni add up to less than 034, field 046 is tested for a plausible
		// truncation and gets 1018. Otherwise 046 must equal 034 exactly, or 6364 is raised.
		long sommaDetr = 0;
		String codCampoCorrente = "";
		String valoreCampoCorrente = "";
		codCampoCorrente = "DB" + "001" + "046" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommaDetr = L("DB" + "001" + "035" + modulo)
				+ L("DB" + "001" + "036" + modulo) + L("DB" + "001" + "040"
				+ modulo) + L("DB" + "001" + "041" + modulo) + L("DB" + "001"
				+ "042" + modulo) + L("DB" + "001" + "051" + modulo);
		if (sommaDetr < L("DB" + "001" + "034" + modulo)) {
			long[] limitiDetr = restituisciLimitiTroncamento(L(codCampoCorrente),
					sommaDetr, 5, 0);
			if (limitiDetr != null) {
				// When both bounds are equal there is only one plausible truncated value, so only
				// one bound is reported. Otherwise the message reports the full range.
				if (limitiDetr[0] == limitiDetr[1]) // un solo troncamento
					// plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limitiDetr[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limitiDetr[0], limitiDetr[1], cfDip);
			}
		} else if (L("DB" + "001" + "046" + modulo) != L("DB" + "001" + "034"
				+ modulo)) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6364", "DB" + "001" + "046" + modulo, L("DB" + "001" + "046"
							+ modulo), L("DB" + "001" + "034" + modulo), "", cfDip);
		}

		if (L("DB" + "001" + "051" + modulo) > 150) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6506", "DB" + "001" + "051" + modulo, "", "", "", cfDip);
		}

		// 1019 Non devono essere compilati i campi 34 e 5 se il campo 65 vale
		// "A"
		if (dich.prendiValoreCampo("DB" + "001" + "065" + modulo).equals("A")) {
			// Check 1019 runs when 065 is "A". A single message is raised if either 005 or 034 is
			// present.
			if (dich.esisteCampo("DB" + "001" + "005" + modulo)
					|| dich.esisteCampo("DB" + "001" + "034" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"1019", "DB" + "001" + "065" + modulo, "", "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "068" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "067"
				+ modulo, cfDip, codGravConferma));

		// 6377 L'anno non puo' essere successivo al 2010
		if (dich.esisteCampo("DB" + "001" + "071" + modulo)) {
			if (D("DB" + "001" + "071" + modulo) > 2010) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6377", "DB" + "001" + "071" + modulo, S("DB" + "001"
								+ "071" + modulo), "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "073" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "005"
				+ modulo, cfDip, codGravConferma));

		codCampoCorrente = "DB" + "001" + "075" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "005"
				+ modulo, cfDip, codGravConferma));

		// Field 075 is reported with 6004 only when the declarant's fiscal code is not entirely
		// numeric.
		if (!Util.isNumericoAssoluto(codFiscDichiarante)) {
			if (dich.esisteCampo("DB" + "001" + "075" + modulo))
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6004", "DB" + "001" + "075" + modulo, S("DB" + "001"
								+ "075" + modulo), "", "", cfDip);
		}

		codCampoCorrente = "DB" + "001" + "076" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "001"
				+ modulo, cfDip, codGravConferma));

		codCampoCorrente = "DB" + "001" + "077" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "002"
				+ modulo, cfDip, codGravConferma));

		// 6472 Importo lavoro straordinario<= 6000
		if (L("DB" + "001" + "093" + modulo) > 6000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6472", "DB" + "001" + "093" + modulo, S("DB" + "001" + "093"
							+ modulo), "", "", cfDip);
		}

		// 6473 Se 96 diverso da vuoto 94 deve essere obbligatoriamente vuoto
		if (dich.esisteCampo("DB" + "001" + "096" + modulo)) {
			if (dich.esisteCampo("DB" + "001" + "094" + modulo)) {
				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6473", "DB" + "001" + "094" + modulo, S("DB" + "001" + "094"
								+ modulo), "", "", cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "095" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "094"
				+ modulo, cfDip, codGravConferma));

		// 6526 Verifica redditi precedenti attivita' <= 3000
		long sommaRedditi2008 = L("DB" + "001" + "097" + modulo)
				+ L("DB" + "001" + "098" + modulo);
		// The two pairs of income fields have different ceilings: 3000 for 097 + 098 and 6000 for
		// 099 + 100. Field 101 alone is also capped at 6000.
		if (sommaRedditi2008 > 3000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6526", "DB" + "001" + "097" + modulo, S("DB" + "001" + "097"
							+ modulo), sommaRedditi2008, "", cfDip);
		}
		long sommaRedditi2009 = L("DB" + "001" + "099" + modulo)
				+ L("DB" + "001" + "100" + modulo);
		if (sommaRedditi2009 > 6000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6527", "DB" + "001" + "099" + modulo, S("DB" + "001" + "099"
							+ modulo), sommaRedditi2009, "", cfDip);
		}

		long Redditi2010 = L("DB" + "001" + "101" + modulo);
		if (Redditi2010 > 6000) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6528", "DB" + "001" + "101" + modulo, S("DB" + "001" + "101"
							+ modulo), Redditi2010, "", cfDip);
		}
		codCampoCorrente = "DB" + "001" + "121" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "120"
				+ modulo, cfDip, codGravConferma));

		// 6529 Importo detassabile<=149,50
		if (L("DB" + "001" + "123" + modulo) > 149.5) {
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6529", "DB" + "001" + "123" + modulo, S("DB" + "001" + "123"
							+ modulo), "", "", cfDip);
		}
		// somma dei campi 120 e 122
		long sommaCompensi = L("DB" + "001" + "120" + modulo)
				+ L("DB" + "001" + "122" + modulo);
		// This is one more case with one unit of rounding. If 120 + 122 = 1000, then 124 may be at
		// most 1001.
		if (L("DB" + "001" + "124" + modulo) > sommaCompensi + 1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
					"6297", "DB" + "001" + "124" + modulo, S("DB" + "001" + "124"
							+ modulo), sommaCompensi, "", cfDip);

		codCampoCorrente = "DB" + "001" + "125" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, "DB" + "001" + "124"
				+ modulo, cfDip, codGravDatiIncoerenti));

		// 6377 L'anno non puo' essere successivo al 2010
		if (dich.esisteCampo(quadro, "001", "126", modulo)) {

			// The year in 126 is read as a double, so any value from 2011 upward raises 6377.
			if (D("DB" + "001" + "126" + modulo) >= 2011) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6377", "DB" + "001" + "126"
								+ modulo, S("DB" + "001" + "126" + modulo), "",
						"", cfDip);
			}
		}

		// Field 126 is accepted only when DA001010 is "Z" or "Z1". In every other case its mere
		// presence raises 6378.
		if (dich.esisteCampo(quadro, "001", "126", modulo)) {
			if (!S("DA" + "001" + "010" + modulo).equals("Z")
					&& !S("DA" + "001" + "010" + modulo).equals(
							"Z1")) {

				rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
						"6378", "DB" + "001" + "126" + modulo, S("DB" + "001"
								+ "126" + modulo), "", "", cfDip);
			}

		}

		// The checks in this block run only if some row filled 081 or 082. The absolute value of
		// 001076 plus 001077 is compared with the accumulated table total, using the POSITIVI and
		// NEGATIVI counts to work out the truncation bounds.
		if (sommaDB77_76.size() != 0) {
			String CFSostituto = "";
			String codice_campo = "";
			codice_campo = "DB" + "001" + "076";
			long valori[] = sommaDB77_76.leggiValori(CFSostituto, codice_campo);
			sommaDB77_76.inserisciValori(CFSostituto, codice_campo, valori);
			long diff76_77 = Math.abs(L(codice_campo + modulo)
					+ L("DB" + "001" + "077" + modulo));
			long[] limiti = this.restituisciLimitiTroncamento(diff76_77,
					valori[TabellaRiassuntivi11.IMPORTO],
					valori[TabellaRiassuntivi11.POSITIVI],
					valori[TabellaRiassuntivi11.NEGATIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici
					.DIA(rc, codGravConferma, codFiscDichiarante,
							"6501", codice_campo + modulo, diff76_77,
							limiti[0], "", "");
				else {
					rc = Diagnostici.DIA(rc, codGravConferma,
							codFiscDichiarante, "6501", codice_campo + modulo,
							diff76_77, limiti[0], limiti[1], "");
				}
			}
		}

		codCampoCorrente = "DB" + "001" + "107" + modulo;
		// If no row filled 113, the list falls back to the row-001 key, so tronca always receives
		// a field expression that is not empty.
		String sommatoriaCampi = sommatoria113.length() > 0 ? sommatoria113
				.toString() : sommatoria113.append("DB001113").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		// The tolerance grows by one unit for each possible row plus one. For example, if column
		// 113 reaches row 4, a difference of up to 5 is accepted before the truncation bounds are
		// worked out.
		tolleranza = numMaxRighiCol113 + 1;
		if (Math.abs(D("DB" + "001" + "107" + modulo) - somma113) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "108" + modulo;

		sommatoriaCampi = sommatoria114.length() > 0 ? sommatoria114.toString()
				: sommatoria114.append("DB001114").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol114 + 1;
		if (Math.abs(D("DB" + "001" + "108" + modulo) - somma114) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "109" + modulo;
		sommatoriaCampi = sommatoria115.length() > 0 ? sommatoria115.toString()
				: sommatoria115.append("DB001115").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol115 + 1;
		if (Math.abs(D("DB" + "001" + "109" + modulo) - somma115) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "110" + modulo;
		sommatoriaCampi = sommatoria116.length() > 0 ? sommatoria116.toString()
				: sommatoria116.append("DB001116").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol116 + 1;
		if (Math.abs(D("DB" + "001" + "110" + modulo) - somma116) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "111" + modulo;
		sommatoriaCampi = sommatoria117.length() > 0 ? sommatoria117.toString()
				: sommatoria117.append("DB001117").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol117 + 1;
		if (Math.abs(D("DB" + "001" + "111" + modulo) - somma117) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], "", cfDip);
				else
					rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,
							"1018", codCampoCorrente, valoreCampoCorrente,
							limiti[0], limiti[1], cfDip);
			}
		}
		// For the separate-taxation totals (127–130), the severity depends on assistenza. The
		// 113–117 checks above always use codGravConferma.
		int coderr = 0;
		if (assistenza)
			coderr = codGravConferma;
		else
			coderr = codGravDatiIncoerenti;

		codCampoCorrente = "DB" + "001" + "120" + modulo;
		sommatoriaCampi = sommatoria127.length() > 0 ? sommatoria127.toString()
				: sommatoria127.append("DB001127").toString();
		valoreCampoCorrente = S(codCampoCorrente);

		tolleranza = numMaxRighiCol127 + 1;
		if (Math.abs(D("DB" + "001" + "120" + modulo) - somma127) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "122" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria128.length() > 0 ? sommatoria128.toString()
				: sommatoria128.append("DB001128").toString();

		tolleranza = numMaxRighiCol128 + 1;
		if (Math.abs(D("DB" + "001" + "122" + modulo) - somma128) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		codCampoCorrente = "DB" + "001" + "124" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria129.length() > 0 ? sommatoria129.toString()
				: sommatoria129.append("DB001129").toString();

		tolleranza = numMaxRighiCol129 + 1;
		if (Math.abs(D("DB" + "001" + "124" + modulo) - somma129) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}

		codCampoCorrente = "DB" + "001" + "125" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommatoriaCampi = sommatoria130.length() > 0 ? sommatoria130.toString()
				: sommatoria130.append("DB001130").toString();

		tolleranza = numMaxRighiCol130 + 1;
		if (Math.abs(D("DB" + "001" + "125" + modulo) - somma130) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi,
					dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) // un solo troncamento plausibile
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							"", cfDip);
				else
					rc = Diagnostici.DIA(rc, coderr, codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0],
							limiti[1], cfDip);
			}
		}
		return rc;
	}

	/**
	 * Returns true as soon as any row up to numMaxRighi has 297, 301 or 308 filled. If numMaxRighi
	 * is 0, the loop does not run and the method returns false.
	 */
	private boolean esisteCFFamiliari(String modulo) {
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (dich.esisteCampo("DB", riga, "297", modulo))
				return true;
			if (dich.esisteCampo("DB", riga, "301", modulo))
				return true;
			if (dich.esisteCampo("DB", riga, "308", modulo))
				return true;
		}
		return false;
	}

}
