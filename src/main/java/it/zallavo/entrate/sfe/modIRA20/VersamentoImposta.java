/*
 * Recomputes and checks the tax payment section of the given quadro. It sums column 8 of rows 1–21
 * across every module into row 22, checks the advance columns of row 25 per module, then splits
 * the balance into debt (row 26) or credit (row 27). Each computed value is written and read back,
 * and any difference raises diagnostic 1018.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class VersamentoImposta extends Sezione {

	public VersamentoImposta(Trace trace, ContenutoDocumento doc, String quadro) {
		super(trace, doc, quadro);
	}
	
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		String codice;
		long totaleImpostaCalcolato = 0;
		// Field codes join the quadro, a three-digit row, a three-digit column and an eight-digit
		// module, as in quadro + "022" + "001" + "00000001".
		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 1; i < 22; i++) {
				// somma la colonna 8 dei righi da 1 a 21
				totaleImpostaCalcolato += L(quadro + Util.formNum(3, i) + "008" + modulo);
			}
		}
		
		codice = quadro + "022" + "001" + "00000001";
		// A negative sum is stored as zero.
		if (totaleImpostaCalcolato < 0)
			totaleImpostaCalcolato = 0;
		inserisciCampo(codice, totaleImpostaCalcolato);
		long totaleImposta = L(codice);
		if (totaleImposta != totaleImpostaCalcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totaleImpostaCalcolato);
		}
		
		// Se è presente un solo modulo, il prospetto dei moduli successivi deve essere vuoto.
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// With no field IK00000100000001, every module after the first must leave both advance
		// columns of row 25 at zero.
		boolean monomodulo = !doc.esisteCampo("IK00000100000001");
		for (int i = 1; i < maxModuli + 1; i++) {
			String mod = Util.formNum(8, i);
			String codiceAccontiSospesi = quadro + "025001" + mod;
			long accontiVersati = L(quadro + "025002" + mod);
			if (L(codiceAccontiSospesi) > accontiVersati) {
				// L'importo degli acconti sospesi (colonna 1) non deve superare
				// l'importo degli acconti versati (colonna 2).
				DIA(d.getInf().CONFERMA, "4715", codiceAccontiSospesi, S(codiceAccontiSospesi), accontiVersati);
			}
			if (monomodulo && i > 1) {
				if (L(codiceAccontiSospesi) != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1052", codiceAccontiSospesi, "");
				}
				if (accontiVersati != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1052", quadro + "026002" + mod, "");
				}
			}
		}

		// saldo: imposta totale meno rigo 023, più rigo 024, meno gli acconti versati
		long importo = totaleImposta -
				L(quadro + "023001" + "00000001") +
				L(quadro + "024001" + "00000001") - 
				L(quadro + "025002" + "00000001");
		// The balance starts from the value read back, not the computed sum. Example: 1000 - 300 +
		// 50 - 900 = -150 gives row 26 = 0 and row 27 = 150.
		boolean isDebito = importo > 0;
		codice = quadro + "026001" + "00000001";
		long calcolato = isDebito ? importo : 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		
		codice = quadro + "027001" + "00000001";
		calcolato = isDebito ? 0 : -importo;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		
		// Here the code still points to row 27, so the credit plus row 28 must equal rows 29 to
		// 31.
		if (L(codice) + L(quadro + "028001" + "00000001") != L(quadro + "029001" + "00000001") + L(quadro + "030001" + "00000001") + L(quadro + "031001" + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro, "");
	}
}
