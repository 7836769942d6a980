/*
 * Recomputes the total of a list of variation rows in a quadro and checks the declared values
 * against the computed ones. liquidaComponente sums column 001 of the ordinary rows and then the
 * code and amount pairs of the other-variations row at ultimaRiga - 1. When presenzaVarIAS is set
 * it also adds the IAS row at ultimaRiga - 2, and it writes the result under codiceTotaleLista.
 * The constructor flags select the extra checks, and maggioriRicavi is the expected sum of pairs
 * whose code is 2.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public abstract class ListaVariazioni extends ListaComponenti {

	/*
	 * CAMPI
	 */

	boolean verificaLimiteAltreVar;
	boolean presenzaVarIAS;
	boolean erroriContabili;
	/**
	 * Expected amount for pairs coded 2, and the lower bound for the computed other variations
	 * when verificaLimiteAltreVar is set; at 0 the 4825 and 4826 checks cannot fire.
	 */
	long maggioriRicavi;

	/*
	 * COSTRUTTORI
	 */

	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, String modulo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {

		super(d, doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
		this.verificaLimiteAltreVar = verificaLimiteAltreVar;
		this.presenzaVarIAS = presenzaVarIAS;
		this.maggioriRicavi = maggioriRicavi;
		this.erroriContabili = erroriContabili;
		this.d = d;
	}

	/**
	 * Con modulo fittizio ma con la stessa lista di codiceModuli del modulo reale
	 */
	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean presenzaVarIAS, boolean erroriContabili) {
		// Fixes modulo to "00000001", turns the limit check on and sets maggioriRicavi to 0, so
		// that limit only catches a negative other-variations sum, reported as 4680.
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", true, 0, presenzaVarIAS, erroriContabili);
	}

	/**
	 * Con modulo fittizio ma con la stessa lista di codiceModuli del modulo reale
	 */
	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, presenzaVarIAS, erroriContabili);
	}

	/*
	 * METODI OVERIDE
	 */

	public void liquidaComponente() {
		long totaleListaCalcolato = 0;

		// The other-variations row and the last row are left out, plus the IAS row when present:
		// with primaRiga 10 and ultimaRiga 20, rows 10 to 18 are summed without IAS and 10 to 17
		// with it.
		int limiteCol1 = (presenzaVarIAS ? ultimaRiga - 2 : ultimaRiga - 1);

		// SOMMA COLONNE
		for (int i = primaRiga; i < limiteCol1; i++) {
			totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
		}
		// SOMMA AUMENTO E DIMINUZIONE ALTRE VARIAZIONI
		int rigaAltreVariazioniInAumento = ultimaRiga - 1;

		int limiteSup = 25;
		boolean varAumento = false;
		// Rows 33, 51 and 26, and row 37 in quadro IP, are increase rows with nine code/amount
		// pairs; any other row gets twelve pairs.
		if (rigaAltreVariazioniInAumento == 33 || rigaAltreVariazioniInAumento == 51
				|| rigaAltreVariazioniInAumento == 26
				|| (rigaAltreVariazioniInAumento == 37 && quadro.equals("IP"))
				) {
			limiteSup = 19;
			varAumento = true;
		}

		String totVar = getColonnaAltreVariazioni(varAumento);

		String codiceAltreVar = quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + totVar + modulo;
		long altreVariazioni = 0;
		long altreVariazioniCalc = 0;

		boolean checkMaggioriRicavi = false;
		long sommaMaggioriRicavi = 0;
		String campoMaggioriRicavi = "";

		// Odd column i holds a code and column i + 1 its amount. A pair with only one side present
		// calls DIA with 4758 on the code or 4759 on the amount, and every amount is added to
		// altreVariazioniCalc.
		for (int i = 1; i < limiteSup; i = i + 2) {
			if (doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) &&
					!doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo)) {
				DIA(d.getInf().CONFERMA, "4758", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo,
						S(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo), "");
			}

			if (!doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) &&
					doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo)) {
				DIA(d.getInf().CONFERMA, "4759", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo,
						S(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo), "");
			}

			altreVariazioniCalc += L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo);

			// Pairs coded 2 are also summed on their own, and campoMaggioriRicavi keeps the last
			// such amount field as the focus for 4826.
			if (L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) == 2) {
				checkMaggioriRicavi = true;
				sommaMaggioriRicavi += L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo);
				campoMaggioriRicavi = quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i + 1) + modulo;
			}
		}

		/*
		 * Controllo soltanto il caso in cui ho altre variazioni in aumento
		 */
		if (verificaLimiteAltreVar && varAumento) {
			// With a positive maggioriRicavi, having no pair coded 2 gives 4825 on column 001, and
			// coded pairs that add up to something else give 4826, for example 300 + 200 against
			// 600.
			if (!checkMaggioriRicavi && maggioriRicavi > 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4825", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, 1) + modulo, "");
			}

			if (checkMaggioriRicavi && maggioriRicavi > 0 && sommaMaggioriRicavi != maggioriRicavi) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4826", campoMaggioriRicavi, Long.toString(sommaMaggioriRicavi), Long.toString(maggioriRicavi));
			}
		}

		inserisciCampo(codiceAltreVar, altreVariazioniCalc);

		if (altreVariazioniCalc != L(codiceAltreVar)) {
			DIA(d.getInf().CONFERMA, "4733", codiceAltreVar, "", "");
		}

		// The total adds the value read back for codiceAltreVar, not altreVariazioniCalc.
		totaleListaCalcolato += L(codiceAltreVar);

		// SE CI SONO LE VARIAZIONI IAS
		if (presenzaVarIAS) {
			String quadroRigaVarIAS = quadro + Util.formNum(3, ultimaRiga - 2);

			String codiceVarIAS = quadroRigaVarIAS + "002" + modulo;
			long variazioniIAS = L(codiceVarIAS);
			totaleListaCalcolato += variazioniIAS;

			// Column 001 of the IAS row is a lower bound for the amount in column 002, which is
			// added to the total whatever its sign.
			long limiteInf = L(quadroRigaVarIAS + "001" + modulo);
			if (variazioniIAS < limiteInf) {
				DIA(d.getInf().CONFERMA, "4733", codiceVarIAS, S(codiceVarIAS), limiteInf);
			}
		}

		if (verificaLimiteAltreVar) {
			long limiteInf = maggioriRicavi;

			String codErr = (maggioriRicavi > 0 ? "4677" : "4680");

			if (altreVariazioniCalc < limiteInf) {
				DIA(d.getInf().CONFERMA, codErr, codiceAltreVar, S(codiceAltreVar), limiteInf);
			}
		}

		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
		if (L(codiceTotaleLista) != totaleListaCalcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
		}
	}

	/**
	 * Returns "001" when erroriContabili is set and null otherwise, so a caller must handle null.
	 */
	private String getColonnaErroriContabili() {
		String totVar = null;
		if (erroriContabili) {
			totVar = "001";
		}
		return totVar;
	}

	/**
	 * The column returned is the one just after the last pair read in the loop: 019 after nine
	 * pairs and 025 after twelve.
	 */
	private String getColonnaAltreVariazioni(boolean aumento) {
		String totVar = "019";
		if (aumento) {
			totVar = "019";
		} else {
			totVar = "025";
		}
		return totVar;
	}

}
