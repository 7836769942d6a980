/*
 * Validates the registered-office and tax-domicile fields of a taxpayer's return section. The
 * constructor loads each field's code from the resource named by file. liquidaComponente then
 * checks the office block, the domicile date, the domicile block and the foreign-state fields, in
 * that order, calling DIA with a severity and a message code for each failed check. The isProvIta
 * flag, derived from the office province, decides which later blocks run and which foreign-state
 * rule applies.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class ResidenzaPNFContribuente extends Sezione {

	// PROPRIETA'
	private boolean sedeLegaleItaliana;

	private String dataSedeLegale;
	private String comuneSedeLegale;
	private String provinciaSedeLegale;
	private String indirizzoSedeLegale;
	private String capSedeLegale;

	private String dataDomicilioFiscale;
	private String comuneDomicilioFiscale;
	private String provinciaDomicilioFiscale;
	private String indirizzoDomicilioFiscale;
	private String capDomicilioFiscale;

	private String statoEstero;
	private String codiceStatoEstero;

	private String codComuneSede;
	private String codComuneDomicilio;

	/**
	 * Inclusive range of field numbers in doc.recB that triggers the domicile checks; passing 0 to
	 * the constructor derives the bound from the resource codes.
	 */
	private int primoCampo;
	private int ultimoCampo;

	// METODI
	public ResidenzaPNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, String file,
			boolean sedeLegaleItaliana) {
		this(trace, doc, quadro, file, sedeLegaleItaliana, 0, 0);
	}

	public ResidenzaPNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, String file,
			boolean sedeLegaleItaliana, int primoCampo, int ultimoCampo) {

		super(trace, doc, quadro);

		// INPUT
		this.sedeLegaleItaliana = sedeLegaleItaliana;
		// Must run before any leggiRisorse call, because every field code below is read from this
		// resource.
		inizializzaRisorse(file);

		// PROPRIETA'
		dataSedeLegale = leggiRisorse("dataSedeLegale");
		comuneSedeLegale = leggiRisorse("comuneSedeLegale");
		provinciaSedeLegale = leggiRisorse("provinciaSedeLegale");
		indirizzoSedeLegale = leggiRisorse("indirizzoSedeLegale");
		capSedeLegale = leggiRisorse("capSedeLegale");

		dataDomicilioFiscale = leggiRisorse("dataDomicilioFiscale");
		comuneDomicilioFiscale = leggiRisorse("comuneDomicilioFiscale");
		provinciaDomicilioFiscale = leggiRisorse("provinciaDomicilioFiscale");
		indirizzoDomicilioFiscale = leggiRisorse("indirizzoDomicilioFiscale");
		capDomicilioFiscale = leggiRisorse("capDomicilioFiscale");

		statoEstero = leggiRisorse("statoEstero");
		codiceStatoEstero = leggiRisorse("codiceStatoEstero");
		codComuneSede = leggiRisorse("codComuneSede");
		codComuneDomicilio = leggiRisorse("codComuneDomicilio");

		this.primoCampo = primoCampo;
		this.ultimoCampo = ultimoCampo;
		// Derivation drops the first character of a code and parses the rest, so a code such as
		// X58 gives 58. The start comes from the domicile date code when it is non-empty, else
		// from the domicile comune code; the end comes from the domicile cadastral code.
		if (primoCampo == 0) {
			if (!S(dataDomicilioFiscale).equals("")) {
				this.primoCampo = Integer
						.parseInt(dataDomicilioFiscale.substring(1, dataDomicilioFiscale.length()));
			} else {
				this.primoCampo = Integer.parseInt(comuneDomicilioFiscale.substring(1, comuneDomicilioFiscale.length()));
			}
		}
		if (ultimoCampo == 0) {
			this.ultimoCampo = Integer.parseInt(codComuneDomicilio.substring(1, codComuneDomicilio.length()));
		}
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		
		codice = dataSedeLegale;
		// An empty date passes; only a present value failing Util.controlloMeseAnno gives 1015,
		// with the value passed as detail.
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX" + codice),
					S(codice), "");
		}

		codice = comuneSedeLegale;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
		}

		boolean isProvIta = false;
		codice = provinciaSedeLegale;
		// The office counts as Italian only when its province is neither EE nor unvalued per
		// Util.isNonValorizzato; this gates the address, CAP and cadastral checks below.
		if (!S(codice).equals("EE") && !Util.isNonValorizzato(S(codice))) {
			isProvIta = true;
		}

		if (sedeLegaleItaliana && !isProvIta) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
		}

		if (isProvIta) {
			codice = indirizzoSedeLegale;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			}

			codice = capSedeLegale;
			// A missing CAP is only a warning. The Util.controlloCAP format check is separate and
			// runs only when ASSISTENZA is set.
			if (L(codice) == 0L) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice),
						"", "");
			}
			if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice))) {
				DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX" + codice),
						"", "");
			}

			codice = codComuneSede;
			// Empty gives 1016, while an unknown code per ComuniProvincia.esisteCodCat gives 1012,
			// so at most one of the two is raised.
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			} else if (!ComuniProvincia.esisteCodCat(S(codice))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "",
						"");
			}
		}

		codice = dataDomicilioFiscale;
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX" + codice),
					S(codice), "");
		}

		// Runs when any field from primoCampo to ultimoCampo exists in doc.recB, or when the
		// office is foreign by both flag and province, so a foreign office demands domicile data
		// even when none is filled.
		if (Util.esisteAlmenoUnCampo(doc.recB, primoCampo, ultimoCampo)
				|| (!sedeLegaleItaliana && !isProvIta)) {

			codice = comuneDomicilioFiscale;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			}

			codice = provinciaDomicilioFiscale;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			} else if (S(codice).equals("EE")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1354", restituisciCodiceCampo("XX" + codice),
						S(codice), "");
			}

			codice = indirizzoDomicilioFiscale;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			}

			codice = capDomicilioFiscale;
			if (L(codice) == 0L) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice),
						"", "");
			}
			if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice))) {
				DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX" + codice),
						"", "");
			}

			codice = codComuneDomicilio;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "",
						"");
			} else if (!ComuniProvincia.esisteCodCat(S(codice))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "",
						"");
			}
		}

		// Skipped when statoEstero has no code. A foreign office needs both state fields (1355),
		// while an Italian office province forbids them (1368). With sedeLegaleItaliana true and
		// no Italian province, neither branch applies.
		if (!statoEstero.equals("")) {
			if (!sedeLegaleItaliana && !isProvIta) {

				codice = statoEstero;
				if (S(codice).length() == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX" + codice),
							"", "");
				}

				codice = codiceStatoEstero;
				if (I(codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX" + codice),
							"", "");
				}
			}

			if (isProvIta) {
				codice = statoEstero;
				if (S(codice).length() != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX" + codice),
							"", "");
				}

				codice = codiceStatoEstero;
				if (I(codice) != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX" + codice),
							"", "");
				}

			}
		}
	}
}
