package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Questa classe deve essere estesa per implementare l'interfaccia
 * <code>Component</code> per un generico quadro RX.
 * 
 */
public abstract class QuadroRXPrepara extends LiquidazioneGenerale {

	protected int ultimaRigaSezI;
	protected int primaRigaSezII;
	protected int ultimaRigaSezII;

	protected int righi_limite12[];
	protected int righi_no_compensazione[];
	protected String DEBITO = "001";
	protected String CREDITO = "002";
	protected Vector<String> vettCodTributoDaEscludere;

	/**
	 * Imposta gli importi dei riporti, recuperati dai modelli dichiarativi
	 * precedenti
	 */
	protected abstract void impostaRiporti();

	/**
	 * Order matters: the tax-code table is filled before impostaRiporti and before section II is
	 * written, because section II reads only from getCalcolati().
	 */
	@Override
	protected void liquidaComponente() {

		riempiTabellaCodiciTributo(vettCodTributoDaEscludere);
		impostaRiporti();
		String riga;
		String modulo;

		long comodo;

		// codici campo da usare nelle due sezioni
		String ECCEDENZA = "003";
		String RIMBORSO = "004";
		String COMPENSAZIONE = "005";
		String CONSOLIDATO = "006";
		// *****************************************************************************
		// Parte operativa
		// *****************************************************************************

		// Calcolo dei righi della sezione I del quadro
		// *********************************************

		for (int indriga = 1; indriga <= ultimaRigaSezI; indriga++) {
			// Row number padded to three digits, e.g. 7 becomes "007", to build field codes of the
			// form quadro+row+column+module.
			riga = Util.formNum(3, indriga);

			// calcola il totale base imposta
			comodo = L(quadro + riga + CREDITO + "00000001") +
					L(quadro + riga + ECCEDENZA + "00000001");
			// *** guardia base imposta <= 12 ***
			if (isRigoLimite12(indriga)) {
				// On the rows listed in righi_limite12, a base total of 12 or less is cleared
				// before it is shared out, so all three destination columns end up at 0. For
				// example, credit 5 plus surplus 7 gives 12, which becomes 0.
				if (comodo <= 12)
					comodo = 0;
			}

			// compensa base imposta con importi a debito

			if ((D(quadro + riga + RIMBORSO + "00000001") +
					D(quadro + riga + COMPENSAZIONE + "00000001") +
					D(quadro + riga + CONSOLIDATO + "00000001")) != comodo) {
				// The split is rewritten only when refund, offset and consolidated do not add up
				// to the base. A split the user entered that already matches the total is kept as
				// it is.
				if (isRigoCompensazione(indriga)) {
					inserisciCampo(quadro + riga + RIMBORSO + "00000001", 0.0);
					inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", comodo);
					inserisciCampo(quadro + riga + CONSOLIDATO + "00000001", 0.0);
				} else {
					inserisciCampo(quadro + riga + RIMBORSO + "00000001", comodo);
					inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", 0.0);
					inserisciCampo(quadro + riga + CONSOLIDATO + "00000001", 0.0);
				}
			}

			// Rows that do not allow offsetting always have the offset column cleared, even when
			// the user's split matched the total.
			if (!isRigoCompensazione(indriga))
				inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", 0.0);
		}

		// Sezione dedicata agli importi IRES
		// *******************************

		// codici campo da usare nelle due sezioni
		String CODICE_TRIBUTO = "001";
		ECCEDENZA = "002";
		String F24 = "003";
		RIMBORSO = "004";
		COMPENSAZIONE = "005";
		CONSOLIDATO = "006";

		// Section II is written only when the DI sheet produced at least one amount. Otherwise the
		// section is left untouched and no messages 3097 or 3098 are raised.
		if (!getCalcolati().isEmpty()) {
			// scrive nella sezione IRES tutti gli importi calcolati
			Enumeration<Object> listaCodiciTributo = getCalcolati().keys();
			int rigaDaScrivere = primaRigaSezII; // riga da scrivere nella sezione IRES
			int moduloDaScrivere = 1; // modulo da scrivere nella sezione IRES
			// Each tax code takes the next free row. Hashtable key order decides which code lands
			// in which row, so the row placement is not stable between runs.
			while (listaCodiciTributo.hasMoreElements()) {
				String codiceTributo = (String) listaCodiciTributo.nextElement();
				long importo = getCalcolati().leggiLong(codiceTributo);
				riga = Util.formNum(3, rigaDaScrivere);
				modulo = Util.formNum(8, moduloDaScrivere);

				// scrive il codice tributo
				inserisciCampo(quadro + riga + CODICE_TRIBUTO + modulo, codiceTributo);

				// scrive i dati nella sezione IRES
				inserisciCampo(quadro + riga + ECCEDENZA + modulo, importo);

				// compensa importi IRES con importi a debito

				// regola l'F24
				comodo = L(quadro + riga + ECCEDENZA + modulo) - L(quadro + riga + F24 + modulo); // campo
								// "F24"
								// (colonna
								// 3)

				if (comodo < 0)
					comodo = 0;

				// When the split does not match the surplus minus the F24 amount, everything goes
				// to offset. Section II has no row that is barred from offsetting.
				if ((D(quadro + riga + RIMBORSO + modulo) +
						D(quadro + riga + COMPENSAZIONE + modulo) +
						D(quadro + riga + CONSOLIDATO + modulo)) != comodo) {
					inserisciCampo(quadro + riga + RIMBORSO + modulo, 0.0);
					inserisciCampo(quadro + riga + COMPENSAZIONE + modulo, comodo);
					inserisciCampo(quadro + riga + CONSOLIDATO + modulo, 0.0);

				}
				rigaDaScrivere++;
				// After the last row, writing moves to the next module. For example, with rows
				// 2–5, the fifth code goes to row 2 of module 2.
				if (rigaDaScrivere > ultimaRigaSezII) { // valore della riga massima della sezione IRES
					// se esaurita la sezione
					moduloDaScrivere++;
					rigaDaScrivere = primaRigaSezII; // valore della prima riga della sezione IRES
				}
			}

			// controlla che tutti gli importi calcolati siano presenti nei moduli
			// fino all'ultimo
			// modulo utilizzato
			if (numMaxMod == 0)
				numMaxMod = 1;
			// Second pass: every row present is checked against the computed amounts, and each
			// code found is removed from getCalcolati(). Whatever is left afterwards was not
			// reported anywhere.
			String codice;
			String codiceCampoVuoto = "";
			int ctrRighe = 0;
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				modulo = Util.formNum(8, indmod);

				// scorre la sezione (II fase)
				for (int indriga = primaRigaSezII; indriga <= ultimaRigaSezII; indriga++) {
					riga = Util.formNum(3, indriga);

					if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
						codice = quadro + riga + ECCEDENZA + modulo;
						// x controllare che ogni importo sia stato inserito
						String codiceTributo = S(quadro + riga + CODICE_TRIBUTO + modulo);

						// A code that was never computed, or that was already removed by an
						// earlier row, reads as the value returned for a missing key. So a
						// duplicate row is checked against that value, not against the original
						// amount.
						long calcolato = getCalcolati().leggiLong(codiceTributo);

						// Only an amount lower than the computed one is flagged. Higher amounts
						// pass without a message.
						if (L(codice) < calcolato)
							DIA(d.getInf().CONFERMA, "3097", codice, S(codice), calcolato);

						// rimuove il codice tributo dagli importi calcolati
						getCalcolati().remove(codiceTributo);

						ctrRighe++;
					}

					else
						codiceCampoVuoto = quadro + riga + CODICE_TRIBUTO + modulo;

				}
			}
			// When no empty row was seen, message 3098 points at the last row of the last module.
			if (codiceCampoVuoto.equals(""))
				codiceCampoVuoto = quadro + Util.formNum(3, ultimaRigaSezII) + CODICE_TRIBUTO
						+ Util.formNum(8, getNumMaxMod());

			// codici tributo rimasti non riportati nei moduli
			listaCodiciTributo = getCalcolati().keys();
			String elencoCodiciTributoNonUtilizzati = "";
			while (listaCodiciTributo.hasMoreElements())
				elencoCodiciTributoNonUtilizzati = elencoCodiciTributoNonUtilizzati + " "
						+ (String) listaCodiciTributo.nextElement();

			// Any code still left was not placed in any module. All of them are listed,
			// space-separated, in a single 3098 message.
			if (!getCalcolati().isEmpty())
				DIA(d.getInf().CONFERMA, "3098", codiceCampoVuoto, elencoCodiciTributoNonUtilizzati);
		}
	} // fine liquidaComponente

	/**
	 * @param righi_limite12
	 * @param righi_no_compensazione
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int[] righi_limite12,
			int[] righi_no_compensazione, int primaRigaSezII, int ultimaRigaSezII) {

		super(d, doc, "RX", quadroDaLiquidare);

		this.ultimaRigaSezI = ultimaRigaSezI;
		this.righi_limite12 = righi_limite12;
		this.righi_no_compensazione = righi_no_compensazione;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;

		vettCodTributoDaEscludere = new Vector<String>();

	}

	/**
	 * @param righi_limite12
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int[] righi_limite12,
			int primaRigaSezII, int ultimaRigaSezII) {

		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, righi_limite12, new int[] {}, primaRigaSezII, ultimaRigaSezII);

	}

	/**
	 * @param righi_limite12
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 * @param vettCodTributoDaEscludere
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int[] righi_limite12,
			int primaRigaSezII, int ultimaRigaSezII, String[] vettCodTributoDaEscludere) {

		// Every row allows offsetting here too. The exclusion codes are copied into a new Vector,
		// so later changes to the caller's array do not reach this object.
		super(d, doc, "RX", quadroDaLiquidare);

		this.ultimaRigaSezI = ultimaRigaSezI;
		this.righi_limite12 = righi_limite12;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;

		this.righi_no_compensazione = new int[] {};

		this.vettCodTributoDaEscludere = new Vector<String>();
		for (String string : vettCodTributoDaEscludere) {
			this.vettCodTributoDaEscludere.add(string);
		}

	}

	/**
	 * Vero se per il rigo un totale fino a 12 viene azzerato
	 * 
	 * @param rigo
	 * @return <code>vero</code> or <code>falso</code>
	 */
	private boolean isRigoLimite12(int rigo) {
		// Linear search; an empty array means no row has the 12 limit.
		for (int r = 0; r < righi_limite12.length; r++)
			if (rigo == righi_limite12[r])
				return true;
		return false;
	}

	/**
	 * Vero se il rigo ammette la compensazione
	 * 
	 * @param rigo
	 * @return <code>vero</code> or <code>falso</code>
	 */
	private boolean isRigoCompensazione(int rigo) {
		// A row allows offsetting unless it appears in righi_no_compensazione.
		for (int r = 0; r < righi_no_compensazione.length; r++)
			if (rigo == righi_no_compensazione[r])
				return false;
		return true;
	}

	/**
	 * Registra nei campi del quadro RX il credito indicato da <code>importo</code>
	 * al rigo <code>riga</code>:
	 * nel campo relativo al debito viene registrato come valore 0 e nel campo
	 * relativo al credito viene
	 * registrato come valore l'<code>importo</code> indicato. I valori vengono
	 * controllati rispetto al
	 * valore inserito nel campo in sede di compilazione del dichiarativo.
	 * 
	 * @param riga Il rigo in cui vanno inseriti i dati
	 * @param importo Il credito da registrare
	 */
	protected void impostaCredito(String riga, long importo) {
		long calcolato = 0;
		// controlla e imposta il campo relativo al DEBITO
		String codice = quadro + riga + DEBITO + "00000001"; // campo DEBITO
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// controlla e imposta il campo relativo al CREDITO
		codice = quadro + riga + CREDITO + "00000001"; // campo CREDITO
		calcolato = importo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Registra nei campi del quadro RX il credito indicato da <code>importo</code>
	 * al rigo <code>riga</code>:
	 * nel campo relativo al credito viene registrato come valore l'<code>importo</code>
	 * indicato. I valori vengono controllati rispetto al
	 * valore inserito nel campo in sede di compilazione del dichiarativo.
	 * 
	 * @param riga Il rigo in cui vanno inseriti i dati
	 * @param importo Il credito da registrare
	 */
	protected void impostaSingoloCredito(String riga, long importo) {

		// controlla e imposta il campo relativo al CREDITO
		String codice = quadro + riga + CREDITO + "00000001"; // campo CREDITO
		long calcolato = importo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Registra nei campi del quadro RX il debito indicato da <code>importo</code>
	 * al rigo <code>riga</code>:
	 * nel campo relativo al debito viene registrato come valore l'<code>importo</code>
	 * indicato. I valori vengono controllati rispetto al
	 * valore inserito nel campo in sede di compilazione del dichiarativo.
	 * 
	 * @param riga Il rigo in cui vanno inseriti i dati
	 * @param importo Il debito da registrare
	 */
	protected void impostaSingoloDebito(String riga, long importo) {

		// controlla e imposta il campo relativo al DEBITO
		String codice = quadro + riga + DEBITO + "00000001"; // campo DEBITO
		long calcolato = importo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Registra nei campi del quadro RX il debito indicato da <code>importo</code>
	 * al rigo <code>riga</code>:
	 * nel campo relativo al debito viene registrato come valore l'<code>importo</code>
	 * indicato e nel campo relativo al credito
	 * viene registrato come valore 0. I valori vengono controllati rispetto al
	 * valore inserito nel campo in sede
	 * di compilazione del dichiarativo.
	 * 
	 * @param riga Il rigo in cui vanno inseriti i dati
	 * @param importo Il debito da registrare
	 */
	protected void impostaDebito(String riga, long importo) {
		// controlla e imposta il campo relativo al DEBITO
		String codice = quadro + riga + DEBITO + "00000001"; // campo DEBITO
		long calcolato = importo;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// controlla e imposta il campo relativo al CREDITO
		codice = quadro + riga + CREDITO + "00000001"; // campo CREDITO
		calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Registra nei campi del quadro RX il debito o il credito a seconda del segno
	 * indicato da <code>importo</code>
	 * al rigo <code>riga</code>.
	 * 
	 * @param riga Il rigo in cui vanno inseriti i dati
	 * @param importo Il debito o credito da registrare
	 */
	protected void impostaDebitoCredito(String riga, long importo) {

		// Zero counts as credit, so both DEBITO and CREDITO end up at 0.
		if (importo > 0)
			impostaDebito(riga, importo);
		else
			impostaCredito(riga, Math.abs(importo));
	}

	/**
	 * Adds up the DI maggior credito column for each tax code over rows 1–20 of every module.
	 * Codes that repeat are summed, and zero amounts and excluded codes are skipped.
	 */
	private void riempiTabellaCodiciTributo(Vector<String> vettCodTributoDaEscludere) {

		String modulo = "";
		String riga = "";
		String codice_tributo = "";
		String c_codice_tributo = "002";
		String c_maggior_credito = "005";
		long maggior_credito = 0;

		// Models whose name starts with "RPF" place the tax code and maggior credito columns one
		// position to the left (001/004 instead of 002/005).
		if (d.getInf().getNomeModello().startsWith("RPF")) {
			c_codice_tributo = "001";
			c_maggior_credito = "004";
		}

		for (int indmod = 1; indmod <= doc.getMaxModulo("DI"); indmod++) {
			modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 20; indriga++) {
				riga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello("DI" + riga + modulo)) {
					codice_tributo = S("DI" + riga + c_codice_tributo + modulo);
					maggior_credito = L("DI" + riga + c_maggior_credito + modulo);

					// solo se diverso da zero e se non è da escludere
					if (maggior_credito != 0 && !vettCodTributoDaEscludere.contains(codice_tributo)) {

						// se è già inserito il codice tributo
						if (getCalcolati().get(codice_tributo) != null) {
							maggior_credito += getCalcolati().leggiLong(codice_tributo);

						}
						getCalcolati().inserisci(codice_tributo, maggior_credito);
					}
				}
			}
		}
	}

	protected Vector<String> getVettCodTributoDaEscludere() {
		return vettCodTributoDaEscludere;
	}

}// fine classe
