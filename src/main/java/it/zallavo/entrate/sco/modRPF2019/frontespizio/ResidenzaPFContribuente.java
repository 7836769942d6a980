/*
 * Validates the residence and municipal-surcharge fields of a personal taxpayer's return,
 * reporting each problem through DIA. All field codes are loaded at construction through
 * leggiRisorse, and field ranges come from the digits after each code's first letter.
 * liquidaComponente runs the checks in a fixed order: residence-change presence, change date,
 * balance municipality with merger handling and rate lookup, optional advance municipality, the
 * advance fields required for one specific change date, and the B163/B167 pair. getAddizionaleBean
 * supplies rate data from a table loaded on first use and kept in tabCatastali.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPF;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.pf2020.AliquoteBean;
import it.zallavo.entrate.sco.pf2020.FusioneComuni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ResidenzaPFContribuente extends ResidenzaPF implements Costanti {

	private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
	private String casellaResidenza = leggiRisorse("casellaResidenza");

	private String comune_saldo = leggiRisorse("comune_saldo");
	private String provincia_saldo = leggiRisorse("provincia_saldo");
	private String codcat_saldo = leggiRisorse("codcat_saldo");
	private String codcat_fusione_saldo = leggiRisorse("codcat_fusione_saldo");

	private String comune_acconto = leggiRisorse("comune_acconto");
	private String provincia_acconto = leggiRisorse("provincia_acconto");
	private String codcat_acconto = leggiRisorse("codcat_acconto");
	private String codcat_fusione_acconto = leggiRisorse("codcat_fusione_acconto");

	private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
	private String codiceCarica = leggiRisorse("codiceCarica");

	private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero"));
	private int fineResEstero = Integer.parseInt(leggiRisorse("fineResEstero"));
	/**
	 * Field initializers run after the superclass constructor returns, so the inherited
	 * comuneResidenza and frazioneResidenza are already set here; dropping the first character
	 * leaves the number, so a code "B12" would give 12, and a non-numeric rest throws
	 * NumberFormatException.
	 */
	private int inizioResidenza = Integer.parseInt(comuneResidenza.substring(1, comuneResidenza.length()));
	private int fineResidenza = Integer.parseInt(frazioneResidenza.substring(1, frazioneResidenza.length()));

	public ResidenzaPFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file) {
		super(d, doc, quadro, file);
	}

	@Override
	protected void liquidaComponente() {
		// The whole residence-change block is skipped when codiceCarica holds 2; the date,
		// surcharge and foreign-residence checks below still run.
		if (L(codiceCarica) != 2) {
			boolean variazioneAnagrafica_primaDich = false;
			if (doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza)) {
				variazioneAnagrafica_primaDich = true;
			}
			// With no change date and no change box, every field from B<inizioResidenza> to
			// B<fineResidenza> that is present is reported with 4129.
			if (!variazioneAnagrafica_primaDich) {
				String codice;
				for (int i = inizioResidenza; i <= fineResidenza; i++) {
					codice = "B" + i;
					if (doc.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4129", "XX" + codice, S(codice));
					}
				}
			} else {
				controllaResidenza();
				String codice = indirizzoResidenza;
				// controlli solo se non e' indicata una residenza estera
				if (!Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero)) {
					// Only reached when no field in the foreign-residence range is present; an
					// empty indirizzoResidenza value is reported as missing with 1016.
					if (S(codice).length() == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
					if (S(comuneResidenza).length() != 0 && S(indirizzoResidenza).length() != 0)
						if (S(comuneResidenza).equals(S(indirizzoResidenza)))
							DIA(d.getInf().CONFERMA, "1012", "XX" + codice, S(codice)); // coincidono
				}
			}
		}
		// data variazione residenza
		String codice = dataVariazioneResidenza;
		if (doc.esisteCampo(codice)) {
			// Bounds are built as ddmm plus year strings, so for reference year Y and filing year
			// P the date must fall between "0101"+Y and "3112"+P.
			if (!Util.isData1compresatraData2eData3(S(codice), "0101" + d.getInf().getAnnoRiferimento(),
					"3112" + d.getInf().getAnnoPresentazione()))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
		}
		// saldo addizionale comunale
		double aliquota = 0.0;
		codice = comune_saldo;
		if (S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		codice = provincia_saldo;
		// An empty province gets 1016 with one extra empty argument compared with the other 1016
		// calls, and the value "EE" gets 1012.
		if (S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "");
		else if (S(codice).equals("EE"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));

		codice = codcat_saldo;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		} else {
			{
				codice = codcat_fusione_saldo;
				// The merger check receives the number of the merger field, the balance cadastral
				// code and false; the advance block passes true instead.
				FusioneComuni fusioneComuni = new FusioneComuni(d, doc, Integer.parseInt(codice.substring(1)), S(codcat_saldo), false);
				fusioneComuni.liquida();
				// Once FusioneComuni.liquida has run, an empty merger field makes the rate lookup
				// fall back to the balance cadastral code.
				if (S(codice).length() == 0) {
					codice = codcat_saldo;
				}
				AliquoteBean aliqBean = getAddizionaleBean(S(codice));
				// A saldo_tipologia of -1 from the rate bean is reported as 1012 against whichever
				// code was used for the lookup.
				if (aliqBean.saldo_tipologia == -1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
			}
		}
		// acconto addizionale comunale
		if (Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_acconto.substring(1)),
				Integer.parseInt(codcat_fusione_acconto.substring(1)))) {

			// Only reached when at least one B field numbered from comune_acconto through
			// codcat_fusione_acconto is present, so an absent advance section raises nothing here.
			codice = comune_acconto;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
			codice = provincia_acconto;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "");
			else if (S(codice).equals("EE"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
			codice = codcat_acconto;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
			// 101 + year * 10000 yields the year followed by 0101, 1 January in yyyymmdd form;
			// this runs even when the empty-code check above has already fired.
			if (!ComuniProvincia.esisteCodCatResidenza(S(codcat_acconto),
					101 + d.getInf().getAnnoPresentazione() * 10000))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codcat_acconto, S(codcat_acconto));
			else {
				{
					codice = codcat_fusione_acconto;
					FusioneComuni fusioneComuni = new FusioneComuni(d, doc, Integer.parseInt(codice.substring(1)), S(codcat_acconto), true);
					fusioneComuni.liquida();
					if (S(codice).length() == 0) {
						codice = codcat_acconto;
					}
					AliquoteBean aliqBean = getAddizionaleBean(S(codice));
					if (aliqBean.saldo_tipologia == -1)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
				}
			}
		}
		// A residence change dated 2 November of the reference year requires the advance-payment
		// comune fields.
		if (S(dataVariazioneResidenza).equals("0211" + d.getInf().getAnnoRiferimento())) {
			// Each missing advance field is reported with literal severity 4 and code 4130.
			codice = comune_acconto;
			if (!doc.esisteCampo(codice))
				DIA(4, "4130", "XX" + codice, S(codice));
			codice = provincia_acconto;
			if (!doc.esisteCampo(codice))
				DIA(4, "4130", "XX" + codice, S(codice));
			codice = codcat_acconto;
			if (!doc.esisteCampo(codice))
				DIA(4, "4130", "XX" + codice, S(codice));
		}
		// Any field in the foreign-residence range makes B163 mandatory, failing when its value is
		// zero.
		if (Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero)) {
			codice = "B163";
			if (L(codice) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "");
			}
		}
		// B167 may be present only alongside a nonzero B163; these two checks report through
		// restituisciCodiceCampo rather than the "XX" prefix.
		codice = "B167";
		if (doc.esisteCampo(codice)) {
			if (L("B163") == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4131", restituisciCodiceCampo(codice), S(codice));
			}
		}
	}

	// aliquote addizionali comunali per codice catastale
	protected AliquoteBean getAddizionaleBean(String codcat) {
		// The table is created on the first call and reused on every later call through
		// tabCatastali.
		if (tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_2019");

		// The table entry for the cadastral code is split on literal asterisks, escaped because
		// split takes a regular expression.
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}
}
