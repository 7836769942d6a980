/*
 * Checks a taxpayer's registered office, tax domicile and foreign-state data, and raises a
 * diagnostic through DIA for each missing or inconsistent value. The constructor first reads, from
 * a resource file, the field code bound to each item, and works out the field range that decides
 * whether the domicile section counts as filled in. liquidaComponente then checks the office, then
 * the domicile, then the foreign state. The isProvIta flag, set while checking the office, drives
 * the two later blocks.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * The Javadoc below describes the constructor parameters, not the field it sits on.
 */
public class ResidenzaPNFContribuente extends Sezione {
	/**
	 * Liquida i dati della sede legale, del domicilio fiscale e dello stato estero
	 * letti dal file di risorse.
	 *
	 *Parametri:
	 * doc: il contenuto del documento
	 * quadro: il nome del quadro
	 * file: il FullName del file di risorse
	 * sedeLegaleItaliana: indica se la sede legale è in Italia o no
	 * primoCampoDomicilioFiscale: indica il primo campo che dovremo controllare sul domicilio fiscale (se 0 viene ricavato dalle risorse)
	 * ultimoCampoDomicilioFiscale: indica l'ultimo campo che dovremo controllare sul domicilio fiscale (se 0 viene ricavato dalle risorse)
	 *
	 */
	private boolean sedeLegaleItaliana;
	/**
	 * Each of these holds the field code read from the resources under the key of the same name,
	 * not the declared value itself.
	 */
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
	 * Inclusive bounds of the domicile field range passed to Util.esisteAlmenoUnCampo over
	 * doc.recB.
	 */
	private int primoCampo;
	private int ultimoCampo;

	/**
	 * Passes 0 for both bounds, so the constructor derives them from the resource codes.
	 */
	public ResidenzaPNFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file, boolean sedeLegaleItaliana) {
		this(d, doc, quadro, file, sedeLegaleItaliana, 0, 0);
	}

	public ResidenzaPNFContribuente(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			String file,
			boolean sedeLegaleItaliana,
			int primoCampoDomicilioFiscale,
			int ultimoCampoDomicilioFiscale
			) {
		super(d, doc, quadro);

		this.sedeLegaleItaliana = sedeLegaleItaliana;

		// Must run before any leggiRisorse call below, which reads from the file loaded here.
		inizializzaRisorse(file);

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

		primoCampo = primoCampoDomicilioFiscale;
		ultimoCampo = ultimoCampoDomicilioFiscale;

		// A bound of 0 means "derive it": the number after the first character of the code is
		// used, so a code such as "X42" gives 42. The date code is used when it is set; otherwise
		// the municipality code is used.
		if (primoCampoDomicilioFiscale == 0) {
			if (!S(dataDomicilioFiscale).equals(""))
				primoCampo = Integer.parseInt(dataDomicilioFiscale.substring(1, dataDomicilioFiscale.length()));
			else
				primoCampo = Integer.parseInt(comuneDomicilioFiscale.substring(1, comuneDomicilioFiscale.length()));
		}

		// The last bound comes from the domicile cadastral-code field, which is therefore the end
		// of the range.
		if (ultimoCampoDomicilioFiscale == 0)
			ultimoCampo = Integer.parseInt(codComuneDomicilio.substring(1, codComuneDomicilio.length()));
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		boolean isProvIta = false;

		// Sede legale
		codice = dataSedeLegale;
		// An empty date is accepted; only a present date that fails Util.controlloMeseAnno gives
		// 1015.
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX" + codice), S(codice), "");

		codice = comuneSedeLegale;
		if (S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");

		codice = provinciaSedeLegale;
		// The province counts as Italian only when it is not "EE" and Util.isNonValorizzato does
		// not report it as unset.
		if (!S(codice).equals("EE") && !Util.isNonValorizzato(S(codice)))
			isProvIta = true;

		// A seat declared Italian must have an Italian province; a missing one or "EE" both give
		// 1016.
		if (sedeLegaleItaliana && !isProvIta)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");

		// Address, postcode and cadastral code are required only for an Italian province.
		if (isProvIta) {
			codice = indirizzoSedeLegale;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");

			codice = capSedeLegale;
			// A missing postcode only raises a warning, unlike the blocking checks around it.
			if (L(codice) == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice), "", "");

			codice = codComuneSede;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
			else
				if (!ComuniProvincia.esisteCodCat(S(codice)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "", "");
		}

		// Domicilio fiscale
		codice = dataDomicilioFiscale;
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX" + codice), S(codice), "");

		// Domicile checks run if any field in primoCampo..ultimoCampo is filled in, or if the seat
		// is neither declared Italian nor has an Italian province; a foreign seat makes the
		// domicile mandatory even when it is entirely empty.
		if (Util.esisteAlmenoUnCampo(doc.recB, primoCampo, ultimoCampo) || (!sedeLegaleItaliana && !isProvIta)) {
			codice = comuneDomicilioFiscale;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");

			codice = provinciaDomicilioFiscale;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
			else
				if (S(codice).equals("EE"))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1354", restituisciCodiceCampo("XX" + codice), S(codice), "");

			codice = indirizzoDomicilioFiscale;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");

			codice = capDomicilioFiscale;
			if (L(codice) == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice), "", "");

			codice = codComuneDomicilio;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
			else
				if (!ComuniProvincia.esisteCodCat(S(codice)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "", "");
		}

		// Tests the resource code itself, so the foreign-state checks are skipped for sections
		// whose resources define no such field.
		if (!statoEstero.equals("")) {
			// A foreign seat requires both the state name and a nonzero state code (1355). An
			// Italian-declared seat without an Italian province falls into neither branch here; it
			// was already flagged above.
			if (!sedeLegaleItaliana && !isProvIta) {
				codice = statoEstero;
				if (S(codice).length() == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX" + codice), "", "");

				codice = codiceStatoEstero;
				if (I(codice) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX" + codice), "", "");
			}

			// An Italian province forbids any foreign-state data, giving 1368.
			if (isProvIta) {
				codice = statoEstero;
				if (S(codice).length() != 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX" + codice), "", "");

				codice = codiceStatoEstero;
				if (I(codice) != 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX" + codice), "", "");
			}
		}
	}
}
