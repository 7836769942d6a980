package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class RicercaCanoniConvenzionaliPF extends RicercaCanoniConvenzionali {
/**
 * Come RicercaCanoniConvenzionali, ma il controllo si applica anche
 * ai righi soggetti a cedolare secca (colonna 012 per il quadro RB,
 * colonna 011 per gli altri quadri, pari a 1).
 */

	String s_CedolareSecca = "012";
	
	public RicercaCanoniConvenzionaliPF(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxMod,
			int primaRiga,
			int ultimaRiga,
			int primaRigaCanoni,
			int ultimaRigaCanoni,
			int rc
			) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, primaRigaCanoni, ultimaRigaCanoni, rc);

		// The flat-tax column is 012 only for quadro RB; every other quadro uses 011.
		if (!quadro.equals("RB"))
			s_CedolareSecca = "011";
	}
	
	@Override
	protected boolean condizione() {
		// Also true when the flat-tax column equals 1, even if column 002 is not 8, 14 or 15.
		if (D(quadro + miaRiga + "002" + mioModello) != 8 && D(quadro + miaRiga + "002" + mioModello) != 14 && D(quadro + miaRiga + "002" + mioModello) != 15
				&& I(quadro + miaRiga + s_CedolareSecca + mioModello) != 1)
			return false;
		return true;
	}

	// La contropartita è solo la ricerca del rigo
}
