/*
 * Adapts the parent's simplified-business income checks to this model. It repoints the plusvalenze
 * and sopravvenienze quota fields at RS rows and adds a pre-check on forfetario revenue before the
 * parent's revenue checks. It also checks the forfetario income in RG022 against amounts derived
 * from RG002 and RG004 revenue and the flags in RG000 columns 1 to 3.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaSemplificata_ENC extends DeterminazioneReddito_ImpresaSemplificata
{
	public DeterminazioneReddito_ImpresaSemplificata_ENC(Trace d, ContenutoDocumento doc)
	{
		super(d, doc);

		quota_plusvalenze_col1 = "RS018001";
		quota_plusvalenze_col2 = "RS018002";
		quota_sopravvenienze = "RS020001";
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void controlloRicavi() {
		// Code 1300 is raised with CONFERMA only when RG002 column 2 exists and all three flags
		// are 0; the parent check then runs in every case.
		if (doc.dich.esisteCampo("RG00200200000001") &&
				(L("RG00000100000001") == 0 && L("RG00000200000001") == 0 && L("RG00000300000001") == 0))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1300", "RG00200200000001", "", "");

		super.controlloRicavi();
	}

	protected void controlloRegimeForfetario() {
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			// Runs only with ASSISTENZA on, and gives code 1027 when type 1 exceeds 309874 or type
			// 2 exceeds 516456.
			if ((L("RG00400100000001") == 1 && D("RG00400200000001") > 309874d)
					|| (L("RG00400100000001") == 2 && D("RG00400200000001") > 516456d))
				DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1027", "RG00400100000001",
						S("RG00400100000001"), "");
		}

		// Confronta il reddito forfetario dichiarato con quello calcolato dai ricavi e dai coefficienti
		double calcolatoA = 0d;
		double calcolatoB = 0d;
		double dare = 0d;
		String codice = "RG02200100000001";
		boolean presenzaCasella1 = L("RG00000100000001") == 1;
		boolean presenzaCasella2 = L("RG00000200000001") == 1;
		boolean presenzaCasella3 = L("RG00000300000001") == 1;
		double ricaviForfetarioArt145 = D("RG00400200000001");
		int casellaRicaviForf = I("RG00400100000001");
		double ricaviForfetario = D("RG00200200000001");
		// The first flag that is set picks the coefficient, so flag 1 wins over 2 and 3. Revenue
		// of 10000 with flag 1 gives A = 7500; with no flag set, A stays 0.
		if (presenzaCasella1)
			calcolatoA = Math.round(ricaviForfetario * 0.75);
		else if (presenzaCasella2)
			calcolatoA = Math.round(ricaviForfetario * 0.91);
		else if (presenzaCasella3)
			calcolatoA = Math.round(ricaviForfetario * 0.97);

		// B is piecewise on type 1 or 2. The fixed terms equal the lower band at its limit (0.85 ×
		// 15493.71 ≈ 13169.65), so the result has no jump there. For type 1 and 20000: 13169.65 +
		// 0.75 × 4506.29 = 16549.37, rounded to 16549. Above 400000 or 700000, or with another
		// type, B stays 0.
		if (casellaRicaviForf == 1 && ricaviForfetarioArt145 <= 15493.71)
			calcolatoB = Math.round(0.85 * D("RG00400200000001"));
		else if (casellaRicaviForf == 1 && ricaviForfetarioArt145 > 15493.71 && ricaviForfetarioArt145 <= 400000)
			calcolatoB = Math.round(13169.65 + 0.75 * (ricaviForfetarioArt145 - 15493.71));
		else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 <= 25822.84)
			calcolatoB = Math.round(0.9 * ricaviForfetarioArt145);
		else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 > 25822.84 && ricaviForfetarioArt145 <= 700000)
			calcolatoB = Math.round(23240.56 + 0.85 * (ricaviForfetarioArt145 - 25822.84));

		// Only one branch runs. When both revenues are 0, or both are positive with no flag set,
		// nothing is checked.
		if (ricaviForfetario > 0 && ricaviForfetarioArt145 == 0) {
			dare = calcolatoA;
			inserisciCampo(codice, dare);
			// A difference of up to 1 is accepted without a message.
			if (Math.abs(D(codice) - dare) > 1)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), dare);
		} else if (ricaviForfetario == 0 && ricaviForfetarioArt145 > 0) {
			dare = calcolatoB;
			inserisciCampo(codice, dare);
			if (Math.abs(D(codice) - dare) > 1)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), dare);
		} else if (presenzaCasella2 && ricaviForfetarioArt145 > 0) {
			// Reached only when RG002 is not 0, since the branch above takes the zero case even
			// with flag 2; for example 9100 + 16549 = 25649.
			dare = calcolatoA + calcolatoB;
			inserisciCampo(codice, dare);
			if (Math.abs(D(codice) - dare) > 1)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), dare);
		} else if ((presenzaCasella1 || presenzaCasella3) && ricaviForfetarioArt145 > 0) {
			// With flag 1 or 3 the declared value must lie between min(A, B) − 2 and A + B + 2.
			// For example, A = 7500 and B = 16549 accept 7498 to 24051.
			double minimo = Math.min(calcolatoA, calcolatoB);
			double massimo = calcolatoA + calcolatoB;
			if (D(codice) > massimo + 2d)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), massimo);
			if (D(codice) < minimo - 2d)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5254", codice, S(codice), minimo);
		}
	}
}
