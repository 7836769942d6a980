/*
 * Compares the declared losses RS003 + RS009 with a computed total of usable losses. When the
 * declared total is strictly greater, blocking 4523 is raised on RS. The constructor's
 * soggettoOperativo flag chooses between two formulas for both partial sums.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneControlloPerditeRS6RS13 extends Sezione {
	   private boolean soggettoOperativo = false;

		protected void liquidaComponente() {
//		Costruisco la somma algebrica della perdite dichiarate in RS6 e RS13
			long valoreDichiarato = L("RS00300100000001") + L("RS00900100000001");

//		Costruisco la somma algebrica della perdite utilizzabili
		long somma1 = 0;
		long somma2 = 0;
		// Operative case: somma1 is RF046 + RH009. Otherwise somma1 is the smaller magnitude of
		// RF049 and RS057, and only when both are negative; for example, -300 and -500 give 300.
		// In every other case it stays 0.
		if (soggettoOperativo) {
			somma1 = L("RF04600100000001") + L("RH00900100000001");
		} else { // soggetto di comodo
			if (L("RF04900100000001") < 0 && L("RS05700100000001") < 0) 
				somma1 = Math.min(Math.abs(L("RF04900100000001")), Math.abs(L("RS05700100000001")));
		}
		// Only negative results count, added as magnitudes; for example, RH007002 = 100 and
		// RH008001 = 400 add 300. The balances of RG31, RC9 and RD15 (column 004 minus columns
		// 001–003), plus RH010, are then subtracted.
		if (L("RC00800100000001") < 0) 
			somma2 += Math.abs(L("RC00800100000001"));
		if ((L("RH00700200000001") - L("RH00800100000001")) < 0) 		
			somma2 += Math.abs(L("RH00700200000001") - L("RH00800100000001"));
		if (L("RD01400100000001") < 0) 
			somma2 += Math.abs(L("RD01400100000001"));
//		Si detraggono i saldi dei righi RG31, RC9, RD15 e RH10
		somma2 -= ((L("RG03100400000001") - L("RG03100100000001") - L("RG03100200000001") - L("RG03100300000001"))
					+ (L("RC00900400000001") - L("RC00900100000001") - L("RC00900200000001") - L("RC00900300000001"))
					+ (L("RD01500400000001") - L("RD01500100000001") - L("RD01500200000001") - L("RD01500300000001"))
					+ L("RH01000100000001"));
		// Operative subjects also add the magnitude of a negative RF049 and subtract the RF050
		// balance computed the same way.
		if (soggettoOperativo) {
			if (L("RF04900100000001") < 0) 
				somma2 += Math.abs(L("RF04900100000001"));
			somma2 -= (L("RF05000400000001") - L("RF05000100000001") - L("RF05000200000001") - L("RF05000300000001"));
		}
		long valoreCalcolato = somma1 + somma2;
		// Equality passes; only a declared total above the computed one is flagged.
		if (valoreDichiarato > valoreCalcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4523","RS      00000001","","");
		} 
	}

	public SezioneControlloPerditeRS6RS13(Trace d, ContenutoDocumento doc, String quadro, boolean soggettoOperativo) {
		super(d, doc, quadro);
		this.soggettoOperativo = soggettoOperativo;
	}
}
