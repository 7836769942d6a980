/*
 * Checks quadro SF for one module. It first checks the tax code of row 1, then rows 2 to 6, each
 * only when present. Row checks cover payee data, the foreign state column, amounts, the
 * participation percentage and representative data. Each result is folded into rc through
 * Util.aggRc or d.DIA. At the end the count of rows found is added to totRighiSF and quadroSF is
 * set to 1.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSF extends Quadri770 {

	public QuadroSF(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB,
			int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
	}

	public int liquidaComponente(final String modulo, final Globali varGlob) {
		int rc = 0;
		final String quadro = "SF";
		String riga = "";
		String cfPerc = "";
		String quadroRiga = "";
		boolean esisteStato = false;
		int contatore = 0;
		// Field keys join the quadro, the row formatted by Util.formNum to three places, a
		// three-character column and the module.
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
		// esegui i controlli di congruenza su ciascuno dei righi
		for (int indriga = 2; indriga <= 6; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro + riga;
			cfPerc = this.S(quadroRiga + "001" + modulo);
			boolean esisteStatoEst = false;

			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// contatore counts only rows that exist, so filling rows 2 and 5 adds 2 to
				// totRighiSF.
				contatore++;
				String causale = "";
				causale = this.S(quadroRiga + "013" + modulo);
				// effettua i controlli anagrafici sul percipiente-azionista
				rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
				esisteStato = dich.esisteCampo(quadroRiga + "011" + modulo);

				// Se la causale corrisponde ad uno stato estero,
				// la colonna 11 (stato) è obbligatoria
				if (causale.equals("J") || causale.equals("Q") || causale.equals("R") || causale.equals("S") || causale.equals("U") || causale.equals("V") || causale.equals("W") || causale.equals("Y")) {
					esisteStatoEst = true;
				}
				if (!esisteStato && esisteStatoEst) {
					rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "6176", (quadroRiga + "011" + modulo), "", "", "", cfPerc);
				}

				String codCampo14 = quadroRiga + "014" + modulo;
				String codCampo15 = quadroRiga + "015" + modulo;
				double campo14 = this.D(codCampo14);
				double campo15 = this.D(codCampo15);
				// L'imponibile indicato nel rigo deve essere minore o uguale all'utile
				if (campo15 > campo14 + 0.1) {
					rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "6197", codCampo15, campo15, "", "", cfPerc);
				}
				boolean causaleW = false;
				if (causale.equals("W")) {
					causaleW = true;
				}
				// L'indicazione della % di partecipazione è dovuta in caso di causale W
				if (!causaleW && dich.esisteCampo(quadro, riga, "019", modulo)) {
					rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "6172", (quadroRiga + "019" + modulo), this.S(quadroRiga + "019" + modulo), "", "", cfPerc);
				}
				// Causale W needs a percentage in column 019 and no tax in column 017. Any other
				// causale must leave column 019 empty.
				if (causaleW) {
					if (!dich.esisteCampo(quadro, riga, "019", modulo)) {
						rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "6173", (quadroRiga + "019" + modulo), "", "", "", cfPerc);
					}
					if (dich.esisteCampo(quadro, riga, "017", modulo)) {
						rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "6174", (quadroRiga + "017" + modulo), this.S(quadroRiga + "017" + modulo), "", "", cfPerc);
					}
				} else {
					String codCampo17 = quadroRiga + "017" + modulo;
					// In tutti gli altri casi l'imposta determinata deve essere congrua
					double operaz = Util.arrotondaDecimali(((this.D(codCampo14) - this.D(codCampo15)) * this.D(quadroRiga + "016" + modulo)) / 100.0, 2);
					double campo17 = this.D(codCampo17);
					if (Util.isDiffMaggioreDi1(campo17, operaz)) {
						rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "1018", codCampo17, campo17, operaz, "", cfPerc);
					}
				}

				// Le imposte esigibili non possono essere superiori alle imposte sostitutive
				if (this.D(quadroRiga + "018" + modulo) > this.D(quadroRiga + "017" + modulo) + 0.1) {
					rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "6198", (quadroRiga + "018" + modulo), this.S(quadroRiga + "018" + modulo), "", "", cfPerc);
				}

				final String[] colsRappr = { "020", "021", "022", "023", "024", "025", "026", "027", "028", "029", "030" };
				// Representative data in columns 020 to 030 is checked only when at least one of
				// those columns is filled.
				if (this.dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
					rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga, colsRappr, modulo, cfPerc));
				}


			}
		}
		varGlob.addizionaImporto("totRighiSF", contatore);
		varGlob.scriviImporto("quadroSF", 1.0);
		return rc;

	}

}
