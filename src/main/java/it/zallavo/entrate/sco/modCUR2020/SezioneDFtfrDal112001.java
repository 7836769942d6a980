/*
 * Validates the DF section of one module for TFR from 1/1/2001 on row "001", raising a DIA
 * diagnostic for each rule a field breaks, with every field code suffixed by modulo. It first
 * checks fields 854, 855 and 856 against the value in B2 and the start date in 814. It then checks
 * the accrued amount, instalments and cessation cause with local existence tests. Between these,
 * it hands the period, instalment, past-payment and withholding-agent rules to one
 * SezioneLiquidazioneTFR built on the same document, percipient and module. The 9062 to 9069 rules
 * take their severity from codGravError, while the other local rules raise BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Liquida sezione DF TFR dal 1/1/2001.
 */
public class SezioneDFtfrDal112001 extends Sezione {
	private String valueCfPerc = null;
	/**
	 * Severity passed to DIA for the 9062 to 9069 rules, which also decides the message-code
	 * offset below.
	 */
	private int codError = 0;
	private String modulo = null;

	public SezioneDFtfrDal112001(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod) {
		super(d, doc, "DF");
		valueCfPerc = percipiente;
		codError = codGravError;
		modulo = mod;
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		// When codError equals CONFERMA the listed codes are used as written, e.g. 9062. Any other
		// severity adds 100, so the same rule reports 9162.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		// sostituto con codice fiscale INPS: 854, 855 e 856 non ammessi
		boolean isSostitutoINPS = S("B2").equals("80078750587");
		if (isSostitutoINPS) {
			if (doc.dich.esisteCampo(quadro, riga, "854", modulo)) {
				DIA(codError, "" + (9062+codMessErr), quadro + riga + "854"+modulo, "", "", "", valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro, riga, "855", modulo)) {
				DIA(codError, "" + (9063+codMessErr), quadro + riga + "855"+modulo, "", "", "", valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro, riga, "856", modulo)) {
				DIA(codError, "" + (9064+codMessErr), quadro + riga + "856"+modulo, "", "", "", valueCfPerc);
			}
		}
		// 854, 855 e 856 ammessi solo se la data 814 non è successiva al
		// 31/12/2006
		String dataMax = "31122006";
		String dataInizio = S(quadro + riga + "814"+modulo);
		// A single 9065 diagnostic is raised on 854 when 814 falls after dataMax and at least one
		// of 854, 855 or 856 is present, however many of them are filled.
		if (!Util.isData1minoreUgualeData2(dataInizio, dataMax)
				&& (doc.dich.esisteCampo(quadro, riga, "854", modulo) || doc.dich.esisteCampo(quadro, riga, "855", modulo)
						|| doc.dich.esisteCampo(quadro, riga, "856", modulo))) {
			DIA(codError, "" + (9065+codMessErr), quadro + riga + "854"+modulo, "", "", "", valueCfPerc);
		}
		// 854 excludes the other two fields. When 854 and 855 coexist, both 9066 here and 9067
		// below are raised.
		if (doc.dich.esisteCampo(quadro, riga, "854", modulo)
				&& (doc.dich.esisteCampo(quadro, riga, "855", modulo)
						|| doc.dich.esisteCampo(quadro, riga, "856", modulo))) {
			DIA(codError, "" + (9066+codMessErr), quadro + riga + "854"+modulo, "", "", "", valueCfPerc);
		}
		// 855 and 856 must appear together: 855 alone raises 9068 on 856, and 856 alone raises
		// 9069 on 855.
		if (doc.dich.esisteCampo(quadro, riga, "855", modulo)) {
			if (doc.dich.esisteCampo(quadro, riga, "854", modulo)) {
				DIA(codError, "" + (9067+codMessErr), quadro + riga + "855"+modulo, "", "", "", valueCfPerc);
			}
			if (!doc.dich.esisteCampo(quadro, riga, "856", modulo)) {
				DIA(codError, "" + (9068+codMessErr), quadro + riga + "856"+modulo, "", "", "", valueCfPerc);
			}
		}
		if (doc.dich.esisteCampo(quadro, riga, "856", modulo) && !doc.dich.esisteCampo(quadro, riga, "855", modulo)) {
			DIA(codError, "" + (9069+codMessErr), quadro + riga + "855"+modulo, "", "", "", valueCfPerc);
		}
		String titolo = quadro + riga + "870"+modulo;
		// The cessation cause for this period is read from 870 and only changes how liquidaPeriodo
		// checks the period.
		boolean isTitoloDEF = S(titolo).equals("D") || S(titolo).equals("E") || S(titolo).equals("F");
		// 1 periodo di lavoro TFR
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		sez.liquidaPeriodo("A57", "B57", "A58", "B58", "A59", "B59", "869", isTitoloDEF, new String[] { "861", "871" },
				"860", 9200);
		// 2 TFR maturato
		// il TFR maturato (861) non deve essere inferiore alla somma delle
		// liquidazioni non corrisposte (862) e anticipazioni erogate in anni
		// precedenti (866) e nell’anno (868), salvo 1^ quota (863) pari ad A
		boolean isTitoloA = S(quadro + riga + "863"+modulo).equals("A");
		double sommaTFRmaturato = D(quadro + riga + "862"+modulo) + D(quadro + riga + "866"+modulo)
				+ D(quadro + riga + "868"+modulo);
		double tfrMaturato = D(quadro + riga + "861"+modulo);
		// The tolerance of 1 absorbs rounding. For example, 861 = 1000 against a sum of 1000.5
		// passes, while a sum of 1001.5 raises 9070. A first instalment of A skips the check.
		if (!isTitoloA && tfrMaturato + 1 < sommaTFRmaturato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9070", quadro + riga + "861"+modulo, "", "", "", valueCfPerc);
		}
		// integrità liquidazione e quote
		// se 1^ quota (863), esiste somma liquidata (862).
		if (doc.dich.esisteCampo(quadro, riga, "863", modulo) && !doc.dich.esisteCampo(quadro, riga, "862", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9071", quadro + riga + "863"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste somma liquidata (862), deve esistere 1ª quota (863).
		if (!doc.dich.esisteCampo(quadro, riga, "863", modulo) && doc.dich.esisteCampo(quadro, riga, "862", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9072", quadro + riga + "863"+modulo, "", "", "", valueCfPerc);
		}
		// valori delle quote/rate
		sez.liquidaRate("863", "864", "865", 9200);
		// 3 Liquidazioni di TFR a titolo di erogazione in anni precedenti
		sez.liquidaErogatoAnniPrecedenti("866", "867", 9400);
		// 5 Cessazione del rapporto di lavoro
		if (doc.dich.esisteCampo(quadro, riga, "870", modulo) && !doc.dich.esisteCampo(quadro, riga, "869", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9073", quadro + riga + "870"+modulo, "", "", "", valueCfPerc);
		}
		if (!doc.dich.esisteCampo(quadro, riga, "870", modulo) && doc.dich.esisteCampo(quadro, riga, "869", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9074", quadro + riga + "870"+modulo, "", "", "", valueCfPerc);
		}
		boolean isTitoloDEFGHL = S(quadro + riga + "870"+modulo).equals("D")
				|| S(quadro + riga + "870"+modulo).equals("E") || S(quadro + riga + "870"+modulo).equals("F")
				|| S(quadro + riga + "870"+modulo).equals("G") || S(quadro + riga + "870"+modulo).equals("H")
				|| S(quadro + riga + "870"+modulo).equals("L");
		// Any accrued amount in 861 combined with a cause from D to L is rejected, a wider set
		// than the D, E, F used for the period check.
		if (doc.dich.esisteCampo(quadro, riga, "861", modulo) && isTitoloDEFGHL) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9075", quadro + riga + "870"+modulo, "", "", "", valueCfPerc);
		}
		// 6 Lista erogazioni
		sez.liquidaErogatoAnniPrecedenti("871", "872", 9500);
		// 7 CF sostituto erogante
		sez.liqudaCFsostituto("873", new String[] { "869", "871" }, new String[] { "862", "866" }, 9200);
		
	}

}
