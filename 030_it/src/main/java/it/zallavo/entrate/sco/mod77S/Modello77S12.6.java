package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;

/**
 * Per-module checks on the DB section of the declaration, built on Modello77012; every failed
 * check is reported through d.DIA and folded into the running return code.
 */
public class Modello77S12 extends Modello77012 {
	private String cfDip = "";
	int numMaxRighi = 0;
	protected TabellaRiassuntivi12 sommaDB205_204;

	private boolean isRichAccert = false;

	/**
	 * Runs the row-level checks on every DB row of one module, then the row-001 checks, then
	 * compares the row-001 totals with the sums built from the rows. Returns the return code
	 * accumulated from every reported condition.
	 */
	private int liquidaDBFiscali(String modulo) {
		final String quadro = "DB";
		int rc = 0;
		StringBuffer sommatoria307 = new StringBuffer(90);
		StringBuffer sommatoria308 = new StringBuffer(90);
		StringBuffer sommatoria309 = new StringBuffer(90);
		StringBuffer sommatoria310 = new StringBuffer(90);
		StringBuffer sommatoria311 = new StringBuffer(90);
		StringBuffer sommatoria358 = new StringBuffer(90);
		StringBuffer sommatoria359 = new StringBuffer(90);
		StringBuffer sommatoria360 = new StringBuffer(90);
		StringBuffer sommatoria361 = new StringBuffer(90);
		boolean esisteRigo1 = false;
		boolean conguagli = false;
		boolean tassazioneSeparata = false;
		boolean titoloImposta = false, titoloImpostaAll = false;
		boolean redditoEstero = false;
		boolean conguagliAll = false;
		boolean tassazioneSeparataAll = false;
		boolean redditoEsteroAll = false;
		boolean straordinariAll = false;
		boolean straordinari = false;
		double somma358 = 0d, somma359 = 0d, somma360 = 0d, somma361 = 0d;
		double somma307 = 0d, somma308 = 0d, somma309 = 0d, somma310 = 0d, somma311 = 0d;
		Dichiarazione77S12 dichS = (Dichiarazione77S12) this.dich;
		// numMaxRighi is a field rather than a local because esisteCFFamiliari reads it later in
		// this same call; it must be set before that call.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		// A fresh table on every call, so amounts from fields 209 and 210 of one module never
		// carry into another module's check against DB001204.
		sommaDB205_204 = new TabellaRiassuntivi12();
		int tolleranza = 0;
		int numMaxRighiCol307 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "307", modulo);
		int numMaxRighiCol308 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "308", modulo);
		int numMaxRighiCol309 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "309", modulo);
		int numMaxRighiCol310 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "310", modulo);
		int numMaxRighiCol311 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "311", modulo);
		int numMaxRighiCol358 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "358", modulo);
		int numMaxRighiCol359 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "359", modulo);
		int numMaxRighiCol360 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "360", modulo);
		int numMaxRighiCol361 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "361", modulo);
		boolean prevCompl = false;
		// When field 125 of row 001 is present, no row is reported for having field 126.
		if(this.dich.esisteCampo(quadro, "001", "125", modulo))
			prevCompl=true;
		// Rows run from 1 to numMaxRighi inclusive; a module with no DB rows skips this loop, and
		// then each summation falls back to the single row-001 field below.
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			// Row numbers are padded to three digits, so row 7 gives "007" and field keys look
			// like "DB007115".
			String riga = Util.formNum(3, indriga);
			String quadroRiga = quadro + riga;
			if(!prevCompl && this.dich.esisteCampo(quadro, riga, "126", modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6350", quadro+riga+"126" + modulo, 
						S(quadro+riga+"126" + modulo), "", "", this.cfDip);
			// Each group sets two flags: the per-row one is reset on every row, the "All" one
			// stays true once any row has the group. The "All" flags feed the checks after the
			// loop.
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "115", "116", "117" }, modulo)) {
				redditoEsteroAll = true;
				redditoEstero = true;
			} else {
				redditoEstero = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga,
					new String[] { "206", "207", "208", "209", "210", "211", "212", "213", "214", "215", "216", "217",
							"218", "219", "220" }, modulo)) {
				conguagliAll = true;
				conguagli = true;
			} else {
				conguagli = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "256", "257", "258", "259", "260", "261" },
					modulo)) {
				straordinariAll = true;
				straordinari = true;
			} else {
				straordinari = false;
			}		
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "306", "307", "308", "309", "310", "311", "A12", "B12", "313"},
					modulo)) {
				titoloImpostaAll = true;
				titoloImposta = true;
			} else {
				titoloImposta = false;
			}

			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "358", "359", "360", "361", "362", "363", "364" },
					modulo)) {
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			} else {
				tassazioneSeparata = false;
			}
			// Only row 1 can set esisteRigo1; later rows that carry the same groups never do.
			if (indriga == 1 && (conguagli || tassazioneSeparata || straordinari || redditoEstero || titoloImposta)) {
				esisteRigo1 = true;
			}
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "115", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "115" + modulo,
							S(quadro + riga + "115" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "116", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "116" + modulo,
							S(quadro + riga + "116" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "117", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "117" + modulo,
							S(quadro + riga + "117" + modulo), "", "", this.cfDip);
				// A value above 2011 in field 115 is reported with the incoherent-data severity
				// rather than the confirmation one.
				if (L(quadro + riga + "115" + modulo) > 2011)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351",
							quadro + riga + "115" + modulo, S(quadro + riga + "115" + modulo), "", "", this.cfDip);
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "117" + modulo, quadroRiga + "116" + modulo, cfDip,codGravConferma));
				if (dich.esisteCampo(quadro, riga, "130", modulo) && !dich.esisteCampo("DB001129" + modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6524",
							quadro + riga + "130" + modulo, S(quadro + riga + "130" + modulo), "", "", this.cfDip);
				// A code of 8 in field 207 excludes every other field of the 206-220 group on the
				// same row.
				if (I(quadro + riga + "207" + modulo) == 8
						&& dich.esisteAlmenoUnCampo(quadro, riga,
								new String[] { "206", "208", "209", "210", "211", "212", "213", "214", "215", "216",
										"217", "218", "219", "220" },
								modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6491", quadro + riga + "207" + modulo,
							S(quadro + riga + "207" + modulo), "", "", this.cfDip);
				// Field 206 is required whenever the group is filled, except when field 207 holds
				// 8.
				if (conguagli && !this.dich.esisteCampo(quadro, riga, "206", modulo)
						&& I(quadro + riga + "207" + modulo) != 8)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6269", quadro + riga + "206" + modulo,
							S(quadro + riga + "206" + modulo), "", "", this.cfDip);
				// Fields 206, 256, 313 and 364 may not repeat the declarant's own tax code.
				if (dich.esisteCampo(quadro, riga, "206", modulo)
						&& S(quadro + riga + "206" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272",
							quadro + riga + "206" + modulo, S(quadro + riga + "206" + modulo), "", "", this.cfDip);
				rc = Util.aggRc(rc, superioreA(quadroRiga + "212" + modulo, quadroRiga + "211" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "214" + modulo, quadroRiga + "213" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "216" + modulo, quadroRiga + "215" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "219" + modulo, quadroRiga + "218" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "220" + modulo, quadroRiga + "217" + modulo, this.cfDip,codGravConferma));
				if (straordinari && !this.dich.esisteCampo(quadro, riga, "256", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "256" + modulo,
							S(quadro + riga + "256" + modulo), "", "", this.cfDip);
				if (this.dich.esisteCampo(quadro, riga, "256", modulo)
						&& S(quadro + riga + "256" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272",
							quadro + riga + "256" + modulo, S(quadro + riga + "256" + modulo), "", "", this.cfDip);
				// Fields 257, 258 and 259 of each row are also bounded by the row-001 fields 251,
				// 252 and 253.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "257" + modulo, quadro + "001" + "251" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "258" + modulo, quadro + "001" + "252" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "259" + modulo, quadroRiga + "258" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "259" + modulo, quadro + "001" + "253" + modulo, this.cfDip,codGravConferma));
				if (L(quadroRiga + "257" + modulo) > 6000)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472",
							quadroRiga + "257" + modulo, S(quadroRiga + "257" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadroRiga + "258" + modulo)
						&& dich.esisteCampo(quadroRiga + "260" + modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473",
							quadroRiga + "258" + modulo, S(quadroRiga + "258" + modulo), "", "", this.cfDip);
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "310" + modulo, quadroRiga + "308" + modulo, cfDip,codGravDatiIncoerenti));
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "311" + modulo, quadroRiga + "309" + modulo, cfDip,codGravDatiIncoerenti));

				if (I(quadroRiga + "306" + modulo) == 3 && !this.dich.esisteCampo(quadro, riga, "A12", modulo)
						&& !this.dich.esisteCampo(quadro, riga, "B12", modulo)) {
					// tipologia = 3 senza A12 né B12
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6320",
							quadro + riga + "A12" + modulo, S(quadro + riga + "A12" + modulo), "", "", this.cfDip);
				}
				if (dich.esisteCampo(quadro, riga, "313", modulo)
						&& S(quadro + riga + "313" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272",
							quadro + riga + "313" + modulo, S(quadro + riga + "313" + modulo), "", "", this.cfDip);
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "361" + modulo, quadroRiga + "360" + modulo, cfDip,codGravDatiIncoerenti));
				if (tassazioneSeparata && !this.dich.esisteCampo(quadro, riga, "359", modulo)
						&& !this.dich.esisteCampo(quadro, riga, "358", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012",
							quadro + riga + "359" + modulo, S(quadro + riga + "359" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "364", modulo)
						&& S(quadro + riga + "364" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272",
							quadro + riga + "364" + modulo, S(quadro + riga + "364" + modulo), "", "", this.cfDip);

				// The +1 leaves a one-unit margin for rounding: with 359 = 100 and 358 = 50, field
				// 362 is reported only from 152 upward.
				long somma;
				somma = this.L(quadroRiga + "359" + modulo) + this.L(quadroRiga + "358" + modulo);
				if (L(quadroRiga + "362" + modulo) > somma + 1)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6275",
							quadroRiga + "362" + modulo, S(quadroRiga + "362" + modulo), somma, "", this.cfDip);

				if (this.dich.esisteCampo(quadroRiga + "362" + modulo)
						&& !this.dich.esisteCampo(quadroRiga + "363" + modulo))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
							quadroRiga + "363" + modulo, S(quadroRiga + "363" + modulo), "", "", this.cfDip);
				// Here 2011 itself is already reported (>=), while field 115 above is reported
				// only from 2012.
				if (I(quadroRiga + "363" + modulo) >= 2011)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6353",
							quadroRiga + "363" + modulo, S(quadroRiga + "363" + modulo), "", "", this.cfDip);
				// Fields 209 and 210 each add their amount to the one key DB001204, counted as a
				// positive item; the total is checked against field 204 after the loops.
				if (this.dich.esisteCampo(quadro + riga + "209" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_DB205_204 = "DB001204";
					valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + riga + "209" + modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;
					sommaDB205_204.aggiornaValori(CFSostituto, codice_campo_DB205_204, valori);
				}
				if (this.dich.esisteCampo(quadro + riga + "210" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_DB205_204 = "DB001204";
					valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + riga + "210" + modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;
					sommaDB205_204.aggiornaValori(CFSostituto, codice_campo_DB205_204, valori);
				}

				// Each summation gets a "+" while the row number is still within the last row
				// holding that column. For 307 to 358 the test is <=, so the last term also gets a
				// trailing "+"; for 359 to 361 it is <, so the last term does not.
				if (dich.esisteCampo(quadro, riga, "307", modulo)) {
					sommatoria307.append(quadro).append(riga).append("307");
					if (indriga <= numMaxRighiCol307)
						sommatoria307.append("+");
					// The double sums follow the row values and are compared with the row-001
					// totals after the loop.
					somma307 += D(quadro + riga + "307" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "308", modulo)) {
					sommatoria308.append(quadro).append(riga).append("308");
					if (indriga <= numMaxRighiCol308)
						sommatoria308.append("+");
					somma308 += D(quadro + riga + "308" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "309", modulo)) {
					sommatoria309.append(quadro).append(riga).append("309");
					if (indriga <= numMaxRighiCol309)
						sommatoria309.append("+");
					somma309 += D(quadro + riga + "309" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "310", modulo)) {
					sommatoria310.append(quadro).append(riga).append("310");
					if (indriga <= numMaxRighiCol310)
						sommatoria310.append("+");
					somma310 += D(quadro + riga + "310" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "311", modulo)) {
					sommatoria311.append(quadro).append(riga).append("311");
					if (indriga <= numMaxRighiCol311)
						sommatoria311.append("+");
					somma311 += D(quadro + riga + "311" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "358", modulo)) {
					sommatoria358.append(quadro).append(riga).append("358");
					if (indriga <= numMaxRighiCol358)
						sommatoria358.append("+");
					somma358 += D(quadro + riga + "358" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "359", modulo)) {
					sommatoria359.append(quadro).append(riga).append("359");
					if (indriga < numMaxRighiCol359)
						sommatoria359.append("+");
					somma359 += D(quadro + riga + "359" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "360", modulo)) {
					sommatoria360.append(quadro).append(riga).append("360");
					if (indriga < numMaxRighiCol360)
						sommatoria360.append("+");
					somma360 += D(quadro + riga + "360" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "361", modulo)) {
					sommatoria361.append(quadro).append(riga).append("361");
					if (indriga < numMaxRighiCol361)
						sommatoria361.append("+");
					somma361 += D(quadro + riga + "361" + modulo);
				}
			}
		}
		// Groups filled only on rows after row 1, with row 1 empty, are reported once per module
		// with fixed severity 16 against the section as a whole.
		if (!esisteRigo1) {
			if (conguagliAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6061", quadro + "      " + modulo, "",
						"", "", this.cfDip);
			if (tassazioneSeparataAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6062",
						quadro + "      " + modulo, "", "", "", this.cfDip);
			if (redditoEsteroAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6063",
						quadro + "      " + modulo, "", "", "", this.cfDip);
			if (straordinariAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6471", quadro + "      " + modulo, "", "", "",
						this.cfDip);
			if (titoloImpostaAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6470", quadro + "      " + modulo, "", "", "",
						this.cfDip);
		}
		// The day counts in fields 003 and 004 may not add up to more than 365.
		long sommaGG = L(quadro + "001" + "003" + modulo) + L(quadro + "001" + "004" + modulo);
		if (sommaGG > 365)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6208",
					quadro + "001" + "003" + modulo, "", "", "", this.cfDip);
		if (dich.esisteCampo(quadro+"001"+"008"+modulo) && L(quadro + "001" + "008" + modulo) > L(quadro + "001" + "006" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6083", quadro + "001" + "008" + modulo, "", "", "",
					this.cfDip);
		if (dich.esisteCampo(quadro+"001"+"012"+modulo) && L(quadro + "001" + "012" + modulo) > L(quadro + "001" + "011" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6081", quadro + "001" + "012" + modulo, "", "", "",
					this.cfDip);
		// The three arrays are matched by index: field codiceCampo[i] may not be larger than
		// codiceCampoNonSuperiore[i], otherwise codiceErrore[i] is reported. The arrays must keep
		// the same length and order.
		String[] codiceCampo = { "001" + "014", "001" + "015", "001" + "017", "001" + "018", "001" + "020",
				"001" + "025" };
		String[] codiceCampoNonSuperiore = { "001" + "005", "001" + "006", "001" + "010", "001" + "011",
				"001" + "010", "001" + "024" };
		String[] codiceErrore = { "6036", "6038", "6046",
				"6050", "6067", "6069" };
		for (int i = 0; i < codiceCampo.length; i++) {
			if (L(quadro + codiceCampo[i] + modulo) > L(quadro + codiceCampoNonSuperiore[i] + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, codiceErrore[i], quadro + codiceCampo[i] + modulo, "", "",
						"", this.cfDip);
		}
		// Each total may go one unit over the sum of its two parts before it is reported.
		long somma;
		somma = L(quadro + "001" + "007" + modulo) + L(quadro + "001" + "008" + modulo);
		if (L(quadro + "001" + "016" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6165", quadro + "001" + "016" + modulo,
					S(quadro + "001" + "016" + modulo), "", "", this.cfDip);
		somma = L(quadro + "001" + "009" + modulo) + L(quadro + "001" + "012" + modulo);
		if (L(quadro + "001" + "019" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6150", quadro + "001" + "019" + modulo,
					S(quadro + "001" + "019" + modulo), "", "", this.cfDip);
		somma = L(quadro + "001" + "021" + modulo) + L(quadro + "001" + "022" + modulo);
		if (L(quadro + "001" + "023" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6008", quadro + "001" + "023" + modulo,
					S(quadro + "001" + "023" + modulo), "", "", this.cfDip);

		// The 43% limit on field 101 is skipped when DA001010 holds Z or Z1.
		if (!S("DA" + "001" + "010" + modulo).equals("Z")  && !S("DA" + "001" + "010" + modulo).equals("Z1"))
		{

			String codCampo01 = quadro + "001" + "001" + modulo;
			String codCampo02 = quadro + "001" + "002" + modulo;
			String codCampo101 = quadro + "001" + "101" + modulo;

			// 43% della somma dei campi 001 e 002
			long operaz = (L(codCampo01) + L(codCampo02)) * 43 / 100;

			if(L(codCampo101) > (operaz + 1))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6255", codCampo101, L(codCampo101), operaz, "", this.cfDip);
		}
		// Field 102 needs at least one DB row that carries field 702, 706 or 714.
		if (L(quadro + "001" + "102" + modulo) > 0 && !esisteCFFamiliari(modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6469", quadro + "001" + "102" + modulo,
					L(quadro + "001" + "102" + modulo), "", "", this.cfDip);

		}
		if (dich.esisteCampo(quadro + "001" + "103" + modulo)
				&& !dich.esisteCampo(quadro + "001" + "719" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", quadro + "001" + "103" + modulo,
					L(quadro + "001" + "103" + modulo), "", "", this.cfDip);
		// The sum of fields 103, 104 and 105 may be at most twelve times field 719: with 719 = 10
		// the limit is 120.
		if (dich.esisteCampo(quadro + "001" + "719" + modulo)
				&& (D(quadro + "001" + "103" + modulo) + D(quadro + "001" + "104" + modulo) + D(quadro + "001" + "105" + modulo)
						) > (1200.0 * D(quadro + "001" + "719" + modulo))
						/ 100)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6363",
					quadro + "001" + "103" + modulo,
					(D(quadro + "001" + "103" + modulo) + D(quadro + "001" + "104" + modulo)
							+ D(quadro + "001" + "105" + modulo)
							), "", "", this.cfDip);
		// Without field 719, each of 103, 104 and 105 that is present is reported on its own.
		if (!dich.esisteCampo(quadro + "001" + "719" + modulo)) {
			if (dich.esisteCampo(quadro + "001" + "104" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
						quadro + "001" + "104" + modulo, L(quadro + "001" + "104" + modulo), "", "", this.cfDip);
			if (dich.esisteCampo(quadro + "001" + "105" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
						quadro + "001" + "105" + modulo, L(quadro + "001" + "105" + modulo), "", "", this.cfDip);
		}

		String codCampoCorrente, valoreCampoCorrente;
		long[] limitiDetr;

		if (L(quadro + "001" + "107" + modulo) > 1840)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6384", quadro + "001" + "107" + modulo, "", "", "",
					this.cfDip);
		long canoniLocazioni = L(quadro + "001" + "109" + modulo) + L(quadro + "001" + "110" + modulo)
				+ L(quadro + "001" + "111" + modulo);
		if (canoniLocazioni > 991)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6385", quadro + "001" + "109" + modulo,
					canoniLocazioni, "", "", this.cfDip);

		long sommaDetr;
		codCampoCorrente = quadro + "001" + "113" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		sommaDetr = L(quadro + "001" + "102" + modulo) + L(quadro + "001" + "103" + modulo)
				+ L(quadro + "001" + "107" + modulo) + L(quadro + "001" + "108" + modulo)
				+ L(quadro + "001" + "109" + modulo) + L(quadro + "001" + "118" + modulo);
		// If the deductions add up to less than field 101, field 113 is checked against their sum
		// within the limits from restituisciLimitiTroncamento; otherwise field 113 must equal
		// field 101 exactly.
		if (sommaDetr < L(quadro + "001" + "101" + modulo)) {
			limitiDetr = restituisciLimitiTroncamento(L(quadro + "001" + "113" + modulo), sommaDetr, 5L, 0L);
			if (limitiDetr != null) {
				// Equal limits are reported as a single value, different ones as a range.
				if (limitiDetr[0] == limitiDetr[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limitiDetr[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limitiDetr[0], limitiDetr[1], this.cfDip);
			}
		} else if (L(quadro + "001" + "113" + modulo) != L(quadro + "001" + "101" + modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6364", quadro + "001" + "113" + modulo,
					L(quadro + "001" + "113" + modulo), L(quadro + "001" + "101" + modulo), "", this.cfDip);
		}

		if (L(quadro + "001" + "118" + modulo) > 142)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6506", quadro + "001" + "118" + modulo, "", "", "",
					this.cfDip);

		// Code A in field 133 rules out fields 005 and 101 of row 001.
		if(dich.prendiValoreCampo(quadro + "001" + "133" + modulo).equals("A")
				&& (dich.esisteCampo(quadro + "001" + "005" + modulo) || dich.esisteCampo(quadro + "001" + "101" + modulo))){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", quadro + "001" + "133" + modulo, "", "", "", cfDip);
		}


		codCampoCorrente = quadro + "001" + "140" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "139" + modulo, cfDip,codGravConferma));

		// Each pass overwrites isRichAccert, so after the loop it holds the result of the last
		// row, numMaxRighi, alone; with no rows it keeps the value left by the previous call
		// (false on a fresh instance).
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			Util.formNum(3, indriga);
			isRichAccert =  isAnnotazionePresente("AJ", indriga, indriga, modulo) ||
					isAnnotazionePresente("BC", indriga, indriga, modulo) ||
					isAnnotazionePresente("BM", indriga, indriga, modulo);
		}
		// Field 142 is reported unless the last row checked above carries one of the annotations
		// AJ, BC or BM.
		if(dich.esisteCampo(quadro + "001" + "142" + modulo) && !isRichAccert ) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6017", quadro + "001" + "142" + modulo,
					S(quadro + "001" + "142" + modulo), "", "", this.cfDip);
		}

		if(dich.esisteCampo(quadro + "001" + "143" + modulo) && D(quadro + "001" + "143" + modulo) > 2011) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6377", quadro + "001" + "143" + modulo,
					S(quadro + "001" + "143" + modulo), "", "", this.cfDip);
		}

		codCampoCorrente = quadro + "001" + "201" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "005" + modulo, cfDip,codGravConferma));
		codCampoCorrente = quadro + "001" + "203" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "005" + modulo, cfDip,codGravConferma));
		// Field 203 is reported when the declarant's tax code is not entirely numeric.
		if (!Util.isNumericoAssoluto(codFiscDichiarante)) {
			if (dich.esisteCampo(quadro + "001" + "203" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6004",
						quadro + "001" + "203" + modulo, S(quadro + "001" + "203" + modulo), "", "", this.cfDip);
		}
		codCampoCorrente = quadro + "001" + "204" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "001" + modulo, cfDip,codGravConferma));
		codCampoCorrente = quadro + "001" + "205" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "002" + modulo, cfDip,codGravConferma));
		if (L(quadro + "001" + "251" + modulo) > 6000)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472",
					quadro + "001" + "251" + modulo,
					S(quadro + "001" + "251" + modulo), "", "", this.cfDip);

		if (dich.esisteCampo(quadro + "001" + "254" + modulo) && dich.esisteCampo(quadro + "001" + "252" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473",
					quadro + "001" + "254" + modulo, S(quadro + "001" + "254" + modulo), "", "", this.cfDip);
		codCampoCorrente = quadro + "001" + "253" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "252" + modulo, cfDip,codGravConferma));

		codCampoCorrente = quadro + "001" + "352" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "351" + modulo, cfDip,codGravConferma));

		if (L(quadro + "001" + "354" + modulo) > 142)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6529",
					quadro + "001" + "354" + modulo,
					S(quadro + "001" + "354" + modulo), "", "", this.cfDip);

		long sommaCompensi = L(quadro + "001" + "351" + modulo) + L(quadro + "001" + "353" + modulo);
		if (L(quadro + "001" + "355" + modulo) > sommaCompensi + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6297",
					quadro + "001" + "355" + modulo,
					S(quadro + "001" + "355" + modulo), sommaCompensi, "", this.cfDip);

		codCampoCorrente = quadro + "001" + "356" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "355" + modulo, cfDip,codGravDatiIncoerenti));

		if( dich.esisteCampo(quadro,"001","357",modulo) && D(quadro + "001" + "357" + modulo) >= 2012)			{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6377",
					quadro + "001" + "357" + modulo,
					S(quadro + "001" + "357" + modulo), "", "", this.cfDip);
		}

		if(dich.esisteCampo(quadro,"001","357",modulo)
				&& !S("DA" + "001" + "010" + modulo).equals("Z")  &&  !S("DA" + "001" + "010" + modulo).equals("Z1")){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6378",
					quadro + "001" + "357" + modulo,
					S(quadro + "001" + "357" + modulo), "", "", this.cfDip);
		}


		// The table gets entries only from rows with 209 or 210, so with neither present the
		// DB001204 check does not run.
		if (sommaDB205_204.size() != 0) {
			String CFSostituto = "";
			String codice_campo = "";
			codice_campo = "DB001204";
			long[] valori = sommaDB205_204.leggiValori(CFSostituto, codice_campo);
			sommaDB205_204.inserisciValori(CFSostituto, codice_campo, valori);
			// The sum inside abs is L(DB001204) + L(DB001205), an addition, and this value is
			// checked against the amount gathered from fields 209 and 210. Neither key has the
			// module in it except through the appended modulo.
			long diff204_205 = Math
					.abs(L(codice_campo + modulo) + L(quadro + "001" + "205" + modulo));
			long[] limiti = restituisciLimitiTroncamento(diff204_205, valori[TabellaRiassuntivi12.IMPORTO],
					valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", codice_campo + modulo,
							diff204_205, limiti[0], "", "");
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", codice_campo + modulo,
							diff204_205, limiti[0], limiti[1], "");
			}
		}
		codCampoCorrente = quadro + "001" + "301" + modulo;
		// An empty summation falls back to the matching row-001 field, so tronca always gets an
		// expression.
		String sommatoriaCampi = (sommatoria307.length() > 0) ? sommatoria307.toString()
				: sommatoria307.append(quadro + "001" + "307").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		// The allowed difference grows with the number of rows: with values in three rows of
		// column 307 the total may differ by up to 4 before tronca is called.
		tolleranza = numMaxRighiCol307 + 1;
		if (Math.abs(D(quadro + "001" + "301" + modulo) - somma307) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "302" + modulo;
		sommatoriaCampi = (sommatoria308.length() > 0) ? sommatoria308.toString()
				: sommatoria308.append(quadro + "001" + "308").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol308 + 1;
		if (Math.abs(D(quadro + "001" + "302" + modulo) - somma308) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);

			}
		}
		codCampoCorrente = quadro + "001" + "303" + modulo;
		sommatoriaCampi = (sommatoria309.length() > 0) ? sommatoria309.toString()
				: sommatoria309.append("DB00309").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol309 + 1;
		if (Math.abs(D(quadro + "001" + "303" + modulo) - somma309) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "304" + modulo;
		sommatoriaCampi = (sommatoria310.length() > 0) ? sommatoria310.toString()
				: sommatoria310.append(quadro + "001" + "310").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol310 + 1;
		if (Math.abs(D(quadro + "001" + "304" + modulo) - somma310) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "305" + modulo;
		sommatoriaCampi = (sommatoria311.length() > 0) ? sommatoria311.toString()
				: sommatoria311.append(quadro + "001" + "311").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol311 + 1;
		if (Math.abs(D(quadro + "001" + "305" + modulo) - somma311) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		// Determinazione del tipo di errore
		int coderr = 0;
		// The totals of the 358 to 361 columns use the confirmation severity under assistenza and
		// the incoherent-data one otherwise; the 307 to 311 totals above always use the
		// confirmation severity.
		if (assistenza)
			coderr = codGravConferma;
		else
			coderr = codGravDatiIncoerenti;
		codCampoCorrente = quadro + "001" + "351" + modulo;
		sommatoriaCampi = (sommatoria358.length() > 0) ? sommatoria358.toString()
				: sommatoria358.append(quadro + "001" + "358").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol358 + 1;
		if (Math.abs(D(codCampoCorrente) - somma358) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "353" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria359.length() > 0) ? sommatoria359.toString()
				: sommatoria359.append(quadro + "001" + "359").toString();
		tolleranza = numMaxRighiCol359 + 1;
		if (Math.abs(D(codCampoCorrente) - somma359) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "355" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria360.length() > 0) ? sommatoria360.toString()
				: sommatoria360.append(quadro + "001" + "360").toString();
		tolleranza = numMaxRighiCol360 + 1;
		if (Math.abs(D(codCampoCorrente) - somma360) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "356" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria361.length() > 0) ? sommatoria361.toString()
				: sommatoria361.append(quadro + "001" + "361").toString();
		tolleranza = numMaxRighiCol361 + 1;
		if (Math.abs(D(codCampoCorrente) - somma361) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		return rc;
	}

	/**
	 * True as soon as any DB row from 1 to numMaxRighi of this module has field 702, 706 or 714;
	 * false when there are no rows. It relies on numMaxRighi having been set by liquidaDBFiscali.
	 */
	private boolean esisteCFFamiliari(String modulo) {
		String riga;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			riga = Util.formNum(3, indriga);
			if (this.dich.esisteCampo("DB", riga, "702", modulo) || this.dich.esisteCampo("DB", riga, "706", modulo)
					|| this.dich.esisteCampo("DB", riga, "714", modulo))
				return true;

		}
		return false;
	}

}
