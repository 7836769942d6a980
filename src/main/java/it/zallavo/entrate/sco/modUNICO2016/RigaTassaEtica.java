package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione della riga relativa alla tassa etica.
 *
 */
public class RigaTassaEtica extends Riga {
	/**
	 * indica se ci sono acconti sospesi
	 */
	protected boolean presenza_acconti_sospesi;
	/**
	 * numero di riga (in formato stringa di lunghezza 3)
	 */
	protected String riga;
	/**
	 * codice del campo che indica la presenza di eventi eccezionali
	 */
	protected String eventiEccezionali;

	/**
	 * si suppone che non esistano acconti sospesi
	 * @param d oggetto di Trace
	 * @param doc documento da liquidare
	 * @param quadro codice del quadro a cui appartiene la riga
	 * @param riga numero di riga
	 */
	public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		this(d, doc, quadro, riga, false);
	}

	/**
	 * @param presenza_acconti_sospesi indica se ci sono acconti sospesi
	 */
	public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi) {
		super(d, doc, quadro, riga);
		this.riga = Util.formNum(3, nRiga);

		this.presenza_acconti_sospesi = presenza_acconti_sospesi;
	}

	/**
	 * @param eventiEccezionali codice del campo che indica
	 * la presenza di eventi eccezionali
	 */
	public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi, String eventiEccezionali) {
		super(d, doc, quadro, riga);
		this.riga = Util.formNum(3, nRiga);

		this.presenza_acconti_sospesi = presenza_acconti_sospesi;
		this.eventiEccezionali = eventiEccezionali;
	}

	protected void liquidaComponente() {
		String codice;
		String codice_debito;
		String codice_credito;
		long calcolato;

		codice = quadro+riga+"002"+"00000001";
		// Column 002 is 25% of column 001, rounded to the nearest unit; for example, 1001 gives
		// 250.25, which rounds to 250.
		calcolato = Math.round(D(quadro+riga+"001"+"00000001") * 0.25);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice_debito = quadro+riga+"006"+"00000001";
		// Without suspended advances, the debit goes to column 006 and the credit to column 007;
		// with them, both shift one column to the right.
		codice_credito = quadro+riga+"007"+"00000001";

		if (presenza_acconti_sospesi) {
			codice = quadro+riga+"003"+"00000001";
			// When advances are suspended, column 003 must be at least column 004.
			if (L(codice) < L(quadro+riga+"004"+"00000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));

			codice_debito = quadro+riga+"007"+"00000001";
			codice_credito = quadro+riga+"008"+"00000001";

			codice = quadro+riga+"006"+"00000001";
			// When eventiEccezionali is null, the field read uses a null code, so this path needs
			// the six-argument constructor.
			if (L(codice) > 0 && I(eventiEccezionali) == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "5550", codice, S(codice));
		}

		// calcolo imposta a debito
		// calcolato = +col002 -col003 +col004 -col005
		calcolato = L(quadro+riga+"002"+"00000001")
			- L(quadro+riga+"003"+"00000001")
			+ L(quadro+riga+"004"+"00000001")
			- L(quadro+riga+"005"+"00000001");

		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, codice_debito, codice_credito, calcolato);
		sez.liquida();
	}
}
