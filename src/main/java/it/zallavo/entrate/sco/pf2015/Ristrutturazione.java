/*
 * Builds the field codes of one row from the quadro, the row and the module, then checks in
 * liquidaComponente how the row's year, period, box, code, redetermination, instalment counts and
 * total fit together, calling DIA with a code for each failed rule. Severity is 16, or
 * BLOCCANTE_NO_BP for quadro RP. liquidaComponente repoints codice and may overwrite eta, so a
 * second call on the same object reads other fields.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class Ristrutturazione extends Riga {

	private int eta;
	private String anno;
	private String periodo2006;
	private String casella;
	private String codice;
	private String annoRideterminazione;
	private String rideterminazione;
	private String rate5;
	private String rate10;
	private String totaleImporto;
	private String nOrdine;

	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, int indmod, int eta) {
		super(d, doc, quadro, indriga, indmod);

		// Each field code is the quadro, the row formatted by formNum to width 3, a
		// three-character column tag, and the module formatted to width 8.
		String riga = Util.formNum(3, nRiga);
		String mod = Util.formNum(8, nMod);
		this.eta = eta;
		anno = quadro + riga + "001" + mod;
		periodo2006 = quadro + riga + "002" + mod;
		casella = quadro + riga + "004" + mod;
		codice = quadro + riga + "005" + mod;
		annoRideterminazione = quadro + riga + "006" + mod;
		rideterminazione = quadro + riga + "007" + mod;

		// In RP the instalment columns are A08 and B08; elsewhere they are B08 and C08, so B08
		// means ten instalments in RP but five elsewhere.
		rate5 = quadro.equals("RP") ? quadro + riga + "A08" + mod : quadro
				+ riga + "B08" + mod;

		rate10 = quadro.equals("RP") ? quadro + riga + "B08" + mod : quadro
				+ riga + "C08" + mod;

		// For RP the total amount is read from quadro MP, not from RP.
		if (quadro.equals("RP")) {
			totaleImporto = "MP" + riga + "009" + mod;
		} else {
			totaleImporto = quadro + riga + "009" + mod;
		}

		nOrdine = quadro + riga + "010" + mod;
	}

	public
	Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod) {
		this(d, doc, quadro, indriga, indmod, 0);
	}

	protected void liquidaComponente() {
		int rcAppoBloK = 16;
		
		if(quadro.equals("RP")){
			rcAppoBloK = d.getInf().BLOCCANTE_NO_BP;
		}
		
		if (L(anno) == 0) {
			DIA(rcAppoBloK,"1016",anno,"","");
		}

		// The period field must be filled when anno is 2012, or when anno is 2006 and casella is
		// not 3.
		if (((L(anno) == 2006) && (L(casella) != 3)) || (L(anno) == 2012)) {
			if (L(periodo2006) == 0) {
				DIA(d.getInf().CONFERMA,"1016",periodo2006,"","");
			}
		}
		
		if ((L(anno) == 2013) || (L(anno) == 2014)) {
			if (! (L(periodo2006) == 0 || L(periodo2006) == 4)) {
				DIA(d.getInf().CONFERMA,"1594",periodo2006,"","");
			}
		}

		if (L(anno) == 2006 && L(casella) == 3 && L(periodo2006) != 0) {
			DIA(d.getInf().CONFERMA,"1596",anno,"","");
		}

		// For any other year, periodo2006 must stay zero.
		if (L(anno) != 2006 && L(anno) != 2012 && L(anno) != 2013 && L(anno) != 2014 && L(periodo2006) != 0) {
			DIA(d.getInf().CONFERMA,"1598",anno,"","");
		}

		if (!Util.isData1minoreUgualeData2(S(anno), S(annoRideterminazione))) {
			DIA(d.getInf().CONFERMA,"1597",annoRideterminazione, S(annoRideterminazione),"");
		}

		if (L(anno) >= 2007) {
			if (L(casella) == 3) {
				DIA(d.getInf().CONFERMA,"1012",casella,S(casella),"");
			}
		}

		if (L(codice) == 1 && L(anno) == 2014) {
			DIA(d.getInf().CONFERMA,"1629",codice,S(codice),"");
		}

		if (L(codice) == 4 && L(anno) == 2014) {
			DIA(d.getInf().CONFERMA,"1653",codice,S(codice),"");
		}


		if (L(annoRideterminazione) > 0 && L(rideterminazione) == 0) {
			DIA(d.getInf().CONFERMA,"1600",annoRideterminazione, S(annoRideterminazione),"");
		}

		if (L(annoRideterminazione) == 2010 && L(rate5) != 5) {
			DIA(d.getInf().CONFERMA,"1599",annoRideterminazione, S(annoRideterminazione),"");
		}

		if (L(annoRideterminazione) == 2011 && L(rate5) != 4) {
			DIA(d.getInf().CONFERMA,"1599",annoRideterminazione, S(annoRideterminazione),"");
		}

		boolean casoAmmesso = false;
		// From 2011 casoAmmesso stays false, so any nonzero rideterminazione gives 1607; for
		// example, anno 2011 with eta 80.
		if ((L(anno) < 2011) && (eta >= 75 || L(codice) == 1)) {
			// per gli anni precedenti al 2011 vengono ammesse anche persone di eta' <75 se il
			// codice immobile e' 1
			casoAmmesso = true;
		}

		if (L(rideterminazione) != 0 && !casoAmmesso) {
			DIA(d.getInf().CONFERMA,"1607",rideterminazione, S(rideterminazione),"");
		}

		if (L(rate5) != 0 && L(rate5) < 4) {
			DIA(rcAppoBloK,"1593",codice, S(codice),"");
		}

		if (L(rate5) > 0 && L(rate10) > 0) {
			DIA(rcAppoBloK,"1608",codice,"","");
		}

		// Three spaces replace the column tag, so the code names the whole row rather than one
		// field.
		String codiceCampo = quadro + Util.formNum(3, nRiga) + "   "
				+ Util.formNum(8, nMod);

		if (L(rate5) == 0 && L(rate10) == 0) {
			DIA(rcAppoBloK,"1609",codiceCampo,"","");
		}

		long rataCorrente = 0;
		// When both counts are set (already reported as 1608), rate10 wins.
		if (L(rate10) > 0) {
			rataCorrente = L(rate10);
		} else if (L(rate5) > 0) {
			rataCorrente = L(rate5);
		}

		boolean rideterminazione_rate = L(rideterminazione) != 0;
		if (rideterminazione_rate) {
			if (rataCorrente == 4 && L(anno) > 2010) {
				DIA(d.getInf().CONFERMA, "1603",anno, Util.format(rataCorrente),"");
			}

			if (rataCorrente == 5 && L(anno) > 2009) {
				DIA(d.getInf().CONFERMA, "1603",anno, Util.format(rataCorrente),"");
			}

			if (rataCorrente != 4 && rataCorrente != 5) {
				DIA(d.getInf().CONFERMA, "1610",codice,S(codice),"");
			}

			// Example: reference year 2014 and 5 instalments, so any anno after 2009 gives 1601.
			if (L(anno) > (d.getInf().getAnnoRiferimento() - rataCorrente)) {
				DIA(d.getInf().CONFERMA, "1601",anno, S(anno),"");
			}
		} else {
			// Without redetermination, the instalment count must equal the presentation year minus
			// anno; with presentation year 2015, anno 2005 needs 10.
			double comodo = d.getInf().getAnnoPresentazione() - L(anno);

			if (rataCorrente != comodo) {
				DIA(d.getInf().CONFERMA, "1611",codice,"","");
			}
		}

		// Code 1 outside the reference year sets eta to 80, so the eta < 75 branch below is
		// skipped and the field keeps 80.
		if (L(codice) == 1) {
			if (L(anno) == d.getInf().getAnnoRiferimento()) {
				DIA(d.getInf().CONFERMA, "1604",codice,S(codice),"");
			} else {
				// il codice immobile 1 viene trattato come eta' oltre i 75 anni
				eta = 80;
			}
		}


		boolean rateizzazione5 = false;
		boolean rateizzazione10 = false;

		if (eta < 75) {
			rateizzazione10 = true;
		} else if (rideterminazione_rate) {
			rateizzazione5 = true;
		} else {
			rateizzazione10 = true;
			if (L(anno) == 2010 || L(anno) == 2011) {
				rateizzazione5 = true;
			}
		}


		if (L(rate5) > 0 && !rateizzazione5) {
			DIA(d.getInf().CONFERMA, "1603",codice,"","");
		}

		if (L(rate10) > 0 && !rateizzazione10) {
			DIA(d.getInf().CONFERMA, "1603",codice,"","");
		}

		double comodo = 48000;
		// From here codice holds the total amount's field code, not the property code.
		codice = totaleImporto;

		if (!quadro.equals("RP")) {
			if (L(codice) == 0) {
				DIA(d.getInf().CONFERMA, "1016",codice,"","");
			}
		}

		// Above 100000 is always reported. Otherwise the limit is 48000, raised to 96000 after
		// 2012 or for 2012 with period 3, and to 100000 up to 2006 with casella 3. Example: anno
		// 2013 and 97000 gives 1027 with 96000.
		if (L(codice) > 100000) {
			DIA(rcAppoBloK, "1027",codice, S(codice), 100000L);
		} else {
			if (L(anno) > 2012) {
				comodo = 96000;
			} else if (L(anno) == 2012) {
				if (L(periodo2006) == 3) {
					comodo = 96000;
				}
			} else if (L(anno) <= 2006) {
				if (L(casella) == 3) {
					comodo = 100000;
				}
			}

			if (L(codice) > comodo) {
				DIA(rcAppoBloK, "1027",codice, S(codice), comodo);
			}
		}

		// The order number is required only when anno equals the reference year.
		codice = nOrdine;
		if (L(anno) == d.getInf().getAnnoRiferimento()) {
			if (L(codice) == 0) {
				DIA(d.getInf().CONFERMA, "1016",codice,"");
			}
		}
	}
}
