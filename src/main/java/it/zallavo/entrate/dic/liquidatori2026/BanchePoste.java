/*
 * Checks a bank or post-office section whose field codes are read by name from the resource file
 * passed to the constructor. The constructor loads them after inizializzaRisorse and records the
 * supplier type. liquidaComponente then validates the protocol, and only for supplier types 7 and
 * 8 goes on to the pack progressive, sequence, CAB and operative-centre fields, raising a DIA
 * entry for each failed rule.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class BanchePoste extends Sezione {


	/**
	 * Supplier type from the constructor; 7 and 8 enable the pack checks, 7 also the protocol
	 * layout and month rules, 8 the CAB rule.
	 */
	private int tipoFornitore;

	private String protocollo;

	private String prog_pacco;

	private String  seq_pacco;

	private String  cab_pacco;

	private String codice_centro_operativo;
	@Override
	protected void liquidaComponente() {
		// Type 7 must carry a well-formed protocol, while for any other type a non-empty protocol
		// is itself reported with "1300".
		if(tipoFornitore == 7) {
			controlloProtocolloPoste();
		} else {
			if (S(protocollo).length() != 0) {
				DIA(16, "1300", restituisciCodiceCampo("XX" + protocollo), S(protocollo), "");
			}
		}
		// banchePoste is true only for types 7 and 8, so every check below is skipped for other
		// suppliers.
		if (!banchePoste) return;
		
		if (L(prog_pacco) == 0) {
			DIA(16, "1016", restituisciCodiceCampo("XX" + prog_pacco), S(prog_pacco), "");
		} else {
			if (tipoFornitore == 7) {
				// The first two characters are read as a month, so a value of 00 or above 12 is
				// rejected. A non-numeric prefix or a value shorter than two characters is
				// flagged as well.
				if (S(prog_pacco).length() < 2
						|| !Util.isNumericoAssoluto(S(prog_pacco).substring(0, 2))
						|| Integer.parseInt(S(prog_pacco).substring(0, 2)) == 0
						|| Integer.parseInt(S(prog_pacco).substring(0, 2)) > 12) {
					DIA(16, "1020", restituisciCodiceCampo("XX" + prog_pacco), S(prog_pacco), "");
				}
			}
		}
		
		if (L(seq_pacco) == 0) {
			DIA(16, "1016", restituisciCodiceCampo("XX" + seq_pacco), S(seq_pacco), "");
		} else if (L(seq_pacco) > 100) {
			DIA(16, "1020", restituisciCodiceCampo("XX" + seq_pacco), S(seq_pacco), "");
		}
		if (tipoFornitore == 8) {
			if (L(cab_pacco) == 0) {
				DIA(16, "1016", restituisciCodiceCampo("XX" + cab_pacco), "", "");
			}
		}
		if (S(codice_centro_operativo).length() == 0) {
			DIA(16, "1016", restituisciCodiceCampo("XX" + codice_centro_operativo), "", "");
		}
	}

	/**
	 * Set by the constructor from tipoFornitore and only read in liquidaComponente.
	 */
	private boolean banchePoste = false;

	public BanchePoste(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String codice_fornitura, String file) {
		super(trace, doc, quadro);
		this.tipoFornitore = tipoFornitore;
		// Must run before the leggiRisorse calls, which look up the field codes kept in the fields
		// above.
		inizializzaRisorse(file);
		protocollo = leggiRisorse("protocollo");
		prog_pacco = leggiRisorse("prog_pacco");
		seq_pacco  = leggiRisorse("seq_pacco");
		cab_pacco = leggiRisorse("cab_pacco");
		codice_centro_operativo = leggiRisorse("codice_centro_operativo");

		if (tipoFornitore == 7 || tipoFornitore == 8) banchePoste = true;
	}
	/**
	 * Collects every failure into one flag so an invalid protocol yields a single "1020". The
	 * protocol must be 18 characters: a 5-digit agency other than 00000, a 5-digit progressive,
	 * and an 8-digit date that passes Util.controlloData, is not all zeros, and whose characters 4
	 * to 7 give a year from the reference year minus 1 to plus 4. For reference year Y, Y+4 passes
	 * and Y+5 or Y-2 fails.
	 */
	private void controlloProtocolloPoste() {
		boolean errore = false;

		if (S(protocollo).length() != 18) {
			errore = true;
		} else {
			// The substrings are taken only when the length is exactly 18, so the indexes cannot
			// run out of range.
			String agenzia= S(protocollo).substring(0, 5);
			String progr= S(protocollo).substring(5, 10);
			String dataPoste= S(protocollo).substring(10, 18);
			if (!Util.isNumericoAssoluto(agenzia) || agenzia.equals("00000")) {
				errore = true;
			}
			if (!Util.isNumericoAssoluto(progr)) {
				errore = true;
			}
			if (!Util.isNumericoAssoluto(dataPoste) || !Util.controlloData(dataPoste) || dataPoste.equals("00000000")) {
				errore = true;
			} else {
				if (Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()-1
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()+1
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()+2
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()+3
						&& Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento()+4) {
					errore = true;
				}
			}
		}

		if(errore == true)
			DIA(16, "1020", restituisciCodiceCampo("XX" + protocollo), S(protocollo), "");
	}		
}
