/*
 * Validates a declaration model number in the range 1 to 10 and classifies it through switches:
 * income type, person type, accounting quadro and a display label. The constructor rejects any
 * other number, so in practice every switch sees only its listed cases.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;

import java.math.BigDecimal;

public class ModelloDichiarazione {
	private int modelloDichiarazione;

	public ModelloDichiarazione(int modelloDichiarazione) {
		if (modelloDichiarazione >= 1 && modelloDichiarazione <= 10) {
			this.modelloDichiarazione = modelloDichiarazione;
		} else {
			throw new IllegalArgumentException("Modello dichiarazione fuori intervallo.");
		}
	}

	/**
	 * Parses through BigDecimal and truncates with intValue, so "3" and "3.7" both give 3; a
	 * non-numeric string throws NumberFormatException and null throws NullPointerException.
	 */
	public ModelloDichiarazione(String modelloDichiarazione) {
		this(new BigDecimal(modelloDichiarazione).intValue());
	}

	public String getStringaModelloDichiarazione() {
		return String.valueOf(modelloDichiarazione);
	}

	public int getValoreModelloDichiarazione() {
		return modelloDichiarazione;
	}

	public TipologiaReddito getTipoReddito() {
		// Models 1, 4 and 8 are AUTONOMO; all others fall through to IMPRESA.
		switch (modelloDichiarazione) {
		case 1:
		case 4:
		case 8:
			return TipologiaReddito.AUTONOMO;
		case 2:
		case 3:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		default:
			return TipologiaReddito.IMPRESA;
		}
	}

	public TipologiaPersona getTipoPersona() {
		// Models 1 to 3 are PERSONA_FISICA, 4 to 10 PERSONA_GIURIDICA.
		switch (modelloDichiarazione) {
		case 1:
		case 2:
		case 3:
			return TipologiaPersona.PERSONA_FISICA;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		default:
			return TipologiaPersona.PERSONA_GIURIDICA;
		}
	}

	public QuadroContabileDichiarazione getQuadroContabileDichiarazione() {
		// 1, 4 and 8 map to QUADRO_RE, 2, 5, 7 and 9 to QUADRO_RF, the rest to QUADRO_RG; for
		// example 7 gives QUADRO_RF.
		switch (modelloDichiarazione) {
		case 1:
		case 4:
		case 8:
			return QuadroContabileDichiarazione.QUADRO_RE;
		case 2:
		case 5:
		case 7:
		case 9:
			return QuadroContabileDichiarazione.QUADRO_RF;
		case 3:
		case 6:
		case 10:
		default:
			return QuadroContabileDichiarazione.QUADRO_RG;
		}
	}
	
	/**
	 * Unlike the other switches, this one throws on default instead of falling back to a value.
	 */
	public String getDescrizione() {
		switch (modelloDichiarazione) {
		case 1:
			return "REDDITI PF Quadro RE";
		case 2:
			return "REDDITI PF Quadro RF";
		case 3:
			return "REDDITI PF Quadro RG";
		case 4:
			return "REDDITI SP Quadro RE";
		case 5:
			return "REDDITI SP Quadro RF";
		case 6:
			return "REDDITI SP Quadro RG";
		case 7:
			return "REDDITI SC";
		case 8:
			return "REDDITI ENC Quadro RE";
		case 9:
			return "REDDITI ENC Quadro RF";
		case 10:
			return "REDDITI ENC Quadro RG";
		default:
			throw new IllegalArgumentException("Descrizione modello dichiarazione non gestito: "+modelloDichiarazione);
		}
	}
}
