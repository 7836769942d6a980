package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * 
 * Gestisce il quadro del versamento dell'imposta del modello IRAP
 */
public class VersamentoImposta extends Sezione {

	/**
	 * Costruttore
	 * 
	 * N.B:
	 * ----
	 * Non e' richiamato il metodo init().
	 * 
	 * @param d d
	 * @param doc doc
	 * @param quadro quadro
	 */
	public VersamentoImposta(Trace d, ContenutoDocumento doc, String quadro) {

		super(d, doc, quadro);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.dic.liquidatori.v4.Sezione#liquidaComponente()
	 */
	protected void liquidaComponente() {

		super.liquidaComponente();


		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		// Calcolo il totale imposta
		long totaleImpostaCalcolato = 0;
		for (int j = 1; j < maxModulo + 1; j++) {

			String modulo = Util.formNum(8, j);
			// L'imposta totale si lavora con i campi calcolati
			for (int i = 1; i < 22; i++) {
				// Only rows 1 to 21 of column "008" are summed, in every module up to
				// maxModuliDaQuadro.
				totaleImpostaCalcolato += L(quadro + Util.formNum(3, i) + "008" + modulo);
			}
		}
		
		final String codice = quadro + "022" + "001" + "00000001";
		// Inserimento e controllo (le imposte negative valgono 0)
		if (totaleImpostaCalcolato < 0) {
			// A negative total is clamped to 0 before it is inserted and compared.
			totaleImpostaCalcolato = 0;
		}
		inserisciCampo(codice, totaleImpostaCalcolato);
		// From here on the field value read back is used, not the computed one, so the later
		// balances follow what the document holds.
		long totaleImposta = L(codice);
		if(totaleImposta != totaleImpostaCalcolato) {
			// campo valorizzato in maniera errata
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totaleImpostaCalcolato);
		}
		
		// PARTE PER IL CALCOLO DELL'ACCONTO DA VERSARE
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Verifico se e' monomodulo
		boolean monomodulo = ! doc.esisteCampo("IK00000300000001");
		// Controlli sui campi degli acconti sospesi e dei relativi moduli
		for (int i = 1; i < maxModuli + 1; i++) {

			final String mod = Util.formNum(8, i);
			// Controllo che l'importo in esubero non sia superiore all'importo versato
			final String codiceAccontiSospesi = quadro + "025001" + mod;
			final long accontiVersati = L(quadro + "025002" + mod);
			if (L(codiceAccontiSospesi) > accontiVersati) {
				DIA(d.getInf().CONFERMA, "4715", codiceAccontiSospesi, S(codiceAccontiSospesi), accontiVersati);
			}
			// Controllo sul fatto che accanto ad un unico modulo non ci sono accontiSospesi o proroga
			if (monomodulo && i > 1) {
				if(L(codiceAccontiSospesi) != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1052", codiceAccontiSospesi, "");
				}
				if (accontiVersati != 0) {
					// The error is reported on the 026002 field even though the checked value
					// comes from 025002.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1052", quadro + "026002" + mod, "");
				}
			}
		}

		// Determino se il saldo della liquidazione risulta a credito o a debito
		long importo = totaleImposta - L(quadro + "023001" + "00000001") + L(quadro + "024001" + "00000001")
				- L(quadro + "025002" + "00000001");
		// A balance of exactly 0 counts as a credit, so the residual debt becomes 0 and the excess
		// becomes 0 too.
		boolean isDebito = importo > 0; // Non >=, quindi a zero abbiamo a credito

		// PARTE PER IL CALCOLO DEL DEBITO RESIDUO
		long calcolato;
		String codice2 = quadro + "026001" + "00000001";
		calcolato = isDebito ? importo : 0;
		inserisciCampo(codice2, calcolato);
		if(L(codice2) != calcolato) {
			// campo valorizzato in maniera errata
			DIA(d.getInf().CONFERMA, "1018", codice2, S(codice2), calcolato);
		}

		// PARTE PER IL CALCOLO DELL'ECCEDENZA
		final String codice3 = quadro + "027001" + "00000001";
		// When there is a credit, importo is zero or negative, so the negation stores a
		// non-negative excess.
		calcolato = isDebito ? 0 : -importo;
		inserisciCampo(codice3, calcolato);
		if(L(codice3) != calcolato) {
			// campo valorizzato in maniera errata
			DIA(d.getInf().CONFERMA, "1018", codice3, S(codice3), calcolato);
		}

		// PARTE PER IL CONTROLLO SULL'ECCEDENZA
		final long eccedenza = L(quadro + "027001" + "00000001");
		// The excess plus field 028 has to equal the sum of fields 029, 030 and 031, all on the
		// first module.
		if ((eccedenza + L(quadro + "028001" + "00000001")) != (L(quadro + "029001" + "00000001")
				+ L(quadro + "030001" + "00000001") + L(quadro + "031001" + "00000001"))) {
			// errore bloccante
			DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro, "");
		}
	}
}
